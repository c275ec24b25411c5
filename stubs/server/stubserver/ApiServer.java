// Stand-in for the app's API server (UrlService paths under /wefootballapp/...), with the SMS
// gateway and image-code service it used. Runs on 127.0.0.1 only; JDK HttpServer plus gson.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The API server stand-in. Every answer is the app's BaseEntity envelope {"code", "msg", "data"}
 * (code "0000" on success), computed from the in-memory {@link Store}. A call whose path holds
 * "appCheckLogin" needs the "token" header of a login this server issued.
 * <p>
 * Routes are registered per job by full path (see {@link AccountApi#register}); a later job adds
 * its own class with a register method and one line in the constructor.
 * <p>
 * Endpoints for tests (not part of the app's API):
 * GET /stub/sms?phone=P[&type=T] the last SMS code sent to P (text/plain, 404 if none);
 * GET /stub/captcha the text of the last image code issued (text/plain, 404 if none).
 * GET /files/... serves stored files (uploaded photos, banner images).
 */
public final class ApiServer {
    private static final String SETTINGS_FILE = "src/main/res/values/settings.xml";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * A call handler: returns the answer's data (a JsonElement, a String, null, or {@link Raw}
     * for a non-JSON body) or throws {@link ApiFailure}.
     */
    public interface Handler {
        Object handle(ApiCall call);
    }

    /**
     * A non-JSON answer body, e.g. an image.
     */
    public static final class Raw {
        final String contentType;
        final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Store store;
    private final SmsGateway sms;
    private final StaticData data;
    private final String baseUrl;

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        data = StaticData.load();
        store = new Store();
        sms = new SmsGateway();
        for (StaticData.Banner banner : data.banners()) {
            store.putFile(banner.imgPath, "image/png", Images.solid(720, 1280, banner.color));
        }
        AccountApi.register(this);
        MatchApi.register(this);
        MatchRunApi.register(this);
        ChatApi.register(this);
        BandApi.register(this);
        PeopleApi.register(this);
        MarketApi.register(this);
        TeamApi.register(this);
        CircleApi.register(this);
        TeamEventsApi.register(this);
        HomeApi.register(this);
        http.createContext("/", this::serve);
        executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-api-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
    }

    /**
     * Starts a server with an empty store on 127.0.0.1:port (0 picks a free port).
     */
    public static ApiServer start(int port) {
        try {
            ApiServer server = new ApiServer(port);
            server.http.start();
            log("listening on " + server.baseUrl);
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException("stub API server cannot listen on 127.0.0.1:" + port, e);
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        log("stopped " + baseUrl);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /**
     * "http://127.0.0.1:PORT", the prefix of every URL this server hands out.
     */
    public String baseUrl() {
        return baseUrl;
    }

    public Store store() {
        return store;
    }

    SmsGateway sms() {
        return sms;
    }

    StaticData data() {
        return data;
    }

    /**
     * The last SMS code sent to the phone (any type), or null.
     */
    public String smsCode(String phone) {
        synchronized (store) {
            return sms.lastCode(phone, null);
        }
    }

    /**
     * The text of the last image code issued, or null.
     */
    public String captchaText() {
        synchronized (store) {
            return sms.lastCaptcha();
        }
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /**
     * Turns a stored path ("/files/...") into a full URL; full URLs and null pass unchanged.
     */
    String url(String path) {
        if (path == null || path.isEmpty() || !path.startsWith("/")) {
            return path;
        }
        return baseUrl + path;
    }

    private void serve(HttpExchange exchange) {
        try {
            String path = exchange.getRequestURI().getRawPath();
            if (path.startsWith("/stub/")) {
                serveStub(exchange, path);
            } else if (path.startsWith("/files/")) {
                serveFile(exchange, path);
            } else {
                serveApi(exchange, path);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            try {
                send(exchange, 500, "application/json;charset=UTF-8",
                        envelope(Codes.SERVER_ERROR, Codes.SERVER_ERROR_MSG, null));
            } catch (IOException ignored) {
                // the client is gone
            }
        } finally {
            exchange.close();
        }
    }

    private void serveApi(HttpExchange exchange, String path) throws IOException {
        Handler handler = routes.get(path);
        if (handler == null) {
            log(exchange.getRequestMethod() + " " + path + " -> not implemented");
            send(exchange, 404, "application/json;charset=UTF-8",
                    envelope(Codes.NOT_FOUND, Codes.NOT_FOUND_MSG + ": " + path, null));
            return;
        }
        Map<String, String> params = ApiCall.parseForm(exchange.getRequestURI().getRawQuery());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (contentType == null || contentType.startsWith("application/x-www-form-urlencoded")) {
            params.putAll(ApiCall.parseForm(new String(body, StandardCharsets.UTF_8)));
        }
        String token = exchange.getRequestHeaders().getFirst("token");
        String plat = exchange.getRequestHeaders().getFirst("plat");
        String client = exchange.getRemoteAddress().getAddress().getHostAddress();
        Object result;
        String code;
        String msg;
        synchronized (store) {
            ApiCall call = new ApiCall(path, params, token, store.userByToken(token), client,
                    contentType, body);
            try {
                if (path.contains("/appCheckLogin/")) {
                    call.user();
                }
                result = handler.handle(call);
                code = Codes.SUCCESS;
                msg = Codes.SUCCESS_MSG;
            } catch (ApiFailure f) {
                result = null;
                code = f.code;
                msg = f.getMessage();
            }
            log(exchange.getRequestMethod() + " " + path + " plat=" + plat
                    + (call.userOrNull() == null ? "" : " user=" + call.userOrNull().id)
                    + " " + ApiCall.describe(params) + " -> " + code + (Codes.SUCCESS.equals(code) ? "" : " " + msg));
        }
        if (result instanceof Raw) {
            Raw raw = (Raw) result;
            send(exchange, 200, raw.contentType, raw.bytes);
        } else {
            send(exchange, 200, "application/json;charset=UTF-8", envelope(code, msg, result));
        }
    }

    private void serveStub(HttpExchange exchange, String path) throws IOException {
        Map<String, String> query = ApiCall.parseForm(exchange.getRequestURI().getRawQuery());
        String answer;
        synchronized (store) {
            if (path.equals("/stub/sms")) {
                answer = sms.lastCode(query.get("phone"), query.get("type"));
            } else if (path.equals("/stub/captcha")) {
                answer = sms.lastCaptcha();
            } else {
                send(exchange, 404, "text/plain;charset=UTF-8", "unknown stub endpoint".getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        if (answer == null) {
            send(exchange, 404, "text/plain;charset=UTF-8", "none".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "text/plain;charset=UTF-8", answer.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveFile(HttpExchange exchange, String path) throws IOException {
        Store.StoredFile file;
        synchronized (store) {
            file = store.file(URI.create(path).getPath());
        }
        if (file == null) {
            send(exchange, 404, "text/plain;charset=UTF-8", "no such file".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, file.contentType, file.bytes);
        }
    }

    private static byte[] envelope(String code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data instanceof JsonElement) {
            o.add("data", (JsonElement) data);
        } else if (data != null) {
            o.add("data", GSON.toJsonTree(data));
        }
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    /**
     * The port of the app's api_base_url setting, read from settings.xml under the working
     * directory.
     */
    public static int settingsPort() throws IOException {
        String xml = new String(Files.readAllBytes(Paths.get(SETTINGS_FILE)), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("<string name=\"api_base_url\"[^>]*>([^<]*)</string>").matcher(xml);
        if (!m.find()) {
            throw new IOException("no api_base_url in " + SETTINGS_FILE);
        }
        URI uri = URI.create(m.group(1).trim());
        if (uri.getPort() != -1) {
            return uri.getPort();
        }
        return "https".equals(uri.getScheme()) ? 443 : 80;
    }

    /**
     * Runs the server on the port of the app's setting, with the chat server stand-in, until the
     * process is stopped.
     */
    public static void main(String[] args) throws Exception {
        ApiServer server = start(settingsPort());
        XmppServer xmpp = XmppServer.start(server.store(), XmppServer.PORT);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            xmpp.stop();
            server.stop();
        }));
        Thread.currentThread().join();
    }
}
