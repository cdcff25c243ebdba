/*
 * Holds typed references to the cloud-favorites header's views for data binding. Because the class
 * is abstract, a subclass looks the views up and passes them to this constructor, which only
 * stores them. Callers then reach each view through a field and never call findViewById
 * themselves.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderCloudFavoriteBinding extends ViewDataBinding {
  public final CardView cardView;

  public final AppCompatTextView tvArrow;

  public final AppCompatImageView imgCloudFavorite;

  public final RelativeLayout layoutHeader;

  public final ConstraintLayout layoutImg;

  public final AppCompatTextView tvInfo;

  public final AppCompatTextView tvTitle;

  public final AppCompatTextView tvIcon;

  protected ItemHeaderCloudFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatTextView tvArrow, AppCompatImageView imgCloudFavorite,
      RelativeLayout layoutHeader, ConstraintLayout layoutImg, AppCompatTextView tvInfo,
      AppCompatTextView tvTitle, AppCompatTextView tvIcon) {
    // The binding component, root and number of observed local fields go to ViewDataBinding, which
    // runs the binding for this root; the fields are final, so the views never change afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.tvArrow = tvArrow;
    this.imgCloudFavorite = imgCloudFavorite;
    this.layoutHeader = layoutHeader;
    this.layoutImg = layoutImg;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
    this.tvIcon = tvIcon;
  }
}
