/*
 * Every tracking call formats its arguments into a single line and passes it to Logger.log.
 * trackScreenView and the Activity overload of trackScreen both end in the three-string
 * trackScreen.
 */
package analytics;

import android.app.Activity;

import java.util.List;

import logging.Logger;

/** The app's analytics tracker. No analytics service can be had here: each event goes to the log. */
public class Dispatcher {
    public void trackScreen(String name, String screenClass, Activity activity) {
        // The label is the activity's simple class name, for example MainActivity.
        trackScreen(name, screenClass, activity.getClass().getSimpleName());
    }

    public void trackScreen(String name, String screenClass, String label) {
        Logger.log("analytics: screen " + name + " / " + screenClass + " / " + label);
    }

    public void trackScreenView(String name, String screenClass, String label) {
        trackScreen(name, screenClass, label);
    }

    public void trackProductsShown(List<?> products) {
        // Only the count of products is logged, not the products themselves.
        Logger.log("analytics: " + products.size() + " products shown");
    }

    public void trackPurchaseStarted(String sku, String categoryId, String type, String itemName, String currency) {
        Logger.log("analytics: purchase started " + sku + " / " + categoryId + " / " + type + " / " + itemName + " / " + currency);
    }
}
