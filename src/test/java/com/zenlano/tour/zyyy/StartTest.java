package com.zenlano.tour.zyyy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import backend.StubBackend;

import com.zenlano.tour.zyyy.bean.ScenicAreaBean;
import com.zenlano.tour.zyyy.ui.activity.MainActivity;
import com.zenlano.tour.zyyy.ui.activity.SplashActivity;
import com.zenlano.tour.zyyy.ui.fragment.HeadsetAdFragment;
import com.zenlano.tour.zyyy.ui.fragment.HomeFragment;
import com.zenlano.tour.zyyy.ui.fragment.MapTourGuideFragment;
import com.zenlano.tour.zyyy.ui.fragment.MineFragment;
import com.zenlano.tour.zyyy.ui.fragment.TourRouteFragment;

import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private StubBackend backend;

    @Before
    public void start() {
        backend = AppTestSupport.startBackend();
    }

    @After
    public void stop() {
        AppTestSupport.stopBackend(backend);
    }

    @Test
    public void consentOpensTheHomeTabWithTheBackendsAreas() throws Exception {
        MainActivity main = AppTestSupport.startThroughSplash(10_000);
        assertNotNull("the splash opened no main screen", main);
        HomeFragment home = main.homeFragment;
        assertEquals(home, main.currentFragment);
        assertTrue(home.isVisible());
        assertTrue("no areas arrived", AppTestSupport.idleUntil(() -> !home.scenicAreaAdapter.getData().isEmpty(), 10_000));
        Set<String> served = AppTestSupport.backendAreaNames();
        for (ScenicAreaBean area : home.scenicAreaAdapter.getData()) assertTrue(area.getName(), served.contains(area.getName()));
    }

    @Test
    public void eachTabOpensItsFragment() {
        MainActivity main = AppTestSupport.startThroughSplash(10_000);
        assertNotNull(main);
        main.binding.llMap.performClick();
        AppTestSupport.idleFor(500);
        assertTrue(main.currentFragment instanceof MapTourGuideFragment && main.currentFragment.isVisible());
        main.binding.llPlace.performClick();
        AppTestSupport.idleFor(500);
        Class<?> place = "A".equals(MainActivity.abTest) ? TourRouteFragment.class : HeadsetAdFragment.class;
        assertTrue(place.isInstance(main.currentFragment) && main.currentFragment.isVisible());
        main.binding.llMe.performClick();
        AppTestSupport.idleFor(500);
        assertTrue(main.currentFragment instanceof MineFragment && main.currentFragment.isVisible());
        main.binding.llHome.performClick();
        AppTestSupport.idleFor(500);
        assertTrue(main.homeFragment.isVisible() && !main.mineFragment.isVisible());
    }

    @Test
    public void decliningConsentFinishesWithoutTheMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.binding.disagreeTxtBtn.performClick();
        AppTestSupport.idleFor(500);
        assertTrue(splash.isFinishing());
        assertNull(AppTestSupport.nextStarted(splash));
        assertFalse(splash.mmkv.decodeBool("CACHE_AGREE_PRIVACY", false));
    }
}
