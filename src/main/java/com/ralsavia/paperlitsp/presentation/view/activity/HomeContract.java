package com.ralsavia.paperlitsp.presentation.view.activity;

/** What the home's pages ask of the home: the content mode they show and the side swipe area. */
public interface HomeContract {
    void onContentModeChanged(HomeContentMode mode);

    void enableSwipeArea();

    void disableSwipeArea();

    enum HomeContentMode {
        MAIN_PUBLICATION, ARCHIVE, BOOKMARK
    }
}
