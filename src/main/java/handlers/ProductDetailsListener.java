/*
 * Handles the answer to the product details query that ActivitySongPurchase starts. On an OK
 * response with a list, it stores that list on the activity as skuDetailsList.
 */
package handlers;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.talnedor.songmaker.UI.Activity.Birthdaysongonline.ActivitySongPurchase;

import java.util.List;

/** Keeps the song product's details, which the purchase flow launches with. */
public class ProductDetailsListener implements ProductDetailsResponseListener {
    public final ActivitySongPurchase activity;

    public ProductDetailsListener(ActivitySongPurchase activity) {
        this.activity = activity;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
        // On any other response code, or a null list, the earlier skuDetailsList is kept, and it
        // may still be unset.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            activity.skuDetailsList = list;
        }
    }
}
