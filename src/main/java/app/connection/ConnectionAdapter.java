package app.connection;

import app.credentials.Credentials;
import selectable.SelectableItem;

/** A selectable row whose data is its credentials entry. */
public class ConnectionAdapter implements SelectableItem {
    protected Credentials credentials;

    @Override
    public Object getData() {
        // Returns the field itself, which stays null until something assigns it.
        return credentials;
    }
}
