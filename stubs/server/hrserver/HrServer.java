package hrserver;

import com.elrotra.model.AppConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

import utils.StringUtils;

/**
 * The HR server replacement: answers every call of HRInnovaRestApis, the Address.xml directory,
 * the JSON settings and the image/media/payslip files, from the seed (stubs/seed.json) and the
 * state the calls build up in memory. Bodies are read with the app's own utils.StringUtils.
 *
 * Alone: {@code java -cp <test class path> hrserver.HrServer [port [seed.json]]} (port 8085 by
 * default, bound to 127.0.0.1). In tests: {@code HrServer.start(0)} ... {@code stop()}.
 */
public final class HrServer {

    private static final byte[] PLACEHOLDER_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Store store;
    private final Map<String, Api.Endpoint> routes = new HashMap<>();
    private final String baseUrl;
    private volatile boolean log;

    private HrServer(int port, Path seed) throws IOException {
        store = new Store(seed, Files.createTempDirectory("hrserver-payslips"));
        for (Api.Family family : Arrays.asList(new AccountApi(store), new AttendanceApi(store), new RequestApi(store),
                new TimesheetApi(store), new PayslipApi(store), new ExpenseApi(store)))
            family.register(routes);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Starts on 127.0.0.1 (port 0 = a free one) with the seed of system property hrserver.seed or stubs/seed.json. */
    public static HrServer start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty("hrserver.seed", "stubs/seed.json")));
    }

    public static HrServer start(int port, Path seed) throws IOException {
        return new HrServer(port, seed);
    }

    public static void main(String[] args) throws IOException {
        HrServer server = args.length > 1 ? start(Integer.parseInt(args[0]), Paths.get(args[1]))
                : start(args.length > 0 ? Integer.parseInt(args[0]) : 8085);
        server.log = true;
        System.out.println("HR server replacement on " + server.getBaseUrl());
        System.out.println("  -Daddress.url=" + server.getAddressUrl());
        System.out.println("  -Dsettings.url=" + server.getSettingsUrl());
        System.out.println("  company code " + server.store.seed.company.code + ", users "
                + server.store.employees.values().stream().map(e -> e.userName + "/" + e.password).reduce((a, b) -> a + ", " + b).orElse(""));
    }

    /** http://127.0.0.1:port (no trailing slash). */
    public String getBaseUrl() {
        return baseUrl;
    }

    /** The value for system property address.url. */
    public String getAddressUrl() {
        return baseUrl + "/Address.xml";
    }

    /** The value for system property settings.url: the app appends {@code <companyCode>.json}. */
    public String getSettingsUrl() {
        return baseUrl + "/JsonSetting/";
    }

    /** The company code the app's user types at login. */
    public String getCompanyCode() {
        return store.seed.company.code;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try (Stream<Path> files = Files.walk(store.payslipDir)) {
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
            // the temporary folder is gone already
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            if (path.startsWith("/api/")) api(ex, path.substring(5).replaceAll("/$", ""));
            else if (path.equals("/Address.xml") || path.equals("/Address.xml/")) send(ex, 200, "text/xml; charset=utf-8", addressXml().getBytes(StandardCharsets.UTF_8));
            else if (path.startsWith("/JsonSetting/") && path.endsWith(".json")) settings(ex, path.substring(13, path.length() - 5));
            else if (path.startsWith("/images/")) file(ex, store.documents.get(path.substring(8)), path);
            else if (path.startsWith("/media/payslips/")) payslip(ex, path.substring(16));
            else if (path.startsWith("/media/")) file(ex, null, path);
            else if (path.startsWith("/pages/")) page(ex, path.substring(7));
            else send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String route) throws IOException {
        Api.Endpoint endpoint = routes.get(route);
        if (endpoint == null || !"POST".equals(ex.getRequestMethod())) {
            send(ex, endpoint == null ? 404 : 405, "text/plain", ("No endpoint " + route).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Store.Employee caller = null;
        if (!route.equals("Authentication/UserLogin")) {
            String token = String.valueOf(ex.getRequestHeaders().getFirst("Authorization")).replaceFirst("^Bearer ", "").trim();
            Integer id;
            synchronized (store) {
                id = store.tokens.get(token);
            }
            if (id == null) {
                if (log) System.out.println("POST " + route + " -> 401");
                send(ex, 401, "text/plain", "Unauthorized".getBytes(StandardCharsets.UTF_8));
                return;
            }
            caller = store.employees.get(id);
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        Object payload = null;
        String error = null;
        try {
            JsonObject model = readModel(ex.getRequestBody());
            synchronized (store) {
                payload = endpoint.call(new Api.Call(model, caller));
            }
        } catch (Api.Fail f) {
            error = f.getMessage();
        }
        envelope.put("Status", error == null ? 100 : 101);
        envelope.put("ServerDateTime", LocalDateTime.now().format(Store.DT));
        envelope.put("ResponseJSON", payload);
        List<String> errors = new ArrayList<>();
        if (error != null) errors.add(error);
        envelope.put("ErrorList", errors);
        if (log) System.out.println("POST " + route + " -> " + (error == null ? "100" : "101 " + error));
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    /** {"RequestJSON": encrypt(json)} → the request model; the unencrypted {"RequestJSON":"\"\""} → {}. */
    private static JsonObject readModel(InputStream in) throws IOException {
        try {
            JsonElement outer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            JsonElement field = outer.isJsonObject() ? outer.getAsJsonObject().get("RequestJSON") : null;
            String text = field == null || field.isJsonNull() ? "" : field.getAsString().trim();
            String json = text.isEmpty() || text.startsWith("\"") || text.startsWith("{") ? text : StringUtils.decrypt(text);
            JsonElement model = json.isEmpty() ? null : JsonParser.parseString(json);
            return model != null && model.isJsonObject() ? model.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            throw new Api.Fail("The request could not be read.");
        }
    }

    private String addressXml() {
        Store.Company c = store.seed.company;
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<Server>\n  <Metadata>\n    <AppId value=\"" + xml(c.code) + "\">\n"
                + "      <Address serviceVersion=\"" + xml(c.serviceVersion != null ? c.serviceVersion : serviceVersion()) + "\" apiUrl=\"" + baseUrl + "/api/\""
                + " imageUrl=\"" + baseUrl + "/images/\" notificationImageURL=\"" + baseUrl + "/media\""
                + " authenticationType=\"" + xml(c.authenticationType) + "\"/>\n    </AppId>\n  </Metadata>\n</Server>\n";
    }

    /** The app's AppConfig.SERVICE_VERSION, read at run time so that a changed constant is never stale here. */
    private static String serviceVersion() {
        try {
            return String.valueOf(AppConfig.class.getField("SERVICE_VERSION").get(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String xml(String s) {
        return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private void settings(HttpExchange ex, String code) throws IOException {
        Store.Company c = store.seed.company;
        if (!c.code.equals(code)) {
            send(ex, 404, "text/plain", ("No settings for " + code).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(Api.obj("Modules", c.modules)).getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange ex, byte[] stored, String path) throws IOException {
        String lower = path.toLowerCase();
        if (stored != null) send(ex, 200, lower.endsWith(".pdf") ? "application/pdf" : "application/octet-stream", stored);
        else if (lower.matches(".*\\.(png|jpe?g|gif|webp)$")) send(ex, 200, "image/png", PLACEHOLDER_PNG);
        else send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
    }

    private void payslip(HttpExchange ex, String name) throws IOException {
        Path file = store.payslipDir.resolve(name).normalize();
        if (!name.contains("/") && file.startsWith(store.payslipDir) && Files.isRegularFile(file))
            send(ex, 200, "application/pdf", Files.readAllBytes(file));
        else send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
    }

    /** The local web pages the app opens in WebViewActivity, from stubs/pages. */
    private static void page(HttpExchange ex, String name) throws IOException {
        Path pages = Paths.get("stubs/pages").toAbsolutePath(), file = pages.resolve(name).normalize();
        if (!name.contains("/") && file.startsWith(pages) && Files.isRegularFile(file))
            send(ex, 200, "text/html; charset=utf-8", Files.readAllBytes(file));
        else send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** For tests: the registered "Family/Method" paths. */
    public List<String> routes() {
        List<String> list = new ArrayList<>(routes.keySet());
        Collections.sort(list);
        return list;
    }
}
