/*
 * Parses an item's forecast array into a fixed-size DayItem array. The constructor allocates the
 * array before convert runs, and convert fills every slot, so once construction succeeds no slot
 * is null even when the response lists fewer days.
 */
package com.valteno.utils.weather.yahoo.data;

import com.valteno.utils.weather.yahoo.YahooWeatherField;

import org.json.JSONArray;
import org.json.JSONObject;

public class Forecast implements JSONConverter {
    public DayItem[] mDayForecast = null;

    public Forecast(JSONObject jObject) {
        // Must come before convert, which writes into the array without creating it.
        mDayForecast = new DayItem[YahooWeatherField.NUMBER_DAY_ITEM];
        convert(jObject);
    }

    @Override
    public void convert(JSONObject jObject) {
        // Parse day forecast item
        JSONArray jArray = jObject.optJSONArray(YahooWeatherField.FORECAST);
        // A missing forecast key leaves jArray null and throws NullPointerException on the first
        // pass; entries past index 4 are ignored.
        for (int i = 0; i < YahooWeatherField.NUMBER_DAY_ITEM; i++) {
            // Returns null past the array's end, e.g. index 3 of a three-day array, and DayItem
            // then keeps its defaults.
            JSONObject obj = jArray.optJSONObject(i);
            mDayForecast[i] = new DayItem(obj);
        }
    }
    
    public static class DayItem implements JSONConverter {
        /**
         * -1 and empty strings mark a day with no entry; a present entry missing a key gets 0 or
         * "" from the opt calls instead.
         */
        public int mCode = -1;
        public int mTempHigh = -1;
        public int mTempLow = -1;
        public String mDate = "";
        public String mDayOfWeek = "";
        public String mDescript = "";

        public DayItem(JSONObject jObject) {
            convert(jObject);
        }

        @Override
        public void convert(JSONObject jObject) {
            /*
            "forecast": [{
                "code": "32",
                "date": "13 Nov 2015",
                "day": "Fri",
                "high": "90",
                "low": "74",
                "text": "Sunny"
            }, {
                "code": "44",
                "date": "14 Nov 2015",
                "day": "Sat",
                "high": "90",
                "low": "74",
                "text": "Partly Cloudy"
            }, {...}]
             */
            if (jObject != null) {
                mCode = jObject.optInt(YahooWeatherField.CODE);
                mTempHigh = jObject.optInt(YahooWeatherField.HIGH);
                mTempLow = jObject.optInt(YahooWeatherField.LOW);
                mDate = jObject.optString(YahooWeatherField.DATE);
                mDayOfWeek = jObject.optString(YahooWeatherField.DAY_OF_WEEK);
                mDescript = jObject.optString(YahooWeatherField.TEXT);
            }
        }
    }
    
}
