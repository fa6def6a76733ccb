package products;

import com.ralsavia.reader.util.JsonModel;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/** A product on sale (subscription, single issue or consumable pack) as the configuration describes it. */
public class ProductModel extends JsonModel {
    /**
     * getStringForKey is the JsonModel lookup. The other getters read data directly, so a missing
     * key gives 0 or an empty string.
     */
    public String getProductId() {
        return getStringForKey("productId");
    }

    public long getNumericId() {
        return data.optLong("numericId");
    }

    public String getSku() {
        return data.optString("sku");
    }

    public String getTitle() {
        return getStringForKey("title");
    }

    public String getType() {
        return data.optString("type");
    }

    public String getCategory() {
        return getStringForKey("category");
    }

    public int getDurationDays() {
        return data.optInt("durationDays");
    }

    public int getQuantity() {
        return data.optInt("quantity");
    }

    /** The ids of the products this one stands for (a subscription's renewals share them). */
    public List<String> getProductIds() {
        List<String> ids = new ArrayList<>();
        JSONArray array = data.optJSONArray("productIds");
        // A missing or non-array productIds gives an empty list, never null.
        for (int i = 0; array != null && i < array.length(); i++) {
            ids.add(array.optString(i));
        }
        return ids;
    }

    /** True when the product is sold in this locale under this product code. */
    public boolean matches(String locale, String code) {
        // The locale is compared without case and the code exactly; a null argument throws.
        return locale.equalsIgnoreCase(data.optString("locale")) && code.equals(data.optString("code"));
    }

    @Override
    public boolean equals(Object other) {
        // Identity is the numeric id plus the SKU only, so contains and map lookups treat two
        // configurations of one product as equal. hashCode uses the same two fields.
        return other instanceof ProductModel && getNumericId() == ((ProductModel) other).getNumericId()
                && getSku().equals(((ProductModel) other).getSku());
    }

    @Override
    public int hashCode() {
        return Long.hashCode(getNumericId()) * 31 + getSku().hashCode();
    }
}
