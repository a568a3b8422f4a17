/*
 * Obtains one image for a caller and returns the path of a JPEG, written under
 * GlobalS.getImageDirectoryTemp, in the "URL" result extra. The image is either a new camera shot
 * (the "_type" extra is 0) or a gallery pick (any other value). onCreate runs startPermission,
 * which checks write storage, then read storage, then camera permission for camera use, and
 * requests the first one missing; onRequestPermissionsResult re-enters that chain after each
 * storage grant. The camera path depends on createImageFile storing currentPhotoPath before the
 * capture intent launches, because cameraResult reads, rotates and overwrites that same file. A
 * denial shows EnableSetting, whose buttons finish the activity, while cancellations and failures
 * return RESULT_CANCELED.
 */
package com.gardera.nevendo

import android.Manifest
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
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

@Suppress("DEPRECATION")
class PhotoTakeActivity1 : AppCompatActivity() {
    /**
     * Chooses the source: 0 means camera capture and any other value means gallery pick. onCreate
     * sets it from the "_type" extra before startPermission reads it.
     */
    var type = 0
    /**
     * Absolute path of the file the camera is told to write into. createImageFile sets it and
     * cameraResult reads it back, so it must be assigned before cameraResult.launch.
     */
    private var currentPhotoPath: String? = null
    /**
     * Registered as a field initializer so the launcher exists before the activity is started,
     * which registerForActivityResult requires.
     */
    private val galleryResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
    { result: ActivityResult ->
        when (result.resultCode) {
            RESULT_OK -> {
                if (result.data != null && result.data!!.data != null) {
                    try {
                        var bitmap: Bitmap? = null
                        // On API 29 (Q) and above, the picked Uri is decoded with ImageDecoder.
                        // Older versions use MediaStore.Images.Media.getBitmap, hence the
                        // class-level deprecation suppression.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            try {
                                val source = ImageDecoder.createSource(applicationContext.contentResolver, result.data!!.data!!)
                                Log.e("Source", source.toString())
                                bitmap = ImageDecoder.decodeBitmap(source)
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        } else {
                            try {
                                bitmap = MediaStore.Images.Media.getBitmap(applicationContext.contentResolver, result.data!!.data)

                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }

                        val directory = GlobalS.getImageDirectoryTemp(this)
                        // The picked image is not returned as its content Uri; it is re-encoded
                        // into a new file here, so the caller always gets a plain file path.
                        val file = File(directory, GlobalS.nameFileDynamic())
                        val fos: FileOutputStream?
                        try {
                            if (bitmap == null) throw IOException("Image decode failed")
                            fos = FileOutputStream(file)

                            // GlobalS.scaleDown is called with 1280f and true; the ?. on the next
                            // line skips compression when it returns null.
                            val scaledBitmap = GlobalS.scaleDown(bitmap, 1280f, true)
                            // Quality 100 is the JPEG maximum, so output size depends only on the
                            // scaled dimensions.
                            scaledBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                            fos.flush()
                            fos.close()
                            val returnIntent = Intent()
                            returnIntent.putExtra("URL", file.path)
                            setResult(RESULT_OK, returnIntent)
                            finish()
                            // Returning here skips the cancel path below, which runs only after
                            // one of the catch blocks has handled a decode or file error.
                            return@registerForActivityResult

                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                            Toast.makeText(applicationContext, "Error File Exception", Toast.LENGTH_SHORT).show()
                        } catch (e: IOException) {
                            e.printStackTrace()
                            Toast.makeText(applicationContext, "Error File Exception", Toast.LENGTH_SHORT).show()
                        }
                        setResult(RESULT_CANCELED)
                        finish()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            // The picker was dismissed without a choice, so the caller gets RESULT_CANCELED with
            // no data.
            RESULT_CANCELED -> {
                Toast.makeText(applicationContext, getString(R.string.user_canceled_capture), Toast.LENGTH_SHORT).show()
                setResult(RESULT_CANCELED)
                finish()
            }
            else -> {
                Toast.makeText(applicationContext, getString(R.string.failed_to_capture_image), Toast.LENGTH_SHORT).show()
                setResult(RESULT_CANCELED)
                finish()
            }
        }
    }
    /**
     * Handles the camera's answer. The camera writes into the file at currentPhotoPath, passed as
     * EXTRA_OUTPUT, rather than returning image data, so result.data is only logged.
     */
    private val cameraResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
    { result: ActivityResult ->

        when (result.resultCode) {
            RESULT_OK -> {
                try {
                    Log.d("result", " Activity.RESULT_OK")
                    val file = File(currentPhotoPath)
                    // If RESULT_OK arrives with a missing or undecodable file, this branch
                    // logs, and the caller gets RESULT_CANCELED below.
                    if (file.exists()) {
                        val bitmap = BitmapFactory.decodeFile(currentPhotoPath)
                        if (bitmap != null) {
                            var finalBitmap: Bitmap? = GlobalS.scaleDown(bitmap, 1280f, true)
                            if (currentPhotoPath != null) {
                                val ei = ExifInterface.BITS_PER_SAMPLE_RGB
                                // The orientation tag is read from the original camera file before
                                // it is overwritten below; ORIENTATION_UNDEFINED is returned when
                                // the tag is absent.
                                val orientation = ExifInterface(currentPhotoPath!!).getAttributeInt(

                                    ExifInterface.TAG_ORIENTATION,
                                    ExifInterface.ORIENTATION_UNDEFINED
                                )
                                // Only 90, 180 and 270 degree rotations are applied; normal,
                                // undefined and mirrored orientations leave the bitmap as decoded.
                                when (orientation) {
                                    ExifInterface.ORIENTATION_ROTATE_180 -> finalBitmap = rotateImage(finalBitmap!!, 180)
                                    ExifInterface.ORIENTATION_ROTATE_270 -> finalBitmap = rotateImage(finalBitmap!!, 270)
                                    ExifInterface.ORIENTATION_ROTATE_90 -> finalBitmap = rotateImage(finalBitmap!!, 90)
                                }
                                // Opening this stream truncates the camera's original file, so the
                                // EXIF read above must come first; the scaled, rotated JPEG then
                                // replaces it at the same path.
                                val fos = FileOutputStream(currentPhotoPath)
                                finalBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                                fos.flush()
                                fos.close()

                            } else {
                                Toast.makeText(applicationContext, "Camera Failed ", Toast.LENGTH_SHORT).show()
                            }
                            val returnIntent = Intent()
                            // The caller receives the camera's file path, which now holds the
                            // processed image.
                            returnIntent.putExtra("URL", currentPhotoPath)
                            setResult(RESULT_OK, returnIntent)
                            finish()
                            return@registerForActivityResult
                        } else {
                            Log.d("result", " Activity.RESULT_OK bitmap null ${file.path}")
                            Log.d("result", " Activity.RESULT_OK ${result.data != null} ${(result.data?.data) != null} ${file.path}")
                        }
                    } else {
                        Log.d("result", " Activity.RESULT_OK File Not Exists ${file.path}")
                        Log.d("result", " Activity.RESULT_OK ${result.data != null} ${(result.data?.data) != null} ${file.path}")
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                setResult(RESULT_CANCELED)
                finish()
            }
            RESULT_CANCELED -> {
                Log.e("error@PhotoTake", "error@RESULT_CANCELED")
                Toast.makeText(applicationContext, getString(R.string.user_canceled_capture), Toast.LENGTH_SHORT).show()
                setResult(RESULT_CANCELED)
                finish()
            }
            else -> {
                Log.e("error@PhotoTake", "error@else")
                Toast.makeText(applicationContext, getString(R.string.failed_to_capture_image), Toast.LENGTH_SHORT).show()
                setResult(RESULT_CANCELED)
                finish()
            }
        }
    }
    /**
     * Permissions are checked in a fixed order: write storage, then read storage, then camera
     * (only when type is 0). Only the first missing one is requested. Each storage grant calls
     * back into this method, so a fresh install may see up to three prompts before the camera
     * opens.
     */
    private fun startPermission() {
        when {
            isWriteStorageAllowed() -> {
                when {
                    isReadStorageAllowed() -> {
                        when {
                            type == 0 -> {
                                if (isCameraAllowed()) {
                                    startCameraIntent()
                                } else {
                                    requestCameraPermission()
                                }
                            }
                            else -> {
                                startPictureIntent()
                            }
                        }
                    }
                    else -> {
                        requestStorageReadPermission()
                    }
                }
                Log.e("Camera ", "allowed")
            }
            else -> {
                requestStorageWritePermission()
            }
        }
    }
    private fun startPictureIntent() {
        val pictureIntent = Intent(Intent.ACTION_PICK)
        pictureIntent.type = "image/*"
        galleryResult.launch(pictureIntent)
    }
    private fun startCameraIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // On IOException, photoFile becomes null and the also block below is skipped, so no camera
        // is launched.
        val photoFile: File? = try {
            createImageFile()
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        }

        photoFile?.also {
            Log.d("photo", "${it.exists()} ${it.path}")
            // The camera app receives a content Uri from FileProvider instead of a file Uri. The
            // authority string must match a FileProvider registered for this app, or getUriForFile
            // throws IllegalArgumentException.
            val photoURI: Uri = FileProvider.getUriForFile(
                this,
                "apps.corbelbiz.iscaisef.fileprovider",
                it
            )
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            // Grants the receiving camera app temporary read and write access to that Uri so it
            // can write the photo.
            takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            cameraResult.launch(takePictureIntent)
        }
    }
    private fun isReadStorageAllowed(): Boolean {
        //Getting the permission status
        val result = ContextCompat.checkSelfPermission(
            this,
            READ_EXTERNAL_STORAGE
        )

        //If permission is granted returning true
        return result == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * Checking if Camera is allowed
     */
    private fun isCameraAllowed(): Boolean {
        //Getting the permission status
        val result = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)


        //If permission is granted returning true
        return result == PackageManager.PERMISSION_GRANTED
    }
    /**
     * Checking if Write is allowed
     */
    private fun isWriteStorageAllowed(): Boolean {
        //Getting the permission status
        val result = ContextCompat.checkSelfPermission(
            this,
            WRITE_EXTERNAL_STORAGE
        )

        //If permission is granted returning true
        return result == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * Requests CAMERA permissions
     */
    private fun requestCameraPermission() {
        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)

        // The result will be received in onRequestPermissionsResult().
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), CAMERA_CAPTURE_IMAGE_REQUEST_CODE)
    }
    /**
     * Requests Write permissions
     */
    private fun requestStorageWritePermission() {

        // Either branch makes the same request, which is answered in onRequestPermissionsResult
        // under STORAGE_WRITE_PERMISSION_CODE.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, WRITE_EXTERNAL_STORAGE)) {
            // For example if the user has previously denied the permission.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(WRITE_EXTERNAL_STORAGE),
                STORAGE_WRITE_PERMISSION_CODE
            )
        } else {

            // Request the permission. The result will be received in onRequestPermissionsResult().
            ActivityCompat.requestPermissions(
                this,
                arrayOf(WRITE_EXTERNAL_STORAGE),
                STORAGE_WRITE_PERMISSION_CODE
            )
        }

    }
    /**
     * Requests storage permission when read access is missing
     */
    private fun requestStorageReadPermission() {


        // The request is tagged STORAGE_READ_PERMISSION_CODE, which onRequestPermissionsResult
        // handles the same way as the write code, re-running startPermission on a grant.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, READ_EXTERNAL_STORAGE)) {
            // For example if the user has previously denied the permission.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(READ_EXTERNAL_STORAGE),
                STORAGE_READ_PERMISSION_CODE
            )
        } else {

            // Request the permission. The result will be received in onRequestPermissionsResult().
            ActivityCompat.requestPermissions(
                this,
                arrayOf(READ_EXTERNAL_STORAGE),
                STORAGE_READ_PERMISSION_CODE
            )
        }

    }
    /**
     * Opened in onCreate from GlobalStuffs.PREFNAME in private mode.
     */
    lateinit var prefs: SharedPreferences
    /**
     * Rotates about the origin, and createBitmap sizes the output to the rotated bounds: at 90 or
     * 270 degrees a 1280x960 bitmap becomes 960x1280. The true flag turns on bilinear filtering.
     */
    private fun rotateImage(source: Bitmap, angle: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle.toFloat())
        return Bitmap.createBitmap(
            source, 0, 0, source.width, source.height,
            matrix, true
        )
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prefs = getSharedPreferences(GlobalStuffs.PREFNAME, MODE_PRIVATE)
        // type must be set before startPermission, which branches on it.
        type = intent.getIntExtra("_type", 0)
        // The activity sets no layout of its own; it goes straight into the permission chain and
        // then a camera or picker screen. A recreated activity waits for the answer already asked for.
        if (savedInstanceState == null) {
            startPermission()
        } else {
            currentPhotoPath = savedInstanceState.getString("currentPhotoPath")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("currentPhotoPath", currentPhotoPath)
    }
    /**
     * Builds the file for storing the camera output and remembers its path
     */
    private fun createImageFile(): File {

        // The same directory the gallery path writes its re-encoded files to.
        val storageDir: File? = GlobalS.getImageDirectoryTemp(this)

        // Create an image file name
        val imageFile = File(storageDir, "${(System.currentTimeMillis() + System.currentTimeMillis())}.jpeg")

        // Stored before the camera launches because the result callback has no other way to find
        // the file.
        currentPhotoPath = imageFile.absolutePath
        return imageFile
    }
    /**
     * Callback received when a permissions request has been completed.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            CAMERA_CAPTURE_IMAGE_REQUEST_CODE -> {

                // Received permission result for camera permission.
                // Check if the only required permission has been granted
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    when {
                        type == 0 -> {
                            startCameraIntent()
                        }
                        else -> {
                            startPictureIntent()
                        }
                    }
                } else {

                    // Non-cancelable, so the user must pick Settings or Cancel, and both finish
                    // this activity.
                    val dialogFragment = EnableSetting(type)
                    dialogFragment.isCancelable = false
                    dialogFragment.show(
                        supportFragmentManager,
                        "NoticeDialogFragment"
                    )
                    // RESULT_CANCELED is set now so it is what the caller receives when the dialog
                    // finishes the activity.
                    setResult(RESULT_CANCELED)
                }

            }
            STORAGE_READ_PERMISSION_CODE, STORAGE_WRITE_PERMISSION_CODE -> {

                // Received permission result for storage permission.
                // Check if the only required permission has been granted
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Re-entering startPermission moves on to the next missing permission, or
                    // launches the camera or picker once all are granted.
                    startPermission()
                } else {
                    val dialogFragment = EnableSetting(type)
                    dialogFragment.isCancelable = false
                    dialogFragment.show(
                        supportFragmentManager,
                        "NoticeDialogFragment"
                    )
                    setResult(RESULT_CANCELED)
                }

            }
            else -> {
            }
        }
    }
    companion object {
        /**
         * Distinct request codes let onRequestPermissionsResult tell the camera prompt from the
         * two storage prompts.
         */
        private const val CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 102
        private const val STORAGE_READ_PERMISSION_CODE = 103
        private const val STORAGE_WRITE_PERMISSION_CODE = 104
    }
    /**
     * Explains a denied permission and offers the app-details settings page; type only picks the
     * word in the message, with 0 giving camera and anything else storage.
     */
    class EnableSetting() : DialogFragment() {
        constructor(type: Int) : this() {
            arguments = Bundle().apply { putInt("_type", type) }
        }
        private val type: Int get() = requireArguments().getInt("_type")
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Use the Builder class for convenient dialog construction
            val builder = AlertDialog.Builder(context)

            builder.setMessage("Grant ${when (type) {
                0 -> {
                    "camera"
                }
                else -> {
                    "storage"
                }
            }} permission from settings to access this functionality")
                .setPositiveButton(getString(R.string.settings)
                ) { _, _ ->
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // The settings page opened is the one for the package string given here.
                    val uri = Uri.fromParts("package", "apps.corbelbiz.iscaisef", null)
                    intent.data = uri
                    // NEW_TASK opens Settings as its own task. The host activity is then finished,
                    // so returning from Settings does not resume the picker.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    requireActivity().finish()
                }
                .setNegativeButton(getString(R.string.cancel)
                ) { _, _ ->
                    requireActivity().finish()
                }
            // Create the AlertDialog object and return it
            return builder.create()
        }
    }
}
