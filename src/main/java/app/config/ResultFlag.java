/*
 * Reads the boolean stored under the key "result" from a JSON string, using the base model's
 * lookup. Until setData is called, getValue and toString report false.
 */
package app.config;

import com.ralsavia.reader.util.JsonModel;

public final class ResultFlag extends JsonModel
{
    private final String resultKey = "result";

    private boolean value;

    public final boolean getValue()
    {
        return value;
    }

    @Override
    public ResultFlag setData(String data)
    {
        super.setData(data);
        value = getBooleanForKey(resultKey);
        return this;
    }

    @Override
    public String toString()
    {
        return String.valueOf(value);
    }
}
