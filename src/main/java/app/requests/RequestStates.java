package app.requests;

/**
 * The states a request goes through; each is stored under its own name.
 */
public final class RequestStates {
    private RequestStates() {
    }

    public enum RequestState {
        IDLE, LOADING, LOADED, FAILED;

        public String value() {
            // Stores the constant's name, so renaming a constant changes the values it stores.
            return name();
        }
    }
}
