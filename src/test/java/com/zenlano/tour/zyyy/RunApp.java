package com.zenlano.tour.zyyy;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.StubBackend;

import com.zenlano.tour.zyyy.ui.activity.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start command (not a test: surefire matches no such name): mvn -q test-compile exec:exec@run-app starts the stub
 * backend, launches SplashActivity under Robolectric, taps agree, waits for the main screen's data and prints its
 * view tree; with -Drobolectric.graphicsMode=NATIVE (the pom sets it on x86_64 Linux) it writes target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class RunApp {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(RunApp.class);
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        StubBackend backend = AppTestSupport.startBackend();
        try {
            System.out.println("stub backend at " + backend.baseUrl());
            MainActivity main = AppTestSupport.startThroughSplash(15_000);
            if (main == null) throw new AssertionError("the splash did not open the main screen");
            boolean loaded = AppTestSupport.idleUntil(() -> main.homeFragment != null && main.homeFragment.scenicAreaAdapter != null
                    && !main.homeFragment.scenicAreaAdapter.getData().isEmpty(), 15_000);
            AppTestSupport.idleFor(1500);
            System.out.println(loaded ? "home: " + main.homeFragment.scenicAreaAdapter.getData().size() + " areas from the stub backend"
                    : "home: no areas arrived");
            View root = main.getWindow().getDecorView();
            dump(root, 0);
            String out = System.getProperty("app.screenshot");
            if (out != null && "NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (FileOutputStream fos = new FileOutputStream(out)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                }
                System.out.println("screenshot " + out + " " + root.getWidth() + "x" + root.getHeight());
            }
        } finally {
            AppTestSupport.stopBackend(backend);
        }
    }

    private static void dump(View v, int depth) {
        if (v.getVisibility() == View.GONE) return;
        String id = v.getId() == View.NO_ID ? "" : " id=" + idName(v);
        String text = v instanceof TextView ? " text=\"" + ((TextView) v).getText() + "\"" : "";
        System.out.println("  ".repeat(depth) + v.getClass().getSimpleName() + id + text + " " + v.getWidth() + "x" + v.getHeight());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }

    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return String.valueOf(v.getId());
        }
    }
}
