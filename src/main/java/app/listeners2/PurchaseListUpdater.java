/*
 * Replaces the product details cached on MainHomeActivity whenever a product-details query returns
 * at least one product.
 */
package app.listeners2;

import com.android.billingclient.api.BillingResult;
import com.talnedor.songmaker.UI.Activity.Home.MainHomeActivity;

import java.util.ArrayList;
import java.util.List;

public class PurchaseListUpdater implements com.android.billingclient.api.ProductDetailsResponseListener {
  public final MainHomeActivity activity;

  public PurchaseListUpdater(MainHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProductDetailsResponse(BillingResult result, List<com.android.billingclient.api.ProductDetails> list) {
    try {
      // An empty list keeps the previous details, and a null list throws inside the try and is
      // ignored.
      if (list.size() >= 1) {
        // Any other holder of the old list sees it emptied before the field is pointed at a new
        // list.
        activity.productDetails.clear();
        activity.productDetails = new ArrayList();
        activity.productDetails.addAll(list);
      }
    } catch (Exception ex) {
    }

  }

}
