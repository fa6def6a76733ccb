package app.presentation;

/**
 * The home's media playback state. Playback runs once started and while online: going offline
 * suspends it and coming back online resumes it; pause stops it until the next start.
 */
public class PlaybackController {
    private boolean started;
    private boolean online = true;

    public void start() {
        started = true;
    }

    public void pause() {
        started = false;
    }

    /**
     * Leaves started unchanged, so coming back online needs no further start.
     */
    public void onOffline() {
        online = false;
    }

    public void onOnline() {
        online = true;
    }
}
