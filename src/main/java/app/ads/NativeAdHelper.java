/*
 * Fills native ad slots on a screen. It uses one ad preloaded into a static cache when there is
 * one, and otherwise loads an ad straight into the slot. showNativeAd uses a banner or small
 * layout with icon, headline, body and button; showSimpleNativeAd uses a layout that adds a media
 * view. Both leave the outer container invisible while waiting, visible once filled, and gone when
 * ads are off, the device is offline or the load fails. A cached ad is used once and then cleared.
 * When preloadflags is 1 or more, the cache is refilled through preloadNativeAd, throttled by
 * showCount and firstRequest. Both show methods and preloadNativeAd swallow any exception.
 */
package app.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import config.AppConfig;

import com.talnedor.songmaker.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.video.dorralio.MyApplication;
import com.video.dorralio.modalclass.ModelCommonAppdeta;

public class NativeAdHelper {
    /**
     * Ad preloaded for the next slot. The show method that uses it sets it to null, and a newer
     * preload destroys it when replacing it.
     */
    public static NativeAd nativeAd;
    /**
     * Number of show calls since a preload was last allowed. A preload runs when it reaches 6, and
     * it resets when a cached ad is used or loaded.
     */
    public static int showCount;
    /**
     * Makes the first call that would preload do so at once, instead of waiting for the counter.
     */
    public static boolean firstRequest = true;

