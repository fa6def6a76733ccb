/*
 * Contract for the reader's control surface: page navigation and progress, fullscreen and
 * visibility toggles, title texts, pausing, and access to the session controller and layout.
 */
package reader.ui;

import session.HomeSessionController;

public interface ReaderControls {
    HomeSessionController getSessionController();

    void setProgress(int page);
    
    void setMaxPages(int pages);
    
    void hideControls();
    void previousPage();
    void nextPage();
    void toggleFullscreen();
    void showControls();
    void setVisible(boolean visible);
    void setKeepScreenOn(boolean keepScreenOn);
    
    String getTitle();
    String getSubtitle();

    void pauseReader();

    ReaderLayout getLayout();
}
