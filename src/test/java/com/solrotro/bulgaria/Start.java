package com.solrotro.bulgaria;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import com.solrotro.bulgaria.model.RadioModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import unnamed.MediaStoreUtils;
import unnamed.SettingManager;

/**
 * The app's start (not part of the test run): MainActivity under Robolectric with the stand-in server and media
 * provider, a few favorites and records, each tab opened in turn and drawn to target/screens/TAB.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start extends AppTestBase {
    @Test
    public void start() throws Exception {
        SettingManager.saveFavorites(app, Arrays.asList(new RadioModel(1, "Radio Sofia", "https://stations.example/sofia"),
                new RadioModel(2, "Radio Varna", "https://stations.example/varna"),
                new RadioModel(3, "Radio Plovdiv", "https://stations.example/plovdiv")));
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        for (String name : new String[]{"Morning show", "Evening news"}) {
            File audio = File.createTempFile("record", ".mp3");
            Files.write(audio.toPath(), new byte[64]);
            MediaStoreUtils.importRecord(app, Uri.fromFile(audio), name);
        }
        MainActivity activity = launch();
        File screens = new File("target/screens");
        screens.mkdirs();
        String[] names = {"favorites", "library", "profile"};
        int[] tabs = {R.id.tab_favorite, R.id.tab_library, R.id.tab_profile};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            idle();
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(screens, names[i] + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Wrote " + new File(screens, names[i] + ".png").getAbsolutePath());
        }
    }
}
