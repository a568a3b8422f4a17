/*
 * Serves files on disk to the app through content URIs whose path is the file's absolute path, so
 * each call rebuilds the File from the URI with no lookup table. query answers with one row
 * holding the requested columns, getType guesses a MIME type from the file name, and openFile
 * hands out a read-only descriptor. The write calls change nothing.
 */
package com.gardera.nevendo.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLConnection;

/**
 * The device's document and media store, as far as the host needs it: a file that {@code pick} hands to the
 * app is served as {@code content://nevendo.host.files/<absolute path>}, with its display name, size and type.
 */
public class HostFiles extends ContentProvider {
  public static final String AUTHORITY = "nevendo.host.files";

  public static Uri uriFor(File f) {
    // The absolute path becomes the URI path, which is why file(uri) can turn it back into the
    // same File with uri.getPath().
    return new Uri.Builder().scheme("content").authority(AUTHORITY).path(f.getAbsolutePath()).build();
  }

  private static File file(Uri uri) {
    return new File(uri.getPath());
  }

  @Override
  public boolean onCreate() {
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
    File f = file(uri);
    // With no projection, the cursor carries only name and size. A requested column the loop does
    // not know stays null in the row.
    String[] cols = projection != null ? projection : new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
    MatrixCursor c = new MatrixCursor(cols);
    Object[] row = new Object[cols.length];
    for (int i = 0; i < cols.length; i++) {
      if (OpenableColumns.DISPLAY_NAME.equals(cols[i])) row[i] = f.getName();
      else if (OpenableColumns.SIZE.equals(cols[i])) row[i] = f.length();
      else if ("_data".equals(cols[i])) row[i] = f.getAbsolutePath();
      else if ("mime_type".equals(cols[i])) row[i] = getType(uri);
    }
    // There is exactly one row even when the file is missing, and in that case File.length() gives
    // 0.
    c.addRow(row);
    return c;
  }

  @Override
  public String getType(Uri uri) {
    // The guess goes by the extension, for example "photo.jpg" gives "image/jpeg". An unknown
    // extension falls back to the generic binary type.
    String t = URLConnection.guessContentTypeFromName(file(uri).getName());
    return t != null ? t : "application/octet-stream";
  }

  @Override
  public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    // The requested mode is ignored and the file is opened read-only; a missing file throws
    // FileNotFoundException.
    return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    // Writes change nothing: insert returns null, and delete and update report zero rows.
    return null;
  }

  @Override
  public int delete(Uri uri, String selection, String[] args) {
    return 0;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] args) {
    return 0;
  }
}
