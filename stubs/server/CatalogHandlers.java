/*
 * Stand-in backend for the app (see StubServer): the catalog of catalog.json (categories, products
 * with their modifiers, tags), one product, search with the caller's search history, and the
 * recommended products. What a restaurant has run out of is marked unavailable for the callers
 * whose cart is set to that restaurant.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import static stubs.server.StubServer.Reply;
import static stubs.server.StubServer.Req;
import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.ok;

final class CatalogHandlers {
    private static final int HISTORY_SIZE = 10;
    private final Store store;

    CatalogHandlers(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.route("GET", "menu/catalog", this::catalog);
        s.routePrefix("GET", "menu/product/", this::product);
        s.route("GET", "menu/search", this::search);
        s.route("GET", "menu/popularSearchRequests", this::popular);
        s.route("POST", "menu/removeSearchRequest", this::removeSearch);
        s.route("GET", "menu/recommendedProducts", this::recommended);
    }

    private Integer callerDept(Req r) {
        Store.CartState c = store.carts.get(r.cartKey());
        return c == null ? null : c.departmentId;
    }

    /** A product as the app reads it (CartDeliveryPoint), marked unavailable when the restaurant ran out. */
    JsonObject productJson(JsonObject p, Integer deptId) {
        JsonObject j = p.deepCopy();
        boolean stopped = store.isStopped(deptId, p.get("id").getAsInt());
        j.addProperty("is_available", !stopped && (!p.has("is_available") || p.get("is_available").getAsBoolean()));
        if (stopped) j.addProperty("unavailable_text", "Закончилось в выбранном ресторане");
        return j;
    }

    /** The categories as menu/catalog gives them: with their subcategories, items empty (the products come flat). */
    private JsonArray categories() {
        JsonArray cats = new JsonArray();
        for (JsonElement e : store.catalog.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.add("items", new JsonArray());
            cats.add(c);
        }
        return cats;
    }

    private Reply catalog(Req r) {
        Integer cityId = r.qInt("city_id");
        if (cityId != null && cityId > 0 && !store.cityById.containsKey(cityId)) {
            return Reply.json(404, fail("Город не найден"));
        }
        Integer dept = callerDept(r);
        JsonArray products = new JsonArray();
        for (JsonObject p : store.productById.values()) products.add(productJson(p, dept));
        return Reply.json(obj("categories", categories(), "products", products,
                "tags", store.catalog.getAsJsonArray("tags").deepCopy()));
    }

    private Reply product(Req r) {
        JsonObject p;
        try {
            p = store.product(Integer.parseInt(r.tail));
        } catch (NumberFormatException e) {
            p = null;
        }
        if (p == null) return Reply.json(404, fail("Товар не найден"));
        return Reply.json(productJson(p, callerDept(r)));
    }

    private static String norm(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT).replace('ё', 'е').trim();
    }

    private Reply search(Req r) {
        String query = norm(r.q("query"));
        Integer limit = r.qInt("limit");
        Integer dept = callerDept(r);
        JsonArray products = new JsonArray();
        JsonArray cats = new JsonArray();
        if (!query.isEmpty()) {
            List<Integer> catIds = new ArrayList<>();
            for (JsonElement e : categories()) {
                if (norm(e.getAsJsonObject().get("title").getAsString()).contains(query)) {
                    cats.add(e);
                    catIds.add(e.getAsJsonObject().get("id").getAsInt());
                }
            }
            for (JsonObject p : store.productById.values()) {
                String text = norm(p.get("title").getAsString()) + " " + (p.has("description") ? norm(p.get("description").getAsString()) : "");
                boolean inCategory = false;
                for (JsonElement cid : p.getAsJsonArray("category_ids")) if (catIds.contains(cid.getAsInt())) inCategory = true;
                if ((text.contains(query) || inCategory) && (limit == null || products.size() < limit)) products.add(productJson(p, dept));
            }
            LinkedList<String> history = store.searches.computeIfAbsent(r.callerKey(), k -> new LinkedList<>());
            String original = r.q("query").trim();
            history.removeIf(q -> norm(q).equals(query));
            history.addFirst(original);
            while (history.size() > HISTORY_SIZE) history.removeLast();
        }
        return Reply.json(obj("categories", cats, "products", products, "tags", store.catalog.getAsJsonArray("tags").deepCopy()));
    }

    private Reply popular(Req r) {
        LinkedList<String> history = store.searches.get(r.callerKey());
        return Reply.json(obj("suggestions", store.catalog.getAsJsonArray("popular_searches").deepCopy(),
                "queries", history == null ? new JsonArray() : StubServer.tree(history)));
    }

    private Reply removeSearch(Req r) {
        String query = norm(r.body().get("query").getAsString());
        LinkedList<String> history = store.searches.get(r.callerKey());
        if (history == null || !history.removeIf(q -> norm(q).equals(query))) {
            return Reply.json(fail("Такого запроса нет в истории"));
        }
        return Reply.json(ok());
    }

    /** The upsell groups, less what is already in the caller's cart or has run out. */
    private Reply recommended(Req r) {
        Store.CartState cart = store.carts.get(r.cartKey());
        Integer dept = cart == null ? null : cart.departmentId;
        JsonArray groups = new JsonArray();
        for (JsonElement e : store.catalog.getAsJsonArray("recommended")) {
            JsonObject g = e.getAsJsonObject();
            JsonArray items = new JsonArray();
            for (JsonElement idEl : g.getAsJsonArray("product_ids")) {
                int id = idEl.getAsInt();
                boolean inCart = false;
                if (cart != null) for (Store.Line l : cart.lines) if (l.productId == id) inCart = true;
                JsonObject p = store.product(id);
                if (p != null && !inCart && !store.isStopped(dept, id)) items.add(productJson(p, dept));
            }
            groups.add(obj("id", g.get("id"), "title", g.get("title"), "items", items, "subcategories", new JsonArray()));
        }
        return Reply.json(obj("groups", groups));
    }
}
