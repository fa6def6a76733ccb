package app.inject;

/** The kinds of page the home's pager shows. */
public enum PageType {
    /**
     * Ordinals are NEWSSTAND 0 and ARCHIVE 1; reordering changes any position taken from them.
     */
    NEWSSTAND, ARCHIVE
}
