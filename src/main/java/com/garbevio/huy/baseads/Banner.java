package com.garbevio.huy.baseads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Stand-in for the ad layer: a banner slot over the stubbed ad service. It never fills, so the banner hides itself.
 */
public class Banner extends FrameLayout {

    public Banner(Context context) {
        super(context);
    }

    public void showAd(int type, int order, String admobId, String fanId) {
        AdView adView = new AdView(getContext());
        adView.setAdUnitId(admobId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                setVisibility(View.GONE);
            }
        });
        addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
