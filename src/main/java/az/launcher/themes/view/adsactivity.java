/*
 * Shows a native ad behind a "Please Wait" progress dialog, under a toolbar whose back arrow
 * leaves the screen. The dialog is created in onCreate and dismissed when the ad loads, when it
 * fails to load, and again in onDestroy. A failed load also shows a toast and closes the activity.
 * Entry and exit each play a sliding transition.
 */
package az.launcher.themes.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.Toast;

import az.launcher.themes.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

public class adsactivity extends AppCompatActivity {
    ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adsactivity);

        Toolbar toolbar = findViewById(R.id.settings_toolbar);
        // Replaces the default entry animation with a slide from the left; onBackPressed plays the
        // matching slide to the right.
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        // Stays up until the ad loads or fails; both callbacks below dismiss it, and so does
        // onDestroy.
        dialog = ProgressDialog.show(this, "", "Please Wait...");
        dialog.show();
        toolbar.setTitle("Try new app");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_white_24px));
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        NativeExpressAdView ads_adview = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        ads_adview.loadAd(adRequest);
        ads_adview.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.i("Ads", "onAdLoaded");
                Toast.makeText(adsactivity.this, "Lucky! Here is your gift.", Toast.LENGTH_LONG).show();
                dialog.dismiss();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.i("Ads", "onAdFailedToLoad");
                dialog.dismiss();
                Toast.makeText(adsactivity.this, "Sorry! no gift now! please try another.", Toast.LENGTH_LONG).show();
                // Closes the activity after a failed load, so onDestroy dismisses the already
                // dismissed dialog once more.
                finish();
            }

            @Override
            public void onAdOpened() {
                Log.i("Ads", "onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                Log.i("Ads", "onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                Log.i("Ads", "onAdClosed");
            }
        });


    }

    @Override
    protected void onDestroy() {
        // Runs even when neither ad callback has fired, for example when the user backs out during
        // loading, so the dialog does not outlive its window.
        dialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first; the call right after it sets the exit slide for that
        // finish.
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

}
