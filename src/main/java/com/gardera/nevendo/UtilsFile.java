/*
 * Static helpers that start image capture or image picking for a result, checking permissions
 * through Utils first and requesting the missing one instead of starting. Results come back to the
 * calling activity with request code 2001 for the camera and 1000 for the gallery. Permission
 * requests use 125 for storage and 10001 for the camera.
 */
package com.gardera.nevendo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.gardera.nevendo.community.Utils;

import java.io.File;

public class UtilsFile {
    /**
     * Checks read storage, then camera, then write storage, and starts the camera only when all
     * three pass. Otherwise only the first missing permission is requested, so the caller must
     * call again after it is granted. The camera app writes the full image to uri, and the grant
     * flags give it access there.
     */
    public static void cameraIntent(Activity myActivity, Uri uri) {
        if (Utils.isReadStorageAllowed(myActivity)) {
            if (Utils.isCameraAllowed(myActivity)) {
                if (Utils.isWriteStorageAllowed(myActivity)) {

                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                    myActivity.startActivityForResult(takePictureIntent, 2001);
                    Log.e("uri2"," "+uri.toString());

                } else
                    //Code for request permission
                    Utils.requestStorageWritePermission(myActivity, 125);

            } else {
                //Code for request permission
                Utils.requestCameraPermission(myActivity, 10001);
            }

        } else
            //Code for request permission
            Utils.requestStoragePermission(myActivity, 125);
    }

    public static void galleryIntent(Activity myActivity) {

        if (Utils.isReadStorageAllowed(myActivity.getApplicationContext())) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            myActivity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1000);

        } else
            //Code for request permission
            Utils.requestStoragePermission(myActivity, 125);
    }

    /**
     * Returns whether the file that GlobalS.Companion.getImageUrlFromName maps the name to exists;
     * a false result is also logged.
     */
    public static boolean checkImageStatus(String filename , Context context) {
        Log.d("filename", "checkFilestatus: " + filename);
        File f = GlobalS.Companion.getImageUrlFromName(filename,context);
        if (f.exists()) {
            return true;
        } else {
            Log.e("file Not found"," >>");
            return false;
        }

    }
}
