// Stand-in for the in-vehicle device and the PC server (hosts the app talks to over HTTP), for runs and tests.
package devicestub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves every path the app's http/api classes name, on 127.0.0.1. Each Set stores what it gets
 * and the matching Get returns it. Replies are {"code":200,"msg":"success","data":...}; a body
 * the device cannot read gets code 400, an unknown path HTTP 404.
 *
 * Tests read and change the public state below, and make a path answer a chosen code and msg
 * with answer(path, code, msg).
 */
public class DeviceServer {

    /** Path prefix of the PC server: point wccalib.pc.host at getHost() + PC_PREFIX. */
    public static final String PC_PREFIX = "/stage-api";

    private static final String DICTIONARY_PATH = PC_PREFIX + "/system/dict/data/type/";
    private static final String UPLOAD_PATH = PC_PREFIX + "/system/pageConfig/uploadFile";
    private static final int FACE_WIDTH = 640;
    private static final int FACE_HEIGHT = 1280;
    private static final Pattern DMS_TYPE = Pattern.compile("ty:(\\d+)");

    /** Each settings record: its Get path, its Set path, and the key that wraps its fields. */
    private static final String[][] SETTINGS = {
            {"/GetMachineConfig", "/SetMachineConfig", "AboutThisMachine"},
            {"/GetSystemConfig", "/SetSystemConfig", "systemSet"},
            {"/GetFuncConfig", "/SetFuncConfig", "FunctionSelection"},
            {"/GetSpeedConfig", "/SetSpeedConfig", "SpeedManagement"},
            {"/GetCollisionConfig", "/SetCollisionConfig", "CollisionPreventionManagement"},
            {"/GetSensorConfig", "/SetSensorConfig", "SensorConfiguration"},
            {"/GetDMSFunc", "/SetDMSFunc", "DMS"},
            {"/GetVideoServiceConfig", "/SetVideoServiceConfig", "serviceConfig"},
    };

    /** The data each Get path answers with, keyed by the Get path (for example "/GetSystemConfig"). */
    public final Map<String, JsonObject> records = new ConcurrentHashMap<>();
    /** Calibration record per channel (0, 4, 5, 6, 7), in the shape /CalibrationGet answers. */
    public final Map<Integer, JsonObject> calibration = new ConcurrentHashMap<>();
    /** Milliseconds /CalibrationGet waits before it answers each channel, to change the order of replies. */
    public final Map<Integer, Long> calibrationDelays = new ConcurrentHashMap<>();
    /** The "chnl" object last sent to /AppEditChnlName. */
    public volatile JsonObject channelNames = new JsonObject();
    /** Faces by ID, in the order they were added; the images are PNG Base64. */
    public final Map<String, JsonObject> faces = Collections.synchronizedMap(new LinkedHashMap<>());
    public volatile int facePageSize = 10;
    /** DMS alarm parameters by type N, each as "ty:N,tw:X,pli:Y". */
    public final Map<Integer, String> dmsParameters = new ConcurrentHashMap<>();
    /** The 86-character radar record, without the "radar:" prefix. */
    public volatile String radarParameters;
    /** PC server dictionaries: the labels of each dictionary code. */
    public final Map<String, List<String>> dictionaries = new ConcurrentHashMap<>();
    /** Files uploaded to the PC server, by file name. */
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** Records posted to /forklift/records. */
    public final List<JsonObject> forkliftRecords = Collections.synchronizedList(new ArrayList<>());

    /** The last request body received on each path ("" when there was none). */
    public final Map<String, String> lastBodies = new ConcurrentHashMap<>();
    /** Every request path, in the order received. */
    public final List<String> requestPaths = Collections.synchronizedList(new ArrayList<>());
    /** Replies sent as they are instead of the device's own, by path, until removed. */
    public final Map<String, JsonObject> replyOverrides = new ConcurrentHashMap<>();
    /** Milliseconds a path waits before it answers, by path (each request has its own thread). */
    public final Map<String, Long> replyDelays = new ConcurrentHashMap<>();

