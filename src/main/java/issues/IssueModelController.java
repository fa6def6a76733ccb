package issues;

public class IssueModelController {
}
