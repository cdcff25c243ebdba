package com.solrotro.bulgaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {
    @Test
    public void launchesAndSwitchesTabs() {
        MainActivity activity = launch();
        String[] tags = {"favorite", "library", "profile"};
        int[] buttons = {R.id.tab_favorite, R.id.tab_library, R.id.tab_profile};
        String[] titles = {"Favorites", "Library", "Profile"};
        for (int i = 0; i < 3; i++) {
            activity.findViewById(buttons[i]).performClick();
            idle();
            for (int j = 0; j < 3; j++) {
                Fragment tab = activity.getSupportFragmentManager().findFragmentByTag(tags[j]);
                assertEquals(i == j, tab.isVisible());
            }
            assertEquals(titles[i], text(activity, R.id.toolBarTitle));
        }
    }
}
