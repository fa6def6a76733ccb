package messaging;

import java.util.ArrayList;
import java.util.List;

/** Messages the home keeps for later, dropped when the home finishes. */
public class MessageQueue {
    /** A screen that owns a message queue. */
    public interface MessageListener {
    }

    /**
     * Kept in arrival order, duplicates included; clear empties it when the home finishes.
     */
    private final List<String> messages = new ArrayList<>();

    public void enqueue(String message) {
        messages.add(message);
    }

    public void clear() {
        messages.clear();
    }
}
