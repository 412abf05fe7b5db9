/*
 * Names the JSON keys of a Yahoo weather query response, which nests as query → count and results
 * → channel → location, units and item, the item holding condition, pubDate and a forecast array;
 * the data classes and YahooWeatherService look keys up only through these constants, so a renamed
 * response field changes here once.
 */
package com.valteno.utils.weather.yahoo;

public class YahooWeatherField {
    public static final String RESULT = "results";
    public static final String QUERY = "query";
    public static final String COUNT = "count";
    public static final String CHANNEL = "channel";
    public static final String ASTRONOMY = "astronomy";
    public static final String ATMOSPHERE = "atmosphere";
    public static final String ITEM = "item";
    public static final String UNIT = "units";
    public static final String TEMPERATURE = "temperature";
    public static final String DISTANCE = "distance";
    public static final String SPEED = "speed";
    public static final String PRESSURE = "pressure";
    public static final String CONDITION = "condition";
    public static final String SUNRISE = "sunrise";
    public static final String SUNSET = "sunset";
    public static final String WIND = "wind";
    public static final String TEXT = "text";
    public static final String CODE = "code";
    public static final String DATE = "date";
    public static final String DIRECTION = "direction";
    public static final String CHILL = "chill";
    public static final String TEMP = "temp";
    public static final String LOW = "low";
    public static final String HIGH = "high";
    public static final String DAY_OF_WEEK = "day";
    public static final String FORECAST = "forecast";
    public static final String PUBDATE = "pubDate";
    public static final String TEMP_SIGN_F = "F";
    public static final String TEMP_SIGN_C = "C";
    /**
     * Degree sign; joined with TEMP_SIGN_C it gives "°C".
     */
    public static final String TEMP_SIGN_PREFIX = "°";
    public static final String LOCATION = "location";
    public static final String CITY = "city";
    public static final String REGION = "region";
    public static final String COUNTRY = "country";
    
    /**
     * Forecast allocates and fills exactly this many DayItem slots, reading array indices 0 to 4;
     * missing entries leave default DayItems.
     */
    public static final int NUMBER_DAY_ITEM = 5;
    
}
