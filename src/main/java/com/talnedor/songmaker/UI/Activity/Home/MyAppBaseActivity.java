package com.talnedor.songmaker.UI.Activity.Home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.i_2;
import com.android.billingclient.api.k_2;
import com.android.billingclient.api.l_2;
import com.android.billingclient.api.m_2;
import com.android.billingclient.api.n_2;
import com.talnedor.songmaker.Utils.PrefPurchaseUtil;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.AppConfig;
import billingconfig.BillingClientConfig;
import callbacks.BillingConnectionListener;
import callbacks.ProductDetailsListener;

public class MyAppBaseActivity extends AppCompatActivity {
    public static final int DEFAULT_STATE = 0;
    public com.android.billingclient.api.c_2 billingClient;
    public l_2 purchasesUpdatedListener = new l_2() {
        @Override
        public void a(g_2 billingResult, List<Purchase> purchases) {
            try {
                if (billingResult.a == 0 && purchases != null) {
                    Iterator<Purchase> it = purchases.iterator();
                    while (it.hasNext()) {
                        MyAppBaseActivity.this.handlePurchase(it.next());
                    }
                }
            } catch (Exception unused) {
            }
        }
    };
    public List<i_2> productDetails = new ArrayList<>();

    public static void queryRemoveAdsProduct(final MyAppBaseActivity myAppBaseActivity) {
        Objects.requireNonNull(myAppBaseActivity);
        try {
            m_2.b_2.a_2 productBuilder = new m_2.b_2.a_2();
            productBuilder.a = "com.talnedor.songmaker.removeads";
            productBuilder.b = "inapp";
            ImmutableList productList = ImmutableList.of(productBuilder.a());
            m_2.a_2 paramsBuilder = new m_2.a_2();
            paramsBuilder.a(productList);
            m_2 build = new m_2(paramsBuilder);
            myAppBaseActivity.billingClient.f(build, new ProductDetailsListener(myAppBaseActivity));
        } catch (Exception unused) {
        }

    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            l_2 listener = this.purchasesUpdatedListener;
            BillingClientConfig config = new BillingClientConfig(true, false, null);
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            d_2 client = new d_2(config, this, listener);
            this.billingClient = client;
            client.i(new BillingConnectionListener(this));
        } catch (Exception unused) {
        }
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    public void onResume() {
        super.onResume();
        try {
            n_2.a_2 paramsBuilder = new n_2.a_2();
            paramsBuilder.a = "inapp";
            this.billingClient.g(paramsBuilder.a(), new k_2() {
                @Override
                public void a(g_2 billingResult, List<Purchase> purchaseList) {
                    try {
                        if (billingResult.a == 0) {
                            for (Purchase purchase : purchaseList) {
                                if (purchase.a() == 1 && !purchase.c()) {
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

    void handlePurchase(Purchase purchase) {
        try {
            if (!purchase.c()) {
                String purchaseToken = purchase.b();
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                a_2 acknowledgeParams = new a_2();
                acknowledgeParams.a = purchaseToken;
                this.billingClient.a(acknowledgeParams, new b_2() {
                    @Override
                    public void a(g_2 billingResult) {
                        try {
                            if (billingResult.a == 0) {
                                PrefPurchaseUtil.setPurchaseInfo(MyAppBaseActivity.this);
                                AppConfig.isPurchased = true;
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
