/*
 * Adapter over a shared list with an optional header at position 0. When headerView is set, every
 * item moves down one place: position 0 is the header and position 3 binds listModels.get(2).
 * Subclasses create and bind item rows, while the base handles counts, view types, the header and
 * click wiring.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.function.Consumer;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public static final int TYPE_HEADER = 0;
  public static final int TYPE_ITEM = 1;

  protected final Context context;
  protected final ArrayList<T> listModels;
  private final View headerView;
  private Consumer<T> onItemClickListener;

  /**
   * Keeps the caller's list itself, so changes to it appear after a notify call.
   */
  public BaseRecyclerAdapter(Context context, ArrayList<T> listModels, View headerView) {
    this.context = context;
    this.listModels = listModels;
    this.headerView = headerView;
  }

  protected abstract RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent);

  protected abstract void onBindItem(RecyclerView.ViewHolder holder, T model);

  public void setOnItemClickListener(Consumer<T> onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  protected int getHeaderCount() {
    return headerView != null ? 1 : 0;
  }

  @Override
  public int getItemViewType(int position) {
    return position < getHeaderCount() ? TYPE_HEADER : TYPE_ITEM;
  }

  @Override
  public int getItemCount() {
    return listModels.size() + getHeaderCount();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The header holder wraps the single headerView instance, so there is only ever one header
    // row.
    return viewType == TYPE_HEADER ? new RecyclerView.ViewHolder(headerView) { } : onCreateItemHolder(parent);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (position < getHeaderCount())
      return;
    T model = listModels.get(position - getHeaderCount());
    // The click listener is set each time a row is bound and captures the model bound at that
    // moment.
    holder.itemView.setOnClickListener(view -> onItemClickListener.accept(model));
    onBindItem(holder, model);
  }
}
