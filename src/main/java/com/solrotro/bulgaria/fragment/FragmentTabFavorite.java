/*
 * Shows the user's favorite stations as a drag-reorderable list, with a header that links to the
 * cloud favorites screen. createAdapter passes the header view built in onInitUI into the
 * RadioAdapter, so the header must exist before the adapter is created. createAdapter also
 * attaches a drag helper to the same recycler view. Item clicks start playback over the whole
 * list, and reorders notify the activity's list-change notifier for this list type. The per-item
 * upload sends the station to the server when signed in and otherwise opens sign-in.
 */
package com.solrotro.bulgaria.fragment;

import android.text.Html;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.solrotro.bulgaria.R;
import com.solrotro.bulgaria.model.RadioModel;
import com.solrotro.bulgaria.ypylibs.model.ResultModel;

import java.util.ArrayList;

import unnamed.ApiRequest;
import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.BaseRecyclerAdapter;
import unnamed.DragItemTouchCallback;
import unnamed.ItemHeaderCloudFavoriteBinding;
import unnamed.RadioAdapter;
import unnamed.RequestFactory;
import unnamed.SettingManager;

public class FragmentTabFavorite extends XRadioListFragment<RadioModel> {
    private ItemHeaderCloudFavoriteBinding headerBinding;
    /**
     * Created in createAdapter; startDrag ignores drag requests that arrive before it exists.
     */
    private ItemTouchHelper itemTouchHelper;

    private void onItemClick(ArrayList<RadioModel> listModels, RadioModel model) {
        mainActivity.startPlayingList(model, listModels);
    }

    /**
     * The moved range is not used: any move notifies listeners about this whole list type.
     */
    private void onItemsMoved(int firstItem, int itemCount) {
        mainActivity.listChangeNotifier.notifyListChanged(listType);
    }

    private void startDrag(RecyclerView.ViewHolder holder) {
        if (itemTouchHelper != null)
            itemTouchHelper.startDrag(holder);
    }

    private void openCloud(View view) {
        mainActivity.goToCloudFavorite();
    }

    /**
     * On success the item is marked uploaded and the cloud list is told to refresh. A null result
     * also goes to the error path.
     */
    private void onUploadResult(RadioModel favoriteModel, ResultModel result) {
        if (result != null && result.isResultOk()) {
            mainActivity.showToast(R.string.info_upload_fv_done);
            favoriteModel.setUploaded(true);
            // Redraws the list so the row shows its new uploaded state.
            notifyData();
            mainActivity.listChangeNotifier.notifyListChanged(AppConstants.LIST_CLOUD);
        } else
            mainActivity.showResultError(result);
    }

