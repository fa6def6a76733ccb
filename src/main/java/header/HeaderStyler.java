package header;

import tabs.TabStyler;

/** Styles the newsstand header as a strip in the header's colours. */
public class HeaderStyler extends TabStyler {
    /**
     * Adds nothing to TabStyler; only the HeaderStyle it gets differs.
     */
    public HeaderStyler(HeaderStyle style) {
        super(style);
    }
}
