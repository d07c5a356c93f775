// Stand-in for the app's HTTP API: a loopback server with its state in memory, seeded from seed.json.
package com.prinotro.stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {
    public static final Path SEED = Path.of("stubs/server/seed.json");

    private final JsonObject state;
    private final Set<String> authTokens = new HashSet<>();
    private final Set<String> expiredTokens = new HashSet<>();
    private final List<Route> routes = new ArrayList<>();
    /** Planner fields that are written under one name and read under another. */
    private static final Map<String, String> PLANNER_READ_NAMES = Map.of(
            "companyName", "formalName", "tradeName", "name", "instagram", "link", "posTermsUrl", "obs");
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private HttpServer http;

    public ApiServer(Path seed) throws IOException {
        state = JsonParser.parseString(Files.readString(seed)).getAsJsonObject();
        routes();
    }

    /** Starts on 127.0.0.1 (port 0: any free port) and returns the base URL. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The server's data as it stands; tests read what a call changed. */
    public synchronized JsonObject state() {
        return state;
    }

    /** From now on the given auth token is answered with 401, as an expired one. */
    public synchronized void expire(String authToken) {
        expiredTokens.add(authToken);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        System.out.println("API stand-in at " + new ApiServer(SEED).start(port));
    }

    // ---- plumbing ----

    static class ApiError extends RuntimeException {
        final int status, code;

        ApiError(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static class Req {
        String method;
        Matcher path;
        Map<String, String> query = new HashMap<>();
        JsonObject body;
        String authToken;

        String q(String name) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        int qInt(String name, int fallback) {
            String v = q(name);
            return v == null ? fallback : Integer.parseInt(v);
        }

        String p(int group) {
            return path.group(group);
        }
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final Function<Req, Object> handler;

        Route(String method, String regex, Function<Req, Object> handler) {
            this.method = method;
            this.pattern = Pattern.compile(regex);
            this.handler = handler;
        }
    }

    private void on(String method, String regex, Function<Req, Object> handler) {
        routes.add(new Route(method, regex, handler));
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String out;
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int i = pair.indexOf('=');
                    if (i > 0) r.query.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
                }
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (body.trim().startsWith("{")) r.body = JsonParser.parseString(body).getAsJsonObject();
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null) r.authToken = auth.replaceFirst("^Bearer\\s+", "");
            Object result = null;
            boolean found = false;
            synchronized (this) {
                // An expired auth token is refused everywhere but on its renewal
                boolean renewal = r.method.equals("POST") && ex.getRequestURI().getPath().equals("/auth/token");
                if (r.authToken != null && expiredTokens.contains(r.authToken) && !renewal) {
                    throw new ApiError(401, 4001, "Token expirado");
                }
                for (Route route : routes) {
                    Matcher m = route.pattern.matcher(ex.getRequestURI().getPath());
                    if (route.method.equals(r.method) && m.matches()) {
                        r.path = m;
                        result = route.handler.apply(r);
                        found = true;
                        break;
                    }
                }
            }
            if (!found) throw new ApiError(404, 404, "Rota desconhecida");
            out = result instanceof String ? (String) result : gson.toJson((JsonElement) result);
        } catch (ApiError e) {
            status = e.status;
            JsonObject err = new JsonObject();
            err.addProperty("code", e.code);
            err.addProperty("message", e.getMessage());
            out = err.toString();
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    // ---- data helpers ----

    private JsonArray list(String name) {
        return state.getAsJsonArray(name);
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            String k = (String) keyValues[i];
            if (v == null) o.add(k, JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && value.equals(str(o, key))) return o;
        }
        return null;
    }

    private JsonObject event(String id) {
        JsonObject event = find("events", "id", id);
        if (event == null) throw new ApiError(404, 404, "Evento não encontrado");
        return event;
    }

    private JsonObject transaction(String id) {
        JsonObject t = find("transactions", "id", id);
        if (t == null) throw new ApiError(404, 404, "Transação não encontrada");
        return t;
    }

    private JsonObject type(String typeId) {
        for (JsonElement e : list("events")) {
            for (JsonElement g : e.getAsJsonObject().getAsJsonArray("groups")) {
                for (JsonElement t : g.getAsJsonObject().getAsJsonArray("types")) {
                    if (typeId.equals(str(t.getAsJsonObject(), "id"))) return t.getAsJsonObject();
                }
            }
        }
        throw new ApiError(404, 404, "Ingresso não encontrado");
    }

    private JsonObject groupOf(String typeId) {
        for (JsonElement e : list("events")) {
            for (JsonElement g : e.getAsJsonObject().getAsJsonArray("groups")) {
                for (JsonElement t : g.getAsJsonObject().getAsJsonArray("types")) {
                    if (typeId.equals(str(t.getAsJsonObject(), "id"))) return g.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The user whose token came as usertoken; a wrong one is the app's 2006 (it logs out). */
    private JsonObject user(Req r) {
        JsonObject user = find("users", "token", r.q("usertoken"));
        if (user == null) throw new ApiError(403, 2006, "Token de usuário inválido");
        return user;
    }

    private static JsonObject person(JsonObject user) {
        return user == null ? null : obj("id", user.get("id").getAsLong(), "name", str(user, "name"), "email", str(user, "email"));
    }

    private JsonObject guest(String code) {
        return find("guests", "code", code);
    }

    private static String iso(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        f.setTimeZone(TimeZone.getTimeZone("America/Sao_Paulo"));
        return f.format(new Date(millis));
    }

    private static long millis(String iso) {
        return OffsetDateTime.parse(iso, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")).toInstant().toEpochMilli();
    }

    private static JsonObject paged(JsonArray all, int page, int pageSize) {
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(all.size(), page * pageSize); i++) data.add(all.get(i));
        int lastPage = Math.max(1, (all.size() + pageSize - 1) / pageSize);
        return obj("data", data, "paginationInfo", obj("currentPage", page, "lastPage", lastPage, "totalResults", all.size()));
    }

    private static JsonObject envelope(JsonElement data) {
        return obj("responseData", data);
    }

    // ---- routes ----

    private void routes() {
        // login: every company of the user, each with its key and tokens
        on("POST", "/auth/login", r -> {
            JsonObject user = find("users", "email", str(r.body, "username"));
            if (user == null || !str(user, "password").equals(str(r.body, "password"))) {
                throw new ApiError(400, 6061, "E-mail ou senha incorretos");
            }
            JsonArray data = new JsonArray();
            for (JsonElement c : user.getAsJsonArray("companies")) {
                JsonObject company = c.getAsJsonObject();
                String authToken = UUID.randomUUID().toString();
                authTokens.add(authToken);
                data.add(obj("company", obj("id", company.get("id").getAsLong(), "name", str(company, "name"), "logo", obj("medium", null)),
                        "application", obj("publicKey", str(company, "publicKey")),
                        "userId", user.get("id").getAsInt(), "token", str(user, "token"), "authToken", authToken));
            }
            return envelope(obj("data", data));
        });
        // renewal: takes the old auth token or the user token
        on("POST", "/auth/token", r -> {
            String authToken = UUID.randomUUID().toString();
            authTokens.add(authToken);
            return envelope(obj("authToken", authToken));
        });
        // user profile
        on("GET", "/users/(\\d+)", r -> {
            JsonObject user = user(r);
            JsonObject planner = user.getAsJsonObject("planner").deepCopy();
            planner.add("pictures", new JsonArray());
            return envelope(obj("id", user.get("id").getAsInt(), "name", str(user, "name"), "email", str(user, "email"),
                    "type", user.get("type").getAsInt(), "pictures", new JsonArray(), "phone", obj("number", str(user, "phone")),
                    "planner", planner));
        });
        // planner and POS data: the non-null fields sent are stored, under the names the user profile reads
        on("PUT", "/users/(\\d+)/planner", r -> {
            JsonObject planner = user(r).getAsJsonObject("planner");
            for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
                if (!e.getValue().isJsonNull()) planner.add(PLANNER_READ_NAMES.getOrDefault(e.getKey(), e.getKey()), e.getValue());
            }
            return planner;
        });
        // buyer contact
        on("GET", "/consumers/(\\d+)", r -> {
            user(r);
            JsonObject buyer = find("consumers", "id", r.p(1));
            if (buyer == null) throw new ApiError(404, 404, "Usuário não encontrado");
            return buyer;
        });
        // event search: newest session first, paged by offset and size
        on("GET", "/events/search", r -> {
            JsonArray hits = new JsonArray();
            List<JsonObject> events = new ArrayList<>();
            for (JsonElement e : list("events")) events.add(e.getAsJsonObject());
            // partial sync: only events with a session on or after "from" (dd/MM/yyyy)
            String from = r.q("from");
            if (from != null && !from.isEmpty()) {
                String[] day = from.split("/");
                String since = day[2] + "-" + day[1] + "-" + day[0];
                events.removeIf(e -> lastSession(e).compareTo(since) < 0);
            }
            events.sort((a, b) -> lastSession(b).compareTo(lastSession(a)));
            int offset = r.qInt("offset", 0), size = r.qInt("size", events.size());
            for (int i = offset; i < Math.min(events.size(), offset + size); i++) hits.add(obj("_source", searchEvent(events.get(i))));
            return obj("data", obj("hits", hits, "total", obj("value", events.size())));
        });
        // transfer attributes
        on("GET", "/events/(\\d+)/attributes", r -> envelope(event(r.p(1)).getAsJsonObject("attributes")));
        on("PUT", "/events/(\\d+)/attributes", r -> {
            JsonObject event = event(r.p(1));
            JsonObject sent = r.body.getAsJsonObject("attributes");
            JsonObject attributes = event.getAsJsonObject("attributes");
            attributes.add("ticketTransferEnabled", sent.get("allowTransfers"));
            attributes.add("ticketTransferRequired", sent.get("cantTransferRental"));
            JsonArray hits = new JsonArray();
            hits.add(obj("_source", searchEvent(event)));
            return obj("data", obj("hits", hits, "total", obj("value", 1)));
        });
        // threshold for the online entrance report
        on("GET", "/events/(\\d+)/checkin-report/threshold", r -> obj("threshold", event(r.p(1)).get("threshold")));
        // passport tickets of the event (of one session when asked)
        on("GET", "/events/(\\d+)/tickets", r -> {
            JsonArray tickets = new JsonArray();
            for (JsonElement g : event(r.p(1)).getAsJsonArray("groups")) {
                for (JsonElement t : g.getAsJsonObject().getAsJsonArray("types")) {
                    JsonObject type = t.getAsJsonObject();
                    if (type.get("passport").getAsBoolean() && (r.q("sessionId") == null || hasSession(type, r.q("sessionId")))) {
                        tickets.add(obj("id", type.get("id").getAsLong(), "name", str(type, "name")));
                    }
                }
            }
            return envelope(tickets);
        });
        // description
        on("GET", "/events/(\\d+)/description", r -> str(event(r.p(1)), "description"));
        // print header
        on("GET", "/events/(\\d+)/planner", r -> event(r.p(1)).getAsJsonObject("planner"));
        // guest list, full or from a time on (delta)
        on("GET", "/events/(\\d+)/sessions/(\\d+)/guests", r -> {
            user(r);
            String from = r.q("from");
            JsonArray all = new JsonArray();
            for (JsonElement e : list("guests")) {
                JsonObject g = e.getAsJsonObject();
                if (r.p(1).equals(str(g, "eventId")) && r.p(2).equals(str(g, "sessionId"))
                        && (from == null || g.get("lastUpdate").getAsLong() > Long.parseLong(from))) {
                    all.add(guestJson(g));
                }
            }
            return paged(all, r.qInt("page", 1), r.qInt("pageSize", 100));
        });
        // check-in and check-out
        on("POST", "/events/(\\d+)/checkin", r -> {
            JsonObject operator = user(r);
            JsonArray answers = new JsonArray();
            for (JsonElement e : r.body.getAsJsonArray("tickets")) answers.add(checkin(r.p(1), e.getAsJsonObject(), operator));
            return answers;
        });
        // ticket status
        on("GET", "/tickets/([^/]+)/status", r -> {
            user(r);
            JsonObject g = guest(r.p(1));
            if (g == null) throw new ApiError(404, 3026, "Ingresso não encontrado");
            JsonObject last = g.has("lastCheckin") ? g.getAsJsonObject("lastCheckin") : null;
            return obj("checked", g.get("checked").getAsBoolean(),
                    "timestamp", last == null ? null : last.get("timestamp").getAsLong() / 1000,
                    "operator", last == null ? null : last.get("operator"), "holder", last == null ? null : last.get("holder"));
        });
        // check-in history of a ticket
        on("GET", "/tickets/([^/]+)/checkins", r -> {
            user(r);
            JsonObject g = guest(r.p(1));
            JsonArray history = new JsonArray();
            if (g == null) return history;
            JsonObject session = obj("dateTime", obj("dateTime", sessionDate(str(g, "eventId"), str(g, "sessionId"))));
            for (JsonElement e : g.has("history") ? g.getAsJsonArray("history") : new JsonArray()) {
                JsonObject h = e.getAsJsonObject();
                history.add(obj("lastStatus", obj("operation", str(h, "operation"), "timestamp", h.get("timestamp").getAsLong() / 1000,
                        "holder", h.get("holder"), "operator", h.get("operator")), "session", session));
            }
            return history;
        });
        // transfers of a ticket, newest first: the holder first, the buyer last
        on("GET", "/tickets/([^/]+)/transfers", r -> {
            user(r);
            JsonObject g = find("guests", "id", r.p(1));
            return g != null ? transfers(g) : new JsonArray();
        });
        // the sale tree: groups with types and their sessions
        on("GET", "/events/(\\d+)/sale/tickets", r -> {
            user(r);
            // Session "0" is every session; "passports" the tickets valid for all of them
            String name = r.q("name"), sessionId = r.q("sessionId");
            boolean passports = "passports".equals(sessionId);
            if ("0".equals(sessionId) || passports) sessionId = null;
            // the calendar's day comes unpadded ("2027-1-21"); a session's day is the one its dateTime shows, in the event's time zone
            String[] date = r.q("date") == null ? null : r.q("date").split("-");
            String day = date == null ? null : String.format("%s-%02d-%02d", date[0], Integer.parseInt(date[1]), Integer.parseInt(date[2]));
            boolean hidePast = "true".equals(r.q("hidePastSessions"));
            JsonArray groups = new JsonArray();
            for (JsonElement e : event(r.p(1)).getAsJsonArray("groups")) {
                JsonObject g = e.getAsJsonObject();
                JsonArray types = new JsonArray();
                for (JsonElement t : g.getAsJsonArray("types")) {
                    JsonObject type = t.getAsJsonObject();
                    if (passports && !type.get("passport").getAsBoolean()) continue;
                    if (name != null && !str(type, "name").toLowerCase().contains(name.toLowerCase())
                            && !str(g, "name").toLowerCase().contains(name.toLowerCase())) continue;
                    JsonArray dates = new JsonArray();
                    for (JsonElement s : type.getAsJsonArray("sessions")) {
                        String datetime = sessionDate(r.p(1), s.getAsString());
                        if ((sessionId == null || sessionId.equals(s.getAsString())) && (day == null || datetime.startsWith(day))
                                && !(hidePast && millis(datetime) < System.currentTimeMillis())) {
                            dates.add(obj("id", s.getAsLong(), "datetime", datetime));
                        }
                    }
                    if (dates.size() == 0) continue;
                    types.add(obj("id", type.get("id").getAsLong(), "name", str(type, "name"), "description", str(type, "description"),
                            "price", type.get("price").getAsDouble(), "tax", type.get("tax").getAsDouble(),
                            "status", type.get("available").getAsInt() > 0 ? "available" : "soldout",
                            "restrictions", obj("maximum", type.get("maximum").getAsInt(), "minimum", type.get("minimum").getAsInt()),
                            "dates", dates, "validationCpfTicket", type.get("validationCpfTicket").getAsBoolean()));
                }
                if (types.size() > 0) {
                    groups.add(obj("id", g.get("id").getAsLong(), "name", str(g, "name"), "description", str(g, "description"),
                            "status", "available", "type", types));
                }
            }
            JsonObject page = paged(groups, r.qInt("page", 1), r.qInt("pageSize", 100));
            JsonObject info = page.getAsJsonObject("paginationInfo");
            return obj("responseData", page.get("data"), "responsePagination", obj("isLastPage",
                    info.get("currentPage").getAsInt() >= info.get("lastPage").getAsInt(),
                    "lastPage", info.get("lastPage").getAsInt(), "totalItems", groups.size()));
        });
        // cart check: each type on sale, within its limits and stock, and a document when asked
        on("POST", "/pos/(\\d+)/validate", r -> {
            user(r);
            boolean ok = true;
            for (JsonElement e : r.body.getAsJsonArray("tickets")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject type = type(str(item, "itemId"));
                int amount = item.get("amount").getAsInt();
                ok &= amount >= type.get("minimum").getAsInt() && amount <= type.get("maximum").getAsInt()
                        && amount <= type.get("available").getAsInt()
                        && (!type.get("validationCpfTicket").getAsBoolean() || str(r.body, "document") != null);
            }
            return obj("success", ok);
        });
        // sale: the seller's code when the POS asks for one, then a transaction with its tickets
        on("POST", "/pos/(\\d+)/sell", r -> sell(r.p(1), r.body, user(r)));
        // tickets of a sale, ready to print
        on("GET", "/pos/transactions/([^/]+)/tickets", r -> {
            user(r);
            JsonObject t = transaction(r.p(1));
            JsonArray data = new JsonArray();
            int sequence = 1;
            for (JsonElement e : list("guests")) {
                JsonObject g = e.getAsJsonObject();
                if (r.p(1).equals(str(g, "transactionId"))) data.add(ticketToPrint(t, g, sequence++));
            }
            return obj("data", data);
        });
        // print log
        on("POST", "/pos/transactions/([^/]+)/print-log", r -> {
            user(r);
            JsonObject t = transaction(r.p(1));
            t.addProperty("printed", t.has("printed") ? t.get("printed").getAsInt() + 1 : 1);
            return new JsonObject();
        });
        // cash closing of the user's sales between two days
        on("GET", "/users/(\\d+)/cash-closing", r -> cashClosing(user(r), r.q("from"), r.q("until")));
        // visits
        on("GET", "/events/(\\d+)/reports/visits", r -> {
            user(r);
            JsonArray items = new JsonArray();
            int total = 0;
            for (JsonElement e : event(r.p(1)).getAsJsonArray("visits")) {
                JsonObject v = e.getAsJsonObject();
                String date = str(v, "date");
                if ((r.q("from") == null || date.compareTo(r.q("from")) >= 0) && (r.q("to") == null || date.compareTo(r.q("to")) <= 0)) {
                    items.add(v);
                    total += v.get("visits").getAsInt();
                }
            }
            return obj("total", total, "summaryByDay", obj("items", items));
        });
        // session dashboard, sales timeline
        on("GET", "/events/(\\d+)/sessions/(\\d+)/dashboard", r -> {
            user(r);
            return dashboard(r.p(1), r.p(2), r.q("channel"));
        });
        on("GET", "/events/(\\d+)/sessions/(\\d+)/timeline", r -> {
            user(r);
            return timeline(r.p(1), r.p(2), r.q("channel"), r.q("from"), r.q("to"));
        });
        // transactions of an event: by status and term, paged
        on("GET", "/events/(\\d+)/transactions", r -> {
            user(r);
            String status = r.q("status"), term = r.q("term");
            JsonArray all = new JsonArray();
            for (JsonElement e : list("transactions")) {
                JsonObject t = e.getAsJsonObject();
                if (!r.p(1).equals(str(t, "eventId"))) continue;
                if (status != null && !List.of(status.split(",")).contains(str(t, "status"))) continue;
                JsonObject buyer = t.getAsJsonObject("buyer");
                if (term != null && !(str(t, "id").contains(term) || str(buyer, "name").toLowerCase().contains(term.toLowerCase())
                        || str(buyer, "email").toLowerCase().contains(term.toLowerCase()))) continue;
                all.add(transactionJson(t));
            }
            return paged(all, r.qInt("page", 1), 20);
        });
        // one transaction and its basket
        on("GET", "/transactions/refund-reasons", r -> list("refundReasons"));
        on("GET", "/transactions/([^/]+)", r -> {
            user(r);
            return transactionJson(transaction(r.p(1)));
        });
        on("GET", "/transactions/([^/]+)/basket", r -> {
            user(r);
            JsonObject t = transaction(r.p(1));
            JsonArray tickets = new JsonArray();
            for (JsonElement e : list("guests")) {
                JsonObject g = e.getAsJsonObject();
                if (!r.p(1).equals(str(g, "transactionId"))) continue;
                JsonObject type = type(str(g, "typeId"));
                JsonArray sessions = new JsonArray();
                sessions.add(obj("id", g.get("sessionId").getAsLong(), "dateTime", obj("dateTime", sessionDate(str(g, "eventId"), str(g, "sessionId")))));
                tickets.add(obj("id", str(g, "id"), "code", str(g, "code"), "type", str(type, "name"), "ticket", str(groupOf(str(type, "id")), "name"),
                        "price", type.get("price").getAsString(), "tax", type.get("tax").getAsString(),
                        "transferred", g.has("transfers") && g.getAsJsonArray("transfers").size() > 1, "sessions", sessions));
            }
            return obj("status", str(t, "status"), "basket", obj("tickets", tickets));
        });
        // refund: the transaction and its tickets are refunded
        on("POST", "/shop/([^/]+)/refund", r -> {
            JsonObject operator = user(r);
            JsonObject t = transaction(r.p(1));
            if ("refund".equals(str(t, "status"))) throw new ApiError(400, 400, "Transação já estornada");
            t.addProperty("status", "refund");
            t.add("refund", obj("user", person(operator), "reason", r.q("reason"), "date", iso(System.currentTimeMillis())));
            for (JsonElement e : list("guests")) {
                JsonObject g = e.getAsJsonObject();
                if (r.p(1).equals(str(g, "transactionId"))) {
                    g.addProperty("refunded", true);
                    g.addProperty("lastUpdate", System.currentTimeMillis());
                    type(str(g, "typeId")).addProperty("available", type(str(g, "typeId")).get("available").getAsInt() + 1);
                }
            }
            return new JsonObject();
        });
        // transaction report
        on("GET", "/events/(\\d+)/reports/transactions", r -> {
            user(r);
            return transactionReport(r.p(1));
        });
        // online entrance report
        on("GET", "/api/event/(\\d+)/session/(\\d+)/report/entrance", r -> entranceReport(r.p(1), r.p(2), r.q("ticket_group_id")));
    }

    // ---- the work behind the routes ----

    private String lastSession(JsonObject event) {
        String last = "";
        for (JsonElement s : event.getAsJsonArray("sessions")) {
            String d = str(s.getAsJsonObject(), "dateTime");
            if (d.compareTo(last) > 0) last = d;
        }
        return last;
    }

    /** Session "0" of the reports is every session. */
    private static boolean hasSession(JsonObject type, String sessionId) {
        if ("0".equals(sessionId)) return true;
        for (JsonElement s : type.getAsJsonArray("sessions")) if (s.getAsString().equals(sessionId)) return true;
        return false;
    }

    private static boolean inSession(JsonObject guest, String sessionId) {
        return "0".equals(sessionId) || sessionId.equals(str(guest, "sessionId"));
    }

    private String sessionDate(String eventId, String sessionId) {
        for (JsonElement s : event(eventId).getAsJsonArray("sessions")) {
            if (sessionId.equals(str(s.getAsJsonObject(), "id"))) return str(s.getAsJsonObject(), "dateTime");
        }
        return null;
    }

    private JsonObject searchEvent(JsonObject event) {
        JsonArray categories = new JsonArray();
        categories.add(obj("slug", str(event, "category")));
        return obj("id", event.get("id").getAsInt(), "title", str(event, "title"), "categories", categories,
                "place", obj("street", str(event, "street")), "poster", obj("small", null, "medium", null, "large", null, "xLarge", null),
                "status", obj("name", str(event, "status")), "producerId", event.get("producerId").getAsInt(), "staff", event.get("staff"),
                "sessions", event.get("sessions"), "createdAt", str(event, "createdAt"),
                "attributes", event.get("attributes"), "acceptedCurrencies", str(event, "acceptedCurrencies"));
    }

    private JsonObject guestJson(JsonObject g) {
        JsonObject type = type(str(g, "typeId"));
        JsonObject holder = holder(g);
        // an external ticket belongs to no group of the event
        JsonObject group = g.has("external") && g.get("external").getAsBoolean() ? null : groupOf(str(type, "id"));
        JsonObject refund = g.has("refunded") && g.get("refunded").getAsBoolean() ? transaction(str(g, "transactionId")).getAsJsonObject("refund") : null;
        return obj("id", str(g, "id"), "code", str(g, "code"), "userId", str(g, "userId"), "transactionId", str(g, "transactionId"),
                "name", str(g, "name"), "email", str(g, "email"), "buyerDocument", str(g, "buyerDocument"), "seatLocator", str(g, "seatLocator"),
                "checked", g.get("checked").getAsBoolean() ? "1" : "0", "lastUpdate", g.get("lastUpdate").getAsLong(),
                "transferred", g.has("transfers") && g.getAsJsonArray("transfers").size() > 1, "external", group == null,
                "ticketId", group == null ? null : str(group, "id"), "guestTypeId", str(type, "id"),
                "ticket", group == null ? null : str(group, "name"), "type", str(type, "name"),
                "holderUserId", holder.get("id").getAsLong(), "holderName", str(holder, "name"), "holderEmail", str(holder, "email"),
                "refunded", refund != null, "refundedAt", refund == null ? null : str(refund, "date").substring(0, 19).replace('T', ' '));
    }

    /** A ticket's transfers, newest first; the first one is its purchase. */
    private static JsonArray transfers(JsonObject g) {
        List<JsonElement> all = new ArrayList<>();
        if (g.has("transfers")) g.getAsJsonArray("transfers").forEach(all::add);
        all.sort(Comparator.comparingLong(t -> -millis(str(t.getAsJsonObject(), "datetime"))));
        JsonArray sorted = new JsonArray();
        all.forEach(sorted::add);
        return sorted;
    }

    /** Who holds a ticket: the user it was last transferred to, else its buyer. */
    private static JsonObject holder(JsonObject g) {
        JsonArray transfers = transfers(g);
        return transfers.size() > 1 ? person(transfers.get(0).getAsJsonObject().getAsJsonObject("user"))
                : obj("id", 0, "name", str(g, "name"), "email", str(g, "email"));
    }

    /** One ticket of a check-in batch: status "1" checks in, "0" checks out. */
    private JsonObject checkin(String eventId, JsonObject sent, JsonObject operator) {
        String code = str(sent, "ticketCode");
        JsonObject g = guest(code);
        String status;
        if (g == null && code.matches("\\d{6}")) throw new ApiError(400, 6097, "Código TOTP inválido");
        if (g == null || !eventId.equals(str(g, "eventId"))) {
            status = "NOT_FOUND";
        } else if (g.has("refunded") && g.get("refunded").getAsBoolean()) {
            status = "REFUNDED";
        } else if (str(sent, "sessionId") == null) {
            status = "SESSION_REQUIRED";
        } else if (!str(sent, "sessionId").equals(str(g, "sessionId"))) {
            status = "INVALID_SESSION";
        } else {
            boolean in = "1".equals(str(sent, "ticketStatus"));
            if (g.get("checked").getAsBoolean() == in) {
                status = "ALREADY_UPDATED";
            } else {
                status = "UPDATED";
                long at = Long.parseLong(str(sent, "ticketTimestamp"));
                JsonObject holder = holder(g);
                JsonObject last = obj("timestamp", at, "operator", person(operator), "holder", holder);
                g.addProperty("checked", in);
                g.addProperty("lastUpdate", at);
                g.add("lastCheckin", last);
                if (!g.has("history")) g.add("history", new JsonArray());
                g.getAsJsonArray("history").add(obj("operation", in ? "checkin" : "checkout", "timestamp", at, "holder", holder, "operator", person(operator)));
            }
        }
        if (g == null) {
            return obj("id", str(sent, "id"), "code", code, "status_2", status, "checked", 0, "lastUpdate", "0",
                    "lastCheckin", obj("timestamp", 0, "operator", obj("id", 0, "name", "", "email", ""), "holder", obj("id", 0, "name", "", "email", "")));
        }
        JsonObject last = g.has("lastCheckin") ? g.getAsJsonObject("lastCheckin")
                : obj("timestamp", 0, "operator", person(operator), "holder", holder(g));
        return obj("id", str(g, "id"), "code", code, "status_2", status, "checked", g.get("checked").getAsBoolean() ? 1 : 0,
                "lastUpdate", g.get("lastUpdate").getAsString(), "lastCheckin", last);
    }

    private JsonObject sell(String eventId, JsonObject body, JsonObject seller) {
        String secret = str(seller, "posOtp");
        if (secret != null) {
            if (str(body, "otpCode") == null) throw new ApiError(400, 2057, "Informe o código de segurança");
            if (!secret.equals(str(body, "otpCode"))) throw new ApiError(400, 2058, "Código de segurança incorreto");
        }
        String id = "T" + (list("transactions").size() + 1001);
        long now = System.currentTimeMillis();
        int amount = 0;
        String sessionId = null;
        for (JsonElement e : body.getAsJsonArray("tickets")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject type = type(str(item, "itemId"));
            int quantity = item.get("quantity").getAsInt();
            if (quantity > type.get("available").getAsInt()) throw new ApiError(400, 400, "Ingressos esgotados");
            type.addProperty("available", type.get("available").getAsInt() - quantity);
            amount += quantity * Math.round((type.get("price").getAsDouble() + type.get("tax").getAsDouble()) * 100);
            sessionId = type.getAsJsonArray("sessions").get(0).getAsString();
            for (int i = 0; i < quantity; i++) {
                int n = list("guests").size() + 1;
                list("guests").add(obj("id", "G" + n, "code", "P." + eventId + "." + id + "." + (100000 + n), "eventId", eventId, "sessionId", sessionId,
                        "typeId", str(type, "id"), "transactionId", id, "name", str(body, "buyerName"), "email", str(body, "buyer"),
                        "buyerDocument", str(body, "buyerDocument"), "checked", false, "lastUpdate", now));
            }
        }
        list("transactions").add(obj("id", id, "eventId", eventId, "sessionId", sessionId, "status", "approved", "channel", "pos",
                "paymentType", str(body, "paymentType"), "installments", str(body, "installments"), "amount", amount,
                "createdAt", iso(now), "operatorId", seller.get("id").getAsLong(),
                "buyer", obj("id", 0, "name", str(body, "buyerName"), "email", str(body, "buyer"), "document", str(body, "buyerDocument"))));
        return obj("transactionStatus", obj("transactionId", id));
    }

    private JsonObject ticketToPrint(JsonObject t, JsonObject g, int sequence) {
        JsonObject event = event(str(t, "eventId"));
        JsonObject type = type(str(g, "typeId"));
        String date = sessionDate(str(g, "eventId"), str(g, "sessionId"));
        JsonObject planner = event.getAsJsonObject("planner");
        return obj("eventTitleL1", str(event, "title"), "eventTitleL2", "", "ticketCode", str(g, "code"),
                "eventAddress", str(event, "street"), "eventVenue", str(planner, "address"), "eventFormalName", str(planner, "formalName"),
                "eventDay", date.substring(8, 10), "eventMonth", date.substring(5, 7), "eventTimeHH", date.substring(11, 13),
                "eventTimeMM", date.substring(14, 16), "eventDate", date.substring(0, 10), "purchaseDate", str(t, "createdAt").substring(0, 10),
                "ticketTypeName", str(groupOf(str(type, "id")), "name"), "ticketGuestType", str(type, "name"),
                "ticketPrice", String.format("%.2f", type.get("price").getAsDouble()), "ticketPrinotroTax", String.format("%.2f", type.get("tax").getAsDouble()),
                "salePayment", str(t, "paymentType") == null ? "" : str(t, "paymentType"), "eventCNPJorCPF", str(planner, "aiddp"),
                "eventCityNumber", str(planner, "cityNumber"), "saleOperatorName", "", "openField1", "", "openField2", "",
                "ticketSequence", String.valueOf(sequence));
    }

    /** Sales of the day(s), processed and refunded per payment option, overall and per event. */
    private JsonObject cashClosing(JsonObject seller, String from, String until) {
        Map<String, List<JsonObject>> byEvent = new HashMap<>();
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : list("transactions")) {
            JsonObject t = e.getAsJsonObject();
            String day = str(t, "createdAt").substring(0, 10);
            if (!"pos".equals(str(t, "channel")) || !seller.get("id").getAsString().equals(str(t, "operatorId"))) continue;
            if ((from != null && day.compareTo(from) < 0) || (until != null && day.compareTo(until) > 0)) continue;
            all.add(t);
            byEvent.computeIfAbsent(str(t, "eventId"), k -> new ArrayList<>()).add(t);
        }
        JsonArray events = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : byEvent.entrySet()) {
            JsonObject event = event(e.getKey());
            events.add(obj("id", e.getKey(), "title", str(event, "title"), "acceptedCurrencies", str(event, "acceptedCurrencies"),
                    "summary", cashSummary(e.getValue())));
        }
        JsonArray groups = new JsonArray();
        groups.add(obj("group", obj("id", "0", "name", str(seller, "name"))));
        return obj("groups", groups, "summary", cashSummary(all), "events", events);
    }

    private JsonObject cashSummary(List<JsonObject> transactions) {
        Map<String, double[]> processed = new HashMap<>(), refunds = new HashMap<>(), net = new HashMap<>();
        for (JsonObject t : transactions) {
            int sold = 0;
            double price = 0, tax = 0;
            for (JsonElement e : list("guests")) {
                JsonObject g = e.getAsJsonObject();
                if (!str(t, "id").equals(str(g, "transactionId"))) continue;
                JsonObject type = type(str(g, "typeId"));
                sold++;
                price += type.get("price").getAsDouble();
                tax += type.get("tax").getAsDouble();
            }
            String option = str(t, "paymentType") == null ? "money" : str(t, "paymentType");
            boolean refunded = "refund".equals(str(t, "status"));
            add(processed, option, 1, sold, price, tax);
            if (refunded) add(refunds, option, 1, sold, price, tax);
            add(net, option, refunded ? 0 : 1, refunded ? 0 : sold, refunded ? 0 : price, refunded ? 0 : tax);
        }
        return obj("processed", cashItems(processed), "refunds", cashItems(refunds), "net", cashItems(net));
    }

    /** Sums per payment option ("creditcard") and, for a card, per option and brand ("creditcard_visa"). */
    private static void add(Map<String, double[]> sums, String payment, int transactions, int sold, double price, double tax) {
        String option = payment.split("_", 2)[0];
        for (String key : option.equals(payment) ? List.of(payment) : List.of(option, payment)) {
            double[] s = sums.computeIfAbsent(key, k -> new double[4]);
            s[0] += transactions;
            s[1] += sold;
            s[2] += price;
            s[3] += tax;
        }
    }

    /** One item per payment option, its card brands as details. */
    private static JsonArray cashItems(Map<String, double[]> sums) {
        JsonArray items = new JsonArray();
        for (Map.Entry<String, double[]> e : sums.entrySet()) {
            if (e.getKey().contains("_")) continue;
            JsonArray details = new JsonArray();
            for (Map.Entry<String, double[]> d : sums.entrySet()) {
                if (!d.getKey().startsWith(e.getKey() + "_")) continue;
                double[] s = d.getValue();
                details.add(obj("paymentDetails", d.getKey().substring(e.getKey().length() + 1), "quantityTransactions", (int) s[0],
                        "quantitySold", (int) s[1], "totalTicketPrice", s[2], "totalTax", s[3], "subtotal", s[2] + s[3]));
            }
            double[] s = e.getValue();
            items.add(obj("paymentOption", e.getKey(), "quantityTransactions", (int) s[0], "quantitySold", (int) s[1],
                    "totalTicketPrice", s[2], "totalTax", s[3], "subtotal", s[2] + s[3], "details", details));
        }
        return items;
    }

    private boolean inChannel(JsonObject t, String channel) {
        if (channel == null || channel.isEmpty() || "all".equals(channel)) return true;
        boolean offline = "pos".equals(str(t, "channel"));
        return "offline".equals(channel) == offline;
    }

    /** Sold, free and pending tickets and revenue per type, from the approved sales of a session. */
    private JsonObject dashboard(String eventId, String sessionId, String channel) {
        JsonObject event = event(eventId);
        JsonArray types = new JsonArray();
        int quantity = 0, available = 0, sold = 0;
        double sales = 0, tax = 0;
        for (JsonElement ge : event.getAsJsonArray("groups")) {
            for (JsonElement te : ge.getAsJsonObject().getAsJsonArray("types")) {
                JsonObject type = te.getAsJsonObject();
                if (!hasSession(type, sessionId)) continue;
                int typeSold = 0;
                for (JsonElement e : list("guests")) {
                    JsonObject g = e.getAsJsonObject();
                    JsonObject t = find("transactions", "id", str(g, "transactionId"));
                    if (str(type, "id").equals(str(g, "typeId")) && inSession(g, sessionId) && t != null
                            && "approved".equals(str(t, "status")) && inChannel(t, channel)) typeSold++;
                }
                double typeSales = typeSold * type.get("price").getAsDouble(), typeTax = typeSold * type.get("tax").getAsDouble();
                quantity += type.get("quantity").getAsInt();
                available += type.get("available").getAsInt();
                sold += typeSold;
                sales += typeSales;
                tax += typeTax;
                // the app shows typeName as the type's group and name as the ticket
                types.add(obj("typeId", str(type, "id"), "id", str(ge.getAsJsonObject(), "id"), "name", str(type, "name"),
                        "typeName", str(ge.getAsJsonObject(), "name"), "totalQuantity", type.get("quantity").getAsString(), "totalAvailable", type.get("available").getAsInt(),
                        "totalQuantitySold", String.valueOf(typeSold), "totalSales", String.valueOf(typeSales), "totalFreepass", "0",
                        "totalPrinotroTax", String.valueOf(typeTax), "pendingTickets", 0, "endSales", obj("date", null, "time", null)));
            }
        }
        JsonObject summary = obj("totalPrinotroTax", tax, "totalQuantity", quantity, "totalAvailable", available, "totalQuantitySold", sold,
                "totalFreepass", 0, "totalPaymentCost", 0, "totalSales", sales, "totalPendingTickets", 0, "partialRevenue", sales);
        return obj("event", str(event, "title"), "sales", obj("summary", summary, "ticketTypes", types));
    }

    /** Tickets sold and revenue per type and day between two days. */
    private JsonObject timeline(String eventId, String sessionId, String channel, String from, String to) {
        JsonArray types = new JsonArray();
        for (JsonElement ge : event(eventId).getAsJsonArray("groups")) {
            for (JsonElement te : ge.getAsJsonObject().getAsJsonArray("types")) {
                JsonObject type = te.getAsJsonObject();
                if (!hasSession(type, sessionId)) continue;
                Map<String, Integer> perDay = new java.util.TreeMap<>();
                for (JsonElement e : list("guests")) {
                    JsonObject g = e.getAsJsonObject();
                    JsonObject t = find("transactions", "id", str(g, "transactionId"));
                    if (t == null || !str(type, "id").equals(str(g, "typeId")) || !inSession(g, sessionId)
                            || !"approved".equals(str(t, "status")) || !inChannel(t, channel)) continue;
                    String day = str(t, "createdAt").substring(0, 10);
                    if ((from == null || day.compareTo(from) >= 0) && (to == null || day.compareTo(to) <= 0)) perDay.merge(day, 1, Integer::sum);
                }
                JsonArray days = new JsonArray();
                for (Map.Entry<String, Integer> d : perDay.entrySet()) {
                    days.add(obj("totalQuantitySold", String.valueOf(d.getValue()),
                            "totalSales", String.valueOf(d.getValue() * type.get("price").getAsDouble()), "date", d.getKey()));
                }
                types.add(obj("id", str(ge.getAsJsonObject(), "id"), "typeId", str(type, "id"), "name", str(type, "name"),
                        "typeName", str(ge.getAsJsonObject(), "name"), "summaryByDay", days));
            }
        }
        return obj("ticketTypes", types);
    }

    private JsonObject transactionJson(JsonObject t) {
        JsonObject event = event(str(t, "eventId"));
        JsonArray sessions = new JsonArray();
        sessions.add(obj("date", sessionDate(str(t, "eventId"), str(t, "sessionId"))));
        JsonObject buyer = t.getAsJsonObject("buyer");
        JsonObject operator = find("users", "id", str(t, "operatorId"));
        boolean pos = "pos".equals(str(t, "channel"));
        // a POS sale names its card brand after the payment type ("creditcard_visa")
        String[] payment = String.valueOf(str(t, "paymentType")).split("_", 2);
        JsonElement card = t.has("creditCard") && !t.get("creditCard").isJsonNull() ? t.get("creditCard")
                : payment.length > 1 ? obj("brand", payment[1], "cardLast", null, "installments", str(t, "installments") == null ? null : Integer.valueOf(str(t, "installments"))) : null;
        return obj("transactionId", str(t, "id"), "status", obj("current", obj("name", str(t, "status"), "createdAt", str(t, "createdAt"))),
                "amount", t.get("amount").getAsLong(),
                "payment", obj("type", payment[0], "creditCard", card, "channel", pos ? "offline" : "online", "declinedReason", t.get("declinedReason")),
                "createdAt", str(t, "createdAt"), "user", obj("id", str(buyer, "id"), "name", str(buyer, "name"), "email", str(buyer, "email")),
                "event", obj("id", event.get("id").getAsInt(), "title", str(event, "title"), "sessions", sessions),
                "refund", t.get("refund"), "operator", operator == null ? obj("id", null, "name", null, "email", null) : person(operator),
                // the buying application: the POS app or the Android app (ids the app maps to its buy channels)
                "interestToCustomer", false, "application", obj("id", pos ? 11611609 : 6894871));
    }

    private JsonObject transactionReport(String eventId) {
        Map<String, Map<String, Integer>> perDay = new java.util.TreeMap<>();
        Map<String, Integer> totals = new HashMap<>();
        Set<String> customers = new HashSet<>(), approvedCustomers = new HashSet<>();
        int count = 0;
        for (JsonElement e : list("transactions")) {
            JsonObject t = e.getAsJsonObject();
            if (!eventId.equals(str(t, "eventId"))) continue;
            count++;
            String status = str(t, "status");
            String email = str(t.getAsJsonObject("buyer"), "email");
            customers.add(email);
            if ("approved".equals(status)) approvedCustomers.add(email);
            totals.merge(status, 1, Integer::sum);
            perDay.computeIfAbsent(str(t, "createdAt").substring(0, 10), k -> new HashMap<>()).merge(status, 1, Integer::sum);
        }
        JsonArray days = new JsonArray();
        for (Map.Entry<String, Map<String, Integer>> d : perDay.entrySet()) {
            Map<String, Integer> s = d.getValue();
            days.add(obj("date", d.getKey(), "approvedTransactions", String.valueOf(s.getOrDefault("approved", 0)),
                    "declinedTransactions", String.valueOf(s.getOrDefault("declined", 0)), "cancelledTransactions", String.valueOf(s.getOrDefault("cancelled", 0)),
                    "refundedTransactions", String.valueOf(s.getOrDefault("refund", 0)), "errorTransactions", String.valueOf(s.getOrDefault("error", 0)),
                    "pendingTransactions", String.valueOf(s.getOrDefault("pending", 0)), "waitingTransactions", String.valueOf(s.getOrDefault("waiting", 0)),
                    "limitExceededTransactions", String.valueOf(s.getOrDefault("limitExceeded", 0))));
        }
        return obj("totalTransactions", String.valueOf(count), "totalCustomers", String.valueOf(customers.size()),
                "approvedTransactions", String.valueOf(totals.getOrDefault("approved", 0)),
                "declinedTransactions", String.valueOf(totals.getOrDefault("declined", 0)),
                "refundedTransactions", String.valueOf(totals.getOrDefault("refund", 0)),
                "totalApprovedCustomers", String.valueOf(approvedCustomers.size()), "summaryByDay", days);
    }

    /** Validations per hour and per type of a session, from its tickets (one group when asked). */
    private JsonObject entranceReport(String eventId, String sessionId, String groupId) {
        Map<String, Integer> perHour = new java.util.TreeMap<>();
        Map<String, int[]> perType = new java.util.LinkedHashMap<>();
        int sold = 0, checked = 0;
        long first = Long.MAX_VALUE, last = 0;
        for (JsonElement e : list("guests")) {
            JsonObject g = e.getAsJsonObject();
            if (!eventId.equals(str(g, "eventId")) || !sessionId.equals(str(g, "sessionId"))) continue;
            if (g.has("refunded") && g.get("refunded").getAsBoolean()) continue;
            int[] counts = perType.computeIfAbsent(str(g, "typeId"), k -> new int[2]);
            // the filter (a group's or a type's id) narrows the counts; every type stays listed
            if (groupId != null && !groupId.equals(str(groupOf(str(g, "typeId")), "id")) && !groupId.equals(str(g, "typeId"))) continue;
            sold++;
            counts[0]++;
            if (g.get("checked").getAsBoolean()) {
                checked++;
                counts[1]++;
                long at = g.getAsJsonObject("lastCheckin").get("timestamp").getAsLong();
                first = Math.min(first, at);
                last = Math.max(last, at);
                String iso = iso(at);
                perHour.merge(iso.substring(0, 10) + " " + iso.substring(11, 13), 1, Integer::sum);
            }
        }
        JsonArray byHour = new JsonArray();
        for (Map.Entry<String, Integer> h : perHour.entrySet()) {
            byHour.add(obj("validationDate", h.getKey().substring(0, 10), "validationHour", h.getKey().substring(11), "validated", h.getValue()));
        }
        Map<String, JsonObject> groups = new java.util.LinkedHashMap<>();
        for (Map.Entry<String, int[]> t : perType.entrySet()) {
            JsonObject group = groupOf(t.getKey());
            JsonObject row = groups.computeIfAbsent(str(group, "id"), k -> obj("id", group.get("id").getAsLong(), "name", str(group, "name"),
                    "totalSold", 0, "validated", 0, "tickets", new JsonArray()));
            row.addProperty("totalSold", row.get("totalSold").getAsInt() + t.getValue()[0]);
            row.addProperty("validated", row.get("validated").getAsInt() + t.getValue()[1]);
            row.getAsJsonArray("tickets").add(obj("id", Integer.parseInt(t.getKey()), "name", str(type(t.getKey()), "name"),
                    "totalSold", t.getValue()[0], "validated", t.getValue()[1]));
        }
        JsonArray byType = new JsonArray();
        groups.values().forEach(byType::add);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("America/Sao_Paulo"));
        return obj("validationsByHour", byHour, "validationsByType", byType,
                "startedAt", checked == 0 ? null : obj("creationDate", f.format(new Date(first))),
                "finishedAt", checked == 0 ? null : obj("creationDate", f.format(new Date(last))),
                "checkedCount", checked, "soldCount", sold, "duration", checked == 0 ? null : ((last - first) / 60000) + " min",
                "percentageValidations", sold == 0 ? 0 : checked * 100 / sold);
    }
}
