/*
 * A Retrofit service interface that fetches current weather as an RxJava Observable, taking the
 * full request URL from the caller.
 */
package az.launcher.themes.view.home;

import az.launcher.themes.vo.Weather;

import retrofit2.http.GET;
import retrofit2.http.Url;

import rx.Observable;

public interface WeatherApi {

    @GET
    Observable<Weather> getCurrentWeather(@Url String url);

}
