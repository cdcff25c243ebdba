/*
 * Checks the music service's playback order using Robolectric's media player shadow. Each test
 * registers station URLs with ShadowMediaPlayer and starts a list from the activity. It then hands
 * every service intent the app started to one service instance and inspects that instance's
 * player.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.solrotro.bulgaria.AppTestBase;
import com.solrotro.bulgaria.model.RadioModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest extends AppTestBase {
  private final ArrayList<RadioModel> stations = new ArrayList<>();
  /**
   * Robolectric's startService only queues intents; runService delivers them to this instance.
   */
  private final MusicService service = Robolectric.setupService(MusicService.class);

  private DataSource source(int index) {
    return DataSource.toDataSource(app, Uri.parse("https://stations.example/" + index));
  }

  /** Plays three stations from the one at index, as MainActivity does. */
  private void play(int index) {
    for (int i = 0; i < 3; i++) {
      stations.add(new RadioModel(i, "Radio " + i, "https://stations.example/" + i));
      // MediaInfo gives each URL a 9000 ms duration and no preparation delay; without it, the
      // shadow player has no media for that source.
      ShadowMediaPlayer.addMediaInfo(source(i), new ShadowMediaPlayer.MediaInfo(9000, 0));
    }
    start().startPlayingList(stations.get(index), stations);
    runService();
  }

  private void runService() {
    // Drains the started-service queue in order, so every queued action reaches the service before
    // idle() runs the posted work.
    for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; )
      service.onStartCommand(intent, 0, 1);
    idle();
  }

  private void next() {
    controller.get().startMusicService(AppConstants.ACTION_NEXT);
    runService();
  }

  @Test
  public void startPlayingListPlaysTheCurrentModel() {
    play(1);
    assertEquals(source(1), shadowOf(service.player).getDataSource());
    assertTrue(service.player.isPlaying());
  }

  @Test
  public void nextPlaysTheFollowingItemAndWraps() {
    // Starting from the last of three stations, next wraps back to index 0.
    play(2);
    next();
    assertEquals(source(0), shadowOf(service.player).getDataSource());
  }

  @Test
  public void nextAfterRemovingThePlayingItemPlaysTheOneThatFollowed() {
    play(1);
    // The playing item is removed first, yet next still moves to index 2, the station that
    // followed it, rather than skipping one.
    MusicDataManager.getInstance().removeByPath(stations.get(1).getPath());
    next();
    assertEquals(source(2), shadowOf(service.player).getDataSource());
  }

  @Test
  public void anUnplayablePathTellsTheUser() {
    // No media info is registered for station 9, so the player cannot open it.
    stations.add(new RadioModel(9, "Broken", "https://stations.example/9"));
    start().startPlayingList(stations.get(0), stations);
    runService();
    assertNull(service.player);
    assertEquals("This record cannot be played", toast());
  }
}
