/*
 * Runs a one-shot animation screen and then closes itself. onCreate builds the toolbar and app
 * bar, binds views, then addControl looks up the animated layout before addEvent reads the screen
 * height into dai and queues the first slide. Each animation's end listener starts the next one: a
 * slide up by a third of the screen height, then a sideways shake, then a slide up past the top.
 * The last step shows the scroll view and app bar and finishes the activity. A native ad request
 * is made once the views are set up.
 */
package az.launcher.themes.view.home;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import az.launcher.themes.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.glomadrian.grav.GravView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import rx.subjects.PublishSubject;

public class ShortCutActivity extends AppCompatActivity {
    ImageView imgHinhBay;
    LinearLayout lnBay;
    GravView chayGia;
    @BindView(R.id.sr)
    ScrollView sr;
    @BindView(R.id.settings_appbar)
    AppBarLayout ap;
    @BindView(R.id.settings_toolbar)
    protected Toolbar toolbar;

    /**
     * Created here but not read by any method of this class.
     */
    private PublishSubject<Boolean> mPublishSubject = PublishSubject.create();
    private long mSizeCache = 0L;
    float dai = 0;

    // Stores the screen height used as the animation distance; the diagonal size is computed but not used.
    private void khichThuocScreen() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        int height = displaymetrics.heightPixels;
        // The height in pixels becomes the distance for every later animation; if this ran after
        // addEvent built its animation, dai would still be 0 and the layout would not move
        // vertically.
        dai = height;
        double x = Math.pow((double) width / displaymetrics.xdpi, 2);
        double y = Math.pow((double) height / displaymetrics.ydpi, 2);

        double screenInches = Math.sqrt(x + y);

        Math.round(screenInches * 10);
    }

    private void chayMatLuon() {
        // Picks up where the shake left off, at a third of the height, and moves to minus the full
        // height. On a 1920-pixel-high screen that is -640 to -1920 over 800 ms.
        TranslateAnimation anim = new TranslateAnimation(0, 0, -(dai / 3), -(dai));
        anim.setDuration(800);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Runs only after the exit slide, so finishing here closes the screen once the
                // layout has moved off the top.
                lnBay.setVisibility(View.GONE);
                sr.setVisibility(View.VISIBLE);
                lnBay.setVisibility(View.INVISIBLE);
                ap.setVisibility(View.VISIBLE);
                ShortCutActivity.this.finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        lnBay.startAnimation(anim);
    }

    private void lacHinh() {
        // Holds the vertical offset at -dai/3, where the first slide stopped, so that only the
        // horizontal position changes, between 0 and 50 pixels.
        TranslateAnimation anim = new TranslateAnimation(0, 50, -(dai / 3), -(dai / 3));
        // Fifteen repeats mean sixteen passes of 50 ms, about 800 ms of shaking, and REVERSE makes
        // each pass swing back toward the start.
        anim.setRepeatCount(15);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setDuration(50);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Chains to the exit slide once every repeat has played.
                chayMatLuon();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        lnBay.startAnimation(anim);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_cut);
        // ButterKnife.bind below assigns the same view IDs again, so the toolbar and app bar set
        // up here are the views that bind keeps.
        toolbar = findViewById(R.id.settings_toolbar);
        toolbar.setTitle("Boost completed");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_white_24px));
        toolbar.setNavigationOnClickListener(v -> ShortCutActivity.this.onBackPressed());

        ap = findViewById(R.id.settings_appbar);
        // The app bar stays hidden until the exit animation ends and shows it.
        ap.setVisibility(View.INVISIBLE);
        ButterKnife.bind(this);
        // Must run before addEvent, which starts its animation on lnBay.
        addControl();
        addEvent();
        NativeExpressAdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    private void addEvent() {
        khichThuocScreen();

        // First stage: moves from the layout's own position up by a third of the screen height
        // over 2000 ms. For example, 1920 pixels gives -640.
        TranslateAnimation anim = new TranslateAnimation(0, 0, 0, -(dai / 3));
        anim.setDuration(2000);

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                lacHinh();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // setAnimation only attaches the animation rather than calling startAnimation, so it
        // begins once the view is drawn.
        lnBay.setAnimation(anim);


    }

    private void addControl() {
        imgHinhBay = findViewById(R.id.imgHinhBay);
        lnBay = findViewById(R.id.lnBay);
        chayGia = findViewById(R.id.chayGia);
    }

}
