package http;

/** One GET for HttpResponse: whether its answer is kept on disk, and for how long it is fresh. */
public class DownloadRequest {
    final String url;
    final HttpSession session;
    /**
     * Seconds; read only when cacheable is true.
     */
    int cacheTime;
    /**
     * False by default: the answer stays a temporary file and is never reused.
     */
    boolean cacheable;

    public DownloadRequest(String url, HttpSession session) {
        this.url = url;
        this.session = session;
    }

    /** Seconds a stored answer counts as fresh; 0 always asks the server. */
    public void setCacheTime(int seconds) {
        this.cacheTime = seconds;
    }

    public void setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
    }
}
