/*
 * Serves the app's HTTP calls from files on disk. Every handler first records the call through
 * keep, which drains the request body so it can be stored with the method and path. It then
 * replies through answer, which sets the content type, sends the status with the exact byte length
 * and writes the body. Pack lists, details and zips come from StorePacks, which rereads the data
 * folder on each request, so files changed there show up on the next call without a restart. The
 * server binds to port 0, so the system picks a free port, and url() reads back the port it got.
 * received is a copy-on-write list, so callers can read it while the server thread adds to it.
 */
package serverstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's servers, run on this machine (loopback, a free port). It takes the calls
 * the app makes, keeps each one it received, and answers from its data folder (stubs/serverstub/data
 * unless another is given): feedback, config, and the store's lists, details, images and pack zips
 * (see StorePacks): sticker packs, fonts, poster categories and posters; the colour packs come with
 * the config, their photos from store/colors. Point the app at it with the system property
 * camera.server set to {@link #url()}.
 */
public class AppServer {
    private final HttpServer server;
    private final List<String> received = new CopyOnWriteArrayList<>();
    private final File data;
    private final StorePacks packs;

    private AppServer(File data) throws IOException {
        this.data = data;
        packs = new StorePacks(data);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/feedback", this::feedback);
        server.createContext("/api/config", this::config);
        server.createContext("/api/protocol/", this::protocol);
        server.createContext("/api/store", this::storeHome);
        server.createContext("/api/stickerlist", exchange -> list(exchange, "stickers"));
        server.createContext("/api/sticker/", exchange -> onePack(exchange, "/api/sticker/"));
        server.createContext("/api/fontlist", exchange -> list(exchange, "fonts"));
        server.createContext("/api/font/", exchange -> onePack(exchange, "/api/font/"));
        server.createContext("/api/posterlist", this::posterList);
        server.createContext("/api/poster/", this::posters);
        server.createContext("/resource/", this::resource);
    }

    public static AppServer start() throws IOException {
        return start(new File("stubs/serverstub/data"));
    }

    public static AppServer start(File data) throws IOException {
        AppServer appServer = new AppServer(data);
        appServer.server.start();
        return appServer;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Each call received, as "METHOD path body".
     */
    public List<String> received() {
        return received;
    }

    public void stop() {
        server.stop(0);
    }

    private void feedback(HttpExchange exchange) throws IOException {
        keep(exchange);
        answer(exchange, 200, "{\"code\":0}");
    }

    private void config(HttpExchange exchange) throws IOException {
        keep(exchange);
        answer(exchange, 200, new String(Files.readAllBytes(new File(data, "config.json").toPath()), "UTF-8"));
    }

    /**
     * The terms and privacy pages: /api/protocol/NAME answers data/NAME.html.
     */
    private void protocol(HttpExchange exchange) throws IOException {
        keep(exchange);
        File page = new File(data, new File(exchange.getRequestURI().getPath()).getName() + ".html");
        if (!page.isFile()) {
            answer(exchange, 404, "not found".getBytes("UTF-8"), "text/plain; charset=utf-8");
            return;
        }
        answer(exchange, 200, Files.readAllBytes(page.toPath()), "text/html; charset=utf-8");
    }

    /**
     * The store home: the sticker packs whose pack.json says "banner": true, and every sticker
     * pack as recommended.
     */
    private void storeHome(HttpExchange exchange) throws IOException {
        keep(exchange);
        JsonArray banners = new JsonArray();
        for (File pack : packs.packs("stickers")) {
            JsonElement banner = StorePacks.fields(pack).get("banner");
            if (banner != null && banner.getAsBoolean()) {
                banners.add(packs.item(pack));
            }
        }
        JsonObject home = new JsonObject();
        home.add("banners", banners);
        home.add("recommended", packs.items(packs.packs("stickers")));
        answer(exchange, 200, home.toString());
    }

    /**
     * Every pack of one kind: /api/stickerlist, /api/fontlist.
     */
    private void list(HttpExchange exchange, String kind) throws IOException {
        keep(exchange);
        answer(exchange, 200, packs.items(packs.packs(kind)).toString());
    }

    /**
     * /api/sticker/ID, /api/font/ID: one pack.
     */
    private void onePack(HttpExchange exchange, String prefix) throws IOException {
        keep(exchange);
        File pack = packs.pack(exchange.getRequestURI().getPath().substring(prefix.length()));
        if (pack == null) {
            answer(exchange, 404, "{}");
        } else {
            answer(exchange, 200, packs.item(pack).toString());
        }
    }

    /**
     * The poster categories (store/postercategories): each one's "category" names its posters.
     */
    private void posterList(HttpExchange exchange) throws IOException {
        keep(exchange);
        answer(exchange, 200, packs.items(packs.packs("postercategories")).toString());
    }

    /**
     * /api/poster/CATEGORY: the posters of that category; /api/poster/Np: the posters for N photos
     * (their "posterType").
     */
    private void posters(HttpExchange exchange) throws IOException {
        keep(exchange);
        String asked = exchange.getRequestURI().getPath().substring("/api/poster/".length());
        List<File> posters = asked.matches("[0-9]+p")
                ? packs.packs("posters", "posterType", asked.substring(0, asked.length() - 1))
                : packs.packs("posters", "category", asked);
        answer(exchange, 200, packs.items(posters).toString());
    }

    /**
     * /resource/ID/FILE: a pack's image, or its zip as ID.zip.
     */
    private void resource(HttpExchange exchange) throws IOException {
        keep(exchange);
        String[] parts = exchange.getRequestURI().getPath().split("/");
        File pack = parts.length == 4 ? packs.pack(parts[2]) : null;
        if (pack != null && parts[3].equals(parts[2] + ".zip")) {
            answer(exchange, 200, packs.zip(pack), "application/zip");
        } else if (pack != null && new File(pack, parts[3]).isFile()) {
            answer(exchange, 200, Files.readAllBytes(new File(pack, parts[3]).toPath()), "image/png");
        } else {
            answer(exchange, 404, "{}");
        }
    }

    private void keep(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + body.toString("UTF-8"));
    }

    private static void answer(HttpExchange exchange, int status, String text) throws IOException {
        answer(exchange, status, text.getBytes("UTF-8"), "application/json; charset=utf-8");
    }

    private static void answer(HttpExchange exchange, int status, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
