/*
 * Binds to the billing service through a ServiceConnection, keeps the service that the binder
 * hands back, and forwards activity results to it while it is connected. release unbinds only when
 * the bind call reported success, then drops the service reference.
 */
package app.support;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ralsavia.billing.services.BillingSPService;

import app.billing.BillingBinder;

/** Keeps the home bound to the billing service and hands it the purchase results. */
public class BillingManager {
    private final Context context;
    private BillingSPService service;
    private boolean bound;
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = ((BillingBinder) binder).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    public BillingManager(Context context) {
        this.context = context;
    }

    /**
     * The result is kept so that release knows whether to unbind. The service field stays null
     * until onServiceConnected runs.
     */
    public void bind(Context context) {
        bound = BillingSPService.bind(context, connection);
    }

    public BillingSPService getBillingService() {
        return service;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive before the connection is made, or after release, are dropped.
        if (service != null) {
            service.handleActivityResult(requestCode, resultCode, data);
        }
    }

    public void release() {
        if (bound) {
            context.unbindService(connection);
            bound = false;
        }
        service = null;
    }
}
