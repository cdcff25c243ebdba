/*
 * Launches the main activity and picks each bottom tab in turn, checking that only the matching
 * fragment is visible and that the toolbar title follows it.
 */
package com.solrotro.bulgaria;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {
  @Test
  public void launchesAndSwitchesTabs() {
    start();
    String[] tags = {"favorite", "library", "profile"};
    int[] buttons = {R.id.tab_favorite, R.id.tab_library, R.id.tab_profile};
    for (int i = 0; i < 3; i++) {
      tab(buttons[i], tags[i]);
      // All three fragments are found by tag on every pass, but only fragment i, the tab just
      // chosen, may be visible.
      for (int j = 0; j < 3; j++)
        assertEquals(i == j, controller.get().getSupportFragmentManager().findFragmentByTag(tags[j]).isVisible());
      assertEquals(List.of("Favorites", "Library", "Profile").get(i), text(controller.get().getWindow().getDecorView(), R.id.toolBarTitle));
    }
  }
}
