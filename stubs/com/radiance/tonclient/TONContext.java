package com.radiance.tonclient;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * Stand-in for the TON SDK's client context (its native library is not served): holds the server
 * address from the config and posts the client's requests to it as JSON. The system property
 * "ton.server" points it at another server.
 */
public final class TONContext {
    final String serverAddress;

    private TONContext(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    public static TONContext create(String configJson) {
        String address = JsonParser.parseString(configJson).getAsJsonObject()
                .getAsJsonObject("network").get("server_address").getAsString();
        return new TONContext(System.getProperty("ton.server", address));
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> post(String path, Map<String, Object> body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(serverAddress.replaceAll("/*$", "/") + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = in == null ? "" : new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            if (code >= 400) {
                throw new TonException(code + " " + text);
            }
            return new Gson().fromJson(text, LinkedHashMap.class);
        } catch (java.io.IOException e) {
            throw new TonException(e.getMessage());
        }
    }

    public static final class TonException extends RuntimeException {
        public TonException(String message) {
            super(message);
        }
    }
}
