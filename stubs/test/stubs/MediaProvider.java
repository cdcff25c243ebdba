/* Stand-in for Android's media provider, which Robolectric lacks: audio rows in SQLite, their bytes in files. */
package stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

public class MediaProvider extends ContentProvider {
  private SQLiteDatabase database;

  @Override
  public boolean onCreate() {
    database = SQLiteDatabase.create(null);
    database.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, _display_name TEXT,"
        + " mime_type TEXT, relative_path TEXT, _data TEXT)");
    return true;
  }

  private static String rowSelection(Uri uri, String selection) {
    return isRow(uri) ? "_id=" + ContentUris.parseId(uri) : selection;
  }

  private static boolean isRow(Uri uri) {
    return uri.getLastPathSegment().matches("\\d+");
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
    return database.query("audio", projection, rowSelection(uri, selection), isRow(uri) ? null : args, null, null, sortOrder);
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    long id = database.insert("audio", null, values);
    ContentValues data = new ContentValues();
    data.put("_data", new File(getContext().getFilesDir(), "media-" + id).getPath());
    database.update("audio", data, "_id=" + id, null);
    return ContentUris.withAppendedId(uri, id);
  }

  @Override
  public int delete(Uri uri, String selection, String[] args) {
    return database.delete("audio", rowSelection(uri, selection), isRow(uri) ? null : args);
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] args) {
    // Changes nothing and returns 0, where Android's media provider updates the matching rows.
    return 0;
  }

  @Override
  public String getType(Uri uri) {
    // Always null, where Android's media provider returns the MIME type of the item or collection.
    return null;
  }

  @Override
  public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    try (Cursor cursor = query(uri, new String[]{"_data"}, null, null, null)) {
      if (!cursor.moveToFirst())
        throw new FileNotFoundException(uri.toString());
      return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.parseMode(mode));
    }
  }
}
