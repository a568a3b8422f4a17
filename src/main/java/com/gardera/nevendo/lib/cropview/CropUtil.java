/*
 * Writes a cropped bitmap as a JPEG to a file or content URI.
 */
package com.gardera.nevendo.lib.cropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class CropUtil {

    /**
     * Compresses bitmap as a JPEG of the given quality (0-100) into uri, replacing what was
     * there. Returns false, after logging, when there is no bitmap or the write fails.
     */
    public static boolean saveOutput(Context context, Uri uri, Bitmap bitmap, int quality) {
        if (bitmap == null) return false;
        try (OutputStream out = "file".equals(uri.getScheme())
                ? new FileOutputStream(new File(uri.getPath()))
                : context.getContentResolver().openOutputStream(uri)) {
            if (out == null) return false;
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (Exception e) {
            Log.e("CropUtil", "cannot save " + uri, e);
            return false;
        }
    }
}
