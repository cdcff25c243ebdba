/* Stand-in for the data-binding runtime's inflater (not served); the bindings come from the app's own table. */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import unnamed.DataBinderMapperImpl;

public class DataBindingUtil {
  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                            boolean attachToParent) {
    View root = inflater.inflate(layoutId, parent, false);
    // With a null parent and attachToParent set, this fails here; the library instead leaves the
    // view unattached.
    if (attachToParent)
      parent.addView(root);
    return (T) DataBinderMapperImpl.getDataBinder(null, root, layoutId);
  }
}
