package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the app's server (its host is not in the code; Rest/ApiInterface names the endpoints)
 * and for the media hosts it lists (songs, images, GIFs, cakes, frames, cards, video templates).
 * Plain JDK HTTP server on 127.0.0.1. Every answer is computed from the data files in
 * stubs/server/data (or -Dstub.data=DIR): lists are filtered by the request's category and their
 * URLs point at this server (/media/FILE). List answers are {"status":"1","data":[...]}.
 */
public class StubServer {

    public static final Set<String> requestedNames = ConcurrentHashMap.newKeySet();

    public static HttpServer start(int port) throws IOException {
        final File dir = dataDir();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange, dir);
            } catch (Exception e) {
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("stub server on http://127.0.0.1:" + port + "/");
    }

    static File dataDir() {
        File dir = new File(System.getProperty("stub.data", "stubs/server/data"));
        if (!dir.isDirectory()) {
            throw new IllegalStateException("no stub server data at " + dir.getAbsolutePath() + " (set -Dstub.data)");
        }
        return dir;
    }

    static void handle(HttpExchange exchange, File dir) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            params.putAll(query(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
        }
        String media = "http://" + host + "/media/";
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "1");
        switch (path) {
            case "/song/song.php":
                answer.add("data", songs(read(dir, "songs.json"), params.get("category"), media));
                break;
            case "/wishes-images/birthday_wishes_images.php":
                answer.add("data", images(read(dir, "images.json"), params.get("category"), media));
                break;
            case "/Birthday_Card/card.php":
                answer.add("data", images(read(dir, "cards.json"), null, media));
                break;
            case "/Photo-on-cake/photo-on-cake.php":
                answer.add("data", images(read(dir, "photocakes.json"), null, media));
                break;
            case "/photoframe/birthday-photoframe.php":
                answer.add("data", images(read(dir, "frames.json"), null, media));
                break;
            case "/name-on-cake/name-on-cake.php":
                answer.add("data", images(read(dir, "cakes.json"), null, media));
                break;
            case "/gif/gif.php":
                answer.add("data", images(read(dir, "gifs.json"), null, media));
                break;
            case "/video-status/video-status.php":
                answer.add("data", videos(read(dir, "videos.json"), params.get("category"), 0, Integer.MAX_VALUE, media));
                break;
            case "/videos":
                answer.add("data", videos(ordered(read(dir, "videos.json"), number(params.get("order_by"), 0)), null, number(params.get("skip"), 0),
                        number(params.get("limit"), Integer.MAX_VALUE), media));
                break;
            case "/latest-release":
                answer.add("data", read(dir, "latest-release.json"));
                break;
            case "/song/createsong.php":
                answer.addProperty("name", params.get("name"));
                answer.addProperty("exists", knownName(dir, params.get("name")));
                break;
            case "/song/insertname.php":
                if (params.get("name") == null || params.get("name").isEmpty()) {
                    answer.addProperty("status", "0");
                } else {
                    requestedNames.add(params.get("name").toUpperCase(Locale.ROOT));
                    answer.addProperty("message", "Name received");
                }
                break;
            case "/token-b/token-api.php":
            case "/app/getapp.php":
                JsonObject app = read(dir, "app.json").getAsJsonObject();
                answer.addProperty("message", app.get("token").getAsString());
                answer.addProperty("versionCode", app.get("versionCode").getAsString());
                answer.addProperty("isForceUpdate", app.get("isForceUpdate").getAsString());
                break;
            default:
                file(exchange, dir, path);
                return;
        }
        send(exchange, 200, "application/json", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    // /media/FILE, and the named songs songs/NAME.mp3 and 1hbcf/NAME.mp3 (one tune for every known name).
    static void file(HttpExchange exchange, File dir, String path) throws IOException {
        File file = null;
        String[] parts = path.split("/");
        if (parts.length == 3 && parts[1].equals("media") && !parts[2].startsWith(".")) {
            file = new File(new File(dir, "media"), parts[2]);
        } else if (parts.length == 3 && (parts[1].equals("songs") || parts[1].equals("1hbcf"))
                && parts[2].endsWith(".mp3") && knownName(dir, parts[2].substring(0, parts[2].length() - 4))) {
            file = new File(new File(dir, "media"), "named.mp3");
        }
        if (file == null || !file.isFile()) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        String name = file.getName();
        String type = name.endsWith(".mp3") ? "audio/mpeg" : name.endsWith(".png") ? "image/png"
                : name.endsWith(".gif") ? "image/gif" : name.endsWith(".mp4") ? "video/mp4" : "application/zip";
        send(exchange, 200, type, Files.readAllBytes(file.toPath()));
    }

    static boolean knownName(File dir, String name) throws IOException {
        for (JsonElement known : read(dir, "names.json").getAsJsonArray()) {
            if (known.getAsString().equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    static JsonArray songs(JsonElement data, String category, String media) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("category").getAsString().equalsIgnoreCase(String.valueOf(category))) {
                JsonObject song = new JsonObject();
                song.addProperty("title", item.get("title").getAsString());
                song.addProperty("url", media + item.get("file").getAsString());
                list.add(song);
            }
        }
        return list;
    }

    // category null: the whole list
    static JsonArray images(JsonElement data, String category, String media) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            if (category == null || item.get("category").getAsString().equalsIgnoreCase(category)) {
                JsonObject image = new JsonObject();
                image.addProperty("imgname", item.get("imgname").getAsString());
                image.addProperty("imgurl", media + item.get("file").getAsString());
                image.addProperty("imgthumb", media + item.get("file").getAsString());
                list.add(image);
            }
        }
        return list;
    }

    // Items in the video maker's EffectClass shape.
    static JsonArray videos(JsonElement data, String category, int skip, int limit, String media) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            if (category != null && !item.get("category").getAsString().equalsIgnoreCase(category)) {
                continue;
            }
            if (skip-- > 0 || list.size() >= limit) {
                continue;
            }
            JsonObject video = new JsonObject();
            video.addProperty("id", item.get("id").getAsString());
            video.addProperty("name", item.get("name").getAsString());
            video.addProperty("video_url", media + item.get("file").getAsString());
            video.addProperty("image_url", media + item.get("image").getAsString());
            video.addProperty("asset_name", item.get("asset").getAsString());
            video.addProperty("asset_url", media + item.get("asset").getAsString());
            video.addProperty("duration", item.get("duration").getAsInt());
            video.addProperty("width", item.get("width").getAsInt());
            video.addProperty("height", item.get("height").getAsInt());
            list.add(video);
        }
        return list;
    }

    // order_by 2: the most viewed first (Popular), 1: the latest first (Newest), else the data's order
    static JsonArray ordered(JsonElement data, int orderBy) {
        List<JsonObject> items = new ArrayList<>();
        data.getAsJsonArray().forEach(e -> items.add(e.getAsJsonObject()));
        if (orderBy == 2) {
            items.sort(Comparator.comparingLong((JsonObject item) -> item.get("views").getAsLong()).reversed());
        } else if (orderBy == 1) {
            items.sort(Comparator.comparing((JsonObject item) -> item.get("date").getAsString()).reversed());
        }
        JsonArray list = new JsonArray();
        items.forEach(list::add);
        return list;
    }

    static JsonElement read(File dir, String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8));
    }

    static int number(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return fallback;
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(code, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
