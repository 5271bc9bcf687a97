/*
 * Gives the app's activities common behaviour: once started, each one registers itself as a
 * listener on the application's shared Popup, and it unregisters when stopped. It also provides
 * navigation helpers that play a slide animation, Admob banner insertion into a layout by id, and
 * small dp and toast utilities. The cached application reference set in onCreate must be in place
 * before onStart and onStop run, because both read the popup through it.
 */
package com.garbevio.huy.baseads.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.garbevio.huy.baseads.PopupListener;
import com.garbevio.huy.baseads.R;

public abstract class BaseActivityCompat extends AppCompatActivity implements PopupListener {
    
    /**
     * Request code used when changeActivity is asked for a result, so a subclass can match it in
     * onActivityResult. It is static and shared by every activity.
     */
    public static int REQUESTCODE = 123;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so the retry runnable runs there.
     */
    public Handler handler = new Handler();
    public BaseApplication baseApplication;
    /**
     * Holds the most recent banner; each addAdmobBaner call replaces it with a new AdView.
     */
    private AdView adViewAdmob;
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the manifest's application class is BaseApplication or a subclass; any
        // other class throws ClassCastException here.
        baseApplication = (BaseApplication) getApplication();
    }
    
    public BaseApplication getApp() {
        return (BaseApplication) getApplication();
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        // Posted rather than run inline, so the first registration attempt happens after the
        // current message finishes.
        handler.post(runnableAddPopupListener);
    }
    
    // Retries every second until the popup is available, then registers this activity as listener
    private Runnable runnableAddPopupListener = new Runnable() {
        @Override
        public void run() {
            if (baseApplication.getPopup() != null)
                baseApplication.getPopup().addPopupListtener(BaseActivityCompat.this);
            else
                handler.postDelayed(this, 1000);
        }
    };
    
    
    @Override
    protected void onStop() {
        super.onStop();
        // Unregisters in onStop, which pairs with the registration made in onStart, and drops a
        // registration still waiting to run. Nothing is removed while the popup is still null.
        handler.removeCallbacks(runnableAddPopupListener);
        if (baseApplication.getPopup() != null)
            baseApplication.getPopup().removePopupListener(BaseActivityCompat.this);
    }
    
    /**
     * Returns false without showing anything while the popup is null; otherwise it returns
     * whatever the popup reports.
     */
    public boolean showPopup(Object objData, boolean isEvent) {
        if (baseApplication.getPopup() != null) {
            return baseApplication.getPopup().showPopup(objData, isEvent);
        }
        return false;
    }
    
    /**
     * Each changeActivity overload starts the target and then applies the same left slide
     * transition.
     */
    public void changeActivity(Class activity) {
        
        Intent intent = new Intent(BaseActivityCompat.this, activity);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }
    
    public void changeActivity(Class activity, Uri uri) {
        
        Intent intent = new Intent(BaseActivityCompat.this, activity);
        intent.setData(uri);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }
    
    /**
     * With isResult true, the result comes back to onActivityResult with REQUESTCODE, which is 123
     * unless it was changed.
     */
    public void changeActivity(boolean isResult, Class activity) {
        Intent intent = new Intent(BaseActivityCompat.this, activity);
        if (isResult) {
            startActivityForResult(intent, REQUESTCODE);
        } else
            startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }
    
    /**
     * Works on any Activity. finish runs only after startActivity returns, so a start that throws
     * is swallowed and leaves the caller open.
     */
    public static void nextActivity(Activity act, boolean isfinish, Class<?> nextClass) {
        try {
            Intent intent = new Intent(act, nextClass);
            act.startActivity(intent);
            if (isfinish) {
                act.finish();
            }
        } catch (Exception e) {
            
        }
    }
    
    
    /**
     * Restarts with the same intent, so the new instance gets the same extras and data. The zero
     * transitions and the NO_ANIMATION flag hide the swap.
     */
    protected void reloadActivity() {
        overridePendingTransition(0, 0);
        Intent intent = getIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        
        overridePendingTransition(0, 0);
        startActivity(intent);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes this activity instead of navigating to a parent. The item
        // still goes to super, and its return value is passed on.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    public void onClose(Object objData) {
        // The default only logs the data; subclasses override it to react when the popup closes.
        Log.d("BaseActivityCompat", "onClosePopup: " + objData);
    }
    
    /**
     * Expects a FrameLayout under viewGroupId. If none is found, the ad is still requested but is
     * never attached to a view.
     */
    public void addAdmobBaner(int viewGroupId, String id, AdSize adSize, AdListener adListener) {
        FrameLayout adContainer = findViewById(viewGroupId);
        adViewAdmob = new AdView(this);
        adViewAdmob.setAdSize(adSize);
        adViewAdmob.setAdUnitId(id);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adViewAdmob.loadAd(adRequest);
        adViewAdmob.setAdListener(adListener);
        
        
        if (adContainer != null) {
            adContainer.addView(adViewAdmob);
        }
    }
    
    /**
     * Expects a LinearLayout container. If the load fails, the container is hidden so it leaves no
     * empty space.
     */
    public void addAdmobBaner(int viewGroupId, String id, AdSize adSize) {
        final LinearLayout admob = findViewById(viewGroupId);
        adViewAdmob = new AdView(this);
        adViewAdmob.setAdSize(adSize);
        adViewAdmob.setAdUnitId(id);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adViewAdmob.loadAd(adRequest);
        adViewAdmob.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.e("", "onAdClosed");
            }
            
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // The container is hidden on the UI thread, because views may only be changed
                // there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (admob != null) {
                            admob.setVisibility(View.GONE);
                        }
                        Log.e("", "onAdFailedToLoad");
                    }
                });
            }
            
            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Log.e("", "onAdLeftApplication");
            }
            
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("", "onAdLoaded");
            }
            
            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.e("", "onAdOpened");
            }
        });
        
        
        if (admob != null) {
            admob.addView(adViewAdmob);
        }
    }
    
    
    /**
     * Rounds up after scaling by the screen density. For example, 3 dp at density 1.5 gives 4.5,
     * which becomes 5 px, and 10 dp at density 2.0 gives 20 px.
     */
    public int dp(float value) {
        return (int) Math.ceil(1 * value * getResources().getDisplayMetrics().density);
    }
    
    public void showToast(String msg) {
        Toast.makeText(BaseActivityCompat.this, msg, Toast.LENGTH_SHORT).show();
    }
    
    
}
