package entities;

import java.util.HashMap;
import java.util.Map;

import expiry.ExpiryInfo;

/**
 * The user's entitlements as the backend holds them (purchases registered there, a web or print subscription),
 * keyed by numeric product id; TransactionRegistrar fills it.
 */
public class EntityCursor {
    /**
     * getPrices returns this same map, not a copy, so writes through it land here.
     */
    private final Map<String, ExpiryInfo> prices = new HashMap<>();

    public Map<String, ExpiryInfo> getPrices() {
        return prices;
    }
}
