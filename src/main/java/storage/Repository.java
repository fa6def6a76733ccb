package storage;

import android.content.Context;

import com.ralsavia.reader.model.PPArchivedIssue;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UncheckedIOException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.ralsavia.reader.util.PPUtilities;

/**
 * The issues stored on the device: one JSON file per issue id under files/issues.
 */
public class Repository {
    private final File dir;

    public Repository(Context context) {
        // The directory is not created here. listFiles on a missing directory gives null, which
        // reads as an empty archive.
        dir = new File(context.getFilesDir(), "issues");
    }

    public File getFile(String issueId) throws IOException {
        // issueId becomes part of the file name as given.
        File file = new File(dir, issueId + ".json");
        // A missing file and a directory both raise FileNotFoundException.
        if (!file.isFile()) {
            throw new FileNotFoundException("Issue " + issueId + " is not stored");
        }
        return file;
    }

    /** The stored issues, each with the version that was stored; unreadable files are left out. */
    public List<PPArchivedIssue> getArchive() {
        List<PPArchivedIssue> archive = new ArrayList<>();
        File[] files = dir.listFiles();
        // Every file in the directory counts, whatever its name.
        for (int i = 0; files != null && i < files.length; i++) {
            try {
                // Only read failures are skipped; each file read adds one issue.
                archive.add((PPArchivedIssue) new PPArchivedIssue().setData(PPUtilities.readFile(files[i].getPath())));
            } catch (UncheckedIOException ignored) {
            }
        }
        return archive;
    }
}
