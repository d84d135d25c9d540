// Stands in for the remote shop server (https://shop.example:9001/customerInterface): an HTTPS server on
// the given port that answers the app's JSON calls (POST .../x/y.do, envelope {"head","body"}), the
// multipart upload .../handProduct/add.action, and serves the images (generated solid-colour PNGs,
// uploaded photos) and the small web pages that its answers name.
//
// System properties: shop.keystore (PKCS12 file with the server key, CN/SAN shop.example; required),
// shop.storepass (default "changeit"), shop.data (seed file, default stubs/server/shop-data.json).
// Run: java -cp <classes>:gson.jar -Djdk.net.hosts.file=target/hosts -Dshop.keystore=... shopserver.ShopServer [port]
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs an HTTPS server for the app's shop calls. start loads the PKCS12 key named by
 * shop.keystore, builds the TLS context, reads the seed Data and binds to the address that
 * shop.example resolves to. Every request under CONTEXT goes to handle, which routes by path: .do
 * bodies are parsed as a {"head","body"} envelope and passed with the head's token to Shop.call
 * (null gives 404); the multipart add.action goes through parseMultipart to Shop.addHand; /img/
 * PNGs are generated, and uploads and pages come from Shop. An exception gives 500, and the
 * exchange is closed on every path.
 */
public class ShopServer {
    public static final String CONTEXT = "/customerInterface";

    private final HttpsServer server;
    private final ExecutorService pool;
    private final Shop shop;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private ShopServer(HttpsServer server, ExecutorService pool, Shop shop) {
        this.server = server;
        this.pool = pool;
        this.shop = shop;
    }

    /** Starts the server on the port (9001 for the app) with the seed data and key named by the system properties. */
    public static ShopServer start(int port) throws Exception {
        String keystore = System.getProperty("shop.keystore");
        if (keystore == null) throw new IllegalStateException("system property shop.keystore (PKCS12 key of shop.example) is not set");
        char[] pass = System.getProperty("shop.storepass", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        Data data;
        try (Reader r = new InputStreamReader(new FileInputStream(System.getProperty("shop.data", "stubs/server/shop-data.json")), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(r, Data.class);
        }
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("shop.example"), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        ExecutorService pool = Executors.newCachedThreadPool();
        server.setExecutor(pool);
        ShopServer shopServer = new ShopServer(server, pool, new Shop(data, "https://shop.example:" + port + CONTEXT));
        server.createContext(CONTEXT, shopServer::handle);
        server.start();
        System.out.println("[shop server] listening on https://shop.example:" + port + CONTEXT);
        return shopServer;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The server's state, for tests. */
    public Shop shop() { return shop; }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 9001);
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(CONTEXT.length());
            byte[] in = readAll(ex.getRequestBody());
            if (path.endsWith(".do")) {
                String text = new String(in, StandardCharsets.UTF_8).trim();
                JsonElement req = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
                String token = "";
                if (req.isJsonObject() && req.getAsJsonObject().has("head") && req.getAsJsonObject().get("head").isJsonObject())
                    token = Shop.string(req.getAsJsonObject().getAsJsonObject("head"), "token");
                JsonElement body = req.isJsonObject() && req.getAsJsonObject().has("body") ? req.getAsJsonObject().get("body") : null;
                Map<String, Object> answer = shop.call(path, token, body);
                if (answer == null) send(ex, 404, "text/plain", "no such path".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/json; charset=UTF-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/handProduct/add.action")) {
                Map<String, String> fields = new LinkedHashMap<>();
                List<byte[]> images = new ArrayList<>();
                parseMultipart(ex.getRequestHeaders().getFirst("Content-Type"), in, fields, images);
                send(ex, 200, "application/json; charset=UTF-8", gson.toJson(shop.addHand(fields, images)).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", png(path));
            } else if (path.startsWith("/upload/") && shop.upload(path.substring(1)) != null) {
                byte[] img = shop.upload(path.substring(1));
                send(ex, 200, img.length > 1 && img[0] == (byte) 0x89 && img[1] == 'P' ? "image/png" : "image/jpeg", img);
            } else if (path.startsWith("/page/") && shop.page(path.substring(6)) != null) {
                Data.Page p = shop.page(path.substring(6));
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + p.title + "</title></head><body><h1>" + p.title
                        + "</h1><p>" + p.text + "</p></body></html>";
                send(ex, 200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A small solid-colour PNG whose colour follows the file name. */
    private static byte[] png(String name) throws IOException {
        int rgb = java.awt.Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.9f);
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 120; y++) for (int x = 0; x < 120; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** multipart/form-data: text parts go to fields (decoded by their charset, UTF-8 by default); parts named "images" with a file go to images. */
    static void parseMultipart(String contentType, byte[] body, Map<String, String> fields, List<byte[]> images) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
        if (!boundary.find()) return;
        byte[] delim = ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            String headers = new String(body, start, headEnd - start, StandardCharsets.ISO_8859_1);
            int dataEnd = next - 2; // CRLF before the next delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher charset = Pattern.compile("charset=([\\w-]+)").matcher(headers);
            if (name.find()) {
                if (headers.contains("filename=")) {
                    if ("images".equals(name.group(1)) && data.length > 0) images.add(data);
                } else {
                    fields.put(name.group(1), new String(data, charset.find() ? Charset.forName(charset.group(1)) : StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
