package app.archive;

import app.connection.ConnectionAdapter;

import app.credentials.Credentials;

/**
 * Passes all five connection values into a single Credentials object stored in the inherited
 * field.
 */
public class CredentialsAdapter extends ConnectionAdapter {

    public CredentialsAdapter(String ip, String port, String userName, String password, String filePath) {
        credentials = new Credentials(ip, port, userName, password, filePath);
    }
}
