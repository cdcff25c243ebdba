/*
 * Keeps the app's recordings as audio rows in the shared MediaStore. Listing queries the rows
 * whose relative path equals the record folder. Importing inserts a new row in that folder and
 * then copies the source bytes into it. Deleting removes whatever content URI it is given. Each
 * listed model takes the content URI built from its row id as its path and the raw file location
 * as its media path.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.solrotro.bulgaria.model.RadioModel;
import com.solrotro.bulgaria.ypylibs.model.ResultModel;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/** The app's records: audio in MediaStore under AppConstants.RECORD_FOLDER. */
public final class MediaStoreUtils {
  private static final Uri AUDIO_URI = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

  public static ResultModel<RadioModel> getListRecords(Context context) {
    ArrayList<RadioModel> records = new ArrayList<>();
    String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA};
    // The folder must match exactly, so files in subfolders of it are not listed.
    try (Cursor cursor = context.getContentResolver().query(AUDIO_URI, projection,
        MediaStore.Audio.Media.RELATIVE_PATH + "=?", new String[]{AppConstants.RECORD_FOLDER}, null)) {
      // A null cursor gives an empty list instead of an exception.
      while (cursor != null && cursor.moveToNext()) {
        long id = cursor.getLong(0);
        RadioModel record = new RadioModel(id, cursor.getString(1), ContentUris.withAppendedId(AUDIO_URI, id).toString());
        record.setMediaPath(cursor.getString(2));
        records.add(record);
      }
    }
    // Status 200 is set even when no rows were found.
    ResultModel<RadioModel> result = new ResultModel<>(200);
    result.setListModels(records);
    return result;
  }

  public static void deleteUri(Context context, Uri uri) {
    context.getContentResolver().delete(uri, null, null);
  }

  /** Copies the audio into a new record named as the source. */
  public static void importRecord(Context context, Uri source) {
    ContentResolver resolver = context.getContentResolver();
    // The URI's last segment is the title whenever the source reports no display name.
    String title = source.getLastPathSegment();
    try (Cursor cursor = resolver.query(source, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
      if (cursor != null && cursor.moveToFirst())
        title = cursor.getString(0);
    }
    ContentValues values = new ContentValues();
    values.put(MediaStore.Audio.Media.TITLE, title);
    values.put(MediaStore.Audio.Media.DISPLAY_NAME, title);
    // The MIME type comes from the source's provider and is null if that provider reports none.
    values.put(MediaStore.Audio.Media.MIME_TYPE, resolver.getType(source));
    values.put(MediaStore.Audio.Media.RELATIVE_PATH, AppConstants.RECORD_FOLDER);
    // insert returns the new row's content URI, which the copy below opens for writing.
    Uri record = resolver.insert(AUDIO_URI, values);
    try (InputStream in = resolver.openInputStream(source); OutputStream out = resolver.openOutputStream(record)) {
      // transferTo copies until end of stream; failures while opening or copying are printed and
      // swallowed, so importRecord always returns normally.
      in.transferTo(out);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
