/*
 * Hosts three tab fragments in one container and switches between them by showing one and hiding
 * the rest; a cloud-favorites list can be pushed on the back stack over the favorites tab. Child
 * fragments call back into its public methods for playback, sign-in, purchases, sharing, dialogs
 * and background requests. Background work runs on the shared executor and returns to the UI
 * thread with runOnUiThread before it touches views. Lists refresh by list type through
 * listChangeNotifier, and permission grants, imports and favorite changes all go through it.
 */
package com.solrotro.bulgaria;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.solrotro.bulgaria.fragment.FragmentCloudFavorite;
import com.solrotro.bulgaria.fragment.FragmentProfile;
import com.solrotro.bulgaria.fragment.FragmentTabFavorite;
import com.solrotro.bulgaria.fragment.FragmentTabLibrary;
import com.solrotro.bulgaria.fragment.XRadioListFragment;
import com.solrotro.bulgaria.model.RadioModel;
import com.solrotro.bulgaria.ypylibs.model.ResultModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ActionCallback;
import unnamed.ApiRequest;
import unnamed.AppConstants;
import unnamed.AppExecutors;
import unnamed.AppUtils;
import unnamed.MediaStoreUtils;
import unnamed.MusicDataManager;
import unnamed.MusicService;
import unnamed.ResultCallback;
import unnamed.SdkUtils;
import unnamed.SettingManager;
import unnamed.ToolbarBinding;

/** The start: a toolbar, the three tabs and a bar to switch them. */
public class MainActivity extends AppCompatActivity {
  /**
   * Lets fragments ask for a reload of every open list of a given AppConstants list type without
   * holding references to those lists.
   */
  public interface ListChangeNotifier {
    void notifyListChanged(int listType);
  }

  /**
   * These codes tell results apart in onActivityResult and onRequestPermissionsResult;
   * REQUEST_RECORD serves both the import picker and the recorder, because both return an audio
   * Uri that is handled the same way.
   */
  private static final int REQUEST_SIGN_IN = 1001;
  private static final int REQUEST_RECORD = 1002;
  private static final int REQUEST_PERMISSIONS = 1003;
  /**
   * Index i in TAB_TAGS and TAB_TITLES describes the same tab, and the tab buttons pass that index
   * to showTab, so both arrays must keep the same length and order.
   */
  private static final String[] TAB_TAGS = {"favorite", "library", "profile"};
  private static final int[] TAB_TITLES = {R.string.title_favorite, R.string.title_library, R.string.title_profile};

