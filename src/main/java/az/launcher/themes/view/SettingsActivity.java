/*
 * Inflates the settings layout, makes the toolbar the action bar with an up arrow, and fills the
 * pager; choosing the home item closes the activity.
 */
package az.launcher.themes.view;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import az.launcher.themes.R;
import az.launcher.themes.view.theme.Pager;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Settings screen: a toolbar whose up arrow closes it, over a pager whose only tab lists the
 * installed icon packs.
 */
public class SettingsActivity extends AppCompatActivity {

    @BindView(R.id.settings_appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.settings_toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Binding has to come before the next lines, which use toolbar.
        ButterKnife.bind(this);

        toolbar.setTitle(R.string.settings_title);
        // The toolbar must become the support action bar first, or getSupportActionBar would
        // return null on the next line.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ViewPager viewPager = findViewById(R.id.settings_pager);
        viewPager.setAdapter(new Pager(getSupportFragmentManager(), 1));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id the up arrow reports; after finish the call still falls
        // through to super, whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
