/*
 * Stand-in backend for the app (see StubServer): the support chat over HTTP (start, the open chat,
 * messages, files, rating, finish), the message history (user/getMessages) and the chat socket
 * (chat/socket): the app joins it with {"chatId", "info"} and gets frames {"type", "message"}:
 * "connected", "message" (a JSON array of messages as a string: the user's own, then the operator's
 * answer from rules.json chat_operator), "vote" (the operator's last answer: the app asks whether the
 * question is solved) and "finish" (the user finished the chat; it is closed, and then rated).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.WebSocket;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static stubs.server.StubServer.Reply;
import static stubs.server.StubServer.Req;
import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.ok;

final class ChatHandlers {
    private final Store store;
    /** The joined chat sockets, by room. */
    private final Map<String, WebSocket> sockets = new HashMap<>();

    ChatHandlers(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.route("POST", "chat/start", this::start);
        s.route("GET", "chat/getOpenedChat", this::opened);
        s.route("POST", "chat/sendMessage", this::sendMessage);
        s.route("POST", "chat/vote", this::vote);
        s.route("POST", "chat/finish", this::finish);
        s.route("POST", "chat/sendFile", this::sendFile);
        s.route("GET", "user/getMessages", this::messages);
        s.route("GET", "chat/socket", r -> Reply.socket(new ChatSocket()));
        s.routePrefix("GET", "/files/", this::file);
    }

    private JsonObject chatReply(Store.Chat c) {
        return obj("success", true, "error_message", null,
                "chat_info", obj("roomId", c.roomId, "userId", c.userId, "token", c.token),
                "chat_config", obj("id", c.id, "title", "Поддержка", "subtitle", "Ответим в рабочее время ресторанов",
                        "author", obj("name", "Оператор", "photo", store.host() + "/img/operator.png")));
    }

    private Store.Chat open(Req r) {
        Store.Chat c = store.chats.get(r.callerKey());
        return c == null || c.finished ? null : c;
    }

    private Reply start(Req r) {
        Store.Chat c = open(r);
        if (c == null) {
            Store.Chat old = store.chats.get(r.callerKey());
            c = new Store.Chat();
            int n = store.nextChatId++;
            c.id = "chat-" + n;
            c.roomId = "room-" + n;
            c.userId = r.callerKey();
            c.token = UUID.randomUUID().toString();
            c.key = r.callerKey();
            if (old != null) c.messages.addAll(old.messages);
            store.chats.put(c.key, c);
        }
        return Reply.json(chatReply(c));
    }

    private Reply opened(Req r) {
        Store.Chat c = open(r);
        return Reply.json(c == null ? fail("Нет открытого чата") : chatReply(c));
    }

    /** The open chat of the caller if the credentials are its own, else null. */
    private Store.Chat checked(Req r, JsonElement info) {
        return same(open(r), info);
    }

    /** The chat if the credentials are its own, else null. */
    private static Store.Chat same(Store.Chat c, JsonElement info) {
        if (c == null || info == null || !info.isJsonObject()) return null;
        JsonObject i = info.getAsJsonObject();
        boolean same = i.has("roomId") && c.roomId.equals(i.get("roomId").getAsString())
                && i.has("token") && c.token.equals(i.get("token").getAsString());
        return same ? c : null;
    }

    /** A message of the chat, a second after its last one at least: the app files a message of the same second as older. */
    private JsonObject message(Store.Chat c, String text, JsonArray attachments) {
        long at = System.currentTimeMillis();
        if (!c.messages.isEmpty()) {
            at = Math.max(at, Store.parseDate(c.messages.get(c.messages.size() - 1).get("date").getAsString()).getTime() + 1000);
        }
        return obj("id", String.valueOf(store.nextMessageId++), "date", new Date(at), "text", text,
                "is_outgoing", true, "attachments", attachments, "is_read", false);
    }

    // ------------------------------------------------------------ the chat socket

    /** One socket: joined to the open chat whose room credentials its first frame names. */
    private final class ChatSocket extends SocketHandlers.Listener {
        ChatSocket() {
            super(store);
        }

        @Override
        public void onMessage(WebSocket ws, String text) {
            synchronized (store) {
                Store.Chat c = null;
                try {
                    JsonElement info = JsonParser.parseString(text).getAsJsonObject().get("info");
                    for (Store.Chat x : store.chats.values()) {
                        if (!x.finished && info != null && info.isJsonObject()
                                && x.roomId.equals(info.getAsJsonObject().get("roomId").getAsString())
                                && x.token.equals(info.getAsJsonObject().get("token").getAsString())) c = x;
                    }
                } catch (RuntimeException e) {
                    c = null;
                }
                if (c == null) {
                    ws.close(4404, "Чат не найден или закрыт");
                    return;
                }
                sockets.put(c.roomId, ws);
                ws.send(frame("connected", null));
            }
        }

        @Override
        void gone(WebSocket ws) {
            sockets.values().remove(ws);
        }
    }

    private static String frame(String type, String message) {
        return StubServer.GSON.toJson(obj("type", type, "message", message));
    }

    /** Sends messages to the chat's socket, if one has joined. */
    private void push(Store.Chat c, String type, JsonObject... messages) {
        WebSocket ws = sockets.get(c.roomId);
        if (ws == null) return;
        JsonArray list = new JsonArray();
        for (JsonObject m : messages) list.add(m.deepCopy());
        ws.send(frame(type, messages.length == 0 ? null : StubServer.GSON.toJson(list)));
    }

    /** The operator's message (is_outgoing false), kept in the chat. */
    private JsonObject operator(Store.Chat c, String text) {
        JsonObject m = message(c, text, null);
        m.addProperty("is_outgoing", false);
        c.messages.add(m);
        return m;
    }

    /** The operator's answer to the user's text: the first reply of rules.json chat_operator with a word the text has. */
    private JsonObject answer(String text) {
        JsonObject op = store.rules.getAsJsonObject("chat_operator");
        String lower = text.toLowerCase(Locale.ROOT);
        for (JsonElement e : op.getAsJsonArray("replies")) {
            for (JsonElement w : e.getAsJsonObject().getAsJsonArray("words")) {
                if (lower.contains(w.getAsString())) return e.getAsJsonObject();
            }
        }
        return obj("text", op.get("default"));
    }

    /** Closes the chat: the socket gets "finish" and is closed. */
    private void close(Store.Chat c) {
        c.finished = true;
        push(c, "finish");
        WebSocket ws = sockets.remove(c.roomId);
        if (ws != null) ws.close(1000, null);
    }

    private Reply sendMessage(Req r) {
        JsonObject b = r.body();
        Store.Chat c = checked(r, b.get("info"));
        if (c == null) return Reply.json(fail("Чат не найден или закрыт"));
        String text = b.has("message") && !b.get("message").isJsonNull() ? b.get("message").getAsString().trim() : "";
        if (text.isEmpty()) return Reply.json(fail("Пустое сообщение"));
        JsonObject mine = message(c, text, null);
        c.messages.add(mine);
        store.log("chat.log", c.key + " wrote: " + text);
        JsonObject reply = answer(text);
        push(c, "message", mine, operator(c, reply.get("text").getAsString()));
        if (reply.has("ask_vote") && reply.get("ask_vote").getAsBoolean()) push(c, "vote");
        return Reply.json(ok());
    }

    private Reply vote(Req r) {
        JsonObject b = r.body();
        // the app rates the chat once the user has finished it, so a closed chat is rated too
        Store.Chat c = same(store.chats.get(r.callerKey()), b.get("info"));
        if (c == null) return Reply.json(fail("Чат не найден"));
        int vote = b.get("vote").getAsInt();
        if (vote < 1 || vote > 5) return Reply.json(fail("Оценка должна быть от 1 до 5"));
        c.vote = vote;
        store.log("chat.log", c.key + " rated the chat: " + vote);
        return Reply.json(ok());
    }

    private Reply finish(Req r) {
        JsonObject b = r.body();
        Store.Chat c = checked(r, b.get("info"));
        if (c == null) return Reply.json(fail("Чат не найден или закрыт"));
        if (b.has("is_finished") && b.get("is_finished").getAsBoolean()) close(c);
        return Reply.json(ok());
    }

    private Reply sendFile(Req r) {
        Map<String, byte[]> parts = r.multipart();
        byte[] info = parts.get("chat_info");
        Store.Chat c;
        try {
            c = info == null ? null : checked(r, JsonParser.parseString(new String(info, StandardCharsets.UTF_8)));
        } catch (RuntimeException e) {
            c = null;
        }
        if (c == null) return Reply.json(fail("Чат не найден или закрыт"));
        byte[] file = parts.get("file");
        if (file == null) return Reply.json(fail("Нет файла"));
        int id = store.nextUploadId++;
        store.uploads.put(id, file);
        byte[] fn = parts.get("file.filename");
        String name = fn == null ? "file" : new String(fn, StandardCharsets.UTF_8);
        boolean image = file.length > 3 && ((file[0] & 0xff) == 0x89 || ((file[0] & 0xff) == 0xff && (file[1] & 0xff) == 0xd8));
        JsonArray att = new JsonArray();
        att.add(obj("title", name, "description", file.length + " байт", "url", store.host() + "/files/" + id, "is_image", image));
        JsonObject mine = message(c, "", att);
        c.messages.add(mine);
        push(c, "message", mine);
        return Reply.json(ok());
    }

    private Reply messages(Req r) {
        Store.Chat c = store.chats.get(r.callerKey());
        List<JsonObject> all = new ArrayList<>();
        if (c != null) for (JsonObject m : c.messages) all.add(0, m);
        Integer max = r.qInt("max_records");
        Integer offset = r.qInt("offset");
        int from = Math.min(all.size(), Math.max(0, offset == null ? 0 : offset));
        int to = max == null ? all.size() : Math.min(all.size(), from + Math.max(0, max));
        JsonArray page = new JsonArray();
        int unread = 0;
        for (JsonObject m : all) if (!m.get("is_outgoing").getAsBoolean() && !m.get("is_read").getAsBoolean()) unread++;
        for (JsonObject m : all.subList(from, to)) page.add(m.deepCopy());
        return Reply.json(obj("count", all.size(), "messages", page, "unread_count", unread));
    }

    private Reply file(Req r) {
        byte[] data;
        try {
            data = store.uploads.get(Integer.valueOf(r.tail));
        } catch (NumberFormatException e) {
            data = null;
        }
        if (data == null) return Reply.json(404, fail("Файл не найден"));
        return new Reply(200, "application/octet-stream", data);
    }
}
