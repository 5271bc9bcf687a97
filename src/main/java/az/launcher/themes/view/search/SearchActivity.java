/*
 * Search screen with a horizontal row of recent apps and a web search box. onCreate binds the ad
 * frame, finds the list and input views, feeds Constants.ListRecent to a RecentAdapter, and sets
 * up the search actions. It then asks one native ad helper for an ad in the frame and falls back
 * to a second helper if the first reports a failure. Tapping a recent item launches that app by
 * package and class name. The keyboard Done action and the Go text both run the same search, which
 * opens a URL in whatever app handles ACTION_VIEW.
 */
package az.launcher.themes.view.search;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import az.launcher.themes.R;
import az.launcher.themes.adapter.RecentAdapter;
import az.launcher.themes.helper.Constants;
import az.launcher.themes.widget.RecyclerTouchListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garbevio.huy.baseads.NativeAdmobHelper;
import com.garbevio.huy.baseads.NativeFanHelper;
import com.garbevio.huy.baseads.OnAdsLoaderListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SearchActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    RecentAdapter recentAdapter;
    EditText search;
    TextView tvGo;
    @BindView(R.id.frame)
    FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        recyclerView = findViewById(R.id.recycler_view);
        search = findViewById(R.id.SearchView);
        tvGo = findViewById(R.id.tvGo);

        // The adapter and the click listener index the same Constants.ListRecent list, so position
        // N in the row launches entry N of that list.
        recentAdapter = new RecentAdapter(Constants.ListRecent, this.getApplicationContext(), Color.BLACK, View.INVISIBLE);

        LinearLayoutManager linear = new LinearLayoutManager(SearchActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linear);
        recyclerView.setAdapter(recentAdapter);

        setOnClick();

        NativeFanHelper.loadNative(this, frameLayout, new OnAdsLoaderListener() {
            @Override
            public void onLoadAdFailed(int error) {
                // Runs only when the first helper calls back with an error, and it loads into the
                // same frame. A failure here is ignored.
                NativeAdmobHelper.loadRandom(SearchActivity.this, frameLayout, true, new OnAdsLoaderListener() {
                    @Override
                    public void onLoadAdFailed(int error) {

                    }
                });
            }
        });

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this.getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent startApp = new Intent();
                // Builds an explicit intent from the stored package and class names, so the target
                // activity must exist and be exported, or startActivity throws.
                startApp.setComponent(new ComponentName(Constants.ListRecent.get(position).packageName, Constants.ListRecent.get(position).className));
                startActivity(startApp);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    private void setOnClick() {
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the Done action runs a search and returns true to consume the event. Any
                // other action returns false and keeps its default handling.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    String query = search.getText().toString();
                    try {
                        // URLEncoder escapes the query in form style, so "cheap flights" becomes
                        // "cheap+flights" and characters such as & or # cannot break the URL.
                        Uri uri = Uri.parse("http://www.google.com/#q=" + URLEncoder.encode(query, "UTF-8"));

                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                return false;
            }
        });

        tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String query = search.getText().toString();
                try {
                    Uri uri = Uri.parse("http://www.google.com/#q=" + URLEncoder.encode(query, "UTF-8"));

                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
