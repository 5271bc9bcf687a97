package com.garbevio.huy.baseads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the ad layer: loads a native Facebook Audience Network ad into a frame. That network is not part of this
 * build, so it never fills: the frame stays empty and the listener gets onLoadAdFailed, posted to
 * the main thread.
 */
public class NativeFanHelper {

    public static void loadNative(Context context, FrameLayout frameLayout, final OnAdsLoaderListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLoadAdFailed(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
