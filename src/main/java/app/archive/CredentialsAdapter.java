package app.archive;

import app.connection.ConnectionAdapter;

import app.credentials.Credentials;

/**
 * Passes all five issue values into a single Credentials object stored in the inherited
 * field.
 */
public class CredentialsAdapter extends ConnectionAdapter {

    public CredentialsAdapter(String id, String name, String publicationId, String coverUrl, String date) {
        credentials = new Credentials(id, name, publicationId, coverUrl, date);
    }
}
