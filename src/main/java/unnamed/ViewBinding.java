/*
 * Common contract for binding classes: expose the root view of the inflated layout.
 */
package unnamed;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
