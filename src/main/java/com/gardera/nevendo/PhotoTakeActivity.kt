/*
 * Acts as a one-shot picker whose mode comes from the integer extra "_type" read in onCreate: it
 * captures a camera photo, picks a gallery image, or opens a zip, PDF, or image-or-PDF document.
 * The chosen launcher's callback turns the returned content into a result Intent with a "URL"
 * extra, sets the result and finishes. Camera capture first checks the CAMERA permission, and
 * onRequestPermissionsResult either resumes the flow or shows EnableSetting. currentPhotoPath
 * links createImageFile to the camera callback and is saved across recreation so the callback can
 * still find the captured file.
 */
package com.gardera.nevendo

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.util.Log
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.DialogFragment
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class PhotoTakeActivity:AppCompatActivity() {

    /**
     * Request codes passed to requestPermissions and matched again in onRequestPermissionsResult;
     * the camera code routes to the branch that resumes the picker by type, while both storage
     * codes share one branch that re-runs startPermission.
     */
    private val CAMERA_CAPTURE_IMAGE_REQUEST_CODE:Int = 102
    private val STORAGE_READ_PERMISSION_CODE:Int = 103
    private val STORAGE_WRITE_PERMISSION_CODE:Int = 104

    lateinit var prefs: SharedPreferences
    /**
     * Picker mode from the "_type" extra: 0 camera, 1 gallery image, 2 zip, 3 image or PDF, 4 PDF,
     * and 5 calls startImgPDFIntent; values outside 0 to 5 match no branch in startPermission.
     */
    var type:Int=0
    val glo=GlobalStuffs()
    /**
     * Only the camera mode checks a runtime permission before launching. Every other mode hands
     * straight over to a system picker, and the picker's callback produces the result.
     */
    private fun startPermission(){
        Log.e(">>>>>>", "camera ${Build.VERSION.SDK_INT < Build.VERSION_CODES.Q}")
        if(type==0){
            if(isCameraAllowed()){
                startCameraIntent()
            }else{
                requestCameraPermission()
            }
        }else if(type==1){
            startPictureIntent()
        }else if(type==2){
            startZipIntent()
        }else if(type==3){
            startAllIntent()
        }else if(type==4){
            startPDFIntent()
        }else if(type==5){
            startImgPDFIntent()
        }
            Log.e("Storage "," ${isReadStorageAllowed()}")
    }

    private fun startImgPDFIntent() {
    }

    private fun startPictureIntent(){
        // Inside apply the receiver is the Intent, so this assignment sets the Intent's MIME type,
        // not the activity's type field.
        val galleryIntent = Intent(Intent.ACTION_PICK).apply {
            type = "image/*"
        }

        galleryResult.launch(galleryIntent)
    }

    private fun startZipIntent(){
        // CATEGORY_OPENABLE limits the picker to documents that can be opened as streams; the
        // chosen URI is handled by zipResult, which passes the URI back without copying the file.
        val chooseFile = Intent(Intent.ACTION_OPEN_DOCUMENT)
        chooseFile.addCategory(Intent.CATEGORY_OPENABLE)
        // Assigning flags replaces any flags already on the Intent rather than adding to them.
        chooseFile.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        chooseFile.type = "application/zip"
        zipResult.launch(chooseFile)
        }

    private fun startAllIntent(){
        // A wildcard type combined with EXTRA_MIME_TYPES lets the document picker offer both
        // images and PDFs in one list.
        val mimeTypes = arrayOf("image/*", "application/pdf")
        val chooseFile = Intent(Intent.ACTION_OPEN_DOCUMENT)
        chooseFile.addCategory(Intent.CATEGORY_OPENABLE)
        chooseFile.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        chooseFile.type = "*/*"
        chooseFile.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        allResult.launch(chooseFile)
    }

    /**
     * Shares allResult with startAllIntent, so a picked PDF goes through the same 4 MB size check
     * and copy into the temp directory.
     */
    private fun startPDFIntent(){
        val chooseFile = Intent(Intent.ACTION_OPEN_DOCUMENT)
        chooseFile.addCategory(Intent.CATEGORY_OPENABLE)
        chooseFile.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        chooseFile.type = "application/pdf"
        allResult.launch(chooseFile)
    }

    /**
     * The camera app writes the full-size photo into the file named by EXTRA_OUTPUT and returns no
     * image data. cameraResult therefore reads the photo back through currentPhotoPath, which
     * createImageFile sets as a side effect.
     */
    private fun startCameraIntent() {
        val imageIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val file: File? = try {
            createImageFile()
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        }

        // The camera is only launched when a target file could be prepared
        if (file != null){
            Log.d("photo","${file.exists()} ${file.path}")
            // The camera app cannot write to a private file path directly, so the file is exposed
            // through a FileProvider content URI. getUriForFile throws IllegalArgumentException if
            // the file lies outside the paths configured for that authority.
            imageIntent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(
                    this@PhotoTakeActivity,
                    "apps.corbelbiz.iscaisef.fileprovider",
                    file))
            // Grants the receiving camera app read and write access to the content URI for the
            // duration of the capture.
            imageIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION  or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            cameraResult.launch(imageIntent)
        }
    }

    /**
     * The launchers are registered as property initializers, so they exist before the activity is
     * started, which registerForActivityResult requires. This callback copies a picked document of
     * at most 4 MB into the temp directory and returns its path. If the document is refused, it
     * returns RESULT_CANCELED with a "message" extra instead.
     */
    private val allResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            run {
                when (result?.resultCode) {
                    Activity.RESULT_OK -> {
                        if (result.data != null && result.data!!.data != null) {
                            var file: File? = null
                            try {
                                // This block ends with return@registerForActivityResult, so
                                // setResult(RESULT_CANCELED) and finish after the catches run only
                                // when a FileNotFoundException or IOException escapes.
                                run {
                                    val uri: Uri? = result?.data?.data
                                    var fileSizeInBytes=0L
                                    var contMsg:String?=null
                                    if (uri != null) {
                                        Log.e("uri", "uri $uri ")
                                        // The size comes from the asset descriptor's length, which
                                        // AssetFileDescriptor reports as UNKNOWN_LENGTH (-1) when
                                        // the provider does not know it; -1 still passes the size
                                        // check below. The descriptor is closed right after its
                                        // length is read.
                                        val filePointer =
                                            applicationContext.contentResolver.openAssetFileDescriptor(
                                                uri, "r"
                                            )
                                        if (filePointer!=null){
                                            fileSizeInBytes = filePointer.length
                                            Log.e("file size", " $fileSizeInBytes ${filePointer}.")
                                            filePointer.close()
                                            var fileName: String? = null
                                            val cursor: Cursor? =
                                                contentResolver.query(
                                                    uri,
                                                    null,
                                                    null,
                                                    null,
                                                    null
                                                )

                                            // The display name is read from the first row only. A
                                            // missing DISPLAY_NAME column gives "unknown", an
                                            // empty cursor gives null, and use closes the cursor
                                            // in either case.
                                            cursor?.use {
                                                fileName = if (it.moveToFirst()) {
                                                    val nameIndex: Int =
                                                        it.getColumnIndex(OpenableColumns.DISPLAY_NAME)

                                                    if (nameIndex >= 0)
                                                        it.getString(nameIndex)
                                                    else
                                                        "unknown"
                                                } else {
                                                    null
                                                }
                                            }
                                            // Only files up to 4 MB are copied into the temp directory
                                            if (fileSizeInBytes<=(1024 * 1024 * 4)){
                                                val path: File =
                                                    GlobalS.getImageDirectoryTemp(this@PhotoTakeActivity)
                                                // The extension is the text after the last dot, so
                                                // "report.v2.pdf" gives "pdf". A name without a dot,
                                                // such as "unknown", is used whole, and only a null
                                                // name falls back to "jpeg".
                                                var extens=fileName?.split(".")?.last()
                                                // The file name is the sum of two consecutive clock
                                                // readings; if both return 1000, the file is named
                                                // "2000.pdf".
                                                var nm = System.currentTimeMillis() + System.currentTimeMillis()
                                                file = File(
                                                    path,
                                                    "$nm.${extens ?: "jpeg"}"
                                                )
                                                Log.e("File", file.path ?: ">>>>")
                                                var inputStream: InputStream? = null
                                                var fileOutputStream: FileOutputStream? = null
                                                try {
                                                    inputStream =
                                                        contentResolver.openInputStream(
                                                            uri
                                                        )
                                                    fileOutputStream = FileOutputStream(file)
                                                    // Streams the content in 1 KB chunks; read returns
                                                    // -1 at end of stream, and each chunk writes only
                                                    // the read bytes actually filled.
                                                    val buffer = ByteArray(1024)
                                                    var read: Int
                                                    while (inputStream!!.read(buffer)
                                                            .also { read = it } != -1
                                                    ) {
                                                        fileOutputStream.write(buffer, 0, read)
                                                    }
                                                } catch (e: Throwable) {
                                                    inputStream?.close()
                                                    fileOutputStream?.close()
                                                    throw e
                                                }
                                                // On the success path the streams are closed here
                                                // rather than in a finally block, after the copy
                                                // loop has finished.
                                                inputStream!!.close()
                                                fileOutputStream!!.close()
                                            }else{
                                                file=null
                                                contMsg="File Size > 4MB not Allowed"
                                            }
                                        }else{
                                            contMsg="File Descriptor not valid"
                                        }


                                    }

                                    Log.e(
                                        "data",
                                        " ${result.data} ${uri?.path} ${result?.data?.scheme}"
                                    )


                                    // Result contract: "URL" carries the copied file's path (null
                                    // when nothing was copied) and "message" the refusal reason. A
                                    // non-null message turns the result into RESULT_CANCELED even
                                    // though the Intent still carries both extras.
                                    var retIntent = Intent()
                                    retIntent.putExtra("URL", file?.path)
                                    retIntent.putExtra("message", contMsg)
                                    Log.e(">> mess"," messs $contMsg")
                                    if (contMsg!=null){
                                        setResult(Activity.RESULT_CANCELED,retIntent)
                                    }
                                    else
                                        setResult(Activity.RESULT_OK, retIntent)
                                    finish()
                                    return@registerForActivityResult
                                }
                            } catch (e: FileNotFoundException) {
                                e.printStackTrace()
                                Toast.makeText(applicationContext, "Error File Exception", Toast.LENGTH_SHORT).show()
                            } catch (e: IOException) {
                                e.printStackTrace()
                                Toast.makeText(applicationContext, "Error File Exception", Toast.LENGTH_SHORT).show()
                            }
                            setResult(Activity.RESULT_CANCELED)
                            finish()
                        }
                        }
                    // The user backed out of the picker without choosing anything, so the caller
                    // receives a cancel with no data.
                    Activity.RESULT_CANCELED -> {
                        Toast.makeText(
                            applicationContext,
                            getString(R.string.user_canceled),
                            Toast.LENGTH_SHORT
                        ).show()
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    }
                    else -> {
                        Toast.makeText(
                            applicationContext,
                            getString(R.string.failed_to_capture_image),
                            Toast.LENGTH_SHORT
                        ).show()
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    }
                }
            }
        }

    /**
     * Unlike the other callbacks, this one copies nothing and returns the picked content URI as
     * soon as it is present.
     */
    private val zipResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> run {

                when (result?.resultCode) {
                    Activity.RESULT_OK -> {
                        if (result.data != null && result.data!!.data != null) {
                            try {
                                Log.e(
                                    "data",
                                    " ${result.data} ${result?.data?.data?.path} ${result?.data?.scheme}"
                                )


                                var retIntent = Intent()
                                // Here "URL" holds a content URI string, not a file path, so the
                                // caller must open it through a ContentResolver rather than as a
                                // File.
                                retIntent.putExtra("URL", result?.data?.data.toString())
                                setResult(Activity.RESULT_OK, retIntent)
                                finish()
                                return@registerForActivityResult
                            } catch (e: FileNotFoundException) {
                                e.printStackTrace()
                                Toast.makeText(applicationContext, "Error File Exception", Toast.LENGTH_SHORT).show()
                            } catch (e: IOException) {
                                e.printStackTrace()
                                Toast.makeText(applicationContext, "Error File Exception", Toast.LENGTH_SHORT).show()
                            }
                            setResult(Activity.RESULT_CANCELED)
                            finish()
                        }
                    }
                Activity.RESULT_CANCELED -> {
                        Toast.makeText(
                            applicationContext,
                            getString(R.string.user_canceled),
                            Toast.LENGTH_SHORT
                        ).show()
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    }
                    else -> {
                        Toast.makeText(
                            applicationContext,
                            getString(R.string.failed_to_capture_image),
                            Toast.LENGTH_SHORT
                        ).show()
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    }
                }
            }
        }

    /**
     * Decodes the picked gallery image, scales it with GlobalS.scaleDown, writes it as a JPEG into
     * the temp directory and returns that file's path.
     */
    private val galleryResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            run {
                when (result?.resultCode) {
                    Activity.RESULT_OK -> {

                        if (result.data != null && result.data!!.data != null) {
                            try {
                                // API 29 and above decode through ImageDecoder, while older
                                // versions use MediaStore.Images.Media.getBitmap; in both branches
                                // a decode IOException becomes a null bitmap.
                                val bitmap: Bitmap? = if (Build.VERSION.SDK_INT >= 29) {
                                    val source: ImageDecoder.Source =
                                        ImageDecoder.createSource(applicationContext.contentResolver,
                                            result.data!!.data!!)

                                    try {
                                        Log.e("Source","${source}")
                                        // on below line we are creating a bitmap from its source.
                                        ImageDecoder.decodeBitmap(source)


                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                        null
                                    }
                                } else {
                                    try {
                                        MediaStore.Images.Media.getBitmap(
                                            applicationContext.contentResolver,
                                            result.data!!.data
                                        )
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                        null
                                    }
                                }
                                var path: File = GlobalS.getImageDirectoryTemp(this@PhotoTakeActivity)

                                var nm=System.currentTimeMillis() + System.currentTimeMillis()
                                var file=File(path,"$nm.jpeg")

                                try {
                                    // A null bitmap is turned into an IOException so a failed
                                    // decode takes the same toast-and-cancel path as a failed
                                    // write.
                                    if (bitmap == null) throw IOException("Image decode failed")
                                    var stream = FileOutputStream(file)
                                    var bmp = GlobalS.scaleDown(bitmap,1280f,true)
                                    // Quality 100 is the highest JPEG setting; the output is
                                    // always JPEG whatever the source format was, which matches
                                    // the ".jpeg" file name.
                                    bmp?.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                                    stream.flush()
                                    stream.close()


                                    var retIntent = Intent()
                                    retIntent.putExtra("URL", file?.path)
                                    setResult(Activity.RESULT_OK, retIntent)
                                    finish()
                                    return@registerForActivityResult
                                } catch (e: FileNotFoundException) {
                                    e.printStackTrace()
                                    Toast.makeText(applicationContext, "Error File Exception", Toast.LENGTH_SHORT).show()
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                    Toast.makeText(applicationContext, "Error File Exception", Toast.LENGTH_SHORT).show()
                                }
                                setResult(Activity.RESULT_CANCELED)
                                finish()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }

                    }
                    Activity.RESULT_CANCELED -> {
                        Toast.makeText(
                            applicationContext,
                            getString(R.string.user_canceled),
                            Toast.LENGTH_SHORT
                        ).show()
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    }
                    else -> {
                        Toast.makeText(
                            applicationContext,
                            getString(R.string.failed_to_capture_image),
                            Toast.LENGTH_SHORT
                        ).show()
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    }
                }
            }
        }

    /**
     * The captured photo is read back from currentPhotoPath, scaled, turned upright according to
     * its EXIF tag and written over the same file. Only that path is returned; the result Intent
     * from the camera is only logged.
     */
    private val cameraResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            run {
                when (result?.resultCode) {
                    Activity.RESULT_OK -> {
                        try {
                            Log.d("result"," Activity.RESULT_OK")
                            var file: File = File(currentPhotoPath)
                            if (file.exists()) {
                                // decodeFile returns null when the file cannot be decoded, for
                                // example when the camera app left it empty. That case falls to
                                // the logging branch and the final cancel.
                                val bitmap = BitmapFactory.decodeFile(currentPhotoPath)
                                if (bitmap!=null) {
                                    var image = GlobalS.scaleDown(bitmap,1280f,true)
                                    // The EXIF orientation must be read from the original file
                                    // before it is overwritten, because Bitmap.compress writes no
                                    // EXIF tags. For the same reason the rotation has to be
                                    // applied to the pixels themselves.
                                    if (currentPhotoPath != null) {
                                        // Rotate the picture upright according to its EXIF orientation
                                        val orientation = ExifInterface(currentPhotoPath!!).getAttributeInt(
                                            ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
                                        // postRotate with a positive angle turns clockwise in
                                        // Android's y-down coordinates, which is what ROTATE_90,
                                        // ROTATE_180 and ROTATE_270 call for. Mirrored, transposed
                                        // and undefined orientations are left as they are.
                                        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                                            image = rotateImage(image!!, 90);
                                        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                                            image= rotateImage(image!!, 180);
                                        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                                            image = rotateImage(image!!, 270);
                                        }
                                        // Overwrites the camera's original capture in place, so
                                        // the path handed back points to the scaled and rotated
                                        // JPEG.
                                        var stream = FileOutputStream(currentPhotoPath)
                                        image?.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                                        stream.flush()
                                        stream.close()
                                    } else {
                                        Toast.makeText(applicationContext,"Camera Failed ",Toast.LENGTH_SHORT).show()
                                    }

                                    var retIntent = Intent()
                                    retIntent.putExtra("URL", currentPhotoPath)
                                    setResult(Activity.RESULT_OK, retIntent)
                                    finish()
                                    return@registerForActivityResult
                                } else {
                                    Log.d("result"," Activity.RESULT_OK bitmap null ${file.path}")
                                    Log.d("result"," Activity.RESULT_OK ${result?.data!=null} ${result?.data?.data!=null} ${file.path}")
                                }
                            }else{
                                Log.d("result"," Activity.RESULT_OK File Not Exists ${file.path}")
                                Log.d("result"," Activity.RESULT_OK ${result?.data!=null} ${result?.data?.data!=null} ${file.path}")
                            }


                        }
                         catch (e: IOException) {
                            e.printStackTrace()
                        }
                        // Reached when the photo file is missing, cannot be decoded, or an
                        // IOException is thrown while rewriting it.
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    }
                    // The user left the camera without taking a picture, so the caller receives a
                    // cancel.
                    Activity.RESULT_CANCELED -> {
                        Log.e("error@PhotoTake", "error@RESULT_CANCELED")
                        Toast.makeText(
                            applicationContext,
                            getString(R.string.user_canceled),
                            Toast.LENGTH_SHORT
                        ).show()

                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    }
                    else -> {
                        Log.e("error@PhotoTake", "error@else")
                        Toast.makeText(
                            applicationContext,
                            getString(R.string.failed_to_capture_image),
                            Toast.LENGTH_SHORT
                        ).show()
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    }
                }
            }
        }


    private fun isReadStorageAllowed(): Boolean {
        val result: Int = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        return result== PackageManager.PERMISSION_GRANTED
    }

    private fun isCameraAllowed(): Boolean{
        val result2: Int = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        return result2== PackageManager.PERMISSION_GRANTED
    }

    private fun isWriteStorageAllowed(): Boolean {
        val result: Int = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return result== PackageManager.PERMISSION_GRANTED
    }

    /**
     * The user's answer comes back through onRequestPermissionsResult with
     * CAMERA_CAPTURE_IMAGE_REQUEST_CODE, which launches the camera on grant or shows EnableSetting
     * on denial.
     */
    private fun requestCameraPermission(){
        ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.CAMERA)
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), CAMERA_CAPTURE_IMAGE_REQUEST_CODE)
    }

    /**
     * The answer comes back with STORAGE_WRITE_PERMISSION_CODE, and onRequestPermissionsResult
     * re-runs startPermission when it is granted.
     */
    private fun requestStorageWritePermission(){
        ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ActivityCompat.requestPermissions(this@PhotoTakeActivity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), STORAGE_WRITE_PERMISSION_CODE)
    }

    /**
     * The answer comes back with STORAGE_READ_PERMISSION_CODE, which onRequestPermissionsResult
     * handles exactly like the write code.
     */
    private fun requestStorageReadPermission(){
        ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ActivityCompat.requestPermissions(this@PhotoTakeActivity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), STORAGE_READ_PERMISSION_CODE)
    }

    /**
     * createBitmap works out the bounds of the rotated rectangle, so a 90 or 270 degree turn swaps
     * the dimensions, for example 1280x960 becomes 960x1280. The final true enables filtering
     * while resampling.
     */
    private fun rotateImage(source: Bitmap, angle: Int): Bitmap? {
        val matrix = Matrix()
        matrix.postRotate(angle.toFloat())
        return Bitmap.createBitmap(
            source, 0, 0, source.width, source.height,
            matrix, true
        )
    }

    /**
     * savedInstanceState is null only on first creation, so the picker is launched once. On
     * recreation, for example after the activity was destroyed while the camera was open, only
     * currentPhotoPath is restored. The launchers registered at construction then deliver the
     * pending result.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        prefs = this.getSharedPreferences("user_name", MODE_PRIVATE);
        // A missing "_type" extra defaults to 0, which selects camera capture.
        type=intent.getIntExtra("_type",0)
        if (savedInstanceState == null) {
            startPermission()
        } else {
            currentPhotoPath = savedInstanceState.getString("currentPhotoPath")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Kept so that cameraResult can still find the capture target after the activity is
        // recreated while the camera app is in front.
        outState.putString("currentPhotoPath", currentPhotoPath)
    }

    /**
     * Only builds the File object; the camera app creates the file when it writes through the
     * FileProvider URI. Recording absolutePath in currentPhotoPath is the side effect that
     * cameraResult and onSaveInstanceState depend on.
     */
    private fun createImageFile(): File {
        // Create an image file name

        val imageFileName = GlobalS.getImageDirectoryTemp(this@PhotoTakeActivity)

        return File(
            imageFileName,
            "${System.currentTimeMillis() + System.currentTimeMillis()}.jpeg").apply {
            currentPhotoPath = absolutePath
        }
    }

    /**
     * Null until createImageFile runs or onCreate restores it from the saved state; it is read
     * only in callbacks, which run after construction has finished.
     */
    private var currentPhotoPath: String? = null

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)


        // When the permission is granted, the whole dispatch runs again from startPermission. When
        // it is denied, a non-cancelable EnableSetting dialog is shown, and its buttons finish the
        // activity.
        if(requestCode == STORAGE_READ_PERMISSION_CODE||requestCode == STORAGE_WRITE_PERMISSION_CODE){
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startPermission()
            }else{
                EnableSetting(type).apply {
                    isCancelable=false
                    show(supportFragmentManager,"NoticeDialogFragment")
                }

                // The cancel result is recorded before the dialog finishes the activity, so the
                // caller sees RESULT_CANCELED whichever button is pressed.
                setResult(Activity.RESULT_CANCELED)
            }
        }else if(requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE){
            // When the permission is granted, the picker for types 0 to 2 is launched directly;
            // any other type starts nothing from this branch.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if(type==0){
                    startCameraIntent()
                }else if(type==1){
                    startPictureIntent()
                }else if(type==2){
                    startZipIntent()
                }
            }else{
                EnableSetting(type).apply {
                    isCancelable=false
                    show(supportFragmentManager,"NoticeDialogFragment")
                }

                setResult(Activity.RESULT_CANCELED)
            }
        }
    }

    /**
     * The no-argument constructor lets the framework re-create the fragment after configuration
     * changes. The type is kept in the arguments Bundle for the same reason, because the framework
     * restores arguments but not constructor parameters.
     */
    class EnableSetting() : DialogFragment(){
        constructor(type:Int) : this() {
            arguments = Bundle().apply { putInt("_type", type) }
        }
        /**
         * Read from the arguments on each access; requireArguments throws IllegalStateException if
         * the fragment was built with the no-argument constructor and never given arguments.
         */
        private val type:Int get() = requireArguments().getInt("_type")
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Use the Builder class for convenient dialog construction
            val builder = AlertDialog.Builder(context)
            // Only type 0 is described as the camera; every other type produces the storage
            // wording.
            val msg=if (type==0) "camera" else "storage"
            builder.setMessage("Grant $msg permission from settings to access this functionality")
                .setPositiveButton(getString(R.string.settings)) { _, _ ->
                    val intent = Intent()
                    // Opens the system's application details page for the package named in the
                    // URI, where the user can grant the denied permission.
                    intent.action = ACTION_APPLICATION_DETAILS_SETTINGS
                    val uri=  Uri.fromParts("package", "apps.corbelbiz.iscaisef", null)
                    intent.data = uri
                    // FLAG_ACTIVITY_NEW_TASK lets the settings page open in its own task. The host
                    // activity is then finished, returning the cancel result that was set before
                    // the dialog was shown.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    requireActivity().finish()
                }
                .setNegativeButton(getString(R.string.cancel)) { _, _ ->
                    requireActivity().finish()
                     /*User cancelled the dialog*/ }
            // Create the AlertDialog object and return it
            return builder.create()
        }
    }

}
