// Stand-in for the app's backend: the catalogue read from stubs/backend/data.json and the answers computed from it.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class TourData {
    static final String[] SERVICES = {"景点", "厕所", "新出入口", "服务中心", "停车场"};
    static final double NEARBY_KM = 100;

    static final class Area { long id; int city_id, hot, fence_radius; double lat, lon; String name, level, address, phone, intro, created; }
    static final class Spot { int id; long area_id; double lat, lon; boolean must_visit; String type, name, text; }
    static final class Route { long area_id; String name, intro; List<Segment> segments; }
    static final class Segment { String type; List<Integer> spots; }
    static final class City { int id, province_id; String name, pinyin, title, image; }
    static final class Province { int id; String name, pinyin; }

    final JsonObject root;
    final List<Area> areas;
    final List<Spot> spots;
    final List<Route> routes;
    final List<City> cities;
    final List<Province> provinces;
    /** Search words asked so far, counted; they lead the hot words. */
    final Map<String, Integer> searched = new ConcurrentHashMap<>();

    TourData(JsonObject root) {
        Gson gson = new Gson();
        this.root = root;
        areas = gson.fromJson(root.get("areas"), new TypeToken<List<Area>>() {}.getType());
        spots = gson.fromJson(root.get("spots"), new TypeToken<List<Spot>>() {}.getType());
        routes = gson.fromJson(root.get("routes"), new TypeToken<List<Route>>() {}.getType());
        cities = gson.fromJson(root.get("cities"), new TypeToken<List<City>>() {}.getType());
        provinces = gson.fromJson(root.get("provinces"), new TypeToken<List<Province>>() {}.getType());
    }

    static TourData load() {
        String path = System.getProperty("tour.backend.data", "stubs/backend/data.json");
        try {
            return new TourData(JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371.0088 * Math.asin(Math.sqrt(h));
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** A usable position, or null when either value is missing, unparsable or both are zero. */
    static double[] position(String lat, String lon) {
        try {
            double a = Double.parseDouble(lat.trim()), b = Double.parseDouble(lon.trim());
            return a == 0 && b == 0 ? null : new double[]{a, b};
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String img(String base, String name) {
        return name == null || name.isEmpty() ? "" : base + "files/img/" + name;
    }

    Area area(long id) {
        return areas.stream().filter(a -> a.id == id).findFirst().orElse(null);
    }

    Spot spot(long id) {
        return spots.stream().filter(s -> s.id == id).findFirst().orElse(null);
    }

    City city(int id) {
        return cities.stream().filter(c -> c.id == id).findFirst().orElse(null);
    }

    Province province(int id) {
        return provinces.stream().filter(p -> p.id == id).findFirst().orElse(null);
    }

    List<Spot> spotsOf(long areaId, String type) {
        return spots.stream().filter(s -> s.area_id == areaId && (type == null || type.equals(s.type))).collect(Collectors.toList());
    }

    String placeName(Area a) {
        City c = city(a.city_id);
        Province p = c == null ? null : province(c.province_id);
        return (p == null || c == null || p.name.equals(c.name) ? "" : p.name + "·") + (c == null ? "" : c.name);
    }

    JsonObject cityJson(City c, String base) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("name", c.name);
        o.addProperty("title", c.title);
        o.addProperty("thumb_pic", img(base, c.image));
        o.addProperty("pinyin", c.pinyin);
        return o;
    }

    /** A ScenicAreaBean; full adds corners, outline, services and routes (the area details). */
    JsonObject areaJson(Area a, String base, double[] at, boolean full) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("city_id", String.valueOf(a.city_id));
        o.addProperty("name", a.name);
        o.addProperty("introduction", a.intro);
        o.addProperty("cover_url", img(base, "area-" + a.id + ".png"));
        o.addProperty("introduction_audio", base + "files/audio/area-" + a.id + ".wav");
        o.addProperty("phone", a.phone);
        o.addProperty("latitude", String.valueOf(a.lat));
        o.addProperty("longitude", String.valueOf(a.lon));
        o.addProperty("address", a.address);
        o.addProperty("level", a.level);
        if (at != null) o.addProperty("distance", round2(km(at[0], at[1], a.lat, a.lon)));
        o.addProperty("painting", "");
        o.addProperty("province_city_name", placeName(a));
        o.addProperty("explanation_point", spotsOf(a.id, "景点").size());
        o.addProperty("hot_spot", a.hot);
        o.addProperty("listen_person_count", a.hot * 3);
        o.addProperty("fence_radius", a.fence_radius);
        JsonArray avatars = new JsonArray();
        for (int i = 0; i < 3; i++) avatars.add(img(base, "avatar-" + (a.id + i) % 8 + ".png"));
        o.add("random_user_avatars", avatars);
        City c = city(a.city_id);
        if (c != null) o.add("city", cityJson(c, base));
        List<Spot> own = spotsOf(a.id, null);
        double pad = a.fence_radius / 111000.0 / 4;
        double s = a.lat, n = a.lat, w = a.lon, e = a.lon;
        for (Spot p : own) {
            s = Math.min(s, p.lat); n = Math.max(n, p.lat); w = Math.min(w, p.lon); e = Math.max(e, p.lon);
        }
        double[][] corners = {{s - pad, w - pad}, {s - pad, e + pad}, {n + pad, e + pad}, {n + pad, w - pad}};
        String[] names = {"ld", "rd", "ru", "lu"};
        JsonArray aoi = new JsonArray();
        for (int i = 0; i < 4; i++) {
            o.addProperty(names[i] + "_latitude", String.valueOf(round6(corners[i][0])));
            o.addProperty(names[i] + "_longitude", String.valueOf(round6(corners[i][1])));
            aoi.add(point(corners[i][0], corners[i][1]));
        }
        o.add("aoi_data", aoi);
        if (!full) return o;
        JsonArray services = new JsonArray();
        for (String type : SERVICES) {
            JsonObject service = new JsonObject();
            service.addProperty("name", type);
            JsonArray list = new JsonArray();
            for (Spot p : own) if (type.equals(p.type)) list.add(spotJson(p, a, base, at));
            service.add("spots", list);
            services.add(service);
        }
        o.add("spot_services", services);
        JsonArray rs = new JsonArray();
        for (Route r : routes) if (r.area_id == a.id) rs.add(routeJson(r));
        o.add("scenic_routes", rs);
        return o;
    }

    static double round6(double v) {
        return Math.round(v * 1e6) / 1e6;
    }

    /** A coordinate; the app's beans read the longitude under both spellings. */
    static JsonObject point(double lat, double lon) {
        JsonObject o = new JsonObject();
        o.addProperty("latitude", lat);
        o.addProperty("longitude", lon);
        o.addProperty("longtitude", lon);
        return o;
    }

    JsonObject spotJson(Spot p, Area a, String base, double[] at) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("logo", img(base, "spot-" + p.id + ".png"));
        o.addProperty("audio_guide", "景点".equals(p.type) ? base + "files/audio/spot-" + p.id + ".wav" : "");
        o.addProperty("scenic_area", a.name);
        o.addProperty("name", p.name);
        o.addProperty("spot_type", p.type);
        o.addProperty("latitude", String.valueOf(p.lat));
        o.addProperty("longitude", String.valueOf(p.lon));
        JsonArray images = new JsonArray();
        images.add(img(base, "spot-" + p.id + ".png"));
        o.add("images", images);
        o.addProperty("text_guide", p.text);
        o.addProperty("must_visit", p.must_visit);
        if (at != null) o.addProperty("distance", round2(km(at[0], at[1], p.lat, p.lon)));
        return o;
    }

    /** A ScenicRoutesBean: the spots' coordinates in order, per segment, and the walked length. */
    JsonObject routeJson(Route r) {
        JsonArray flat = new JsonArray(), segments = new JsonArray();
        List<Integer> order = new ArrayList<>();
        double length = 0;
        Spot last = null;
        for (Segment g : r.segments) {
            JsonArray points = new JsonArray();
            for (int id : g.spots) {
                Spot p = spot(id);
                if (p == null) continue;
                if (!order.contains(id)) order.add(id);
                JsonObject pt = point(p.lat, p.lon);
                JsonObject rs = new JsonObject();
                rs.addProperty("id", p.id);
                rs.addProperty("order", order.indexOf(id) + 1);
                rs.addProperty("name", p.name);
                pt.add("scenic_spot", rs);
                points.add(pt);
                if (last != p) {
                    if (last != null) length += km(last.lat, last.lon, p.lat, p.lon);
                    flat.add(pt);
                    last = p;
                }
            }
            JsonObject seg = new JsonObject();
            seg.addProperty("route_type", g.type);
            seg.add("points", points);
            segments.add(seg);
        }
        JsonObject o = new JsonObject();
        o.addProperty("routeName", r.name);
        o.addProperty("introduction", r.intro);
        o.addProperty("version", "1");
        o.addProperty("total_length", round2(length));
        o.add("coordinates", flat);
        o.add("new_coordinates", segments);
        return o;
    }

    /** The area payload of area_details, as AppUtils.decrypt reads it: Base64 of AES/CBC/PKCS5, key MD5(secret), iv MD5(tt). */
    static String encode(String json, String tt, String secret) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(md5(secret), "AES"), new IvParameterSpec(md5(tt)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] md5(String s) throws GeneralSecurityException {
        return MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
    }

    String haystack(Area a) {
        City c = city(a.city_id);
        Province p = c == null ? null : province(c.province_id);
        StringBuilder b = new StringBuilder(a.name).append(' ').append(a.address).append(' ').append(a.intro);
        if (c != null) b.append(' ').append(c.name).append(' ').append(c.pinyin);
        if (p != null) b.append(' ').append(p.name);
        for (Spot s : spotsOf(a.id, "景点")) b.append(' ').append(s.name);
        return b.toString().toLowerCase(Locale.ROOT);
    }

    /** Areas holding the word (name, address, text, city, province or spot names); name hits first, then by heat. */
    List<Area> search(String word) {
        if (word == null || word.trim().isEmpty()) return byHot(areas);
        String w = word.trim().toLowerCase(Locale.ROOT);
        return areas.stream().filter(a -> haystack(a).contains(w))
                .sorted(Comparator.comparing((Area a) -> !a.name.toLowerCase(Locale.ROOT).contains(w)).thenComparing(a -> -a.hot))
                .collect(Collectors.toList());
    }

    static List<Area> byHot(List<Area> list) {
        return list.stream().sorted(Comparator.comparingInt(a -> -a.hot)).collect(Collectors.toList());
    }

    static List<Area> byDistance(List<Area> list, double[] at) {
        return list.stream().sorted(Comparator.comparingDouble(a -> km(at[0], at[1], a.lat, a.lon))).collect(Collectors.toList());
    }

    /** list v3: the city's areas (all when no city is asked), ordered by "distance" or by heat. */
    List<Area> list(String cityId, String order, double[] at) {
        List<Area> list = areas;
        if (cityId != null && !cityId.trim().isEmpty()) {
            list = areas.stream().filter(a -> String.valueOf(a.city_id).equals(cityId.trim())).collect(Collectors.toList());
        }
        return "distance".equals(order) && at != null ? byDistance(list, at) : byHot(list);
    }

    List<Area> nearby(double[] at) {
        if (at == null) return new ArrayList<>();
        return byDistance(areas, at).stream().filter(a -> km(at[0], at[1], a.lat, a.lon) <= NEARBY_KM).limit(20).collect(Collectors.toList());
    }

    /** A HomeBean holding one page of the list. */
    JsonObject page(List<Area> list, int page, int perPage, String base, double[] at) {
        page = Math.max(page, 1);
        perPage = perPage <= 0 ? 20 : perPage;
        JsonObject o = counts();
        o.addProperty("current_page", page);
        o.addProperty("total_pages", (list.size() + perPage - 1) / perPage);
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(list.size(), page * perPage); i++) items.add(areaJson(list.get(i), base, at, false));
        o.add("scenic_areas", items);
        return o;
    }

    JsonObject counts() {
        JsonObject o = new JsonObject();
        String today = LocalDate.now().toString();
        o.addProperty("total_scenic_areas_count", areas.size());
        o.addProperty("today_added_scenic_areas_count", areas.stream().filter(a -> today.equals(a.created)).count());
        o.addProperty("total_scenic_area_routes_count", routes.size());
        o.addProperty("total_scenic_spots_count", spots.stream().filter(s -> "景点".equals(s.type)).count());
        return o;
    }

    JsonObject provincesJson(String base) {
        JsonArray list = new JsonArray();
        provinces.stream().sorted(Comparator.comparing((Province p) -> p.pinyin)).forEach(p -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", p.id);
            o.addProperty("name", p.name);
            o.addProperty("pinyin", p.pinyin);
            JsonArray cs = new JsonArray();
            cities.stream().filter(c -> c.province_id == p.id).sorted(Comparator.comparing((City c) -> c.pinyin)).forEach(c -> cs.add(cityJson(c, base)));
            o.add("scenic_cities", cs);
            list.add(o);
        });
        JsonObject o = new JsonObject();
        o.add("scenic_provinces", list);
        return o;
    }

    JsonObject hotSearch(String base) {
        Set<String> words = new LinkedHashSet<>();
        searched.entrySet().stream().sorted((x, y) -> y.getValue() - x.getValue()).forEach(e -> words.add(e.getKey()));
        root.getAsJsonArray("hot_words").forEach(w -> words.add(w.getAsString()));
        JsonArray hw = new JsonArray(), ha = new JsonArray();
        words.stream().limit(10).forEach(hw::add);
        byHot(areas).stream().limit(6).forEach(a -> ha.add(areaJson(a, base, null, false)));
        JsonObject o = new JsonObject();
        o.add("hot_words", hw);
        o.add("hot_scenic_area", ha);
        return o;
    }

    /** A BannerBean: the banners of the position that are showing now, with the counts. */
    JsonObject banners(String position, String base) {
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        LocalDateTime now = LocalDateTime.now();
        JsonArray list = new JsonArray();
        for (JsonElement e : root.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            if (!b.get("position_code").getAsString().equals(position)) continue;
            if (now.isBefore(LocalDateTime.parse(b.get("start_time").getAsString(), f))
                    || now.isAfter(LocalDateTime.parse(b.get("end_time").getAsString(), f))) continue;
            JsonObject o = b.deepCopy();
            o.remove("image");
            o.addProperty("image_url", img(base, b.get("image").getAsString()));
            o.addProperty("project_id", 0);
            counts().entrySet().forEach(c -> o.add(c.getKey(), c.getValue()));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("top_images", list);
        return o;
    }

    static String firstSentence(String text) {
        int i = text.indexOf('。');
        return i < 0 ? text : text.substring(0, i + 1);
    }

    /** A RecommendedBean: the city's areas by heat, or the hottest areas when the city has none. */
    JsonObject recommended(String cityName, String base) {
        String key = cityName == null ? "" : cityName.replace("市", "").trim();
        City city = key.isEmpty() ? null : cities.stream().filter(c -> c.name.contains(key)).findFirst().orElse(null);
        List<Area> list = city == null ? byHot(areas).subList(0, Math.min(5, areas.size()))
                : byHot(areas.stream().filter(a -> a.city_id == city.id).collect(Collectors.toList()));
        JsonObject o = new JsonObject();
        o.addProperty("recommended_title", city == null ? "热门景区推荐" : city.name + "值得去的景区");
        o.addProperty("recommended_words", "按热度为你挑选了" + list.size() + "个" + (city == null ? "" : city.name) + "景区");
        JsonArray records = new JsonArray();
        for (Area a : list) {
            JsonObject r = new JsonObject();
            City c = city(a.city_id);
            r.addProperty("version", 1);
            r.addProperty("scenic_area_id", a.id);
            r.addProperty("scenic_area_name", a.name);
            r.addProperty("scenic_area_latitude", String.valueOf(a.lat));
            r.addProperty("scenic_area_longitude", String.valueOf(a.lon));
            r.addProperty("level", a.level);
            r.addProperty("city_name", c == null ? "" : c.name);
            r.addProperty("cover_url", img(base, "area-" + a.id + ".png"));
            r.addProperty("recommendation_reason", firstSentence(a.intro));
            records.add(r);
        }
        o.add("records", records);
        return o;
    }

    /** Example questions for the AI guide, made from the hottest areas, their spots and cities. */
    JsonArray demoQuestions() {
        List<Area> hot = byHot(areas);
        JsonArray list = new JsonArray();
        if (hot.size() > 0) list.add(hot.get(0).name + "有哪些必看的地方？");
        if (hot.size() > 1) spotsOf(hot.get(1).id, "景点").stream().filter(s -> s.must_visit).findFirst()
                .ifPresent(s -> list.add(s.name + "有什么来历？"));
        if (hot.size() > 2 && city(hot.get(2).city_id) != null) list.add(city(hot.get(2).city_id).name + "有哪些好玩的景区？");
        list.add("离我最近的景区是哪个？");
        return list;
    }

    /** Follow-up questions about an area or a spot (either id), leaving out subjects the user already asked about. */
    JsonArray relatedQuestions(long id, boolean isSpot, String preMessages) {
        String asked = "";
        try {
            for (JsonElement m : JsonParser.parseString(preMessages).getAsJsonArray()) {
                JsonObject o = m.getAsJsonObject();
                if (o.has("role") && "user".equals(o.get("role").getAsString())) asked += o.get("content").getAsString();
            }
        } catch (RuntimeException ignored) {
            // no usable history
        }
        List<String[]> candidates = new ArrayList<>();
        Area a = isSpot ? null : area(id);
        Spot s = isSpot ? spot(id) : null;
        if (a != null) {
            spotsOf(a.id, "景点").stream().sorted(Comparator.comparing((Spot p) -> !p.must_visit))
                    .forEach(p -> candidates.add(new String[]{p.name, p.name + "有什么看点？"}));
            if (routes.stream().anyMatch(r -> r.area_id == a.id)) candidates.add(new String[]{"路线", a.name + "推荐怎么走？"});
            if (!spotsOf(a.id, "厕所").isEmpty()) candidates.add(new String[]{"厕所", "离我最近的厕所在哪里？"});
        } else if (s != null) {
            candidates.add(new String[]{"来历", s.name + "有什么来历？"});
            spotsOf(s.area_id, "景点").stream().filter(p -> p.id != s.id)
                    .min(Comparator.comparingDouble(p -> km(s.lat, s.lon, p.lat, p.lon)))
                    .ifPresent(p -> candidates.add(new String[]{p.name, "从" + s.name + "到" + p.name + "有多远？"}));
            candidates.add(new String[]{"时候", s.name + "什么时候去最好？"});
        }
        JsonArray list = new JsonArray();
        for (String[] c : candidates) {
            if (list.size() == 3) break;
            if (asked.contains(c[0])) continue;
            JsonObject q = new JsonObject();
            q.addProperty("question", c[1]);
            list.add(q);
        }
        return list;
    }
}
