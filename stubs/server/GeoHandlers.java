/*
 * Stand-in backend for the app (see StubServer): cities and their restaurants, address search and
 * geocoding over the streets of cities.json, delivery price and time by zone, and the user's saved
 * addresses.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import static stubs.server.StubServer.Reply;
import static stubs.server.StubServer.Req;
import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.forbidden;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.ok;

final class GeoHandlers {
    private static final String[] DAY_NAMES = {"Пн", "Вт", "Ср", "Чт", "Пт", "Сб", "Вс"};
    private final Store store;

    GeoHandlers(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.route("GET", "cities/list", this::cities);
        s.route("GET", "cities/departments", this::departments);
        s.route("POST", "geo/suggest", this::suggest);
        s.route("POST", "geo/address", this::addressByPoint);
        s.route("POST", "geo/coordinates", this::coordinates);
        s.route("GET", "geo/priceTime", this::priceTime);
        s.route("GET", "address", this::userAddresses);
        s.route("POST", "address/edit", this::editAddress);
        s.route("POST", "address/delete", this::deleteAddress);
    }

    // ------------------------------------------------------------ cities and restaurants

    private Reply cities(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject c : store.cityById.values()) list.add(cityJson(c));
        Store.User u = r.user();
        JsonArray addresses = new JsonArray();
        if (u != null) for (JsonObject a : u.addresses) addresses.add(a.deepCopy());
        return Reply.json(obj("cities", list, "addresses", addresses));
    }

    private JsonObject cityJson(JsonObject city) {
        JsonObject c = city.deepCopy();
        c.remove("zones");
        c.remove("streets");
        c.addProperty("currentTime", Store.fmt(new Date()));
        JsonArray depts = new JsonArray();
        for (JsonElement d : city.getAsJsonArray("departments")) depts.add(modelJson(d.getAsJsonObject()));
        c.add("departments", depts);
        return c;
    }

    /** A restaurant as cities/list gives it (ModelEntity). */
    private JsonObject modelJson(JsonObject dept) {
        JsonArray raw = hours(store, dept);
        JsonArray lines = new JsonArray();
        for (JsonElement e : raw) {
            JsonObject w = e.getAsJsonObject();
            lines.add(w.get("dayName").getAsString() + ": " + w.get("start").getAsString() + "–" + w.get("end").getAsString());
        }
        int id = dept.get("id").getAsInt();
        return obj("id", id, "lat", dept.get("lat"), "lng", dept.get("lng"), "address", dept.get("address"),
                "name", dept.get("name"), "isSelfDelivery", dept.get("isSelfDelivery"),
                "isSelfDeliveryAuto", dept.get("isSelfDeliveryAuto"), "isRestaurant", dept.get("isRestaurant"),
                "selfDeliveryDiscount", dept.get("selfDeliveryDiscount"), "restaurantDiscount", dept.get("restaurantDiscount"),
                "workTime", lines, "workTimeRaw", raw, "isMini", dept.get("isMini"), "isFullDay", dept.get("isFullDay"),
                "phone", dept.get("phone"), "description", dept.get("description"),
                "isOpen", isOpen(raw, new Date()), "isPickup", dept.get("isSelfDelivery"),
                "cityId", store.deptCity.get(id));
    }

    private Reply departments(Req r) {
        Integer cityId = r.qInt("city_id");
        JsonArray list = new JsonArray();
        for (JsonObject d : store.deptById.values()) {
            int id = d.get("id").getAsInt();
            if (cityId != null && !cityId.equals(store.deptCity.get(id))) continue;
            boolean open = isOpen(hours(store, d), new Date());
            list.add(obj("id", id, "name", d.get("name"), "lat", d.get("lat").getAsString(), "lng", d.get("lng").getAsString(),
                    "address", d.get("address"), "phone", d.get("phone"), "links", d.get("links"),
                    "description", d.get("description"), "status", open ? "open" : "closed",
                    "timeZone", d.get("timeZone"),
                    "location", obj("kind", "house", "address", d.get("address"),
                            "point", obj("lat", d.get("lat"), "lon", d.get("lng"))),
                    "contacts", obj("phone", d.get("phone"), "email", null),
                    "isDefault", d.get("isDefault")));
        }
        if (cityId != null && !store.cityById.containsKey(cityId)) return Reply.json(fail("Город не найден"));
        return Reply.json(obj("success", true, "error_message", null, "departments", list));
    }

    /** The week's hours of a restaurant: its city's ("city") or round the clock ("full_day"). */
    static JsonArray hours(Store store, JsonObject dept) {
        String kind = dept.get("workTimeRaw").getAsString();
        if ("full_day".equals(kind)) {
            JsonArray a = new JsonArray();
            for (int i = 0; i < 7; i++) a.add(obj("id", i + 1, "start", "00:00", "end", "23:59", "dayName", DAY_NAMES[i]));
            return a;
        }
        return store.cityById.get(store.deptCity.get(dept.get("id").getAsInt())).getAsJsonArray("workTime").deepCopy();
    }

    /** Monday is 1. */
    static int dayOfWeek(Date d) {
        Calendar c = Calendar.getInstance(Store.TZ);
        c.setTime(d);
        int dow = c.get(Calendar.DAY_OF_WEEK); // Sunday = 1
        return dow == Calendar.SUNDAY ? 7 : dow - 1;
    }

    static int minuteOfDay(Date d) {
        Calendar c = Calendar.getInstance(Store.TZ);
        c.setTime(d);
        return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
    }

    static int toMinutes(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    /** The hours {start, end} in minutes for the day of d. */
    static int[] dayHours(JsonArray hours, Date d) {
        int dow = dayOfWeek(d);
        for (JsonElement e : hours) {
            JsonObject w = e.getAsJsonObject();
            if (w.get("id").getAsInt() == dow) {
                return new int[]{toMinutes(w.get("start").getAsString()), toMinutes(w.get("end").getAsString())};
            }
        }
        return new int[]{0, 0};
    }

    static boolean isOpen(JsonArray hours, Date d) {
        int[] h = dayHours(hours, d);
        int m = minuteOfDay(d);
        return m >= h[0] && m < h[1];
    }

    // ------------------------------------------------------------ geocoding over cities.json streets

    private static String norm(String s) {
        return s.toLowerCase(Locale.ROOT).replace('ё', 'е')
                .replaceAll("\\b(улица|ул\\.|проспект|пр-т|пр\\.|переулок|пер\\.|тракт)", " ")
                .replaceAll("[^\\p{L}\\p{N} ]", " ").replaceAll("\\s+", " ").trim();
    }

    /** Splits "Ленина 5" / "ул. Ленина, 5, кв 3" into {street words, house} (house may be null). */
    private static String[] splitHouse(String text) {
        String[] parts = text.split(",");
        String street = parts[0];
        String house = parts.length > 1 ? parts[1].trim() : null;
        if (house == null) {
            String[] words = street.trim().split("\\s+");
            String last = words[words.length - 1];
            if (words.length > 1 && !last.isEmpty() && Character.isDigit(last.charAt(0))) {
                house = last;
                street = street.trim().substring(0, street.trim().length() - last.length());
            }
        }
        if (house != null && house.isEmpty()) house = null;
        return new String[]{norm(street), house};
    }

    private static List<JsonObject> findStreets(JsonObject city, String streetWords) {
        List<JsonObject> found = new ArrayList<>();
        if (streetWords.isEmpty()) return found;
        for (JsonElement e : city.getAsJsonArray("streets")) {
            JsonObject st = e.getAsJsonObject();
            if (norm(st.get("name").getAsString()).contains(streetWords)) found.add(st);
        }
        return found;
    }

    private static int houseNumber(String house) {
        String digits = house == null ? "" : house.replaceAll("^([0-9]+).*$", "$1");
        try {
            return digits.isEmpty() ? 1 : Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** The house (1..300) of the street at this longitude. */
    private static int houseAlong(JsonObject street, double lng) {
        return (int) Math.max(1, Math.min(300, Math.round((lng - street.get("lng").getAsDouble()) / 0.0002)));
    }

    /** Where a house stands: houses go east along the street from its first point. */
    private static double[] housePoint(JsonObject street, String house) {
        int n = houseNumber(house);
        return new double[]{street.get("lat").getAsDouble() + ((n * 37) % 10 - 5) * 0.00005,
                street.get("lng").getAsDouble() + n * 0.0002};
    }

    private JsonObject addressJson(Integer cityId, String street, String house, double lat, double lng) {
        return obj("city_id", cityId, "street", street, "house", house, "lat", lat, "lng", lng,
                "address", house == null ? street : street + ", " + house);
    }

    /** A PriceTimeResponse for the point: the zone's price, time and minimum sum, or a refusal. */
    JsonObject priceTimeJson(JsonObject city, double lat, double lng) {
        JsonObject z = store.zone(city, lat, lng);
        if (z == null) {
            return obj("success", false, "error_code", "out_of_zone", "error_message", "Адрес вне зоны доставки");
        }
        return obj("success", true, "price", z.get("price"), "minutes", z.get("minutes"), "min_sum", z.get("min_sum"));
    }

    private Reply suggest(Req r) {
        JsonObject b = r.body();
        JsonObject city = store.cityById.get(b.get("city_id").getAsInt());
        if (city == null) return Reply.json(obj("result", new JsonArray()));
        String word = b.has("word") && !b.get("word").isJsonNull() ? b.get("word").getAsString() : "";
        String[] sh = splitHouse(word);
        JsonArray result = new JsonArray();
        for (JsonObject st : findStreets(city, sh[0])) {
            double[] p = sh[1] == null ? new double[]{st.get("lat").getAsDouble(), st.get("lng").getAsDouble()} : housePoint(st, sh[1]);
            result.add(addressJson(city.get("id").getAsInt(), st.get("name").getAsString(), sh[1], p[0], p[1]));
            if (result.size() >= 10) break;
        }
        return Reply.json(obj("result", result));
    }

    private Reply addressByPoint(Req r) {
        JsonObject b = r.body();
        double lat = b.get("lat").getAsDouble();
        double lng = b.get("lng").getAsDouble();
        JsonObject city = b.has("city_id") && !b.get("city_id").isJsonNull()
                ? store.cityById.get(b.get("city_id").getAsInt()) : null;
        if (city == null) city = store.nearestCity(lat, lng);
        JsonObject best = null;
        double bestD = Double.MAX_VALUE;
        // The street whose house nearest the point (as housePoint places it) is nearest, so a
        // suggested house's point names that house again.
        for (JsonElement e : city.getAsJsonArray("streets")) {
            JsonObject st = e.getAsJsonObject();
            double[] hp = housePoint(st, String.valueOf(houseAlong(st, lng)));
            double d = Store.distanceKm(lat, lng, hp[0], hp[1]);
            if (d < bestD) {
                bestD = d;
                best = st;
            }
        }
        int house = houseAlong(best, lng);
        JsonObject a = addressJson(city.get("id").getAsInt(), best.get("name").getAsString(), String.valueOf(house), lat, lng);
        JsonObject pt = priceTimeJson(city, lat, lng);
        boolean inZone = pt.get("success").getAsBoolean();
        if (!b.has("estimate_price") || b.get("estimate_price").isJsonNull() || b.get("estimate_price").getAsBoolean()) {
            a.add("delivery_info", pt);
        }
        a.addProperty("success", inZone);
        if (!inZone) a.addProperty("message", "Адрес вне зоны доставки");
        return Reply.json(a);
    }

    private Reply coordinates(Req r) {
        JsonObject b = r.body();
        JsonObject city = store.cityById.get(b.get("city_id").getAsInt());
        String text = b.has("address") && !b.get("address").isJsonNull() ? b.get("address").getAsString() : "";
        if (city == null) return Reply.json(fail("Город не найден"));
        String[] sh = splitHouse(text);
        List<JsonObject> streets = findStreets(city, sh[0]);
        if (streets.isEmpty()) return Reply.json(fail("Адрес не найден"));
        double[] p = housePoint(streets.get(0), sh[1]);
        return Reply.json(obj("success", true, "error_message", null, "latitude", p[0], "longitude", p[1]));
    }

    private Reply priceTime(Req r) {
        Double lat = r.qDouble("lat");
        Double lng = r.qDouble("lon");
        if (lat == null || lng == null) return Reply.json(fail("Нужны lat и lon"));
        return Reply.json(priceTimeJson(store.nearestCity(lat, lng), lat, lng));
    }

    /** Fills lat/lng (from street and house when missing) and the delivery info of an address. */
    JsonObject completeAddress(JsonObject a) {
        Integer cityId = a.has("city_id") && !a.get("city_id").isJsonNull() ? a.get("city_id").getAsInt() : null;
        JsonObject city = cityId == null ? null : store.cityById.get(cityId);
        boolean hasPoint = a.has("lat") && !a.get("lat").isJsonNull() && a.has("lng") && !a.get("lng").isJsonNull();
        String street = a.has("street") && !a.get("street").isJsonNull() ? a.get("street").getAsString() : null;
        String house = a.has("house") && !a.get("house").isJsonNull() ? a.get("house").getAsString() : null;
        if (!hasPoint && city != null && street != null) {
            List<JsonObject> streets = findStreets(city, norm(street));
            if (!streets.isEmpty()) {
                double[] p = housePoint(streets.get(0), house);
                a.addProperty("lat", p[0]);
                a.addProperty("lng", p[1]);
                hasPoint = true;
            }
        }
        if (hasPoint) {
            double lat = a.get("lat").getAsDouble();
            double lng = a.get("lng").getAsDouble();
            if (city == null) {
                city = store.nearestCity(lat, lng);
                a.addProperty("city_id", city.get("id").getAsInt());
            }
            a.add("delivery_info", priceTimeJson(city, lat, lng));
        }
        if (street != null && (!a.has("address") || a.get("address").isJsonNull())) {
            a.addProperty("address", house == null ? street : street + ", " + house);
        }
        return a;
    }

    // ------------------------------------------------------------ saved addresses

    private Reply userAddresses(Req r) {
        Store.User u = r.user();
        if (u == null) return forbidden();
        Integer cityId = r.qInt("city_id");
        Integer limit = r.qInt("limit");
        JsonArray data = new JsonArray();
        for (JsonObject a : u.addresses) {
            if (cityId != null && (!a.has("city_id") || a.get("city_id").getAsInt() != cityId)) continue;
            if (limit != null && data.size() >= limit) break;
            data.add(a.deepCopy());
        }
        return Reply.json(obj("data", data));
    }

    private Reply editAddress(Req r) {
        Store.User u = r.user();
        if (u == null) return forbidden();
        JsonObject a = r.body().deepCopy();
        String street = a.has("street") && !a.get("street").isJsonNull() ? a.get("street").getAsString().trim() : "";
        String house = a.has("house") && !a.get("house").isJsonNull() ? a.get("house").getAsString().trim() : "";
        if (street.isEmpty() || house.isEmpty()) return Reply.json(fail("Укажите улицу и дом"));
        a.remove("success");
        a.remove("message");
        completeAddress(a);
        if (a.has("id") && !a.get("id").isJsonNull()) {
            int id = a.get("id").getAsInt();
            for (int i = 0; i < u.addresses.size(); i++) {
                if (u.addresses.get(i).get("id").getAsInt() == id) {
                    u.addresses.set(i, a);
                    return Reply.json(ok());
                }
            }
            return Reply.json(fail("Адрес не найден"));
        }
        a.addProperty("id", store.nextAddressId++);
        u.addresses.add(a);
        return Reply.json(ok());
    }

    private Reply deleteAddress(Req r) {
        Store.User u = r.user();
        if (u == null) return forbidden();
        int id = r.body().get("address_id").getAsInt();
        for (Iterator<JsonObject> it = u.addresses.iterator(); it.hasNext(); ) {
            if (it.next().get("id").getAsInt() == id) {
                it.remove();
                return Reply.json(ok());
            }
        }
        return Reply.json(fail("Адрес не найден"));
    }
}
