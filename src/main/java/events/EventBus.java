package events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The app's event bus: every posted event goes to each registered subscriber, in order. */
public class EventBus {
    public interface Subscriber {
        void onEvent(Object event);
    }

    /**
     * Copy-on-write: registering during post is allowed, and the new subscriber misses that event.
     */
    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

    public void register(Subscriber subscriber) {
        subscribers.add(subscriber);
    }

    public void post(Object event) {
        // A subscriber that throws ends the post for the rest.
        for (Subscriber subscriber : subscribers) {
            subscriber.onEvent(event);
        }
    }
}
