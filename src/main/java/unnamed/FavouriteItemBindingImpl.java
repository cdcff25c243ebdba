/*
 * Binds the favourite-item layout to ItemHeaderCloudFavoriteBinding: mapBindings walks the root
 * once and fills a nine-slot array with the root and eight views found by id, and the constructor
 * passes them to the superclass by slot. The layout binds no expressions, so mDirtyFlags is the
 * only state: invalidateAll marks it and requests a rebind, executeBindings resets it to zero, and
 * hasPendingBindings is true while it is non-zero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrotro.bulgaria.R;

public class FavouriteItemBindingImpl extends ItemHeaderCloudFavoriteBinding   {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here decide which array entry each view lands in; slot 0 is kept for the
        // root, giving 1 to 8 for the ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fav_card_view, 1);
        sViewsWithIds.put(R.id.layout_cloud_fav, 2);
        sViewsWithIds.put(R.id.layout_img, 3);
        sViewsWithIds.put(R.id.img_cloud_favorite, 4);
        sViewsWithIds.put(R.id.tv_cloud_name, 5);
        sViewsWithIds.put(R.id.tv_cloud_info, 6);
        sViewsWithIds.put(R.id.img_chevron, 7);
        sViewsWithIds.put(R.id.tv_local_fav, 8);
    }
    /**
     * The initial -1 makes hasPendingBindings return true right after construction.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    public FavouriteItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FavouriteItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass constructor, so slots appear out of sequence;
        // tv_cloud_info in slot 6 comes before tv_cloud_name in slot 5.
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (AppCompatTextView) bindings[7]
            , (AppCompatImageView) bindings[4]
            , (RelativeLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared so that setRootTag can then store this binding on it.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
