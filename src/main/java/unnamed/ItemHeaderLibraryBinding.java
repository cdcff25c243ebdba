package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderLibraryBinding extends ViewDataBinding {
  public final CardView cardImport, cardRecording, cardNewRecord;

  public final LinearLayout layoutImport, layoutRecording, layoutNewRecord;

  public final TextView tvImport, tvImportInfo, tvArrow, tvRecordingIcon, tvRecording, tvRecordingInfo, tvNewRecord;

  protected ItemHeaderLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardImport, LinearLayout layoutImport, TextView tvImport, TextView tvImportInfo, TextView tvArrow,
      CardView cardRecording, LinearLayout layoutRecording, TextView tvRecordingIcon, TextView tvRecording,
      TextView tvRecordingInfo, CardView cardNewRecord, LinearLayout layoutNewRecord, TextView tvNewRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImport = cardImport;
    this.layoutImport = layoutImport;
    this.tvImport = tvImport;
    this.tvImportInfo = tvImportInfo;
    this.tvArrow = tvArrow;
    this.cardRecording = cardRecording;
    this.layoutRecording = layoutRecording;
    this.tvRecordingIcon = tvRecordingIcon;
    this.tvRecording = tvRecording;
    this.tvRecordingInfo = tvRecordingInfo;
    this.cardNewRecord = cardNewRecord;
    this.layoutNewRecord = layoutNewRecord;
    this.tvNewRecord = tvNewRecord;
  }
}
