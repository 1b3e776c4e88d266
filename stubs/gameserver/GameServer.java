/*
 * Stand-in for the quiz's game server: get_scores.php, post_score.php, register.php and login.php
 * under /tebaklagukpop/, kept in memory. Start it with
 *   java -cp target/classes gameserver.GameServer [port]      (default port 8642)
 * or in-process with GameServer.start(port); port 0 takes a free one.
 */
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameServer {
    private static final String OK = "{\"status\":\"berhasil\"}";

    private final HttpServer server;
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, Integer> scores = new HashMap<>();

    private GameServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/tebaklagukpop/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String script = exchange.getRequestURI().getPath().substring("/tebaklagukpop/".length());
                String answer = answer(script, form(exchange));
                byte[] body = answer == null ? new byte[0] : answer.getBytes("UTF-8");
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    public static GameServer start(int port) throws IOException {
        return new GameServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized String answer(String script, Map<String, String> form) {
        String username = form.containsKey("username") ? form.get("username") : "";
        String password = form.containsKey("password") ? form.get("password") : "";
        switch (script) {
            case "get_scores.php":
                return board();
            case "register.php":
                if (username.isEmpty() || password.isEmpty()) {
                    return status("kosong");
                }
                if (passwords.containsKey(username)) {
                    return status("username sudah dipakai");
                }
                passwords.put(username, password);
                return OK;
            case "login.php":
                return password.equals(passwords.get(username)) ? OK : status("gagal");
            case "post_score.php":
                if (!password.equals(passwords.get(username))) {
                    return status("gagal");
                }
                int score;
                try {
                    score = Integer.parseInt(form.get("score"));
                } catch (NumberFormatException e) {
                    return status("skor salah");
                }
                Integer old = scores.get(username);
                scores.put(username, old == null ? score : Math.max(old, score));
                return OK;
            default:
                return null;
        }
    }

    /** Every posted score, high to low, as a JSON array of {"username","score"}. */
    private String board() {
        List<Map.Entry<String, Integer>> rows = new ArrayList<>(scores.entrySet());
        Collections.sort(rows, new Comparator<Map.Entry<String, Integer>>() {
            @Override
            public int compare(Map.Entry<String, Integer> a, Map.Entry<String, Integer> b) {
                return b.getValue().compareTo(a.getValue());
            }
        });
        StringBuilder json = new StringBuilder("[");
        for (Map.Entry<String, Integer> row : rows) {
            if (json.length() > 1) {
                json.append(',');
            }
            json.append("{\"username\":").append(quote(row.getKey()))
                    .append(",\"score\":\"").append(row.getValue()).append("\"}");
        }
        return json.append(']').toString();
    }

    private static String status(String status) {
        return "{\"status\":" + quote(status) + "}";
    }

    private static String quote(String s) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.append('"').toString();
    }

    /** The url-encoded form of a POST body. */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : bytes.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    public static void main(String[] args) throws IOException {
        GameServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8642);
        System.out.println("Game server on http://127.0.0.1:" + server.port() + "/tebaklagukpop/");
    }
}
