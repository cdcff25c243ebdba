package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.solrotro.bulgaria.R;

/**
 * Binds the toolbar layout without data binding: bind takes the given view itself as the Toolbar
 * root and looks up only the title text view under it. If the title is missing it throws a
 * NullPointerException naming that id, so a returned binding always has a non-null title.
 */
public final class ToolbarBinding implements ViewBinding {
  private final Toolbar rootView;

  public final AppCompatTextView toolbarTitle;

  private ToolbarBinding(Toolbar rootView, Toolbar toolbar,
      AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  public Toolbar getRoot() {
    return rootView;
  }

  public static ToolbarBinding bind(View rootView) {
    // The lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // rootView must itself be a Toolbar, otherwise this cast throws a ClassCastException before
      // any lookup.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolBarTitle;
      AppCompatTextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Only the root and the title are stored; getRoot returns that same view.
      return new ToolbarBinding((Toolbar) rootView, toolbar, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
