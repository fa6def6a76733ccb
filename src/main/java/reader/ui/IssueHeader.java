package reader.ui;

/** The header of an issue in the reader, as an IssueSource hands it out; no members are used. */
public interface IssueHeader {
}
