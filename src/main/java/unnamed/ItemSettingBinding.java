/*
 * Holds typed references to a settings row's views, including a ripple wrapper and a divider, for
 * data binding. A subclass supplies the views it has found, and this constructor only stores them.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;

public abstract class ItemSettingBinding extends ViewDataBinding {
  public final AppCompatTextView tvArrow;

  public final AppCompatImageView imgIcon;

  public final ConstraintLayout layoutImg;

  public final MaterialRippleLayout layoutRipple;

  public final RelativeLayout layoutRoot;

  public final View divider;

  public final AppCompatTextView tvTitle;

  protected ItemSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvArrow, AppCompatImageView imgIcon, ConstraintLayout layoutImg,
      MaterialRippleLayout layoutRipple, RelativeLayout layoutRoot, View divider, AppCompatTextView tvTitle) {
    // Root, binding component and observed-field count go to ViewDataBinding; the fields are
    // final, so the views stay fixed for the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvArrow = tvArrow;
    this.imgIcon = imgIcon;
    this.layoutImg = layoutImg;
    this.layoutRipple = layoutRipple;
    this.layoutRoot = layoutRoot;
    this.divider = divider;
    this.tvTitle = tvTitle;
  }
}
