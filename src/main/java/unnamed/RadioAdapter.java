/*
 * Binds RadioModel rows below an optional header for three screens. Favorites mode shows a drag
 * handle on every row and an upload button on rows not yet uploaded; library mode hides the
 * favorite checkbox. Reordering happens in two phases. onItemMove swaps items as the drag passes
 * each position and records where the drag began and where it now is. onItemDropped then saves the
 * whole list as the favorites and reports the affected range once.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrotro.bulgaria.R;
import com.solrotro.bulgaria.model.RadioModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/** Rows; favorites get a drag handle and an upload button, the library no favorite toggle. */
public class RadioAdapter extends BaseRecyclerAdapter<RadioModel> {
  /**
   * Receives row menu taps and favorite checkbox changes; it must be set before rows are tapped,
   * because the click handlers call it without a null check.
   */
  public interface OnRadioActionListener {
    void onShowMenu(View view, RadioModel model, boolean selected);

    void onFavorite(RadioModel model, boolean selected);
  }

  private final boolean isFavoriteMode;
  private boolean isLibraryMode;
  private OnRadioActionListener onRadioActionListener;
  private Consumer<RadioModel> onUploadListener;
  private Consumer<RecyclerView.ViewHolder> onStartDragListener;
  private BiConsumer<Integer, Integer> onItemMovedListener;
  /**
   * dragFrom is -1 between drags; both hold adapter positions, header rows included.
   */
  private int dragFrom = -1, dragTo;

  public RadioAdapter(Context context, ArrayList<RadioModel> listModels, View headerView) {
    this(context, listModels, headerView, false);
  }

  public RadioAdapter(Context context, ArrayList<RadioModel> listModels, View headerView, boolean isFavoriteMode) {
    super(context, listModels, headerView);
    this.isFavoriteMode = isFavoriteMode;
  }

  public void setLibraryMode(boolean isLibraryMode) {
    this.isLibraryMode = isLibraryMode;
  }

  public void setOnRadioActionListener(OnRadioActionListener onRadioActionListener) {
    this.onRadioActionListener = onRadioActionListener;
  }

  public void setOnUploadListener(Consumer<RadioModel> onUploadListener) {
    this.onUploadListener = onUploadListener;
  }

  public void setOnStartDragListener(Consumer<RecyclerView.ViewHolder> onStartDragListener) {
    this.onStartDragListener = onStartDragListener;
  }

  public void setOnItemMovedListener(BiConsumer<Integer, Integer> onItemMovedListener) {
    this.onItemMovedListener = onItemMovedListener;
  }

  @Override
  protected RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent) {
    // An empty anonymous holder: views are looked up again on each bind instead of being cached.
    return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_radio, parent, false)) { };
  }

  @Override
  protected void onBindItem(RecyclerView.ViewHolder holder, RadioModel model) {
    View view = holder.itemView;
    ((TextView) view.findViewById(R.id.tv_name)).setText(model.getName());
    View dragHandle = view.findViewById(R.id.img_drag);
    dragHandle.setVisibility(isFavoriteMode ? View.VISIBLE : View.GONE);
    // A drag starts on touch-down on the handle with no long press; onStartDragListener must be
    // set wherever handles are visible.
    dragHandle.setOnTouchListener((handle, event) -> {
      if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
        onStartDragListener.accept(holder);
      // Returning false leaves the touch event to other handlers.
      return false;
    });
    View btnUpload = view.findViewById(R.id.btn_upload);
    // Once a favorite is marked uploaded, its row no longer shows the button.
    btnUpload.setVisibility(isFavoriteMode && !model.isUploaded() ? View.VISIBLE : View.GONE);
    btnUpload.setOnClickListener(button -> onUploadListener.accept(model));
    CheckBox cbFavorite = view.findViewById(R.id.cb_favorite);
    cbFavorite.setVisibility(isLibraryMode ? View.GONE : View.VISIBLE);
    // The listener is detached first so that setting a recycled row's checked state doesn't fire
    // the previous row's callback and toggle a favorite.
    cbFavorite.setOnCheckedChangeListener(null);
    // In favorites mode every row counts as a favorite, so stored data is skipped; other modes
    // parse the whole stored favorites list on each bind.
    cbFavorite.setChecked(isFavoriteMode || SettingManager.isFavorite(context, model));
    cbFavorite.setOnCheckedChangeListener((button, checked) -> onRadioActionListener.onFavorite(model, checked));
    view.findViewById(R.id.btn_menu).setOnClickListener(button -> onRadioActionListener.onShowMenu(button, model, false));
  }

  public boolean onItemMove(int fromPosition, int toPosition) {
    int header = getHeaderCount();
    // Rejects any move into or out of the header rows.
    if (fromPosition < header || toPosition < header)
      return false;
    // Adapter positions are shifted by the header count to index the model list: with one header,
    // positions 1 and 2 swap items 0 and 1.
    Collections.swap(listModels, fromPosition - header, toPosition - header);
    notifyItemMoved(fromPosition, toPosition);
    // Only the first move of a drag records its start; later moves just advance dragTo.
    if (dragFrom < 0)
      dragFrom = fromPosition;
    dragTo = toPosition;
    return true;
  }

  /** At a drag's end the favorites keep the new order and the listener hears of the moved range. */
  public void onItemDropped() {
    // A drop with no accepted move, for example one that stayed on the header, saves nothing.
    if (dragFrom < 0)
      return;
    SettingManager.saveFavorites(context, listModels);
    // Example with one header: a drag from position 1 down to 3 reports start 0 and count 3,
    // covering every item that shifted.
    onItemMovedListener.accept(Math.min(dragFrom, dragTo) - getHeaderCount(), Math.abs(dragTo - dragFrom) + 1);
    // Resetting here lets the next drag record its own start.
    dragFrom = -1;
  }
}
