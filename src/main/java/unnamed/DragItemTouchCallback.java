/*
 * Lets the user reorder item rows by dragging them vertically. Each move goes to the adapter as it
 * happens, and onItemDropped runs when the drag ends. Swiping is disabled.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class DragItemTouchCallback extends ItemTouchHelper.Callback {
  private final RadioAdapter adapter;
  private boolean isLongPressDragEnabled = true;

  public DragItemTouchCallback(RadioAdapter adapter) {
    this.adapter = adapter;
  }

  /**
   * When false, a drag starts only when something calls ItemTouchHelper.startDrag.
   */
  public void setLongPressDragEnabled(boolean isLongPressDragEnabled) {
    this.isLongPressDragEnabled = isLongPressDragEnabled;
  }

  @Override
  public boolean isLongPressDragEnabled() {
    return isLongPressDragEnabled;
  }

  @Override
  public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
    // Header rows get no movement flags, so they cannot be dragged; no swipe directions are set
    // for any row.
    return makeMovementFlags(holder.getItemViewType() == BaseRecyclerAdapter.TYPE_ITEM ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0, 0);
  }

  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
    // The adapter's answer tells ItemTouchHelper whether the rows actually moved.
    return adapter.onItemMove(from.getAdapterPosition(), to.getAdapterPosition());
  }

  @Override
  public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
  }

  @Override
  public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
    super.clearView(recyclerView, holder);
    // clearView also runs when a drag ends without any move, so onItemDropped can be called
    // without a reorder.
    adapter.onItemDropped();
  }
}
