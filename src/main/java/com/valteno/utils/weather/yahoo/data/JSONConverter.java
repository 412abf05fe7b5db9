/*
 * Fills an object's fields from JSON; implementers call it from constructors.
 */
package com.valteno.utils.weather.yahoo.data;

import org.json.JSONObject;

public interface JSONConverter {
    void convert(JSONObject jObject);
}
