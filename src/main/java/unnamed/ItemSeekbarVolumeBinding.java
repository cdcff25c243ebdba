/*
 * Declares the views of the item_seekbar_volume layout, two icons and a seek bar, as final fields
 * set once by a subclass constructor. The static helpers bind an existing view using
 * DataBindingUtil's default component, casting the result to this type.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrotro.bulgaria.R;
import com.warkiz.widget.IndicatorSeekBar;

public abstract class ItemSeekbarVolumeBinding extends ViewDataBinding {
  public final AppCompatImageView imgVolumeMax;

  public final AppCompatImageView imgVolumeOff;

  public final IndicatorSeekBar seekBarVolume;

  protected ItemSeekbarVolumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgVolumeMax, AppCompatImageView imgVolumeOff,
      IndicatorSeekBar seekBarVolume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVolumeMax = imgVolumeMax;
    this.imgVolumeOff = imgVolumeOff;
    this.seekBarVolume = seekBarVolume;
  }

  /**
   * Binds the given view with the default component; nothing is inflated here.
   */
  public static ItemSeekbarVolumeBinding inflate(View view) {
    return ItemSeekbarVolumeBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSeekbarVolumeBinding bind(View view, Object component) {
    // The cast holds only when the view comes from item_seekbar_volume.
    return (ItemSeekbarVolumeBinding)bind(component, view, R.layout.item_seekbar_volume);
  }
}