    private HttpServer httpServer;
    private boolean logRequests;

    public DeviceServer() {
        records.put("/GetMachineConfig", object("{\"AboutThisMachine\":{"
                + "\"Model\":\"STAND-IN\",\"FourG\":1,\"GPS\":1,\"MCUsub1\":\"Nov 8 2025 10:20:30\","
                + "\"MCUsub2\":\"Nov 8 2025 10:20:30\",\"Reboot\":0,\"SD\":true,\"SIM\":1,\"SoftUp\":0,"
                + "\"SoftwareVersion\":\"1.0.0\",\"WEB\":1,\"algo\":\"1.0.0\",\"HardwareVersion\":\"1.0\","
                + "\"code\":\"DEVICE0001\"}}"));
        records.put("/GetSystemConfig", object("{\"systemSet\":{\"APNConfig\":\"cmnet\","
                + "\"ClearSignal\":0,\"ConfigInput\":0,\"ConfigOutput\":0,\"Debug\":\"\",\"VolumeLevel\":4,"
                + "\"WheelDiameter\":50}}"));
        records.put("/GetFuncConfig", object("{\"FunctionSelection\":{\"Language\":0,"
                + "\"SoundSelection\":0,\"HeightLimitSensor\":0,\"SpeedSensor\":0,\"SpeedLimitMode\":0,"
                + "\"SpeedMeasurement\":0,\"ReMode\":0,\"FRFunc\":0,\"SpeedLimitedSwitch\":0,"
                + "\"AuthorizedLogin\":0,\"ReverseVoice\":0,\"ThrottleControl\":0,\"SeatBeltFunc\":0,"
                + "\"SeatBeltControl\":0,\"OffPosControl\":0,\"SeatDetection\":0,\"SeatControl\":0}}"));
        records.put("/GetSpeedConfig", object("{\"SpeedManagement\":{\"DrivingReminder\":10,"
                + "\"LockTime\":30,\"OVERSPEED\":20,\"OverSpeedReminder\":15,\"UnlockMode\":0,"
                + "\"RegionalLimit\":0}}"));
        records.put("/GetCollisionConfig", object("{\"CollisionPreventionManagement\":{"
                + "\"BrakingZoneDistance\":500,\"BrakingZoneSpeedLimit\":5,\"PromptAreaDistance\":1500,"
                + "\"SecondaryProbeSensingDistance\":200,\"SpeedLimitArea\":10,\"SpeedUnit\":1,"
                + "\"VehicleWidth\":130,\"WarningZoneDistance\":1000,\"WarningZoneSpeedLimit\":8}}"));
        records.put("/GetSensorConfig", object("{\"SensorConfiguration\":{\"AltitudeAlarm\":0,"
                + "\"AltitudeWarning\":0,\"BrakeStrength\":200,\"BrakeTravel\":200,"
                + "\"OcclusionDetectionDistance\":150,\"OverloadAlarm\":0,\"OverloadWarning\":0,"
                + "\"RadarIDConfiguration\":0,\"SeatCushionOrSeatBeltSensor\":0,\"ThrottleLearning\":0,"
                + "\"UnlockTime\":20,\"WeighingCalibration\":0,\"WeightSensorADDR\":0,"
                + "\"WirelessSeatBeltPairing\":0,\"WirelessSensorPairing\":0}}"));
        records.put("/GetDMSFunc", object("{\"DMS\":{\"Switch\":true,\"Blocking\":true,"
                + "\"CloseEye\":true,\"Divert\":true,\"DriverOff\":true,\"Face\":true,\"Obstruction\":true,"
                + "\"Smoke\":true,\"Blue\":false,\"HatWear\":false,\"MidWayStatus\":false,\"MidWayValue\":0}}"));
        records.put("/GetVideoServiceConfig", object("{\"serviceConfig\":{"
                + "\"serviceAddress\":\"127.0.0.1\",\"servicePort\":6608}}"));
        records.put("/GetCarConfig", object("{\"carinf\":{\"license\":\"\",\"status\":0}}"));
        records.put("/GetMac", object("{\"beltmac\":\"00-00-00-00-00-01\","
                + "\"speedmac\":\"00-00-00-00-00-02\",\"voltage1\":\"1200\",\"voltage2\":\"1200\"}"));

        String picture = Base64.getEncoder().encodeToString(Images.cameraPicturePng());
        for (int channel : new int[]{0, 4, 5, 6, 7}) {
            calibration.put(channel, JsonParser.parseString("{\"image\":\"" + picture + "\",\"picType\":1,"
                    + "\"resver\":false,\"show\":true,\"amplify\":false,\"calib\":{\"resver\":false,"
                    + "\"show\":true,\"amplify\":false,\"baseline0\":{\"x\":360,\"y\":560},"
                    + "\"baseline1\":{\"x\":920,\"y\":560},\"baseline2\":{\"x\":520,\"y\":200},"
                    + "\"baseline3\":{\"x\":760,\"y\":200},\"red0\":{\"x\":400,\"y\":480},"
                    + "\"red1\":{\"x\":880,\"y\":480},\"yellow0\":{\"x\":440,\"y\":380},"
                    + "\"yellow1\":{\"x\":840,\"y\":380},\"green0\":{\"x\":480,\"y\":280},"
                    + "\"green1\":{\"x\":800,\"y\":280}}}").getAsJsonObject());
        }

        for (int type = 1; type <= 7; type++) {
            dmsParameters.put(type, "ty:" + type + ",tw:3,pli:10");
        }
        // Four radar blocks (code, prompt, warning, brake distances), then prompt, warning and brake
        // speeds, car width, control switch and voice switch: 86 characters.
        radarParameters = "01_c1010000500030" + "02_c2010000500030" + "03_c3010000500030"
                + "04_c4010000500030" + "0010" + "0008" + "0005" + "0130" + "1" + "1";

        dictionaries.put("app_question_type", Arrays.asList("Camera", "Radar", "Sensor", "Other"));
        dictionaries.put("app_operation_type", Arrays.asList("Installation", "Repair", "Inspection"));
    }

