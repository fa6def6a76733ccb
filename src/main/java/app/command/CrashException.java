/*
 * Unchecked exception whose package-private constructor limits creation to this package.
 */
package app.command;

public class CrashException extends RuntimeException {
    CrashException(String message) {
        super(message);
    }
}
