package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrotro.bulgaria.R;

public class ItemHeaderLibraryBindingImpl extends ItemHeaderLibraryBinding   {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        int[] ids = {R.id.card_import, R.id.layout_import, R.id.tv_import, R.id.tv_import_info, R.id.tv_arrow,
                R.id.card_recording, R.id.layout_recording, R.id.tv_recording_icon, R.id.tv_recording,
                R.id.tv_recording_info, R.id.card_new_record, R.id.layout_new_record, R.id.tv_new_record};
        for (int i = 0; i < ids.length; i++)
            sViewsWithIds.put(ids[i], i + 1);
    }
    private long mDirtyFlags = -1L;

    public ItemHeaderLibraryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemHeaderLibraryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, 0
            , (CardView) b[1], (LinearLayout) b[2], (TextView) b[3], (TextView) b[4], (TextView) b[5]
            , (CardView) b[6], (LinearLayout) b[7], (TextView) b[8], (TextView) b[9], (TextView) b[10]
            , (CardView) b[11], (LinearLayout) b[12], (TextView) b[13]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void h() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean n() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        v();
    }
}
