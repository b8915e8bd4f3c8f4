// Stand-in for the app's backend: the AI chat streams, answered from the area and spot texts that best match the question.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

import backend.TourData.Area;
import backend.TourData.Spot;

final class ChatEngine {
    private static final String STOP = "的了吗呢吧啊是有在和与及这那个么什怎哪你我他她它们请问一下多少几要去能会可以";
    private static final String[][] FACILITIES = {{"厕所", "厕所"}, {"洗手间", "厕所"}, {"卫生间", "厕所"}, {"停车", "停车场"},
            {"入口", "新出入口"}, {"出口", "新出入口"}, {"服务中心", "服务中心"}, {"游客中心", "服务中心"}, {"寄存", "服务中心"}};

    private final TourData data;
    private final Map<String, List<JsonObject>> records = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1);

    ChatEngine(TourData data) {
        this.data = data;
    }

    static boolean han(int c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }

    /** Words of the text: Latin words, Chinese character pairs and single characters other than function words. */
    static Set<String> terms(String s) {
        Set<String> t = new HashSet<>();
        String lower = s.toLowerCase(Locale.ROOT);
        for (String w : lower.split("[^a-z0-9]+")) if (w.length() > 1) t.add(w);
        int[] cps = lower.codePoints().toArray();
        for (int i = 0; i < cps.length; i++) {
            if (!han(cps[i])) continue;
            boolean stop = STOP.indexOf(cps[i]) >= 0;
            if (!stop) t.add(new String(cps, i, 1));
            if (i + 1 < cps.length && han(cps[i + 1]) && !(stop && STOP.indexOf(cps[i + 1]) >= 0)) t.add(new String(cps, i, 2));
        }
        return t;
    }

    static int score(Set<String> question, String text) {
        String lower = text.toLowerCase(Locale.ROOT);
        int n = 0;
        for (String t : question) if (lower.contains(t)) n += t.length() > 1 ? 3 : 1;
        return n;
    }

    static List<String> sentences(String text) {
        List<String> out = new ArrayList<>();
        for (String s : text.split("(?<=[。！？!?；])|\n")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    /** Up to max sentences of the texts sharing most words with the question, in text order; the opening ones when none share any. */
    static String best(String ask, List<String> texts, int max) {
        Set<String> q = terms(ask);
        List<String> all = new ArrayList<>();
        texts.forEach(t -> all.addAll(sentences(t)));
        List<Integer> picked = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) if (score(q, all.get(i)) > 0) picked.add(i);
        picked.sort(Comparator.comparingInt(i -> -score(q, all.get(i))));
        picked = picked.stream().limit(max).sorted().collect(Collectors.toList());
        if (picked.isEmpty()) return String.join("", sentences(texts.get(0)).stream().limit(2).collect(Collectors.toList()));
        StringBuilder b = new StringBuilder();
        picked.forEach(i -> b.append(all.get(i)));
        return b.toString();
    }

    /** For questions about toilets, parking, entrances or the service centre: the nearest one, or the list. */
    String facility(String ask, Area area, double[] at) {
        if (area == null) return null;
        for (String[] f : FACILITIES) {
            if (!ask.contains(f[0])) continue;
            List<Spot> list = data.spotsOf(area.id, f[1]);
            if (list.isEmpty()) return area.name + "的资料里没有" + f[1] + "的信息。";
            if (at == null) return area.name + "的" + f[1] + "有：" + list.stream().map(s -> s.name).collect(Collectors.joining("、")) + "。";
            Spot s = list.stream().min(Comparator.comparingDouble(p -> TourData.km(at[0], at[1], p.lat, p.lon))).get();
            return "离你最近的" + f[1] + "是" + s.name + "，大约" + Math.round(TourData.km(at[0], at[1], s.lat, s.lon) * 1000) + "米。" + s.text;
        }
        return null;
    }

    /** The guide chat of an area or a spot (stream_scenic_area_chat / stream_scenic_spot_chat). */
    void guide(HttpExchange ex, JsonObject body, boolean isSpot, String who, long accountId) throws IOException {
        String ask = StubBackend.str(body, "ask");
        double[] at = TourData.position(StubBackend.str(body, "latitude"), StubBackend.str(body, "longitude"));
        List<String> texts = new ArrayList<>();
        Area area = null;
        String scope;
        if (isSpot) {
            long id = StubBackend.num(StubBackend.str(body, "scenic_spot_id"));
            Spot spot = data.spot(id);
            if (spot != null) {
                texts.add(spot.text);
                area = data.area(spot.area_id);
            } else if (!StubBackend.str(body, "scenic_spot_info").isEmpty()) {
                texts.add(StubBackend.str(body, "scenic_spot_info"));
            }
            if (area != null) texts.add(area.intro);
            scope = "spot:" + id;
        } else {
            JsonObject json = StubBackend.json(StubBackend.str(body, "scenic_area_json"));
            long id = StubBackend.num(StubBackend.str(json, "id"));
            area = data.area(id);
            if (area != null) {
                texts.add(area.intro);
                for (Spot s : data.spotsOf(area.id, "景点")) texts.add(s.name + "：" + s.text);
            } else if (!StubBackend.str(json, "introduction").isEmpty()) {
                texts.add(StubBackend.str(json, "introduction"));
            }
            scope = "area:" + id;
        }
        String answer = facility(ask, area, at);
        if (answer == null) answer = texts.isEmpty() ? "抱歉，暂时没有这里的讲解资料。" : best(ask, texts, 3);
        String conversation = StubBackend.str(body, "conversation_id");
        if (conversation.isEmpty()) conversation = "conv-" + ids.getAndIncrement();
        record(who + "|" + scope, ask, answer, null, accountId);
        sse(ex, deltas(answer, conversation));
    }

    /** The trip chat (travel_index_ai_chat): areas matching the question, or the nearest when asked for nearby ones. */
    void travel(HttpExchange ex, JsonObject body, boolean typed, String who, long accountId, String base) throws IOException {
        String ask = StubBackend.str(body, "ask");
        double[] at = TourData.position(StubBackend.str(body, "latitude"), StubBackend.str(body, "longitude"));
        List<Area> picked;
        boolean matched = true;
        if (at != null && ask.matches("(?is).*(附近|周边|最近|离我|nearby|near me).*")) {
            picked = TourData.byDistance(data.areas, at).stream().limit(3).collect(Collectors.toList());
        } else {
            Set<String> q = terms(ask);
            Map<Area, Integer> scores = new HashMap<>();
            for (Area a : data.areas) {
                TourData.City c = data.city(a.city_id);
                int s = score(q, data.haystack(a)) + (ask.contains(a.name) ? 20 : 0)
                        + (c != null && ask.contains(c.name.replace("市", "")) ? 10 : 0);
                scores.put(a, s);
            }
            int top = scores.values().stream().max(Integer::compare).orElse(0);
            picked = data.areas.stream().filter(a -> scores.get(a) >= Math.max(6, top / 2))
                    .sorted(Comparator.comparingInt(a -> -scores.get(a))).limit(3).collect(Collectors.toList());
            if (picked.isEmpty()) {
                matched = false;
                picked = (at == null ? TourData.byHot(data.areas) : TourData.byDistance(data.areas, at)).stream().limit(3).collect(Collectors.toList());
            }
        }
        List<String> paragraphs = new ArrayList<>();
        paragraphs.add(matched ? "为你找到" + picked.size() + "个相关的景区：" : "没有找到和问题直接相关的景区，先看看这些去处：");
        JsonArray cards = new JsonArray();
        for (Area a : picked) {
            List<String> texts = new ArrayList<>();
            texts.add(a.intro);
            for (Spot s : data.spotsOf(a.id, "景点")) texts.add(s.name + "：" + s.text);
            String where = data.placeName(a) + "，" + a.level + (at == null ? "" : "，距你约" + TourData.round2(TourData.km(at[0], at[1], a.lat, a.lon)) + "公里");
            paragraphs.add("**" + a.name + "**（" + where + "）\n" + best(ask, texts, 2));
            cards.add(data.areaJson(a, base, at, false));
        }
        String answer = String.join("\n\n", paragraphs);
        String conversation = "conv-" + ids.getAndIncrement();
        JsonArray parts = new JsonArray();
        for (String p : paragraphs) parts.add(part(p, "text/plain"));
        JsonObject card = new JsonObject(), cardData = new JsonObject();
        cardData.add("scenic_areas", cards);
        card.add("data", cardData);
        parts.add(part(card.toString(), "application/json"));
        record(who + "|travel", ask, answer, parts, accountId);
        if (!typed) {
            sse(ex, deltas(answer, conversation));
            return;
        }
        List<String> lines = new ArrayList<>();
        parts.forEach(p -> lines.add(p.toString()));
        sse(ex, lines);
    }

    static JsonObject part(String content, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("content", content);
        o.addProperty("content_type", type);
        return o;
    }

    private void record(String key, String ask, String answer, JsonArray parts, long accountId) {
        List<JsonObject> list = records.computeIfAbsent(key, k -> new ArrayList<>());
        JsonObject o = new JsonObject();
        o.addProperty("id", ids.getAndIncrement());
        o.addProperty("ask", ask);
        o.addProperty("answer", answer);
        o.addProperty("created_at", System.currentTimeMillis() / 1000);
        o.addProperty("account_id", accountId);
        o.addProperty("account_avatar", "");
        o.addProperty("is_copied", false);
        synchronized (list) {
            o.addProperty("is_first_chat", list.isEmpty());
            if (parts != null) o.add("json_contents", parts);
            list.add(0, o);
        }
    }

    /** The records of a key, newest first. */
    JsonArray records(String key) {
        JsonArray out = new JsonArray();
        List<JsonObject> list = records.get(key);
        if (list != null) synchronized (list) {
            list.forEach(out::add);
        }
        return out;
    }

    /** OpenAI-style chunks of the text, a few characters each, then a stop chunk. */
    static List<String> deltas(String text, String conversation) {
        List<String> out = new ArrayList<>();
        int[] cps = text.codePoints().toArray();
        for (int i = 0; i < cps.length; i += 8) out.add(delta(new String(cps, i, Math.min(8, cps.length - i)), conversation, null));
        out.add(delta(null, conversation, "stop"));
        return out;
    }

    static String delta(String content, String conversation, String finish) {
        JsonObject delta = new JsonObject(), choice = new JsonObject(), o = new JsonObject();
        if (content != null) delta.addProperty("content", content);
        delta.addProperty("conversation_id", conversation);
        choice.add("delta", delta);
        choice.add("finish_reason", finish == null ? JsonNull.INSTANCE : new JsonPrimitive(finish));
        JsonArray choices = new JsonArray();
        choices.add(choice);
        o.add("choices", choices);
        return o.toString();
    }

    /** Writes the lines as server-sent events, then the single [DONE]. */
    static void sse(HttpExchange ex, List<String> lines) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(200, 0);
        try (OutputStream os = ex.getResponseBody()) {
            for (String line : lines) {
                os.write(("data: " + line + "\n\n").getBytes(StandardCharsets.UTF_8));
                os.flush();
            }
            os.write("data: [DONE]\n\n".getBytes(StandardCharsets.UTF_8));
        }
    }
}
