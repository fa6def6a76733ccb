/*
 * Reports the active connection as a short label and the mobile operator's name, fetching the
 * system services from the stored Context on each call.
 */
package reader.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkInfoProvider {

    private final Context context;

    public NetworkInfoProvider(Context context) {
        this.context = context;
    }

    public String getNetworkType() {
        ConnectivityManager conMan = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo net = conMan.getActiveNetworkInfo();
        String netType;
        // With no active network the label is "none".
        if (net != null) {
            switch (net.getType()) {
                case ConnectivityManager.TYPE_MOBILE:
                case ConnectivityManager.TYPE_MOBILE_DUN:
                case ConnectivityManager.TYPE_MOBILE_HIPRI:
                case ConnectivityManager.TYPE_MOBILE_MMS:
                case ConnectivityManager.TYPE_MOBILE_SUPL:
                    // All five mobile variants collapse to "cellular", so TYPE_MOBILE_HIPRI yields
                    // "cellular", while any type not listed here, such as Bluetooth, falls to
                    // "unknown".
                    netType = "cellular"; break;
                case ConnectivityManager.TYPE_WIFI: netType = "wifi"; break;
                case ConnectivityManager.TYPE_ETHERNET: netType = "ethernet"; break;
                default: netType = "unknown";
            }
        } else {
            netType = "none";
        }
        return netType;
    }

    public String getOperatorName() {
        TelephonyManager tMan = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
        // Comes straight from TelephonyManager; no connectivity check is made first.
        return tMan.getNetworkOperatorName();
    }
}
