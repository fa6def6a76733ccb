package model;

/** How the newsstand lays issues out on one screen. */
public class ScreenConfig {
    /**
     * The column count is taken as given; nothing here bounds or checks it.
     */
    public final int columns;

    public ScreenConfig(int columns) {
        this.columns = columns;
    }
}
