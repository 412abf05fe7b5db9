/*
 * Receives a chosen city, country and region, the order refreshWeatherWithLocation also takes.
 */
package com.valteno.utils.weather.yahoo;

public interface LocationSelectedCallback {
    public void locationSelected(String city, String country, String region);
}
