/*
 * Checks a batch of arguments against the isValid rule a subclass supplies, logging once and
 * stopping at the first failure.
 */
package reader.ui;

import logging.Logger;

public abstract class NullChecker {

    public boolean checkAll(Object... objects) {
        boolean isValid = false;

        // A null array yields false, but an empty one yields true because the loop never runs.
        if(objects != null) {
            int size = objects.length;
            boolean valid = true;
            for(int i = 0; i < size; i++) {
                if(!isValid(objects[i])) {
                    Logger.log("NullCheckerLog - Some of passed arguments are null or empty");
                    valid = false;
                    break;
                }
            }
            isValid = valid;
        }

        return isValid;
    }

    public abstract boolean isValid(Object object);
}
