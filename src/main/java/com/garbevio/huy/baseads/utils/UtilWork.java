package com.garbevio.huy.baseads.utils;

import android.os.Handler;
import android.os.Looper;

import com.garbevio.huy.baseads.asyntask.IDoBackGround;

/**
 * Runs work on a background thread and reports back on the UI thread.
 */
public class UtilWork {

    /**
     * Starts a thread that runs onDoBackGround(false), then posts onCompleted to the main looper.
     * Returns the started thread.
     */
    public static Thread doBackGround(final IDoBackGround iDoBackGround) {
        final Handler handler = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                iDoBackGround.onDoBackGround(false);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iDoBackGround.onCompleted();
                    }
                });
            }
        });
        thread.start();
        return thread;
    }
}
