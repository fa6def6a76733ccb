package http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/** The headers every request of one client carries; it opens the connections. */
public class HttpSession {
    /**
     * Insertion order is kept; setting a name again replaces its value.
     */
    private final Map<String, String> headers = new LinkedHashMap<>();

    public void setHeader(String name, String value) {
        headers.put(name, value);
    }

    public HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Ten seconds to connect, twenty per read; a timeout surfaces as an IOException.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(20000);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        return connection;
    }
}
