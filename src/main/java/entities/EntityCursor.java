package entities;

import java.util.HashMap;
import java.util.Map;

import expiry.ExpiryInfo;

/** The user's entitlements held outside the store (a web or print subscription), keyed by numeric product id. */
public class EntityCursor {
    private final Map<String, ExpiryInfo> prices = new HashMap<>();

    public Map<String, ExpiryInfo> getPrices() {
        return prices;
    }
}