    /**
     * The info text is chosen once, at creation, from the sign-in state: the signed-in text when
     * signed in, the save-to-cloud text otherwise.
     */
    private void addCloudHeader() {
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_header_cloud_favorite, viewBinding.recyclerView, false);
        boolean isUserSignedIn = SettingManager.isSignedIn(mainActivity);
        headerBinding.tvInfo.setText(isUserSignedIn ? R.string.info_see_favorite_cloud : R.string.info_save_favorite_cloud);
        headerBinding.layoutHeader.setOnClickListener(this::openCloud);
        applyHeaderTheme(SettingManager.isDarkMode(mainActivity));
        if (AppUtils.isRtl())
            headerBinding.tvArrow.setText(Html.fromHtml(mainActivity.getString(R.string.icon_chevron_left)));
    }

    /**
     * Called both when the header is built and when dark mode changes, so the header is recolored
     * without being rebuilt. In light mode the outer layout uses the list background and the card
     * uses the card color; in dark mode both use the card background.
     */
    private void applyHeaderTheme(boolean isDarkMode) {
        int cardColor = ContextCompat.getColor(mainActivity, isDarkMode ? R.color.dark_card_background : R.color.light_card_background);
        int mainTextColor = ContextCompat.getColor(mainActivity, isDarkMode ? R.color.dark_text_main_color : R.color.light_list_color_main_text);
        int secondaryTextColor = ContextCompat.getColor(mainActivity, isDarkMode ? R.color.dark_text_second_color : R.color.light_list_color_secondary_text);
        int backgroundColor = ContextCompat.getColor(mainActivity, isDarkMode ? R.color.dark_card_background : R.color.light_list_bg_color);
        headerBinding.layoutHeader.setBackgroundColor(backgroundColor);
        headerBinding.tvTitle.setTextColor(mainTextColor);
        headerBinding.tvInfo.setTextColor(secondaryTextColor);
        headerBinding.tvInfo.setSelected(true);
        headerBinding.cardView.setCardBackgroundColor(cardColor);
        headerBinding.tvArrow.setTextColor(secondaryTextColor);
        headerBinding.tvIcon.setTextColor(mainTextColor);
    }

    /**
     * Does nothing without an activity. A signed-out user is sent to sign-in instead of uploading.
     * The callback captures the same model object, so that object is the one marked uploaded on
     * success.
     */
    private void uploadFavorite(RadioModel favoriteModel) {
        if (mainActivity == null)
            return;
        if (SettingManager.isSignedIn(mainActivity) == false) {
            mainActivity.goToSignIn();
            return;
        }
        ApiRequest request = RequestFactory.createUploadRequest(mainActivity, favoriteModel.getId(), "fav", 1);
        mainActivity.executeRequest(request, (ResultModel result) -> onUploadResult(favoriteModel, result), null);
    }

    @Override
    public BaseRecyclerAdapter<RadioModel> createAdapter(ArrayList<RadioModel> listModels) {
        // The header view becomes the adapter's leading row, which is why scrollToItem shifts
        // indexes by one.
        RadioAdapter favoriteAdapter = new RadioAdapter(mainActivity, listModels, headerBinding.getRoot(), true);
        favoriteAdapter.setOnItemClickListener((RadioModel radioModel) -> {
            onItemClick(listModels, radioModel);
        });
        favoriteAdapter.setOnItemMovedListener((firstItem, itemCount) -> {
            onItemsMoved(firstItem, itemCount);
        });
        favoriteAdapter.setOnUploadListener(this::uploadFavorite);
        favoriteAdapter.setOnRadioActionListener(new RadioAdapter.OnRadioActionListener() {
            @Override
            public void onShowMenu(View view, RadioModel selectedFavoriteRadioModel, boolean selected) {
                mainActivity.showRadioMenu(view, selectedFavoriteRadioModel);
            }

            @Override
            public void onFavorite(RadioModel selectedFavoriteRadioModel, boolean selected) {
                mainActivity.updateFavorite(selectedFavoriteRadioModel, listType, selected);
            }
        });
        favoriteAdapter.setOnStartDragListener(this::startDrag);
        DragItemTouchCallback itemTouchHelperCallback = new DragItemTouchCallback(favoriteAdapter);
        // Long-press dragging is off, so a drag starts only through the adapter's start-drag
        // callback, which routes to itemTouchHelper.startDrag.
        itemTouchHelperCallback.setLongPressDragEnabled(false);
        // Each createAdapter call builds a new helper and attaches it to the recycler view.
        itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(viewBinding.recyclerView);
        return favoriteAdapter;
    }

    @Override
    public ResultModel<RadioModel> loadListModels(int page, int pageSize) {
        return null;
    }

    @Override
    public void onInitUI() {
        setListViewType(2);
        int topPadding = getResources().getDimensionPixelOffset(R.dimen.small_margin);
        viewBinding.recyclerView.setPadding(0, topPadding, 0, 0);
        addCloudHeader();
    }

    @Override
    public void notifyData() {
        // If no adapter has been created yet, notifying falls back to a full loadListData.
        super.notifyData();
        if (adapter == null)
            loadListData();
    }

    @Override
    public void scrollToItem(int index) {
        // the list starts with the header view
        super.scrollToItem(index + 1);
    }

    @Override
    public void onDarkModeChanged(boolean isDarkMode) {
        super.onDarkModeChanged(isDarkMode);
        // The null check covers a theme change that arrives before onInitUI has built the header.
        if (headerBinding != null)
            applyHeaderTheme(isDarkMode);
    }
}
