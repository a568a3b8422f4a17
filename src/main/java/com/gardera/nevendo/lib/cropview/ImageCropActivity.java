/*
 * Takes an image path from the launching intent and copies it into the app cache as a JPEG. The
 * user crops it to a square, can rotate it, then uploads it as a multipart POST and stores it
 * base64 in shared preferences. onCreate runs saveFile then setData to load the cached copy into
 * the CropView. The toolbar end button runs CropData on the first press and, once iscropped is
 * set, runs upload and the preference write before finishing with RESULT_OK. croppedBitmap is
 * shared: the crop threads and rotate write it, and RightClick and getByteData read it. All steps
 * reuse the one cache file named by file_name.
 */
package com.gardera.nevendo.lib.cropview;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.gardera.nevendo.GS;
import com.gardera.nevendo.GSC;
import com.gardera.nevendo.GlobalStuffs;
import com.gardera.nevendo.R;
import com.gardera.nevendo.ST;
import com.gardera.nevendo.lib.VolleyMultipartRequest;
import com.gardera.nevendo.lib.VolleySingleton;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageCropActivity extends AppCompatActivity implements View.OnClickListener {
    public CropView cropView;
    private ImageView resultIv;
    private LinearLayout btnlay;
    private Bitmap croppedBitmap;
    private AppCompatButton doneBtn, cancelBtn;
    /**
     * One cache file name shared by saveFile, setData, rotate and getByteData; each save
     * overwrites the previous image.
     */
    String file_name="temporary_file.jpg";
    SharedPreferences pref;
    /**
     * Selects what RightClick does; set to true only on the UI thread after CropData's background
     * crop has stored croppedBitmap.
     */
    boolean iscropped=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read by upload for event_id and the token, and written with the base64 picture by
        // RightClick.
        pref= getSharedPreferences(GlobalStuffs.PREFNAME, Context.MODE_PRIVATE);
        Window window = getWindow();
        // setStatusBarColor only takes effect when system bar backgrounds are drawn and the status
        // bar is not translucent, hence both flag changes first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        try {
            // The colour comes from app_theme_data.statusBar in the shared theme; a null theme or
            // missing key keeps the default, and a JSONException is only printed.
            JSONObject AppTheme = ST.AppTheme;
            if(AppTheme != null)
            if (!AppTheme.isNull("app_theme_data")) {
                window.setStatusBarColor(ST.parseColor(AppTheme.getJSONObject("app_theme_data").getString("statusBar")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setContentView(R.layout.activity_image_crop);

        cropView = (CropView) findViewById(R.id.cropView);
        resultIv = (ImageView) findViewById(R.id.resultIv);
        btnlay = (LinearLayout) findViewById(R.id.btnlay);
        doneBtn = (AppCompatButton) findViewById(R.id.doneBtn);
        cancelBtn = (AppCompatButton) findViewById(R.id.cancelBtn);

        doneBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        findViewById(R.id.resetBtn).setOnClickListener(this);
        // The "uri" extra is used as a file path: saveFile re-encodes it into the cache and
        // setData then loads that copy, never the original.
        Bundle b = getIntent().getExtras();
        if(b!=null){
            String uri = b.getString("uri");
            Log.e("uri crop activity",String.valueOf(uri));
            if (uri != null) setData(saveFile(uri));
        }
        findViewById(R.id.tvToolbarTitleLeft).setOnClickListener(v -> finish());
        // Assigned here before any click can reach RightClick or CropData, which both change this
        // view.
        tvend=findViewById(R.id.tvToolbarTitleEnd);
        tvend.setOnClickListener(v->
                RightClick()
        );
        findViewById(R.id.fab_rotate).setOnClickListener(v->rotate());
    }
    /**
     * Decodes the file at path, writes it as JPEG at quality 70 to the cache file and returns that
     * file's URI; an IOException is printed and the URI is still returned.
     */
    private Uri saveFile(String path) {
        Uri saveFileUri = Uri.parse(path);
        File targetFile = new File(ImageCropActivity.this.getCacheDir(), file_name);
        Log.e("targettttttt",targetFile.toString());
        try {
            OutputStream outStream = new FileOutputStream(targetFile);
            Bitmap myBitmap = BitmapFactory.decodeFile(saveFileUri.toString());
            if (myBitmap != null) myBitmap.compress(Bitmap.CompressFormat.JPEG, 70, outStream);
            outStream.flush();
            outStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Uri.fromFile(targetFile);
    }
    AppCompatTextView tvend;

    /**
     * Two-step action: the first press crops, a later press uploads, saves and closes.
     */
    private void RightClick() {
        if(!iscropped)CropData();
        else {
            GSC.toast(ImageCropActivity.this.getApplicationContext(), "Uploading Pic...");
            // upload only queues an asynchronous request, so the preference write and finish below
            // run without waiting for the server.
            upload();
            SharedPreferences.Editor editor = pref.edit();
            final ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Quality 100 JPEG of the crop, base64 encoded with DEFAULT flags (line-wrapped),
            // stored under PrefDPImage and mirrored into GlobalStuffs.base64Image, with DataUpdate
            // incremented.
            croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            String dpImageString = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
            editor.putString(GlobalStuffs.PrefDPImage, dpImageString);
            editor.apply();
            GlobalStuffs.base64Image=dpImageString;
            GlobalStuffs.DataUpdate++;
            setResult(RESULT_OK,new Intent());
            finish();
        }
    }
    /**
     * The uri argument is only checked for an empty path; the view always loads the cache file,
     * locked to a square crop by asSquare.
     */
    private void setData(Uri uri) {
        File targetFile = new File(ImageCropActivity.this.getCacheDir(), file_name);
        cropView.setVisibility(View.VISIBLE);
        if (!uri.getPath().contentEquals(""))
            cropView.of(Uri.fromFile(targetFile)).asSquare().initialize(this);
    }

    /**
     * getOutput runs off the UI thread; view changes and the iscropped flag are applied back on
     * the UI thread, so a second press only uploads once croppedBitmap is set.
     */
    private void CropData() {
        GSC.toast(getApplicationContext(),"Cropping Image Please Wait");
        Thread thread = new Thread() {
            @Override
            public void run() {
                croppedBitmap = cropView.getOutput();
                runOnUiThread(() -> {
                    cropView.setVisibility(View.GONE);
                    resultIv.setVisibility(View.VISIBLE);
                    resultIv.setImageBitmap(croppedBitmap);
                    iscropped=true;
                    tvend.setText("Upload");
                    tvend.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_upload,0,0,0);
                });
            }
        };
        thread.start();
    }
    /**
     * Rotates the cache file 90 degrees clockwise and overwrites it at quality 100, so repeated
     * presses add up (four presses return to the start). Before cropping croppedBitmap becomes the
     * rotated full cached image and the crop view reloads the file; after cropping the crop itself
     * is rotated and the result view shows it.
     */
    private void rotate(){

        File targetFile = new File(ImageCropActivity.this.getCacheDir(), file_name);
        // With no cache file, for example when saveFile was never reached, nothing happens.
        if(targetFile.exists()){
            try{
                Bitmap bitmap = BitmapFactory.decodeFile(targetFile.getAbsolutePath());
                OutputStream outStream = new FileOutputStream(targetFile);
                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                // For a 90-degree turn the output swaps sides, e.g. 800x600 becomes 600x800; true
                // enables filtering.
                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                croppedBitmap= iscropped ? Bitmap.createBitmap(croppedBitmap, 0, 0, croppedBitmap.getWidth(), croppedBitmap.getHeight(), matrix, true) : rotatedBitmap;
                outStream.flush();
                outStream.close();
                if(iscropped){
                    resultIv.setImageBitmap(croppedBitmap);
                }else {
                    cropView.of(Uri.fromFile(targetFile)).asSquare().initialize(ImageCropActivity.this);
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Handles the reset, done and cancel buttons registered in onCreate.
        int id = view.getId();
        if (id == R.id.resetBtn) {
            reset();
        } else if (id == R.id.doneBtn) {
            // Non-cancelable spinner while the crop runs on a background thread. The crop is
            // shown, written by CropUtil to the cache file "cropped" at quality 90, then the
            // dialog is dismissed on the UI thread. This path leaves iscropped unchanged.
            final ProgressDialog dialog = ProgressDialog.show(this, null, "Please wait…", true, false);
            cropView.setVisibility(View.GONE);
            btnlay.setVisibility(View.GONE);
            resultIv.setVisibility(View.VISIBLE);
            Thread thread = new Thread() {
                @Override
                public void run() {
                    croppedBitmap = cropView.getOutput();
                    runOnUiThread(() -> {
                        resultIv.setImageBitmap(croppedBitmap);
                    });

                    final Uri output = Uri.fromFile(new File(ImageCropActivity.this.getCacheDir(), "cropped"));
                    CropUtil.saveOutput(ImageCropActivity.this, output, croppedBitmap, 90);

                    runOnUiThread(dialog::dismiss);
                }
            };

            thread.start();
        } else if (id == R.id.cancelBtn) {
            reset();
        }
    }
    /**
     * Only hides views and clears the result image; croppedBitmap, iscropped and the cache file
     * stay as they were.
     */
    private void reset() {
        cropView.setVisibility(View.GONE);
        resultIv.setVisibility(View.GONE);
        btnlay.setVisibility(View.GONE);
        resultIv.setImageBitmap(null);
    }
    private void upload(){
        // Builds APISERVERURL + "nevendo/<event_id>/myprofilephoto"; with no stored id the
        // event_id is 0, e.g. ".../nevendo/0/myprofilephoto".
        int event_id = pref.getInt("event_id", 0);
        String Url = GS.APISERVERURL+ "nevendo/"+event_id+"/myprofilephoto";
        Log.e("upload",Url);
        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST, Url, response -> {
            Log.d("snapupload", "onResponse: "+response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                // Shows the server's message field if present; a non-JSON body is only printed,
                // and error responses are only logged.
                if (!jsonObject.isNull("message")) {
                    GSC.toast(this,jsonObject.getString("message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            Log.d("error response ", " "+error);
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // A missing token yields the header "Bearer " with nothing after it.
                String name = pref.getString(GlobalStuffs.PrefToken,"");
                headers.put("Authorization", "Bearer " + name);
                headers.put("Accept", "application/json");
                return headers;
            }

            @Override
            public Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                try {
                    File file = new File(ImageCropActivity.this.getCacheDir(), file_name);
                    if (croppedBitmap!=null) {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                        byte[] imageBytes = byteArrayOutputStream.toByteArray();
                        String imageData = String.valueOf(System.currentTimeMillis() / 1000) + ".JPEG";
                        params.put("photo", new DataPart(imageData, imageBytes, "image/JPEG"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return params;
            }
        };
        // Each attempt waits up to 50000 ms, with Volley's default retry count and backoff.
        volleyMultipartRequest.setRetryPolicy(new DefaultRetryPolicy(
                50000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //adding the request to volley
        VolleySingleton.getInstance(ImageCropActivity.this).addToRequestQueue(volleyMultipartRequest);
    }
}
