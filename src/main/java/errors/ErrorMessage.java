package errors;

/**
 * An error reported to a view; callers implement it with the text to show.
 */
public interface ErrorMessage {
    /**
     * Loaders pass e::getMessage, which is null for exceptions without a message.
     */
    String getMessage();
}
