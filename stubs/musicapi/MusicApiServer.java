package musicapi;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the music web API that ApiClient calls, on 127.0.0.1. It answers the three paths of
 * ApiInterface from a JSON data file ({"categories": [...], "songs": [...]}, "{base}" standing for
 * this server's address), read at each request from the system property musicapi.data or else the
 * shipped one, and serves the placeholder images in the images folder beside that file. A data file
 * that is no JSON object gets status 500; one that can't be read drops the connection.
 */
public class MusicApiServer {
    public static final String DATA = "stubs/musicapi/data.json";
    private static final String API = "/mp3_uploader_prirenex/mp3/";

    /** The tokens pushed to it, as JSON bodies. */
    public final List<String> tokens = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public MusicApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 500, new byte[0]);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String text = new String(Files.readAllBytes(dataFile()), UTF_8);
        JsonObject data = new JsonParser().parse(text.replace("{base}", url())).getAsJsonObject();
        JsonObject body = new JsonObject();
        if (path.equals(API + "categories")) {
            if (data.has("categories")) {
                body.add("categories", data.get("categories"));
            }
        } else if (path.startsWith(API + "songs/")) {
            JsonArray songs = new JsonArray();
            for (JsonElement song : data.has("songs") ? data.getAsJsonArray("songs") : songs) {
                if (path.equals(API + "songs/" + song.getAsJsonObject().get("category_id").getAsString())) {
                    songs.add(song);
                }
            }
            if (songs.size() > 0) {
                body.add("songs", songs);
            }
        } else if (path.equals(API + "pushToken")) {
            tokens.add(new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), UTF_8)).toString());
        } else if (path.startsWith("/images/") && Files.isRegularFile(image(path))) {
            send(exchange, 200, Files.readAllBytes(image(path)));
            return;
        } else {
            send(exchange, 404, new byte[0]);
            return;
        }
        send(exchange, 200, body.toString().getBytes(UTF_8));
    }

    private static Path dataFile() {
        return Paths.get(System.getProperty("musicapi.data", DATA)).toAbsolutePath();
    }

    private static Path image(String path) {
        return dataFile().resolveSibling("images").resolve(Paths.get(path).getFileName().toString());
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
