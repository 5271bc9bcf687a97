package com.garbevio.huy.baseads;

/**
 * Told when an ad helper could not load its ad.
 */
public interface OnAdsLoaderListener {
    void onLoadAdFailed(int error);
}
