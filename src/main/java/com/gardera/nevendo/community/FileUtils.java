/*
 * Measures, validates and loads media chosen as post attachments. getFileSize reports a size for
 * content or file URIs. The checkAttach methods compare sizes and counts against fixed limits and
 * show a toast with the reason on rejection. getFilePost returns upload bytes: bitMapResize
 * shrinks images until both sides fit BITMAP_MAX_WH, and compress re-encodes them until they are
 * at most fileSize bytes, while other files are read raw. Failures are printed and yield 0 or null
 * rather than throwing.
 */
package com.gardera.nevendo.community;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.gardera.nevendo.R;
import com.gardera.nevendo.community.models.PostAttachments;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * FileUtils helps to perform I/O actions in the android community system.
 * This class does a simple I/O actions that might be needed on media files
 * or binary data
 */
public class FileUtils {


    /**
     * Longest side in pixels a bitmap may keep before bitMapResize scales it down.
     */
    public static int BITMAP_MAX_WH = 3072;
    /**
     * Byte limit that compress lowers JPEG quality to meet, shared by getFilePost and
     * bitMap2Bytes.
     */
    static int fileSize = 500000;


    /**
     * Returns the size in bytes, or 0 when the scheme is neither content nor file or opening
     * fails; for content URIs the value is the number of bytes read from a freshly opened
     * stream.
     */
    public static double getFileSize(Uri sourceFileUrl, Context mContext) {
        double fileSizeInBytes = 0; // Get length of file in bytes

        if (sourceFileUrl.getScheme().equals("content")) {
            try {
                ContentResolver cr = mContext.getApplicationContext().getContentResolver();
                InputStream fis = cr.openInputStream(sourceFileUrl);
                try {
                    byte[] chunk = new byte[1024 * 1024];
                    int read;
                    while ((read = fis.read(chunk)) != -1) {
                        fileSizeInBytes += read;
                    }
                } finally {
                    fis.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (sourceFileUrl.getScheme().equals("file")) {
            String filePath = sourceFileUrl.getPath();
            try {
                File file = new File(filePath);
                fileSizeInBytes = file.length();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        System.out.println("File size in bytes" + fileSizeInBytes);

        return fileSizeInBytes;
    }

    /**
     * Accepts sizes strictly below 15, and the toast labels the value with the megabyte string, so
     * callers pass megabytes: 14.9 passes, while 15.0 is rejected with a message.
     */
    public static boolean checkAttachSingleSizeLimit(double fileSize, Context mContext) {
        boolean status = false;
        if (fileSize < 15) {
            status = true;
        } else {
            String megaBites = mContext.getResources().getString(R.string.MB);
            com.gardera.nevendo.GSC.toast(mContext.getApplicationContext(),
                    mContext.getResources().getString(R.string.max_file_size_is) + " "
                            + 15 + megaBites + ". " + mContext.getResources().getString(R.string.current_file_size_is) + "(" + fileSize + megaBites + ")");

        }
        return status;
    }

    /**
     * Rejects six or more attachments with a toast naming the limit of five; otherwise the result
     * is that of the total-size check.
     */
    public static boolean checkAttachFileLimit(Context mContext, ArrayList<PostAttachments> fileArray) {
        if (fileArray.size() < 6) {
            boolean status = checkAttachSizeLimit(mContext, fileArray);
            if (status == false) {
                return false;
            } else {
                return true;
            }
        } else {
            com.gardera.nevendo.GSC.toast(mContext.getApplicationContext(),
                    mContext.getResources().getString(R.string.max_no_attachment_are) + " "+ 5);
            return false;
        }
    }

    /**
     * Sums sizes with an int cast after every addition, so fractions drop at each step: 4.6 and
     * 5.7 give 4, then 9, and the list passes since 9 is below 15.
     */
    public static boolean checkAttachSizeLimit(Context mContext, ArrayList<PostAttachments> fileArray) {
        int totalSize = 0;
        for (PostAttachments attachments : fileArray) {
            totalSize = (int) (totalSize + attachments.getFileSize());
        }

        if (totalSize < 15) {
            return true;
        } else {
            String megaBites = mContext.getResources().getString(R.string.MB);
            com.gardera.nevendo.GSC.toast(mContext.getApplicationContext(),
                    mContext.getResources().getString(R.string.total_file_size_is) + " "
                            + 15 + megaBites + ". " + mContext.getResources().getString(R.string.delete_some_attachments) + "(" + totalSize + megaBites + ")");

            return false;
        }
    }


    /**
     * Copies the content behind the uri into a cache file and reads it back.
     *
     * @return the file's bytes, or null on failure
     */
    private static byte[] readUriViaCacheFile(Context mContext, Uri sourceUri) {
        // A timestamped name keeps each call's cache copy distinct, and the file stays in the
        // cache after it is read.
        File f = new File(mContext.getCacheDir(), (System.currentTimeMillis() + ".jpg"));
        byte[] byteArray = new byte[1024 * 1024];
        InputStream inputStream = null;
        FileOutputStream f1 = null;
        BufferedInputStream bis = null;
        try {
            inputStream = mContext.getContentResolver().openInputStream(sourceUri);

            Log.e("InputStream Size", "Size " + inputStream);
            // Chunks of up to 1 MB are copied at a time.
            byteArray = new byte[1024 * 1024];
            f1 = new FileOutputStream(f);
            int length = -1;
            while ((length = inputStream.read(byteArray)) != -1) {
                f1.write(byteArray, 0, length);
            }
            Log.e("File Size", "Size " + f.length());
            inputStream.close();
            f1.close();
            Log.e("File Path", "Path " + f.getPath());
            Log.e("File Size", "Size " + f.length());

            // Rereading the finished copy gives an array sized exactly to the file.
            int size = (int) f.length();
            byte[] mybytearray = new byte[size];
            bis = new BufferedInputStream(new FileInputStream(f));
            bis.read(mybytearray, 0, size);
            bis.close();
            return mybytearray;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(inputStream);
            closeQuietly(f1);
            closeQuietly(bis);
        }

        Log.e("BUFFERS", byteArray.toString());
        return null;
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public static byte[] readUriBytes(Uri uri, Context mContext) {

        try {
            ContentResolver cr = mContext.getApplicationContext().getContentResolver();
            InputStream fis = cr.openInputStream(uri);
            // Reads the stream to its end in chunks; null is returned if opening or reading
            // throws.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[1024 * 1024];
            BufferedInputStream bis = new BufferedInputStream(fis);
            int read;
            while ((read = bis.read(chunk)) != -1) {
                out.write(chunk, 0, read);
            }
            bis.close();
            byte[] buf = out.toByteArray();
            Log.e("BYTES e", "= " + buf.length);
            return buf;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Encodes as JPEG and, while the output exceeds sizeValue, retries with quality lowered by 10
     * each time: 100, 90, 80 and so on. The bitmap is recycled once a small enough result is
     * produced, so callers must not draw it afterwards.
     */
    private static byte[] compress(Bitmap bitmap, int quality, int sizeValue) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        byte[] b = baos.toByteArray();
        int size = b.length;
        if (size > sizeValue && quality - 10 >= 0) {
            return compress(bitmap, quality - 10, sizeValue);
        } else {
            bitmap.recycle();
            return b;
        }
    }


    /**
     * Returns the bytes to upload for a content or file URI, or null for another scheme or when
     * every read fails.
     */
    public static byte[] getFilePost(Uri sourceFileUrl, Context mContext, PostAttachments postAttachments) {
        byte[] fileData = null;
        if (sourceFileUrl.getScheme().equals("content")) {

            // An attachment counts as an image when the part of its MIME type before the slash is
            // image, as in image/png. A decode failure or a null bitmap falls through to the raw
            // read below, as does any other type.
            try {
                //Get bitmap from stream
                if (postAttachments.getMimeType() != null && postAttachments.getMimeType().split("/").length > 1 && postAttachments.getMimeType().split("/")[0].contentEquals("image")) {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), sourceFileUrl);
                    if (bitmap != null) {
                        return compress(bitMapResize(bitmap), 100, fileSize);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                InputStream fis = mContext.getApplicationContext().getContentResolver().openInputStream(sourceFileUrl);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // Streams the content through a reusable buffer of at most 1 MB into an in-memory
                // array.
                byte[] buffer = new byte[1024 * 1024];
                int len = 0;
                while ((len = fis.read(buffer)) != -1) {
                    bos.write(buffer, 0, len);
                }
                fileData = bos.toByteArray();
                fis.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            System.out.println("getFilePost  =" + (fileData == null ? 0 : fileData.length));

        } else if (sourceFileUrl.getScheme().equals("file")) {
            /// check image Uri
            try {
                // Same image path as for content URIs; MediaStore decodes the file URI through the
                // content resolver.
                if (postAttachments.getMimeType() != null && postAttachments.getMimeType().split("/").length > 1 && postAttachments.getMimeType().split("/")[0].contentEquals("image")) {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), sourceFileUrl);
                    if (bitmap != null) {
                        return compress(bitMapResize(bitmap), 100, fileSize);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            String filePath = sourceFileUrl.getPath();
            try {
                File file = new File(filePath);
                // Non-image files and failed image decodes are read whole into an array sized by
                // the file length.
                int size = (int) file.length();
                byte[] bytes = new byte[size];
                BufferedInputStream buf = new BufferedInputStream(new FileInputStream(file));
                buf.read(bytes, 0, bytes.length);
                buf.close();
                fileData = bytes;
            } catch (Exception e) {
                e.printStackTrace();
            }
            System.out.println("getFilePost 2= " + (fileData == null ? 0 : fileData.length));
        }
        return fileData;

    }

    /**
     * compress recycles the resized bitmap, which is the input itself when no scaling was needed.
     */
    public static byte[] bitMap2Bytes(Bitmap bitmap) {
        Bitmap resizeBitMap = bitMapResize(bitmap);
        byte[] bytes = compress(resizeBitMap, 100, fileSize);

        Log.e("bmp", resizeBitMap.getWidth() + ":" + resizeBitMap.getHeight() + ", " + bytes.length);

        return bytes;
    }


    /**
     * Scales both sides by 0.8 per pass until neither exceeds BITMAP_MAX_WH: 5000x4000 becomes
     * 4000x3200, then 3200x2560, then 2560x2048. The input is returned unchanged when it is
     * already within bounds.
     */
    public static Bitmap bitMapResize(Bitmap bitmap) {
        Bitmap resizeBitmap = bitmap;
        if (bitmap.getWidth() > BITMAP_MAX_WH || bitmap.getHeight() > BITMAP_MAX_WH) {
            resizeBitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * 0.8), (int) (bitmap.getHeight() * 0.8), true);
            return bitMapResize(resizeBitmap);
        }
        return bitmap;
    }

}
