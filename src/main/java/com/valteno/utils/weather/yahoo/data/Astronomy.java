/*
 * Has no fields or methods; WeatherData only declares a field of it.
 */
package com.valteno.utils.weather.yahoo.data;

public class Astronomy {
}
