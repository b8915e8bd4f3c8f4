package com.zenlano.tour.zyyy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {
    @Test
    public void appStartsWithPinnedResourceNumbers() {
        assertEquals(35, Build.VERSION.SDK_INT);
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // a number the code uses literally keeps its value and its name in the packaged resources
        assertEquals(2131231205, R.id.back);
        assertEquals("back", RuntimeEnvironment.getApplication().getResources().getResourceEntryName(2131231205));
    }
}
