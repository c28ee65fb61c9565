/*
 * Stand-in backend for the app (see StubServer): app settings, banners and promo pages, the bonus
 * program, info pages, feedback with uploads, the mobile-log sink and the placeholder pictures
 * every image URL of the data points at.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import static stubs.server.StubServer.Reply;
import static stubs.server.StubServer.Req;
import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.ok;

final class InfoHandlers {
    private final Store store;

    InfoHandlers(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.route("GET", "info/settings", r -> Reply.json(store.settings.deepCopy()));
        s.route("GET", "info/banners", r -> Reply.json(store.banners.getAsJsonObject("banners").deepCopy()));
        s.routePrefix("GET", "info/promoPage/", this::promoPage);
        s.route("GET", "info/bonusProgram", this::bonusProgram);
        s.routePrefix("GET", "info/page/", this::infoPage);
        s.route("POST", "info/feedback", this::feedback);
        s.route("POST", "info/feedbackUpload", this::feedbackUpload);
        s.route("POST", "/mobile-log", this::mobileLog);
        s.routePrefix("GET", "/img/", this::image);
    }

    private Reply promoPage(Req r) {
        JsonElement page = store.banners.getAsJsonObject("promo_pages").get(r.tail);
        if (page == null) return Reply.json(404, fail("Промо-страница не найдена"));
        return Reply.json(page.deepCopy());
    }

    private Reply bonusProgram(Req r) {
        JsonObject p = store.bonusProgram.deepCopy();
        return Reply.json(p);
    }

    private Reply infoPage(Req r) {
        int id;
        try {
            id = Integer.parseInt(r.tail);
        } catch (NumberFormatException e) {
            return Reply.json(404, fail("Страница не найдена"));
        }
        String type = r.q("type");
        JsonObject page = null;
        for (Map.Entry<String, JsonElement> e : store.infoPages.entrySet()) {
            if (!e.getValue().isJsonObject()) continue;
            JsonObject p = e.getValue().getAsJsonObject();
            boolean typeOk = type == null || type.isEmpty() || type.equals(e.getKey());
            if (typeOk && p.get("id").getAsInt() == id) page = p;
        }
        if (page == null) return Reply.json(404, fail("Страница не найдена"));
        return Reply.json(obj("title", page.get("title"), "content", page.get("content")));
    }

    private Reply feedback(Req r) {
        JsonObject b = r.body();
        String text = b.has("text") && !b.get("text").isJsonNull() ? b.get("text").getAsString().trim() : "";
        int rating = b.has("rating") ? b.get("rating").getAsInt() : 0;
        if (text.isEmpty()) return Reply.json(fail("Напишите отзыв"));
        if (rating < 0 || rating > 5) return Reply.json(fail("Оценка должна быть от 0 до 5"));
        if (b.has("ids") && b.get("ids").isJsonArray()) {
            for (JsonElement id : b.getAsJsonArray("ids")) {
                if (!store.uploads.containsKey(id.getAsInt())) return Reply.json(fail("Файл " + id + " не загружен"));
            }
        }
        JsonObject saved = b.deepCopy();
        saved.addProperty("caller", r.callerKey());
        store.feedback.add(saved);
        store.log("feedback.log", "feedback from " + r.callerKey() + ": " + StubServer.GSON.toJson(b));
        return Reply.json(ok());
    }

    private Reply feedbackUpload(Req r) {
        byte[] file = r.multipart().get("files");
        if (file == null) return Reply.json(fail("Нет файла (часть files)"));
        int id = store.nextUploadId++;
        store.uploads.put(id, file);
        return Reply.json(obj("success", true, "error_message", null, "files_id", id));
    }

    /** The app's error log (LogRequest: service, level, message, user_id), sent after an HTTP 500. */
    private Reply mobileLog(Req r) {
        JsonObject b = r.body();
        store.mobileLogs.add(b.deepCopy());
        store.log("mobile-log.log", "mobile log: " + StubServer.GSON.toJson(b));
        return Reply.json(ok());
    }

    // ------------------------------------------------------------ placeholder pictures

    /** /img/<name>.png[?w=&h=]: a plain PNG, its colour made from the name. */
    private Reply image(Req r) {
        Integer w = r.qInt("w");
        Integer h = r.qInt("h");
        int width = w == null ? 64 : Math.max(1, Math.min(w, 1024));
        int height = h == null ? width : Math.max(1, Math.min(h, 1024));
        int hash = r.tail.hashCode();
        int red = 120 + (hash & 0x7f);
        int green = 120 + ((hash >> 8) & 0x7f);
        int blue = 120 + ((hash >> 16) & 0x7f);
        return Reply.png(png(width, height, red, green, blue));
    }

    static byte[] png(int width, int height, int red, int green, int blue) {
        byte[] raw = new byte[(width * 3 + 1) * height];
        for (int y = 0; y < height; y++) {
            int row = y * (width * 3 + 1);
            raw[row] = 0;
            for (int x = 0; x < width; x++) {
                raw[row + 1 + x * 3] = (byte) red;
                raw[row + 2 + x * 3] = (byte) green;
                raw[row + 3 + x * 3] = (byte) blue;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        deflater.end();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] ihdr = new byte[13];
        putInt(ihdr, 0, width);
        putInt(ihdr, 4, height);
        ihdr[8] = 8;  // bit depth
        ihdr[9] = 2;  // RGB
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] len = new byte[4];
        putInt(len, 0, data.length);
        out.writeBytes(len);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        byte[] c = new byte[4];
        putInt(c, 0, (int) crc.getValue());
        out.writeBytes(c);
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) (v >>> 24);
        b[at + 1] = (byte) (v >>> 16);
        b[at + 2] = (byte) (v >>> 8);
        b[at + 3] = (byte) v;
    }
}
