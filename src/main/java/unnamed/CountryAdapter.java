/*
 * Shows a list of CountryModel entries in a RecyclerView on top of NativeAdRecyclerAdapter, which
 * supplies items, context, inflater, listener and cardBackgroundColor. onCreateItem inflates
 * item_country into a CountryViewHolder, onViewHolderCreated styles that holder once, and
 * onBindItem fills it for each position with the name, the flag image and a click handler that
 * reports the item to the shared listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.solrotro.bulgaria.R;
import com.solrotro.bulgaria.model.CountryModel;
import com.solrotro.bulgaria.ypylibs.imageloader.GlideImageLoader;

import java.util.ArrayList;

public class CountryAdapter extends NativeAdRecyclerAdapter<CountryModel> {


  public CountryAdapter(Context context, ArrayList<CountryModel> list) {
    super(context, list);
  }

  /**
   * Does nothing while no listener is set, so taps made before one is attached are dropped; the
   * clicked view is not passed on.
   */
  private void dispatchClick(CountryModel item, View view) {
    if (listener != null) {
      listener.onItemClick(item);
    }
  }

    @Override
  public void onBindItem(
      RecyclerView.ViewHolder holder,
      final int position) {
    CountryViewHolder viewHolder = (CountryViewHolder) holder;
    // position indexes items directly, so it must lie within the list's bounds.
    final CountryModel item = items.get(position);
    viewHolder.name.setText(item.getName());
    GlideImageLoader.displayImage(context, viewHolder.flag, item.getArtWork(), R.drawable.ic_live_radio_default);
    // The handler is replaced on every bind, so a recycled card always reports the item it
    // currently shows rather than an earlier one.
    viewHolder.root.setOnClickListener(view -> dispatchClick(item, view));

  }

  @Override
  public RecyclerView.ViewHolder onCreateItem(ViewGroup parent, int position) {
    View view = inflater.inflate(R.layout.item_country, parent, false);
    return new CountryViewHolder(view);
  }

  @Override
  public void onViewHolderCreated (RecyclerView.ViewHolder holder){
    super.onViewHolderCreated(holder);
    CountryViewHolder viewHolder = (CountryViewHolder) holder;
    // Runs once per holder rather than per bind, because the background colour and overlay do not
    // depend on the item.
    viewHolder.root.setCardBackgroundColor(cardBackgroundColor);
    viewHolder.overlay.setImageResource(R.drawable.bg_dark_header_podcast);
  }

  /**
   * The four view fields stay null until bindViews has run against the item view.
   */
  public class CountryViewHolder extends ItemViewHolder {

    public TextView name;
    public ImageView flag;
    public CardView root;
    public AppCompatImageView overlay;

    public CountryViewHolder(View view) {
      super(view);
    }

    @Override
    public void setupAdSlot() {

    }

    @Override
    public void bindViews(View view) {
      name = view.findViewById(R.id.tv_name);
      flag = view.findViewById(R.id.img_country);
      root = view.findViewById(R.id.layout_root);
      overlay = view.findViewById(R.id.img_overlay);
    }
  }

}
