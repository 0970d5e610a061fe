/*
 * Stand-in for the _65 SDK's own server (a game server, not rebuilt): a small HTTP server on
 * loopback, started by the tests and by the start example on the port that the SDK config names.
 */
package com.belvenor.sdk.server;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The login check gives each channel uid that comes with a token a uid of the 65 server;
 * check_pay and create_order take an order that carries an order id, a price and a product,
 * create_order each order id once; the role report is taken as sent. Every request is kept.
 * It reads HTTP itself, from a loopback socket.
 */
public final class SdkServer {

    private static ServerSocket server;
    private static final List<Map<String, String>> received = new ArrayList<>();
    private static final Map<String, String> serverUids = new HashMap<>();
    private static final Set<String> orders = new HashSet<>();

    public static synchronized void start(int port) throws IOException {
        if (server != null) return;
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(SdkServer::serve, "65-server");
        thread.setDaemon(true);
        thread.start();
    }

    /** The last request whose path ends with the suffix, its form values decoded, or null. */
    public static synchronized Map<String, String> last(String pathSuffix) {
        for (int i = received.size() - 1; i >= 0; i--) {
            if (received.get(i).get("path").endsWith(pathSuffix)) return received.get(i);
        }
        return null;
    }

    private static void serve() {
        while (true) {
            try (Socket client = server.accept()) {
                DataInputStream in = new DataInputStream(new BufferedInputStream(client.getInputStream()));
                String path = readLine(in).split(" ")[1];
                int length = 0;
                for (String header; !(header = readLine(in)).isEmpty(); ) {
                    if (header.toLowerCase(Locale.ROOT).startsWith("content-length:")) {
                        length = Integer.parseInt(header.substring(15).trim());
                    }
                }
                byte[] body = new byte[length];
                in.readFully(body);
                JSONObject reply = handle(path, new String(body, StandardCharsets.UTF_8));
                byte[] out = reply == null ? new byte[0] : reply.toString().getBytes(StandardCharsets.UTF_8);
                OutputStream os = client.getOutputStream();
                os.write(("HTTP/1.1 " + (reply == null ? "404 Not Found" : "200 OK")
                        + "\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: " + out.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                os.write(out);
                os.flush();
            } catch (IOException | RuntimeException e) {
                if (server.isClosed()) return;
            }
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c; (c = in.read()) != -1 && c != '\n'; ) {
            if (c != '\r') line.append((char) c);
        }
        return line.toString();
    }

    private static synchronized JSONObject handle(String path, String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        form.put("path", path);
        received.add(form);
        try {
            return answer(path, form);
        } catch (JSONException e) {
            return new JSONObject(Map.of("code", "1", "msg", "bad request: " + e.getMessage()));
        }
    }

    private static JSONObject answer(String path, Map<String, String> form) throws JSONException {
        JSONObject reply = new JSONObject();
        if (path.endsWith("/login.php")) {
            JSONObject login = new JSONObject(form.getOrDefault("data", "{}"));
            String uid = login.optString("userId", login.optString("memId"));
            String token = login.optString("token");
            if (uid.isEmpty() || token.isEmpty()) {
                return reply.put("code", "1").put("msg", "login check: no uid or token");
            }
            String sUid = serverUids.computeIfAbsent(form.get("ctype") + "/" + uid, k -> String.valueOf(650000 + serverUids.size() + 1));
            return reply.put("code", "0").put("s_uid", sUid).put("s_token", UUID.randomUUID().toString()).put("c_uid", uid);
        }
        boolean order = path.endsWith("/check_pay.php") || path.matches(".*/api/[^/]+/1\\.0\\.0/create_order\\.php");
        if (order) {
            for (String key : new String[]{"orderId", "price", "productID"}) {
                String value = form.get(key);
                if (value == null || value.isEmpty() || value.equals("null")) {
                    return reply.put("code", "2").put("msg", "order without " + key);
                }
            }
            if (path.endsWith("/create_order.php") && !orders.add(form.get("orderId"))) {
                return reply.put("code", "3").put("msg", "order " + form.get("orderId") + " exists");
            }
            return reply.put("code", "0");
        }
        if (path.endsWith("/role.php")) {
            return reply.put("code", "0");
        }
        return null;
    }
}
