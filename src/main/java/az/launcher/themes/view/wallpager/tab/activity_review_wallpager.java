/*
 * Shows one wallpaper at full size: reads the "linkImage" string extra from the launching intent
 * and has Glide load it into the image view, tied to this activity's lifecycle.
 */
package az.launcher.themes.view.wallpager.tab;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import az.launcher.themes.R;

import com.bumptech.glide.Glide;

/**
 * Preview of one wallpaper: the image at the "linkImage" extra, loaded with Glide.
 */
public class activity_review_wallpager extends AppCompatActivity {

    ImageView imgReview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_wallpager);
        imgReview = findViewById(R.id.img_review);
        Glide.with(this).load(getIntent().getStringExtra("linkImage")).into(imgReview);
    }
}
