package issues;

/**
 * Implements IssueModelLoader without adding any members.
 */
public class IssueModelController implements app.issues.IssueModelLoader {
}
