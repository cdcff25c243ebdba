/*
 * A started service that owns at most one MediaPlayer. Each start command takes a model from
 * MusicDataManager, releases the old player and prepares a new one asynchronously; playback begins
 * once preparation finishes. Any error shows a toast and drops the player, leaving the service
 * idle until the next command.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.IBinder;
import android.widget.Toast;

import com.solrotro.bulgaria.R;
import com.solrotro.bulgaria.model.RadioModel;

/** Plays MusicDataManager's current item (ACTION_PLAY) or the next one (ACTION_NEXT). */
public class MusicService extends Service {
  MediaPlayer player;

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    String action = intent.getAction();
    // Actions are the package name plus a suffix constant; any other action, or a null one, is
    // ignored.
    if ((getPackageName() + AppConstants.ACTION_PLAY).equals(action))
      play(MusicDataManager.getInstance().getCurrentModel());
    else if ((getPackageName() + AppConstants.ACTION_NEXT).equals(action))
      play(MusicDataManager.getInstance().next());
    // After killing the service, the system won't recreate it unless new start intents are
    // pending.
    return START_NOT_STICKY;
  }

  private void play(RadioModel model) {
    // Releasing first stops the old stream even when there is nothing to play next.
    release();
    if (model == null)
      return;
    player = new MediaPlayer();
    player.setOnPreparedListener(MediaPlayer::start);
    player.setOnErrorListener((mediaPlayer, what, extra) -> {
      onPlayError();
      // Returning true marks the error as handled, so no completion callback follows.
      return true;
    });
    try {
      player.setDataSource(this, Uri.parse(model.getPath()));
      player.prepareAsync();
    } catch (Exception e) {
      // Covers a bad path or data source that throws before async preparation begins.
      onPlayError();
    }
  }

  private void onPlayError() {
    Toast.makeText(this, R.string.info_play_error, Toast.LENGTH_LONG).show();
    release();
  }

  private void release() {
    if (player != null) {
      player.release();
      player = null;
    }
  }

  @Override
  public void onDestroy() {
    release();
    super.onDestroy();
  }
}
