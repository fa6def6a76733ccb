package issuefile;

import java.io.File;

/**
 * A request for the content of one stored issue file.
 */
public class IssueFileRequest {
    private File file;

    /**
     * Returns this for chaining; until it is called, getFile gives null.
     */
    public IssueFileRequest setData(File file) {
        this.file = file;
        return this;
    }

    public File getFile() {
        return file;
    }
}
