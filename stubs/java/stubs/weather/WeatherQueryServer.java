// Stand-in for the public weather query service that YahooWeatherService asks (that service no
// longer exists): an HTTP server on 127.0.0.1 that reads the q parameter, takes the place from its
// text="..." and answers from the small data file places.txt beside this class, in the JSON shape
// that WeatherData reads. An unknown place answers count 0 with no results.
//
// Start: java -cp target/classes stubs.weather.WeatherQueryServer PORT
// then run the app with -Dvalteno.weather.uri=http://127.0.0.1:PORT/yql?q=%s&format=json
package stubs.weather;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WeatherQueryServer {
    private static final Pattern PLACE = Pattern.compile("text=\"([^\"]*)\"");

    /** Place text ("Huế, Vietnam") to its channel object, as JSON text. */
    private final Map<String, String> mChannels = new HashMap<String, String>();
    private final HttpServer mServer;

    public WeatherQueryServer(int port) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                WeatherQueryServer.class.getResourceAsStream("places.txt"), StandardCharsets.UTF_8));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                int bar = line.indexOf('|');
                if (!line.startsWith("#") && bar > 0) {
                    mChannels.put(line.substring(0, bar), line.substring(bar + 1));
                }
            }
        } finally {
            reader.close();
        }
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body = answer(exchange.getRequestURI().getRawQuery()).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
    }

    String answer(String rawQuery) throws IOException {
        String q = "";
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.startsWith("q=")) {
                    q = URLDecoder.decode(pair.substring(2), "UTF-8");
                }
            }
        }
        Matcher m = PLACE.matcher(q);
        String channel = m.find() ? mChannels.get(m.group(1)) : null;
        if (channel == null) {
            return "{\"query\":{\"count\":0,\"results\":null}}";
        }
        return "{\"query\":{\"count\":1,\"results\":{\"channel\":" + channel + "}}}";
    }

    public void start() {
        mServer.start();
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    public static void main(String[] args) throws IOException {
        WeatherQueryServer server = new WeatherQueryServer(Integer.parseInt(args[0]));
        server.start();
        System.out.println("weather query stand-in on http://127.0.0.1:" + server.getPort() + "/");
    }
}
