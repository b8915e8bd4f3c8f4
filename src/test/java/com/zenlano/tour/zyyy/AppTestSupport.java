package com.zenlano.tour.zyyy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.network.AudioPlayer;

import audio.player.MusicPlayer;

import backend.StubBackend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zenlano.tour.zyyy.ui.activity.MainActivity;
import com.zenlano.tour.zyyy.ui.activity.SplashActivity;
import com.zenlano.tour.zyyy.util.AppUtils;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Shared by the app's Robolectric tests and RunApp: the stub backend, the main looper, the start through the splash. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Starts the stub backend on a free port and points the app at it (RetrofitClient.baseUrl()). */
    public static StubBackend startBackend() {
        StubBackend backend = StubBackend.start(0);
        System.setProperty("tour.api.base", backend.baseUrl());
        // Robolectric's MediaPlayer plays any source as a 30 s clip, ready at once
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
        return backend;
    }

    public static void stopBackend(StubBackend backend) {
        if (backend != null) backend.stop();
        System.clearProperty("tour.api.base");
        // the app keeps the headset info for the process; its image links name the stopped backend's port
        AppUtils.headsetInfo = null;
        // the players are the process's too: the next test starts, as a new start of the app does, with nothing playing
        MusicPlayer.getInstance().release();
        AudioPlayer.getInstance().stop();
    }

    /**
     * Runs the main looper (advancing its clock in small steps, so delayed posts run too) while OkHttp's threads answer,
     * until the condition holds or the wait is over. Returns whether it holds.
     */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Runs the looper for a while (answers and animations that nothing waits on). */
    public static void idleFor(long ms) {
        idleUntil(() -> false, ms);
    }

    /** The next activity the given one started, or null. */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).peekNextStartedActivity();
    }

    /** Launches the splash, taps agree, waits for it to open the main screen and launches that. Null if it never does. */
    public static MainActivity startThroughSplash(long timeoutMs) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.binding.agreeTxtBtn.performClick();
        if (!idleUntil(() -> nextStarted(splash) != null, timeoutMs)) return null;
        Intent intent = shadowOf(splash).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return main.get();
    }

    /** The names of the scenic areas in the stub backend's data file. */
    public static Set<String> backendAreaNames() throws Exception {
        String path = System.getProperty("tour.backend.data", "stubs/backend/data.json");
        Set<String> names = new HashSet<>();
        for (JsonElement e : JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonArray("areas")) {
            names.add(e.getAsJsonObject().get("name").getAsString());
        }
        return names;
    }
}
