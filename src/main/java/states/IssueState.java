package states;

/** What became of the issue a details screen shows: archived on the device, or gone. */
public enum IssueState {
    /**
     * NULL is a constant name here, not the null reference.
     */
    ARCHIVED, NULL
}
