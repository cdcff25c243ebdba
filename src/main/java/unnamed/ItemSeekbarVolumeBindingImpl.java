/*
 * Binds the item_seekbar_volume layout: one mapBindings pass puts the root and three views found
 * by id into a four-slot array, and the constructor hands them to ItemSeekbarVolumeBinding. No
 * expressions are bound, so mDirtyFlags alone tracks state: invalidateAll sets it, executeBindings
 * clears it, hasPendingBindings tests it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrotro.bulgaria.R;
import com.warkiz.widget.IndicatorSeekBar;

public class ItemSeekbarVolumeBindingImpl extends ItemSeekbarVolumeBinding   {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The seek bar takes slot 1 and the icons slots 2 and 3, because slot 0 is the root.
        sViewsWithIds.put(R.id.seekBar_volume, 1);
        sViewsWithIds.put(R.id.img_volume_off, 2);
        sViewsWithIds.put(R.id.img_volume_max, 3);
    }
    /**
     * The -1 start makes a new binding report pending work immediately.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    public ItemSeekbarVolumeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSeekbarVolumeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, so slots run in reverse: img_volume_max in slot 3
        // first, seek bar in slot 1 last.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[2]
            , (IndicatorSeekBar) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is cleared and then setRootTag attaches this binding to the root.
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
