/*
 * Lets ActivityResultListener objects subscribe to and unsubscribe from activity results.
 */
package reader.ui;

public interface ResultListenerRegistry {
    void addListener(ActivityResultListener listener);
    void removeListener(ActivityResultListener listener);
}
