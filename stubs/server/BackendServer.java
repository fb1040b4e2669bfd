// Stand-in for the app's backend: a small in-memory HTTP server for tests and local runs.
// Run on its own with: java stubs/server/BackendServer.java 8765
package com.dravozo.ucboost.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loopback-only backend with the endpoints the app calls: /register, /login, /points and
 * /withdraw. Each takes a POST with a flat JSON object and answers a JSON object with "success"
 * and "message". State lives in memory only.
 */
public class BackendServer {
    private final HttpServer server;
    private final Map<Long, Map<String, Object>> accounts = new LinkedHashMap<>();
    private final List<Map<String, Object>> withdrawals = new ArrayList<>();
    private long nextUserId = 1;

    private BackendServer(HttpServer server) {
        this.server = server;
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port) and returns it. */
    public static BackendServer start(int port) {
        try {
            InetAddress loopback = InetAddress.getLoopbackAddress();
            return new BackendServer(HttpServer.create(new InetSocketAddress(loopback, port), 0));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** The port actually bound. */
    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Recorded withdrawal requests, oldest first, each with userID, rewardType and points. */
    public synchronized List<Map<String, Object>> withdrawals() {
        return List.copyOf(withdrawals);
    }

    /** The stored account for an email (case-insensitive), or null. */
    public synchronized Map<String, Object> account(String email) {
        Map<String, Object> a = findByEmail(email);
        return a == null ? null : Collections.unmodifiableMap(new LinkedHashMap<>(a));
    }

    public static void main(String[] args) {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("BackendServer listening on http://127.0.0.1:" + backend.getPort());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        Map<String, Object> reply;
        if (!List.of("/register", "/login", "/points", "/withdraw").contains(path)) {
            status = 404;
            reply = reply(false, "Unknown endpoint " + path);
        } else if (!exchange.getRequestMethod().equals("POST")) {
            status = 405;
            reply = reply(false, "Use POST");
        } else {
            try {
                byte[] body = exchange.getRequestBody().readAllBytes();
                reply = answer(path, new Json(new String(body, StandardCharsets.UTF_8)).readObject());
            } catch (IllegalArgumentException e) {
                reply = reply(false, e.getMessage());
            }
        }
        byte[] out = Json.write(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized Map<String, Object> answer(String path, Map<String, Object> req) {
        if (path.equals("/register")) {
            String name = text(req, "name"), email = text(req, "email");
            String phone = text(req, "phone"), password = text(req, "password");
            if (findByEmail(email) != null) {
                return reply(false, "An account with this email already exists");
            }
            long userId = nextUserId++;
            // deviceID is optional: a device may report none, and JSON libraries often drop nulls.
            Object deviceId = req.get("deviceID") instanceof String ? req.get("deviceID") : null;
            accounts.put(userId, map("userID", userId, "name", name, "email", email,
                    "phone", phone, "password", password, "deviceID", deviceId,
                    "wonValueUC", 0L, "wonValueBC", 0L));
            return reply(true, "Registration successful", "userID", userId, "name", name,
                    "email", email, "phone", phone);
        } else if (path.equals("/login")) {
            Map<String, Object> a = findByEmail(text(req, "email"));
            if (a == null || !a.get("password").equals(text(req, "password"))) {
                return reply(false, "Wrong email or password");
            }
            return reply(true, "Login successful", "userID", a.get("userID"), "name", a.get("name"),
                    "email", a.get("email"), "phone", a.get("phone"));
        } else if (path.equals("/points")) {
            Map<String, Object> a = accounts.get(number(req, "userID"));
            long uc = number(req, "wonValueUC"), bc = number(req, "wonValueBC");
            if (a == null) {
                return reply(false, "Unknown account");
            }
            a.put("wonValueUC", uc);
            a.put("wonValueBC", bc);
            return reply(true, "Points updated");
        }
        // "/withdraw"
        long userId = number(req, "userID"), points = number(req, "points");
        String type = text(req, "rewardType");
        if (!accounts.containsKey(userId)) {
            return reply(false, "Unknown account");
        } else if (!type.equals("UC") && !type.equals("BC")) {
            return reply(false, "Reward type must be UC or BC");
        } else if (points <= 0) {
            return reply(false, "Points must be more than 0");
        }
        withdrawals.add(Collections.unmodifiableMap(
                map("userID", userId, "rewardType", type, "points", points)));
        return reply(true, "Withdrawal request of " + points + " " + type + " received");
    }

    private Map<String, Object> findByEmail(String email) {
        return accounts.values().stream()
                .filter(a -> ((String) a.get("email")).equalsIgnoreCase(email))
                .findFirst().orElse(null);
    }

    /** A reply with success, message and any further key, value pairs. */
    private static Map<String, Object> reply(boolean success, String message, Object... more) {
        Map<String, Object> r = map("success", success, "message", message);
        r.putAll(map(more));
        return r;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    private static String text(Map<String, Object> req, String key) {
        Object v = req.get(key);
        if (!(v instanceof String) || ((String) v).trim().isEmpty()) {
            throw new IllegalArgumentException("Missing field: " + key);
        }
        return (String) v;
    }

    private static long number(Map<String, Object> req, String key) {
        if (!(req.get(key) instanceof Long)) {
            throw new IllegalArgumentException("Missing or non-integer field: " + key);
        }
        return (Long) req.get(key);
    }

    /** Reads and writes flat JSON objects: string, integer, boolean and null values only. */
    private static class Json {
        private final String s;
        private int pos;

        Json(String s) {
            this.s = s;
        }

        Map<String, Object> readObject() {
            Map<String, Object> map = new LinkedHashMap<>();
            expect('{');
            while (peek() != '}') {
                if (!map.isEmpty()) {
                    expect(',');
                }
                expect('"');
                String key = readString();
                expect(':');
                map.put(key, readValue());
            }
            pos++;
            if (peek() != 0) {
                throw fail("Unexpected text after the object");
            }
            return map;
        }

        private Object readValue() {
            if (peek() == '"') {
                pos++;
                return readString();
            }
            for (String word : new String[] {"true", "false", "null"}) {
                if (s.startsWith(word, pos)) {
                    pos += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word.equals("true"));
                }
            }
            int start = pos;
            pos += s.startsWith("-", pos) ? 1 : 0;
            while (pos < s.length() && Character.isDigit(s.charAt(pos))) {
                pos++;
            }
            try {
                return Long.parseLong(s.substring(start, pos));
            } catch (NumberFormatException e) {
                pos = start;
                throw fail("Expected a string, integer, true, false or null");
            }
        }

        private String readString() {
            StringBuilder b = new StringBuilder();
            while (pos < s.length()) {
                char c = s.charAt(pos++);
                if (c == '"') {
                    return b.toString();
                } else if (c < 0x20) {
                    throw fail("Control character in string");
                } else if (c != '\\') {
                    b.append(c);
                } else if (pos < s.length() && "\"\\/bfnrt".indexOf(s.charAt(pos)) >= 0) {
                    b.append("\"\\/\b\f\n\r\t".charAt("\"\\/bfnrt".indexOf(s.charAt(pos++))));
                } else if (s.regionMatches(pos, "u", 0, 1) && s.length() >= pos + 5
                        && s.substring(pos + 1, pos + 5).matches("[0-9a-fA-F]{4}")) {
                    b.append((char) Integer.parseInt(s.substring(pos + 1, pos + 5), 16));
                    pos += 5;
                } else {
                    throw fail("Bad escape in string");
                }
            }
            throw fail("Unterminated string");
        }

        /** Skips whitespace and returns the next character without using it, or 0 at the end. */
        private char peek() {
            while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) {
                pos++;
            }
            return pos < s.length() ? s.charAt(pos) : 0;
        }

        private void expect(char c) {
            if (peek() != c) {
                throw fail("Expected " + c);
            }
            pos++;
        }

        private IllegalArgumentException fail(String what) {
            return new IllegalArgumentException("Malformed JSON: " + what + " at position " + pos);
        }

        static String write(Map<String, Object> map) {
            StringBuilder b = new StringBuilder("{");
            for (Map.Entry<String, Object> e : map.entrySet()) {
                b.append(b.length() > 1 ? "," : "").append(quote(e.getKey())).append(':');
                Object v = e.getValue(); // a string, number, boolean or null
                b.append(v instanceof String ? quote((String) v) : v);
            }
            return b.append('}').toString();
        }

        private static String quote(String v) {
            StringBuilder b = new StringBuilder("\"");
            for (char c : v.toCharArray()) {
                if (c == '"' || c == '\\') {
                    b.append('\\');
                }
                b.append(c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
            }
            return b.append('"').toString();
        }
    }
}
