/*
 * Holds the response's unit labels for temperature, distance, speed and pressure as strings.
 */
package com.valteno.utils.weather.yahoo.data;

import com.valteno.utils.weather.yahoo.YahooWeatherField;

import org.json.JSONObject;

public class Unit implements JSONConverter {
    public String mTempUnit;
    public String mDistanceUnit;
    public String mSpeedUnit;
    public String mPressureUnit;

    public Unit(JSONObject jObject) {
        convert(jObject);
    }

    /**
     * A null jObject, when the channel lacks units, throws NullPointerException on the first read;
     * a missing key leaves that field as an empty string.
     */
    @Override
    public void convert(JSONObject jObject) {
        /*
            "units": {
                "distance": "mi",
                "pressure": "in",
                "speed": "mph",
                "temperature": "F"
            }
            */
        mTempUnit = jObject.optString(YahooWeatherField.TEMPERATURE);
        mDistanceUnit = jObject.optString(YahooWeatherField.DISTANCE);
        mSpeedUnit = jObject.optString(YahooWeatherField.SPEED);
        mPressureUnit = jObject.optString(YahooWeatherField.PRESSURE);
    }
}
