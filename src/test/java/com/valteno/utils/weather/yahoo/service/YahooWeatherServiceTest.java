package com.valteno.utils.weather.yahoo.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.valteno.utils.weather.yahoo.VietnamLocation;
import com.valteno.utils.weather.yahoo.data.Forecast;
import com.valteno.utils.weather.yahoo.data.WeatherData;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubs.weather.WeatherQueryServer;

@RunWith(RobolectricTestRunner.class)
public class YahooWeatherServiceTest {

    private WeatherQueryServer mServer;
    private HttpServer mBrokenServer;
    private final CountDownLatch mFetched = new CountDownLatch(1);
    private WeatherData mData;
    private Exception mFailure;
    private Thread mFailureThread;

    private final WeatherServiceCallback mCallback = new WeatherServiceCallback() {
        @Override
        public void serviceSuccess(WeatherData weatherData) {
            mData = weatherData;
        }

        @Override
        public void serviceFailure(Exception exception) {
            mFailure = exception;
            mFailureThread = Thread.currentThread();
        }
    };

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take any free port, which getPort then reports for the query URL.
        mServer = new WeatherQueryServer(0);
        mServer.start();
        pointAt(mServer.getPort());
    }

    @After
    public void stopServers() {
        mServer.stop();
        if (mBrokenServer != null) {
            mBrokenServer.stop(0);
        }
        System.clearProperty("valteno.weather.uri");
    }

    private static void pointAt(int port) {
        System.setProperty("valteno.weather.uri", "http://127.0.0.1:" + port + "/v1/public/yql?q=%s&format=json");
    }

    /** Asks as a caller does, then lets onPostExecute run on the main looper. */
    private void refresh(String city) throws Exception {
        new YahooWeatherService(mCallback).refreshWeatherWithLocation(city, "Vietnam", "");
        long end = System.currentTimeMillis() + 10000;
        // Idling the main looper on each pass lets the posted onPostExecute run; without it the
        // callback would not fire and the loop would wait the full 10 s.
        while (mData == null && mFailure == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void knownPlaceGivesWeatherData() throws Exception {
        // The reply is parsed into channel, units, current condition and a five-day forecast;
        // every expected value comes from the local server's answer for this location.
        refresh(VietnamLocation.LOCATION_VI[55]);

        assertNull(mFailure);
        assertNotNull(mData);
        assertEquals("Huế", mData.mChannel.mCity);
        assertEquals("Thua Thien-Hue", mData.mChannel.mRegion);
        assertEquals("Vietnam", mData.mChannel.mCountry);
        assertEquals("F", mData.mUnit.mTempUnit);
        assertEquals("mph", mData.mUnit.mSpeedUnit);
        assertEquals(72, mData.mItem.mCondition.mTemp);
        assertEquals("Light Rain", mData.mItem.mCondition.mText);
        assertTrue(mData.mItem.mPubDate.startsWith("Thu, 17 Dec 2026"));
        Forecast.DayItem[] days = mData.mItem.mForecast.mDayForecast;
        assertEquals(5, days.length);
        assertEquals("Thu", days[0].mDayOfWeek);
        assertEquals(75, days[0].mTempHigh);
        assertEquals("Mon", days[4].mDayOfWeek);
        assertEquals(70, days[4].mTempLow);
    }

    @Test
    public void unknownPlaceFailsWithNoResult() throws Exception {
        refresh("Atlantis");

        assertNull(mData);
        // An unknown place reaches serviceFailure with the service's no-result message and no
        // data.
        assertEquals("Không có kết quả từ vị trí nhập!", mFailure.getMessage());
    }

    @Test
    public void bodyThatIsNotJsonFailsWithJSONException() throws Exception {
        // A second server on a free loopback port answers with an HTML page and status 200, so the
        // failure comes from JSON parsing and not from the connection.
        mBrokenServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mBrokenServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                byte[] body = "<html>gone</html>".getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        mBrokenServer.start();
        pointAt(mBrokenServer.getAddress().getPort());

        refresh("Hà Nội");

        assertNull(mData);
        assertTrue(mFailure instanceof JSONException);
    }

    @Test
    public void unreachableServerFails() throws Exception {
        // Stopping the server frees its port, and a new unstarted server is assigned so
        // stopServers still has one to stop; requests to the old port then fail to connect.
        int port = mServer.getPort();
        mServer.stop();
        mServer = new WeatherQueryServer(0);
        pointAt(port);

        refresh("Hà Nội");

        assertNull(mData);
        // reported once, on the main thread, with the connection's own error
        assertTrue(mFailure instanceof IOException);
        assertSame(Looper.getMainLooper().getThread(), mFailureThread);
    }
}
