/*
 * Pairs a ProductBundle with its Price, which may be null.
 */
package app.presentation

import com.ralsavia.billing.Price
import com.ralsavia.paperlitcore.domain.ProductBundle

data class ProductBundleWithPrice(val productBundle: ProductBundle, val price: Price?)
