package com.garbevio.huy.baseads.asyntask;

/**
 * Work for UtilWork.doBackGround: onDoBackGround runs off the UI thread, then onCompleted on it.
 */
public interface IDoBackGround {
    void onDoBackGround(boolean isCancelled);

    void onCompleted();
}
