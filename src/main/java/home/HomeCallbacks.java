package home;

/** Told by the home's loaders when their part of the home has loaded. */
public interface HomeCallbacks {
    void onContentReady();

    /**
     * PublicationLoader calls this at most once, also when loading failed.
     */
    void onPublicationsLoaded();
}
