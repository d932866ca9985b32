// Stands in for the mediation SDK's HTTP client: builds a request and sends it on the given executor.
package com.fyber.fairbid.http.connection;

import com.fyber.fairbid.http.requests.JsonPostBodyProvider;
import com.fyber.fairbid.internal.Logger;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;

public final class HttpClient {

    private HttpClient() {
    }

    public static Builder createHttpConnectionBuilder(String url) {
        return new Builder(url);
    }

    public static final class Builder {
        private final String url;
        private JsonPostBodyProvider body;

        Builder(String url) {
            this.url = url;
        }

        public Builder withPostBodyProvider(JsonPostBodyProvider body) {
            this.body = body;
            return this;
        }

        public Connection build() {
            return new Connection(url, body);
        }
    }

    public static final class Connection {
        private final String url;
        private final JsonPostBodyProvider body;

        Connection(String url, JsonPostBodyProvider body) {
            this.url = url;
            this.body = body;
        }

        public void trigger(Executor executor) {
            executor.execute(() -> {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    if (body != null) {
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/json");
                        try (OutputStream out = connection.getOutputStream()) {
                            out.write(body.body.toString().getBytes(StandardCharsets.UTF_8));
                        }
                    }
                    Logger.debug("HttpClient - " + url + " answered " + connection.getResponseCode());
                    connection.disconnect();
                } catch (Exception e) {
                    Logger.error("HttpClient - " + url + " failed: " + e);
                }
            });
        }
    }
}
