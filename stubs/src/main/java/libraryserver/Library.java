// Part of the stand-in for the library's REST server (see LibraryServer): the in-memory library, loaded from
// libraryserver/library.json on the class path, and the work behind each endpoint. Not thread-safe: the server
// calls it while holding its lock. Dates in the data file are relative to the day the server starts.
package libraryserver;

import static libraryserver.Json.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Library {
    static final int PAGE_SIZE = 10, POSTS_PER_PAGE = 20, LOAN_DAYS = 21, LOAN_LIMIT = 50, DUE_SOON_DAYS = 3;
    static final List<String> SHELVES = List.of("for_later", "in_progress", "completed");
    static final List<String> FIELDS = List.of("STATUS", "FORMAT", "NEWLY_ACQUIRED", "FICTION_TYPE", "AUDIENCE",
            "GENRE_HEADINGS", "TOPIC_HEADINGS", "ON_ORDER", "PRIMARY_LANGUAGE");
    static final List<String> SORTS = List.of("relevancy", "newly_acquired", "published_date", "title", "author");
    static final List<String> HOLD_STATES = List.of("READY_FOR_PICKUP", "IN_TRANSIT", "NOT_YET_AVAILABLE", "SUSPENDED");
    static final Map<String, String> POST_TYPES = Map.of("news", "News", "blogs", "Blogs", "online-resources", "Online Resources");
    static final Map<String, String> POST_LABELS = Map.of("news", "News", "blogs", "Blog", "online-resources", "Online Resource");

    static final class User { long id; String name, homeLibrary, avatarUrl, encodedId; boolean staff, deleted; List<String> roles = List.of(); }
    static final class Account { long id, userId; String barcode, pin; int expiresInDays; double fines; List<String> elteVo = List.of(); boolean unregistered; transient LocalDate expiry; }
    static final class Item { String barcode, branch; }
    static final class Bib {
        String id, group, title, subtitle, format, year, edition, fiction, audience, language;
        List<String> authors = List.of(), subjects = List.of(), genres = List.of(), isbns = List.of();
        List<Item> items = List.of();
        boolean digital, onOrder;
        int copies, acquiredDaysAgo, ratingAvg, ratingCount;
    }
    static final class Loan { long accountId; String metadataId, itemBarcode; int dueInDays; transient LocalDate due; }
    static final class Hold { long accountId; String metadataId, status, pickupBranch; int expiresInDays; }
    static final class Shelved { long id, userId; String metadataId, shelf; boolean privateItem; int addedDaysAgo; transient LocalDate added; }
    static final class Saved { long id, userId; String name, query, searchType; int createdDaysAgo; transient LocalDate created; }
    static final class Rating { long userId; String metadataId; int rating; }
    static final class Event {
        String id, title, description, branchId, startTime;
        List<String> typeIds = List.of(), audienceIds = List.of();
        int startInDays, minutes = 60;
        boolean featured, cancelled, isVirtual;
    }
    static final class Post { long id; String type, title, description, path; int daysAgo; boolean featured; Map<String, List<String>> terms = Map.of(); }

    final JsonObject data;
    final ZoneId zone;
    final long libraryId;
    final String domain;
    final LocalDate day0;
    String base = "http://127.0.0.1/";
    final List<User> users;
    final List<Account> accounts;
    final Map<String, Bib> bibs = new LinkedHashMap<>();
    final Map<String, Bib> bibByItem = new HashMap<>();
    final List<Loan> loans;
    final List<Hold> holds;
    final List<Shelved> shelved;
    final List<Saved> saved;
    final List<Rating> ratings;
    final List<Event> events;
    final List<Post> posts;
    final List<JsonObject> feedback = new ArrayList<>();
    final Map<String, String> resetTokens = new LinkedHashMap<>();
    private long nextId = 900_001;

    Library() {
        try (InputStream in = Library.class.getResourceAsStream("library.json")) {
            if (in == null) throw new IllegalStateException("libraryserver/library.json is not on the class path");
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        zone = ZoneId.of(str(data, "timeZone"));
        day0 = LocalDate.now(zone);
        JsonObject lib = data.getAsJsonObject("library");
        libraryId = lib.get("id").getAsLong();
        domain = str(lib, "domain");
        users = list("users", User.class);
        accounts = list("accounts", Account.class);
        accounts.forEach(a -> { a.expiry = day0.plusDays(a.expiresInDays); a.elteVo = new ArrayList<>(a.elteVo); });
        for (Bib b : list("bibs", Bib.class)) {
            bibs.put(b.id, b);
            b.items.forEach(i -> bibByItem.put(i.barcode, b));
        }
        loans = list("loans", Loan.class);
        loans.forEach(l -> {
            l.due = day0.plusDays(l.dueInDays);
            if (l.metadataId == null) l.metadataId = bibByItem.get(l.itemBarcode).id;
        });
        holds = list("holds", Hold.class);
        shelved = list("shelves", Shelved.class);
        shelved.forEach(s -> s.added = day0.minusDays(s.addedDaysAgo));
        saved = list("savedSearches", Saved.class);
        saved.forEach(s -> s.created = day0.minusDays(s.createdDaysAgo));
        ratings = list("ratings", Rating.class);
        events = list("events", Event.class);
        posts = list("posts", Post.class);
    }

    private <T> List<T> list(String key, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) out.add(GSON.fromJson(e, type));
        return out;
    }

    // ---- small helpers ----

    LocalDate today() { return LocalDate.now(zone); }

    String iso(LocalDate d) { return iso(d.atStartOfDay(zone)); }

    static String iso(ZonedDateTime t) { return t.toOffsetDateTime().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME); }

    /** Paths in the data file that start with / are served by this server. */
    String abs(String path) { return path != null && path.startsWith("/") ? base + path.substring(1) : path; }

    long newId() { return nextId++; }

    static String norm(String s) {
        if (s == null) return "";
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    static Set<String> split(String s, String regex) {
        Set<String> out = new LinkedHashSet<>();
        if (s != null) for (String p : s.split(regex)) if (!p.isBlank()) out.add(p.trim());
        return out;
    }

    static JsonObject page(int count, int limit, int page) {
        return obj("count", count, "limit", limit, "page", page, "pages", (count + limit - 1) / limit);
    }

    Bib bib(String id) {
        Bib b = bibs.get(id);
        if (b == null) throw new Fail(404, "BibNotFound", "No title with id " + id + ".");
        return b;
    }

    User user(long id) {
        return users.stream().filter(u -> u.id == id && !u.deleted).findFirst()
                .orElseThrow(() -> new Fail(404, "UserNotFound", "No user " + id + "."));
    }

    Account account(long id) {
        return accounts.stream().filter(a -> a.id == id).findFirst()
                .orElseThrow(() -> new Fail(404, "AccountNotFound", "No account " + id + "."));
    }

    List<Account> accountsOf(long userId) { return accounts.stream().filter(a -> a.userId == userId).toList(); }

    JsonObject messages() { return data.getAsJsonObject("messages"); }

    void setItemReadMethod(String method) {
        data.getAsJsonObject("library").getAsJsonObject("mobileAppSettings").getAsJsonObject("checkout")
            .getAsJsonObject("checkoutSettings").addProperty("itemReadMethod", method);
    }

    JsonObject locationRaw(String id) {
        for (JsonElement e : data.getAsJsonArray("locations")) if (id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        return null;
    }

    // ---- gateway and session ----

    JsonObject gateway(String localeTags) {
        JsonObject lib = data.getAsJsonObject("library").deepCopy();
        lib.addProperty("cmsUrl", base + "cms");
        JsonArray branches = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("locations"))
            branches.add(obj("code", str(e.getAsJsonObject(), "id"), "name", str(e.getAsJsonObject(), "name")));
        lib.add("branches", branches);
        List<String> langs = strings(data, "languages");
        String current = langs.get(0);
        outer:
        for (String tag : split(localeTags, "[,;\\s]+")) {
            for (String l : langs) if (l.equalsIgnoreCase(tag)) { current = l; break outer; }
            for (String l : langs) if (l.regionMatches(true, 0, tag, 0, 2)) { current = l; break outer; }
        }
        return obj("library", obj("id", libraryId),
                "entities", obj("libraries", obj(String.valueOf(libraryId), lib)),
                "localizations", obj("availableLanguages", langs, "currentLanguage", current, "messages", messages()),
                "branding", data.get("branding"));
    }

    Account login(String username, String password) {
        String barcode = username == null ? "" : username.replaceAll("\\s", "");
        Account a = accounts.stream().filter(x -> x.barcode.equalsIgnoreCase(barcode)).findFirst().orElse(null);
        if (a == null || !a.pin.equals(password) || users.stream().noneMatch(u -> u.id == a.userId && !u.deleted))
            throw new Fail(401, "InvalidCredentials", "The card number or PIN is not correct.");
        return a;
    }

    JsonObject session(Account current) {
        User u = user(current.userId);
        List<Account> mine = new ArrayList<>(accountsOf(u.id));
        mine.sort(Comparator.comparing(a -> a.id != current.id)); // the account that logged in comes first
        JsonObject accs = new JsonObject();
        for (Account a : mine)
            accs.add(String.valueOf(a.id), obj("id", a.id, "barcode", a.barcode, "expiryDate", iso(a.expiry), "libId", libraryId, "elteVo", a.elteVo));
        JsonObject user = obj("id", u.id, "accounts", mine.stream().map(a -> a.id).toList(), "name", u.name, "roles", u.roles,
                "avatarUrl", abs(u.avatarUrl), "encodedId", u.encodedId, "homeLibrary", u.homeLibrary, "staff", u.staff);
        return obj("auth", obj("currentUserId", u.id), "entities", obj("accounts", accs, "users", obj(String.valueOf(u.id), user)));
    }

    void requestPasswordReset(String barcode) {
        String bc = barcode == null ? "" : barcode.replaceAll("\\s", "");
        Account a = accounts.stream().filter(x -> x.barcode.equalsIgnoreCase(bc)).findFirst()
                .orElseThrow(() -> new Fail(404, "UserNotFound", "No library card has that number."));
        resetTokens.put(a.barcode, UUID.randomUUID().toString());
    }

    void unregister(long userId) { user(userId).deleted = true; }

    /** The library website's registration form: a card not yet registered for online use becomes registered. */
    void register(String barcode, String pin) {
        Account a = login(barcode, pin);
        if (!a.unregistered) throw new Fail(409, "AlreadyRegistered", "This card is already registered.");
        a.unregistered = false;
    }

    /** Where a card that is not yet registered is sent first: the registration form on the library's website. */
    String registrationUrl() { return "https://library.example/registration?registration=true"; }

    void setPreferredLocations(Account a, List<String> codes) {
        for (String c : codes) if (locationRaw(c) == null) throw new Fail(400, "BadRequest", "Unknown location " + c + ".");
        a.elteVo = new ArrayList<>(new LinkedHashSet<>(codes));
    }

    void addFeedback(JsonObject body, Long userId) {
        if (firstStr(body, "category") == null || firstStr(body, "comment") == null)
            throw new Fail(400, "BadRequest", "category and comment are required.");
        JsonObject f = body.deepCopy();
        put(f, "userId", userId);
        put(f, "received", iso(ZonedDateTime.now(zone)));
        feedback.add(f);
    }

    // ---- bibs, availability, search ----

    boolean itemOut(String barcode) { return loans.stream().anyMatch(l -> barcode.equals(l.itemBarcode)); }

    int[] rating(Bib b) {
        List<Rating> rs = ratings.stream().filter(r -> r.metadataId.equals(b.id)).toList();
        int count = b.ratingCount + rs.size();
        int sum = b.ratingAvg * b.ratingCount + rs.stream().mapToInt(r -> r.rating).sum();
        return new int[] {count == 0 ? 0 : Math.round((float) sum / count), count};
    }

    JsonObject availability(Bib b) {
        int total = b.digital ? b.copies : b.items.size();
        long out = loans.stream().filter(l -> l.metadataId.equals(b.id)).count();
        long held = holds.stream().filter(h -> h.metadataId.equals(b.id) && !h.status.equals("SUSPENDED")).count();
        long ready = holds.stream().filter(h -> h.metadataId.equals(b.id) && h.status.equals("READY_FOR_PICKUP")).count();
        int available = (int) Math.max(0, total - out - ready);
        String status = b.onOrder ? "ON_ORDER" : available > 0 ? "AVAILABLE" : held > 0 && out < total ? "ON_HOLD" : "CHECKED_OUT";
        String type = b.onOrder ? "on_order" : available > 0 ? "available" : "unavailable";
        return obj("status", status, "statusType", type, "bibType", b.digital ? "DIGITAL" : "PHYSICAL",
                "heldCopies", held, "availableCopies", available, "totalCopies", total);
    }

    JsonObject bibData(Bib b) {
        String cover = "/img/cover/" + b.id + ".png";
        int[] r = rating(b);
        JsonObject brief = obj("id", b.id, "metadataId", b.id, "title", b.title, "subtitle", b.subtitle, "authors", b.authors,
                "edition", b.edition, "format", b.format, "publicationDate", b.year, "groupKey", b.group == null ? b.id : b.group,
                "contentType", b.fiction, "audiences", List.of(b.audience), "primaryLanguage", b.language,
                "jacket", obj("small", abs(cover + "?size=small"), "medium", abs(cover + "?size=medium"), "large", abs(cover + "?size=large")),
                "rating", obj("averageRating", r[0], "totalCount", r[1]));
        return obj("id", b.id, "briefInfo", brief, "availability", availability(b),
                "policy", obj("provider", b.digital ? "DIGITAL" : "ILS"));
    }

    JsonObject bibEntities(Collection<String> ids) {
        JsonObject o = new JsonObject();
        for (String id : ids) if (bibs.containsKey(id)) o.add(id, bibData(bibs.get(id)));
        return o;
    }

    String superformat(String format) {
        String s = str(data.getAsJsonObject("superformats"), format);
        return s == null ? "OTHER" : s;
    }

    Set<String> facetValues(Bib b, String field) {
        return switch (field) {
            case "STATUS" -> b.items.stream().filter(i -> !itemOut(i.barcode)).map(i -> i.branch).collect(Collectors.toCollection(TreeSet::new));
            case "FORMAT" -> Set.of(b.format);
            case "NEWLY_ACQUIRED" -> b.onOrder ? Set.of() : List.of(30, 90, 180).stream().filter(d -> b.acquiredDaysAgo <= d).map(String::valueOf).collect(Collectors.toSet());
            case "FICTION_TYPE" -> Set.of(b.fiction);
            case "AUDIENCE" -> Set.of(b.audience);
            case "GENRE_HEADINGS" -> new HashSet<>(b.genres);
            case "TOPIC_HEADINGS" -> new HashSet<>(b.subjects);
            case "ON_ORDER" -> b.onOrder ? Set.of("true") : Set.of();
            default -> Set.of(b.language);
        };
    }

    String facetLabel(String field, String value) {
        String m = str(messages(), field + "." + value);
        if (m != null) return m;
        JsonObject loc = field.equals("STATUS") ? locationRaw(value) : null;
        return loc != null ? str(loc, "name") : value;
    }

    /** Whether the bib passes every selected facet except the one named skip (OR within a field, AND across). */
    boolean passes(Bib b, Map<String, Set<String>> selected, String skip) {
        for (Map.Entry<String, Set<String>> e : selected.entrySet()) {
            if (e.getKey().equals(skip)) continue;
            if (!FIELDS.contains(e.getKey())) continue;
            if (Collections.disjoint(facetValues(b, e.getKey()), e.getValue())) return false;
        }
        return true;
    }

    private static final Pattern TOKEN = Pattern.compile("(\\w+):(\\[[^\\]]*\\]|\"[^\"]*\"|\\S+)|(\\S+)");

    boolean matches(Bib b, String type, String query) {
        if (query == null || query.isBlank()) return true;
        String t = type == null ? "" : type.toLowerCase(Locale.ROOT);
        String title = b.title + " " + Objects.toString(b.subtitle, "");
        String authors = String.join(" ", b.authors);
        String subjects = String.join(" ", b.subjects) + " " + String.join(" ", b.genres);
        switch (t) {
            case "title": return allWords(title, query);
            case "author": return allWords(authors, query);
            case "subject": return allWords(subjects, query);
            case "isbn": return b.isbns.contains(query.replaceAll("[^0-9Xx]", ""));
            case "bl": break;
            default: return allWords(title + " " + authors + " " + subjects, query);
        }
        Matcher m = TOKEN.matcher(query);
        while (m.find()) {
            if (m.group(3) != null) {
                if (!m.group(3).equalsIgnoreCase("AND") && !allWords(title + " " + authors + " " + subjects, m.group(3))) return false;
                continue;
            }
            String field = m.group(1).toLowerCase(Locale.ROOT), v = m.group(2).replace("\"", "");
            boolean ok = switch (field) {
                case "li" -> b.items.stream().anyMatch(i -> i.barcode.equals(v));
                case "nw" -> {
                    Matcher r = Pattern.compile("\\[\\s*(\\d+)\\s+TO\\s+(\\d+)\\s*\\]").matcher(v);
                    yield r.matches() && b.acquiredDaysAgo >= Integer.parseInt(r.group(1)) && b.acquiredDaysAgo <= Integer.parseInt(r.group(2));
                }
                case "ti" -> allWords(title, v);
                case "au" -> allWords(authors, v);
                case "su" -> allWords(subjects, v);
                case "isbn" -> b.isbns.contains(v);
                case "fo", "format" -> b.format.equalsIgnoreCase(v);
                default -> allWords(title + " " + authors + " " + subjects, v);
            };
            if (!ok) return false;
        }
        return true;
    }

    static boolean allWords(String text, String query) {
        String t = norm(text);
        for (String w : norm(query).split("[^\\p{L}\\p{N}]+")) if (!w.isEmpty() && !t.contains(w)) return false;
        return true;
    }

    int score(Bib b, String query) {
        if (query == null || query.isBlank()) return 0;
        return allWords(b.title, query) ? 3 : allWords(String.join(" ", b.authors), query) ? 2 : 1;
    }

    JsonObject search(JsonObject req) {
        String type = Objects.requireNonNullElse(firstStr(req, "searchType"), "smart");
        String query = Objects.requireNonNullElse(str(req, "query"), "");
        int page = Math.max(1, toInt(str(req, "page"), 1));
        String sort = Objects.requireNonNullElse(firstStr(req, "sort"), "relevancy");
        if (!SORTS.contains(sort)) throw new Fail(400, "BadRequest", "Unknown sort " + sort + ".");
        Map<String, Set<String>> selected = new LinkedHashMap<>();
        for (String k : req.keySet()) {
            if (!k.startsWith("f_")) continue;
            Set<String> v = split(str(req, k), "\\|");
            if (!v.isEmpty()) selected.put(k.equals("f_LANGUAGE") ? "PRIMARY_LANGUAGE" : k.substring(2), v);
        }
        List<Bib> hits = bibs.values().stream().filter(b -> matches(b, type, query)).toList();
        return searchResult(type, query, page, sort, selected, hits);
    }

    JsonObject searchByIsbn(String isbn) {
        String digits = isbn.replaceAll("[^0-9Xx]", "");
        List<Bib> hits = bibs.values().stream().filter(b -> b.isbns.contains(digits)).toList();
        return searchResult("isbn", isbn, 1, "relevancy", Map.of(), hits);
    }

    private JsonObject searchResult(String type, String query, int page, String sort, Map<String, Set<String>> selected, List<Bib> hits) {
        Map<String, List<Bib>> groups = new LinkedHashMap<>();
        for (Bib b : hits) if (passes(b, selected, null)) groups.computeIfAbsent(groupOf(b), k -> new ArrayList<>()).add(b);
        List<List<Bib>> ordered = new ArrayList<>(groups.values());
        Comparator<List<Bib>> order = switch (sort) {
            case "title" -> Comparator.comparing(g -> norm(g.get(0).title));
            case "author" -> Comparator.comparing(g -> g.get(0).authors.isEmpty() ? "~" : norm(g.get(0).authors.get(0)));
            case "published_date" -> Comparator.comparing((List<Bib> g) -> g.get(0).year).reversed();
            case "newly_acquired" -> Comparator.comparingInt(g -> g.stream().mapToInt(b -> b.acquiredDaysAgo).min().orElse(0));
            default -> Comparator.comparingInt((List<Bib> g) -> score(g.get(0), query)).reversed();
        };
        ordered.sort(order);
        int from = Math.min((page - 1) * PAGE_SIZE, ordered.size()), to = Math.min(from + PAGE_SIZE, ordered.size());
        JsonArray results = new JsonArray();
        List<String> shown = new ArrayList<>();
        for (List<Bib> g : ordered.subList(from, to)) {
            List<String> ids = g.stream().map(b -> b.id).toList();
            results.add(obj("representative", ids.get(0), "manifestations", ids));
            shown.addAll(ids);
        }
        JsonArray fields = new JsonArray();
        for (String f : FIELDS) {
            Map<String, Set<String>> groupsByValue = new TreeMap<>();
            for (Bib b : hits)
                if (passes(b, selected, f)) for (String v : facetValues(b, f)) groupsByValue.computeIfAbsent(v, k -> new HashSet<>()).add(groupOf(b));
            Set<String> chosen = selected.getOrDefault(f, Set.of());
            chosen.forEach(v -> groupsByValue.putIfAbsent(v, Set.of()));
            if (groupsByValue.isEmpty()) continue;
            List<JsonObject> filters = new ArrayList<>();
            groupsByValue.forEach((v, gs) -> filters.add(obj("value", v, "label", facetLabel(f, v), "count", gs.size(),
                    "applied", chosen.contains(v), "groupIds", f.equals("FORMAT") ? List.of(superformat(v)) : null)));
            filters.sort(Comparator.comparingInt((JsonObject o) -> -o.get("count").getAsInt()).thenComparing(o -> str(o, "label")));
            fields.add(obj("id", f, "fieldFilters", filters));
        }
        JsonObject data = obj("query", query, "searchType", type, "results", results, "fields", fields,
                "pagination", page(ordered.size(), PAGE_SIZE, page),
                "sortBys", SORTS.stream().map(s -> obj("id", s, "applied", s.equals(sort))).toList());
        return obj("catalogSearchData", data, "entities", obj("bibs", bibEntities(shown)));
    }

    String groupOf(Bib b) { return b.group == null ? b.id : b.group; }

    JsonObject suggest(String query) {
        String q = norm(query).trim();
        List<JsonObject> out = new ArrayList<>();
        if (!q.isEmpty()) {
            bibs.values().stream().map(b -> b.title).distinct().filter(t -> norm(t).contains(q))
                    .sorted(Comparator.comparing((String t) -> !norm(t).startsWith(q)).thenComparing(String::compareTo))
                    .limit(8).forEach(t -> {
                        int at = norm(t).indexOf(q);
                        out.add(obj("text", t, "overlapStart", at, "overlapEnd", at + q.length()));
                    });
        }
        return obj("suggestions", out);
    }

    // ---- checkout and borrowing ----

    JsonObject checkout(Account a, JsonObject body) {
        String barcode = firstStr(body, "barcode", "itemBarcode");
        if (barcode == null) throw new Fail(400, "BadRequest", "barcode is required.");
        User u = user(a.userId);
        String policy = str(data.getAsJsonObject("library").getAsJsonObject("mobileAppSettings").getAsJsonObject("checkout"), "checkoutAccessPolicy");
        if ("DISABLED".equals(policy) || ("ENABLED_FOR_STAFF".equals(policy) && !u.staff))
            throw new Fail(403, "CheckoutNotAllowed", "Self-checkout is not available for this card.");
        if (a.expiry.isBefore(today())) throw new Fail(403, "ILSException", "This library card has expired.");
        Bib b = bibByItem.get(barcode.trim());
        if (b == null) throw new Fail(404, "ItemNotFound", "No item has the barcode " + barcode + ".");
        String metadataId = firstStr(body, "metadataId");
        if (metadataId != null && !metadataId.equals(b.id)) throw new Fail(400, "BadRequest", "Item " + barcode + " does not belong to " + metadataId + ".");
        if (itemOut(barcode.trim()))
            throw new Fail(409, "ILSException", "Item " + barcode + " is already checked out.", obj("barcode", barcode));
        if (loans.stream().filter(l -> l.accountId == a.id).count() >= LOAN_LIMIT)
            throw new Fail(403, "ILSException", "This card has reached its limit of " + LOAN_LIMIT + " items.");
        Loan l = new Loan();
        l.accountId = a.id;
        l.itemBarcode = barcode.trim();
        l.metadataId = b.id;
        l.due = today().plusDays(LOAN_DAYS);
        loans.add(l);
        holds.removeIf(h -> h.accountId == a.id && h.metadataId.equals(b.id) && h.status.equals("READY_FOR_PICKUP"));
        return obj("checkout", obj("id", newId(), "accountId", a.id, "metadataId", b.id, "barcode", l.itemBarcode, "title", b.title,
                        "checkoutDate", today().toString(), "dueDate", l.due.toString(), "status", "OUT"),
                "entities", obj("bibs", bibEntities(List.of(b.id))));
    }

    String dueStatus(LocalDate due) {
        LocalDate t = today();
        return due.isBefore(t) ? "OVERDUE" : !due.isAfter(t.plusDays(DUE_SOON_DAYS)) ? "COMING_DUE" : "OUT";
    }

    JsonObject borrowing(Account a) {
        Map<String, int[]> out = new LinkedHashMap<>(), held = new LinkedHashMap<>();
        List.of("OVERDUE", "COMING_DUE", "OUT").forEach(s -> out.put(s, new int[2]));
        HOLD_STATES.forEach(s -> held.put(s, new int[2]));
        List<Loan> mine = loans.stream().filter(l -> l.accountId == a.id).sorted(Comparator.comparing(l -> l.due)).toList();
        mine.forEach(l -> out.get(dueStatus(l.due))[bibs.get(l.metadataId).digital ? 1 : 0]++);
        List<Hold> myHolds = holds.stream().filter(h -> h.accountId == a.id).toList();
        myHolds.forEach(h -> held.get(h.status)[bibs.get(h.metadataId).digital ? 1 : 0]++);
        JsonObject outStatus = new JsonObject(), holdStatus = new JsonObject();
        out.forEach((k, v) -> outStatus.add(k, obj("PHYSICAL", v[0], "DIGITAL", v[1])));
        held.forEach((k, v) -> holdStatus.add(k, obj("PHYSICAL", v[0], "DIGITAL", v[1])));
        long physical = mine.stream().filter(l -> !bibs.get(l.metadataId).digital).count();
        JsonObject checkedOut = obj("status", outStatus, "total", mine.size(),
                "nextDue", mine.isEmpty() ? null : obj("date", mine.get(0).due.toString(), "status", dueStatus(mine.get(0).due)),
                "quotas", List.of(obj("type", "PHYSICAL", "remaining", LOAN_LIMIT - physical, "total", LOAN_LIMIT)));
        JsonObject summaries = obj("checkedOut", checkedOut,
                "holds", obj("status", holdStatus, "total", myHolds.size(), "totalOperative", myHolds.stream().filter(h -> !h.status.equals("SUSPENDED")).count()),
                "fines", obj("totalFines", a.fines), "interlibraryLoans", obj("total", 0));
        return obj("borrowing", obj("summaries", summaries));
    }

    // ---- shelves and ratings ----

    int userRating(long userId, String metadataId) {
        return ratings.stream().filter(r -> r.userId == userId && r.metadataId.equals(metadataId)).mapToInt(r -> r.rating).findFirst().orElse(0);
    }

    /** Its shelfItemStatus is "Active" only on For later: the app's item sheet marks its Save for later button by it. */
    JsonObject shelfItem(Shelved s) {
        Bib b = bibs.get(s.metadataId);
        return obj("id", s.id, "metadataId", s.metadataId, "privateItem", s.privateItem, "shelf", s.shelf, "dateAdded", s.added.toString(),
                "authors", b.authors, "title", b.title, "rating", userRating(s.userId, s.metadataId),
                "shelfItemStatus", s.shelf.equals("for_later") ? "Active" : "Inactive");
    }

    JsonObject itemsById(List<Shelved> list) {
        JsonObject o = new JsonObject();
        list.forEach(s -> o.add(String.valueOf(s.id), shelfItem(s)));
        return o;
    }

    List<Shelved> shelfOf(long userId, String shelf) {
        return shelved.stream().filter(s -> s.userId == userId && (shelf == null || s.shelf.equals(shelf))).toList();
    }

    /** The user's shelf items for the given titles. */
    JsonObject bibShelfInfo(long userId, Collection<String> metadataIds) {
        List<Shelved> mine = shelved.stream().filter(s -> s.userId == userId && metadataIds.contains(s.metadataId)).toList();
        return obj("shelves", obj("ids", mine.stream().map(s -> s.id).toList(), "userId", userId),
                "entities", obj("shelves", obj(String.valueOf(userId), itemsById(mine)), "bibs", bibEntities(metadataIds)));
    }

    static String shelfName(String name) {
        if (name == null || !SHELVES.contains(name.toLowerCase(Locale.ROOT)))
            throw new Fail(400, "BadRequest", "Unknown shelf " + name + "; use one of " + SHELVES + ".");
        return name.toLowerCase(Locale.ROOT);
    }

    JsonObject addToShelf(long userId, JsonObject body) {
        String shelf = shelfName(firstStr(body, "shelf", "shelfName", "name"));
        List<String> ids = strings(body, "metadataIds", "bibs", "metadataId");
        if (ids.isEmpty()) throw new Fail(400, "BadRequest", "metadataIds is required.");
        ids.forEach(this::bib);
        Boolean priv = bool(body, "privateItem");
        for (String id : ids) {
            Shelved s = shelved.stream().filter(x -> x.userId == userId && x.metadataId.equals(id)).findFirst().orElse(null);
            if (s == null) {
                s = new Shelved();
                s.id = newId();
                s.userId = userId;
                s.metadataId = id;
                shelved.add(s);
            }
            s.shelf = shelf;
            s.added = today();
            if (priv != null) s.privateItem = priv;
        }
        return bibShelfInfo(userId, ids);
    }

    JsonObject editShelfItem(long userId, String shelf, long itemId, JsonObject body) {
        Shelved s = shelved.stream().filter(x -> x.userId == userId && x.id == itemId && x.shelf.equals(shelf)).findFirst()
                .orElseThrow(() -> new Fail(404, "ShelfItemNotFound", "No item " + itemId + " on the " + shelf + " shelf."));
        String target = firstStr(body, "shelf", "shelfName", "name");
        if (target != null) s.shelf = shelfName(target);
        Boolean priv = bool(body, "privateItem"), pub = bool(body, "public");
        if (priv != null) s.privateItem = priv;
        else if (pub != null) s.privateItem = !pub;
        return bibShelfInfo(userId, List.of(s.metadataId));
    }

    JsonObject removeFromShelf(long userId, String shelf, JsonObject body) {
        Set<String> itemIds = new HashSet<>(strings(body, "shelfItemIds", "shelfItemId", "itemId"));
        Set<String> metadataIds = new HashSet<>(strings(body, "metadataIds", "metadataId"));
        if (itemIds.isEmpty() && metadataIds.isEmpty()) throw new Fail(400, "BadRequest", "shelfItemIds or metadataIds is required.");
        List<Shelved> gone = shelved.stream().filter(s -> s.userId == userId && s.shelf.equals(shelf)
                && (itemIds.contains(String.valueOf(s.id)) || metadataIds.contains(s.metadataId))).toList();
        if (gone.isEmpty()) throw new Fail(404, "ShelfItemNotFound", "None of those items is on the " + shelf + " shelf.");
        shelved.removeAll(gone);
        return bibShelfInfo(userId, gone.stream().map(s -> s.metadataId).toList());
    }

    JsonObject shelvesInfo(long userId, String shelf) {
        List<Shelved> items = shelfOf(userId, shelf);
        List<JsonObject> summary = SHELVES.stream().map(n -> obj("name", n, "count", shelfOf(userId, n).size())).toList();
        return obj("summary", obj("shelves", summary),
                "entities", obj("bibs", bibEntities(items.stream().map(s -> s.metadataId).toList()), "shelves", obj(String.valueOf(userId), itemsById(items))),
                "shelf", obj("userID", userId, "userId", userId, "name", shelf.toUpperCase(Locale.ROOT), "privateByDefault", false,
                        "items", items.stream().map(s -> s.id).toList()));
    }

    JsonObject rate(long userId, String metadataIds, int value) {
        if (value < 0 || value > 100) throw new Fail(400, "BadRequest", "rating must be between 0 and 100.");
        Set<String> ids = split(metadataIds, ",");
        if (ids.isEmpty()) throw new Fail(400, "BadRequest", "No title to rate.");
        ids.forEach(this::bib);
        ratings.removeIf(r -> r.userId == userId && ids.contains(r.metadataId));
        if (value > 0) for (String id : ids) {
            Rating r = new Rating();
            r.userId = userId;
            r.metadataId = id;
            r.rating = value;
            ratings.add(r);
        }
        return shelvesInfo(userId, "completed");
    }

    JsonObject accountDashboard(Account a) {
        List<Shelved> later = shelfOf(a.userId, "for_later").stream().sorted(Comparator.comparing((Shelved s) -> s.added).reversed()).toList();
        return obj("shelf", obj("items", later.stream().map(s -> s.id).toList(), "userId", a.userId),
                "entities", obj("bibs", bibEntities(later.stream().map(s -> s.metadataId).toList()), "shelves", obj(String.valueOf(a.userId), itemsById(later))));
    }

    // ---- saved searches ----

    JsonObject savedJson(Saved s) {
        return obj("id", s.id, "name", s.name, "query", s.query, "searchType", s.searchType, "created", iso(s.created));
    }

    JsonObject savedSearches(long userId, int page) {
        List<Saved> mine = saved.stream().filter(s -> s.userId == userId).sorted(Comparator.comparingLong((Saved s) -> s.id).reversed()).toList();
        int p = Math.max(1, page), from = Math.min((p - 1) * PAGE_SIZE, mine.size());
        List<Saved> shown = mine.subList(from, Math.min(from + PAGE_SIZE, mine.size()));
        JsonObject entities = new JsonObject();
        shown.forEach(s -> entities.add(String.valueOf(s.id), savedJson(s)));
        return obj("savedSearches", obj("results", shown.stream().map(s -> s.id).toList(), "pagination", page(mine.size(), PAGE_SIZE, p)),
                "entities", obj("savedSearches", entities));
    }

    JsonObject saveSearch(long userId, Long id, JsonObject body) {
        Saved s = id == null ? new Saved() : saved.stream().filter(x -> x.id == id && x.userId == userId).findFirst()
                .orElseThrow(() -> new Fail(404, "SavedSearchNotFound", "No saved search " + id + "."));
        String name = firstStr(body, "name"), query = firstStr(body, "query");
        if (id == null && (name == null || query == null)) throw new Fail(400, "BadRequest", "name and query are required.");
        String newName = name == null ? s.name : name.trim();
        saved.stream().filter(x -> x.userId == userId && x != s && x.name.equalsIgnoreCase(newName)).findFirst().ifPresent(x -> {
            throw new Fail(409, "SavedSearchAlreadyExists", "A saved search named \"" + newName + "\" already exists.", obj("searchId", x.id));
        });
        s.name = newName;
        if (query != null) s.query = query.startsWith("?") ? query : "?" + query;
        String type = firstStr(body, "searchType");
        if (type == null && s.query != null) type = queryParam(s.query, "searchType");
        if (type != null) s.searchType = type;
        if (id == null) {
            s.id = newId();
            s.userId = userId;
            s.created = today();
            saved.add(s);
        }
        return obj("savedSearch", savedJson(s));
    }

    static String queryParam(String query, String key) {
        for (String kv : query.replaceFirst("^\\?", "").split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0 && kv.substring(0, eq).equals(key)) return URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8);
        }
        return null;
    }

    void deleteSavedSearches(long userId, Set<String> ids) {
        if (!saved.removeIf(s -> s.userId == userId && ids.contains(String.valueOf(s.id))))
            throw new Fail(404, "SavedSearchNotFound", "No saved search " + ids + ".");
    }

    // ---- locations ----

    JsonObject locations(Integer limit, String ids) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("locations")) all.add(e.getAsJsonObject());
        List<JsonObject> chosen;
        if (ids != null) chosen = split(ids, ",").stream().map(this::locationRaw).filter(Objects::nonNull).toList();
        else chosen = all.stream().sorted(Comparator.comparing(o -> str(o, "name"))).limit(limit == null || limit <= 0 ? all.size() : limit).toList();
        JsonObject locs = new JsonObject(), images = new JsonObject(), special = new JsonObject(), types = new JsonObject();
        for (JsonObject l : chosen) {
            String id = str(l, "id");
            locs.add(id, location(l));
            String img = "/img/location/" + id;
            images.add("img-" + id, obj("url", abs(img + ".png"), "sizes", List.of("thumbnail", "medium", "large", "full").stream()
                    .map(k -> obj("key", k, "url", abs(img + "-" + k + ".png"))).toList()));
        }
        for (JsonElement e : data.getAsJsonArray("specialHours")) {
            JsonObject sh = specialHours(e.getAsJsonObject());
            special.add(str(sh, "id"), sh);
        }
        data.getAsJsonObject("facilityTypes").entrySet().forEach(t -> types.add(t.getKey(), obj("id", t.getKey(), "label", t.getValue().getAsString(), "isHidden", false)));
        return obj("locations", obj("results", chosen.stream().map(o -> str(o, "id")).toList(), "pagination", page(chosen.size(), Math.max(1, chosen.size()), 1)),
                "entities", obj("locations", locs, "facilityTypes", types, "images", images, "specialHours", special));
    }

    JsonObject specialHours(JsonObject sh) {
        return obj("id", str(sh, "id"), "name", str(sh, "name"), "startDate", day0.plusDays(sh.get("startInDays").getAsInt()).toString(),
                "endDate", day0.plusDays(sh.get("endInDays").getAsInt()).toString(), "allLocations", bool(sh, "allLocations"),
                "openTime", str(sh, "openTime"), "closeTime", str(sh, "closeTime"), "locationIds", sh.get("locationIds"));
    }

    JsonObject location(JsonObject l) {
        String id = str(l, "id");
        List<String> specialIds = new ArrayList<>();
        List<JsonObject> specials = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("specialHours")) {
            JsonObject sh = specialHours(e.getAsJsonObject());
            if (Boolean.TRUE.equals(bool(sh, "allLocations")) || strings(sh, "locationIds").contains(id)) { specialIds.add(str(sh, "id")); specials.add(sh); }
        }
        List<JsonObject> week = new ArrayList<>();
        LocalDate t = today();
        for (int d = 0; d < 7; d++) {
            LocalDate date = t.plusDays(d);
            DayOfWeek dow = date.getDayOfWeek();
            String range = str(l.getAsJsonObject("hours"), dow == DayOfWeek.SATURDAY ? "saturday" : dow == DayOfWeek.SUNDAY ? "sunday" : "weekday");
            for (JsonObject sh : specials)
                if (!date.isBefore(LocalDate.parse(str(sh, "startDate"))) && !date.isAfter(LocalDate.parse(str(sh, "endDate"))))
                    range = str(sh, "openTime") == null ? null : str(sh, "openTime") + "-" + str(sh, "closeTime");
            // A closed day has no hours at all (null), which the app shows as closed.
            List<JsonObject> hours = range == null ? null : List.of(obj("openTime", range.split("-")[0], "closeTime", range.split("-")[1]));
            week.add(obj("day", dow.getDisplayName(TextStyle.FULL, Locale.US), "date", date.toString(), "isToday", d == 0, "hours", hours));
        }
        return obj("id", id, "name", str(l, "name"), "imageId", "img-" + id, "address", l.get("address"), "customUrl", str(l, "customUrl"),
                "mapLocation", obj("centrePoint", obj("lat", l.get("lat"), "lng", l.get("lng"))), "hoursNote", str(l, "hoursNote"),
                "displayHours", week, "specialHoursIds", specialIds,
                "facilities", strings(l, "facilities").stream().map(f -> obj("typeId", f)).toList(),
                "highlights", l.get("highlights") == null ? List.of() : l.get("highlights"),
                "branchContacts", List.of(obj("label", "Phone", "contactType", "PHONE", "value", str(l, "phone")),
                        obj("label", "Email", "contactType", "EMAIL", "value", str(l, "email"))));
    }

    // ---- events and dashboards ----

    ZonedDateTime start(Event e) { return day0.plusDays(e.startInDays).atTime(LocalTime.parse(e.startTime)).atZone(zone); }

    JsonObject eventJson(Event e) {
        return obj("id", e.id, "title", e.title, "description", e.description, "startDate", iso(start(e)), "endDate", iso(start(e).plusMinutes(e.minutes)),
                "branchId", e.branchId, "typeIds", e.typeIds, "audienceIds", e.audienceIds, "isVirtual", e.isVirtual,
                "isFeatured", e.featured, "isCancelled", e.cancelled, "url", abs("/cms/events/" + e.id));
    }

    /** Upcoming events filtered by the given ids (comma-separated, null = any), with facet counts per dimension.
     *  featured=true keeps the featured ones alone; cancelled events are left out unless cancelled=false (the app's "Show cancelled events"). */
    JsonObject events(String types, String audiences, String locations, Boolean featured, Boolean cancelled) {
        Map<String, Set<String>> sel = new LinkedHashMap<>();
        sel.put("eventTypes", split(types, ","));
        sel.put("eventAudiences", split(audiences, ","));
        sel.put("branchLocations", split(locations, ","));
        ZonedDateTime now = ZonedDateTime.now(zone);
        List<Event> upcoming = events.stream().filter(e -> start(e).plusMinutes(e.minutes).isAfter(now))
                .filter(e -> !Boolean.TRUE.equals(featured) || e.featured)
                .filter(e -> Boolean.FALSE.equals(cancelled) || !e.cancelled)
                .sorted(Comparator.comparing(this::start)).toList();
        JsonObject facets = new JsonObject();
        for (String dim : sel.keySet()) {
            Map<String, Integer> counts = new TreeMap<>();
            upcoming.stream().filter(e -> eventPasses(e, sel, dim)).forEach(e -> eventValues(e, dim).forEach(v -> counts.merge(v, 1, Integer::sum)));
            sel.get(dim).forEach(v -> counts.putIfAbsent(v, 0));
            facets.add(dim, obj("filters", counts.entrySet().stream().map(c -> obj("value", c.getKey(), "count", c.getValue(), "isSelected", sel.get(dim).contains(c.getKey()))).toList()));
        }
        List<Event> matched = upcoming.stream().filter(e -> eventPasses(e, sel, null)).toList();
        List<Event> shown = matched.subList(0, Math.min(PAGE_SIZE, matched.size()));
        JsonObject evs = new JsonObject(), locs = new JsonObject();
        shown.forEach(e -> evs.add(e.id, eventJson(e)));
        for (JsonElement e : data.getAsJsonArray("locations")) locs.add(str(e.getAsJsonObject(), "id"), named(e.getAsJsonObject(), "id", "name"));
        return obj("events", obj("results", shown.stream().map(e -> e.id).toList(), "pagination", page(matched.size(), PAGE_SIZE, 1), "facetFields", facets),
                "entities", obj("events", evs, "locations", locs, "eventAudiences", named("eventAudiences"), "eventTypes", named("eventTypes"), "places", named("places")));
    }

    /** The data file's {id: name} map as {id: {id, name}}. */
    JsonObject named(String key) {
        JsonObject o = new JsonObject();
        data.getAsJsonObject(key).entrySet().forEach(x -> o.add(x.getKey(), obj("id", x.getKey(), "name", x.getValue().getAsString())));
        return o;
    }

    static JsonObject named(JsonObject o, String id, String name) { return obj("id", str(o, id), "name", str(o, name)); }

    private static List<String> eventValues(Event e, String dim) {
        return switch (dim) {
            case "eventTypes" -> e.typeIds;
            case "eventAudiences" -> e.audienceIds;
            // A virtual event is at the library's virtual location, which the app asks for with the patron's branches.
            default -> e.isVirtual ? List.of("BC_VIRTUAL") : e.branchId == null ? List.of() : List.of(e.branchId);
        };
    }

    private static boolean eventPasses(Event e, Map<String, Set<String>> sel, String skip) {
        for (Map.Entry<String, Set<String>> s : sel.entrySet())
            if (!s.getKey().equals(skip) && !s.getValue().isEmpty() && Collections.disjoint(eventValues(e, s.getKey()), s.getValue())) return false;
        return true;
    }

    JsonObject liteDashboard(String types, String audiences, String locations, Boolean featured, Boolean cancelled) {
        JsonObject d = events(types, audiences, locations, featured, cancelled);
        JsonObject entities = d.getAsJsonObject("entities");
        JsonObject explore = new JsonObject();
        Set<String> shownBibs = new LinkedHashSet<>();
        Map<String, String> buckets = new LinkedHashMap<>();
        buckets.put("books", "BOOKS");
        buckets.put("audiobooks", "AUDIOBOOKS_SPOKEN_WORD");
        buckets.put("movies", "MOVIES_TV_VIDEO");
        buckets.forEach((bucket, sf) -> {
            List<Bib> fresh = bibs.values().stream().filter(b -> !b.onOrder && b.acquiredDaysAgo <= 180 && superformat(b.format).equals(sf))
                    .sorted(Comparator.comparingInt(b -> b.acquiredDaysAgo)).toList();
            List<String> reps = new ArrayList<>(), seen = new ArrayList<>();
            for (Bib b : fresh) if (!seen.contains(groupOf(b))) { seen.add(groupOf(b)); reps.add(b.id); }
            String formats = bibs.values().stream().filter(b -> superformat(b.format).equals(sf)).map(b -> b.format).distinct().collect(Collectors.joining("|"));
            shownBibs.addAll(reps.subList(0, Math.min(PAGE_SIZE, reps.size())));
            explore.add(bucket, obj("results", reps.subList(0, Math.min(PAGE_SIZE, reps.size())), "pagination", page(reps.size(), PAGE_SIZE, 1),
                    "searchParams", obj("searchType", "bl", "query", "nw:[0 TO 180]", "sort", "newly_acquired", "f_FORMAT", formats)));
        });
        entities.add("bibs", bibEntities(shownBibs));
        JsonObject lists = new JsonObject();
        List<Long> listIds = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("staffLists")) {
            JsonObject l = e.getAsJsonObject();
            listIds.add(l.get("id").getAsLong());
            lists.add(str(l, "id"), obj("id", l.get("id"), "name", str(l, "name"), "imageUrl", abs(str(l, "imageUrl")),
                    "owner", obj("id", l.get("ownerId")), "listType", str(l, "listType")));
        }
        entities.add("lists", lists);
        d.add("explore", explore);
        d.add("lists", obj("items", listIds));
        d.add("systemMessagesList", systemMessages().get("systemMessages"));
        return d;
    }

    JsonObject systemMessages() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("systemMessages")) {
            JsonObject m = e.getAsJsonObject();
            // Dated at the start of the day, so "updatedDaysAgo" days are as many whole days back at any hour.
            out.add(obj("id", str(m, "id"), "message", str(m, "message"), "updatedDateTime", iso(day0.minusDays(m.get("updatedDaysAgo").getAsInt()))));
        }
        return obj("systemMessages", out);
    }

    // ---- CMS web content ----

    JsonObject webCards(Map<String, List<String>> q) {
        String type = first(q, "post-type");
        if (type == null || !POST_TYPES.containsKey(type)) throw new Fail(400, "BadRequest", "post-type must be one of " + POST_TYPES.keySet() + ".");
        String sort = Objects.requireNonNullElse(first(q, "sort"), "recent");
        int page = Math.max(1, toInt(first(q, "paged"), 1));
        JsonObject categories = data.getAsJsonObject("termCategories"), terms = data.getAsJsonObject("terms");
        Map<String, Set<String>> sel = new LinkedHashMap<>();
        for (String cat : List.of("programs", "related-format", "audience", "topic", "genre", "tag", "location"))
            sel.put(cat, split(first(q, cat), ","));
        List<Post> ofType = posts.stream().filter(p -> p.type.equals(type)).toList();
        List<JsonObject> filters = new ArrayList<>();
        for (String cat : categories.keySet()) {
            Map<String, Integer> counts = new TreeMap<>();
            ofType.stream().filter(p -> postPasses(p, sel, cat)).forEach(p -> p.terms.getOrDefault(cat, List.of()).forEach(t -> counts.merge(t, 1, Integer::sum)));
            ofType.forEach(p -> p.terms.getOrDefault(cat, List.of()).forEach(t -> counts.putIfAbsent(t, 0)));
            if (counts.isEmpty()) continue;
            List<String> termIds = new ArrayList<>(terms.keySet());
            List<JsonObject> boxes = counts.entrySet().stream().map(c -> obj("checked", sel.get(cat).contains(c.getKey()), "count", c.getValue(),
                    "name", Objects.requireNonNullElse(str(terms, c.getKey()), c.getKey()), "slug", c.getKey(), "term_id", 100 + termIds.indexOf(c.getKey()))).toList();
            filters.add(obj("checkboxes", boxes, "checked", sel.get(cat).size(), "name", str(categories, cat), "slug", cat));
        }
        List<Post> matched = new ArrayList<>(ofType.stream().filter(p -> postPasses(p, sel, null)).toList());
        Comparator<Post> recent = Comparator.comparingInt(p -> p.daysAgo);
        matched.sort(sort.equals("featured") ? Comparator.comparing((Post p) -> !p.featured).thenComparing(recent) : recent);
        int from = Math.min((page - 1) * POSTS_PER_PAGE, matched.size());
        List<JsonObject> cards = matched.subList(from, Math.min(from + POSTS_PER_PAGE, matched.size())).stream().map(p -> {
            String img = "/img/post/" + p.id;
            return obj("image", obj("bw_card_image_2_1", obj("url", abs(img + "-2x1.png")), "bw_card_image_1_1", obj("url", abs(img + "-1x1.png")), "image_size", "2_1"),
                    "post_id", p.id, "post_type", POST_LABELS.get(p.type), "title", obj("text", p.title), "description", p.description,
                    "url", abs(p.path), "date_published", today().minusDays(p.daysAgo).toString());
        }).toList();
        return obj("cards", cards, "current_page", page, "filters", filters, "found_cards", matched.size(), "posts_per_page", POSTS_PER_PAGE,
                "sort", sort, "title", POST_TYPES.get(type), "total_pages", (matched.size() + POSTS_PER_PAGE - 1) / POSTS_PER_PAGE);
    }

    private static boolean postPasses(Post p, Map<String, Set<String>> sel, String skip) {
        for (Map.Entry<String, Set<String>> s : sel.entrySet())
            if (!s.getKey().equals(skip) && !s.getValue().isEmpty() && Collections.disjoint(p.terms.getOrDefault(s.getKey(), List.of()), s.getValue())) return false;
        return true;
    }

    Post post(String path) {
        return posts.stream().filter(p -> p.path.equals(path)).findFirst().orElse(null);
    }

    static String first(Map<String, List<String>> q, String key) {
        List<String> v = q.get(key);
        return v == null || v.isEmpty() ? null : v.get(0);
    }
}