    /**
     * Fills nativeView, inside the container mLayoutFb, with a native ad. smallnative picks the
     * compact layout, and a preloadflags value below 1 stops the method from refilling the cache.
     */
    public static void showNativeAd(Activity activity, FrameLayout nativeView, RelativeLayout mLayoutFb, boolean smallnative, int preloadflags) {
        try {
            if (AppConfig.adsDisabled) {
                // Ads switched off in the config hide the whole container.
                mLayoutFb.setVisibility(View.GONE);
                return;
            } else {
                // INVISIBLE keeps the container's space in the layout while an ad is pending.
                mLayoutFb.setVisibility(View.INVISIBLE);
            }
            // Ad-free users skip the cached ad, fall into the branch below and get the container
            // hidden.
            if (nativeAd != null && !MyApplication.instance.isAdFree()) {
                showCount = 0;
                nativeView.setVisibility(View.VISIBLE);
                NativeAdView adView;
                LayoutInflater inflater = activity.getLayoutInflater();

                // The banner layout is inflated first, and replaced by the compact one when
                // smallnative is set.
                adView = (NativeAdView) inflater.inflate(R.layout.native_banner_vs, null);
                if (smallnative) {
                    adView = (NativeAdView) inflater.inflate(R.layout.custom_native_small, null);
                }

                // Any earlier ad view in the slot is removed, so only this one shows.
                nativeView.removeAllViews();
                nativeView.addView(adView);
                mLayoutFb.setVisibility(View.VISIBLE);
                // The cached ad is bound here and the cache is cleared next, so it goes into one
                // slot only.
                populateSmallAdView(nativeAd, adView);
                nativeAd = null;
                // With preloadflags of 1 or more, control falls through to preloadNativeAd to
                // replace the ad just used.
                if (preloadflags < 1) {
                    return;
                }
            } else {
                if (MyApplication.instance.isAdFree()) {
                    mLayoutFb.setVisibility(View.GONE);
                    return;
                }
                // With no network no load is tried, and the container is hidden.
                if (!InterstitialAdManager.isNetworkAvailable(activity)) {
                    mLayoutFb.setVisibility(View.GONE);
                    return;
                }

                nativeView.setVisibility(View.VISIBLE);
                LayoutInflater inflater;
                NativeAdView adView;
                inflater = activity.getLayoutInflater();
                adView = (NativeAdView) inflater.inflate(R.layout.native_banner_vs, null);
                if (smallnative) {
                    adView = (NativeAdView) inflater.inflate(R.layout.custom_native_small, null);
                }
                nativeView.removeAllViews();
                nativeView.addView(adView);
                ModelCommonAppdeta modelCommonAppdeta = MyApplication.instance.getAppData();
                if (modelCommonAppdeta != null && modelCommonAppdeta.getAdmob2native() != null && !TextUtils.isEmpty(modelCommonAppdeta.getAdmob2native())) {
                    String admob2native = modelCommonAppdeta.getAdmob2native();
                    // adView is reassigned above, so it is not effectively final; the listener
                    // captures this copy instead.
                    NativeAdView loadedView = adView;
                    NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            // An ad loaded here goes straight into the slot and is not cached.
                            mLayoutFb.setVisibility(View.VISIBLE);
                            populateSmallAdView(nativeAd, loadedView);
                        }
                    };
                    AdListener adListener = new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            // A failed direct load hides the container, while the empty ad view
                            // stays inside nativeView.
                            mLayoutFb.setVisibility(View.GONE);
                        }
                    };
                    AdLoader adLoader = new AdLoader.Builder(activity, admob2native).forNativeAd(loadedListener).withAdListener(adListener).build();
                    adLoader.loadAd(new AdRequest.Builder().build());

                } else {
                    // With no native unit id in the app data, the container stays hidden.
                    mLayoutFb.setVisibility(View.GONE);
                }
                // A preloadflags value below 1 returns after the direct load and leaves the cache
                // empty.
                if (preloadflags < 1) {
                    return;
                }
                if (nativeAd != null) {
                    return;
                }
                // The first preloading call requests at once. Each later one raises showCount:
                // counts 1 to 5 return, and the sixth resets the count to 0 and preloads.
                if (firstRequest) {
                    // Only creates the shared interstitial manager; no ad is requested here.
                    InterstitialAdManager.getInstance();
                    firstRequest = false;
                } else {
                    showCount++;
                    if (showCount < 6) {
                        return;
                    }
                    showCount = 0;
                    if (nativeAd != null) {
                        return;
                    }
                }
            }

            preloadNativeAd(activity);

        } catch (Exception ignored) {
        }
    }

    /**
     * Follows the same flow as showNativeAd with a single full layout bound by populateFullAdView.
     * Unlike showNativeAd, it shows a cached ad without checking isAdFree.
     */
    public static void showSimpleNativeAd(Activity activity, FrameLayout nativeView, RelativeLayout mLayoutFb, int preloadflags) {
        try {
            if (AppConfig.adsDisabled) {
                mLayoutFb.setVisibility(View.GONE);
                return;
            } else {
                mLayoutFb.setVisibility(View.INVISIBLE);
            }
            if (nativeAd != null) {
                showCount = 0;
                nativeView.setVisibility(View.VISIBLE);
                LayoutInflater inflater = activity.getLayoutInflater();
                NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.layout_native1, null);
                nativeView.removeAllViews();
                nativeView.addView(adView);
                mLayoutFb.setVisibility(View.VISIBLE);
                populateFullAdView(nativeAd, adView);
                nativeAd = null;
                if (preloadflags < 1) {
                    return;
                }
            } else {
                if (MyApplication.instance.isAdFree()) {
                    mLayoutFb.setVisibility(View.GONE);
                    return;
                }
                if (!InterstitialAdManager.isNetworkAvailable(activity)) {
                    mLayoutFb.setVisibility(View.GONE);
                    return;
                }

                nativeView.setVisibility(View.VISIBLE);
                LayoutInflater inflater;
                NativeAdView adView;
                inflater = activity.getLayoutInflater();
                adView = (NativeAdView) inflater.inflate(R.layout.layout_native1, null);
                nativeView.removeAllViews();
                nativeView.addView(adView);
                ModelCommonAppdeta modelCommonAppdeta = MyApplication.instance.getAppData();
                if (modelCommonAppdeta != null && modelCommonAppdeta.getAdmob2native() != null && !TextUtils.isEmpty(modelCommonAppdeta.getAdmob2native())) {
                    String admob2native = modelCommonAppdeta.getAdmob2native();
                    NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            mLayoutFb.setVisibility(View.VISIBLE);
                            // adView is assigned only once here, so the listener can capture it
                            // directly.
                            populateFullAdView(nativeAd, adView);
                        }
                    };
                    AdListener adListener = new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            mLayoutFb.setVisibility(View.GONE);
                        }
                    };
                    AdLoader adLoader = new AdLoader.Builder(activity, admob2native).forNativeAd(loadedListener).withAdListener(adListener).build();
                    adLoader.loadAd(new AdRequest.Builder().build());

                } else {
                    mLayoutFb.setVisibility(View.GONE);
                }
                if (preloadflags < 1) {
                    return;
                }
                if (nativeAd != null) {
                    return;
                }
                // Applies the same first-request and sixth-call throttle as showNativeAd, using
                // the same shared counters.
                if (firstRequest) {
                    InterstitialAdManager.getInstance();
                    firstRequest = false;
                } else {
                    showCount++;
                    if (showCount < 6) {
                        return;
                    }
                    showCount = 0;
                    if (nativeAd != null) {
                        return;
                    }
                }
            }

            preloadNativeAd(activity);

        } catch (Exception ignored) {
        }
    }

    /**
     * Requests one native ad into the cache when the device is online, the user is not ad-free,
     * ads are enabled and a native unit id is set. A failed load leaves the cache as it was.
     */
    public static void preloadNativeAd(Activity activity) {
        try {
            if (!InterstitialAdManager.isNetworkAvailable(activity) || MyApplication.instance.isAdFree()) {
                return;
            }
            if (AppConfig.adsDisabled)
                return;
            ModelCommonAppdeta modelCommonAppdeta = MyApplication.instance.getAppData();
            if (modelCommonAppdeta != null && modelCommonAppdeta.getAdmob2native() != null && !TextUtils.isEmpty(modelCommonAppdeta.getAdmob2native())) {
                String admob2native = modelCommonAppdeta.getAdmob2native();
                NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                        // The replaced ad is destroyed to release its resources before the new one
                        // is stored.
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        nativeAd = unifiedNativeAd;
                        // A fresh cached ad restarts the throttle counter.
                        showCount = 0;
                    }
                };
                AdListener adListener = new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                    }
                };
                AdLoader adLoader = new AdLoader.Builder(activity, admob2native).forNativeAd(loadedListener).withAdListener(adListener).build();
                adLoader.loadAd(new AdRequest.Builder().build());

            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Assigns the layout's views to the ad view's roles, fills them from the ad and then attaches
     * the ad. A view that the layout lacks is left untouched.
     */
    public static void populateSmallAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        // The cast does not affect the check; it only tests whether the layout has a headline
        // view.
        if ((TextView) adView.getHeadlineView() != null) {
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        }
        // A missing body or call to action hides its view with INVISIBLE, which keeps its space,
        // whereas a missing icon uses GONE and collapses it.
        if (nativeAd.getBody() == null) {
            if (adView.getBodyView() != null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            }
        } else {
            if (adView.getBodyView() != null) {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
        }
        if (nativeAd.getCallToAction() == null) {
            if (adView.getCallToActionView() != null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            }
        } else {
            if (adView.getCallToActionView() != null) {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
        }
        if (nativeAd.getIcon() == null) {
            if (adView.getIconView() != null) {
                adView.getIconView().setVisibility(View.GONE);
            }
        } else {
            if ((ImageView) adView.getIconView() != null) {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

        }
        // The ad is attached last, after every asset is set, so it is registered with the filled
        // view for clicks and impressions.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Works like populateSmallAdView, but also binds a media view.
     */
    public static void populateFullAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));


        if ((TextView) adView.getHeadlineView() != null) {
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        }
        // Media content is set only when the layout has a media view and the ad carries content;
        // otherwise the media view is left as inflated.
        if (adView.getMediaView() != null && nativeAd.getMediaContent() != null) {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }
        if (nativeAd.getBody() == null) {
            if (adView.getBodyView() != null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            }
        } else {
            if (adView.getBodyView() != null) {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
        }
        if (nativeAd.getCallToAction() == null) {
            if (adView.getCallToActionView() != null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            }
        } else {
            if (adView.getCallToActionView() != null) {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
        }
        if (nativeAd.getIcon() == null) {
            if (adView.getIconView() != null) {
                adView.getIconView().setVisibility(View.GONE);
            }
        } else {
            if ((ImageView) adView.getIconView() != null) {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

        }
        // As in populateSmallAdView, the ad is attached only after every asset view is filled.
        adView.setNativeAd(nativeAd);
    }
}
