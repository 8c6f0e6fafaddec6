// Replacement for the public weather API (http://wthrcdn.etouch.cn/weather_mini), which is out of
// reach here: a JDK HTTP server on this machine that answers ?city= from stubs/server/cities.properties
// and gives the API's 1002 reply for a city that file doesn't hold.
package weather;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

public final class WeatherServer {
    /** Starts the server on a free loopback port and returns its weather address. */
    public static String start() throws IOException {
        Properties cities = new Properties();
        try (Reader in = Files.newBufferedReader(Paths.get("stubs/server/cities.properties"))) {
            cities.load(in);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/weather_mini", exchange -> {
            String query = String.valueOf(exchange.getRequestURI().getQuery());
            String data = query.startsWith("city=") ? cities.getProperty(query.substring(5)) : null;
            byte[] body = (data == null ? "{\"status\":1002,\"desc\":\"invilad-citykey\"}"
                    : "{\"data\":" + data + ",\"status\":1000,\"desc\":\"OK\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/weather_mini";
    }
}
