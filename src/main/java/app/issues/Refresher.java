package app.issues;

/** Sends the in-app rating feedback text. */
public interface Refresher {
    /**
     * Takes only the text; no callback reports whether it was sent.
     */
    void refresh(String feedback);
}
