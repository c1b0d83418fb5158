/*
 * Stand-in for the hot-search service (GET /api/dailyhot/?title=<platform>), a server outside this project: it
 * answers from a JSON data file, {"<platform title>": ["<entry title>", ...], ...}, read on every request. The file
 * is named by the system property stub.hotSearch.data (default stubs/server/hot_search.json). A title the file
 * lacks gets the service's error answer: a code other than 200 and no data.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class HotSearchStub {
    public static final String DATA_PROPERTY = "stub.hotSearch.data";

    private HotSearchStub() {
    }

    /** Registers /api/dailyhot/ on [server]. */
    public static void register(StubServer server) {
        server.route("/api/dailyhot/", request -> answer(request.query.get("title")));
    }

    static StubServer.Response answer(String title) throws IOException {
        String path = System.getProperty(DATA_PROPERTY, "stubs/server/hot_search.json");
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8))
                .getAsJsonObject();
        JsonObject body = new JsonObject();
        JsonElement entries = title == null ? null : data.get(title);
        if (entries == null || !entries.isJsonArray()) {
            body.addProperty("code", 404);
            body.addProperty("msg", "不支持的平台: " + title);
        } else {
            JsonArray list = new JsonArray();
            for (JsonElement entry : entries.getAsJsonArray()) {
                JsonObject item = new JsonObject();
                item.add("title", entry);
                list.add(item);
            }
            body.addProperty("code", 200);
            body.addProperty("msg", "success");
            body.addProperty("title", title);
            body.add("data", list);
        }
        return new StubServer.Response(200, new Gson().toJson(body));
    }
}
