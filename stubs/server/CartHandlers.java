/*
 * Stand-in backend for the app (see StubServer): the cart of each device (by its uuid header) or
 * signed-in user (by token). It adds, changes and removes products with their modifiers, prices
 * them (modifiers, the active one of the promo codes applied with the gifts or dish it adds, pickup
 * discount, delivery zone price, free extras, bonuses, compensations), checks the stop list and the ingredient changes of the
 * chosen restaurant and the minimum sum, offers delivery time slots within the opening hours (and
 * pickup at the closest restaurant instead of a delivery), and turns the cart into an order (cart/send).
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
import java.util.Map;

import static stubs.server.StubServer.Reply;
import static stubs.server.StubServer.Req;
import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.obj;

/**
 * Serves the cart routes listed in register: each handler loads the cart by the request's cart key
 * and changes it, and most replies embed cartJson, which recomputes every sum through price and
 * the times through slots on each call instead of storing them. Promos are kept as applied codes
 * plus a set of disabled ids, and activate disables every other applied promo. Products, promos,
 * zones, hours and payment options come from the store's catalog, rules and settings JSON. send
 * checks the cart step by step, stores an Order, takes bonuses and compensations from the user and
 * empties the cart.
 */
final class CartHandlers {
    private final Store store;
    private final GeoHandlers geo;

    CartHandlers(Store store) {
        this.store = store;
        this.geo = new GeoHandlers(store);
    }

    void register(StubServer s) {
        s.route("GET", "cart", this::getCart);
        s.route("DELETE", "cart", this::deleteCart);
        s.route("POST", "cart/city", this::selectCity);
        s.route("POST", "cart/delivery", this::setDelivery);
        s.route("POST", "cart/product", this::addProduct);
        s.route("POST", "cart/products", this::addProducts);
        s.route("POST", "cart/additionalProducts", this::additional);
        s.route("POST", "cart/giftsAll", this::gifts);
        s.route("POST", "cart/promocode", this::promocode);
        s.route("POST", "cart/togglePromoevent", this::togglePromo);
        s.route("POST", "cart/sendKitchenComments", this::kitchenComments);
        s.route("POST", "cart/ingredientChangeApproval", this::ingredientApproval);
        s.route("POST", "cart/orderFlags", this::orderFlags);
        s.route("POST", "cart/repeatLastOrder", this::repeatOrder);
        s.route("POST", "cart/compensations", this::compensations);
        s.route("POST", "cart/deliveryTime", this::deliveryTime);
        s.route("POST", "cart/deliveryInfo", this::deliveryInfo);
        s.route("POST", "cart/paidByBonus", this::paidByBonus);
        s.route("POST", "cart/send", this::send);
    }

    // ------------------------------------------------------------ small helpers

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    private static Integer integer(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsInt() : null;
    }

    private static Boolean bool(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsBoolean() : null;
    }

