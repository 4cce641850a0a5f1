// Stand-in for the game's HTTP download helper (host class missing from the first commit).
package app.render;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

public class HttpClient {
    public static HttpRequest makeRequest(String url, Proxy proxy) {
        return new HttpRequest(url, proxy);
    }

    public static HttpResponse executeRequest(HttpRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection(request.proxy == null ? Proxy.NO_PROXY : request.proxy);
        try {
            int status = connection.getResponseCode();
            InputStream in = status / 100 == 2 ? connection.getInputStream() : connection.getErrorStream();
            return new HttpResponse(status, in == null ? new byte[0] : IOUtils.toByteArray(in));
        } finally {
            connection.disconnect();
        }
    }

    public static byte[] get(String url, Proxy proxy) throws IOException {
        HttpResponse response = executeRequest(makeRequest(url, proxy));
        if (response.getStatus() / 100 != 2) {
            throw new IOException("HTTP response " + response.getStatus() + " for " + url);
        }
        return response.getBody();
    }
}
