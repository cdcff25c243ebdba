/* Stand-in for the data-binding runtime (not served), written from the app's bindings. */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
  private final View mRoot;

  /**
   * Drops the other two arguments, which the library keeps for binding adapters and observed
   * fields.
   */
  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mRoot = root;
  }

  public View getRoot() {
    return mRoot;
  }

  protected abstract void executeBindings();

  public abstract boolean hasPendingBindings();

  /**
   * Posts on every call, whereas the library skips posting while a rebind is already pending.
   */
  protected void requestRebind() {
    mRoot.post(() -> {
      if (hasPendingBindings())
        executeBindings();
    });
  }

  protected void setRootTag(View view) {
    view.setTag(this);
  }

  /** Index 0 is the root; every other view is found in the tree by the index its id maps to. */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                     IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    bindings[0] = root;
    mapViews(root, bindings, viewsWithIds);
    return bindings;
  }

  private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
    int index = viewsWithIds.get(view.getId(), 0);
    if (index > 0 && bindings[index] == null)
      bindings[index] = view;
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++)
        mapViews(group.getChildAt(i), bindings, viewsWithIds);
    }
  }

  protected static class IncludedLayouts {
  }
}
