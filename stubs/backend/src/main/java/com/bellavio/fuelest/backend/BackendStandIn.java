package com.bellavio.fuelest.backend;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

/**
 * STAND-IN for the Fuelest back end, which is not part of this project and cannot be had. It
 * serves, on 127.0.0.1 only, the calls that the app's ServiceManager makes at the Services_Url_*
 * addresses: device registration (token), prize registration, competition, views, tips, result
 * bands and the registration-number (VRM) lookup. Content and vehicles come from a data file read
 * at start (stubs/backend/data.json), the prize photo from images/ beside it; tokens and prize
 * registrations live in memory.
 *
 * Errors: a missing or unknown X-App-Token is refused with HTTP 401; other JSON errors come back
 * as HTTP 200 {"error":text,"code":n} (2003: the e-mail is already registered for the competition);
 * an unknown registration number as {@code <result severity="error" message=".." error="404"/>}.
 *
 * Run: mvn -q test-compile exec:java -Dexec.mainClass=com.bellavio.fuelest.backend.BackendStandIn
 * -Dexec.classpathScope=test [-Dexec.args="PORT DATA_FILE"] (defaults 8180, stubs/backend/data.json).
 */
public class BackendStandIn implements HttpHandler {

    public static final int DEFAULT_PORT = 8180;
    public static final String DEFAULT_DATA = "stubs/backend/data.json";

    public static final int ERROR_BAD_REQUEST = 2001;
    public static final int ERROR_NO_COMPETITION = 2002;
    public static final int ERROR_ALREADY_REGISTERED = 2003;

    private final HttpServer mServer;
    private final JsonObject mData;
    private final File mDataDirectory;
    private final Set<String> mTokens = new HashSet<String>();
    /** Customer ids by competition id and lower-case e-mail. */
    private final Map<String, Long> mRegistrations = new HashMap<String, Long>();
    private long mLastCustomerId;

    public BackendStandIn(int port, File dataFile) throws IOException {
        mData = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
        mDataDirectory = dataFile.getAbsoluteFile().getParentFile();
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", this);
    }

    public void start() {
        mServer.start();
    }

    public void stop() {
        mServer.stop(0);
    }

    public static void main(String[] args) throws IOException {
        final int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        final File data = new File(args.length > 1 ? args[1] : DEFAULT_DATA);
        new BackendStandIn(port, data).start();
        System.out.println("Back-end stand-in on http://127.0.0.1:" + port + "/ with " + data);
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            final String path = exchange.getRequestURI().getPath();
            if (path.equals("/register")) {
                register(exchange);
            } else if (path.startsWith("/images/") && !path.contains("..")) {
                final File image = new File(mDataDirectory, path);
                if (image.isFile()) {
                    send(exchange, 200, "image/png", Files.readAllBytes(image.toPath()));
                } else {
                    send(exchange, 404, null, "");
                }
            } else if (!mTokens.contains(exchange.getRequestHeaders().getFirst("X-App-Token"))) {
                send(exchange, 401, null, "");
            } else if (path.equals("/competition/register")) {
                registerCustomer(exchange);
            } else if (path.equals("/competition")) {
                final JsonObject reply = mData.getAsJsonObject("competition").deepCopy();
                if (reply.get("competition").isJsonObject()) {
                    // the photo is served here too, under the address the app called
                    final JsonObject competition = reply.getAsJsonObject("competition");
                    competition.addProperty("photo", "http://" + exchange.getRequestHeaders().getFirst("Host")
                            + competition.get("photo").getAsString());
                    competition.addProperty("time_server", isoDate(new Date()));
                }
                sendJson(exchange, reply);
            } else if (path.equals("/views") || path.equals("/tips") || path.equals("/bands")) {
                sendJson(exchange, mData.get(path.substring(1)));
            } else if (path.startsWith("/vrm/")) {
                lookUp(exchange, path.substring("/vrm/".length()));
            } else {
                send(exchange, 404, null, "");
            }
        } finally {
            exchange.close();
        }
    }

    private void register(HttpExchange exchange) throws IOException {
        final JsonObject device = readJson(exchange);
        if (device == null || !device.has("id")) {
            sendError(exchange, ERROR_BAD_REQUEST, "The device id is missing.");
            return;
        }
        final String token = UUID.randomUUID().toString();
        mTokens.add(token);
        final JsonObject reply = new JsonObject();
        reply.addProperty("token", token);
        sendJson(exchange, reply);
    }

    private void registerCustomer(HttpExchange exchange) throws IOException {
        final JsonObject body = readJson(exchange);
        final JsonObject customer = body != null && body.has("customer") ? body.getAsJsonObject("customer") : null;
        if (customer == null || !customer.has("name") || !customer.has("email") || !customer.has("competition_id")) {
            sendError(exchange, ERROR_BAD_REQUEST, "Name, e-mail and competition are required.");
            return;
        }
        final JsonElement competition = mData.getAsJsonObject("competition").get("competition");
        final long competitionId = customer.get("competition_id").getAsLong();
        if (!competition.isJsonObject() || competition.getAsJsonObject().get("id").getAsLong() != competitionId
                || competition.getAsJsonObject().get("can_register").getAsInt() != 1) {
            sendError(exchange, ERROR_NO_COMPETITION, "This competition is not open for registration.");
            return;
        }
        final String key = competitionId + "/" + customer.get("email").getAsString().trim().toLowerCase(Locale.ENGLISH);
        if (mRegistrations.containsKey(key)) {
            sendError(exchange, ERROR_ALREADY_REGISTERED, "This e-mail address is already registered for the competition.");
            return;
        }
        mRegistrations.put(key, ++mLastCustomerId);
        final JsonObject reply = new JsonObject();
        reply.addProperty("customer_id", mLastCustomerId);
        sendJson(exchange, reply);
    }

    private void lookUp(HttpExchange exchange, String registrationNumber) throws IOException {
        final String vrm = registrationNumber.replace(" ", "").toUpperCase(Locale.ENGLISH);
        final JsonObject vehicle = mData.getAsJsonObject("vehicles").getAsJsonObject(vrm);
        final StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        if (vehicle == null) {
            xml.append("<result severity=\"error\" message=\"No vehicle found for ").append(escape(vrm))
                    .append("\" error=\"404\"/>");
        } else {
            xml.append("<result severity=\"info\" message=\"OK\"><vrm>").append(escape(vrm)).append("</vrm>");
            for (Map.Entry<String, JsonElement> field : vehicle.entrySet()) {
                xml.append('<').append(field.getKey()).append('>').append(escape(field.getValue().getAsString()))
                        .append("</").append(field.getKey()).append('>');
            }
            xml.append("</result>");
        }
        send(exchange, 200, "application/xml", xml.toString());
    }

    private static JsonObject readJson(HttpExchange exchange) {
        try {
            final JsonElement json = JsonParser.parseReader(
                    new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            return json.isJsonObject() ? json.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void sendError(HttpExchange exchange, int code, String message) throws IOException {
        final JsonObject reply = new JsonObject();
        reply.addProperty("error", message);
        reply.addProperty("code", code);
        sendJson(exchange, reply);
    }

    private static void sendJson(HttpExchange exchange, JsonElement reply) throws IOException {
        send(exchange, 200, "application/json", new GsonBuilder().serializeNulls().create().toJson(reply));
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type == null ? null : type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        final OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static String isoDate(Date date) {
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
