package com.zenlano.tour.zyyy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import com.zenlano.tour.zyyy.databinding.ActivityHelpBinding;
import com.zenlano.tour.zyyy.databinding.ActivityHelpBindingImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    @Test
    public void helpLayoutBindsPinnedIdsThroughTheMapper() {
        assertEquals(35, Build.VERSION.SDK_INT);
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        // a number the code uses literally keeps its value and its name in the packaged resources
        assertEquals(2131231205, R.id.back);
        assertEquals("back", app.getResources().getResourceEntryName(2131231205));

        // DataBindingUtil finds the app's mapper, which maps the layout to the first commit's Impl
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));
        ActivityHelpBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_help, null, false);
        assertTrue(binding instanceof ActivityHelpBindingImpl);
        View root = binding.getRoot();
        assertSame(binding, DataBindingUtil.getBinding(root));
        // the Impl's literal ids land in the fields
        assertSame(root.findViewById(2131231205), binding.leftImage);
        assertSame(root.findViewById(2131231233), binding.rightImage);
        assertSame(root.findViewById(2131232012), binding.titleText);
        assertSame(root.findViewById(2131231540), binding.helpList);
        assertSame(root.findViewById(com.google.android.material.R.id.layout), binding.contentLayout);
    }
}
