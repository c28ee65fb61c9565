/*
 * Stand-in backend for the app (see StubServer): the support chat over HTTP (start, the open chat,
 * messages, files, rating, finish) and the message history (user/getMessages). There is no operator
 * and no chat socket behind it: what the user writes is kept and listed back.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubs.server.StubServer.Reply;
import static stubs.server.StubServer.Req;
import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.ok;

final class ChatHandlers {
    private final Store store;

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
        Store.Chat c = open(r);
        if (c == null || info == null || !info.isJsonObject()) return null;
        JsonObject i = info.getAsJsonObject();
        boolean same = i.has("roomId") && c.roomId.equals(i.get("roomId").getAsString())
                && i.has("token") && c.token.equals(i.get("token").getAsString());
        return same ? c : null;
    }

    private JsonObject message(String text, JsonArray attachments) {
        return obj("id", String.valueOf(store.nextMessageId++), "date", new Date(), "text", text,
                "is_outgoing", true, "attachments", attachments, "is_read", false);
    }

    private Reply sendMessage(Req r) {
        JsonObject b = r.body();
        Store.Chat c = checked(r, b.get("info"));
        if (c == null) return Reply.json(fail("Чат не найден или закрыт"));
        String text = b.has("message") && !b.get("message").isJsonNull() ? b.get("message").getAsString().trim() : "";
        if (text.isEmpty()) return Reply.json(fail("Пустое сообщение"));
        c.messages.add(message(text, null));
        store.log("chat.log", c.key + " wrote: " + text);
        return Reply.json(ok());
    }

    private Reply vote(Req r) {
        JsonObject b = r.body();
        Store.Chat c = checked(r, b.get("info"));
        if (c == null) return Reply.json(fail("Чат не найден или закрыт"));
        int vote = b.get("vote").getAsInt();
        if (vote < 1 || vote > 5) return Reply.json(fail("Оценка должна быть от 1 до 5"));
        c.vote = vote;
        return Reply.json(ok());
    }

    private Reply finish(Req r) {
        JsonObject b = r.body();
        Store.Chat c = checked(r, b.get("info"));
        if (c == null) return Reply.json(fail("Чат не найден или закрыт"));
        if (b.has("is_finished") && b.get("is_finished").getAsBoolean()) c.finished = true;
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
        c.messages.add(message("", att));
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
