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
 * "ton.server" points it at another server; else "wallet.server" puts the local server in front.
 */
public final class TONContext {
    final String serverAddress;

    private TONContext(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    public static TONContext create(String configJson) {
        String address = JsonParser.parseString(configJson).getAsJsonObject()
                .getAsJsonObject("network").get("server_address").getAsString();
        // wallet.server (the local server) takes the request with the meant-for host first in its path
        String local = System.getProperty("wallet.server");
        return new TONContext(System.getProperty("ton.server", local == null ? address : local + address.replaceFirst("^[a-z]+://", "")));
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> post(String path, Map<String, Object> body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(serverAddress.replaceAll("/+$", "") + "/" + path).openConnection();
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
            return (Map<String, Object>) plain(JsonParser.parseString(text));
        } catch (java.io.IOException e) {
            throw new TonException(e.getMessage());
        }
    }

    /** A JSON value as the SDK hands it on: objects as LinkedHashMap, arrays as lists, numbers as Double. */
    private static Object plain(com.google.gson.JsonElement element) {
        if (element.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, com.google.gson.JsonElement> entry : element.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), plain(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            java.util.List<Object> list = new java.util.ArrayList<>();
            for (com.google.gson.JsonElement item : element.getAsJsonArray()) {
                list.add(plain(item));
            }
            return list;
        }
        if (element.isJsonNull()) {
            return null;
        }
        com.google.gson.JsonPrimitive primitive = element.getAsJsonPrimitive();
        return primitive.isNumber() ? (Object) primitive.getAsDouble() : primitive.isBoolean() ? (Object) primitive.getAsBoolean() : primitive.getAsString();
    }

    public static final class TonException extends RuntimeException {
        public TonException(String message) {
            super(message);
        }
    }
}
