/*
 * Base activity that connects to Google Play Billing for a one-time ad-removal product. onCreate
 * builds the BillingClient with pending one-time purchases enabled and starts its connection.
 * onResume queries owned in-app purchases; those purchases and new purchase updates both flow into
 * handlePurchase, which acknowledges them. A successful acknowledgement stores the purchase
 * through PrefPurchaseUtil and sets AppConfig.adsDisabled. Billing errors are swallowed
 * throughout.
 */
package com.talnedor.songmaker.UI.Activity.Home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.talnedor.songmaker.Utils.PrefPurchaseUtil;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import config.AppConfig;
import app.listeners2.BaseBillingRestoreListener;
import app.listeners2.BasePurchaseListUpdater;

public class MyAppBaseActivity extends AppCompatActivity {
    public static final int DEFAULT_STATE = 0;
    /**
     * Created in onCreate and left null if construction fails; the later calls sit inside try
     * blocks, so such a failure only disables billing.
     */
    public BillingClient billingClient;
    /**
     * Receives the results of purchase flows. With response code 0 (OK) and a non-null list, each
     * purchase in it goes to handlePurchase.
     */
    public PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            try {
                if (billingResult.getResponseCode() == 0 && purchases != null) {
                    Iterator<Purchase> it = purchases.iterator();
                    while (it.hasNext()) {
                        MyAppBaseActivity.this.handlePurchase(it.next());
                    }
                }
            } catch (Exception unused) {
            }
        }
    };
    public List<ProductDetails> productDetails = new ArrayList<>();

    /**
     * Static helper that takes the activity explicitly. It needs the billingClient created in
     * onCreate, and any exception, including one from a missing client, is swallowed.
     */
    public static void queryRemoveAdsProduct(final MyAppBaseActivity myAppBaseActivity) {
        Objects.requireNonNull(myAppBaseActivity);
        try {
            QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
            productBuilder.setProductId("com.talnedor.songmaker.removeads");
            // "inapp" is the one-time product type, the same type onResume queries.
            productBuilder.setProductType("inapp");
            ImmutableList productList = ImmutableList.of(productBuilder.build());
            QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
            paramsBuilder.setProductList(productList);
            QueryProductDetailsParams build = paramsBuilder.build();
            myAppBaseActivity.billingClient.queryProductDetailsAsync(build, new BasePurchaseListUpdater(myAppBaseActivity));
        } catch (Exception unused) {
        }

    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            PurchasesUpdatedListener listener = this.purchasesUpdatedListener;
            PendingPurchasesParams config = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            // The listener is fixed when the client is built, so every purchase flow started on
            // this client reports to purchasesUpdatedListener.
            BillingClient client = BillingClient.newBuilder(this).enablePendingPurchases(config).setListener(listener).build();
            this.billingClient = client;
            client.startConnection(new BaseBillingRestoreListener(this));
        } catch (Exception unused) {
        }
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    public void onResume() {
        super.onResume();
        try {
            QueryPurchasesParams.Builder paramsBuilder = QueryPurchasesParams.newBuilder();
            paramsBuilder.setProductType("inapp");
            // Runs on every resume, so a purchase that was never acknowledged is picked up on a
            // later visit. Only entries in state 1 (PURCHASED) that are not yet acknowledged are
            // passed on.
            this.billingClient.queryPurchasesAsync(paramsBuilder.build(), new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchaseList) {
                    try {
                        if (billingResult.getResponseCode() == 0) {
                            for (Purchase purchase : purchaseList) {
                                if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
                                    MyAppBaseActivity.this.handlePurchase(purchase);
                                }
                            }
                        }
                    } catch (Exception unused) {
                    }
                }
            });
        } catch (Exception unused) {
        }
    }

    /**
     * Acknowledges a purchase only if it is not yet acknowledged. Already acknowledged purchases
     * are skipped, so in this class the preference and the ad flag are set only after a new
     * acknowledgement succeeds.
     */
    void handlePurchase(Purchase purchase) {
        try {
            if (!purchase.isAcknowledged()) {
                String purchaseToken = purchase.getPurchaseToken();
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                AcknowledgePurchaseParams.Builder acknowledgeParams = AcknowledgePurchaseParams.newBuilder();
                acknowledgeParams.setPurchaseToken(purchaseToken);
                this.billingClient.acknowledgePurchase(acknowledgeParams.build(), new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                        try {
                            // Response code 0 means the acknowledgement succeeded; only then is
                            // the purchase saved and ads disabled for the running process.
                            if (billingResult.getResponseCode() == 0) {
                                PrefPurchaseUtil.setPurchaseInfo(MyAppBaseActivity.this);
                                AppConfig.adsDisabled = true;
                            }
                        } catch (Exception unused) {
                        }
                    }
                });
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
