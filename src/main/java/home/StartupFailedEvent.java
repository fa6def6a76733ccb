package home;

/** Posted on the event bus when the home starts without a connection. */
public class StartupFailedEvent {
}
