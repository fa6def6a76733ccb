package entries;

import java.util.concurrent.CopyOnWriteArrayList;

/** The stored issues; a copy-on-write list, so it can be changed while it is being iterated. */
public class IssueList extends CopyOnWriteArrayList<IssueEntry> {
}
