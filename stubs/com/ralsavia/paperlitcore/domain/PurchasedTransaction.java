/*
 * Stand-in for the core library's PurchasedTransaction (outside code that cannot be had here): one purchase as
 * the API records it. Only the members the app calls.
 */
package com.ralsavia.paperlitcore.domain;

import com.ralsavia.reader.util.JsonModel;
import com.ralsavia.reader.util.PPUtilities;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import products.ProductModel;

public class PurchasedTransaction extends JsonModel {
    public ProductModel getProduct() {
        return (ProductModel) new ProductModel().setData(data.optString("product", "{}"));
    }

    public Date getPurchaseDate() {
        return PPUtilities.parseDate(getStringForKey("purchaseDate"));
    }

    /** The items (issues) already taken from a consumable pack. */
    public Collection<String> getConsumedItems() {
        Collection<String> items = new ArrayList<>();
        JSONArray array = data.optJSONArray("consumedItems");
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(array.optString(i));
        }
        return items;
    }

    /** The pass ids this purchase grants (they choose an issue's variant). */
    public int[] getPassIds() {
        JSONArray array = data.optJSONArray("passIds");
        int[] ids = new int[array == null ? 0 : array.length()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = array.optInt(i);
        }
        return ids;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PurchasedTransaction && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
