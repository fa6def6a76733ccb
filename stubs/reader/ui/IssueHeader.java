/* Stand-in for the reader library's IssueHeader (outside code that cannot be had here); no members are used. */
package reader.ui;

public interface IssueHeader {
}
