/*
 * Lists recorded and imported audio files under a header with import, recording and new-record
 * shortcuts. The list comes from MediaStore when the required permission set is granted; otherwise
 * it is an empty, successful result. A delete chosen from an item's popup menu first passes a
 * confirm dialog. deleteRecord then shows progress and moves the work to a background executor.
 * deleteRecordFiles removes the URI, the media file and the list entry, then returns to the UI
 * thread to update MusicDataManager, refresh the list and, when the deleted file was playing, skip
 * to the next track.
 */
package com.solrotro.bulgaria.fragment;

import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.solrotro.bulgaria.R;
import com.solrotro.bulgaria.model.RadioModel;
import com.solrotro.bulgaria.ypylibs.model.ResultModel;

import java.io.File;
import java.util.ArrayList;

import unnamed.AppConstants;
import unnamed.AppExecutors;
import unnamed.AppUtils;
import unnamed.BaseRecyclerAdapter;
import unnamed.ItemHeaderLibraryBinding;
import unnamed.LogUtils;
import unnamed.MediaStoreUtils;
import unnamed.MusicDataManager;
import unnamed.RadioAdapter;
import unnamed.SdkUtils;
import unnamed.SettingManager;

public class FragmentTabLibrary extends XRadioListFragment<RadioModel> {
    private ItemHeaderLibraryBinding headerBinding;

    /**
     * Reads the playing path on the calling thread before the background task starts, so the
     * comparison uses the track that was current when the delete was confirmed.
     */
    private void deleteRecord(RadioModel deletingRecordModel) {
        if (mainActivity != null) {
            mainActivity.showProgressDialog();
            RadioModel playingRecordModel = MusicDataManager.getInstance().getCurrentModel();
            String playingPath = playingRecordModel != null ? playingRecordModel.getPath() : null;
            AppExecutors.getInstance().getBackgroundExecutor().execute(() -> deleteRecordFiles(deletingRecordModel, playingPath));
        }
    }

    private void onRadioSelected(ArrayList<RadioModel> listModels, RadioModel model) {
        mainActivity.startPlayingList(model, listModels);
    }

    /**
     * Runs on the UI thread only after a successful delete. The path is removed from
     * MusicDataManager before the list refresh. playNextItem is true only when the deleted record
     * was the one playing, and then the music service receives ACTION_NEXT.
     */
    private void onRecordDeleted(String deletedRecordPath, boolean playNextItem) {
        mainActivity.dismissProgressDialog();
        MusicDataManager.getInstance().removeByPath(deletedRecordPath);
        notifyData();
        if (playNextItem)
            mainActivity.startMusicService(AppConstants.ACTION_NEXT);
    }

    /**
     * Runs on a background thread. A content URI is removed through MediaStore, and the separate
     * media file is deleted if it exists as a regular file. On a failure the progress dialog is
     * dismissed and the error shown; the list and playback stay as they were.
     */
    private void deleteRecordFiles(RadioModel deletingRecordModel, String playingPath) {
        String deletingRecordPath = deletingRecordModel.getPath();
        // Paths are compared ignoring case. With nothing playing, playingPath is null and the flag
        // stays false, so the delete never skips ahead.
        boolean deleteCurrentPlaying = playingPath != null && playingPath.equalsIgnoreCase(deletingRecordPath);
        try {
            if (TextUtils.isEmpty(deletingRecordPath) == false && deletingRecordPath.startsWith("content://"))
                MediaStoreUtils.deleteUri(mainActivity, Uri.parse(deletingRecordPath));
            String mediaFilePath = deletingRecordModel.getMediaPath();
            if (TextUtils.isEmpty(mediaFilePath) == false) {
                File mediaFile = new File(mediaFilePath);
                if (mediaFile.exists() && mediaFile.isFile()) {
                    LogUtils.logD("RADIO_BULGARIA", "=====>delete file=" + mediaFilePath);
                    mediaFile.delete();
                }
            }
            // Reached only if neither delete step threw, so an exception leaves listModels
            // unchanged.
            listModels.remove(deletingRecordModel);
        } catch (Exception e) {
            e.printStackTrace();
            mainActivity.runOnUiThread(() -> {
                mainActivity.dismissProgressDialog();
                mainActivity.showToast(R.string.info_delete_failed);
            });
            return;
        }
        // Runs only on success; the path and the playing flag computed earlier are handed over to
        // the UI thread.
        mainActivity.runOnUiThread(() -> onRecordDeleted(deletingRecordPath, deleteCurrentPlaying));
    }

    private void onImportClick(View view) {
        mainActivity.goToImport();
    }

    private void onRecordingClick(View view) {
        mainActivity.goToRecording();
    }

    private void onNewRecordClick(View view) {
        mainActivity.goToNewRecord(null);
    }

    private void confirmDelete(RadioModel recordModel) {
        deleteRecord(recordModel);
    }

    /**
     * Returns true for every item, so the click counts as handled even when its id matches neither
     * action.
     */
    private boolean onMenuItemClick(RadioModel record, MenuItem menuItem) {
        int actionId = menuItem.getItemId();
        if (actionId == R.id.action_delete)
            mainActivity.showConfirmDialog(R.string.title_confirm,
                    mainActivity.getString(R.string.info_delete_file),
                    R.string.title_delete,
                    R.string.title_cancel,
                    () -> confirmDelete(record));
        else if (actionId == R.id.action_share)
            mainActivity.shareRecord(record);
        return true;
    }

