/*
 * Maps a layout id to a new instance of its binding class, built on the given view.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrotro.bulgaria.R;

/** Which binding class serves which layout; a data-binding build generates this table from the layouts. */
public final class DataBinderMapperImpl {
  /**
   * Three layouts each have their own binding class; any other id throws IllegalArgumentException
   * naming that id.
   */
  public static ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.item_setting)
      return new SettingItemBindingImpl(component, view);
    if (layoutId == R.layout.item_header_cloud_favorite)
      return new FavouriteItemBindingImpl(component, view);
    if (layoutId == R.layout.item_header_library)
      return new ItemHeaderLibraryBinding(component, view);
    throw new IllegalArgumentException("No binding for layout " + layoutId);
  }
}
