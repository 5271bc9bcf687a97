package az.launcher.themes.vo;

/**
 * The shown part of a current-weather answer: {"current_weather":{"temperature":..,"weathercode":..}}.
 */
public class Weather {
    public CurrentWeather current_weather;

    public static class CurrentWeather {
        public double temperature;
        public int weathercode;
    }
}
