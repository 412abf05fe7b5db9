/*
 * Copies the location's city, country and region from a channel object into public fields.
 */
package com.valteno.utils.weather.yahoo.data;

import com.valteno.utils.weather.yahoo.YahooWeatherField;

import org.json.JSONObject;

public class Channel implements JSONConverter {
    
    public String mCity;
    public String mRegion;
    public String mCountry;
    
    public int mCount;

    public Channel(JSONObject jObject) {
        convert(jObject);
    }

    @Override
    public void convert(JSONObject jObject) {
        // A channel with no location object leaves j null, so the next line throws
        // NullPointerException; absent keys below just give empty strings.
        final JSONObject j = jObject.optJSONObject(YahooWeatherField.LOCATION);
        mCity = j.optString(YahooWeatherField.CITY);
        mCountry = j.optString(YahooWeatherField.COUNTRY);
        mRegion = j.optString(YahooWeatherField.REGION);
    }
}
