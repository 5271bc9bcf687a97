package com.garbevio.huy.baseads;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

/**
 * Stand-in for the ad layer: loads a native AdMob ad into a frame over the stubbed ad service. It never fills: the frame
 * stays empty and the listener gets onLoadAdFailed.
 */
public class NativeAdmobHelper {

    public static void loadRandom(Context context, final FrameLayout frameLayout, boolean random, final OnAdsLoaderListener listener) {
        final NativeExpressAdView adView = new NativeExpressAdView(context);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                frameLayout.addView(adView);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (listener != null) {
                    listener.onLoadAdFailed(errorCode);
                }
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }
}
