/*
 * Binds the loading-more layout without data binding: bind looks up the three views by id under
 * the given root and wraps them with that root. If any lookup fails it stops at once and throws a
 * NullPointerException naming the missing id, so a binding is only made when all views exist.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrotro.bulgaria.R;
import com.solrotro.bulgaria.ypylibs.view.CircularProgressBar;

public final class LoadingMoreBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout layoutRootLoadingMore;

  public final CircularProgressBar progressBarLoadingMore;

  public final TextView tvMessage;

  private LoadingMoreBinding(RelativeLayout rootView,
      RelativeLayout layoutRootLoadingMore,
      CircularProgressBar progressBarLoadingMore, TextView tvMessage) {
    this.rootView = rootView;
    this.layoutRootLoadingMore = layoutRootLoadingMore;
    this.progressBarLoadingMore = progressBarLoadingMore;
    this.tvMessage = tvMessage;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a RelativeLayout, since it is cast when the binding is built.
   */
  public static LoadingMoreBinding bind(View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_root_loading_more;
      RelativeLayout layoutRootLoadingMore = rootView.findViewById(id);
      if (layoutRootLoadingMore == null) {
        // Leaves the labelled block with id still holding the failed lookup, which the code after
        // it turns into a resource name.
        break missingId;
      }

      id = R.id.progressBar_loading_more;
      CircularProgressBar progressBarLoadingMore = rootView.findViewById(id);
      if (progressBarLoadingMore == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // Returned only after all three views were found, so every field of the binding is non-null.
      return new LoadingMoreBinding((RelativeLayout) rootView, layoutRootLoadingMore,
          progressBarLoadingMore, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
