/*
 * Exercises the favorites tab end to end. It covers stored favorites listed below a header,
 * sign-in prompts for signed-out users, uploading and the cloud list, starting playback and
 * toggling favorites. It also covers handle-only drag reordering that survives recreation,
 * sharing, and night-mode colours. Each test seeds favorites and starts or recreates the activity
 * through open(), then reads rows, where position 0 is always the header.
 */
package com.solrotro.bulgaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import unnamed.MusicDataManager;
import unnamed.SettingManager;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest extends AppTestBase {
  private RecyclerView list;

  private View open(String... names) {
    // Adds to whatever is stored; ids restart at 1 and setFavorite replaces by id, so a later call
    // overwrites earlier favorites that share those ids.
    addFavorites(names);
    start();
    list = list(R.id.tab_favorite, "favorite");
    // Row 0 is the header view.
    return rows(list).get(0);
  }

  private View row(int position, int id) {
    return rows(list).get(position).findViewById(id);
  }

  private static void touch(View target, int action, float dy) {
    int[] at = new int[2];
    target.getLocationInWindow(at);
    // Touches 5 px inside the view's top-left corner, shifted down by dy, and dispatches from the
    // root so the RecyclerView handles the event as a real touch.
    target.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, at[0] + 5, at[1] + 5 + dy, 0));
  }

  private static void drag(View from, float dy, boolean longPress) {
    touch(from, MotionEvent.ACTION_DOWN, 0);
    // Holding past the long-press timeout, plus a margin, gives a long-press drag its chance to
    // start.
    if (longPress)
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
    // Ten equal steps: with dy 150 the moves land at 15, 30 and so on up to 150 px.
    for (int step = 1; step <= 10; step++)
      touch(from, MotionEvent.ACTION_MOVE, dy * step / 10);
    touch(from, MotionEvent.ACTION_UP, dy);
    // A second of looper time lets the drop and any animations settle.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  @Test
  public void storedFavoritesAreListedUnderTheHeaderAfterARestart() {
    open();
    // With nothing stored, only the header row remains.
    assertEquals(1, list.getAdapter().getItemCount());
    // The second open recreates the activity, which must read the stored list again.
    open("Sofia", "Varna");
    assertEquals(List.of("Sofia", "Varna"), names(list));
  }

  @Test
  public void signedOutHeaderAndUploadStartSignInAndSendNothing() {
    View header = open("Sofia");
    assertEquals("Sign in to save your favorites to the cloud", text(header, R.id.tv_cloud_info));
    header.findViewById(R.id.layout_cloud_fav).performClick();
    // Without a user the header starts the sign-in activity; answering it with no data leaves the
    // user signed out.
    returnResult("SignInHubActivity", null);
    row(1, R.id.btn_upload).performClick();
    returnResult("SignInHubActivity", null);
    // Checks that the server holds no favorites.
    assertEquals(0, server.favoriteCount(null));
  }

  @Test
  public void uploadMarksTheRowAndTheCloudListShowsIt() {
    signIn("u1");
    View header = open("Sofia");
    assertEquals("See your favorites in the cloud", text(header, R.id.tv_cloud_info));
    View upload = row(1, R.id.btn_upload);
    upload.performClick();
    waitFor(() -> "Favorite uploaded".equals(toast()));
    // The button disappears once the favorite is marked uploaded.
    assertFalse(upload.isShown());
    header.findViewById(R.id.layout_cloud_fav).performClick();
    idle();
    // The cloud list isn't opened from a tab button, so its fragment is found by tag.
    list = (RecyclerView) controller.get().getSupportFragmentManager().findFragmentByTag("cloud").requireView();
    waitFor(() -> list.getAdapter() != null);
    assertEquals(List.of("Sofia"), names(list));
    // Unchecking a row in the cloud list removes the local favorite, and checking it again
    // restores it.
    row(0, R.id.cb_favorite).performClick();
    waitFor(() -> SettingManager.getFavorites(app).isEmpty());
    row(0, R.id.cb_favorite).performClick();
    waitFor(() -> SettingManager.getFavorites(app).size() == 1);
  }

  @Test
  public void uploadWithoutAnAnswerShowsTheErrorAndKeepsTheRow() {
    signIn("u1");
    // With the server stopped before the activity starts, the upload can't connect.
    server.stop();
    open("Sofia");
    View upload = row(1, R.id.btn_upload);
    upload.performClick();
    waitFor(() -> "The server could not be reached".equals(toast()));
    assertTrue(upload.isShown());
  }

  @Test
  public void tappingARowPlaysTheListFromIt() {
    open("Sofia", "Varna");
    // Position 2 is Varna, so the queue starts there.
    rows(list).get(2).performClick();
    // The action is the package name followed by the play suffix.
    assertEquals("com.solrotro.bulgaria.action.ACTION_PLAY", shadowOf(app).getNextStartedService().getAction());
    assertEquals("Varna", MusicDataManager.getInstance().getCurrentModel().getName());
  }

  @Test
  public void favoriteToggleRemovesTheRow() {
    open("Sofia", "Varna");
    row(1, R.id.cb_favorite).performClick();
    waitFor(() -> names(list).equals(List.of("Varna")));
  }

  @Test
  public void draggingByTheHandleReordersAndLongPressDoesNot() {
    open("Sofia", "Varna", "Ruse");
    View sofia = rows(list).get(1);
    // Drags 1.5 row heights down from Sofia's row without touching the handle, after a long press;
    // the order must not change.
    drag(sofia, sofia.getHeight() * 1.5f, true);
    assertEquals(List.of("Sofia", "Varna", "Ruse"), names(list));
    drag(sofia.findViewById(R.id.img_drag), sofia.getHeight() * 1.5f, false);
    // Through the handle, Sofia passes Varna and ends up second.
    waitFor(() -> names(list).equals(List.of("Varna", "Sofia", "Ruse")));
    // Recreating with no new names shows that the saved order survived.
    open();
    assertEquals(List.of("Varna", "Sofia", "Ruse"), names(list));
  }

  @Test
  public void rowMenuSharesTheStation() {
    open("Sofia");
    tapMenu(rows(list).get(1), R.id.action_share);
    assertTrue(chosen().getStringExtra(Intent.EXTRA_TEXT).startsWith("Sofia"));
  }

  @Test
  public void nightModeRecoloursTheHeader() {
    CardView card = open().findViewById(R.id.fav_card_view);
    // The card was found before the change, so the header has to be recoloured in place rather
    // than rebuilt.
    RuntimeEnvironment.setQualifiers("+night");
    controller.configurationChange(app.getResources().getConfiguration());
    assertEquals(app.getColor(R.color.dark_card_background), card.getCardBackgroundColor().getDefaultColor());
  }
}
