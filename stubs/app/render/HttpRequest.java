// Stand-in for the game's HTTP request (host class missing from the first commit).
package app.render;

import java.net.Proxy;

public class HttpRequest {
    final String url;
    final Proxy proxy;

    public HttpRequest(String url, Proxy proxy) {
        this.url = url;
        this.proxy = proxy;
    }
}
