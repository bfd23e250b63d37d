/*
 * Stand-in for the app's backend (config document, Terra, Explorer, CRM and a sign-in page): one
 * in-memory HTTP server on 127.0.0.1 that loads stubs/backend/seed.json and does the work of every
 * call in ../shared/notes/api.md, on the paths suggested there. Base URLs: <base>/config/<id>.json,
 * <base>/terra/, <base>/explorer/, <base>/crm/, <base>/sso/authorize.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class BackendStandIn {
    public static final int DEFAULT_PORT = 8089;
    private static final int OPEN = 0, TERRA = 1, EXPLORER = 2;
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX"), HM = DateTimeFormatter.ofPattern("HH:mm");
    private static final String[] EXAM_STATUS = {"None", "Unable to register", "Open", "Registered", "Pending registration", "Pending deregistration"};
    private static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private final HttpServer server;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final String base;
    private final JsonObject db;
    private final ZoneId zone;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Session> byAccess = new HashMap<>(), byId = new HashMap<>();
    private final Map<String, String> ssoTokens = new HashMap<>();
    private final Map<String, Part> files = new HashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);
    private final SecureRandom random = new SecureRandom();

    public BackendStandIn() throws IOException { this(DEFAULT_PORT); }

    /** Binds 127.0.0.1:port (0 = any free port) and loads the seed; {@link #start()} serves. */
    public BackendStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        String text = seedText();
        zone = ZoneId.of(JsonParser.parseString(text).getAsJsonObject().getAsJsonObject("config").getAsJsonObject("settings")
                .getAsJsonObject("attributes").get("timezone").getAsString());
        db = JsonParser.parseString(expand(text)).getAsJsonObject();
        for (JsonObject e : allEvents()) {
            ZonedDateTime s = zdt(str(e, "startDate"));
            put(e, "startTime", s.format(HM), "endTime", zdt(str(e, "endDate")).format(HM), "day", s.toLocalDate().toString());
        }
        routes();
        server.setExecutor(pool);
        server.createContext("/", this::serve);
    }

    public BackendStandIn start() { server.start(); return this; }
    public void stop() { server.stop(0); pool.shutdownNow(); }
    public String baseUrl() { return base; }
    public String terraUrl() { return base + "/terra/"; }
    public String explorerUrl() { return base + "/explorer/"; }
    public String configUrl(int id) { return base + "/config/" + id + ".json"; }
    public String crmUrl() { return base + "/crm/"; }
    /** The live data (seed.json as changed by the calls so far), e.g. for a run with another login type or backend version. */
    public JsonObject data() { return db; }

    public static void main(String[] args) throws IOException {
        BackendStandIn s = new BackendStandIn(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT).start();
        System.out.println("Backend stand-in: config " + s.base + "/config/%d.json, terra " + s.terraUrl()
                + ", explorer " + s.explorerUrl() + ", crm " + s.crmUrl() + " (Ctrl-C stops)");
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        // Every config id gets the same seed config document here, because the part of the path
        // after config/ is never read. The real service, reached through configUrl(id), returns
        // the document for the id in the URL.
        on("GET", "config/*", OPEN, r -> db.get("config"));
        // Any path under img/ returns the same fixed PNG bytes here, whatever image the path
        // names. The real backend sends back the requested picture.
        on("GET", "img/*", OPEN, r -> bytes(200, PNG, "image/png"));
        on("GET", "files/{id}", OPEN, r -> {
            Part p = files.get(r.p("id"));
            if (p == null) throw new Fail(404, "no file " + r.p("id"));
            return bytes(200, p.data, p.type == null ? "application/octet-stream" : p.type);
        });
        on("GET", "sso/authorize", OPEN, r -> form(200, r.q("redirect_uri"), r.q("state"), ""));
        on("POST", "sso/authorize", OPEN, this::ssoSubmit);
        on("POST", "crm/*", OPEN, r -> {
            JsonObject lead = r.obj();
            if (!lead.has("properties") || !lead.get("properties").isJsonArray()) throw new Fail(400, "properties expected");
            // A lead needs an e-mail address the CRM can write to.
            for (JsonElement p : lead.getAsJsonArray("properties"))
                if ("email".equals(str(p.getAsJsonObject(), "property")) && !String.valueOf(str(p.getAsJsonObject(), "value")).matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
                    throw new Fail(400, "invalid email");
            all("leads").add(put(lead, "id", ids.incrementAndGet()));
            return o("status", "ok", "id", lead.get("id"));
        });

        // Terra: session, user, devices
        on("POST", "terra/auth/login/external", OPEN, r -> {
            String[] up = basic(r);
            JsonObject d = list(all("externalDevices")).stream().filter(x -> up[1].equals(str(x, "security_token"))
                    && up[0].trim().equalsIgnoreCase(str(x, "name"))).findFirst().orElseThrow(() -> new Fail(401, "unknown name or login code"));
            return login(newSession(str(d, "owner"), d.get("id").getAsInt()));
        });
        on("POST", "terra/auth/login", OPEN, r -> login(newSession(loginUser(r), null)));
        on("POST", "terra/auth/session", OPEN, r -> {
            String token = str(r.obj(), "token");
            Session s = newSession(loginUser(r), null);
            device(s, token == null ? "" : token, false);
            return login(s);
        });
        on("POST", "terra/auth/logout/student", TERRA, this::logout);
        on("POST", "terra/auth/logout/parent", TERRA, this::logout);
        on("GET", "terra/user", TERRA, r -> userInfo(r.s));
        on("GET", "terra/version", TERRA, r -> o("version", db.get("backendVersion")));
        on("POST", "terra/devices", TERRA, r -> device(r.s, need(r.obj(), "token"), false));
        on("PUT", "terra/devices", TERRA, r -> device(r.s, need(r.obj(), "token"), true));

        // Terra: news, events, absence, attendance
        on("GET", "terra/news", TERRA, this::news);
        on("GET", "terra/events", TERRA, r -> page(sorted(list(all("events")), "eventStartDate", false), r));
        on("GET", "terra/absence", TERRA, r -> {
            String date = r.q("date") == null ? LocalDate.now(ZoneOffset.UTC).toString() : r.q("date");
            JsonArray mine = json(absences(r, date));
            Res res = res(200, mine);
            res.headers.put("Allow", mine.isEmpty() ? "GET, POST" : "GET");
            return res;
        });
        on("POST", "terra/absence", TERRA, r -> {
            String date = LocalDate.now(ZoneOffset.UTC).toString();
            if (absences(r, date).findAny().isPresent()) throw new Fail(409, "already reported today");
            all("absenceReports").add(o("user", r.user(), "date", date, "reportedBy", r.user(), "description", str(r.obj(), "description"),
                    "present", false, "allowed", true, "startDate", date, "endDate", date));
            return res(201, null);
        });
        on("GET", "terra/attendance", TERRA, r -> map("attendance").has(r.user()) ? map("attendance").get(r.user())
                : o("items", new JsonArray(), "attendance_absolute", o(), "attendance_relative", o()));

        // Terra: exam registration
        on("GET", "terra/exam-registrations/groups", TERRA, r -> {
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            exams(r).forEach(e -> groups.computeIfAbsent(str(e, "group"), g -> new JsonArray()).add(e));
            return json(groups.entrySet().stream().map(g -> o("group", g.getKey(), "exams", g.getValue())));
        });
        on("GET", "terra/exam-registrations", TERRA, r -> json(exams(r)));
        on("POST", "terra/exam-registrations", TERRA, r -> examChange(r, true));
        on("DELETE", "terra/exam-registrations", TERRA, r -> examChange(r, false));

        // Terra: follow function (external devices and their login codes)
        on("POST", "terra/external-devices", TERRA, r -> {
            String name = need(r.obj(), "name");
            StringBuilder code = new StringBuilder();
            while (code.length() < 12) code.append("ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".charAt(random.nextInt(36)));
            all("externalDevices").add(o("id", ids.incrementAndGet(), "owner", r.user(), "name", name, "security_token", code.toString()));
            return o("security_token", code.toString(), "name", name);
        });
        on("GET", "terra/external-devices", TERRA, r -> json(list(all("externalDevices")).stream()
                .filter(d -> r.user().equals(str(d, "owner"))).map(d -> o("id", d.get("id"), "name", d.get("name")))));
        on("PUT", "terra/external-devices/{id}", TERRA, r -> {
            put(ownDevice(r), "name", need(r.obj(), "name"));
            return null;
        });
        on("DELETE", "terra/external-devices/{id}", TERRA, r -> {
            JsonObject d = ownDevice(r);
            all("externalDevices").remove(d);
            int id = d.get("id").getAsInt();
            byAccess.values().removeIf(s -> Objects.equals(s.parent, id));
            byId.values().removeIf(s -> Objects.equals(s.parent, id));
            return null;
        });

        // Terra: staff, study progress, support, enrollment
        on("GET", "terra/staff/contacts", TERRA, r -> all("staffContacts"));
        on("GET", "terra/staff", TERRA, r -> json(list(all("staff")).stream().filter(this::absentToday)));
        on("GET", "terra/study-progress", TERRA, r -> userArr("studyProgress", r.user()));
        on("GET", "terra/study-progress/{examProgram}", TERRA, r -> {
            find(userArr("studyProgress", r.user()), "examProgram", r.p("examProgram"));
            return map("studyPrograms").get(r.p("examProgram"));
        });
        on("GET", "terra/support/categories", TERRA, r -> all("supportCategories"));
        on("GET", "terra/support/issues", TERRA, r -> json(sorted(list(userArr("issues", r.user())), "createdAt", true).stream()));
        on("POST", "terra/support/issues", TERRA, r -> {
            Map<String, Part> parts = r.parts();
            Part cat = parts.containsKey("category_id") ? parts.get("category_id") : parts.get("categoryId");
            if (cat == null || !parts.containsKey("description")) throw new Fail(400, "category_id and description expected");
            userArr("issues", r.user()).add(o("id", "is-" + ids.incrementAndGet(), "title", parts.containsKey("title") ? parts.get("title").text() : null,
                    "description", parts.get("description").text(), "attachments", json(parts.values().stream().filter(p -> p.filename != null).map(p -> GSON.toJsonTree(store(p)))),
                    "status", "open", "category", find(all("supportCategories"), "id", cat.text()), "createdAt", nowIso(), "updatedAt", nowIso()));
            return res(201, null);
        });
        on("GET", "terra/enrollment-progress", TERRA, r -> userArr("enrollmentProgress", r.user()));

        // Terra: surveys (the query parameters belong to the newer variant only) and what's new
        on("GET", "terra/surveys", TERRA, r -> json(list(all("surveys")).stream().filter(s -> t(str(s, "startDate")) <= System.currentTimeMillis()
                && System.currentTimeMillis() <= t(str(s, "endDate")) && !answered(str(s, "id"), r.user()))));
        on("GET", "terra/surveys/{id}/questions", TERRA, r -> {
            find(all("surveys"), "id", r.p("id"));
            if (answered(r.p("id"), r.user())) throw new Fail(404, "survey already answered");
            return questions(r.p("id"));
        });
        on("POST", "terra/surveys/{id}/answers", TERRA, r -> {
            find(all("surveys"), "id", r.p("id"));
            if (answered(r.p("id"), r.user())) throw new Fail(409, "survey already answered");
            JsonObject b = r.obj();
            if (!b.has("answers") || !b.get("answers").isJsonArray()) throw new Fail(400, "answers expected");
            for (JsonElement a : b.getAsJsonArray("answers")) find(questions(r.p("id")), "id", str(a.getAsJsonObject(), "question_id"));
            all("surveyAnswers").add(put(b, "survey", r.p("id"), "user", r.user()));
            return o("status", "stored");
        });
        on("GET", "terra/whats-new", TERRA, r -> all("whatsNew"));

        // Terra: content, status messages, check-in
        on("GET", "terra/content/{type}", TERRA, r -> {
            if (!map("content").has(r.p("type"))) throw new Fail(404, "no content of type " + r.p("type"));
            return map("content").get(r.p("type"));
        });
        on("GET", "terra/dynamic-content/{page}", TERRA, r -> dynamicPage(r.p("page")));
        on("GET", "terra/status-messages/{area}", OPEN, r -> {
            JsonObject m = map("statusMessages").getAsJsonObject(r.p("area"));
            return m != null && t(str(m, "end_date")) > System.currentTimeMillis() ? m : null;
        });
        on("POST", "terra/space-registrations/lookup", TERRA, r -> {
            JsonObject space = space(r, need(r.obj(), "space_id")), active = activeRegistration(r.user(), space);
            return active != null ? active : registration(r.user(), space, 0, "EXPIRED");
        });
        on("POST", "terra/space-registrations/{spaceId}/toggle", TERRA, r -> {
            JsonObject space = space(r, r.p("spaceId")), active = activeRegistration(r.user(), space);
            if (active != null) put(active, "status", "EXPIRED", "endDate", nowIso(), "updatedAt", nowIso());
            else if (list(all("spaceRegistrations")).stream().filter(x -> isActive(x, space)).count() >= space.get("capacity").getAsInt())
                throw new Fail(409, "space is full");
            else all("spaceRegistrations").add(registration(r.user(), space, ids.incrementAndGet(), "APPROVED"));
            return null;
        });
        on("GET", "terra/space-registrations", TERRA, r -> {
            checkUserHash(r);
            list(all("spaceRegistrations")).stream().filter(x -> "APPROVED".equals(str(x, "status")) && t(str(x, "endDate")) <= System.currentTimeMillis())
                    .forEach(x -> put(x, "status", "EXPIRED"));
            return json(sorted(list(all("spaceRegistrations")).stream().filter(x -> r.user().equals(str(x, "user"))).toList(), "startDate", true).stream());
        });

        // Terra: student card
        on("GET", "terra/student-card", TERRA, r -> {
            if (!map("studentCards").has(r.user())) throw new Fail(404, "no student card");
            return map("studentCards").get(r.user());
        });
        on("GET", "terra/library-cards", TERRA, r -> map("libraryCards").has(r.user()) ? map("libraryCards").get(r.user()) : o("libraryCards", new JsonArray()));

        // Terra: buddy
        on("POST", "terra/buddy/profile/update", TERRA, r -> buddyProfile(r, false));
        on("POST", "terra/buddy/profile", TERRA, r -> buddyProfile(r, true));
        on("GET", "terra/buddy/profile", TERRA, r -> {
            if (!map("buddyProfiles").has(r.user())) throw new Fail(404, "no profile");
            return map("buddyProfiles").get(r.user());
        });
        on("GET", "terra/buddy/buddies", TERRA, r -> json(list(all("buddies")).stream().filter(b -> !r.user().equals(str(b, "user")))
                .map(this::buddy).filter(b -> !"INACTIVE".equals(str(b.getAsJsonObject("profile"), "status")))));
        on("GET", "terra/buddy/mine", TERRA, r -> {
            if (!map("buddyPairs").has(r.user())) throw new Fail(404, "no buddy");
            return buddy(find(all("buddies"), "id", str(map("buddyPairs"), r.user())));
        });
        on("POST", "terra/buddy/connect", TERRA, r -> {
            JsonObject b = find(all("buddies"), "id", need(r.obj(), "id"));
            if ("INACTIVE".equals(str(buddy(b).getAsJsonObject("profile"), "status"))) throw new Fail(409, "buddy is inactive");
            map("buddyPairs").add(r.user(), b.get("id"));
            return null;
        });
        on("POST", "terra/buddy/report", TERRA, r -> {
            JsonObject b = r.obj();
            find(all("buddies"), "id", need(b, "id"));
            all("buddyReports").add(put(b, "user", r.user()));
            return null;
        });

        // Terra: notification centre
        on("GET", "terra/notifications/unread-count", TERRA, r -> o("count", unread(r.user())));
        on("GET", "terra/notifications/settings", TERRA, r -> {
            JsonObject mine = child(map("notificationSettings"), r.user());
            return json(list(all("notificationTypes")).stream().map(t -> o("id", t.get("id"), "typeId", t.get("id"), "name", t.get("name"),
                    "enabled", !mine.has(str(t, "id")) || mine.get(str(t, "id")).getAsBoolean())));
        });
        on("PUT", "terra/notifications/settings/{typeId}", TERRA, r -> {
            find(all("notificationTypes"), "id", r.p("typeId"));
            put(child(map("notificationSettings"), r.user()), r.p("typeId"), flag(r.q("enabled")));
            return null;
        });
        on("GET", "terra/notifications", TERRA, r -> page(sorted(notifications(r.user()), "createdAt", true), r));
        on("PUT", "terra/notifications/{id}", TERRA, r -> {
            JsonObject b = r.obj();
            if (!b.has("read")) throw new Fail(400, "read expected");
            put(find(json(notifications(r.user()).stream()), "id", r.p("id")), "read", b.get("read"), "updatedAt", nowIso());
            return null;
        });
        on("DELETE", "terra/notifications/{id}", TERRA, r -> {
            put(find(json(notifications(r.user()).stream()), "id", r.p("id")), "deletedAt", nowIso());
            return null;
        });

        // Terra: presence registration (beacons)
        on("POST", "terra/presence", TERRA, r -> {
            JsonObject b = r.obj();
            String object = need(b, "object_id"), type = need(b, "type");
            if (!type.equals("event") && !type.equals("room")) throw new Fail(400, "type must be event or room");
            find(type.equals("event") ? json(allEvents().stream()) : all("rooms"), "id", object);
            JsonObject p = o("id", "pr-" + ids.incrementAndGet(), "user", r.user(), "object_id", object, "type", type, "start", nowIso(), "end", null);
            all("presence").add(p);
            return o("id", p.get("id"));
        });
        on("DELETE", "terra/presence/{id}", TERRA, r -> {
            JsonObject p = find(all("presence"), "id", r.p("id"));
            if (!r.user().equals(str(p, "user")) || str(p, "end") != null) throw new Fail(404, "no open presence " + r.p("id"));
            put(p, "end", nowIso());
            return null;
        });

        // Explorer
        on("GET", "explorer/enrollment-progress", EXPLORER, r -> userArr("enrollmentProgress", r.user()));
        on("GET", "explorer/news", EXPLORER, this::news);
        on("GET", "explorer/results/latest", EXPLORER, r -> json(results(r).limit(r.num("limit", Integer.MAX_VALUE))));
        on("GET", "explorer/results", EXPLORER, r -> json(results(r).filter(x -> r.q("type") == null || r.q("type").isEmpty()
                || r.q("type").equalsIgnoreCase(str(x, "type")))));
        on("GET", "explorer/contacts", EXPLORER, r -> all("contacts"));
        on("GET", "explorer/rooms", EXPLORER, r -> json(list(all("rooms")).stream().filter(x -> lower(str(x, "name")).contains(lower(r.q("query"))))
                .map(x -> o("id", x.get("id"), "name", x.get("name")))));
        on("GET", "explorer/rooms/{id}", EXPLORER, r -> roomStatus(find(all("rooms"), "id", r.p("id"))));
        on("GET", "explorer/dynamic-content", EXPLORER, r -> dynamicPage(r.q("page") == null || r.q("page").isEmpty() ? "0" : r.q("page")));
        on("GET", "explorer/timetable/events", EXPLORER, r -> {
            boolean dash = "true".equalsIgnoreCase(r.q("dashboard"));
            long from = bound(r, "start", dash ? System.currentTimeMillis() : Long.MIN_VALUE), to = bound(r, "end", Long.MAX_VALUE);
            return json(userEvents(r.user()).stream().filter(e -> (dash ? t(str(e, "endDate")) > from : t(str(e, "startDate")) >= from)
                    && t(str(e, "startDate")) <= to).limit(r.num("limit", Integer.MAX_VALUE)));
        });
        on("GET", "explorer/timetable/subscriptions", EXPLORER, r -> json(list(userArr("subscriptions", r.user())).stream().map(this::subscription)));
        on("POST", "explorer/timetable/subscriptions", EXPLORER, r -> {
            JsonObject b = r.obj(), t = find(all("timetables"), "id", need(b, "timetable_id"));
            JsonArray options = b.has("timetable_options") && b.get("timetable_options").isJsonArray() ? b.getAsJsonArray("timetable_options") : null;
            if (options != null) options.forEach(x -> find(t.getAsJsonArray("options"), "id", x.getAsString()));
            JsonObject s = list(userArr("subscriptions", r.user())).stream().filter(x -> str(t, "id").equals(str(x, "id"))).findFirst().orElse(null);
            if (s == null) {
                JsonObject children = o();
                t.getAsJsonArray("children").forEach(c -> put(children, c.getAsString(), true));
                userArr("subscriptions", r.user()).add(s = o("id", t.get("id"), "enabled", true, "removable", true, "options", new JsonArray(), "children", children));
            }
            if (options != null) put(s, "options", options);
            return res(201, null);
        });
        on("PUT", "explorer/timetable/subscriptions/{parentId}/children/{childId}", EXPLORER, r -> {
            JsonObject children = find(userArr("subscriptions", r.user()), "id", r.p("parentId")).getAsJsonObject("children");
            if (!children.has(r.p("childId"))) throw new Fail(404, "no child subscription " + r.p("childId"));
            put(children, r.p("childId"), flag(r.q("enabled")));
            return null;
        });
        on("DELETE", "explorer/timetable/subscriptions/{id}", EXPLORER, r -> {
            JsonObject s = find(userArr("subscriptions", r.user()), "id", r.p("id"));
            if (!s.get("removable").getAsBoolean()) throw new Fail(403, "subscription cannot be removed");
            userArr("subscriptions", r.user()).remove(s);
            return null;
        });
        on("GET", "explorer/timetable/search", EXPLORER, r -> {
            String type = r.q("type") == null ? "" : r.q("type");
            return json(list(all("timetables")).stream().filter(t -> (type.isEmpty() || type.equalsIgnoreCase(str(t, "type")))
                    && lower(str(t, "name")).contains(lower(r.q("query")))).limit(r.num("limit", Integer.MAX_VALUE)).map(this::searchResult));
        });
        on("POST", "explorer/timetable/options", EXPLORER, r -> find(all("timetables"), "id", need(r.obj(), "timetable_id")).get("options"));
        on("POST", "explorer/timetable/wizard", EXPLORER, r -> {
            String query = Objects.toString(str(r.obj(), "query"), "");
            JsonObject step = map("wizard").getAsJsonObject(query);
            if (step == null) throw new Fail(404, "no wizard step " + query);
            JsonObject item = step.deepCopy();
            if (item.has("results")) item.add("results", json(step.getAsJsonArray("results").asList().stream()
                    .map(id -> searchResult(find(all("timetables"), "id", id.getAsString())))));
            return json(Stream.of(item));
        });
        on("GET", "explorer/timetable", EXPLORER, r -> {
            long from = bound(r, "start", Long.MIN_VALUE), to = bound(r, "end", Long.MAX_VALUE);
            TreeMap<String, JsonArray> days = new TreeMap<>();
            if (from != Long.MIN_VALUE && to != Long.MAX_VALUE) {
                if (to - from > 400L * 86_400_000) throw new Fail(400, "range too long");
                for (LocalDate d = day(from); !d.isAfter(day(to)); d = d.plusDays(1)) days.put(d.toString(), new JsonArray());
            }
            userEvents(r.user()).stream().filter(e -> t(str(e, "startDate")) >= from && t(str(e, "startDate")) <= to)
                    .forEach(e -> days.computeIfAbsent(str(e, "day"), d -> new JsonArray()).add(e));
            JsonObject o = o();
            days.forEach(o::add);
            return o;
        });
        on("GET", "explorer/talent/steps/{step}", EXPLORER, r -> {
            JsonObject steps = map("talentSteps");
            String n = r.p("step"), answer = r.q("answer_id");
            if (!steps.has(n)) throw new Fail(404, "no step " + n);
            if (answer != null && !answer.isEmpty() && steps.entrySet().stream().flatMap(s -> list(s.getValue().getAsJsonObject().getAsJsonArray("possibleAnswers")).stream())
                    .noneMatch(a -> answer.equals(str(a, "id")) && n.equals(str(a, "nextStep")))) throw new Fail(400, "answer " + answer + " does not lead to step " + n);
            return steps.get(n);
        });
        on("GET", "explorer/talent/{hash}/matches", EXPLORER, r -> matches(r.p("hash")));
        on("GET", "explorer/talent/{hash}/matches/{id}", EXPLORER, r -> find(matches(r.p("hash")), "id", r.p("id")));
        on("POST", "explorer/talent/{hash}/profile", EXPLORER, r -> {
            JsonObject b = r.obj();
            if (!b.has("answers") || !b.get("answers").isJsonObject()) throw new Fail(400, "answers expected");
            map("talentProfiles").add(r.p("hash"), b);
            return null;
        });
        on("POST", "explorer/talent/{hash}/matches/{vacancyId}/contact", EXPLORER, r -> {
            find(matches(r.p("hash")), "id", r.p("vacancyId"));
            JsonObject b = r.obj();
            if (!b.has("contact")) throw new Fail(400, "contact expected");
            all("talentContacts").add(put(b, "hash", r.p("hash"), "vacancyId", r.p("vacancyId")));
            return null;
        });
        on("DELETE", "explorer/talent/{hash}/profile", EXPLORER, r -> {
            if (map("talentProfiles").remove(r.p("hash")) == null) throw new Fail(404, "no profile");
            all("talentContacts").asList().removeIf(c -> r.p("hash").equals(str(c.getAsJsonObject(), "hash")));
            return null;
        });
    }

    // ---------------------------------------------------------------- the work behind the routes

    private Object ssoSubmit(Req r) {
        Map<String, String> f = r.form();
        String redirect = f.get("redirect_uri"), state = f.getOrDefault("state", "");
        if (redirect == null || redirect.isEmpty()) throw new Fail(400, "redirect_uri expected");
        JsonObject u = list(all("users")).stream().filter(x -> str(x, "username").equalsIgnoreCase(f.getOrDefault("username", "").trim())
                && str(x, "password").equals(f.get("password"))).findFirst().orElse(null);
        if (u == null) return form(401, redirect, state, "Wrong username or password");
        String t = token();
        ssoTokens.put(t, str(u, "username"));
        Res res = res(302, null);
        res.headers.put("Location", redirect + "#access_token=" + t + "&id_token=" + t + "&token_type=Bearer&state=" + URLEncoder.encode(state, UTF_8));
        return res;
    }

    private Res form(int code, String redirect, String state, String message) {
        String page = "<html><body><h1>Sign in</h1><p>" + esc(message) + "</p><form method=\"post\" action=\"" + base + "/sso/authorize\">"
                + "<input type=\"hidden\" name=\"redirect_uri\" value=\"" + esc(redirect) + "\"><input type=\"hidden\" name=\"state\" value=\"" + esc(state) + "\">"
                + "<input name=\"username\" placeholder=\"username\"><input name=\"password\" type=\"password\" placeholder=\"password\">"
                + "<button type=\"submit\">Sign in</button></form></body></html>";
        return bytes(code, page.getBytes(UTF_8), "text/html; charset=utf-8");
    }

    /** Basic user/password of a student, or Bearer token from the sign-in page. */
    private String loginUser(Req r) {
        String auth = r.header("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) {
            String u = ssoTokens.get(auth.substring(7).trim());
            if (u == null) throw new Fail(401, "unknown token");
            return u;
        }
        String[] up = basic(r);
        return list(all("users")).stream().filter(u -> str(u, "username").equalsIgnoreCase(up[0].trim()) && str(u, "password").equals(up[1]))
                .map(u -> str(u, "username")).findFirst().orElseThrow(() -> new Fail(401, "unknown username or password"));
    }

    private String[] basic(Req r) {
        String auth = r.header("Authorization");
        String[] up = auth == null || !auth.startsWith("Basic ") ? new String[0] : new String(Base64.getDecoder().decode(auth.substring(6).trim()), UTF_8).split(":", 2);
        if (up.length < 2) throw new Fail(401, "Basic authorization expected");
        return up;
    }

    /** A session: access token (Terra header accessToken) and a JWT-shaped id token (Explorer header X-ID-Token). */
    private Session newSession(String user, Integer parent) {
        JsonObject u = find(all("users"), "username", user);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String idToken = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(UTF_8)) + "." + b64.encodeToString(
                o("sub", u.get("username"), "student_number", u.get("studentNumber"), "name", u.get("name")).toString().getBytes(UTF_8)) + "." + token();
        Session s = new Session(token(), idToken, user, parent);
        byAccess.put(s.access, s);
        byId.put(s.id, s);
        return s;
    }

    private JsonObject login(Session s) {
        return o("accessToken", s.access, "refreshToken", token(), "accessTokenExpireDate", ISO.format(ZonedDateTime.now(zone).plusDays(30)),
                "refreshTokenExpireDate", ISO.format(ZonedDateTime.now(zone).plusDays(90)));
    }

    private Object logout(Req r) {
        byAccess.remove(r.s.access);
        byId.remove(r.s.id);
        return null;
    }

    private JsonObject userInfo(Session s) {
        JsonObject u = find(all("users"), "username", s.user);
        return o("studentNumber", u.get("studentNumber"), "username", s.parent == null ? s.user : str(find(all("externalDevices"), "id", "" + s.parent), "name"),
                "role", s.parent == null ? str(u, "role") : "parent", "visibility", u.has("visibility") ? u.get("visibility") : new JsonArray(),
                "tags", u.has("tags") ? u.get("tags") : new JsonArray(), "idToken", s.id, "notificationsUnread", unread(s.user));
    }

    /** Upserts the push device of the session's user (by the device the session registered, else by token). */
    private JsonObject device(Session s, String token, boolean update) {
        JsonObject d = update && s.device >= 0 ? list(all("devices")).stream().filter(x -> s.device == x.get("id").getAsInt()).findFirst().orElse(null) : null;
        if (d == null) d = list(all("devices")).stream().filter(x -> s.user.equals(str(x, "user")) && token.equals(str(x, "token"))).findFirst().orElse(null);
        if (d == null) all("devices").add(d = o("id", ids.incrementAndGet(), "user", s.user, "type", "Android"));
        s.device = put(d, "token", token).get("id").getAsInt();
        return o("id", d.get("id"), "token", token, "type", d.get("type"));
    }

    private JsonArray news(Req r) { return page(sorted(list(all("news")), "datePublished", true), r); }

    private Stream<JsonObject> absences(Req r, String date) {
        if (r.s.parent != null || !"student".equals(str(find(all("users"), "username", r.user()), "role"))) throw new Fail(403, "only students may report absence");
        return list(all("absenceReports")).stream().filter(a -> r.user().equals(str(a, "user")) && date.equals(str(a, "date")));
    }

    /** Staff whose absence status covers today (the staff endpoint lists absent staff). */
    private boolean absentToday(JsonObject s) {
        JsonObject st = s.get("status").isJsonObject() ? s.getAsJsonObject("status") : null;
        LocalDate today = LocalDate.now(zone);
        return st != null && !day(t(str(st, "startDate"))).isAfter(today) && !day(t(str(st, "endDate"))).isBefore(today);
    }

    private Stream<JsonObject> results(Req r) { return sorted(list(userArr("results", r.user())), "mutationDate", true).stream(); }

    private Stream<JsonObject> exams(Req r) {
        String filter = Objects.toString(r.q("filter"), "");
        return list(all("exams")).stream().map(e -> exam(e, r.user())).filter(e -> switch (filter) {
            case "my_reg" -> e.getAsJsonObject("status").get("code").getAsInt() >= 3;
            case "within_registration_period" -> registrationOpen(e);
            default -> true;
        });
    }

    private boolean registrationOpen(JsonObject e) {
        return t(str(e, "startDateRegistration")) <= System.currentTimeMillis() && System.currentTimeMillis() <= t(str(e, "endDateRegistration"));
    }

    /** The exam with the user's own status (seed status until the user registers or deregisters). */
    private JsonObject exam(JsonObject e, String user) {
        JsonObject mine = child(map("examStatus"), user);
        int code = mine.has(str(e, "id")) ? mine.get(str(e, "id")).getAsInt() : e.getAsJsonObject("status").get("code").getAsInt();
        return put(e.deepCopy(), "status", o("code", code, "name", EXAM_STATUS[code]));
    }

    private Object examChange(Req r, boolean register) {
        JsonElement body = r.json();
        if (!body.isJsonArray() || body.getAsJsonArray().isEmpty()) throw new Fail(400, "[{\"id\":...}] expected");
        for (JsonElement el : body.getAsJsonArray()) {
            JsonObject e = find(all("exams"), "id", need(el.getAsJsonObject(), "id"));
            int code = exam(e, r.user()).getAsJsonObject("status").get("code").getAsInt();
            if (register ? code != 2 || !registrationOpen(e) : code != 3 || !e.get("deregistrationable").getAsBoolean())
                throw new Fail(409, (register ? "registration" : "deregistration") + " not possible for " + str(e, "id"));
            put(child(map("examStatus"), r.user()), str(e, "id"), register ? 3 : 2);
        }
        return null;
    }

    private JsonObject ownDevice(Req r) {
        JsonObject d = find(all("externalDevices"), "id", r.p("id"));
        if (!r.user().equals(str(d, "owner"))) throw new Fail(404, "no device " + r.p("id"));
        return d;
    }

    private boolean answered(String survey, String user) {
        return list(all("surveyAnswers")).stream().anyMatch(a -> survey.equals(str(a, "survey")) && user.equals(str(a, "user")));
    }

    private JsonArray questions(String survey) { return map("surveyQuestions").has(survey) ? map("surveyQuestions").getAsJsonArray(survey) : new JsonArray(); }

    private JsonElement dynamicPage(String page) {
        if (!map("dynamicContent").has(page)) throw new Fail(404, "no page " + page);
        return map("dynamicContent").get(page);
    }

    private JsonObject space(Req r, String id) throws Exception {
        checkUserHash(r);
        return find(all("spaces"), "id", id);
    }

    /** Legacy check-in calls carry X-User-Id = sha512hex(studentNumber + client token). */
    private void checkUserHash(Req r) throws Exception {
        String hash = r.header("X-User-Id");
        if (hash != null && !hash.equalsIgnoreCase(HexFormat.of().formatHex(MessageDigest.getInstance("SHA-512").digest((str(find(all("users"), "username", r.user()),
                "studentNumber") + Objects.toString(r.header("clientToken"), "")).getBytes(UTF_8))))) throw new Fail(403, "X-User-Id does not match the user");
    }

    private boolean isActive(JsonObject reg, JsonObject space) {
        return "APPROVED".equals(str(reg, "status")) && str(space, "id").equals(str(reg.getAsJsonObject("space"), "id"))
                && t(str(reg, "endDate")) > System.currentTimeMillis();
    }

    private JsonObject activeRegistration(String user, JsonObject space) {
        return list(all("spaceRegistrations")).stream().filter(x -> user.equals(str(x, "user")) && isActive(x, space)).findFirst().orElse(null);
    }

    private JsonObject registration(String user, JsonObject space, int id, String status) {
        return o("id", id, "user", user, "space", space, "startDate", nowIso(), "endDate", ISO.format(ZonedDateTime.now(zone).plusHours(db.get("checkInHours").getAsInt())),
                "status", status, "createdAt", nowIso(), "updatedAt", nowIso());
    }

    private JsonObject buddyProfile(Req r, boolean create) {
        JsonObject profiles = map("buddyProfiles");
        if (create == profiles.has(r.user())) throw new Fail(create ? 409 : 404, create ? "profile exists" : "no profile");
        JsonObject p = create ? o() : profiles.getAsJsonObject(r.user());
        Map<String, Part> parts = r.parts();
        for (String k : List.of("name", "email", "telephone", "education", "hobbies", "comments", "image_url"))
            if (parts.containsKey(k)) put(p, k, parts.get(k).text());
        if (parts.containsKey("image") && parts.get("image").filename != null) put(p, "image_url", store(parts.get("image")));
        if (create) {
            if (str(p, "name") == null) throw new Fail(400, "name expected");
            profiles.add(r.user(), put(p, "status", "ACTIVE"));
            all("buddies").add(o("id", ids.incrementAndGet(), "user", r.user()));
        }
        return p;
    }

    private JsonObject buddy(JsonObject b) {
        return o("id", b.get("id"), "profile", b.has("profile") ? b.get("profile") : map("buddyProfiles").get(str(b, "user")));
    }

    private List<JsonObject> notifications(String user) {
        return list(userArr("notifications", user)).stream().filter(n -> str(n, "deletedAt") == null).toList();
    }

    private long unread(String user) { return notifications(user).stream().filter(n -> !n.get("read").getAsBoolean()).count(); }

    private List<JsonObject> allEvents() { return list(all("timetables")).stream().flatMap(t -> list(t.getAsJsonArray("events")).stream()).toList(); }

    /** Events of the user's enabled subscriptions (only the enabled options) and enabled child subscriptions. */
    private List<JsonObject> userEvents(String user) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject s : list(userArr("subscriptions", user))) {
            if (!s.get("enabled").getAsBoolean()) continue;
            Set<String> options = strings(s.getAsJsonArray("options"));
            list(find(all("timetables"), "id", str(s, "id")).getAsJsonArray("events")).stream()
                    .filter(e -> options.isEmpty() || !e.has("option") || options.contains(str(e, "option"))).forEach(e -> out.put(str(e, "id"), e));
            s.getAsJsonObject("children").entrySet().stream().filter(c -> c.getValue().getAsBoolean())
                    .forEach(c -> list(find(all("timetables"), "id", c.getKey()).getAsJsonArray("events")).forEach(e -> out.put(str(e, "id"), e)));
        }
        return sorted(new ArrayList<>(out.values()), "startDate", false);
    }

    private JsonObject subscription(JsonObject s) {
        JsonObject t = find(all("timetables"), "id", str(s, "id"));
        Set<String> enabled = strings(s.getAsJsonArray("options"));
        return o("id", s.get("id"), "name", t.get("name"), "enabled", s.get("enabled"), "removable", s.get("removable"),
                "childSubscriptions", json(s.getAsJsonObject("children").entrySet().stream().map(c -> o("id", c.getKey(), "name",
                        find(all("timetables"), "id", c.getKey()).get("name"), "enabled", c.getValue(), "removable", false,
                        "childSubscriptions", new JsonArray(), "enabledTimetableOptions", new JsonArray()))),
                "enabledTimetableOptions", json(list(t.getAsJsonArray("options")).stream().filter(x -> enabled.contains(str(x, "id")))));
    }

    private JsonObject searchResult(JsonObject t) {
        return o("id", t.get("id"), "name", t.get("name"), "capacity", t.get("capacity"), "hasTimetableOptions", !t.getAsJsonArray("options").isEmpty());
    }

    /** Availability from the timetable bookings of the room (cancelled events do not count). */
    private JsonObject roomStatus(JsonObject room) {
        long now = System.currentTimeMillis();
        String name = str(room, "name");
        List<JsonObject> b = sorted(allEvents().stream().filter(e -> !"CANCELLED".equalsIgnoreCase(str(e, "status")) && t(str(e, "endDate")) > now
                && list(e.getAsJsonArray("locations")).stream().anyMatch(l -> name.equals(str(l, "name"))
                || list(l.getAsJsonArray("rooms")).stream().anyMatch(x -> name.equals(str(x, "name"))))).toList(), "startDate", false);
        JsonObject o = o("id", room.get("id"), "name", room.get("name"), "capacity", room.get("capacity")), first = b.isEmpty() ? null : b.get(0);
        String next = b.size() > 1 ? str(b.get(1), "startDate") : null;
        if (first != null && t(str(first, "startDate")) <= now)
            return put(o, "status", status("UNAVAILABLE", str(first, "startDate"), str(first, "endDate")), "nextStatus", status("AVAILABLE", str(first, "endDate"), next));
        boolean soon = first != null && t(str(first, "startDate")) - now < 15 * 60_000;
        return put(o, "status", status(soon ? "POSSIBLY_AVAILABLE" : "AVAILABLE", nowIso(), first == null ? null : str(first, "startDate")),
                "nextStatus", first == null ? null : status("UNAVAILABLE", str(first, "startDate"), str(first, "endDate")));
    }

    private static JsonObject status(String name, String from, String until) { return o("name", name, "from", from, "until", until); }

    /** Vacancies scored by the overlap with the answers (and city) of the stored talent profile. */
    private JsonArray matches(String hash) {
        JsonObject profile = map("talentProfiles").getAsJsonObject(hash);
        if (profile == null) throw new Fail(404, "no profile");
        Set<Integer> chosen = new HashSet<>();
        String city = null;
        for (JsonElement v : profile.getAsJsonObject("answers").asMap().values()) {
            if (v.isJsonPrimitive()) chosen.add(v.getAsInt());
            else if (v.isJsonArray()) v.getAsJsonArray().forEach(x -> chosen.add(x.getAsInt()));
            else if (v.isJsonObject()) {
                if (v.getAsJsonObject().has("radius")) chosen.add(v.getAsJsonObject().get("radius").getAsInt());
                city = str(v.getAsJsonObject(), "name");
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : list(all("vacancies"))) {
            List<Integer> wanted = v.getAsJsonArray("answerIds").asList().stream().map(JsonElement::getAsInt).toList();
            int hits = (int) wanted.stream().filter(chosen::contains).count() + (city != null && city.equalsIgnoreCase(str(v, "location")) ? 1 : 0);
            if (hits == 0) continue;
            JsonObject m = put(v.deepCopy(), "matchedCount", hits, "score", Math.round(100f * hits / (wanted.size() + (city != null ? 1 : 0))));
            m.remove("answerIds");
            out.add(m);
        }
        out.sort(Comparator.comparingInt((JsonObject m) -> m.get("score").getAsInt()).reversed());
        return json(out.stream());
    }

    private String store(Part p) {
        String id = "f" + ids.incrementAndGet();
        files.put(id, p);
        return base + "/files/" + id;
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void on(String method, String path, int auth, Handler h) { routes.add(new Route(method, path.split("/"), auth, h)); }

    private void serve(HttpExchange ex) throws IOException {
        Res out;
        try {
            Req r = new Req(ex);
            synchronized (this) { out = dispatch(r); }
        } catch (Fail f) {
            out = res(f.code, o("error", f.code == 401 ? "unauthorized" : f.code == 404 ? "not_found" : "failed", "description", f.getMessage()));
        } catch (Exception e) {
            out = res(500, o("error", "failed", "description", String.valueOf(e)));
        }
        out.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        if (out.body.length > 0) ex.getResponseHeaders().set("Content-Type", out.type);
        ex.sendResponseHeaders(out.code, out.body.length == 0 ? -1 : out.body.length);
        if (out.body.length > 0) ex.getResponseBody().write(out.body);
        ex.close();
    }

    private Res dispatch(Req r) throws Exception {
        boolean known = false;
        for (Route route : routes) {
            Map<String, String> params = new HashMap<>();
            if (!matches(route.segs, r.segs, params)) continue;
            known = true;
            if (!route.method.equals(r.method)) continue;
            r.params = params;
            if (route.auth != OPEN) {
                String header = route.auth == TERRA ? "accessToken" : "X-ID-Token";
                r.s = (route.auth == TERRA ? byAccess : byId).get(Objects.toString(r.header(header), ""));
                if (r.s == null) throw new Fail(401, "missing or unknown " + header);
            }
            Object result = route.h.on(r);
            return result instanceof Res x ? x : result == null ? res(204, null) : res(200, (JsonElement) result);
        }
        throw new Fail(known ? 405 : 404, (known ? "method not allowed: " : "no such path: ") + r.method + " " + String.join("/", r.segs));
    }

    private static boolean matches(String[] pattern, String[] segs, Map<String, String> params) {
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].equals("*")) return true;
            if (i >= segs.length) return false;
            if (pattern[i].startsWith("{")) params.put(pattern[i].substring(1, pattern[i].length() - 1), segs[i]);
            else if (!pattern[i].equals(segs[i])) return false;
        }
        return pattern.length == segs.length;
    }

    private static Res res(int code, JsonElement body) {
        return bytes(code, body == null ? new byte[0] : GSON.toJson(body).getBytes(UTF_8), "application/json; charset=utf-8");
    }

    private static Res bytes(int code, byte[] body, String type) { return new Res(code, body, type, new LinkedHashMap<>()); }

    private interface Handler { Object on(Req r) throws Exception; }

    private record Route(String method, String[] segs, int auth, Handler h) {}

    private record Part(String filename, String type, byte[] data) {
        String text() { return new String(data, UTF_8); }
    }

    private record Res(int code, byte[] body, String type, Map<String, String> headers) {}

    @SuppressWarnings("serial")
    private static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    private static final class Session {
        final String access, id, user;
        final Integer parent;
        int device = -1;
        Session(String access, String id, String user, Integer parent) { this.access = access; this.id = id; this.user = user; this.parent = parent; }
    }

    private static final class Req {
        final String method, contentType;
        final String[] segs;
        final Map<String, String> query;
        final com.sun.net.httpserver.Headers headers;
        final byte[] body;
        Map<String, String> params = Map.of();
        Session s;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            headers = ex.getRequestHeaders();
            contentType = Objects.toString(headers.getFirst("Content-Type"), "");
            segs = Arrays.stream(ex.getRequestURI().getRawPath().split("/")).filter(x -> !x.isEmpty()).map(x -> URLDecoder.decode(x, UTF_8)).toArray(String[]::new);
            query = decodeForm(ex.getRequestURI().getRawQuery());
            body = ex.getRequestBody().readAllBytes();
        }

        String header(String name) { return headers.getFirst(name); }
        String q(String name) { return query.get(name); }
        String p(String name) { return params.get(name); }
        String user() { return s.user; }
        Map<String, String> form() { return decodeForm(new String(body, UTF_8)); }

        int num(String name, int fallback) {
            try {
                int n = q(name) == null || q(name).isEmpty() ? fallback : Integer.parseInt(q(name));
                if (n < 0) throw new Fail(400, name + " must not be negative");
                return n;
            } catch (NumberFormatException e) { throw new Fail(400, name + " must be a number"); }
        }

        JsonElement json() {
            try { return JsonParser.parseString(new String(body, UTF_8)); } catch (JsonParseException e) { throw new Fail(400, "invalid JSON"); }
        }

        JsonObject obj() {
            JsonElement e = json();
            if (!e.isJsonObject()) throw new Fail(400, "JSON object expected");
            return e.getAsJsonObject();
        }

        /** multipart/form-data parts by name. */
        Map<String, Part> parts() {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
            if (!contentType.startsWith("multipart/") || !b.find()) throw new Fail(400, "multipart/form-data expected");
            Map<String, Part> parts = new LinkedHashMap<>();
            for (String chunk : new String(body, ISO_8859_1).split("--" + Pattern.quote(b.group(1)))) {
                int split = chunk.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = chunk.substring(0, split), data = chunk.substring(split + 4);
                Matcher name = Pattern.compile("(?i)name=\"([^\"]*)\"").matcher(head), file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head),
                        type = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
                if (name.find()) parts.put(name.group(1), new Part(file.find() ? file.group(1) : null, type.find() ? type.group(1).trim() : null,
                        (data.endsWith("\r\n") ? data.substring(0, data.length() - 2) : data).getBytes(ISO_8859_1)));
            }
            return parts;
        }
    }

    // ---------------------------------------------------------------- JSON and time helpers

    private static Map<String, String> decodeForm(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            if (!kv.isEmpty()) m.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), UTF_8), eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), UTF_8));
        }
        return m;
    }

    private static String seedText() throws IOException {
        try (InputStream in = BackendStandIn.class.getResourceAsStream("/seed.json")) {
            if (in != null) return new String(in.readAllBytes(), UTF_8);
        }
        return Files.readString(Path.of("stubs/backend/seed.json"));
    }

    /** {base} → this server; {day±N HH:mm} → that time N days from today; {date±N} → that date. */
    private String expand(String text) {
        Matcher m = Pattern.compile("\\{(day|date)([+-]\\d+)(?: (\\d\\d):(\\d\\d))?}").matcher(text.replace("{base}", base));
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            LocalDate d = LocalDate.now(zone).plusDays(Integer.parseInt(m.group(2)));
            m.appendReplacement(sb, m.group(1).equals("date") ? d.toString()
                    : ISO.format(d.atTime(Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4))).atZone(zone)));
        }
        return m.appendTail(sb).toString();
    }

    private JsonArray all(String key) {
        if (!db.has(key)) db.add(key, new JsonArray());
        return db.getAsJsonArray(key);
    }

    private JsonObject map(String key) { return child(db, key); }

    private JsonArray userArr(String key, String user) {
        if (!map(key).has(user)) map(key).add(user, new JsonArray());
        return map(key).getAsJsonArray(user);
    }

    private static JsonObject child(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonObject()) o.add(key, new JsonObject());
        return o.getAsJsonObject(key);
    }

    /** A JSON object from key/value pairs (values: JsonElement, String, Number, Boolean or null). */
    private static JsonObject o(Object... kv) { return put(new JsonObject(), kv); }

    private static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static JsonArray json(Stream<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static List<JsonObject> list(JsonArray a) { return a.asList().stream().map(JsonElement::getAsJsonObject).toList(); }

    private static Set<String> strings(JsonArray a) { return a.asList().stream().map(JsonElement::getAsString).collect(Collectors.toSet()); }

    private static JsonObject find(JsonArray a, String key, String value) {
        return list(a).stream().filter(o -> Objects.equals(str(o, key), value)).findFirst().orElseThrow(() -> new Fail(404, "no " + key + " " + value));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String need(JsonObject o, String key) {
        String v = str(o, key);
        if (v == null || v.isEmpty()) throw new Fail(400, key + " expected");
        return v;
    }

    private static boolean flag(String v) {
        if ("1".equals(v) || "true".equalsIgnoreCase(v)) return true;
        if ("0".equals(v) || "false".equalsIgnoreCase(v)) return false;
        throw new Fail(400, "enabled must be 1/0 or true/false");
    }

    private static String lower(String s) { return s == null ? "" : s.toLowerCase(Locale.ROOT); }

    private static String esc(String s) { return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }

    private static JsonArray page(List<JsonObject> items, Req r) { return json(items.stream().skip(r.num("offset", 0)).limit(r.num("limit", Integer.MAX_VALUE))); }

    private List<JsonObject> sorted(List<JsonObject> items, String dateKey, boolean newestFirst) {
        Comparator<JsonObject> c = Comparator.comparingLong(o -> t(str(o, dateKey)));
        return items.stream().sorted(newestFirst ? c.reversed() : c).toList();
    }

    /** A unix-seconds query parameter in milliseconds; absent or empty means no bound. */
    private static long bound(Req r, String key, long fallback) {
        String v = r.q(key);
        try { return v == null || v.isBlank() ? fallback : (long) (Double.parseDouble(v.trim()) * 1000); }
        catch (NumberFormatException e) { throw new Fail(400, key + " must be unix seconds"); }
    }

    private ZonedDateTime zdt(String iso) { return iso.length() == 10 ? LocalDate.parse(iso).atStartOfDay(zone) : OffsetDateTime.parse(iso).atZoneSameInstant(zone); }

    private long t(String iso) { return iso == null || iso.isEmpty() ? Long.MIN_VALUE : zdt(iso).toInstant().toEpochMilli(); }

    private LocalDate day(long millis) { return Instant.ofEpochMilli(millis).atZone(zone).toLocalDate(); }

    private String nowIso() { return ISO.format(ZonedDateTime.now(zone)); }

    private String token() {
        byte[] b = new byte[20];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }
}
