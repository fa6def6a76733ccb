package app.startup;

/** The custom sign-in token the startup details carry. */
public class StartupToken {
    private final String token;

    public StartupToken(String token) {
        this.token = token;
    }

    /**
     * Returns the token passed to the constructor, including null.
     */
    public String token() {
        return token;
    }
}
