/*
 * Holds the current conditions parsed from an item's condition object.
 */
package com.valteno.utils.weather.yahoo.data;

import com.valteno.utils.weather.yahoo.YahooWeatherField;

import org.json.JSONObject;

public class Condition implements JSONConverter {
    public int mCode;
    public String mDate;
    public int mTemp;
    public String mText;

    public Condition(JSONObject jObject) {
        convert(jObject);
    }

    /**
     *     "condition":{
                "code":"32",
                "date":"Fri, 13 Nov 2015 9:50 am ICT",
                "temp":"84",
                "text":"Sunny"
            },
     */
    @Override
    public void convert(JSONObject jObject) {
        // optInt coerces the quoted numbers, so "32" becomes 32; a missing or non-numeric value
        // yields 0, and a null jObject throws NullPointerException here.
        mCode = jObject.optInt(YahooWeatherField.CODE);
        mDate = jObject.optString(YahooWeatherField.DATE);
        mTemp = jObject.optInt(YahooWeatherField.TEMP);
        mText = jObject.optString(YahooWeatherField.TEXT);
    }
}
