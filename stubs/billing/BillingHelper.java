// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package billing;

public class BillingHelper {
    public BillingHelper(BillingStore store, com.android.billingclient.api.c_2 listener, BillingStateTracker tracker) {
    }
}
