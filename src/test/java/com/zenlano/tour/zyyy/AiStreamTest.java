package com.zenlano.tour.zyyy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.network.AiChatStream;
import app.network.ChatStreamCallback;
import app.network.TravelStreamCallback;
import backend.StubBackend;

import com.zenlano.tour.zyyy.network.RetrofitClient;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The AI chat streams as the app reads them from the stub backend: OpenAI-style chunks, one finish, travel blocks. */
@RunWith(RobolectricTestRunner.class)
public class AiStreamTest {
    private StubBackend backend;

    @Before
    public void setUp() {
        backend = StubBackend.start(0);
        System.setProperty("tour.api.base", backend.baseUrl());
        AiChatStream.conversationId = null;
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("tour.api.base");
    }

    /** Collects what a stream hands its callback. */
    static class Collector implements AiChatStream.ChatCallback {
        final StringBuilder text = new StringBuilder();
        final List<String[]> contents = new ArrayList<>();
        final CountDownLatch done = new CountDownLatch(1);
        volatile int finishes, errors;

        @Override
        public void onChunk(String t, boolean isFinish) {
            if (isFinish) {
                finishes++;
                done.countDown();
            } else {
                text.append(t);
            }
        }

        @Override
        public void onError() {
            errors++;
            done.countDown();
        }

        @Override
        public void onContent(String t, String type, boolean isFinish) {
            contents.add(new String[]{t, type});
        }

        Collector await() throws InterruptedException {
            assertTrue(done.await(20, TimeUnit.SECONDS));
            Thread.yield();
            return this;
        }
    }

    @Test
    public void spotAnswerComesFromTheSpotTextWithOneFinishAndTheConversationKept() throws Exception {
        Collector c = new Collector();
        AiChatStream.startStream("断桥为什么叫断桥残雪", 23321, "", "[]", true, "{\"id\":23321}", "30.25", "120.15", c);
        c.await();
        assertTrue(c.text.toString(), c.text.toString().contains("桥面向阳的一侧先化"));
        assertEquals(1, c.finishes);
        assertEquals(0, c.errors);
        assertTrue(AiChatStream.conversationId.startsWith("conv-"));
        Collector area = new Collector();
        AiChatStream.startStream("白堤上能骑车吗", 0, "", "[]", false, "{\"id\":2332,\"name\":\"西湖\"}", "0.0", "0.0", area);
        area.await();
        assertTrue(area.text.toString(), area.text.toString().contains("推行"));
        assertEquals(1, area.finishes);
    }

    @Test
    public void stoppingEndsWithOneEmptyFinishAndAFailedCallReportsAnError() throws Exception {
        Collector c = new Collector();
        AiChatStream.startStream("西湖有什么", 0, "", "", false, "{\"id\":2332}", "0", "0", new AiChatStream.ChatCallback() {
            @Override
            public void onChunk(String text, boolean isFinish) {
                AiChatStream.stopRequested = true;
                c.onChunk(text, isFinish);
            }

            @Override
            public void onError() {
                c.onError();
            }

            @Override
            public void onContent(String text, String type, boolean isFinish) {
            }
        });
        c.await();
        Thread.sleep(300);
        assertEquals(1, c.finishes);
        assertTrue(c.text.length() <= 16);
        System.setProperty("tour.api.base", "http://127.0.0.1:1/");
        Collector failed = new Collector();
        AiChatStream.startStream("x", 1, "", "", true, "{}", "0", "0", failed);
        failed.await();
        assertEquals(1, failed.errors);
        assertEquals(0, failed.finishes);
    }

    @Test
    public void chunkParsingSkipsStopChoicesDoneAndTheLeadingBreak() {
        assertEquals("断桥", AiChatStream.parseChunk("data: {\"choices\":[{\"delta\":{\"content\":\"断桥\"},\"finish_reason\":null}]}", 3));
        assertEquals("", AiChatStream.parseChunk("data: {\"choices\":[{\"delta\":{\"conversation_id\":\"c9\"},\"finish_reason\":\"stop\"}]}", 4));
        assertNull(AiChatStream.parseChunk("{\"choices\":[{\"delta\":{\"conversation_id\":\"c7\"},\"finish_reason\":null}]}", 1));
        assertEquals("c7", AiChatStream.conversationId);
        assertEquals("", AiChatStream.parseChunk("data: {\"choices\":[{\"delta\":{\"content\":\"\\n\\n\"}}]}", 0));
        assertEquals("", AiChatStream.parseChunk("data: [DONE]", 5));
        assertEquals("", AiChatStream.parseChunk("not json", 6));
    }

    @Test
    public void travelStreamGivesTextBlocksThenTheAreaCards() throws Exception {
        Collector c = new Collector();
        Request request = new Request.Builder().url(RetrofitClient.baseUrl() + "api/v2/ali/travel_index_ai_chat")
                .post(RequestBody.create("{\"ask\":\"杭州西湖怎么玩\",\"latitude\":\"30.27\",\"longitude\":\"120.15\"}",
                        MediaType.get("application/json; charset=utf-8"))).build();
        AiChatStream.stopRequested = false;
        AiChatStream.buildClient().newCall(request).enqueue(new TravelStreamCallback(c));
        c.await();
        assertEquals(1, c.finishes);
        assertTrue(c.contents.size() >= 2);
        assertTrue(c.contents.get(0)[1].contains("plain"));
        String[] last = c.contents.get(c.contents.size() - 1);
        assertTrue(last[1].contains("json"));
        assertTrue(last[0].contains("\"scenic_areas\"") && last[0].contains("西湖"));
    }

    /** Answers each request with the first line of a stream that says it is longer, then hangs up, as a dropped network does. */
    private static ServerSocket cutOffServer() throws IOException {
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    InputStream in = socket.getInputStream();
                    StringBuilder head = new StringBuilder();
                    int b;
                    while (!head.toString().endsWith("\r\n\r\n") && (b = in.read()) != -1) head.append((char) b);
                    Matcher length = Pattern.compile("(?i)content-length: *(\\d+)").matcher(head);
                    in.readNBytes(length.find() ? Integer.parseInt(length.group(1)) : 0);
                    socket.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Type: text/event-stream\r\nContent-Length: 1000\r\n\r\n"
                            + "data: {\"choices\":[{\"delta\":{\"content\":\"断桥\"},\"finish_reason\":null}]}\n").getBytes(StandardCharsets.UTF_8));
                    socket.getOutputStream().flush();
                } catch (IOException e) {
                    // closed with the test
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
        return server;
    }

    @Test
    public void aStreamCutOffMidwayEndsWithAnErrorForEachReader() throws Exception {
        try (ServerSocket server = cutOffServer()) {
            String base = "http://127.0.0.1:" + server.getLocalPort() + "/";
            System.setProperty("tour.api.base", base);
            Collector spot = new Collector();
            AiChatStream.startStream("断桥", 1, "", "", true, "{}", "0", "0", spot);
            spot.await();
            Request request = new Request.Builder().url(base + "chat").post(RequestBody.create("{}", MediaType.get("application/json"))).build();
            Collector chat = new Collector();
            AiChatStream.buildClient().newCall(request).enqueue(new ChatStreamCallback(chat));
            Collector travel = new Collector();
            AiChatStream.buildClient().newCall(request).enqueue(new TravelStreamCallback(travel));
            for (Collector c : new Collector[]{spot, chat.await(), travel.await()}) {
                assertEquals(1, c.errors);
                assertEquals(0, c.finishes);
            }
        }
    }
}
