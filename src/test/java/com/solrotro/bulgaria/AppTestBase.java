/*
 * A shared Robolectric harness. Before each test it starts a fresh ApiServer, stores that server's
 * URL as the app's API URL, and registers a media provider under the MediaStore authority. Tests
 * start or recreate MainActivity through start(), then drive it with helpers that click tabs, read
 * RecyclerView rows, answer started activities, tap popup menus and dialogs, and read toasts.
 * Asynchronous results are awaited with waitFor, which runs queued main-looper work between
 * checks.
 */
package com.solrotro.bulgaria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ump.UserMessagingPlatform;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import com.solrotro.bulgaria.model.RadioModel;

import stubs.ApiServer;
import stubs.MediaProvider;
import unnamed.MediaStoreUtils;
import unnamed.SettingManager;

/** Starts MainActivity as the app does, with the stand-in API server and media provider. */
public abstract class AppTestBase {
  protected final Application app = RuntimeEnvironment.getApplication();
  protected ApiServer server;
  protected ActivityController<MainActivity> controller;

  @Before
  public void startServer() throws IOException {
    server = new ApiServer();
    // This must run before the activity starts so that every request built from the stored URL
    // goes to this server.
    SettingManager.setApiUrl(app, server.getUrl());
    // Later MediaStore queries and inserts from the app resolve to MediaProvider.
    Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
  }

  @After
  public void stopServer() {
    server.stop();
    // Resets a static flag so one test's value doesn't carry into the next.
    UserMessagingPlatform.privacyOptionsRequired = false;
  }

  protected MainActivity start() {
    // The first call builds and fully sets up the activity; later calls recreate it, so it
    // rebuilds from whatever is stored by then.
    if (controller == null)
      controller = Robolectric.buildActivity(MainActivity.class).setup();
    else
      controller.recreate();
    idle();
    return controller.get();
  }

  protected static void waitFor(BooleanSupplier condition) {
    // Polls up to 250 times with 20 ms pauses, about five seconds, and runs queued main-thread
    // work each round so callbacks posted from background threads can land.
    for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
      idle();
      LockSupport.parkNanos(20_000_000);
    }
    // One last check after the loop, so a condition met during the final round still passes.
    if (!condition.getAsBoolean())
      throw new AssertionError("condition not met");
  }

  protected static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  protected static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  protected void addFavorites(String... names) {
    // Ids start at 1 and follow argument order; each URL differs by index.
    for (int i = 0; i < names.length; i++)
      SettingManager.setFavorite(app, new RadioModel(i + 1, names[i], "https://stations.example/" + i), true);
  }

  protected void signIn(String id) {
    // A null avatar removes that key.
    SettingManager.saveUser(app, id, id + "@mail.example", "Ann " + id, null);
  }

  protected Intent started() {
    return shadowOf(app).getNextStartedActivity();
  }

  protected Intent chosen() {
    // Unwraps the target intent that a chooser was started with.
    return started().getParcelableExtra(Intent.EXTRA_INTENT);
  }

  /** Answers the last activity started for a result, whose intent must hold expected. */
  protected void returnResult(String expected, Intent data) {
    Intent request = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
    // Matches against the intent's URI form, so expected can be any fragment of it, such as a
    // class name.
    if (!request.toUri(0).contains(expected))
      throw new AssertionError(request.toUri(0));
    // Delivers RESULT_OK with the given data, which may be null, to the activity's result
    // handling.
    shadowOf(controller.get()).receiveResult(request, Activity.RESULT_OK, data);
    idle();
  }

  protected View tab(int button, String tag) {
    controller.get().findViewById(button).performClick();
    idle();
    // Returns the fragment's view once the click has been processed; throws if no fragment has
    // that tag.
    return controller.get().getSupportFragmentManager().findFragmentByTag(tag).requireView();
  }

  protected RecyclerView list(int button, String tag) {
    RecyclerView list = (RecyclerView) tab(button, tag);
    // The adapter may be attached only after loading finishes, so this waits for it.
    waitFor(() -> list.getAdapter() != null);
    return list;
  }

  protected static List<View> rows(RecyclerView list) {
    // Runs 100 ms of looper time so layout finishes and holders exist for the items.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    List<View> rows = new ArrayList<>();
    // Assumes every item is laid out; a position with no holder throws.
    for (int i = 0; i < list.getAdapter().getItemCount(); i++)
      rows.add(list.findViewHolderForAdapterPosition(i).itemView);
    return rows;
  }

  protected static List<String> names(RecyclerView list) {
    List<String> names = new ArrayList<>();
    // Rows without a name view, such as headers, are skipped.
    for (View row : rows(list))
      if (row.findViewById(R.id.tv_name) != null)
        names.add(text(row, R.id.tv_name));
    return names;
  }

  protected Uri audioFile(String name) throws IOException {
    File file = new File(app.getCacheDir(), name);
    // Writes 64 zero bytes to a cache file and returns its file URI.
    Files.write(file.toPath(), new byte[64]);
    return Uri.fromFile(file);
  }

  protected void addRecord(String name) throws IOException {
    // Uses the app's own import path, so the record ends up in the registered provider.
    MediaStoreUtils.importRecord(app, audioFile(name));
  }

  protected static void tapMenu(View row, int item) {
    row.findViewById(R.id.btn_menu).performClick();
    PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
    // Calls the popup's listener directly with the chosen menu item instead of tapping it on
    // screen.
    shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    idle();
  }

  protected static String dialogMessage() {
    return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
  }

  /** button1 confirms, button2 cancels. */
  protected static void tapDialog(int buttonId) {
    ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
    idle();
  }

  protected static String toast() {
    return ShadowToast.getTextOfLatestToast();
  }
}
