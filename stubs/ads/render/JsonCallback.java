// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public interface JsonCallback {
    default void onConsentChanged(org.json.JSONObject a0) {  }
}
