/*
 * Wraps the publication list and the archived-issue collection from one content load. size and get
 * index only the publications. The archived issues are returned as the same collection the
 * constructor received.
 */
package app.product;

import com.ralsavia.paperlitsp.model.PublicationModel;
import com.ralsavia.reader.model.PPArchivedIssue;

import java.util.Collection;
import java.util.List;

/** What a content load found: the publications, and the issues stored on the device. */
public class ProductRecord {
    private final List<PublicationModel> publications;
    private final Collection<PPArchivedIssue> archiveIssues;

    public ProductRecord(List<PublicationModel> publications, Collection<PPArchivedIssue> archiveIssues) {
        this.publications = publications;
        this.archiveIssues = archiveIssues;
    }

    public int size() {
        return publications.size();
    }

    /**
     * The result is typed Object, so callers cast it; an index outside the list throws, as
     * List.get does.
     */
    public Object get(int index) {
        return publications.get(index);
    }

    public Collection<PPArchivedIssue> getArchiveIssues() {
        return archiveIssues;
    }
}
