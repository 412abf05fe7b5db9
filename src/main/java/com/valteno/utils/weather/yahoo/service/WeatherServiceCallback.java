/*
 * Gets either the parsed WeatherData or the exception that ended a fetch.
 */
package com.valteno.utils.weather.yahoo.service;

import com.valteno.utils.weather.yahoo.data.WeatherData;

public interface WeatherServiceCallback {
    void serviceSuccess(WeatherData weatherData);
    void serviceFailure(Exception exception);
}
