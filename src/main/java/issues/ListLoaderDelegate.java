package issues;

/**
 * Implements ListLoader without adding any members.
 */
public class ListLoaderDelegate implements app.issues.ListLoader {
}
