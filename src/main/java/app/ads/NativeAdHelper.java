package app.ads;

import ads.render.b20;
import ads.render.cw;
import ads.render.el;
import ads.render.fw;
import ads.render.jt;
import ads.render.u10;
import ads.render.uj;

import android.app.Activity;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.config.AppConfig;

import com.talnedor.songmaker.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.video.effectsmaker.MyApplication;
import com.video.effectsmaker.modalclass.ModelCommonAppdeta;

import java.util.Objects;

import s9.g0;
import s9.g2;
import s9.h2_2;
import s9.j3_2;
import s9.j_2;
import s9.n_2;
import s9.p;
import s9.p3_2;
import s9.r_2;
import s9.u2_2;
import s9.v2_2;

public class NativeAdHelper {
    public static z9.a_2 nativeAd;
    public static int showCount;
    public static boolean firstRequest = true;

    public static void showNativeAd(Activity activity, FrameLayout nativeView, RelativeLayout mLayoutFb, boolean smallnative, int preloadflags) {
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
                NativeAdView adView;
                LayoutInflater inflater = activity.getLayoutInflater();

                adView = (NativeAdView) inflater.inflate(R.layout.native_banner_vs, null);
                if (smallnative) {
                    adView = (NativeAdView) inflater.inflate(R.layout.custom_native_small, null);
                }

                nativeView.removeAllViews();
                nativeView.addView(adView);
                mLayoutFb.setVisibility(View.VISIBLE);
                populateSmallAdView(nativeAd, adView);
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
                adView = (NativeAdView) inflater.inflate(R.layout.native_banner_vs, null);
                if (smallnative) {
                    adView = (NativeAdView) inflater.inflate(R.layout.custom_native_small, null);
                }
                nativeView.removeAllViews();
                nativeView.addView(adView);
                ModelCommonAppdeta modelCommonAppdeta = MyApplication.instance.getAppData();
                if (modelCommonAppdeta != null && modelCommonAppdeta.getAdmob2native() != null && !TextUtils.isEmpty(modelCommonAppdeta.getAdmob2native())) {
                    String admob2native = modelCommonAppdeta.getAdmob2native();
                    n_2 clientFactory = p.f.b;
                    jt adapterCreator = new jt();
                    Objects.requireNonNull(clientFactory);
                    g0 loaderBuilder = (g0) new j_2(clientFactory, activity, admob2native, adapterCreator).d(activity, false);
                    NativeAdView loadedView = adView;
                    z9.a_2.c_2 loadedListener = new z9.a_2.c_2() {
                        @Override
                        public void a(z9.a_2 nativeAd) {
                            mLayoutFb.setVisibility(View.VISIBLE);
                            populateSmallAdView(nativeAd, loadedView);
                        }
                    };
                    try {
                        loaderBuilder.Q3(new fw(loadedListener));
                    } catch (RemoteException e) {
                        b20.h("Failed to add google native ad listener", e);
                    }
                    l9.b_2 adListener = new l9.b_2() {
                        @Override
                        public void e(l9.j_2 adError) {
                            mLayoutFb.setVisibility(View.GONE);
                        }
                    };
                    try {
                        loaderBuilder.f3(new j3_2(adListener));
                    } catch (RemoteException e) {
                        b20.h("Failed to set AdListener.", e);
                    }
                    l9.d_2 adLoader;
                    try {
                        adLoader = new l9.d_2(activity, loaderBuilder.c(), p3_2.a);
                    } catch (RemoteException e) {
                        b20.e("Failed to build AdLoader.", e);
                        v2_2 fallbackBuilder = new v2_2();
                        adLoader = new l9.d_2(activity, new u2_2(fallbackBuilder), p3_2.a);
                    }
                    g2 requestParams = new g2();
                    requestParams.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                    h2_2 adRequest = new h2_2(requestParams);
                    uj.a(adLoader.b);
                    // Load on the background executor when the flags allow it, else load directly
                    if ((Boolean) el.c.h() && (Boolean) r_2.d.c.a(uj.x9)) {
                        u10.b.execute(new l9.r_2(adLoader, adRequest, 0));
                    } else {
                        try {
                            adLoader.c.B3(adLoader.a.a(adLoader.b, adRequest));
                        } catch (RemoteException e) {
                            b20.e("Failed to load ad.", e);
                        }
                    }

                } else {
                    mLayoutFb.setVisibility(View.GONE);
                }
                if (preloadflags < 1) {
                    return;
                }
                if (nativeAd != null) {
                    return;
                }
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
                    n_2 clientFactory = p.f.b;
                    jt adapterCreator = new jt();
                    Objects.requireNonNull(clientFactory);
                    g0 loaderBuilder = (g0) new j_2(clientFactory, activity, admob2native, adapterCreator).d(activity, false);
                    z9.a_2.c_2 loadedListener = new z9.a_2.c_2() {
                        @Override
                        public void a(z9.a_2 nativeAd) {
                            mLayoutFb.setVisibility(View.VISIBLE);
                            populateFullAdView(nativeAd, adView);
                        }
                    };
                    try {
                        loaderBuilder.Q3(new fw(loadedListener));
                    } catch (RemoteException e) {
                        b20.h("Failed to add google native ad listener", e);
                    }
                    l9.b_2 adListener = new l9.b_2() {
                        @Override
                        public void e(l9.j_2 adError) {
                            mLayoutFb.setVisibility(View.GONE);
                        }
                    };
                    try {
                        loaderBuilder.f3(new j3_2(adListener));
                    } catch (RemoteException e) {
                        b20.h("Failed to set AdListener.", e);
                    }
                    l9.d_2 adLoader;
                    try {
                        adLoader = new l9.d_2(activity, loaderBuilder.c(), p3_2.a);
                    } catch (RemoteException e) {
                        b20.e("Failed to build AdLoader.", e);
                        v2_2 fallbackBuilder = new v2_2();
                        adLoader = new l9.d_2(activity, new u2_2(fallbackBuilder), p3_2.a);
                    }
                    g2 requestParams = new g2();
                    requestParams.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                    h2_2 adRequest = new h2_2(requestParams);
                    uj.a(adLoader.b);
                    // Load on the background executor when the flags allow it, else load directly
                    if ((Boolean) el.c.h() && (Boolean) r_2.d.c.a(uj.x9)) {
                        u10.b.execute(new l9.r_2(adLoader, adRequest, 0));
                    } else {
                        try {
                            adLoader.c.B3(adLoader.a.a(adLoader.b, adRequest));
                        } catch (RemoteException e) {
                            b20.e("Failed to load ad.", e);
                        }
                    }

                } else {
                    mLayoutFb.setVisibility(View.GONE);
                }
                if (preloadflags < 1) {
                    return;
                }
                if (nativeAd != null) {
                    return;
                }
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
                n_2 clientFactory = p.f.b;
                jt adapterCreator = new jt();
                Objects.requireNonNull(clientFactory);
                g0 loaderBuilder = (g0) new j_2(clientFactory, activity, admob2native, adapterCreator).d(activity, false);
                z9.a_2.c_2 loadedListener = new z9.a_2.c_2() {
                    @Override
                    public void a(z9.a_2 unifiedNativeAd) {
                        nativeAd = null;
                        nativeAd = unifiedNativeAd;
                        showCount = 0;
                    }
                };
                try {
                    loaderBuilder.Q3(new fw(loadedListener));
                } catch (RemoteException e) {
                    b20.h("Failed to add google native ad listener", e);
                }
                l9.b_2 adListener = new l9.b_2() {
                    @Override
                    public void e(l9.j_2 adError) {
                    }
                };
                try {
                    loaderBuilder.f3(new j3_2(adListener));
                } catch (RemoteException e) {
                    b20.h("Failed to set AdListener.", e);
                }
                l9.d_2 adLoader;
                try {
                    adLoader = new l9.d_2(activity, loaderBuilder.c(), p3_2.a);
                } catch (RemoteException e) {
                    b20.e("Failed to build AdLoader.", e);
                    v2_2 fallbackBuilder = new v2_2();
                    adLoader = new l9.d_2(activity, new u2_2(fallbackBuilder), p3_2.a);
                }
                g2 requestParams = new g2();
                requestParams.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                h2_2 adRequest = new h2_2(requestParams);
                uj.a(adLoader.b);
                // Load on the background executor when the flags allow it, else load directly
                if ((Boolean) el.c.h() && (Boolean) r_2.d.c.a(uj.x9)) {
                    u10.b.execute(new l9.r_2(adLoader, adRequest, 0));
                } else {
                    try {
                        adLoader.c.B3(adLoader.a.a(adLoader.b, adRequest));
                    } catch (RemoteException e) {
                        b20.e("Failed to load ad.", e);
                    }
                }

            }
        } catch (Exception ignored) {
        }
    }

    public static void populateSmallAdView(z9.a_2 nativeAd, NativeAdView adView) {
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        if ((TextView) adView.getHeadlineView() != null) {
            ((TextView) adView.getHeadlineView()).setText(nativeAd.c());
        }
        if (nativeAd.a() == null) {
            if (adView.getBodyView() != null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            }
        } else {
            if (adView.getBodyView() != null) {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.a());
            }
        }
        if (nativeAd.b() == null) {
            if (adView.getCallToActionView() != null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            }
        } else {
            if (adView.getCallToActionView() != null) {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.b());
            }
        }
        if (nativeAd.d() == null) {
            if (adView.getIconView() != null) {
                adView.getIconView().setVisibility(View.GONE);
            }
        } else {
            if ((ImageView) adView.getIconView() != null) {
                ((ImageView) adView.getIconView()).setImageDrawable(((cw) nativeAd.d()).b);
                adView.getIconView().setVisibility(View.VISIBLE);
            }

        }
        adView.setNativeAd(nativeAd);
    }

    public static void populateFullAdView(z9.a_2 nativeAd, NativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));


        if ((TextView) adView.getHeadlineView() != null) {
            ((TextView) adView.getHeadlineView()).setText(nativeAd.c());
        }
        if (adView.getMediaView() != null && nativeAd.e() != null) {
            adView.getMediaView().setMediaContent(nativeAd.e());
        }
        if (nativeAd.a() == null) {
            if (adView.getBodyView() != null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            }
        } else {
            if (adView.getBodyView() != null) {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.a());
            }
        }
        if (nativeAd.b() == null) {
            if (adView.getCallToActionView() != null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            }
        } else {
            if (adView.getCallToActionView() != null) {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.b());
            }
        }
        if (nativeAd.d() == null) {
            if (adView.getIconView() != null) {
                adView.getIconView().setVisibility(View.GONE);
            }
        } else {
            if ((ImageView) adView.getIconView() != null) {
                ((ImageView) adView.getIconView()).setImageDrawable(((cw) nativeAd.d()).b);
                adView.getIconView().setVisibility(View.VISIBLE);
            }

        }
        adView.setNativeAd(nativeAd);
    }
}
