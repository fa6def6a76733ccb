package session;

/** The session's settings in the legacy JSON form, kept for the parts that still read that form. */
public class UserSession {
    private static final UserSession INSTANCE = new UserSession();
    private String json;

    public static UserSession instance() {
        return INSTANCE;
    }

    /**
     * Replaces the whole stored text; nothing here parses or checks it.
     */
    public void setJson(String json) {
        this.json = json;
    }
}
