/*
 * Stand-in backend for the app (see StubServer): login by phone (a code made per request, printed
 * to stdout and to codes.log in the log directory, good for one sign-in), session tokens, the
 * profile, the bonus card, saved cards, push tokens and received pushes (kept and logged to
 * push.log).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Date;
import java.util.Iterator;
import java.util.UUID;

import static stubs.server.StubServer.Reply;
import static stubs.server.StubServer.Req;
import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.forbidden;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.ok;

/**
 * Serves the login-by-code, profile, bonus-card, saved-card and push endpoints from the in-memory
 * state in Store, with register() binding each path to a handler. sendCode makes and logs a code
 * that checkCode later consumes; on a match checkCode creates the user if needed, issues a session
 * token and moves the device's cart to the user. The profile endpoints and checkCode all answer
 * through profileJson.
 */
final class UserHandlers {
    private static final SecureRandom RANDOM = new SecureRandom();
    private final Store store;

    UserHandlers(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.route("GET", "user/getAvailableRegisterTypes", r -> Reply.json(obj("types", store.rules.getAsJsonArray("login_types").deepCopy())));
        s.route("POST", "user/register", this::sendCode);
        s.route("POST", "user/registerCheck", this::checkCode);
        s.route("GET", "user/profile", this::profile);
        s.route("POST", "user/profile", this::saveProfile);
        s.route("POST", "user/removeProfile", this::removeProfile);
        s.route("POST", "user/push", this::pushToken);
        s.route("POST", "user/pushReceived", this::pushReceived);
        s.route("POST", "user/addBonusCard", this::addBonusCard);
        s.route("POST", "user/setDefaultCardId", this::setDefaultCard);
        s.route("POST", "user/deleteCardToken", this::deleteCard);
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    private static boolean validPhone(String norm) {
        return norm != null && norm.length() == 11 && norm.startsWith("7");
    }

    // ------------------------------------------------------------ login

    private Reply sendCode(Req r) {
        JsonObject b = r.body();
        String phone = Store.normPhone(str(b, "phone"));
        String channel = str(b, "verify_type");
        if (!validPhone(phone)) return Reply.json(fail("Неверный номер телефона"));
        boolean offered = false;
        for (int i = 0; i < store.rules.getAsJsonArray("login_types").size(); i++) {
            if (store.rules.getAsJsonArray("login_types").get(i).getAsString().equals(channel)) offered = true;
        }
        if (!offered) return Reply.json(fail("Способ входа «" + channel + "» недоступен"));
        long now = System.currentTimeMillis();
        int resend = store.rule("code_resend_seconds");
        Store.Code old = store.codes.get(phone);
        if (old != null && now - old.sentAt < resend * 1000L) {
            int wait = (int) Math.ceil((resend * 1000L - (now - old.sentAt)) / 1000.0);
            return Reply.json(obj("success", false, "error_message", "Код уже отправлен, повторить можно через " + wait + " с",
                    "retry_after", wait, "retry_seconds", wait, "error_code", "too_often"));
        }
        Store.Code c = new Store.Code();
        c.phone = phone;
        c.channel = channel;
        c.sentAt = now;
        StringBuilder code = new StringBuilder();
        // The chosen channel only has to appear in login_types. The code itself is only written to
        // codes.log and stdout, unlike a real login backend, which delivers it to the phone over
        // that channel.
        for (int i = 0; i < store.rule("code_length"); i++) code.append(RANDOM.nextInt(10));
        c.code = code.toString();
        store.codes.put(phone, c);
        store.log("codes.log", "login code for +" + phone + " (" + channel + "): " + c.code);
        return Reply.json(obj("success", true, "error_message", null, "retry_after", resend, "retry_seconds", resend, "error_code", null));
    }

    private Reply checkCode(Req r) {
        JsonObject b = r.body();
        String phone = Store.normPhone(str(b, "phone"));
        String code = str(b, "code");
        if (!validPhone(phone)) return Reply.json(fail("Неверный номер телефона"));
        if (code == null && b.has("socket_code") && !b.get("socket_code").isJsonNull()) {
            code = str(b.getAsJsonObject("socket_code"), "code"); // made on the messenger's confirm (SocketHandlers)
        }
        Store.Code c = store.codes.get(phone);
        if (c == null) return Reply.json(fail("Запросите код ещё раз"));
        if (System.currentTimeMillis() - c.sentAt > store.rule("code_ttl_seconds") * 1000L) {
            store.codes.remove(phone);
            return Reply.json(fail("Код устарел, запросите новый"));
        }
        if (code == null || !c.code.equals(code.trim())) {
            c.attempts++;
            if (c.attempts >= store.rule("code_max_attempts")) {
                store.codes.remove(phone);
                return Reply.json(fail("Неверный код. Попытки кончились, запросите новый код"));
            }
            return Reply.json(fail("Неверный код"));
        }
        store.codes.remove(phone);
        Store.User u = store.userByPhone(phone);
        if (u == null) {
            u = new Store.User();
            u.id = store.nextUserId++;
            u.phone = phone;
            u.points = store.rule("new_user_points");
            store.users.put(u.id, u);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        store.sessions.put(token, u.id);
        CartHandlers.attachDeviceCart(store, "device:" + (r.uuid == null ? "none" : r.uuid), "user:" + u.id);
        String pushToken = str(b, "push_token");
        if (pushToken != null) {
            boolean subscribed = b.has("push_subscribed") && b.get("push_subscribed").getAsBoolean();
            recordPushToken(r, u, pushToken, subscribed, str(b, "push_service"));
        }
        store.log("codes.log", "+" + phone + " signed in, user " + u.id);
        return Reply.json(obj("success", true, "error_message", null, "data", profileJson(u), "token", token));
    }

    // ------------------------------------------------------------ profile

    /** The profile as the app reads it (dto.BookingDto), plus the saved personal fields by their request names. */
    JsonObject profileJson(Store.User u) {
        store.settle(u);
        JsonArray cards = new JsonArray();
        for (Store.Card c : u.cards) {
            cards.add(obj("id", c.id, "number", c.number, "brand", c.brand, "expiry", c.expiry, "is_default", c.isDefault));
        }
        JsonArray labels = new JsonArray();
        if (u.bonusCard) labels.add(obj("name", "Бонусная карта"));
        int points = (int) Math.floor(u.points);
        JsonObject summary = obj("title", "Бонусный счёт", "price", points + " баллов", "cost", points, "card_number",
                u.bonusCard ? "BC" + String.format("%08d", u.id) : null, "phone", "+" + u.phone,
                "balance", u.bonusCard ? points : null);
        addLevel(summary, u);
        return obj("id", u.id, "name", u.name(), "phone", "+" + u.phone, "points", points, "comment", null,
                "summary", summary, "referral", referral(u),
                "is_verified", true, "status", u.bonusCard ? "card" : "basic",
                "flags", obj("sms_enabled", u.smsEnabled, "email_enabled", u.emailEnabled && u.email != null,
                        "language", "ru", "push_enabled", u.pushSubscribed, "marketing", u.subscribed, "promo", u.subscribed),
                "compensations", CartHandlers.compensationsOf(store, u), "cards", cards, "labels", labels,
                "first_name", u.firstName, "last_name", u.lastName, "email", u.email,
                "birthday", u.birthday == null ? null : Store.fmt(Store.parseDate(u.birthday)),
                "gender", u.gender, "subscribed", u.subscribed, "socket_info", SocketHandlers.socketInfo(store, u));
    }

    /**
     * The user's level of the bonus program (data/bonus_program.json): the highest one whose points
     * the sum of the user's completed orders has reached, its percent, and what is left to the next.
     */
    private void addLevel(JsonObject summary, Store.User u) {
        Date now = new Date();
        double sum = 0;
        for (Store.Order o : store.orders.values()) {
            if (o.userId == u.id && store.isCompleted(o, now)) sum += o.total;
        }
        JsonObject level = null;
        JsonObject next = null;
        for (com.google.gson.JsonElement e : store.bonusProgram.getAsJsonArray("levels")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("points").getAsDouble() <= sum) level = l;
            else if (next == null) next = l;
        }
        summary.addProperty("orders_sum", sum);
        summary.addProperty("next_level_sum", next == null ? 0 : next.get("points").getAsDouble() - sum);
        if (level == null) return;
        summary.addProperty("level_id", level.get("id").getAsInt());
        summary.addProperty("status_percent", level.get("level").getAsInt());
    }

    /** The invite-a-friend block of data/rules.json, its share text carrying the user's invite code; null without one. */
    private JsonObject referral(Store.User u) {
        if (!store.rules.has("referral")) return null;
        JsonObject ref = store.rules.getAsJsonObject("referral").deepCopy();
        ref.remove("_comment");
        String prefix = ref.remove("code_prefix").getAsString();
        ref.addProperty("share_message", ref.get("share_message").getAsString().replace("{code}", prefix + u.id));
        return ref;
    }

    private Reply profile(Req r) {
        Store.User u = r.user();
        if (u == null) return forbidden();
        return Reply.json(profileJson(u));
    }

    private Reply saveProfile(Req r) {
        Store.User u = r.user();
        if (u == null) return forbidden();
        JsonObject b = r.body();
        String phone = str(b, "phone");
        if (phone != null && !phone.isEmpty() && !u.phone.equals(Store.normPhone(phone))) {
            return Reply.json(fail("Телефон меняется только входом по коду"));
        }
        String email = str(b, "email");
        if (email != null && !email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Reply.json(fail("Неверный e-mail"));
        }
        String birthday = str(b, "birthday");
        if (birthday != null && !birthday.isEmpty()) {
            Date d;
            try {
                d = Store.parseDate(birthday);
            } catch (StubServer.BadRequest e) {
                return Reply.json(fail("Дата рождения — в виде ДД.ММ.ГГГГ"));
            }
            if (d.after(new Date())) return Reply.json(fail("Дата рождения не может быть в будущем"));
        }
        if (b.has("first_name")) u.firstName = str(b, "first_name");
        if (b.has("last_name")) u.lastName = str(b, "last_name");
        if (b.has("email")) u.email = email == null || email.isEmpty() ? null : email;
        if (b.has("birthday")) u.birthday = birthday == null || birthday.isEmpty() ? null : birthday;
        if (b.has("gender") && !b.get("gender").isJsonNull()) u.gender = b.get("gender").getAsInt();
        if (b.has("subscribed") && !b.get("subscribed").isJsonNull()) u.subscribed = b.get("subscribed").getAsBoolean();
        if (b.has("sms_enabled") && !b.get("sms_enabled").isJsonNull()) u.smsEnabled = b.get("sms_enabled").getAsBoolean();
        if (b.has("email_enabled") && !b.get("email_enabled").isJsonNull()) u.emailEnabled = b.get("email_enabled").getAsBoolean();
        return Reply.json(obj("success", true, "error_message", null, "data", profileJson(u), "token", r.token));
    }

    private Reply removeProfile(Req r) {
        Store.User u = r.user();
        if (u == null) return forbidden();
        store.users.remove(u.id);
        store.sessions.values().removeIf(id -> id == u.id);
        store.carts.remove("user:" + u.id);
        store.log("codes.log", "user " + u.id + " (+" + u.phone + ") removed the profile");
        return Reply.json(StubServer.tree(true));
    }

    private Reply addBonusCard(Req r) {
        Store.User u = r.user();
        if (u == null) return forbidden();
        JsonObject b = r.body();
        if (u.bonusCard) return Reply.json(fail("Бонусная карта уже оформлена"));
        if (!u.phone.equals(Store.normPhone(str(b, "phone")))) return Reply.json(fail("Карта оформляется на номер, с которым вы вошли"));
        String name = str(b, "first_name");
        String email = str(b, "email");
        if (name == null || name.trim().isEmpty()) return Reply.json(fail("Укажите имя"));
        if (email == null || !email.contains("@")) return Reply.json(fail("Неверный e-mail"));
        Date birthday = Store.parseDate(str(b, "birthday"));
        u.firstName = name.trim();
        u.email = email;
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("dd.MM.yyyy");
        f.setTimeZone(Store.TZ);
        u.birthday = f.format(birthday);
        u.bonusCard = true;
        return Reply.json(ok());
    }

    // ------------------------------------------------------------ cards

    /** Keeps a card the user paid with and asked to save (the app sends it only as a token). */
    static void saveCard(Store store, Store.User u, String token) {
        Store.Card c = new Store.Card();
        c.id = store.nextCardId++;
        // Brand and expiry are fixed, and the last four digits come from the token's hash, so
        // every saved card reads as a Mir card expiring 12/30. A real backend would report the
        // card that was actually paid with.
        c.number = "220000******" + String.format("%04d", Math.abs(token.hashCode()) % 10000);
        c.brand = "mir";
        c.expiry = "12/30";
        c.isDefault = u.cards.isEmpty();
        u.cards.add(c);
    }

    private Store.Card card(Store.User u, JsonObject b) {
        int id = b.get("card_id").getAsInt();
        for (Store.Card c : u.cards) if (c.id == id) return c;
        return null;
    }

    private Reply setDefaultCard(Req r) {
        Store.User u = r.user();
        if (u == null) return forbidden();
        Store.Card card = card(u, r.body());
        if (card == null) return Reply.json(fail("Карта не найдена"));
        for (Store.Card c : u.cards) c.isDefault = c == card;
        return Reply.json(ok());
    }

    private Reply deleteCard(Req r) {
        Store.User u = r.user();
        if (u == null) return forbidden();
        Store.Card card = card(u, r.body());
        if (card == null) return Reply.json(fail("Карта не найдена"));
        u.cards.remove(card);
        if (card.isDefault && !u.cards.isEmpty()) u.cards.get(0).isDefault = true;
        return Reply.json(ok());
    }

    // ------------------------------------------------------------ pushes

    private void recordPushToken(Req r, Store.User u, String token, boolean subscribed, String service) {
        for (Iterator<JsonObject> it = store.pushTokens.iterator(); it.hasNext(); ) {
            JsonObject t = it.next();
            if (token.equals(str(t, "token"))) it.remove();
        }
        store.pushTokens.add(obj("token", token, "subscribed", subscribed, "service", service, "uuid", r.uuid,
                "user_id", u == null ? null : u.id, "time", new Date()));
        if (u != null) u.pushSubscribed = subscribed;
        store.log("push.log", "push token " + token + " (" + service + ", subscribed " + subscribed + ") from device "
                + r.uuid + (u == null ? "" : ", user " + u.id));
    }

    private Reply pushToken(Req r) {
        JsonObject b = r.body();
        String token = str(b, "token");
        if (token == null || token.isEmpty()) return Reply.json(400, fail("Пустой токен"));
        recordPushToken(r, r.user(), token, b.has("subscribed") && b.get("subscribed").getAsBoolean(), str(b, "service"));
        return Reply.json(ok());
    }

    private Reply pushReceived(Req r) {
        JsonObject b = r.body();
        JsonObject rec = b.deepCopy();
        rec.addProperty("uuid", r.uuid);
        rec.addProperty("time", Store.fmt(new Date()));
        store.pushesReceived.add(rec);
        store.log("push.log", "push " + str(b, "message_id") + " received by user " + str(b, "user_id") + " on device " + r.uuid);
        return Reply.json(ok());
    }
}