    private void addLibraryHeader() {
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_header_library, viewBinding.recyclerView, false);
        headerBinding.layoutImport.setOnClickListener(this::onImportClick);
        headerBinding.layoutRecording.setOnClickListener(this::onRecordingClick);
        headerBinding.layoutNewRecord.setOnClickListener(this::onNewRecordClick);
        applyHeaderTheme(SettingManager.isDarkMode(mainActivity));
        if (AppUtils.isRtl())
            headerBinding.tvArrow.setText(Html.fromHtml(mainActivity.getString(R.string.icon_chevron_left)));
    }

    private void showItemPopupMenu(View view, RadioModel model) {
        try {
            if (mainActivity != null) {
                boolean isDarkTheme = SettingManager.isDarkMode(mainActivity);
                // The popup is built on a themed context, so its colors follow the app's dark or
                // light setting.
                ContextThemeWrapper wrapper = new ContextThemeWrapper(mainActivity, isDarkTheme ? R.style.AppThemeDarkFull : R.style.AppThemeLightFull);
                PopupMenu popup = new PopupMenu(wrapper, view);
                popup.getMenuInflater().inflate(R.menu.menu_record_files, popup.getMenu());
                // Delete is hidden when SdkUtils reports restricted storage, so on such systems
                // records cannot be deleted from this menu.
                popup.getMenu().findItem(R.id.action_delete).setVisible(SdkUtils.isRestrictedStorage() == false);
                popup.setOnMenuItemClickListener((MenuItem menuItem) -> onMenuItemClick(model, menuItem));
                popup.show();
            }
        } catch (Exception e) {
            // If building or showing the popup fails, the error is printed and no menu appears.
            e.printStackTrace();
        }
    }

    /**
     * Shared by header creation and dark-mode changes. In light mode the three row layouts use the
     * list background while their cards use the card color; in dark mode both use the card
     * background.
     */
    private void applyHeaderTheme(boolean isDarkMode) {
        int cardColor = ContextCompat.getColor(mainActivity, isDarkMode ? R.color.dark_card_background : R.color.light_card_background);
        int mainTextColor = ContextCompat.getColor(mainActivity, isDarkMode ? R.color.dark_text_main_color : R.color.light_list_color_main_text);
        int secondaryTextColor = ContextCompat.getColor(mainActivity, isDarkMode ? R.color.dark_text_second_color : R.color.light_list_color_secondary_text);
        int backgroundColor = ContextCompat.getColor(mainActivity, isDarkMode ? R.color.dark_card_background : R.color.light_list_bg_color);
        headerBinding.layoutImport.setBackgroundColor(backgroundColor);
        headerBinding.tvImport.setTextColor(mainTextColor);
        headerBinding.cardImport.setCardBackgroundColor(cardColor);
        headerBinding.layoutRecording.setBackgroundColor(backgroundColor);
        headerBinding.tvRecording.setTextColor(mainTextColor);
        headerBinding.tvRecordingIcon.setTextColor(mainTextColor);
        headerBinding.layoutNewRecord.setBackgroundColor(backgroundColor);
        headerBinding.cardNewRecord.setCardBackgroundColor(cardColor);
        headerBinding.cardRecording.setCardBackgroundColor(cardColor);
        headerBinding.tvNewRecord.setTextColor(mainTextColor);
        headerBinding.tvArrow.setTextColor(secondaryTextColor);
        headerBinding.tvRecordingInfo.setTextColor(secondaryTextColor);
        headerBinding.tvImportInfo.setTextColor(secondaryTextColor);
    }

    @Override
    public BaseRecyclerAdapter<RadioModel> createAdapter(ArrayList<RadioModel> listModels) {
        // The header view becomes the adapter's leading row, and library mode is switched on
        // before the listeners are set.
        RadioAdapter libraryAdapter = new RadioAdapter(mainActivity, listModels, headerBinding.getRoot());
        libraryAdapter.setLibraryMode(true);
        libraryAdapter.setOnRadioActionListener(new RadioAdapter.OnRadioActionListener() {
            @Override
            public void onShowMenu(View view, RadioModel selectedModel, boolean selected) {
                showItemPopupMenu(view, selectedModel);
            }

            @Override
            public void onFavorite(RadioModel selectedModel, boolean isFavorite) {
            }

        });
        libraryAdapter.setOnItemClickListener((RadioModel model) -> {
            onRadioSelected(listModels, model);
        });
        return libraryAdapter;
    }

    @Override
    public ResultModel<RadioModel> loadListModels(int page, int pageSize) {
        // SdkUtils decides between the media and the storage permission sets. page and pageSize
        // are not passed on to MediaStoreUtils.
        final String[] permissions = SdkUtils.isMediaPermissionRequired() ? AppConstants.MEDIA_PERMISSIONS : AppConstants.STORAGE_PERMISSIONS;
        if (AppUtils.hasPermissions(mainActivity, permissions))
            return MediaStoreUtils.getListRecords(mainActivity);
        // Without permission the screen gets an empty list with code 200 instead of an error.
        ResultModel<RadioModel> listResult = new ResultModel<>(200);
        listResult.setListModels(new ArrayList<>());
        return listResult;
    }

    @Override
    public void onInitUI() {
        setListViewType(2);
        // Adds small_margin of top padding above the first row, with no padding on the other
        // sides.
        int topPadding = getResources().getDimensionPixelOffset(R.dimen.small_margin);
        viewBinding.recyclerView.setPadding(0, topPadding, 0, 0);
        addLibraryHeader();
    }

    @Override
    public void onDarkModeChanged(boolean isDarkMode) {
        super.onDarkModeChanged(isDarkMode);
        // The null check covers a theme change that arrives before onInitUI has built the header.
        if (headerBinding != null)
            applyHeaderTheme(isDarkMode);
    }
}
