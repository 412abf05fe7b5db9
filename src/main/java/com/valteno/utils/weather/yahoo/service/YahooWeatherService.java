/*
 * Fetches weather for a typed place and reports it through a WeatherServiceCallback.
 * refreshWeatherWithLocation builds a YQL query from "city, country", downloads the JSON in an
 * AsyncTask off the main thread, then parses it in onPostExecute on the main thread, ending in
 * serviceFailure for I/O errors, malformed JSON, zero results or unparsable data, and in
 * serviceSuccess otherwise.
 */
package com.valteno.utils.weather.yahoo.service;

import android.net.Uri;
import android.os.AsyncTask;

import com.valteno.utils.weather.yahoo.YahooWeatherField;
import com.valteno.utils.weather.yahoo.data.WeatherData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class YahooWeatherService {
    /**
     * The inner select resolves free text to a place id; %s receives the location inside double
     * quotes, e.g. text="Huế, Vietnam".
     */
    public static final String YAHOO_QUERY = "select * from weather.forecast where woeid in (select woeid from geo.places(1) where text=\"%s\")";
    /**
     * %s takes the whole query, already URI-encoded. The system property valteno.weather.uri, a
     * format of the same shape, points the service elsewhere.
     */
    public static final String YAHOO_URI = "https://query.yahooapis.com/v1/public/yql?q=%s&format=json";
    public WeatherServiceCallback mWeatherCallback;
    
    public String mCurrentLocation;

    public YahooWeatherService(WeatherServiceCallback callback) {
        mWeatherCallback = callback;
    }

    public void refreshWeatherWithLocation(String city, String country, String region) {
        // Computed once and captured by the task; doInBackground reads this value, not its params.
        final String location = city + ", " + country;
        new AsyncTask<String, Void, String>() {
            // Written on the worker thread and read in onPostExecute; AsyncTask makes that write
            // visible to the main thread.
            private Exception mError;

            @Override
            protected String doInBackground(String... params) {
                // The whole query is encoded first, then placed into the template read from the
                // system property on each call; spaces, quotes and "=" come out percent-encoded.
                String endpoint = String.format(System.getProperty("valteno.weather.uri", YAHOO_URI), Uri.encode(String.format(YAHOO_QUERY, location)));
                try {
                    URL url = new URL(endpoint);
                    URLConnection connection = url.openConnection();
                    InputStream inputStream = connection.getInputStream();

                    // Closing the reader also closes the connection's stream; readLine drops line
                    // breaks, which JSON does not need.
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
                        StringBuilder result = new StringBuilder();
                        String line;
                        while ((line = reader.readLine()) != null) {
                            result.append(line);
                        }

                        return result.toString();
                    }

                } catch (MalformedURLException e) {
                    // Kept for onPostExecute; the method then returns null to signal failure.
                    mError = e;
                } catch (IOException e) {
                    mError = e;
                }

                return null;
            }

            @Override
            protected void onPostExecute(String resultStr) {
                // null means the fetch failed; mError holds why.
                if (resultStr == null) {
                    mWeatherCallback.serviceFailure(mError);
                    return;
                }

                try {
                    // Malformed text throws JSONException here, handled by the outer catch.
                    JSONObject jObject = new JSONObject(resultStr).optJSONObject(YahooWeatherField.QUERY);
                    // A response without a "query" object counts as no result
                    final int count = jObject == null ? 0 : jObject.optInt(YahooWeatherField.COUNT);
                    // An unmatched location gives count 0 and fails here before any parsing.
                    if (count < 1) {
                        mWeatherCallback.serviceFailure(new Exception("Không có kết quả từ vị trí nhập!"));
                        return;
                    }
                    
                    JSONObject results = jObject.optJSONObject(YahooWeatherField.RESULT);
                    if (results == null) {
                        mWeatherCallback.serviceFailure(new Exception("Không có kết quả từ vị trí nhập!"));
                        return;
                    }
                    
                    // Any exception while building WeatherData, such as NullPointerException from
                    // a missing nested object, becomes the generic message; one thrown inside
                    // serviceSuccess is caught too, so serviceFailure follows it.
                    try {
                        WeatherData data = new WeatherData(results);
                        mWeatherCallback.serviceSuccess(data);
                    } catch (Exception e) {
                        mWeatherCallback.serviceFailure(new Exception("Không có kết quả từ vị trí nhập!"));
                    }
                } catch (JSONException e) {
                    // Passes the parser's own exception through unchanged.
                    mWeatherCallback.serviceFailure(e);
                }
            }
        }.execute(location);
    }
}
