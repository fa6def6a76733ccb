/*
 * Stand-in for the remote configuration client (an outside service): it hands its listeners the
 * configuration URL that is published to it.
 */
package remote;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RemoteConfigClient {
    public interface Listener {
        void onUrl(String url);

        void onError(boolean disabled, String errorMessage, String errorText);
    }

    private static final RemoteConfigClient INSTANCE = new RemoteConfigClient();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public static RemoteConfigClient instance() {
        return INSTANCE;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /** What the service does when it receives the URL: every listener is told it. */
    public void publishUrl(String url) {
        for (Listener listener : listeners)
            listener.onUrl(url);
    }
}
