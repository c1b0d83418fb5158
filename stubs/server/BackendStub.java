/*
 * Stand-in for the app's backend (the service behind ApiService), which can't be had here. It
 * registers ApiService's paths on the shared StubServer and answers them from a data file: the
 * behaviour config ("behavior"), the ad config ("adConfig"), the policy links ("policyLinks") and
 * the answers to posted earnings ("earnings") and feedback ("feedback"). What is posted stays in
 * the server's request list. The file is the system property backend.data, else
 * stubs/server/backend.json; "{base}" in it stands for the server's own address. A key missing
 * from the data is answered as a server error.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class BackendStub {
    public static final String DATA_PROPERTY = "backend.data";

    /** The data the answers come from; a test may change it. */
    public final JsonObject data;

    private BackendStub(JsonObject data) {
        this.data = data;
    }

    /** Reads the data file and registers the backend's paths on [server], whose address is [baseUrl]. */
    public static BackendStub register(StubServer server, String baseUrl) throws IOException {
        String file = System.getProperty(DATA_PROPERTY, "stubs/server/backend.json");
        String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        BackendStub backend = new BackendStub(JsonParser.parseString(text.replace("{base}", baseUrl)).getAsJsonObject());
        server.route("/api/behavior", request -> backend.answer("behavior"));
        server.route("/api/ad/config", request -> backend.answer("adConfig"));
        server.route("/api/policy/links", request -> backend.answer("policyLinks"));
        server.route("/api/earnings", request -> backend.answer("earnings"));
        server.route("/api/feedback", request -> backend.answer("feedback"));
        return backend;
    }

    private StubServer.Response answer(String key) {
        JsonElement value = data.get(key);
        JsonObject body = new JsonObject();
        if (value == null) {
            body.addProperty("code", 500);
            body.addProperty("msg", key + " not in the data file");
            return new StubServer.Response(500, body.toString());
        }
        body.addProperty("code", 200);
        body.addProperty("msg", "ok");
        body.add("data", value);
        return new StubServer.Response(200, body.toString());
    }
}
