package app.billing;

import android.os.Binder;

import com.ralsavia.billing.services.BillingSPService;

/** The billing service's local binder: hands the bound client the service itself. */
public class BillingBinder extends Binder {
    private final BillingSPService service;

    public BillingBinder(BillingSPService service) {
        this.service = service;
    }

    /**
     * Always the same service instance; a local binder reaches it only within one process.
     */
    public BillingSPService getService() {
        return service;
    }
}
