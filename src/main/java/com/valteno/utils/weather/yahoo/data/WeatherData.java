/*
 * Root of the parsed model: takes the results object and builds location, units and item from its
 * channel child.
 */
package com.valteno.utils.weather.yahoo.data;

import com.valteno.utils.weather.yahoo.YahooWeatherField;

import org.json.JSONObject;

public class WeatherData implements JSONConverter {
    public Astronomy mAstronomy;
    public Channel mChannel;
    public Item mItem;
    public Unit mUnit;

    public WeatherData(JSONObject jObject) {
        convert(jObject);
    }

    @Override
    public void convert(JSONObject jObject) {
        // Without a channel key this is null and Channel's constructor throws
        // NullPointerException.
        final JSONObject channelJSONObject = jObject.optJSONObject(YahooWeatherField.CHANNEL);
        
        mChannel = new Channel(channelJSONObject);
        
        mUnit = new Unit(channelJSONObject.optJSONObject(YahooWeatherField.UNIT));
        
        mItem = new Item(channelJSONObject.optJSONObject(YahooWeatherField.ITEM));
    }
    
}
