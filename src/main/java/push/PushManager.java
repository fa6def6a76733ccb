package push;

import logging.Logger;

/** Whether the device takes push notifications; the push service itself is outside the app. */
public class PushManager {
    public void setPushEnabled(boolean enabled) {
        // This only logs the choice; nothing is stored or sent to the push service.
        Logger.log("PushManager - push notifications " + (enabled ? "enabled" : "disabled"));
    }
}
