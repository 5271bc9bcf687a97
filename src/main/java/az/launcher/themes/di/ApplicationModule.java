package az.launcher.themes.di;

import android.content.Context;
import android.preference.PreferenceManager;

import az.launcher.themes.R;
import az.launcher.themes.view.home.WeatherApi;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.HttpUrl;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class ApplicationModule {

    /**
     * Key of the weather URL setting in the default SharedPreferences; unset, it is
     * R.string.weather_url.
     */
    public static final String PREF_WEATHER_URL = "weather_url";

    private final Context mContext;

    public ApplicationModule(Context context) {
        mContext = context.getApplicationContext();
    }

    public static String getWeatherUrl(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(PREF_WEATHER_URL, context.getString(R.string.weather_url));
    }

    @Provides
    @Singleton
    @ApplicationScope
    Context provideContext() {
        return mContext;
    }

    /**
     * WeatherApi takes the full URL on each call (@Url), so the base URL is only the root of the
     * setting.
     */
    @Provides
    @Singleton
    WeatherApi provideWeatherApi(@ApplicationScope Context context) {
        return new Retrofit.Builder()
                .baseUrl(HttpUrl.parse(getWeatherUrl(context)).resolve("/"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(WeatherApi.class);
    }
}
