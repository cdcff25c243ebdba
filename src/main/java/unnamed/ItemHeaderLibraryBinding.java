/*
 * Binds the library header's cards, layouts and texts by looking each one up by id in the given
 * root. It declares no observable variables, so it never has bindings to run. Callers reach the
 * views through its fields instead of calling findViewById.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrotro.bulgaria.R;

public class ItemHeaderLibraryBinding extends ViewDataBinding {
  public final CardView cardImport, cardRecording, cardNewRecord;

  public final LinearLayout layoutImport, layoutRecording, layoutNewRecord;

  public final TextView tvImport, tvImportInfo, tvArrow, tvRecordingIcon, tvRecording, tvRecordingInfo, tvNewRecord;

  public ItemHeaderLibraryBinding(DataBindingComponent bindingComponent, View root) {
    // Zero local fields means nothing observable is tracked, so no data change can schedule a
    // rebind.
    super(bindingComponent, root, 0);
    cardImport = root.findViewById(R.id.card_import);
    cardRecording = root.findViewById(R.id.card_recording);
    cardNewRecord = root.findViewById(R.id.card_new_record);
    layoutImport = root.findViewById(R.id.layout_import);
    layoutRecording = root.findViewById(R.id.layout_recording);
    layoutNewRecord = root.findViewById(R.id.layout_new_record);
    tvImport = root.findViewById(R.id.tv_import);
    tvImportInfo = root.findViewById(R.id.tv_import_info);
    tvArrow = root.findViewById(R.id.tv_arrow);
    tvRecordingIcon = root.findViewById(R.id.tv_recording_icon);
    tvRecording = root.findViewById(R.id.tv_recording);
    tvRecordingInfo = root.findViewById(R.id.tv_recording_info);
    tvNewRecord = root.findViewById(R.id.tv_new_record);
    // Tags the root with this binding so it can be fetched again from the view later.
    setRootTag(root);
  }

  /**
   * Left empty: there are no expressions to evaluate.
   */
  @Override
  protected void executeBindings() {
  }

  /**
   * Always false, because executeBindings has nothing to apply.
   */
  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