  /**
   * Bound to refreshLists by a method reference, so it exists as soon as the activity does;
   * fragments reach it through their mainActivity field.
   */
  public final ListChangeNotifier listChangeNotifier = this::refreshLists;
  private ToolbarBinding toolbarBinding;
  private ProgressDialog progressDialog;
  private BillingClient billingClient;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The theme must be set before super.onCreate and setContentView so the inflated views pick up
    // its attributes.
    setTheme(SettingManager.isDarkMode(this) ? R.style.AppThemeDarkFull : R.style.AppThemeLightFull);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    toolbarBinding = ToolbarBinding.bind(findViewById(R.id.toolbar));
    setSupportActionBar(toolbarBinding.getRoot());
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    FragmentManager manager = getSupportFragmentManager();
    // Runs only on a fresh start: after recreation the fragment manager restores the three tagged
    // fragments itself, and adding them again would duplicate them.
    if (savedInstanceState == null)
      manager.beginTransaction()
          .add(R.id.container, XRadioListFragment.withListType(new FragmentTabFavorite(), AppConstants.LIST_FAVORITE), TAB_TAGS[0])
          .add(R.id.container, XRadioListFragment.withListType(new FragmentTabLibrary(), AppConstants.LIST_LIBRARY), TAB_TAGS[1])
          .add(R.id.container, new FragmentProfile(), TAB_TAGS[2]).commitNow();
    findViewById(R.id.tab_favorite).setOnClickListener(view -> showTab(0));
    findViewById(R.id.tab_library).setOnClickListener(view -> showTab(1));
    findViewById(R.id.tab_profile).setOnClickListener(view -> showTab(2));
    // Runs after commitNow so findFragmentByTag finds all three fragments; on recreation this also
    // resets the visible tab to favorites.
    showTab(0);
    // Asks at start only if some library permission is missing; the answer arrives in
    // onRequestPermissionsResult.
    String[] permissions = getLibraryPermissions();
    if (!AppUtils.hasPermissions(this, permissions))
      ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
  }

  /**
   * SdkUtils decides the set: the audio media permission when it reports one is required, and the
   * storage read permission otherwise.
   */
  private static String[] getLibraryPermissions() {
    return SdkUtils.isMediaPermissionRequired() ? AppConstants.MEDIA_PERMISSIONS : AppConstants.STORAGE_PERMISSIONS;
  }

  /**
   * popBackStackImmediate first removes a pushed cloud list, the only back-stack entry added here,
   * so it cannot stay on screen over the chosen tab. Each tagged fragment is then shown or hidden:
   * for index 1, favorites and profile are hidden and the library is shown. The index must be 0 to
   * 2, or TAB_TITLES[index] throws.
   */
  public void showTab(int index) {
    FragmentManager manager = getSupportFragmentManager();
    manager.popBackStackImmediate();
    FragmentTransaction transaction = manager.beginTransaction();
    for (int i = 0; i < TAB_TAGS.length; i++)
      transaction = i == index ? transaction.show(manager.findFragmentByTag(TAB_TAGS[i])) : transaction.hide(manager.findFragmentByTag(TAB_TAGS[i]));
    transaction.commitNow();
    toolbarBinding.toolbarTitle.setText(TAB_TITLES[index]);
  }

  /**
   * Keeps only list fragments that have a view, because loading and dark-mode updates work on the
   * view binding; hidden tabs still count since hiding keeps their views.
   */
  private List<XRadioListFragment<?>> getOpenLists() {
    List<XRadioListFragment<?>> lists = new ArrayList<>();
    for (Fragment fragment : getSupportFragmentManager().getFragments())
      if (fragment instanceof XRadioListFragment && fragment.getView() != null)
        lists.add((XRadioListFragment<?>) fragment);
    return lists;
  }

  /**
   * Reloads every open list of that type: LIST_LIBRARY reaches the library tab, while a cloud list
   * with LIST_CLOUD is left alone.
   */
  private void refreshLists(int listType) {
    for (XRadioListFragment<?> list : getOpenLists())
      if (list.getListType() == listType)
        list.loadListData();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Checks the current grant state rather than grantResults, so the library reloads only when
    // every permission in the set is held.
    if (requestCode == REQUEST_PERMISSIONS && AppUtils.hasPermissions(this, getLibraryPermissions()))
      listChangeNotifier.notifyListChanged(AppConstants.LIST_LIBRARY);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Passes the current dark-mode setting to every open list.
    for (XRadioListFragment<?> list : getOpenLists())
      list.onDarkModeChanged(SettingManager.isDarkMode(this));
  }

  /**
   * Sets the playing list and the chosen item before ACTION_PLAY is sent, so the data is in place
   * when the request goes out.
   */
  public void startPlayingList(RadioModel model, ArrayList<RadioModel> listModels) {
    MusicDataManager.getInstance().setListPlaying(listModels, model);
    startMusicService(AppConstants.ACTION_PLAY);
  }

  public void startMusicService(String action) {
    // The action is the package name plus a suffix; ACTION_PLAY becomes the package name followed
    // by .action.ACTION_PLAY.
    startService(new Intent(this, MusicService.class).setAction(getPackageName() + action));
  }

  public void goToSignIn() {
    // Adds the email scope to the default sign-in; the account comes back in onActivityResult
    // under REQUEST_SIGN_IN.
    GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
    startActivityForResult(GoogleSignIn.getClient(this, options).getSignInIntent(), REQUEST_SIGN_IN);
  }

  /**
   * A record result needs RESULT_OK and a non-null Uri; results from the picker and from the
   * recorder both arrive under REQUEST_RECORD.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled or failed sign-in gives an unsuccessful task and changes nothing. On success the
    // user is saved, with the photo as a string or null when the account has none, then the
    // profile reloads and the favorites header is redrawn.
    if (requestCode == REQUEST_SIGN_IN) {
      Task<GoogleSignInAccount> signIn = GoogleSignIn.getSignedInAccountFromIntent(data);
      if (!signIn.isSuccessful())
        return;
      GoogleSignInAccount account = signIn.getResult();
      Uri photo = account.getPhotoUrl();
      SettingManager.saveUser(this, account.getId(), account.getEmail(), account.getDisplayName(),
          photo != null ? photo.toString() : null);
      reloadProfile();
      redrawFavorites();
    } else if (requestCode == REQUEST_RECORD && resultCode == RESULT_OK && data != null && data.getData() != null)
      importRecord(data.getData());
  }

  /**
   * Clears the profile's loaded flag before startLoadData so the profile loads again even if it
   * has loaded before; the profile tag must hold a FragmentProfile or the cast throws.
   */
  private void reloadProfile() {
    FragmentProfile profile = (FragmentProfile) getSupportFragmentManager().findFragmentByTag(TAB_TAGS[2]);
    profile.setDataLoaded(false);
    profile.startLoadData();
  }

  /** The favorites' cloud header tells whether the user is signed in. */
  private void redrawFavorites() {
    Fragment favorites = getSupportFragmentManager().findFragmentByTag(TAB_TAGS[0]);
    // Detaching and then attaching destroys and rebuilds the favorites view, so setUpUI runs again
    // and the list reloads with a new adapter.
    getSupportFragmentManager().beginTransaction().detach(favorites).attach(favorites).commitNow();
  }

  public void onSignedOut() {
    redrawFavorites();
    showToast(R.string.info_signed_out);
  }

  /**
   * Any stored level from 1 upward counts as premium, and 0 means none.
   */
  public boolean isPremiumMember() {
    return SettingManager.getPremiumLevel(this) > 0;
  }

  public void goToPremium() {
    // Each call builds a new client and keeps it in the field, which the callbacks below read.
    billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this::onPurchasesUpdated).build();
    billingClient.startConnection(new BillingClientStateListener() {
      @Override
      public void onBillingSetupFinished(BillingResult result) {
        // A setup failure goes to onBillingError. On success the subscription details for all
        // premium SKUs are queried, and the purchase flow launches with the first detail returned.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
          onBillingError(result);
          return;
        }
        billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setType(BillingClient.SkuType.SUBS)
            .setSkusList(Arrays.asList(AppConstants.PREMIUM_SKUS)).build(), (detailsResult, details) -> {
          if (details == null || details.isEmpty())
            onBillingError(detailsResult);
          else
            billingClient.launchBillingFlow(MainActivity.this,
                BillingFlowParams.newBuilder().setSkuDetails(details.get(0)).build());
        });
      }

      @Override
      public void onBillingServiceDisconnected() {
      }
    });
  }

  /**
   * Billing callbacks may arrive off the UI thread, so the toast is posted to it, with the billing
   * debug message included.
   */
  private void onBillingError(BillingResult result) {
    runOnUiThread(() -> showToast(getString(R.string.info_billing_unavailable, result.getDebugMessage())));
  }

  /**
   * Only purchases in the PURCHASED state count. Each SKU maps to its index in PREMIUM_SKUS plus
   * one: premium_3 gives level 3, and an unknown SKU gives 0 and is skipped. If several SKUs
   * match, the last one stored wins. A non-OK code, such as a user cancel, or a null list shows
   * the billing error.
   */
  private void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
    if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
      onBillingError(result);
      return;
    }
    for (Purchase purchase : purchases) {
      if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED)
        continue;
      for (String sku : purchase.getSkus()) {
        int level = Arrays.asList(AppConstants.PREMIUM_SKUS).indexOf(sku) + 1;
        if (level > 0)
          SettingManager.setPremiumLevel(this, level);
      }
    }
    // Reloads the profile on the UI thread even when no purchase qualified.
    runOnUiThread(this::reloadProfile);
  }

  public void goToUrl(String title, String url) {
    startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), title));
  }

  /**
   * When signed out this only starts sign-in, and the user must call again afterwards. Otherwise
   * the favorites tab is hidden and a cloud list is added on the back stack, so Back, or the pop
   * in showTab, removes it and shows favorites again.
   */
  public void goToCloudFavorite() {
    if (!SettingManager.isSignedIn(this)) {
      goToSignIn();
      return;
    }
    getSupportFragmentManager().beginTransaction().hide(getSupportFragmentManager().findFragmentByTag(TAB_TAGS[0]))
        .add(R.id.container, XRadioListFragment.withListType(new FragmentCloudFavorite(), AppConstants.LIST_CLOUD), "cloud")
        .addToBackStack(null).commit();
  }

  /**
   * Lets the user pick any openable audio document; the Uri comes back under REQUEST_RECORD and
   * goes to importRecord.
   */
  public void goToImport() {
    startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
        .setType("audio/*"), REQUEST_RECORD);
  }

  public void goToRecording() {
    goToNewRecord(null);
  }

  /** The sound recorder names the recording: title is unused. */
  public void goToNewRecord(String title) {
    startActivityForResult(new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION), REQUEST_RECORD);
  }

  /**
   * The copy runs on the background executor, and the library refresh is posted back to the UI
   * thread after it finishes.
   */
  private void importRecord(Uri source) {
    AppExecutors.getInstance().getBackgroundExecutor().execute(() -> {
      MediaStoreUtils.importRecord(this, source);
      runOnUiThread(() -> listChangeNotifier.notifyListChanged(AppConstants.LIST_LIBRARY));
    });
  }

  /**
   * Sends the record's path as a stream Uri and grants the receiving app read access to it.
   */
  public void shareRecord(RadioModel record) {
    share(new Intent(Intent.ACTION_SEND).setType("audio/*").putExtra(Intent.EXTRA_STREAM, Uri.parse(record.getPath()))
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
  }

  private void share(Intent intent) {
    startActivity(Intent.createChooser(intent, getString(R.string.title_menu_share)));
  }

  /**
   * Reuses the record-file menu with delete hidden; every remaining item shares the name and path
   * as plain text.
   */
  public void showRadioMenu(View view, RadioModel model) {
    PopupMenu popup = new PopupMenu(this, view);
    popup.getMenuInflater().inflate(R.menu.menu_record_files, popup.getMenu());
    popup.getMenu().findItem(R.id.action_delete).setVisible(false);
    popup.setOnMenuItemClickListener(item -> {
      share(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, model.getName() + " " + model.getPath()));
      return true;
    });
    popup.show();
  }

  /**
   * Stores the favorite flag, then reloads every open favorites list.
   */
  public void updateFavorite(RadioModel model, int listType, boolean isFavorite) {
    SettingManager.setFavorite(this, model, isFavorite);
    listChangeNotifier.notifyListChanged(AppConstants.LIST_FAVORITE);
  }

  /** The result (null for no answer) comes on the UI thread; a progress message shows meanwhile. */
  public void executeRequest(ApiRequest request, ResultCallback callback, String progressMessage) {
    // With a null message no dialog is shown or dismissed, so a request without a message leaves
    // any other progress dialog alone.
    if (progressMessage != null) {
      showProgressDialog();
      progressDialog.setMessage(progressMessage);
    }
    // request.execute does network I/O, so it must stay off the UI thread; the callback always
    // runs, and gets null when execute fails.
    AppExecutors.getInstance().getBackgroundExecutor().execute(() -> {
      ResultModel<RadioModel> result = request.execute();
      runOnUiThread(() -> {
        if (progressMessage != null)
          dismissProgressDialog();
        callback.onResult(result);
      });
    });
  }

  /**
   * Always shows a progress dialog, using the delete-account title string as its message.
   */
  public void executeAccountRequest(ApiRequest request, ResultCallback callback) {
    executeRequest(request, callback, getString(R.string.title_delete_account));
  }

  /**
   * The negative button only closes the dialog; onConfirm runs on the positive button alone.
   */
  public void showConfirmDialog(int titleRes, String message, int positiveRes, int negativeRes, ActionCallback onConfirm) {
    new AlertDialog.Builder(this).setTitle(titleRes).setMessage(message)
        .setPositiveButton(positiveRes, (dialog, which) -> onConfirm.onAction())
        .setNegativeButton(negativeRes, null).show();
  }

  public void showToast(int messageRes) {
    showToast(getString(messageRes));
  }

  public void showToast(String message) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show();
  }

  /**
   * Shows the server's message if there is one; a null result or an empty message falls back to
   * the generic server error.
   */
  public void showResultError(ResultModel<?> result) {
    showToast(result != null && !TextUtils.isEmpty(result.getMessage()) ? result.getMessage() : getString(R.string.info_server_error));
  }

  /**
   * Dismisses any open dialog first so only one progress dialog is tracked; it has no title or
   * message until the caller sets one.
   */
  public void showProgressDialog() {
    dismissProgressDialog();
    progressDialog = ProgressDialog.show(this, null, null, true);
  }

  /**
   * Setting the field to null makes a second call do nothing.
   */
  public void dismissProgressDialog() {
    if (progressDialog != null) {
      progressDialog.dismiss();
      progressDialog = null;
    }
  }
}