    /** Starts a server on 127.0.0.1 at this port (0: any free port). */
    public static DeviceServer start(int port) throws IOException {
        DeviceServer server = new DeviceServer();
        server.httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.httpServer.createContext("/", server::handle);
        // One thread per request, so a delayed reply does not hold up the others.
        server.httpServer.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable);
            thread.setDaemon(true);
            return thread;
        }));
        server.httpServer.start();
        return server;
    }

    public int getPort() {
        return httpServer.getAddress().getPort();
    }

    /** The device host, for wccalib.device.host; the PC host is this plus PC_PREFIX. */
    public String getHost() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        httpServer.stop(0);
    }

    /** Makes the path answer {"code":code,"msg":msg} until replyOverrides.remove(path). */
    public void answer(String path, int code, String msg) {
        replyOverrides.put(path, reply(code, msg, null));
    }

    /** Sets a channel's picture: picType 0 is a raw NV21 1280x720 frame, others an encoded image. */
    public void setCalibrationImage(int channel, byte[] image, int picType) {
        JsonObject record = calibration.get(channel).deepCopy();
        record.addProperty("image", Base64.getEncoder().encodeToString(image));
        record.addProperty("picType", picType);
        calibration.put(channel, record);
    }

    public static void main(String[] args) throws IOException {
        DeviceServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8888);
        server.logRequests = true;
        System.out.println("Device stand-in at " + server.getHost()
                + " (PC server at " + server.getHost() + PC_PREFIX + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] raw = exchange.getRequestBody().readAllBytes();
            String body = new String(raw, StandardCharsets.UTF_8);
            requestPaths.add(path);
            lastBodies.put(path, body);
            pause(replyDelays.getOrDefault(path, 0L));
            JsonObject reply = replyOverrides.get(path);
            if (reply == null) {
                try {
                    reply = route(path, body, raw, exchange.getRequestHeaders().getFirst("Content-Type"));
                } catch (RuntimeException e) {
                    reply = reply(400, "bad request: " + e.getMessage(), null);
                }
            }
            int status = reply == null ? 404 : 200;
            if (reply == null) {
                reply = reply(404, "no such path: " + path, null);
            }
            if (logRequests) {
                System.out.println(exchange.getRequestMethod() + " " + path + " " + raw.length + " bytes -> "
                        + reply.get("code"));
            }
            byte[] answer = reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        } finally {
            exchange.close();
        }
    }

    /** The reply for a path, or null when the path is unknown. */
    private JsonObject route(String path, String body, byte[] raw, String contentType) {
        if (path.startsWith(DICTIONARY_PATH)) {
            JsonArray entries = new JsonArray();
            List<String> labels = dictionaries.getOrDefault(path.substring(DICTIONARY_PATH.length()),
                    Collections.emptyList());
            for (int i = 0; i < labels.size(); i++) {
                JsonObject entry = new JsonObject();
                entry.addProperty("dictLabel", labels.get(i));
                entry.addProperty("dictValue", String.valueOf(i));
                entries.add(entry);
            }
            return reply(200, "success", entries);
        }
        for (String[] setting : SETTINGS) {
            if (setting[1].equals(path)) {
                JsonObject request = object(body);
                if (!request.has(setting[2]) || !request.get(setting[2]).isJsonObject()) {
                    return reply(400, "missing " + setting[2], null);
                }
                records.put(setting[0], request);
                return reply(200, "success", null);
            }
        }
        if (records.containsKey(path)) {
            return reply(200, "success", records.get(path));
        }
        switch (path) {
            case "/Connect":
            case "/ClearRecord":
                return reply(200, "success", null);
            case "/CalibrationGet":
                return calibrationGet(object(body));
            case "/CalibrationSet":
                return calibrationSet(object(body).getAsJsonObject("calibdata"));
            case "/AppEditChnlName":
                channelNames = object(body).getAsJsonObject("chnl");
                return reply(200, "success", null);
            case "/GetObtinFace":
                return faceList(body.trim().isEmpty() ? 0 : object(body).get("page").getAsInt());
            case "/AppAddFace":
            case "/AppModifyFace":
                for (JsonElement element : object(body).getAsJsonArray("faceidarray")) {
                    JsonObject face = element.getAsJsonObject().deepCopy();
                    face.addProperty("image", listedFaceImage(face.get("image").getAsString()));
                    faces.put(face.get("ID").getAsString(), face);
                }
                return reply(200, "success", null);
            case "/AppDeletFace":
                for (JsonElement element : object(body).getAsJsonArray("faceidarray")) {
                    faces.remove(element.getAsJsonObject().get("ID").getAsString());
                }
                return reply(200, "success", null);
            case "/GetParameterinfo":
                return parameterGet(object(body).get("ParametersInfo").getAsString());
            case "/SetParameterinfo":
                return parameterSet(object(body).get("ParametersInfo").getAsString());
            case UPLOAD_PATH:
                return upload(contentType, raw);
            case "/forklift/records":
                forkliftRecords.add(object(body));
                return reply(200, "success", null);
            default:
                return null;
        }
    }

    private static void pause(long milliseconds) {
        try {
            Thread.sleep(milliseconds);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private JsonObject calibrationGet(JsonObject request) {
        int channel = request.get("chnl").getAsInt();
        pause(calibrationDelays.getOrDefault(channel, 0L));
        JsonObject record = calibration.get(channel);
        return record == null ? reply(400, "no channel " + channel, null) : reply(200, "success", record);
    }

    /** Takes the points and the flags the app sends; the picture stays. */
    private JsonObject calibrationSet(JsonObject calibData) {
        int channel = calibData.get("chnl").getAsInt();
        JsonObject record = calibration.get(channel);
        if (record == null) {
            return reply(400, "no channel " + channel, null);
        }
        JsonObject updated = record.deepCopy();
        JsonObject calib = updated.getAsJsonObject("calib");
        for (Map.Entry<String, JsonElement> point : calibData.getAsJsonObject("calib").entrySet()) {
            calib.add(point.getKey(), point.getValue());
        }
        for (String flag : new String[]{"resver", "show", "amplify"}) {
            if (calibData.has(flag) && !calibData.get(flag).isJsonNull()) {
                updated.add(flag, calibData.get(flag));
                calib.add(flag, calibData.get(flag));
            }
        }
        calibration.put(channel, updated);
        return reply(200, "success", null);
    }

    private JsonObject faceList(int page) {
        List<JsonObject> all;
        synchronized (faces) {
            all = new ArrayList<>(faces.values());
        }
        int size = facePageSize;
        JsonArray pageFaces = new JsonArray();
        for (int i = page * size; i >= 0 && i < Math.min(all.size(), (page + 1) * size); i++) {
            pageFaces.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("pageSum", (all.size() + size - 1) / size);
        data.addProperty("facenum", all.size());
        data.add("facedata", pageFaces);
        return reply(200, "success", data);
    }

    /** The app uploads faces as NV21 640x1280 frames; the list gives them back as PNG. */
    private static String listedFaceImage(String image) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(image);
        } catch (IllegalArgumentException e) {
            return image;
        }
        if (bytes.length != FACE_WIDTH * FACE_HEIGHT * 3 / 2) {
            return image;
        }
        return Base64.getEncoder().encodeToString(Images.nv21ToPng(bytes, FACE_WIDTH, FACE_HEIGHT));
    }

    private JsonObject parameterGet(String info) {
        if (info.startsWith("radar:")) {
            return reply(200, "success", new JsonPrimitive("read:" + radarParameters));
        }
        if (info.startsWith("dms|")) {
            String record = dmsParameters.get(dmsType(info));
            return record == null ? reply(400, "no record for " + info, null)
                    : reply(200, "success", new JsonPrimitive(record));
        }
        return reply(400, "unknown ParametersInfo " + info, null);
    }

    private JsonObject parameterSet(String info) {
        if (info.startsWith("radar:")) {
            radarParameters = info.substring("radar:".length());
            return reply(200, "success", null);
        }
        if (info.startsWith("dms|")) {
            dmsParameters.put(dmsType(info), info.substring("dms|".length()));
            return reply(200, "success", null);
        }
        return reply(400, "unknown ParametersInfo " + info, null);
    }

    private static int dmsType(String info) {
        Matcher matcher = DMS_TYPE.matcher(info);
        if (!matcher.find()) {
            throw new IllegalArgumentException("no ty:N in " + info);
        }
        return Integer.parseInt(matcher.group(1));
    }

    /** Keeps the multipart part named "file" and answers with its URL. */
    private JsonObject upload(String contentType, byte[] raw) {
        String boundary = contentType == null ? null : contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        if (boundary == null || boundary.equals(contentType)) {
            return reply(400, "not a multipart upload", null);
        }
        // ISO-8859-1 keeps one char per byte, so the file's bytes come back unchanged.
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headersEnd);
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!headers.contains("name=\"file\"") || !fileName.find()) {
                continue;
            }
            String content = part.substring(headersEnd + 4, part.length() - 2);
            uploads.put(fileName.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            JsonObject data = new JsonObject();
            data.addProperty("file_url", PC_PREFIX + "/upload/" + fileName.group(1));
            return reply(200, "success", data);
        }
        return reply(400, "no part named file", null);
    }

    private static JsonObject object(String body) {
        return JsonParser.parseString(body).getAsJsonObject();
    }

    private static JsonObject reply(int code, String msg, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }
}
