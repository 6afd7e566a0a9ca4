// Stand-in for the library's REST server: no server of the real product can be had here, so this small
// working replacement serves what the app's app.network.LibraryApi calls (paths /v2/libraries/{domain}/…),
// the library gateway, the CMS web-content endpoint ({cmsUrl}/wp-json/bw/v3/explore/, with cmsUrl pointing
// back here at /cms), an analytics collect endpoint and placeholder images, over the in-memory library of
// Library (loaded from libraryserver/library.json). It binds 127.0.0.1 only; the session is a cookie.
package libraryserver;

import static libraryserver.Json.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class LibraryServer implements AutoCloseable {
    private static final Pattern API = Pattern.compile("/v2/libraries/([^/]+)(/.*)?");
    private static final SecureRandom RANDOM = new SecureRandom();

    private record Session(long userId, long accountId) {}

    private record Reply(int status, String contentType, byte[] body, Map<String, String> headers) {
        static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8), new LinkedHashMap<>());
        }

        static Reply empty() { return new Reply(204, null, new byte[0], new LinkedHashMap<>()); }
    }

    /** One request: the method, the API sub-path (after the library domain), the query, the JSON body, the session. */
    private static final class Req {
        String method, path, token;
        Map<String, List<String>> query = new LinkedHashMap<>();
        String rawBody;
        Session session;
        Matcher m;

        JsonObject body() { return parseObject(rawBody); }

        String q(String key) { return Library.first(query, key); }

        Session user() {
            if (session == null) throw new Fail(401, "Unauthorized", "Log in first: no valid session cookie.");
            return session;
        }
    }

    private interface Handler { Object handle(Req r); }

    private record Route(String method, Pattern path, Handler handler) {}

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(8);
    private final Library lib = new Library();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final List<JsonElement> analytics = Collections.synchronizedList(new ArrayList<>());
    private final List<Route> routes = new ArrayList<>();

    private LibraryServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
        lib.base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        defineRoutes();
        http.start();
    }

    /** Starts the server on 127.0.0.1 at the given port (0 = any free port). */
    public static LibraryServer start(int port) {
        try {
            return new LibraryServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    private volatile boolean maintenance;

    /** While on, the library's API answers every call with 503, as during the library's maintenance. */
    public void setMaintenance(boolean on) { maintenance = on; }

    private volatile long latency;

    /** Each answer leaves this many milliseconds after its request came, as over a slow network. */
    public void setLatency(long millis) { latency = millis; }

    /** http://127.0.0.1:PORT/ */
    public String baseUrl() { return lib.base; }

    /** How the library's self-checkout reads items: BARCODE, or RFID (NFC tags). */
    public void setItemReadMethod(String method) { lib.setItemReadMethod(method); }

    @Override
    public void close() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        LibraryServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Runtime.getRuntime().addShutdownHook(new Thread(server::close));
        System.out.println(server.baseUrl());
        System.out.flush();
        new java.util.concurrent.CountDownLatch(1).await();
    }

    // ---- routes: API paths are relative to /v2/libraries/{domain} ----

    private void on(String method, String path, Handler h) { routes.add(new Route(method, Pattern.compile(path), h)); }

    private Library.Account own(Req r, String accountId) {
        Library.Account a = lib.account(Long.parseLong(accountId));
        if (a.userId != r.user().userId()) throw new Fail(403, "Forbidden", "Account " + accountId + " is not yours.");
        return a;
    }

    private Library.Account ownAccountParam(Req r) {
        String id = r.q("accountId");
        if (id == null) throw new Fail(400, "BadRequest", "accountId is required.");
        return own(r, id);
    }

    private long checkUser(Req r, String id) {
        long me = r.user().userId();
        if (id != null && !id.isBlank() && Long.parseLong(id.trim()) != me
                && lib.accountsOf(me).stream().noneMatch(a -> String.valueOf(a.id).equals(id.trim())))
            throw new Fail(403, "Forbidden", "User " + id + " is not you.");
        return me;
    }

    private static Boolean flag(String s) { return s == null ? null : Boolean.valueOf(s); }

    private void defineRoutes() {
        on("GET", "/?", r -> lib.gateway(r.q("locale")));
        on("POST", "/sessions", r -> {
            JsonObject b = r.body();
            Library.Account a = lib.login(str(b, "username"), str(b, "password"));
            byte[] t = new byte[24];
            RANDOM.nextBytes(t);
            String token = Base64.getUrlEncoder().withoutPadding().encodeToString(t);
            sessions.put(token, new Session(a.userId, a.id));
            JsonObject session = lib.session(a);
            if (a.unregistered) session.addProperty("forceRedirectURL", lib.registrationUrl());
            Reply reply = Reply.json(200, session);
            reply.headers().put("Set-Cookie", "session=" + token + "; Path=/");
            return reply;
        });
        on("DELETE", "/sessions", r -> {
            if (r.token != null) sessions.remove(r.token);
            Reply reply = Reply.empty();
            reply.headers().put("Set-Cookie", "session=; Path=/; Max-Age=0");
            return reply;
        });
        on("GET", "/lite/accounts/(\\d+)/bibs/transactions", r -> {
            Library.Account a = own(r, r.m.group(1));
            Set<String> ids = Library.split(r.q("metadataIds"), ",");
            if (ids.isEmpty()) throw new Fail(400, "BadRequest", "metadataIds is required.");
            return lib.bibShelfInfo(a.userId, ids);
        });
        on("GET", "/borrowing/summaries", r -> lib.borrowing(ownAccountParam(r)));
        on("GET", "/lite/accounts/(\\d+)/dashboard", r -> lib.accountDashboard(own(r, r.m.group(1))));
        on("POST", "/feedback", r -> {
            lib.addFeedback(r.body(), r.session == null ? null : r.session.userId());
            return Reply.empty();
        });
        on("GET", "/bibs/search/isbn/([^/]+)", r -> lib.searchByIsbn(r.m.group(1)));
        on("POST", "/bibs/search", r -> lib.search(r.body()));
        on("GET", "/bibs/search/suggest", r -> lib.suggest(r.q("query")));
        on("GET", "/savedsearch", r -> lib.savedSearches(r.user().userId(), toInt(r.q("page"), 1)));
        on("POST", "/savedsearch", r -> Reply.json(201, lib.saveSearch(r.user().userId(), null, r.body())));
        on("PATCH", "/savedsearch/(\\d+)", r -> lib.saveSearch(r.user().userId(), Long.parseLong(r.m.group(1)), r.body()));
        on("DELETE", "/savedsearch", r -> {
            Set<String> ids = Library.split(String.join(",", r.query.getOrDefault("searchIds", List.of())), ",");
            if (ids.isEmpty()) throw new Fail(400, "BadRequest", "searchIds is required.");
            lib.deleteSavedSearches(r.user().userId(), ids);
            return new JsonObject(); // 200 with a body: the app loads the list again on it
        });
        on("GET", "/events/search", r -> lib.events(r.q("types"), r.q("audiences"), r.q("locations"), flag(r.q("featured")), flag(r.q("cancelled"))));
        on("POST", "/checkouts", r -> lib.checkout(ownAccountParam(r), r.body()));
        on("GET", "/locations", r -> lib.locations(r.q("limit") == null ? null : toInt(r.q("limit"), 0), r.q("ids")));
        on("PUT", "/accounts/(\\d+)/settings/elteVo", r -> {
            lib.setPreferredLocations(own(r, r.m.group(1)), strings(r.body(), "elteVo"));
            return Reply.empty();
        });
        on("POST", "/shelves/?", r -> {
            JsonObject b = r.body();
            return lib.addToShelf(checkUser(r, firstStr(b, "userId", "accountId")), b);
        });
        on("PATCH", "/shelves/([^/]+)/(\\d+)", r -> {
            JsonObject b = r.body();
            return lib.editShelfItem(checkUser(r, firstStr(b, "userId")), Library.shelfName(r.m.group(1)), Long.parseLong(r.m.group(2)), b);
        });
        on("DELETE", "/shelves/([^/]+)", r -> {
            JsonObject b = r.body();
            return lib.removeFromShelf(r.user().userId(), Library.shelfName(r.m.group(1)), b);
        });
        on("GET", "/shelves/completed", r -> lib.shelvesInfo(checkUser(r, r.q("userId")), "completed"));
        on("POST", "/ugc/ratings/([^/]+)", r -> {
            String value = str(r.body(), "rating");
            if (value == null) throw new Fail(400, "BadRequest", "rating is required.");
            return lib.rate(r.user().userId(), r.m.group(1), toInt(value, 0));
        });
        on("GET", "/lite/dashboard", r -> lib.liteDashboard(r.q("eventTypes"), r.q("eventAudiences"), r.q("eventLocations"),
                flag(r.q("featuredEvents")), flag(r.q("cancelledEvents"))));
        on("DELETE", "/users/(\\d+)", r -> {
            long me = checkUser(r, r.m.group(1));
            lib.unregister(me);
            sessions.values().removeIf(s -> s.userId() == me);
            return Reply.empty();
        });
        on("GET", "/systemMessages", r -> lib.systemMessages());
        on("POST", "/registration", r -> {
            JsonObject b = r.body();
            lib.register(str(b, "username"), str(b, "password"));
            return Reply.empty();
        });
        on("POST", "/users/passwordResetToken", r -> {
            lib.requestPasswordReset(str(r.body(), "barcode"));
            // A body, as the app reads a success without one as no result at all.
            return Reply.json(200, new JsonObject());
        });
    }

    // ---- HTTP plumbing ----

    private void exchange(HttpExchange ex) {
        try { Thread.sleep(latency); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        Reply reply;
        try {
            reply = dispatch(ex);
        } catch (Fail f) {
            reply = Reply.json(f.status, f.body());
        } catch (NumberFormatException e) {
            reply = Reply.json(400, new Fail(400, "BadRequest", "Not a number: " + e.getMessage()).body());
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, new Fail(500, "ServerError", String.valueOf(e)).body());
        }
        try {
            reply.headers().forEach((k, v) -> ex.getResponseHeaders().add(k, v));
            if (reply.contentType() != null) ex.getResponseHeaders().set("Content-Type", reply.contentType());
            boolean noBody = reply.status() == 204 || ex.getRequestMethod().equals("HEAD");
            ex.sendResponseHeaders(reply.status(), noBody ? -1 : reply.body().length);
            if (!noBody) try (OutputStream out = ex.getResponseBody()) { out.write(reply.body()); }
        } catch (IOException ignored) {
            // the client went away
        } finally {
            ex.close();
        }
    }

    private Reply dispatch(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase();
        String path = ex.getRequestURI().getRawPath();
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) for (String kv : rawQuery.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            String k = decode(eq < 0 ? kv : kv.substring(0, eq)), v = eq < 0 ? "" : decode(kv.substring(eq + 1));
            r.query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        r.rawBody = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of()))
            for (String c : header.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("session") && sessions.containsKey(kv[1])) { r.token = kv[1]; r.session = sessions.get(kv[1]); }
            }

        Matcher api = API.matcher(path);
        if (api.matches()) {
            if (maintenance) throw new Fail(503, "ServiceUnavailable", "The library is under maintenance.");
            String domain = decodePath(api.group(1));
            if (!domain.toLowerCase().startsWith(lib.domain))
                throw new Fail(404, "LibraryNotFound", "No library with the domain " + domain + ".");
            r.path = api.group(2) == null ? "" : decodePath(api.group(2));
            boolean pathKnown = false;
            for (Route route : routes) {
                Matcher m = route.path().matcher(r.path);
                if (!m.matches()) continue;
                pathKnown = true;
                if (!route.method().equals(r.method)) continue;
                r.m = m;
                Object result;
                synchronized (lib) { result = route.handler().handle(r); }
                return result instanceof Reply reply ? reply : Reply.json(200, (JsonElement) result);
            }
            throw pathKnown ? new Fail(405, "MethodNotAllowed", r.method + " is not supported on " + r.path + ".")
                    : new Fail(404, "NotFound", "No endpoint " + r.path + ".");
        }
        if (path.matches("/cms/wp-json/bw/v3/explore/?") && r.method.equals("GET")) {
            synchronized (lib) { return Reply.json(200, lib.webCards(r.query)); }
        }
        if (path.endsWith("/collect") && r.method.equals("POST")) {
            JsonElement event;
            try {
                event = JsonParser.parseString(r.rawBody);
            } catch (RuntimeException e) {
                event = new com.google.gson.JsonPrimitive(r.rawBody);
            }
            analytics.add(obj("path", path, "query", r.query, "body", event));
            return Reply.empty();
        }
        if (path.equals("/collect") && r.method.equals("GET")) {
            synchronized (analytics) { return Reply.json(200, obj("events", arr(analytics))); }
        }
        if (path.startsWith("/img/") && r.method.equals("GET")) return image(path);
        if (path.equals("/")) return Reply.json(200, obj("server", "library server stand-in", "api", lib.base + "v2/libraries/" + lib.domain));
        throw new Fail(404, "NotFound", "No endpoint " + path + ".");
    }

    /** Query parts decode + as a space; path parts keep it. */
    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private static String decodePath(String s) { return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8); }

    /** A plain coloured placeholder picture, its colour taken from the path. */
    private static Reply image(String path) throws IOException {
        System.setProperty("java.awt.headless", "true");
        boolean cover = path.startsWith("/img/cover/");
        BufferedImage img = new BufferedImage(cover ? 60 : 96, cover ? 90 : 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        // A branch's picture lies under its page's white back arrow: dark enough for the arrow to read (3:1 or more).
        float brightness = path.startsWith("/img/location/") ? 0.55f : 0.8f;
        Color c = Color.getHSBColor((path.hashCode() & 0xffff) / 65535f, 0.45f, brightness);
        g.setColor(c);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(c.darker());
        g.fillRect(0, img.getHeight() * 2 / 3, img.getWidth(), img.getHeight() / 3);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Reply(200, "image/png", out.toByteArray(), new LinkedHashMap<>());
    }
}
