package issues;

public class ListLoaderDelegate {
}
