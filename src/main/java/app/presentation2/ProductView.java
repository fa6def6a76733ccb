/*
 * Shows a ProductRecord with its product id and Document, or a message; unlike the other views, it
 * does not extend BaseView.
 */
package app.presentation2;

import model.Document;
import app.product.ProductRecord;

public interface ProductView {

    void showProduct(ProductRecord record, String productId, Document model);

    void showMessage(String message);
}
