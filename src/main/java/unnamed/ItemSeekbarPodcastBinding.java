/*
 * Declares the views of the item_seekbar_podcast layout, a seek bar with current-time and duration
 * labels, as final fields a subclass fills once through the constructor. The static helpers attach
 * a binding to a view that already exists, using DataBindingUtil's default component.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrotro.bulgaria.R;
import com.warkiz.widget.IndicatorSeekBar;

public abstract class ItemSeekbarPodcastBinding extends ViewDataBinding {
  public final IndicatorSeekBar seekBarPodcast;

  public final AppCompatTextView tvCurrentTime;

  public final AppCompatTextView tvDuration;

  protected ItemSeekbarPodcastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndicatorSeekBar seekBarPodcast, AppCompatTextView tvCurrentTime,
      AppCompatTextView tvDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBarPodcast = seekBarPodcast;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDuration = tvDuration;
  }

  /**
   * Nothing is inflated here: the given view is bound with the default component through bind.
   */
  public static ItemSeekbarPodcastBinding inflate(View view) {
    return ItemSeekbarPodcastBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSeekbarPodcastBinding bind(View view, Object component) {
    // The result is cast to this type, so the view must come from item_seekbar_podcast.
    return (ItemSeekbarPodcastBinding)bind(component, view, R.layout.item_seekbar_podcast);
  }
}
