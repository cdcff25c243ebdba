/*
 * Binds the setting-item layout to ItemSettingBinding: mapBindings walks the root once and fills
 * an eight-slot array with the root and seven views found by id, and the constructor passes them
 * on by slot. No expressions are bound, so mDirtyFlags is the only state: invalidateAll sets it
 * and requests a rebind, executeBindings clears it, and hasPendingBindings is true while it is
 * non-zero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.solrotro.bulgaria.R;

public class SettingItemBindingImpl extends ItemSettingBinding   {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id is given its array slot; slot 0 is the root, so ids take 1 to 7 and the array
        // has 8 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_ripple_setting, 1);
        sViewsWithIds.put(R.id.layout_root, 2);
        sViewsWithIds.put(R.id.layout_img, 3);
        sViewsWithIds.put(R.id.img_view, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.img_chevron, 6);
        sViewsWithIds.put(R.id.list_divider, 7);
    }
    /**
     * Begins at -1 so a new binding reports pending work before invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    public SettingItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SettingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slots arrive out of sequence,
        // starting with slot 6 from img_chevron and ending with slot 5 from tv_name.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[6]
            , (AppCompatImageView) bindings[4]
            , (ConstraintLayout) bindings[3]
            , (MaterialRippleLayout) bindings[1]
            , (RelativeLayout) bindings[2]
            , (View) bindings[7]
            , (AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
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
