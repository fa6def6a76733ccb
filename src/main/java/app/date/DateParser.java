/*
 * Turns API date text into a Date through PPUtilities.parseDate, and reports a failure by
 * exception rather than by null.
 */
package app.date;

import com.ralsavia.reader.util.PPUtilities;

import java.text.ParseException;
import java.util.Date;

/**
 * Reads the API's dates ("yyyy-MM-dd'T'HH:mm:ss" or "yyyy-MM-dd").
 */
public class DateParser {
    /**
     * A null result from parseDate becomes a ParseException with error offset 0 and the rejected
     * input in its message, so a caller never receives null.
     */
    public Date parse(String value) throws ParseException {
        Date date = PPUtilities.parseDate(value);
        if (date == null) {
            throw new ParseException("Not a date: " + value, 0);
        }
        return date;
    }
}
