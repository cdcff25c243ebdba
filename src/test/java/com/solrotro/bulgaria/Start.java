/*
 * Seeds three favorites and two records and grants audio read access, then starts the activity.
 * For each tab it clicks the tab, lets the main looper settle and paints the whole window into a
 * bitmap, written out under the tab's name. NATIVE graphics mode is what makes draw() fill the
 * bitmap with real pixels.
 */
package com.solrotro.bulgaria;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The app's start, not part of the test run: draws each tab to target/screens/TAB.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTestBase {
  @Test
  public void writeScreens() throws Exception {
    addFavorites("Radio Sofia", "Radio Varna", "Radio Plovdiv");
    shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
    addRecord("Morning show");
    addRecord("Evening news");
    MainActivity activity = start();
    File screens = new File("target/screens");
    screens.mkdirs();
    String[] names = {"favorites", "library", "profile"};
    int[] tabs = {R.id.tab_favorite, R.id.tab_library, R.id.tab_profile};
    for (int i = 0; i < tabs.length; i++) {
      activity.findViewById(tabs[i]).performClick();
      idle();
      View root = activity.getWindow().getDecorView();
      // The bitmap is sized from the decor view after layout, so it covers the full window.
      Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bitmap));
      try (FileOutputStream out = new FileOutputStream(new File(screens, names[i] + ".png"))) {
        // PNG is lossless, so the quality value of 100 is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
    }
  }
}
