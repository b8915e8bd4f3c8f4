package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class StubBackendTest {
    private StubBackend backend;

    @Before
    public void start() {
        backend = StubBackend.start(0);
    }

    @After
    public void stop() {
        backend.stop();
    }

    private JsonObject post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream os = c.getOutputStream()) {
            os.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
    }

    @Test
    public void searchPagesTheMatches() throws Exception {
        JsonObject first = post("api/v1/scenic_area/search", "word=%E5%8C%97%E4%BA%AC&page=1&per_page=2");
        JsonObject second = post("api/v1/scenic_area/search", "word=%E5%8C%97%E4%BA%AC&page=2&per_page=2");
        assertEquals(2, first.get("total_pages").getAsInt());
        assertEquals(2, first.getAsJsonArray("scenic_areas").size());
        assertEquals(1, second.getAsJsonArray("scenic_areas").size());
        assertEquals("131", second.getAsJsonArray("scenic_areas").get(0).getAsJsonObject().get("city_id").getAsString());
    }

    @Test
    public void nearbyIsOrderedByDistance() throws Exception {
        JsonArray areas = post("api/v1/scenic_area/nearby", "latitude=39.88&longitude=116.40").getAsJsonArray("scenic_areas");
        assertEquals("天坛", areas.get(0).getAsJsonObject().get("name").getAsString());
        for (int i = 1; i < areas.size(); i++) {
            assertTrue(areas.get(i - 1).getAsJsonObject().get("distance").getAsDouble() <= areas.get(i).getAsJsonObject().get("distance").getAsDouble());
        }
        assertEquals(3, areas.size());
    }
}
