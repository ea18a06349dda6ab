// Stands in for the app's own backend (transit data, weather, weather tiles, subscription link), computed from network.json and each request.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    static final class Stop { String i, h, n; double[] at; }
    static final class Route { int t; String i, h, c, n, from, to; double kmh; int every; List<String> stops; }
    static final class Net { String agency, zone; double[] center; List<Stop> stops; List<Route> routes; }

    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
    private final Net net;
    private final Map<String, Stop> stops = new HashMap<>();
    // uid -> "appId productId linked" records added by tests
    private final Map<String, List<String[]>> subscriptions = new HashMap<>();

    private StubServer(int port) throws IOException {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        try (InputStreamReader in = new InputStreamReader(StubServer.class.getResourceAsStream("network.json"), StandardCharsets.UTF_8)) {
            net = GSON.fromJson(in, Net.class);
        }
        for (Stop s : net.stops) stops.put(s.i, s);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    public static StubServer start(int port) throws IOException { return new StubServer(port); }

    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    public void stop() { server.stop(0); pool.shutdownNow(); }

    public synchronized void addSubscription(String uid, String appId, String productId) {
        subscriptions.computeIfAbsent(uid, k -> new ArrayList<>()).add(new String[]{appId, productId, null});
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String kv : raw.split("&")) {
            int e = kv.indexOf('=');
            if (e > 0) q.put(kv.substring(0, e), URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8));
        }
        String path = ex.getRequestURI().getPath().substring(1);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : path.equals("tnnPoster") ? q.get("token") : null;
        if (token == null || token.isEmpty()) { send(ex, 401, "no bearer token"); return; }
        Object body;
        try {
            switch (path) {
                case "tnnContainer": body = net.agency.equals(q.get("a")) ? container(Integer.parseInt(q.get("t"))) : null; break;
                case "tnnScheduledTimes": body = timetable(q.get("s"), Integer.parseInt(q.get("t"))); break;
                case "tnnRealTimes": body = realTimes(q.get("stopId"), Integer.parseInt(q.get("type"))); break;
                case "tnnRealTimesImage": body = realTimesImage(q.get("stopId"), Integer.parseInt(q.get("type"))); break;
                case "tnnPosters": body = posterUrls(ex, q.get("r"), Integer.parseInt(q.get("t")), token); break;
                case "tnnPoster": body = poster(q.get("r"), Integer.parseInt(q.get("t")), Integer.parseInt(q.get("d"))); break;
                case "weather": body = weather(q, false); break;
                case "monthWeather": body = weather(q, true); break;
                case "tiles": body = tile(q.get("o"), Integer.parseInt(q.get("x")), Integer.parseInt(q.get("y")), Integer.parseInt(q.get("z")), Long.parseLong(q.get("t"))); break;
                case "linkSubscription": body = Map.of("message", link(q.get("uid"), q.get("appId"))); break;
                default: body = null;
            }
        } catch (RuntimeException e) {
            send(ex, 400, String.valueOf(e));
            return;
        }
        if (body == null) send(ex, 404, "not found");
        else if (body instanceof byte[]) send(ex, 200, "image/png", (byte[]) body);
        else send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String text) throws IOException {
        send(ex, code, "text/plain", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    // ---- transit ----

    private String id(String local) { return net.agency + "_" + local; }

    private String local(String agencyAndId) {
        return agencyAndId != null && agencyAndId.startsWith(net.agency + "_") ? agencyAndId.substring(net.agency.length() + 1) : null;
    }

    private List<Route> routes(int type) {
        List<Route> list = new ArrayList<>();
        for (Route r : net.routes) if (r.t == type) list.add(r);
        return list;
    }

    private Route route(String agencyAndId, int type) {
        for (Route r : routes(type)) if (r.i.equals(local(agencyAndId))) return r;
        return null;
    }

    private static List<String> tripStops(Route r, int d) {
        List<String> list = new ArrayList<>(r.stops);
        if (d == 1) java.util.Collections.reverse(list);
        return list;
    }

    private String head(Route r, int d) { List<String> s = tripStops(r, d); return stops.get(s.get(s.size() - 1)).n; }

    private Object container(int type) {
        List<Route> rs = routes(type);
        if (rs.isEmpty()) return null;
        List<Object> elements = new ArrayList<>();
        Map<String, List<String>> index = new LinkedHashMap<>();
        for (Route r : rs) {
            List<Object> trips = new ArrayList<>(), shapes = new ArrayList<>(), sts = new ArrayList<>();
            for (int d = 0; d < 2; d++) {
                List<String> ids = new ArrayList<>();
                StringBuilder enc = new StringBuilder();
                long[] prev = {0, 0};
                for (String s : tripStops(r, d)) {
                    ids.add(id(s));
                    encode(enc, stops.get(s).at, prev);
                }
                String shapeId = id(r.i + "-" + d);
                trips.add(m("ri", id(r.i), "d", d, "h", head(r, d), "sis", ids, "shi", shapeId));
                shapes.add(m("i", shapeId, "es", enc.toString()));
            }
            for (String s : r.stops) {
                Stop st = stops.get(s);
                sts.add(m("i", id(s), "h", st.h, "n", st.n, "t", String.valueOf(st.at[0]), "g", String.valueOf(st.at[1])));
                index.computeIfAbsent(id(s), k -> new ArrayList<>()).add(id(r.i));
            }
            elements.add(m("r", m("t", r.t, "i", id(r.i), "h", r.h, "c", r.c, "n", r.n, "mts", trips), "sts", sts, "shs", shapes));
        }
        return m("dateString", LocalDate.now(ZoneId.of(net.zone)).toString(), "config", m("a", net.agency, "t", type),
                "elements", elements, "uiStopIndexes", index);
    }

    // Encoded polyline at 1e-6 precision, as app.route.PolylineDecoder reads it.
    private static void encode(StringBuilder sb, double[] at, long[] prev) {
        for (int k = 0; k < 2; k++) {
            long v = Math.round(at[k] * 1e6), delta = v - prev[k];
            prev[k] = v;
            delta = delta < 0 ? ~(delta << 1) : delta << 1;
            while (delta >= 0x20) { sb.append((char) ((0x20 | (delta & 0x1f)) + 63)); delta >>= 5; }
            sb.append((char) (delta + 63));
        }
    }

    private static double meters(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static int minutes(String hhmm) { return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3)); }

    // Seconds since local midnight at which trips of direction d pass the stop at position k (30 s dwell a stop).
    private List<Integer> times(Route r, int d, int k) {
        List<String> s = tripStops(r, d);
        double offset = 0;
        for (int j = 1; j <= k; j++) offset += meters(stops.get(s.get(j - 1)).at, stops.get(s.get(j)).at) / (r.kmh / 3.6) + 30;
        List<Integer> list = new ArrayList<>();
        for (int dep = minutes(r.from) * 60 + d * r.every * 30; dep <= minutes(r.to) * 60; dep += r.every * 60) list.add(dep + (int) offset);
        return list;
    }

    // Per route and direction passing the stop (terminus excluded): {route, direction, times, seconds from the first stop}.
    private List<Object[]> passing(String stopId, int type) {
        List<Object[]> list = new ArrayList<>();
        String s = local(stopId);
        for (Route r : routes(type)) for (int d = 0; d < 2; d++) {
            int k = tripStops(r, d).indexOf(s);
            if (k >= 0 && k < r.stops.size() - 1) list.add(new Object[]{r, d, times(r, d, k), times(r, d, k).get(0) - times(r, d, 0).get(0)});
        }
        return list;
    }

    private Object timetable(String stopId, int type) {
        if (!stops.containsKey(local(stopId))) return null;
        List<Object> tl = new ArrayList<>();
        for (Object[] p : passing(stopId, type)) {
            Route r = (Route) p[0];
            tl.add(m("r", id(r.i), "t", r.t, "h", head(r, (int) p[1]), "l", p[2]));
        }
        return m("si", stopId, "tl", tl);
    }

    @SuppressWarnings("unchecked")
    private Object realTimes(String stopId, int type) {
        if (!stops.containsKey(local(stopId))) return null;
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of(net.zone));
        long nowSec = now.toLocalTime().toSecondOfDay();
        List<Object> rtl = new ArrayList<>();
        for (Object[] p : passing(stopId, type)) {
            Route r = (Route) p[0];
            List<Object> l = new ArrayList<>();
            for (int day = 0; day < 2 && l.size() < 3; day++) for (int t : (List<Integer>) p[2]) {
                long s = t + day * 86400L - nowSec;
                // The distance extra only while the vehicle is on its way (it left the first stop).
                if (s >= 0 && s <= 5400 && l.size() < 3) l.add(m("s", s, "e", s <= (int) p[3] ? m("d", String.valueOf(Math.round(s * r.kmh / 3.6))) : null));
            }
            if (!l.isEmpty()) rtl.add(m("r", id(r.i), "h", head(r, (int) p[1]), "l", l));
        }
        return m("si", stopId, "rtl", rtl);
    }

    @SuppressWarnings("unchecked")
    private Object realTimesImage(String stopId, int type) throws IOException {
        Map<String, Object> rt = (Map<String, Object>) realTimes(stopId, type);
        if (rt == null) return null;
        List<Map<String, Object>> rtl = (List<Map<String, Object>>) rt.get("rtl");
        BufferedImage img = new BufferedImage(480, 60 + 44 * Math.max(1, rtl.size()), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = canvas(img, new Color(0x20, 0x24, 0x2A));
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 22));
        g.drawString(stops.get(local(stopId)).n, 16, 36);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 18));
        if (rtl.isEmpty()) g.drawString("No departures", 16, 86);
        int y = 60;
        for (Map<String, Object> row : rtl) {
            Route r = route((String) row.get("r"), type);
            g.setColor(Color.decode("#" + r.c));
            g.fillRoundRect(16, y + 8, 56, 30, 8, 8);
            g.setColor(Color.WHITE);
            g.drawString(r.h, 24, y + 30);
            g.drawString((String) row.get("h"), 88, y + 30);
            StringBuilder mins = new StringBuilder();
            for (Map<String, Object> a : (List<Map<String, Object>>) row.get("l")) mins.append(mins.length() > 0 ? ", " : "").append((long) a.get("s") / 60);
            g.drawString(mins + " min", 330, y + 30);
            y += 44;
        }
        return png(img);
    }

    private Object posterUrls(HttpExchange ex, String routeId, int type, String token) {
        if (route(routeId, type) == null) return null;
        List<String> urls = new ArrayList<>();
        for (int d = 0; d < 2; d++)
            urls.add("http://" + ex.getRequestHeaders().getFirst("Host") + "/tnnPoster?r=" + routeId + "&t=" + type + "&d=" + d
                    + "&token=" + URLEncoder.encode(token, StandardCharsets.UTF_8));
        return urls;
    }

    private Object poster(String routeId, int type, int d) throws IOException {
        Route r = route(routeId, type);
        if (r == null) return null;
        List<String> s = tripStops(r, d);
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (String id : s) {
            double[] at = stops.get(id).at;
            minLat = Math.min(minLat, at[0]); maxLat = Math.max(maxLat, at[0]);
            minLng = Math.min(minLng, at[1]); maxLng = Math.max(maxLng, at[1]);
        }
        BufferedImage img = new BufferedImage(800, 560, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = canvas(img, Color.WHITE);
        g.setColor(Color.decode("#" + r.c));
        g.fillRect(0, 0, 800, 64);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        g.drawString(r.h + "  " + r.n + "  \u2192 " + head(r, d), 20, 44);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 18));
        g.setStroke(new BasicStroke(6));
        int px = 0, py = 0;
        for (int k = 0; k < s.size(); k++) {
            double[] at = stops.get(s.get(k)).at;
            int x = 80 + (int) (560 * (at[1] - minLng) / Math.max(1e-6, maxLng - minLng));
            int y = 500 - (int) (380 * (at[0] - minLat) / Math.max(1e-6, maxLat - minLat));
            g.setColor(Color.decode("#" + r.c));
            if (k > 0) g.drawLine(px, py, x, y);
            g.fillOval(x - 9, y - 9, 18, 18);
            g.setColor(Color.DARK_GRAY);
            g.drawString(stops.get(s.get(k)).n, x + 14, y + 6);
            px = x; py = y;
        }
        return png(img);
    }

    private static Graphics2D canvas(BufferedImage img, Color background) {
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(background);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        return g;
    }

    private static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- subscription link ----

    private synchronized String link(String uid, String appId) {
        List<String[]> records = subscriptions.get(uid);
        if (records == null) return "SubscriptionNotFound";
        for (String[] rec : records) if (rec[0].equals(appId)) {
            if (rec[2] != null) return "AlreadyLinked";
            rec[2] = "linked";
            return "LinkSuccess";
        }
        return "AppWithoutBenefitsProvider";
    }

    // ---- weather ----

    // Plain model at a place and time: {temperature C, clouds %, rain mm/h, wind m/s, bearing deg, humidity %, pressure hPa, sin(sun elevation)}.
    static double[] model(double lat, double lng, long t) {
        double doy = (t / 86400.0) % 365.25, hour = ((t % 86400) / 3600.0 + lng / 15 + 48) % 24;
        double decl = Math.toRadians(-23.44 * Math.cos(2 * Math.PI * (doy + 10) / 365.25)), phi = Math.toRadians(lat);
        double sinElev = Math.sin(phi) * Math.sin(decl) + Math.cos(phi) * Math.cos(decl) * Math.cos(Math.toRadians(15 * (hour - 12)));
        double temp = 27 - 0.35 * Math.abs(lat) - Math.signum(lat) * 0.2 * Math.abs(lat) * Math.cos(2 * Math.PI * (doy - 15) / 365.25)
                + 4 * Math.cos(2 * Math.PI * (hour - 15) / 24) + 3 * wave(lat, lng, t, 83, 0);
        double clouds = clamp(55 + 45 * wave(lat, lng, t, 55, 1) + 15 * Math.sin(2.7 * lat + 3.1 * lng + t / 7200.0), 0, 100);
        double rain = Math.max(0, 4 * wave(lat, lng, t, 19, 2) + 2 * wave(lat, lng, t, 7, 3) - 3) * clouds / 100;
        double wind = Math.max(0.3, 4 + 3.5 * wave(lat, lng, t, 31, 4) + 1.5 * Math.sin(t / 5000.0));
        double bearing = (360 + 200 + 120 * wave(lat, lng, t, 97, 5)) % 360;
        double humidity = clamp(55 + 0.35 * clouds + 8 * rain, 0, 100);
        return new double[]{temp, clouds, rain, wind, bearing, humidity, 1013 + 14 * wave(lat, lng, t, 101, 6) - 2 * rain, sinElev};
    }

    // A weather system moving over the place with the given period in hours.
    private static double wave(double lat, double lng, long t, double hours, double phase) {
        return Math.sin(2 * Math.PI * t / (3600 * hours) - 0.9 * lat - 0.6 * lng + phase);
    }

    private static double clamp(double v, double lo, double hi) { return Math.max(lo, Math.min(hi, v)); }

    private static double r(double v) { return Math.round(v * 100) / 100.0; }

    private static String icon(double temp, double clouds, double rain, double wind, boolean day) {
        if (rain > 0) return temp < 0 ? "snow" : temp < 2 ? "sleet" : rain > 2.5 ? "thunderstorm" : "rain";
        if (wind > 9) return "windy";
        if (clouds > 95 && wind < 1) return "fog";
        if (clouds > 70) return "cloudy";
        return (clouds > 30 ? "fewClouds" : "clearSky") + (day ? "Day" : "Night");
    }

    private static final Map<String, String> SUMMARY = Map.ofEntries(Map.entry("clearSkyDay", "Clear sky"), Map.entry("clearSkyNight", "Clear sky"),
            Map.entry("fewCloudsDay", "Few clouds"), Map.entry("fewCloudsNight", "Few clouds"), Map.entry("cloudy", "Cloudy"),
            Map.entry("thunderstorm", "Thunderstorm"), Map.entry("rain", "Rain"), Map.entry("sleet", "Sleet"), Map.entry("snow", "Snow"),
            Map.entry("fog", "Fog"), Map.entry("windy", "Windy"));

    // An hour entry (HourData); NowData has the same keys without unixTime.
    private static Map<String, Object> point(double lat, double lng, long t) {
        double[] w = model(lat, lng, t);
        String icon = icon(w[0], w[1], w[2], w[3], w[7] > 0);
        double felt = w[0] < 10 ? w[0] - 0.6 * w[3] : w[0] + (w[5] - 50) / 20;
        boolean snow = w[0] < 0;
        return m("unixTime", t, "summary", SUMMARY.get(icon), "iconId", icon, "weatherConditionCode", null, "temperature", r(w[0]),
                "feltTemperature", r(felt), "dewPoint", r(w[0] - (100 - w[5]) / 5), "pressure", r(w[6]), "humidity", r(w[5]),
                "uvi", r(Math.max(0, w[7]) * 10 * (1 - w[1] / 150)), "clouds", r(w[1]), "visibility", r(10000 - 1500 * w[2]),
                "windBearing", r(w[4]), "windSpeed", r(w[3]), "windGust", r(w[3] * 1.6),
                "precipProbability", r(w[2] > 0 ? Math.min(1, 0.5 + w[2] / 4) : w[1] / 250), "rain", snow ? 0.0 : r(w[2]), "snow", snow ? r(w[2]) : 0.0);
    }

    private static Map<String, Object> day(double lat, double lng, LocalDate date, ZoneId zone) {
        long start = date.atStartOfDay(zone).toEpochSecond();
        double max = -100, min = 100, rain = 0, snow = 0, prob = 0, clouds = 0, wind = 0, hum = 0, press = 0, uvi = 0, dew = 0;
        for (int h = 0; h < 24; h++) {
            Map<String, Object> p = point(lat, lng, start + h * 3600L);
            double temp = (double) p.get("temperature");
            max = Math.max(max, temp); min = Math.min(min, temp);
            rain += (double) p.get("rain"); snow += (double) p.get("snow");
            prob = Math.max(prob, (double) p.get("precipProbability"));
            wind = Math.max(wind, (double) p.get("windSpeed")); uvi = Math.max(uvi, (double) p.get("uvi"));
            clouds += (double) p.get("clouds") / 24; hum += (double) p.get("humidity") / 24;
            press += (double) p.get("pressure") / 24; dew += (double) p.get("dewPoint") / 24;
        }
        // Sunrise and sunset around the solar noon of the date (no equation of time).
        double doy = date.getDayOfYear(), phi = Math.toRadians(lat), decl = Math.toRadians(-23.44 * Math.cos(2 * Math.PI * (doy + 10) / 365.25));
        double cosH = clamp((Math.sin(Math.toRadians(-0.833)) - Math.sin(phi) * Math.sin(decl)) / (Math.cos(phi) * Math.cos(decl)), -1, 1);
        long noon = date.toEpochDay() * 86400 + Math.round((12 - lng / 15) * 3600), half = Math.round(Math.toDegrees(Math.acos(cosH)) / 15 * 3600);
        String icon = icon((max + min) / 2, clouds, (rain + snow) / 6, wind, true);
        Map<String, Object> noonPoint = point(lat, lng, start + 12 * 3600L);
        return m("unixTime", start, "summary", SUMMARY.get(icon), "iconId", icon, "weatherConditionCode", null, "tempMax", r(max), "tempMin", r(min),
                "sunriseUnixTime", noon - half, "sunsetUnixTime", noon + half, "dewPoint", r(dew), "pressure", r(press), "humidity", r(hum),
                "uvi", r(uvi), "clouds", r(clouds), "windBearing", noonPoint.get("windBearing"), "windSpeed", r(wind), "windGust", r(wind * 1.6),
                "precipProbability", r(prob), "rain", r(rain), "snow", r(snow));
    }

    private Object weather(Map<String, String> q, boolean month) {
        double lat = Double.parseDouble(q.get("lat")), lng = Double.parseDouble(q.get("lng"));
        ZoneId zone = Math.abs(lat - net.center[0]) < 3 && Math.abs(lng - net.center[1]) < 5 ? ZoneId.of(net.zone) : ZoneOffset.ofHours((int) Math.round(lng / 15));
        long now = Instant.now().getEpochSecond();
        int offset = zone.getRules().getOffset(Instant.ofEpochSecond(now)).getTotalSeconds();
        LocalDate today = LocalDate.now(zone);
        List<Object> days = new ArrayList<>();
        for (int i = 0; i < (month ? 30 : 8); i++) days.add(day(lat, lng, today.plusDays(i), zone));
        String lang = q.getOrDefault("lang", "en");
        if (month) return m("latitude", q.get("lat"), "longitude", q.get("lng"), "unixTime", now, "timeZoneOffsetSeconds", offset, "langCode", lang, "daysData", days);
        List<Object> minutes = new ArrayList<>(), hours = new ArrayList<>();
        boolean rainSoon = false;
        for (int i = 0; i <= 60; i++) {
            long t = now / 60 * 60 + i * 60L;
            double rain = r(model(lat, lng, t)[2]);
            rainSoon |= rain > 0;
            minutes.add(m("unixTime", t, "precipIntensity", rain));
        }
        for (int i = 0; i < 48; i++) hours.add(point(lat, lng, now / 3600 * 3600 + i * 3600L));
        Map<String, Object> nowData = point(lat, lng, now);
        nowData.remove("unixTime");
        return m("latitude", q.get("lat"), "longitude", q.get("lng"), "unixTime", now, "timeZone", zone.getId(), "timeZoneOffsetSeconds", offset,
                "langCode", lang, "nowData", nowData,
                "nextMinutesData", m("summary", rainSoon ? "Rain within the hour" : "No rain within the hour", "list", minutes),
                "nextHoursData", m("summary", ((Map<?, ?>) hours.get(0)).get("summary") + " for the next hours", "list", hours),
                "nextDaysData", m("summary", "Next days", "list", days));
    }

    // A 256x256 PNG of one model field (chosen by the layer code's first letter) over the tile's area at time t.
    private static Object tile(String layer, int x, int y, int z, long t) throws IOException {
        BufferedImage img = new BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB);
        double n = 1 << z;
        char kind = layer.charAt(0);
        for (int py = 0; py < 256; py += 4) for (int px = 0; px < 256; px += 4) {
            double lng = (x + px / 256.0) / n * 360 - 180;
            double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * (y + py / 256.0) / n))));
            double[] w = model(lat, lng, t);
            double v = kind == 'W' ? w[3] / 15 : kind == 'T' ? (w[0] + 25) / 60 : kind == 'A' ? (w[6] - 985) / 55 : kind == 'H' ? w[5] / 100 : kind == 'C' ? w[1] / 100 : w[2] / 8;
            v = clamp(v, 0, 1);
            int rgb = kind == 'C' ? 0xFFFFFF : Color.HSBtoRGB((float) (0.66 * (1 - v)), 0.9f, 0.9f) & 0xFFFFFF;
            int alpha = kind == 'P' || kind == 'S' || kind == 'C' ? (int) (200 * v) : 130;
            for (int dy = 0; dy < 4; dy++) for (int dx = 0; dx < 4; dx++) img.setRGB(px + dx, py + dy, alpha << 24 | rgb);
        }
        return png(img);
    }
}
