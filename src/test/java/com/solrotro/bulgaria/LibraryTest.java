/*
 * Drives the library tab under Robolectric. Each test seeds audio records and the READ_MEDIA_AUDIO
 * grant through open(), then acts on the RecyclerView it returns. Intents launched for a result
 * are answered with returnResult, matched by an action/category/type description. Service starts
 * are read back from the application's shadow in the order they were made.
 */
package com.solrotro.bulgaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import unnamed.MediaStoreUtils;
import unnamed.MusicDataManager;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest extends AppTestBase {
  /**
   * Describes the sound-recorder intent (MediaStore's RECORD_SOUND action) that both record
   * buttons launch, in the key form returnResult matches on.
   */
  private static final String RECORDER = "action=android.provider.MediaStore.RECORD_SOUND";

  /**
   * The grant and the records go in before start(), so the tab already sees them when it first
   * loads. Passing false leaves the permission for the test itself to request.
   */
  private RecyclerView open(boolean isPermitted, String... records) throws Exception {
    if (isPermitted)
      shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
    for (String record : records)
      addRecord(record);
    start();
    return list(R.id.tab_library, "library");
  }

  @Test
  public void recordsAreListedOnceThePermissionIsGranted() throws Exception {
    RecyclerView list = open(false, "Show", "News");
    // Two records were added, yet only one item shows while the permission is missing: the header
    // row alone.
    assertEquals(1, list.getAdapter().getItemCount());
    ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
    assertEquals(List.of(Manifest.permission.READ_MEDIA_AUDIO), List.of(request.requestedPermissions));
    shadowOf(app).grantPermissions(request.requestedPermissions);
    // A grant result of 0 is PackageManager.PERMISSION_GRANTED. The grant is also set on the
    // shadow beforehand, so a permission check made after the callback passes too.
    controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
    waitFor(() -> names(list).equals(List.of("Show", "News")));
  }

  @Test
  public void importRecordingAndNewRecordBecomeRecords() throws Exception {
    RecyclerView list = open(true);
    View header = rows(list).get(0);
    header.findViewById(R.id.layout_import).performClick();
    returnResult("action=android.intent.action.OPEN_DOCUMENT;category=android.intent.category.OPENABLE;type=audio/*",
        new Intent().setData(audioFile("picked.mp3")));
    waitFor(() -> names(list).equals(List.of("picked.mp3")));
    header.findViewById(R.id.layout_new_record).performClick();
    // A recorder result with no data adds nothing, since the final list holds only the imported
    // file and one.m4a.
    returnResult(RECORDER, null);
    header.findViewById(R.id.layout_recording).performClick();
    returnResult(RECORDER, new Intent().setData(audioFile("one.m4a")));
    // New entries are appended after the existing ones, in the order they arrived.
    waitFor(() -> names(list).equals(List.of("picked.mp3", "one.m4a")));
  }

  @Test
  public void tapPlaysAndTheMenuSharesOrDeletesThenPlaysTheNext() throws Exception {
    RecyclerView list = open(true, "Show", "News");
    // Row 1 is "Show", the first record, because row 0 is the header.
    tapMenu(rows(list).get(1), R.id.action_share);
    Intent share = chosen();
    assertEquals("audio/*", share.getType());
    assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://media/"));
    rows(list).get(1).performClick();
    // Tapping a record starts the play action and makes that record the current model; its media
    // path is checked as a real file below.
    assertEquals("com.solrotro.bulgaria.action.ACTION_PLAY", shadowOf(app).getNextStartedService().getAction());
    File file = new File(MusicDataManager.getInstance().getCurrentModel().getMediaPath());
    assertTrue(file.exists());
    tapMenu(rows(list).get(1), R.id.action_delete);
    assertEquals("Delete this record?", dialogMessage());
    tapDialog(android.R.id.button1);
    // While the delete runs, a progress dialog is showing; it is closed once the list has dropped
    // the row.
    assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    waitFor(() -> names(list).equals(List.of("News")));
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    assertFalse(file.exists());
    assertEquals(1, MediaStoreUtils.getListRecords(app).getListModels().size());
    // The deleted record was the one playing, so the next service start moves playback on.
    // ACTION_PLAY was already taken off the queue above.
    assertEquals("com.solrotro.bulgaria.action.ACTION_NEXT", shadowOf(app).getNextStartedService().getAction());
  }
}
