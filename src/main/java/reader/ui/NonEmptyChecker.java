/*
 * Validity rule for NullChecker.checkAll: null fails, a String must be non-empty, a Boolean must
 * be true, and any other object passes.
 */
package reader.ui;

import util.StringUtils;

public class NonEmptyChecker extends NullChecker {

    @Override
    public boolean isValid(Object object) {
        boolean isValid = false;

        if (object != null) {
            isValid = true;
            if (object instanceof String) {
                isValid = !StringUtils.isEmpty((String)object);
            } else if (object instanceof Boolean) {
                isValid = ((Boolean)object).booleanValue();
            }
        }

        return isValid;
    }
}
