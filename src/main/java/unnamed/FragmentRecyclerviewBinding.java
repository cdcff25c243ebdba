/*
 * Binds the fragment_recyclerview layout, whose root is itself a RecyclerView, so the one field
 * and getRoot() return the same view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrotro.bulgaria.R;

public final class FragmentRecyclerviewBinding implements ViewBinding {
  public final RecyclerView recyclerView;

  private FragmentRecyclerviewBinding(RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }

  @Override
  public RecyclerView getRoot() {
    return recyclerView;
  }

  public static FragmentRecyclerviewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false, so the caller adds the view; the cast throws if the layout's root
    // isn't a RecyclerView.
    return new FragmentRecyclerviewBinding((RecyclerView) inflater.inflate(R.layout.fragment_recyclerview, parent, false));
  }
}
