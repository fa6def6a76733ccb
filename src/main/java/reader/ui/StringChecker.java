/*
 * NullChecker whose rule accepts only non-empty strings.
 */
package reader.ui;

import util.StringUtils;

public class StringChecker extends NullChecker {
    
    @Override
    public boolean isValid(Object object) {
        // Non-String arguments throw ClassCastException at this cast.
        return isNonEmpty((String)object);
    }

    public boolean isNonEmpty(String value) {
        return !StringUtils.isEmpty(value);
    }
}
