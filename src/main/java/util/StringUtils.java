/*
 * Null-tolerant helpers: null counts as empty, two nulls are equal, and null never equals a
 * non-null string.
 */
package util;

/**
 * Null-tolerant string checks.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    public static boolean equalsSafe(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
