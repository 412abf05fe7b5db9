/*
 * Parses an item object into its current condition, publication date string and forecast.
 */
package com.valteno.utils.weather.yahoo.data;

import com.valteno.utils.weather.yahoo.YahooWeatherField;

import org.json.JSONObject;

public class Item implements JSONConverter {
    public Condition mCondition;
    public String mPubDate;
    public Forecast mForecast;

    public Item(JSONObject jObject) {
        convert(jObject);
    }

    @Override
    public void convert(JSONObject jObject) {
        mCondition = new Condition(jObject.optJSONObject(YahooWeatherField.CONDITION));
        mPubDate = jObject.optString(YahooWeatherField.PUBDATE);
        
        // Receives the whole item, not a child, because Forecast looks up the forecast array
        // itself.
        mForecast = new Forecast(jObject);
    }

}
