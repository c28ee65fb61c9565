/*
 * Stand-in backend for the app (see StubServer): the user's orders. Their status moves on with
 * time (one step of rules.json order_statuses every status_step_seconds, or
 * -Dstub.server.statusStepSeconds, from payment), and with it the courier's position on the way;
 * plus history with paging, the status timeline, cancel, rating, tips, "I have arrived" for pickup
 * by car, an OSRM-like router for the courier's path, and the payment pages an online payment
 * opens (they end on the return URLs the app watches for), the tips receipt page, and the SBP member banks
 * (rules.json sbp_members, at /proxyapp/c2bmembers.json; the app's -Dbackend.sbp.url is the root URL).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static stubs.server.StubServer.Reply;
import static stubs.server.StubServer.Req;
import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.forbidden;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.ok;

final class OrderHandlers {
    private static final int COURIER_FIX_SECONDS = 10;
    private final Store store;

    OrderHandlers(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.route("GET", "orders/current", this::current);
        s.routePrefix("GET", "orders/details/", this::details);
        s.route("GET", "orders/list", this::list);
        s.route("GET", "orders/statuses", this::statuses);
        s.route("POST", "orders/cancel", this::cancel);
        s.route("GET", "orders/scoreOrderInfo", this::scoreInfo);
        s.route("POST", "orders/score", this::score);
        s.route("GET", "orders/getTipsCheck", this::tipsCheck);
        s.route("POST", "orders/tips", this::tips);
        s.route("POST", "orders/currentOrderMessage", this::arrived);
        s.route("GET", "geo/courierRoute", this::courierRoute);
        s.routePrefix("GET", "/osrm/route/v1/", this::osrm);
        s.routePrefix("GET", "/pay/", this::payPage);
        s.route("GET", "/proxyapp/c2bmembers.json", r -> {
            JsonObject members = store.rules.getAsJsonObject("sbp_members").deepCopy();
            members.remove("_comment");
            return Reply.json(members);
        });
        s.route("GET", "cart/payment3dsresult", r -> Reply.html(page("Оплата",
                r.qBool("success") ? "Оплата прошла. Можно вернуться в приложение." : "Оплата не прошла.")));
        s.route("GET", "/paymentResult", r -> Reply.html(page("Оплата",
                r.qBool("success") ? "Спасибо! Чаевые оплачены." : "Оплата не прошла.")));
    }

    // ------------------------------------------------------------ helpers

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    private Store.Order own(Store.User u, Integer id) {
        if (id == null) return null;
        Store.Order o = store.orders.get(id);
        return o != null && o.userId == u.id ? o : null;
    }

    /** The user's latest order that is neither done nor cancelled. */
    private Store.Order currentOf(Store.User u) {
        Date now = new Date();
        Store.Order cur = null;
        for (Store.Order o : store.orders.values()) {
            if (o.userId == u.id && !o.cancelled && !store.isCompleted(o, now)) cur = o;
        }
        return cur;
    }

    private static String qty(double q) {
        return q == Math.floor(q) ? String.valueOf((long) q) : String.valueOf(q).replace('.', ',');
    }

    /** Whether the rating (Order.OrderPromo as the app sends it) ticked the option with this id. */
    private static boolean ticked(JsonObject score, String list, String id) {
        if (!score.has(list) || !score.get(list).isJsonArray()) return false;
        for (JsonElement e : score.getAsJsonArray(list)) {
            JsonObject item = e.getAsJsonObject();
            if (item.has("id") && item.get("id").getAsString().equals(id)
                    && item.has("isChecked") && item.get("isChecked").getAsBoolean()) return true;
        }
        return false;
    }

    private boolean cancellable(Store.Order o, Date now) {
        if (o.cancelled) return false;
        int code = store.status(o, now).get("code").getAsInt();
        for (JsonElement c : store.rules.getAsJsonArray("cancellable_codes")) if (c.getAsInt() == code) return true;
        return false;
    }

    /** An order as the app reads it (dto.Order). */
    JsonObject orderJson(Store.Order o) {
        Date now = new Date();
        JsonObject status = store.status(o, now).deepCopy();
        status.addProperty("value", true);
        JsonArray products = new JsonArray();
        for (JsonElement e : o.items) {
            JsonObject it = e.getAsJsonObject();
            JsonArray photos = new JsonArray();
            for (JsonElement url : it.getAsJsonArray("photoUrls")) {
                photos.add(obj("url", url, "width", 64, "height", 64, "alt", it.get("name")));
            }
            JsonArray props = new JsonArray();
            JsonArray entries = new JsonArray();
            int order = 0;
            for (JsonElement m : it.getAsJsonArray("modifiers")) {
                props.add(obj("name", m.getAsJsonObject().get("name"), "value", null, "order", order++, "unit", null, "group", "Модификаторы"));
                entries.add(obj("product_id", m.getAsJsonObject().get("id"), "title", m.getAsJsonObject().get("name"), "photo", null, "quantity", "1"));
            }
            products.add(obj("id", it.get("id"), "quantity", qty(it.get("quantity").getAsDouble()), "title", it.get("name"),
                    "sku", String.valueOf(it.get("id").getAsInt()), "price", it.get("price"), "is_available", true,
                    "old_price", it.get("oldPrice"), "stock", null, "photos", photos, "tags", it.get("tags"),
                    "is_favorite", false, "properties", props, "is_new", false, "rating", null,
                    "info", obj("name", it.get("name"), "weight", it.get("weight"), "unit", "шт",
                            "image", photos.size() > 0 ? photos.get(0).getAsJsonObject().get("url") : null),
                    "weight", it.get("weight"), "discount", null, "is_countable", true, "entries", entries,
                    "links", new JsonArray(), "caption", null, "is_hidden", false, "is_excluded", false));
        }
        JsonObject dept = o.departmentId == null ? null : store.deptById.get(o.departmentId);
        JsonObject city = store.cityById.get(o.cityId);
        JsonObject shipping = null;
        if ("delivery".equals(o.type)) {
            String[] parts = o.address == null ? new String[0] : o.address.split(",", 2);
            shipping = obj("region", null, "city", city == null ? null : city.get("name"),
                    "street", parts.length > 0 ? parts[0].trim() : null, "house", parts.length > 1 ? parts[1].trim() : null);
        }
        boolean done = store.isCompleted(o, now);
        JsonObject promo = null;
        if (done) {
            JsonArray scores = new JsonArray();
            String[][] opts = {{"1", "Вкусно", "positive"}, {"2", "Быстро", "positive"}, {"3", "Вежливый курьер", "positive"},
                    {"4", "Остыло", "negative"}, {"5", "Опоздание", "negative"}, {"6", "Не всё привезли", "negative"}};
            for (String[] opt : opts) {
                boolean ticked = false;
                for (JsonObject s : o.scores) ticked |= ticked(s, "items", opt[0]) || ticked(s, "otherItems", opt[0]);
                scores.add(obj("title", opt[1], "value", Integer.parseInt(opt[0]), "code", opt[2], "active", ticked));
            }
            promo = obj("title", o.rating == null ? "Оцените заказ" : "Ваша оценка: " + o.rating, "image", null,
                    "scores", scores, "delivery", null, "active", o.rating == null, "rating", o.rating);
        }
        long ttl = 0;
        if (o.startedAt != null && !done && !o.cancelled) {
            long step = store.stepMillis();
            long elapsed = now.getTime() - o.startedAt.getTime();
            ttl = (step - elapsed % step) / 1000;
        }
        return obj("id", o.id, "number", o.number, "created", o.created, "date", o.deliveryTime, "total", o.total,
                "paid", o.paid, "payment_type", o.paymentType, "products", products, "status", status,
                "payment_type_id", null, "delivery_time", o.deliveryTime, "comment", o.comment, "address", o.address,
                "currency", "RUB", "discount", o.discount, "tax", null,
                "contacts", obj("phone", dept == null ? null : dept.get("phone"), "email", null),
                "note", o.cancelled ? o.cancelReason : null, "source", "app",
                "status2", o.cancelled ? "cancelled" : done ? "completed" : o.startedAt == null ? "awaiting_payment" : "in_progress",
                "type", o.type, "user_id", o.userId, "phone", "+" + o.phone, "email", o.email, "name", o.name,
                "delivery_price", o.deliveryPrice, "weight", null, "shop", dept == null ? null : dept.get("name"),
                "shipping", shipping, "promo", promo, "info", obj("name", o.name, "phone", "+" + o.phone, "email", o.email, "agent_code", null),
                "flag", cancellable(o, now), "ttl", ttl, "items", new JsonArray(),
                "city_id", String.valueOf(o.cityId), "department_id", o.departmentId,
                "department_key", String.valueOf(o.cityId), // the order screen looks its restaurant up among this city's
                "restaurant_address", dept == null ? null : dept.get("address"), "address_postfix", null,
                "sum", o.productsPrice + o.deliveryPrice, "use_sum_as_total", false,
                "bonuses_spent", o.bonusesSpent, "bonuses_gained", o.bonusesGained,
                "pickup_time", o.deliveryTime, "current_time", now,
                "is_canceled", o.cancelled, "is_cancelable", cancellable(o, now), "is_complete", done,
                "is_closed", o.cancelled, "is_rejected", false, "is_online_payable", !"cash".equals(o.paymentType),
                "can_score", done && !o.cancelled && o.rating == null);
    }

    // ------------------------------------------------------------ orders

    private Reply current(Req r) {
        Store.User u = r.user();
        if (u == null) return forbidden();
        store.settle(u);
        Store.Order o = currentOf(u);
        if (o == null) return Reply.json(404, fail("Нет текущего заказа"));
        return Reply.json(orderJson(o));
    }

    private Reply details(Req r) {
        Store.User u = r.user();
        if (u == null) return forbidden();
        Store.Order o;
        try {
            o = own(u, Integer.valueOf(r.tail));
        } catch (NumberFormatException e) {
            o = null;
        }
        if (o == null) return Reply.json(404, fail("Заказ не найден"));
        return Reply.json(orderJson(o));
    }

    private Reply list(Req r) {
        Store.User u = r.user();
        if (u == null) return forbidden();
        store.settle(u);
        Integer max = r.qInt("max_records");
        Integer offset = r.qInt("offset");
        boolean withCancelled = r.qBool("with_cancelled");
        List<Store.Order> mine = new ArrayList<>();
        Date now = new Date();
        for (Store.Order o : store.orders.values()) {
            // max_records 0 asks for the current orders (the menu's cards): those not yet done, all of them
            if (o.userId == u.id && (withCancelled || !o.cancelled) && !(max != null && max == 0 && store.isCompleted(o, now))) mine.add(0, o);
        }
        int from = Math.min(mine.size(), Math.max(0, offset == null ? 0 : offset));
        int to = max == null || max == 0 ? mine.size() : Math.min(mine.size(), from + Math.max(0, max));
        JsonArray page = new JsonArray();
        for (Store.Order o : mine.subList(from, to)) page.add(orderJson(o));
        return Reply.json(obj("orders", page, "total", mine.size()));
    }

    private Reply statuses(Req r) {
        Store.User u = r.user();
        if (u == null) return forbidden();
        Store.Order o;
        try {
            o = own(u, Integer.valueOf(r.q("order_id")));
        } catch (NumberFormatException e) {
            o = null;
        }
        if (o == null) return Reply.json(404, fail("Заказ не найден"));
        int reached = store.statusIndex(o, new Date());
        JsonArray steps = new JsonArray();
        JsonArray all = store.statusSteps(o);
        for (int i = 0; i < all.size(); i++) {
            if (o.cancelled && i > reached) break;
            JsonObject st = all.get(i).getAsJsonObject().deepCopy();
            st.addProperty("value", i <= reached);
            steps.add(st);
        }
        if (o.cancelled) {
            JsonObject st = store.status(o, new Date()).deepCopy();
            st.addProperty("value", true);
            steps.add(st);
        }
        return Reply.json(steps);
    }

    private Reply cancel(Req r) {
        Store.User u = r.user();
        if (u == null) return forbidden();
        JsonObject b = r.body();
        Store.Order o = own(u, b.get("id").getAsInt());
        if (o == null) return Reply.json(obj("status", "error", "error", "Заказ не найден"));
        if (o.cancelled) return Reply.json(obj("status", "error", "error", "Заказ уже отменён"));
        if (!cancellable(o, new Date())) {
            return Reply.json(obj("status", "error", "error", "Заказ уже «" + str(store.status(o, new Date()), "title") + "», отменить нельзя"));
        }
        o.cancelled = true;
        o.cancelReason = str(b, "reason");
        u.points += o.bonusesSpent;
        store.log("orders.log", "order " + o.number + " cancelled by " + u.phone + (o.cancelReason == null ? "" : ": " + o.cancelReason));
        return Reply.json(obj("status", "success", "error", null));
    }

    private Store.Order toRate(Store.User u) {
        Date now = new Date();
        Store.Order last = null;
        for (Store.Order o : store.orders.values()) {
            if (o.userId == u.id && store.isCompleted(o, now) && o.rating == null) last = o;
        }
        return last;
    }

    private Reply scoreInfo(Req r) {
        Store.User u = r.user();
        if (u == null) return forbidden();
        Store.Order o = toRate(u);
        if (o == null) return Reply.json(obj("success", false, "data", null));
        JsonArray photos = new JsonArray();
        for (JsonElement e : o.items) for (JsonElement url : e.getAsJsonObject().getAsJsonArray("photoUrls")) photos.add(url);
        return Reply.json(obj("success", true, "data", obj("order_id", o.id, "number", o.number, "date", o.created,
                "address", o.address, "photos", photos, "rating", null)));
    }

    private Reply score(Req r) {
        Store.User u = r.user();
        if (u == null) return forbidden();
        JsonObject b = r.body();
        Store.Order o = own(u, b.get("id").getAsInt());
        if (o == null) return Reply.json(obj("success", false, "error_message", "Заказ не найден", "order", null));
        if (!store.isCompleted(o, new Date())) return Reply.json(obj("success", false, "error_message", "Заказ ещё не выполнен", "order", null));
        if (o.rating != null) return Reply.json(obj("success", false, "error_message", "Заказ уже оценён", "order", null));
        JsonObject sc = b.has("score") && b.get("score").isJsonObject() ? b.getAsJsonObject("score") : new JsonObject();
        int rating = sc.has("rating") && !sc.get("rating").isJsonNull() ? sc.get("rating").getAsInt() : 0;
        if (rating < 1 || rating > 5) return Reply.json(obj("success", false, "error_message", "Поставьте оценку от 1 до 5", "order", null));
        o.rating = rating;
        JsonObject saved = sc.deepCopy();
        if (b.has("products")) saved.add("products", b.get("products"));
        o.scores.add(saved);
        store.log("orders.log", "order " + o.number + " rated " + rating + " by " + u.phone);
        return Reply.json(obj("success", true, "error_message", null, "order", orderJson(o)));
    }

    // ------------------------------------------------------------ tips

    private Reply tipsCheck(Req r) {
        Store.User u = r.user();
        if (u == null) return forbidden();
        Store.Order o = own(u, r.qInt("order_id"));
        if (o == null) return Reply.json(obj("status", "error", "error", "Заказ не найден"));
        int paid = 0;
        for (JsonObject t : o.tips) if (t.get("paid").getAsBoolean()) paid += t.get("amount").getAsInt();
        if (paid == 0) return Reply.json(obj("status", "error", "error", "Чаевые по заказу не найдены"));
        return Reply.json(obj("status", "success", "amount", paid, "currency", "RUB", "comment", "Спасибо! Чаевые переданы курьеру",
                "url", store.host() + "/pay/tips/" + o.id + "/receipt"));
    }

    private Reply tips(Req r) {
        Store.User u = r.user();
        if (u == null) return forbidden();
        JsonObject b = r.body();
        Store.Order o = own(u, b.get("order_id").getAsInt());
        if (o == null) return Reply.json(obj("success", false, "error", "Заказ не найден"));
        int amount = b.get("amount").getAsInt();
        if (amount < 1 || amount > 10000) return Reply.json(obj("success", false, "error", "Сумма чаевых — от 1 до 10 000 ₽"));
        boolean paidNow = str(b, "token") != null || (b.has("card_id") && !b.get("card_id").isJsonNull());
        int n = o.tips.size();
        o.tips.add(obj("amount", amount, "paid", paidNow, "time", new Date()));
        store.log("orders.log", "tips " + amount + " ₽ for order " + o.number + (paidNow ? " paid" : " awaiting payment"));
        return Reply.json(obj("success", true, "error", null,
                "payment_url", paidNow ? null : store.host() + "/pay/tips/" + o.id + "/" + n));
    }

    private Reply arrived(Req r) {
        Store.User u = r.user();
        if (u == null) return forbidden();
        JsonObject b = r.body();
        Store.Order o = currentOf(u);
        if (o == null || !"self_car".equals(o.type)) return Reply.json(fail("Нет заказа с выдачей в машину"));
        JsonObject d = store.deptById.get(o.departmentId);
        double km = Store.distanceKm(b.get("lat").getAsDouble(), b.get("lng").getAsDouble(), d.get("lat").getAsDouble(), d.get("lng").getAsDouble());
        if (km > 1.0) return Reply.json(fail(String.format(Locale.ROOT, "Вы в %.1f км от ресторана — подъедьте ближе", km)));
        o.carArrived = true;
        store.log("orders.log", "order " + o.number + ": customer arrived by car");
        return Reply.json(ok());
    }

    // ------------------------------------------------------------ courier

    /** The courier's way: from the restaurant to the address during the "courier" step (code 20). */
    private Reply courierRoute(Req r) {
        Store.User u = r.user();
        if (u == null) return forbidden();
        Date now = new Date();
        Store.Order o = null;
        for (Store.Order x : store.orders.values()) {
            if (x.userId == u.id && "delivery".equals(x.type) && !x.cancelled && x.startedAt != null) {
                int code = store.status(x, now).get("code").getAsInt();
                if (code == 20 || code == 30) o = x;
            }
        }
        if (o == null) return Reply.json(obj("success", false, "error_message", "Курьер ещё не выехал", "route", null));
        JsonObject d = store.deptById.get(o.departmentId);
        double[] to = o.point;
        double[] from = {d.get("lat").getAsDouble(), d.get("lng").getAsDouble()};
        long step = store.stepMillis();
        long courierStart = o.startedAt.getTime() + 2 * step; // the third step is the courier's
        boolean delivered = store.isCompleted(o, now);
        Long fromTime = r.query.containsKey("from_time") ? Long.valueOf(r.q("from_time")) : null;
        JsonArray courier = new JsonArray();
        long end = Math.min(now.getTime(), courierStart + step);
        long every = Math.max(1000L, Math.min(COURIER_FIX_SECONDS * 1000L, step / 6));
        List<Long> fixes = new ArrayList<>();
        for (long t = courierStart; t < end; t += every) fixes.add(t);
        fixes.add(end);
        for (long t : fixes) {
            long sec = t / 1000;
            if (fromTime != null && sec < fromTime) continue;
            double f = Math.min(1.0, (t - courierStart) / (double) step);
            courier.add(obj("latitude", from[0] + (to[0] - from[0]) * f, "longitude", from[1] + (to[1] - from[1]) * f,
                    "accuracy", 10.0, "time", sec, "is_complete", f >= 1.0));
        }
        JsonArray stops = new JsonArray();
        stops.add(obj("latitude", from[0], "longitude", from[1], "accuracy", 0.0, "time", courierStart / 1000, "is_complete", true));
        stops.add(obj("latitude", to[0], "longitude", to[1], "accuracy", 0.0, "time", null, "is_complete", delivered));
        return Reply.json(obj("success", true, "error_message", null, "route", obj("server_time", now.getTime() / 1000,
                "order_locations", stops, "courier_locations", courier, "routing_url", store.host() + "/osrm/",
                "routing_type", "car")));
    }

    /** route/v1/<profile>/<lon,lat;lon,lat...>: a straight path as one OSRM route of polyline steps. */
    private Reply osrm(Req r) {
        // Unlike OSRM, which follows the road network for the requested profile, this stub skips
        // the profile segment and never reads query options. Each leg is a straight line of 11
        // evenly spaced points between consecutive coordinates, so two points give one leg with
        // one step whose geometry encodes 11 points. Success and errors come back with HTTP 200 as
        // success and message fields, instead of OSRM's code field.
        String tail = r.tail;
        int slash = tail.indexOf('/');
        String coords = slash < 0 ? "" : tail.substring(slash + 1);
        if (coords.endsWith(".json")) coords = coords.substring(0, coords.length() - 5);
        List<double[]> pts = new ArrayList<>();
        try {
            for (String p : coords.split(";")) {
                String[] ll = p.split(",");
                pts.add(new double[]{Double.parseDouble(ll[1]), Double.parseDouble(ll[0])});
            }
        } catch (RuntimeException e) {
            return Reply.json(obj("success", false, "message", "Неверные координаты", "routes", null));
        }
        if (pts.size() < 2) return Reply.json(obj("success", false, "message", "Нужно не меньше двух точек", "routes", null));
        JsonArray legs = new JsonArray();
        for (int i = 0; i + 1 < pts.size(); i++) {
            List<double[]> line = new ArrayList<>();
            for (int k = 0; k <= 10; k++) {
                double f = k / 10.0;
                line.add(new double[]{pts.get(i)[0] + (pts.get(i + 1)[0] - pts.get(i)[0]) * f,
                        pts.get(i)[1] + (pts.get(i + 1)[1] - pts.get(i)[1]) * f});
            }
            JsonArray steps = new JsonArray();
            steps.add(obj("geometry", polyline(line)));
            legs.add(obj("steps", steps));
        }
        JsonArray routes = new JsonArray();
        routes.add(obj("legs", legs));
        return Reply.json(obj("success", true, "message", null, "routes", routes));
    }

    /** Google's encoded polyline, precision 1e5. */
    static String polyline(List<double[]> pts) {
        StringBuilder sb = new StringBuilder();
        long pLat = 0;
        long pLng = 0;
        for (double[] p : pts) {
            long lat = Math.round(p[0] * 1e5);
            long lng = Math.round(p[1] * 1e5);
            encode(sb, lat - pLat);
            encode(sb, lng - pLng);
            pLat = lat;
            pLng = lng;
        }
        return sb.toString();
    }

    private static void encode(StringBuilder sb, long v) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            sb.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        sb.append((char) (v + 63));
    }

    // ------------------------------------------------------------ payment pages

    private static String page(String title, String body) {
        return "<!doctype html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }

    /** /pay/order/<id>[/confirm|/decline], /pay/tips/<orderId>/<n>[/confirm|/decline], /pay/tips/<orderId>/receipt. */
    private Reply payPage(Req r) {
        String[] p = r.tail.split("/");
        try {
            if (p.length >= 2 && p[0].equals("order")) {
                Store.Order o = store.orders.get(Integer.valueOf(p[1]));
                if (o == null) return Reply.json(404, fail("Заказ не найден"));
                String base = store.host() + "/pay/order/" + o.id;
                if (p.length == 2) {
                    return Reply.html(page("Оплата заказа " + o.number, "<p>К оплате: " + o.total + " ₽</p>"
                            + "<p><a id=\"pay\" href=\"" + base + "/confirm\">Оплатить</a></p>"
                            + "<p><a id=\"decline\" href=\"" + base + "/decline\">Отказаться</a></p>"));
                }
                if (p[2].equals("confirm")) {
                    if (!o.paid && !o.cancelled) {
                        o.paid = true;
                        o.startedAt = new Date();
                        store.log("orders.log", "order " + o.number + " paid online");
                    }
                    return Reply.redirect(store.host() + "/api/cart/payment3dsresult?success=1&order_id=" + o.id);
                }
                return Reply.redirect(store.host() + "/api/cart/payment3dsresult?success=0&order_id=" + o.id);
            }
            if (p.length == 3 && p[0].equals("tips") && p[2].equals("receipt")) {
                Store.Order o = store.orders.get(Integer.valueOf(p[1]));
                int paid = 0;
                if (o != null) for (JsonObject t : o.tips) if (t.get("paid").getAsBoolean()) paid += t.get("amount").getAsInt();
                if (paid == 0) return Reply.json(404, fail("Чек не найден"));
                return Reply.html(page("Чек", "<p>Чаевые курьеру по заказу " + o.number + ": " + paid + " ₽</p>"));
            }
            if (p.length >= 3 && p[0].equals("tips")) {
                Store.Order o = store.orders.get(Integer.valueOf(p[1]));
                int n = Integer.parseInt(p[2]);
                if (o == null || n < 0 || n >= o.tips.size()) return Reply.json(404, fail("Платёж не найден"));
                JsonObject tip = o.tips.get(n);
                String base = store.host() + "/pay/tips/" + o.id + "/" + n;
                if (p.length == 3) {
                    return Reply.html(page("Чаевые курьеру", "<p>Сумма: " + tip.get("amount").getAsInt() + " ₽</p>"
                            + "<p><a id=\"pay\" href=\"" + base + "/confirm\">Оплатить</a></p>"
                            + "<p><a id=\"decline\" href=\"" + base + "/decline\">Отказаться</a></p>"));
                }
                if (p[3].equals("confirm")) {
                    tip.addProperty("paid", true);
                    return Reply.redirect(store.host() + "/paymentResult?success=1");
                }
                return Reply.redirect(store.host() + "/paymentResult?success=0");
            }
        } catch (NumberFormatException e) {
            // falls through to 404
        }
        return Reply.json(404, fail("Страница не найдена"));
    }
}
