package app.presentation2;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

// Assigns the injected broadcast manager to the billing controller.
public abstract class BillingControllerBinder {
    public static void bindBroadcastManager(BillingController controller, LocalBroadcastManager manager) {
        // Must run before redeem or release, which use the manager without a null check.
        controller.broadcastManager = manager;
    }
}
