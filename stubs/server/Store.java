/*
 * Stand-in backend for the app (see StubServer): the data store. It reads the data files of
 * stubs/server/data (settings, cities with restaurants, zones and streets, catalog, banners, bonus
 * program, info pages, server rules) and keeps the state the server builds up in memory: users and
 * sessions, login codes, carts, orders, addresses, search history, chats, push tokens, received
 * pushes, mobile logs, feedback and uploads. What a tester must read (login codes, pushes, mobile
 * logs) is also printed to stdout and appended to files in logDir().
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public final class Store {

    /** The app forces GMT+5 and reads dates without an offset, so the server talks GMT+5 local time. */
    static final TimeZone TZ = TimeZone.getTimeZone("GMT+5");

    private static final String[] DATA_FILES = {
            "settings.json", "rules.json", "cities.json", "catalog.json", "banners.json",
            "bonus_program.json", "info_pages.json"};

    // ------------------------------------------------------------ data (from the files)
    private final Path dataDir;
    private final Map<String, String> rawData = new HashMap<>();
    private String host = "http://127.0.0.1";
    JsonObject settings;
    JsonObject rules;
    JsonObject catalog;
    JsonObject banners;
    JsonObject bonusProgram;
    JsonObject infoPages;
    JsonArray cities;
    final Map<Integer, JsonObject> cityById = new LinkedHashMap<>();
    final Map<Integer, JsonObject> deptById = new LinkedHashMap<>();
    final Map<Integer, Integer> deptCity = new HashMap<>();
    final Map<Integer, JsonObject> productById = new LinkedHashMap<>();

    // ------------------------------------------------------------ state
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<String, CartState> carts = new HashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final Map<String, LinkedList<String>> searches = new HashMap<>();
    final Map<String, Chat> chats = new HashMap<>();
    final List<JsonObject> pushTokens = new ArrayList<>();
    final List<JsonObject> pushesReceived = new ArrayList<>();
    final List<JsonObject> mobileLogs = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final Map<Integer, byte[]> uploads = new HashMap<>();
    int nextUserId = 1;
    int nextOrderId = 1001;
    int nextAddressId = 1;
    int nextUploadId = 1;
    int nextCardId = 1;
    int nextMessageId = 1;
    int nextChatId = 1;

    private final Path logDir;

    Store(Path dataDir) {
        this.dataDir = dataDir != null ? dataDir : findDataDir();
        for (String f : DATA_FILES) rawData.put(f, readData(f));
        String dir = System.getProperty("stub.server.logdir");
        logDir = dir != null ? Paths.get(dir) : Paths.get(System.getProperty("java.io.tmpdir"), "stub-server");
        parseData();
    }

    /** Where the pictures, payment pages and the like live ("http://127.0.0.1:port"); fills {host} in the data. */
    void setHost(String host) {
        this.host = host;
        parseData();
    }

    String host() {
        return host;
    }

    Path logDir() {
        return logDir;
    }

    private static Path findDataDir() {
        String prop = System.getProperty("stub.server.data");
        if (prop != null) return Paths.get(prop);
        Path dir = Paths.get("").toAbsolutePath();
        while (dir != null) {
            Path p = dir.resolve("stubs/server/data");
            if (Files.isDirectory(p)) return p;
            dir = dir.getParent();
        }
        return null; // read from the class path
    }

    private String readData(String name) {
        try {
            if (dataDir != null && Files.exists(dataDir.resolve(name))) {
                return new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8);
            }
            InputStream in = Store.class.getResourceAsStream("/stubs/server/data/" + name);
            if (in == null) throw new IllegalStateException("data file not found: " + name
                    + " (set -Dstub.server.data=<dir> or run from the project)");
            try (InputStream i = in) {
                return new String(i.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private JsonObject parse(String name) {
        return JsonParser.parseString(rawData.get(name).replace("{host}", host)).getAsJsonObject();
    }

    private void parseData() {
        settings = parse("settings.json");
        rules = parse("rules.json");
        catalog = parse("catalog.json");
        banners = parse("banners.json");
        bonusProgram = parse("bonus_program.json");
        infoPages = parse("info_pages.json");
        cities = parse("cities.json").getAsJsonArray("cities");
        cityById.clear();
        deptById.clear();
        deptCity.clear();
        productById.clear();
        for (JsonElement c : cities) {
            JsonObject city = c.getAsJsonObject();
            int id = city.get("id").getAsInt();
            cityById.put(id, city);
            for (JsonElement d : city.getAsJsonArray("departments")) {
                JsonObject dept = d.getAsJsonObject();
                deptById.put(dept.get("id").getAsInt(), dept);
                deptCity.put(dept.get("id").getAsInt(), id);
            }
        }
        for (JsonElement p : catalog.getAsJsonArray("products")) {
            productById.put(p.getAsJsonObject().get("id").getAsInt(), p.getAsJsonObject());
        }
    }

    int rule(String name) {
        return rules.get(name).getAsInt();
    }

    // ------------------------------------------------------------ dates

    static String fmt(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(TZ);
        return f.format(d);
    }

    /** Reads the app's dates: yyyy-MM-dd'T'HH:mm:ss, yyyy-MM-dd HH:mm:ss or yyyy-MM-dd HH:mm (GMT+5). */
    static Date parseDate(String s) {
        if (s == null) return null;
        for (String p : new String[]{"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "dd.MM.yyyy"}) {
            SimpleDateFormat f = new SimpleDateFormat(p, Locale.US);
            f.setTimeZone(TZ);
            f.setLenient(false);
            try {
                return f.parse(s);
            } catch (ParseException ignored) {
                // next form
            }
        }
        throw new StubServer.BadRequest("Неверная дата: " + s);
    }

    // ------------------------------------------------------------ logs a tester reads

    void log(String file, String line) {
        System.out.println("[stub-server] " + line);
        try {
            Files.createDirectories(logDir);
            Files.write(logDir.resolve(file), (fmt(new Date()) + " " + line + "\n").getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            System.out.println("[stub-server] cannot write " + logDir.resolve(file) + ": " + e);
        }
    }

    // ------------------------------------------------------------ users, sessions, codes

    /** The phone as digits, a leading 8 read as 7: "+7 (900) 000-00-00" and "89000000000" are one phone. */
    static String normPhone(String phone) {
        if (phone == null) return null;
        String d = phone.replaceAll("[^0-9]", "");
        if (d.length() == 11 && d.startsWith("8")) d = "7" + d.substring(1);
        if (d.length() == 10) d = "7" + d;
        return d;
    }

    String lastCode(String phone) {
        Code c = codes.get(normPhone(phone));
        return c == null ? null : c.code;
    }

    User userByToken(String token) {
        if (token == null) return null;
        Integer id = sessions.get(token);
        return id == null ? null : users.get(id);
    }

    User userByPhone(String phone) {
        String p = normPhone(phone);
        for (User u : users.values()) if (u.phone.equals(p)) return u;
        return null;
    }

    // ------------------------------------------------------------ catalog and places

    /** The cart of a user ("user:<id>") or a device ("device:<uuid>"), made empty on first use. */
    CartState cart(String key) {
        CartState c = carts.get(key);
        if (c == null) {
            c = new CartState(key);
            carts.put(key, c);
        }
        return c;
    }

    JsonObject product(int id) {
        return productById.get(id);
    }

    /** True when the department has run out of the product (catalog.json stop_lists). */
    boolean isStopped(Integer deptId, int productId) {
        if (deptId == null) return false;
        JsonObject stop = catalog.getAsJsonObject("stop_lists");
        JsonArray ids = stop.getAsJsonArray(String.valueOf(deptId));
        if (ids == null) return false;
        for (JsonElement e : ids) if (e.getAsInt() == productId) return true;
        return false;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** The city whose centre is nearest to the point. */
    JsonObject nearestCity(double lat, double lng) {
        JsonObject best = null;
        double bestD = Double.MAX_VALUE;
        for (JsonObject c : cityById.values()) {
            double d = distanceKm(lat, lng, c.get("lat").getAsDouble(), c.get("lng").getAsDouble());
            if (d < bestD) {
                bestD = d;
                best = c;
            }
        }
        return best;
    }

    /** The delivery zone (a ring around the city centre) the point falls in, or null outside them all. */
    JsonObject zone(JsonObject city, double lat, double lng) {
        double d = distanceKm(lat, lng, city.get("lat").getAsDouble(), city.get("lng").getAsDouble());
        for (JsonElement z : city.getAsJsonArray("zones")) {
            if (d <= z.getAsJsonObject().get("max_km").getAsDouble()) return z.getAsJsonObject();
        }
        return null;
    }

    /** The restaurant of the city nearest to the point (it cooks a delivery there). */
    JsonObject nearestDept(JsonObject city, double lat, double lng) {
        JsonObject best = null;
        double bestD = Double.MAX_VALUE;
        for (JsonElement e : city.getAsJsonArray("departments")) {
            JsonObject d = e.getAsJsonObject();
            double dist = distanceKm(lat, lng, d.get("lat").getAsDouble(), d.get("lng").getAsDouble());
            if (dist < bestD) {
                bestD = dist;
                best = d;
            }
        }
        return best;
    }

    // ------------------------------------------------------------ order status over time

    /** The status steps of an order: delivery (60, 10, 20, 30) or pickup (60, 10, 80, 130), from rules.json. */
    JsonArray statusSteps(Order o) {
        return rules.getAsJsonObject("order_statuses").getAsJsonArray("delivery".equals(o.type) ? "delivery" : "self");
    }

    /** Seconds per status step: -Dstub.server.statusStepSeconds, else rules.json status_step_seconds. */
    long stepMillis() {
        String p = System.getProperty("stub.server.statusStepSeconds");
        return 1000L * (p != null ? Long.parseLong(p) : rule("status_step_seconds"));
    }

    /** How far the order has come: one step per stepMillis() since it was paid (or placed, for cash). */
    int statusIndex(Order o, Date now) {
        int last = statusSteps(o).size() - 1;
        if (o.startedAt == null) return 0;
        long steps = (now.getTime() - o.startedAt.getTime()) / stepMillis();
        return (int) Math.max(0, Math.min(last, steps));
    }

    boolean isCompleted(Order o, Date now) {
        return !o.cancelled && statusIndex(o, now) == statusSteps(o).size() - 1;
    }

    JsonObject status(Order o, Date now) {
        if (o.cancelled) return rules.getAsJsonObject("order_statuses").getAsJsonObject("cancelled");
        return statusSteps(o).get(statusIndex(o, now)).getAsJsonObject();
    }

    /** Credits the bonuses of the user's orders that have been completed since the last look. */
    void settle(User u) {
        Date now = new Date();
        for (Order o : orders.values()) {
            if (o.userId == u.id && !o.bonusesCredited && isCompleted(o, now)) {
                u.points += o.bonusesGained;
                o.bonusesCredited = true;
            }
        }
    }

    // ------------------------------------------------------------ state classes

    static final class User {
        int id;
        String phone;
        String firstName;
        String lastName;
        String email;
        String birthday; // dd.MM.yyyy
        Integer gender;
        boolean subscribed = true;
        boolean smsEnabled = true;
        boolean emailEnabled = true;
        boolean pushSubscribed;
        boolean bonusCard;
        double points;
        final List<Card> cards = new ArrayList<>();
        final Set<Integer> usedCompensations = new HashSet<>(); // compensations already taken off an order
        final List<JsonObject> addresses = new ArrayList<>();

        String name() {
            String n = ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim();
            return n.isEmpty() ? null : n;
        }
    }

    static final class Card {
        int id;
        String number;
        String brand;
        String expiry;
        boolean isDefault;
    }

    static final class Code {
        String phone;
        String code;
        String channel;
        long sentAt;
        int attempts;
    }

    /** A cart line: a product with its chosen modifiers, kitchen comments and quantity. */
    static final class Line {
        int productId;
        double quantity;
        final List<int[]> modifiers = new ArrayList<>(); // {id, groupId, quantity}
        List<Integer> comments = new ArrayList<>();
        int position;

        String key() {
            List<String> ids = new ArrayList<>();
            for (int[] m : modifiers) ids.add(m[0] + "x" + m[2]);
            java.util.Collections.sort(ids);
            return productId + ":" + String.join(",", ids);
        }
    }

    static final class CartState {
        String key;
        Integer cityId;
        String type;
        Integer departmentId;
        JsonObject address;
        Date deliveryDate;
        final List<Line> lines = new ArrayList<>();
        final Map<Integer, Integer> extras = new LinkedHashMap<>();
        final Map<Integer, Integer> gifts = new LinkedHashMap<>(); // product id to quantity, chosen for the gift promo
        final List<String> promoCodes = new ArrayList<>(); // the promo codes applied, in order; those in disabledPromos are inactive
        final Set<Integer> disabledPromos = new HashSet<>();
        String promoError;
        int bonuses;
        boolean whatsapp;
        boolean enabledDiscount;
        boolean hotDishes;
        final List<Integer> compensations = new ArrayList<>();
        final Set<Integer> approvedIngredients = new HashSet<>(); // ingredient changes the customer agreed to
        JsonObject deliveryInfo;
        int nextPosition = 1;

        CartState(String key) {
            this.key = key;
        }
    }

    static final class Order {
        int id;
        String number;
        int userId;
        Date created;
        Date startedAt; // the status clock; null while an online payment is awaited
        String type;
        int cityId;
        Integer departmentId;
        String address;
        double[] point;        // where it goes (delivery) or the restaurant (pickup): {lat, lng}
        Date deliveryTime;
        JsonArray items;       // the cart lines as ProductItem JSON
        final List<Line> lines = new ArrayList<>(); // for cart/repeatLastOrder
        boolean bonusesCredited;
        double productsPrice;
        double discount;
        double deliveryPrice;
        double total;
        double bonusesSpent;
        double bonusesGained;
        String paymentType;
        boolean paid;
        String comment;
        String email;
        String phone;
        String name;
        boolean cancelled;
        String cancelReason;
        Integer rating;
        boolean carArrived;
        final List<JsonObject> scores = new ArrayList<>();
        final List<JsonObject> tips = new ArrayList<>();
    }

    static final class Chat {
        String id;
        String roomId;
        String userId;
        String token;
        String key;
        boolean finished;
        Integer vote;
        final List<JsonObject> messages = new ArrayList<>();
    }
}