    private static double num(JsonObject o, String name, double dflt) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsDouble() : dflt;
    }

    private static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private JsonObject city(Store.CartState c) {
        return c.cityId == null ? null : store.cityById.get(c.cityId);
    }

    private JsonObject dept(Store.CartState c) {
        return c.departmentId == null ? null : store.deptById.get(c.departmentId);
    }

    static String departmentKey(Store.CartState c) {
        return c.type == null || c.departmentId == null ? "0" : c.type + "_" + c.departmentId;
    }

    private boolean hasPoint(JsonObject a) {
        return a != null && a.has("lat") && !a.get("lat").isJsonNull() && a.has("lng") && !a.get("lng").isJsonNull();
    }

    private JsonObject zone(Store.CartState c) {
        JsonObject city = city(c);
        if (!"delivery".equals(c.type) || city == null || !hasPoint(c.address)) return null;
        return store.zone(city, c.address.get("lat").getAsDouble(), c.address.get("lng").getAsDouble());
    }

    private JsonObject group(JsonObject product, int groupId) {
        if (!product.has("modifier_groups")) return null;
        for (JsonElement e : product.getAsJsonArray("modifier_groups")) {
            if (e.getAsJsonObject().get("id").getAsInt() == groupId) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject modifier(JsonObject product, int id) {
        if (!product.has("modifiers")) return null;
        for (JsonElement e : product.getAsJsonArray("modifiers")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** The price of one piece: the product's plus its modifiers'. */
    double unitPrice(Store.Line l) {
        JsonObject p = store.product(l.productId);
        double price = num(p, "price", 0);
        for (int[] m : l.modifiers) {
            JsonObject mod = modifier(p, m[0]);
            if (mod != null) price += num(mod, "price", 0) * m[2];
        }
        return price;
    }

    /** The ingredient changes of the cart's restaurant (catalog.json) that touch [productId], or any cart line when it is null. */
    private List<JsonObject> ingredientChanges(Store.CartState c, Integer productId) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject all = store.catalog.getAsJsonObject("ingredient_changes");
        JsonArray here = c.departmentId == null || all == null ? null : all.getAsJsonArray(String.valueOf(c.departmentId));
        if (here == null) return out;
        for (JsonElement e : here) {
            boolean touches = false;
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("products")) {
                if (productId != null) touches |= p.getAsInt() == productId;
                else for (Store.Line l : c.lines) touches |= p.getAsInt() == l.productId;
            }
            if (touches) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private boolean stopped(Store.CartState c, Store.Line l) {
        return store.isStopped(c.departmentId, l.productId);
    }

    // ------------------------------------------------------------ rendering

    /** A cart line as the app reads it (ProductItem). */
    JsonObject lineJson(Store.CartState c, Store.Line l) {
        JsonObject p = store.product(l.productId);
        double unit = unitPrice(l);
        boolean stop = stopped(c, l);
        JsonArray ingredientIds = new JsonArray();
        for (JsonObject ch : ingredientChanges(c, l.productId)) ingredientIds.add(ch.get("id"));
        JsonArray mods = new JsonArray();
        for (int[] m : l.modifiers) {
            JsonObject mod = modifier(p, m[0]);
            JsonObject g = group(p, m[1]);
            mods.add(obj("id", m[0], "name", mod == null ? "" : str(mod, "title"), "groupId", m[1],
                    "isRequired", g != null && num(g, "min_count", 0) > 0, "price", mod == null ? 0.0 : num(mod, "price", 0)));
        }
        JsonArray tags = new JsonArray();
        if (p.has("kitchen_comments")) {
            for (JsonElement e : p.getAsJsonArray("kitchen_comments")) {
                if (l.comments.contains(e.getAsJsonObject().get("id").getAsInt())) tags.add(e.deepCopy());
            }
        }
        String category = null;
        int catId = p.getAsJsonArray("category_ids").get(0).getAsInt();
        for (JsonElement e : store.catalog.getAsJsonArray("categories")) {
            if (e.getAsJsonObject().get("id").getAsInt() == catId) category = str(e.getAsJsonObject(), "title");
        }
        Double max = p.has("max_quantity") ? p.get("max_quantity").getAsDouble() : null;
        return obj("id", l.productId, "name", str(p, "title"), "category", category, "info", obj("name", str(p, "title")),
                "price", unit, "modifiersPrice", unit, "hasModifierPrice", !l.modifiers.isEmpty(),
                "weight", str(p, "weight"), "sortOrder", integer(p, "default_sort"), "discountPrice", null,
                "costPrice", money(unit * l.quantity), "oldPrice", p.has("old_price") ? p.get("old_price").getAsDouble() : null,
                "isAvailable", !stop, "quantity", l.quantity, "maxQuantity", max,
                "availableQuantity", stop ? 0.0 : max, "discount", null, "modifiers", mods,
                "ingredientIds", ingredientIds, "tags", tags, "sortPosition", l.position, "comment", null,
                "photoUrls", p.has("photos") ? p.get("photos").deepCopy() : new JsonArray());
    }

    /** The cart's lines, then the gifts or the dish of each active promo at the promo's price. */
    private JsonArray itemsJson(Store.CartState c, Priced s) {
        JsonArray a = linesJson(c, c.lines);
        for (JsonObject promo : promos(c)) {
            if (!"active".equals(s.promoStatus.get(promo.get("id").getAsInt()))) continue;
            for (Map.Entry<Integer, Integer> g : gifts(c, promo).entrySet()) {
                Store.Line l = new Store.Line();
                l.productId = g.getKey();
                l.quantity = g.getValue();
                JsonObject item = lineJson(c, l);
                item.addProperty("price", giftPrice(promo));
                item.addProperty("costPrice", money(giftPrice(promo) * g.getValue()));
                a.add(item);
            }
        }
        return a;
    }

    JsonArray linesJson(Store.CartState c, List<Store.Line> lines) {
        JsonArray a = new JsonArray();
        for (Store.Line l : lines) a.add(lineJson(c, l));
        return a;
    }

    private JsonObject promo(String code) {
        if (code == null) return null;
        for (JsonElement e : store.rules.getAsJsonArray("promocodes")) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code.trim())) return e.getAsJsonObject();
        }
        return null;
    }

    /** The promos applied to the cart (rules.json), in the order applied. */
    private List<JsonObject> promos(Store.CartState c) {
        List<JsonObject> out = new ArrayList<>();
        for (String code : c.promoCodes) out.add(promo(code));
        return out;
    }

    /** The cart's promo with this id, or null. */
    private JsonObject applied(Store.CartState c, int id) {
        for (JsonObject p : promos(c)) if (p.get("id").getAsInt() == id) return p;
        return null;
    }

    /** Makes the promo active; as no promo stacks (all go out as not stackable), the cart's others turn inactive. */
    private void activate(Store.CartState c, JsonObject promo) {
        for (JsonObject p : promos(c)) c.disabledPromos.add(p.get("id").getAsInt());
        c.disabledPromos.remove(promo.get("id").getAsInt());
    }

    /** The gifts chosen for a gift promo, the dish of a dish promo (none for another promo). */
    private Map<Integer, Integer> gifts(Store.CartState c, JsonObject promo) {
        if (promo.has("dish")) return java.util.Collections.singletonMap(promo.getAsJsonObject("dish").get("product").getAsInt(), 1);
        return promo.has("gift") ? c.gifts : new java.util.HashMap<>();
    }

    private static double giftPrice(JsonObject promo) {
        return num(promo.getAsJsonObject(promo.has("dish") ? "dish" : "gift"), "price", 0);
    }

    /** The compensations this user may still take off an order (rules.json, by phone). */
    static JsonArray compensationsOf(Store store, Store.User u) {
        JsonArray out = new JsonArray();
        JsonObject all = store.rules.getAsJsonObject("compensations");
        if (u == null || all == null || !all.has(u.phone)) return out;
        for (JsonElement e : all.getAsJsonArray(u.phone)) {
            if (!u.usedCompensations.contains(e.getAsJsonObject().get("id").getAsInt())) out.add(e.deepCopy());
        }
        return out;
    }

    /** The chosen compensations of the cart that the user still has. */
    private JsonArray chosenCompensations(Store.CartState c, Store.User u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : compensationsOf(store, u)) {
            if (c.compensations.contains(e.getAsJsonObject().get("id").getAsInt())) out.add(e);
        }
        return out;
    }

    /** The sums of a cart. */
    final class Priced {
        double products;
        double discount;
        double discountPercent;
        Double promoPercent;
        double delivery;
        double extras;
        double bonuses;
        double compensation;
        int maxBonus;
        double minimum;
        double payment;
        double gained;
        final Map<Integer, String> promoStatus = new java.util.HashMap<>(); // by promo id
        final Map<Integer, String> promoError = new java.util.HashMap<>();
    }

    Priced price(Store.CartState c, Store.User u) {
        Priced s = new Priced();
        for (Store.Line l : c.lines) if (!stopped(c, l)) s.products += unitPrice(l) * l.quantity;
        for (JsonObject promo : promos(c)) {
            int id = promo.get("id").getAsInt();
            double minSum = num(promo, "min_sum", 0);
            if (c.disabledPromos.contains(id)) {
                s.promoStatus.put(id, "inactive");
            } else if (s.products < minSum) {
                s.promoStatus.put(id, "pending");
                s.promoError.put(id, "Промокод действует при заказе от " + (int) minSum + " ₽");
            } else {
                s.promoStatus.put(id, "active");
                if (promo.has("percent")) {
                    s.promoPercent = promo.get("percent").getAsDouble();
                    s.discount += Math.floor(s.products * s.promoPercent / 100);
                } else if (promo.has("amount")) {
                    s.discount += Math.min(s.products, num(promo, "amount", 0));
                }
                for (Map.Entry<Integer, Integer> g : gifts(c, promo).entrySet()) s.products += giftPrice(promo) * g.getValue();
            }
        }
        JsonObject d = dept(c);
        if (s.discount == 0 && d != null && ("self".equals(c.type) || "self_car".equals(c.type))) {
            s.discountPercent = num(d, "selfDeliveryDiscount", 0);
            s.discount = Math.floor(s.products * s.discountPercent / 100);
        } else if (s.products > 0) {
            s.discountPercent = Math.round(s.discount * 100 / s.products);
        }
        JsonObject city = city(c);
        JsonObject z = zone(c);
        if ("delivery".equals(c.type) && city != null) {
            s.minimum = z != null ? num(z, "min_sum", 0) : num(city, "minDeliveryAmount", 0);
            if (z != null && s.products - s.discount < num(city, "freeDeliverySum", Double.MAX_VALUE)) s.delivery = num(z, "price", 0);
        }
        for (JsonElement ge : store.catalog.getAsJsonArray("cart_groups")) {
            JsonObject g = ge.getAsJsonObject();
            for (JsonElement oe : g.getAsJsonArray("options")) {
                JsonObject o = oe.getAsJsonObject();
                Integer qty = c.extras.get(o.get("id").getAsInt());
                if (qty != null) s.extras += qty * num(o, "price", num(g, "price", 0));
            }
        }
        if (u != null) {
            JsonObject bs = store.settings.getAsJsonObject("bonus_settings");
            double byPercent = Math.floor((s.products - s.discount) * num(bs, "percent", 0) / 100);
            double limit = num(bs, "limit", Double.MAX_VALUE);
            s.maxBonus = (int) Math.max(0, Math.min(Math.floor(u.points), Math.min(byPercent, limit)));
            s.bonuses = Math.min(c.bonuses, s.maxBonus);
        }
        for (JsonElement e : chosenCompensations(c, u)) s.compensation += num(e.getAsJsonObject(), "amount", 0);
        s.compensation = Math.min(s.compensation, s.products - s.discount - s.bonuses);
        s.payment = money(s.products - s.discount + s.delivery + s.extras - s.bonuses - s.compensation);
        s.gained = Math.floor(s.payment * store.rule("cashback_percent") / 100);
        return s;
    }

    /** The week's hours that count for the cart: the restaurant's for pickup, the city's for delivery. */
    private JsonArray hours(Store.CartState c) {
        JsonObject d = dept(c);
        if (d != null && !"delivery".equals(c.type)) return GeoHandlers.hours(store, d);
        JsonObject city = city(c);
        return city == null ? null : city.getAsJsonArray("workTime");
    }

    private int leadMinutes(Store.CartState c) {
        JsonObject z = zone(c);
        return z != null ? z.get("minutes").getAsInt() : store.rule("cooking_minutes");
    }

    /** The times an order can be had at: every slot_minutes within the opening hours, lead time ahead. */
    List<Date> slots(Store.CartState c) {
        List<Date> out = new ArrayList<>();
        JsonArray hours = hours(c);
        if (hours == null) return out;
        int step = store.rule("slot_minutes");
        int max = store.rule("slots_per_day");
        int lead = leadMinutes(c);
        long earliest = System.currentTimeMillis() + lead * 60000L;
        Calendar day = Calendar.getInstance(Store.TZ);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < 7 && out.size() < max; i++) {
            long midnight = day.getTimeInMillis();
            int[] h = GeoHandlers.dayHours(hours, new Date(midnight + 12 * 3600000L));
            long from = Math.max(earliest, midnight + (h[0] + lead) * 60000L);
            long close = midnight + h[1] * 60000L;
            long stepMs = step * 60000L;
            long first = midnight + ((from - midnight + stepMs - 1) / stepMs) * stepMs;
            for (long t = first; t <= close && out.size() < max; t += stepMs) out.add(new Date(t));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return out;
    }

    private static String hhmm(Date d) {
        int m = GeoHandlers.minuteOfDay(d);
        return String.format(Locale.ROOT, "%02d:%02d", m / 60, m % 60);
    }

    /** The cart as the app reads it (dto.CartResponse). */
    JsonObject cartJson(Store.CartState c, Store.User u) {
        Priced s = price(c, u);
        List<Date> slots = slots(c);
        Date minDate = slots.isEmpty() ? null : slots.get(0);
        if (c.deliveryDate != null && (minDate == null || c.deliveryDate.before(minDate))) c.deliveryDate = null;
        JsonArray hours = hours(c);
        Date closing = null;
        String timeMessage = null;
        if (minDate != null) {
            int[] h = GeoHandlers.dayHours(hours, minDate);
            closing = new Date(minDate.getTime() - GeoHandlers.minuteOfDay(minDate) * 60000L + h[1] * 60000L);
            boolean open = GeoHandlers.isOpen(hours, new Date());
            String what = "delivery".equals(c.type) ? "Доставим" : "Приготовим";
            timeMessage = open ? what + " примерно за " + leadMinutes(c) + " мин"
                    : "Сейчас закрыто, ближайшее время — " + hhmm(minDate);
        }
        JsonObject address = null;
        if (c.address != null) {
            address = c.address.deepCopy();
            if (c.deliveryInfo != null) {
                for (String k : new String[]{"entrance", "floor", "intercom"}) {
                    if (c.deliveryInfo.has(k)) address.add(k, c.deliveryInfo.get(k));
                }
                if (c.deliveryInfo.has("flat")) address.add("building", c.deliveryInfo.get("flat"));
            }
        }
        JsonArray groups = new JsonArray();
        for (JsonElement ge : store.catalog.getAsJsonArray("cart_groups")) {
            JsonObject g = ge.getAsJsonObject().deepCopy();
            for (JsonElement oe : g.getAsJsonArray("options")) {
                JsonObject o = oe.getAsJsonObject();
                Integer qty = c.extras.get(o.get("id").getAsInt());
                o.addProperty("value", qty == null ? 0 : qty);
            }
            groups.add(g);
        }
        JsonArray promoEvents = new JsonArray();
        for (JsonObject promo : promos(c)) {
            JsonObject gift = promo.has("gift") ? promo.getAsJsonObject("gift") : null;
            JsonObject dish = promo.has("dish") ? promo.getAsJsonObject("dish") : null;
            String reward = promo.has("percent") ? "-" + promo.get("percent").getAsInt() + "%"
                    : gift != null || dish != null ? "за " + (int) giftPrice(promo) + " ₽" : "-" + promo.get("amount").getAsInt() + " ₽";
            JsonArray dishes = new JsonArray(); // the dish the promo adds, as the reward's choice
            if (dish != null) {
                JsonObject p = store.product(dish.get("product").getAsInt());
                dishes.add(obj("name", String.valueOf(p.get("id").getAsInt()), "sortOrder", 0, "title", p.get("title"),
                        "description", p.get("description"), "price", (int) giftPrice(promo)));
            }
            JsonObject gifts = null;
            if (gift != null) {
                JsonArray choices = new JsonArray();
                for (JsonElement e : gift.getAsJsonArray("products")) {
                    JsonObject p = store.product(e.getAsInt());
                    choices.add(obj("name", String.valueOf(e.getAsInt()), "sortOrder", choices.size(), "title", p.get("title"),
                            "description", p.get("description"), "price", (int) giftPrice(promo)));
                }
                gifts = obj("id", promo.get("id"), "choices", choices);
            }
            String visual = dish != null ? "dish" : gift == null ? "discount" : c.gifts.isEmpty() ? "unselected_gift" : "gift";
            int id = promo.get("id").getAsInt();
            promoEvents.add(obj("id", id, "title", promo.get("title"), "promocode", promo.get("code"),
                    "isStackable", false, "description", promo.get("description"), "status", s.promoStatus.get(id),
                    "reward", obj("visualType", visual, "description", reward, "choices", dishes),
                    "gifts", gifts, "error", s.promoError.get(id)));
        }
        JsonArray badges = new JsonArray();
        for (JsonObject ch : ingredientChanges(c, null)) {
            int id = ch.get("id").getAsInt();
            badges.add(obj("id", id, "name", ch.get("name"), "checked", c.approvedIngredients.contains(id)));
        }
        JsonObject d = dept(c);
        JsonObject pickup = null;
        JsonArray discounts = new JsonArray();
        if (d != null && !"delivery".equals(c.type)) pickup = obj("title", d.get("name"), "address", d.get("address"));
        JsonObject city = city(c);
        if (city != null && "delivery".equals(c.type) && hasPoint(c.address)) {
            // pickup instead of the delivery: the city's restaurants, the closest to the address first
            List<JsonObject> depts = new ArrayList<>();
            for (JsonElement de : city.getAsJsonArray("departments")) depts.add(de.getAsJsonObject());
            double lat = c.address.get("lat").getAsDouble(), lng = c.address.get("lng").getAsDouble();
            depts.sort(java.util.Comparator.comparingDouble(dd -> Store.distanceKm(lat, lng, dd.get("lat").getAsDouble(), dd.get("lng").getAsDouble())));
            for (JsonObject dd : depts) {
                Store.CartState probe = new Store.CartState("probe");
                probe.cityId = c.cityId;
                probe.type = "self";
                probe.departmentId = dd.get("id").getAsInt();
                List<Date> ps = slots(probe);
                if (!ps.isEmpty()) discounts.add(obj("departmentId", dd.get("id"), "deliveryTime", ps.get(0)));
            }
        }
        return obj("cityId", c.cityId, "type", c.type, "selectedDepartmentId", c.departmentId,
                "departmentKey", departmentKey(c), "address", address, "deliveryDate", c.deliveryDate,
                "deliveryInterval", store.rule("slot_minutes"), "minDate", minDate, "availableTimes", slots,
                "workingHours", closing, "minimumDeliveryTime", leadMinutes(c), "timeMessage", timeMessage,
                "useYandexMap", true,
                "productsPrice", money(s.products), "paymentPrice", s.payment,
                "freeDeliveryAmount", "delivery".equals(c.type) && city != null ? city.get("freeDeliverySum").getAsDouble() : null,
                "deliveryPrice", s.delivery, "minimumAmount", s.minimum, "specialMinAmount", null,
                "discountAmount", s.discount, "discountPercent", s.discountPercent, "promoDiscountPercent", s.promoPercent,
                "paidByBonuses", s.bonuses, "bonusesGained", s.gained, "maxBonusPoints", s.maxBonus,
                "items", itemsJson(c, s), "groups", groups, "additionalProductsCost", s.extras,
                "deliveries", paymentOptions(c),
                "promoEvents", promoEvents, "cancelledPromoEvents", new JsonArray(),
                "personalPromocodes", new JsonArray(), "compensations", chosenCompensations(c, u),
                "pickup", pickup, "badges", badges, "discounts", discounts,
                "ecoOptions", new JsonArray(), "ecoOptionsCost", 0.0,
                "flags", obj("whatsapp", c.whatsapp, "enabledDiscount", c.enabledDiscount, "hotDishes", c.hotDishes),
                "taxi", null);
    }

    /** The payment options; at a restaurant with its own terminal (rules.json card_terminals) the card option carries it. */
    private JsonArray paymentOptions(Store.CartState c) {
        JsonArray options = store.rules.getAsJsonArray("payment_options").deepCopy();
        JsonElement terminal = c.departmentId == null ? null : store.rules.getAsJsonObject("card_terminals").get(String.valueOf(c.departmentId));
        if (terminal == null) return options;
        for (JsonElement o : options) {
            if (!o.getAsJsonObject().get("slots").isJsonArray()) continue;
            for (JsonElement sl : o.getAsJsonObject().getAsJsonArray("slots")) {
                if (!"card".equals(str(sl.getAsJsonObject(), "subtype"))) continue;
                for (Map.Entry<String, JsonElement> e : terminal.getAsJsonObject().entrySet()) sl.getAsJsonObject().add(e.getKey(), e.getValue());
            }
        }
        return options;
    }

    /** The cart reply (response.CartResponse): a refusal may still carry the cart and a stop list. */
    private Reply reply(Req r, Store.CartState c, boolean success, String message, String code, JsonArray items) {
        return Reply.json(obj("success", success, "error_message", message, "error_code", code,
                "cart", cartJson(c, r.user()), "items", items));
    }

    private Reply ok(Req r, Store.CartState c) {
        return reply(r, c, true, null, null, null);
    }

    private Reply refuse(Req r, Store.CartState c, String message) {
        return reply(r, c, false, message, null, null);
    }

    private Store.CartState cart(Req r) {
        return store.cart(r.cartKey());
    }

    // ------------------------------------------------------------ cart content

    private List<int[]> mods(JsonElement arr) {
        List<int[]> out = new ArrayList<>();
        if (arr == null || !arr.isJsonArray()) return out;
        for (JsonElement e : arr.getAsJsonArray()) {
            JsonObject m = e.getAsJsonObject();
            Integer q = integer(m, "quantity");
            Integer g = integer(m, "groupId");
            out.add(new int[]{m.get("id").getAsInt(), g == null ? 0 : g, q == null ? 1 : q});
        }
        return out;
    }

    /** Checks a product with modifiers and a quantity; the refusal text, or null when it may go in. */
    private String check(Store.CartState c, int productId, double qty, List<int[]> mods) {
        JsonObject p = store.product(productId);
        if (p == null) return "Товар " + productId + " не найден";
        if (qty < 0) return "Количество не может быть меньше нуля";
        if (qty == 0) return null;
        String title = str(p, "title");
        if (store.isStopped(c.departmentId, productId)) return "«" + title + "» закончился в выбранном ресторане";
        if (p.has("is_available") && !p.get("is_available").getAsBoolean()) return "«" + title + "» сейчас недоступен";
        double max = num(p, "max_quantity", Double.MAX_VALUE);
        if (qty > max) return "«" + title + "»: не больше " + (int) max + " шт";
        for (int[] m : mods) {
            JsonObject mod = modifier(p, m[0]);
            if (mod == null) return "У «" + title + "» нет модификатора " + m[0];
            int gid = mod.get("group_id").getAsInt();
            if (m[1] != 0 && m[1] != gid) return "Модификатор " + m[0] + " не из группы " + m[1];
            m[1] = gid;
            if (m[2] < 1) return "Количество модификатора должно быть не меньше 1";
        }
        if (p.has("modifier_groups")) {
            for (JsonElement ge : p.getAsJsonArray("modifier_groups")) {
                JsonObject g = ge.getAsJsonObject();
                int gid = g.get("id").getAsInt();
                int count = 0;
                for (int[] m : mods) if (m[1] == gid) count += m[2];
                int min = (int) num(g, "min_count", 0);
                int maxCount = (int) num(g, "max_count", 0);
                if (count < min) return "Выберите: " + str(g, "title") + " («" + title + "»)";
                if (maxCount > 0 && count > maxCount) return str(g, "title") + ": не больше " + maxCount;
            }
        }
        return null;
    }

    /** Sets the quantity of the line of this product with these modifiers (0 removes it). */
    private Store.Line put(Store.CartState c, int productId, double qty, List<int[]> mods, List<Integer> comments) {
        Store.Line probe = new Store.Line();
        probe.productId = productId;
        probe.modifiers.addAll(mods);
        String key = probe.key();
        Store.Line line = null;
        for (Store.Line l : c.lines) if (l.key().equals(key)) line = l;
        if (qty <= 0) {
            if (line != null) c.lines.remove(line);
            return null;
        }
        if (line == null) {
            line = probe;
            line.position = c.nextPosition++;
            c.lines.add(line);
        }
        line.quantity = qty;
        if (comments != null) line.comments = new ArrayList<>(comments);
        return line;
    }

    private Reply getCart(Req r) {
        return Reply.json(cartJson(cart(r), r.user()));
    }

    private Reply addProduct(Req r) {
        Store.CartState c = cart(r);
        JsonObject b = r.body();
        int id = b.get("id").getAsInt();
        double qty = b.get("quantity").getAsDouble();
        List<int[]> mods = mods(b.get("modifiers"));
        String error = check(c, id, qty, mods);
        if (error != null) return refuse(r, c, error);
        List<Integer> comments = null;
        if (b.has("kitchenComments") && b.get("kitchenComments").isJsonArray()) {
            comments = new ArrayList<>();
            for (JsonElement e : b.getAsJsonArray("kitchenComments")) comments.add(e.getAsInt());
        }
        put(c, id, qty, mods, comments);
        return ok(r, c);
    }

    private Reply addProducts(Req r) {
        Store.CartState c = cart(r);
        JsonObject b = r.body();
        if (Boolean.TRUE.equals(bool(b, "isReplace"))) c.lines.clear();
        List<String> errors = new ArrayList<>();
        for (JsonElement e : b.getAsJsonArray("items")) {
            if (e.isJsonNull()) continue;
            JsonObject it = e.getAsJsonObject();
            int id = it.get("id").getAsInt();
            double qty = it.get("quantity").getAsDouble();
            List<int[]> mods = mods(it.get("options"));
            if (qty == 0 && mods.isEmpty()) {
                c.lines.removeIf(l -> l.productId == id); // no options given: every line of the product
                continue;
            }
            String error = check(c, id, qty, mods);
            if (error != null) errors.add(error);
            else put(c, id, qty, mods, null);
        }
        if (!errors.isEmpty()) return refuse(r, c, String.join("\n", errors));
        return ok(r, c);
    }

    private Reply additional(Req r) {
        Store.CartState c = cart(r);
        JsonObject items = r.body().getAsJsonObject("items");
        for (Map.Entry<String, JsonElement> e : items.entrySet()) {
            int id = Integer.parseInt(e.getKey());
            int qty = e.getValue().getAsInt();
            boolean known = false;
            for (JsonElement ge : store.catalog.getAsJsonArray("cart_groups")) {
                for (JsonElement oe : ge.getAsJsonObject().getAsJsonArray("options")) {
                    if (oe.getAsJsonObject().get("id").getAsInt() == id) known = true;
                }
            }
            if (!known) return refuse(r, c, "Нет такой добавки: " + id);
            if (qty < 0 || qty > 10) return refuse(r, c, "Добавок можно взять от 0 до 10");
            if (qty == 0) c.extras.remove(id);
            else c.extras.put(id, qty);
        }
        return ok(r, c);
    }

    private Reply gifts(Req r) {
        Store.CartState c = cart(r);
        JsonElement body = r.json();
        if (!body.isJsonArray()) return ok(r, c);
        for (JsonElement e : body.getAsJsonArray()) {
            JsonObject choice = e.getAsJsonObject();
            int id = choice.get("gift").getAsInt();
            JsonObject promo = applied(c, id);
            if (promo == null || !promo.has("gift") || c.disabledPromos.contains(id)) {
                return refuse(r, c, "В корзине нет акции с подарками " + id);
            }
            JsonObject gift = promo.getAsJsonObject("gift");
            Map<Integer, Integer> chosen = new java.util.LinkedHashMap<>();
            int total = 0;
            for (JsonElement q : choice.getAsJsonArray("quantity")) {
                int productId = q.getAsJsonObject().get("productId").getAsInt();
                int n = q.getAsJsonObject().get("quantity").getAsInt();
                boolean offered = false;
                for (JsonElement p : gift.getAsJsonArray("products")) offered |= p.getAsInt() == productId;
                if (!offered || n < 0) return refuse(r, c, "Этот подарок не предлагается");
                if (n > 0) chosen.put(productId, n);
                total += n;
            }
            if (total > num(gift, "total_count", 1)) return refuse(r, c, "Подарков можно выбрать не больше " + (int) num(gift, "total_count", 1));
            c.gifts.clear();
            c.gifts.putAll(chosen);
        }
        return ok(r, c);
    }

    private Reply promocode(Req r) {
        Store.CartState c = cart(r);
        String code = str(r.body(), "code");
        if (code == null || code.trim().isEmpty()) {
            c.promoCodes.clear();
            return ok(r, c);
        }
        JsonObject promo = promo(code);
        if (promo == null) return refuse(r, c, "Промокод «" + code.trim() + "» не найден");
        // The cart keeps the promos applied before, inactive: the app may turn one back on (cart/togglePromoevent).
        if (!c.promoCodes.contains(promo.get("code").getAsString())) c.promoCodes.add(promo.get("code").getAsString());
        activate(c, promo);
        return ok(r, c);
    }

    private Reply togglePromo(Req r) {
        Store.CartState c = cart(r);
        JsonObject b = r.body();
        int id = b.get("id").getAsInt();
        JsonObject promo = applied(c, id);
        if (promo == null) return refuse(r, c, "Акция " + id + " не применена к корзине");
        if (Boolean.TRUE.equals(bool(b, "disabled"))) c.disabledPromos.add(id);
        else activate(c, promo);
        return ok(r, c);
    }

    private Reply kitchenComments(Req r) {
        Store.CartState c = cart(r);
        JsonObject b = r.body();
        int productId = b.get("product_id").getAsInt();
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : b.getAsJsonArray("comments")) ids.add(e.getAsInt());
        JsonObject p = store.product(productId);
        boolean inCart = false;
        for (Store.Line l : c.lines) if (l.productId == productId) inCart = true;
        if (p == null || !inCart) return refuse(r, c, "Этого товара нет в корзине");
        List<Integer> offered = new ArrayList<>();
        if (p.has("kitchen_comments")) {
            for (JsonElement e : p.getAsJsonArray("kitchen_comments")) offered.add(e.getAsJsonObject().get("id").getAsInt());
        }
        for (Integer id : ids) if (!offered.contains(id)) return refuse(r, c, "Такое пожелание к «" + str(p, "title") + "» не предлагается");
        for (Store.Line l : c.lines) if (l.productId == productId) l.comments = new ArrayList<>(ids);
        return ok(r, c);
    }

    private Reply ingredientApproval(Req r) {
        Store.CartState c = cart(r);
        Integer id = integer(r.body(), "id");
        for (JsonObject ch : ingredientChanges(c, null)) {
            if (id != null && ch.get("id").getAsInt() == id) {
                c.approvedIngredients.add(id);
                return ok(r, c);
            }
        }
        return refuse(r, c, "Нет такой замены ингредиентов в корзине");
    }

    private Reply orderFlags(Req r) {
        Store.CartState c = cart(r);
        JsonObject b = r.body();
        if (bool(b, "whatsapp") != null) c.whatsapp = bool(b, "whatsapp");
        if (bool(b, "enabledDiscount") != null) c.enabledDiscount = bool(b, "enabledDiscount");
        if (bool(b, "hotDishes") != null) c.hotDishes = bool(b, "hotDishes");
        return ok(r, c);
    }

    private Reply repeatOrder(Req r) {
        Store.CartState c = cart(r);
        Store.User u = r.user();
        if (u == null) return refuse(r, c, "Войдите, чтобы повторить заказ");
        JsonObject b = r.body();
        String orderId = str(b, "order_id");
        Store.Order order = null;
        for (Store.Order o : store.orders.values()) {
            if (o.userId != u.id) continue;
            if (orderId == null || String.valueOf(o.id).equals(orderId) || o.number.equals(orderId)) order = o;
        }
        if (order == null) return refuse(r, c, "Заказ не найден");
        if (Boolean.TRUE.equals(bool(b, "is_replace"))) c.lines.clear();
        List<String> skipped = new ArrayList<>();
        for (Store.Line l : order.lines) {
            List<int[]> mods = new ArrayList<>();
            for (int[] m : l.modifiers) mods.add(m.clone());
            double had = 0;
            Store.Line probe = new Store.Line();
            probe.productId = l.productId;
            probe.modifiers.addAll(mods);
            for (Store.Line x : c.lines) if (x.key().equals(probe.key())) had = x.quantity;
            String error = check(c, l.productId, had + l.quantity, mods);
            if (error != null) skipped.add(error);
            else put(c, l.productId, had + l.quantity, mods, l.comments);
        }
        if (!skipped.isEmpty()) return refuse(r, c, "Не всё удалось добавить:\n" + String.join("\n", skipped));
        return ok(r, c);
    }

    private Reply compensations(Req r) {
        Store.CartState c = cart(r);
        JsonArray ids = r.body().getAsJsonArray("compensations");
        List<Integer> mine = new ArrayList<>();
        for (JsonElement e : compensationsOf(store, r.user())) mine.add(e.getAsJsonObject().get("id").getAsInt());
        if (ids != null && ids.size() > 1) return refuse(r, c, "К заказу можно применить одну компенсацию");
        if (ids != null && ids.size() == 1 && !mine.contains(ids.get(0).getAsInt())) {
            return refuse(r, c, "Компенсация " + ids.get(0) + " не найдена");
        }
        c.compensations.clear();
        if (ids != null) for (JsonElement e : ids) c.compensations.add(e.getAsInt());
        return ok(r, c);
    }

    private Reply deliveryInfo(Req r) {
        Store.CartState c = cart(r);
        JsonObject b = r.body();
        if (c.deliveryInfo == null) c.deliveryInfo = new JsonObject();
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            if (!e.getValue().isJsonNull()) c.deliveryInfo.add(e.getKey(), e.getValue());
        }
        return ok(r, c);
    }

    private Reply paidByBonus(Req r) {
        Store.CartState c = cart(r);
        Store.User u = r.user();
        JsonObject b = r.body();
        Integer bonuses = integer(b, "bonuses");
        Boolean all = bool(b, "paid_all_bonus");
        if (u == null) {
            if ((bonuses != null && bonuses > 0) || Boolean.TRUE.equals(all)) return refuse(r, c, "Войдите, чтобы платить баллами");
            c.bonuses = 0;
            return ok(r, c);
        }
        store.settle(u);
        c.bonuses = 0;
        Priced s = price(c, u);
        if (Boolean.TRUE.equals(all)) {
            c.bonuses = s.maxBonus;
        } else if (bonuses != null) {
            if (bonuses < 0) return refuse(r, c, "Неверное число баллов");
            if (bonuses > s.maxBonus) return refuse(r, c, "Можно списать не больше " + s.maxBonus + " баллов");
            c.bonuses = bonuses;
        }
        return ok(r, c);
    }

    // ------------------------------------------------------------ city, delivery method, time

    private Reply selectCity(Req r) {
        Store.CartState c = cart(r);
        Integer id = integer(r.body(), "city_id");
        if (id == null || !store.cityById.containsKey(id)) return Reply.json(fail("Город не найден"));
        if (!id.equals(c.cityId)) {
            c.cityId = id;
            c.type = null;
            c.departmentId = null;
            c.address = null;
            c.deliveryDate = null;
        }
        return ok(r, c);
    }

    /** The lines of products the restaurant has run out of. */
    private List<Store.Line> stoppedLines(Store.CartState c, Integer deptId) {
        List<Store.Line> out = new ArrayList<>();
        for (Store.Line l : c.lines) if (store.isStopped(deptId, l.productId)) out.add(l);
        return out;
    }

    private Reply setDelivery(Req r) {
        Store.CartState c = cart(r);
        JsonObject b = r.body();
        Integer cityId = integer(b, "cityId");
        if (cityId == null) cityId = c.cityId;
        JsonObject city = cityId == null ? null : store.cityById.get(cityId);
        String type = str(b, "type");
        String strategy = str(b, "stopListStrategy");
        if (strategy == null) strategy = "check";
        if (city == null) return deliveryReply(r, c, false, "Сначала выберите город", null);
        Integer deptId;
        JsonObject address = null;
        if ("delivery".equals(type)) {
            if (Boolean.FALSE.equals(bool(city, "hasDelivery"))) return deliveryReply(r, c, false, "В этом городе нет доставки", null);
            if (!b.has("address") || !b.get("address").isJsonObject()) return deliveryReply(r, c, false, "Укажите адрес доставки", null);
            address = b.getAsJsonObject("address").deepCopy();
            address.remove("success");
            address.remove("message");
            address.addProperty("city_id", cityId);
            geo.completeAddress(address);
            if (!hasPoint(address)) return deliveryReply(r, c, false, "Адрес не найден", null);
            double lat = address.get("lat").getAsDouble();
            double lng = address.get("lng").getAsDouble();
            if (store.zone(city, lat, lng) == null) return deliveryReply(r, c, false, "Адрес вне зоны доставки", null);
            deptId = store.nearestDept(city, lat, lng).get("id").getAsInt();
        } else if ("self".equals(type) || "self_car".equals(type)) {
            deptId = integer(b, "departmentId");
            JsonObject d = deptId == null ? null : store.deptById.get(deptId);
            if (d == null || !cityId.equals(store.deptCity.get(deptId))) return deliveryReply(r, c, false, "Выберите ресторан", null);
            String flag = "self".equals(type) ? "isSelfDelivery" : "isSelfDeliveryAuto";
            if (!Boolean.TRUE.equals(bool(d, flag))) {
                return deliveryReply(r, c, false, "self".equals(type) ? "В этом ресторане нет самовывоза" : "В этом ресторане нет выдачи в машину", null);
            }
        } else {
            return deliveryReply(r, c, false, "Неизвестный способ получения: " + type, null);
        }
        List<Store.Line> stopped = stoppedLines(c, deptId);
        JsonArray stoppedJson = null;
        if (!stopped.isEmpty()) {
            Store.CartState probe = new Store.CartState("probe");
            probe.departmentId = deptId;
            stoppedJson = linesJson(probe, stopped);
            if ("fail".equals(strategy)) return deliveryReply(r, c, false, "В выбранном ресторане закончились некоторые товары", stoppedJson);
        }
        c.cityId = cityId;
        c.type = type;
        c.departmentId = deptId;
        c.address = address;
        if ("remove".equals(strategy)) c.lines.removeAll(stopped);
        return deliveryReply(r, c, true, null, stoppedJson);
    }

    /** The cart/delivery reply (OrderTypeResponse); its gift catalog stays empty (a gift promo's choices come with the cart). */
    private Reply deliveryReply(Req r, Store.CartState c, boolean success, String message, JsonArray items) {
        return Reply.json(obj("success", success, "error_message", message, "cart", cartJson(c, r.user()),
                "items", items, "categories", new JsonArray(), "products", new JsonArray()));
    }

    private Reply deliveryTime(Req r) {
        Store.CartState c = cart(r);
        JsonObject b = r.body();
        String strategy = str(b, "stopListStrategy");
        List<Store.Line> stopped = stoppedLines(c, c.departmentId);
        JsonArray stoppedJson = stopped.isEmpty() ? null : linesJson(c, stopped);
        if (!stopped.isEmpty() && "fail".equals(strategy)) {
            return reply(r, c, false, "В выбранном ресторане закончились некоторые товары", "stop_list", stoppedJson);
        }
        if ("remove".equals(strategy)) c.lines.removeAll(stopped);
        String time = str(b, "time");
        if (time == null) {
            // no time given: the nearest slot (the app sends none for "as soon as possible")
            List<Date> nearest = slots(c);
            c.deliveryDate = nearest.isEmpty() ? null : nearest.get(0);
            return reply(r, c, true, null, null, stoppedJson);
        }
        Date wanted = Store.parseDate(time);
        List<Date> slots = slots(c);
        if (slots.isEmpty()) return refuse(r, c, "Сначала выберите способ получения");
        Date first = slots.get(0);
        Date last = slots.get(slots.size() - 1);
        JsonArray hours = hours(c);
        boolean fits = !wanted.before(first) && !wanted.after(last) && GeoHandlers.isOpen(hours, wanted);
        if (!fits) {
            return Reply.json(obj("success", false, "error_message", "Это время занято, выберите с " + hhmm(first) + " до " + hhmm(last),
                    "error_code", "not_free", "cart", cartJson(c, r.user()), "items", stoppedJson,
                    "date_from", first, "date_to", last));
        }
        c.deliveryDate = wanted;
        return reply(r, c, true, null, null, stoppedJson);
    }

    private Reply deleteCart(Req r) {
        Store.CartState c = cart(r);
        c.lines.clear();
        c.extras.clear();
        c.bonuses = 0;
        c.compensations.clear();
        if (!r.qBool("save_delivery")) {
            c.type = null;
            c.departmentId = null;
            c.address = null;
            c.deliveryDate = null;
            c.deliveryInfo = null;
        }
        if (!r.qBool("save_promo")) {
            c.promoCodes.clear();
            c.disabledPromos.clear();
            c.gifts.clear();
        }
        return ok(r, c);
    }

    // ------------------------------------------------------------ the order

    private Reply orderFail(Req r, Store.CartState c, String type, String message, JsonArray stopList) {
        return Reply.json(obj("success", false, "error_message", message, "cart", cartJson(c, r.user()),
                "errorType", type, "stopList", stopList));
    }

    private Reply send(Req r) {
        Store.CartState c = cart(r);
        Store.User u = r.user();
        JsonObject b = r.body();
        if (u == null) return Reply.json(fail("Войдите, чтобы оформить заказ"));
        if (c.lines.isEmpty()) return Reply.json(fail("Корзина пуста"));
        if ("0".equals(departmentKey(c))) return Reply.json(fail("Выберите способ получения"));
        if ("delivery".equals(c.type) && zone(c) == null) return Reply.json(fail("Адрес вне зоны доставки"));
        if ("self_car".equals(c.type) && (c.deliveryInfo == null || str(c.deliveryInfo, "car_number") == null)) {
            return Reply.json(fail("Укажите номер машины"));
        }
        List<Store.Line> stopped = stoppedLines(c, c.departmentId);
        if (!stopped.isEmpty()) return orderFail(r, c, "STOP_LIST", "В ресторане закончились некоторые товары", linesJson(c, stopped));
        for (JsonObject ch : ingredientChanges(c, null)) {
            if (!c.approvedIngredients.contains(ch.get("id").getAsInt())) return orderFail(r, c, "INGREDIENT_CHANGE", str(ch, "name"), null);
        }
        store.settle(u);
        Priced s = price(c, u);
        if (s.products - s.discount < s.minimum) {
            return Reply.json(fail("Минимальная сумма заказа — " + (int) s.minimum + " ₽"));
        }
        List<Date> slots = slots(c);
        if (slots.isEmpty()) return Reply.json(fail("Нет времени для заказа"));
        // A time chosen from the slots a few minutes ago (the first one then) still goes; an older one is refused.
        long stepMs = store.rule("slot_minutes") * 60000L;
        if (c.deliveryDate != null && c.deliveryDate.getTime() + stepMs < slots.get(0).getTime()) {
            c.deliveryDate = null;
            return orderFail(r, c, "TIME_CHANGE", "Выбранное время уже недоступно, ближайшее — " + hhmm(slots.get(0)), null);
        }
        String pay = str(b, "type");
        List<String> codes = new ArrayList<>();
        for (JsonElement e : store.rules.getAsJsonArray("payment_options")) {
            JsonObject o = e.getAsJsonObject();
            codes.add(o.get("type").getAsString());
            if (o.has("slots") && o.get("slots").isJsonArray()) {
                for (JsonElement sl : o.getAsJsonArray("slots")) codes.add(sl.getAsJsonObject().get("subtype").getAsString());
            }
        }
        if (pay == null || !codes.contains(pay)) return Reply.json(fail("Способ оплаты недоступен: " + pay));
        boolean cash = "cash".equals(pay);
        Integer change = integer(b, "change");
        if (cash && change != null && change > 0 && change < s.payment) {
            return Reply.json(fail("Сдача нужна с суммы не меньше " + (int) Math.ceil(s.payment) + " ₽"));
        }
        String email = str(b, "email");
        if (!cash && (email == null || !email.contains("@"))) return Reply.json(fail("Укажите e-mail для чека"));

        Store.Order o = new Store.Order();
        o.id = store.nextOrderId++;
        o.number = String.valueOf(o.id);
        o.userId = u.id;
        o.created = new Date();
        o.type = c.type;
        o.cityId = c.cityId;
        o.departmentId = c.departmentId;
        JsonObject d = dept(c);
        o.address = "delivery".equals(c.type) ? str(c.address, "address") : str(d, "address");
        JsonObject at = "delivery".equals(c.type) ? c.address : d;
        o.point = new double[]{at.get("lat").getAsDouble(), at.get("lng").getAsDouble()};
        o.deliveryTime = c.deliveryDate != null ? c.deliveryDate : slots.get(0);
        o.items = itemsJson(c, s);
        for (Store.Line l : c.lines) o.lines.add(l);
        o.productsPrice = money(s.products);
        o.discount = s.discount;
        o.deliveryPrice = s.delivery;
        o.total = s.payment;
        o.bonusesSpent = s.bonuses;
        o.bonusesGained = s.gained;
        o.paymentType = pay;
        o.comment = str(b, "comment");
        o.email = email;
        o.phone = u.phone;
        o.name = u.name();
        JsonObject online = b.has("online_payment_info") && b.get("online_payment_info").isJsonObject()
                ? b.getAsJsonObject("online_payment_info") : null;
        // A card's cryptogram or a saved card goes to the bank, which answers on its confirmation page (3-D Secure): the order waits for it.
        boolean paidNow = cash;
        o.paid = !cash && paidNow;
        o.startedAt = paidNow ? o.created : null;
        if (online != null && str(online, "token") != null && Boolean.TRUE.equals(bool(online, "saveCard"))) {
            UserHandlers.saveCard(store, u, str(online, "token"));
        }
        store.orders.put(o.id, o);
        u.points -= s.bonuses;
        for (JsonElement e : chosenCompensations(c, u)) u.usedCompensations.add(e.getAsJsonObject().get("id").getAsInt());
        store.log("orders.log", "order " + o.number + " placed by " + u.phone + ": " + o.total + " ₽, "
                + pay + (paidNow ? "" : " (awaiting payment)") + ", " + c.type + ", " + o.address);

        JsonObject result = obj("success", true, "error_message", null, "id", o.id,
                "status", store.status(o, new Date()).get("title"), "total", o.total, "createdAt", o.created,
                "deliveryType", o.type, "shop", obj("name", d == null ? null : d.get("name")), "paymentMethod", pay,
                "deliveryAddress", o.address, "comment", o.comment, "products", o.items);
        if (paidNow) result.addProperty("orderNumber", o.number);
        else result.addProperty("paymentUrl", store.host() + "/pay/order/" + o.id);
        if ("sbp".equals(pay) && !paidNow) result.addProperty("returnUrl", store.rules.get("sbp_qr_url").getAsString()
                .replace("{n}", String.valueOf(1000000 + o.id)).replace("{sum}", String.valueOf(Math.round(o.total * 100))));

        c.lines.clear();
        c.extras.clear();
        c.bonuses = 0;
        c.promoCodes.clear();
        c.disabledPromos.clear();
        c.gifts.clear();
        c.deliveryDate = null;
        c.compensations.clear();
        result.add("cart", cartJson(c, u));
        return Reply.json(result);
    }

    /** Moves a device's cart to the user who just signed in on it (its lines join the user's). */
    static void attachDeviceCart(Store store, String deviceKey, String userKey) {
        Store.CartState device = store.carts.get(deviceKey);
        if (device == null) return;
        Store.CartState mine = store.carts.get(userKey);
        if (mine == null || mine.lines.isEmpty()) {
            store.carts.remove(deviceKey);
            device.key = userKey;
            store.carts.put(userKey, device);
            return;
        }
        for (Iterator<Store.Line> it = device.lines.iterator(); it.hasNext(); ) {
            Store.Line l = it.next();
            l.position = mine.nextPosition++;
            mine.lines.add(l);
            it.remove();
        }
        store.carts.remove(deviceKey);
    }
}
