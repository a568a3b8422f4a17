/*
 * Shows one web page, named by the launching intent, in a JavaScript-enabled WebView and handles
 * navigation, file uploads, fullscreen video and page permission prompts around it. onCreate reads
 * the URL, title, type and serialized model from the intent. It then attaches an inner
 * WebViewClient, which intercepts a custom token scheme, PDF links and links outside the base URL,
 * and an inner WebChromeClient, which drives the progress bar, swaps in fullscreen views and opens
 * a file chooser. The pending chooser callback mUMA and the camera path mCM are shared fields:
 * onShowFileChooser sets them, and the result launcher registered in init reads and clears them.
 * The back key and onStop close any fullscreen view first, and a long press on an image opens a
 * menu whose storage permission result leads to PrepareSave.
 */
package com.gardera.nevendo

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.util.Log
import android.view.ContextMenu
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.gardera.nevendo.api.APICall
import com.gardera.nevendo.community.Utils
import com.gardera.nevendo.databinding.ActivityWebViewBinding
import com.gardera.nevendo.model.EventSwitching
import java.io.File
import java.io.IOException
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern
import kotlin.math.floor

class WebViewActivity : AppCompatActivity() {
    private lateinit var binding: ActivityWebViewBinding
    var url: String? = null
    var model: EventSwitching? = null
    /**
     * Set only when the intent's _type is "registration". It hides a toolbar icon and is checked
     * again in onPageFinished.
     */
    var isRegistration = false
    var prefs: SharedPreferences? = null
    /**
     * Non-null while a fullscreen view from the chrome client is attached to the decor view.
     * inCustomView, onKeyDown and onStop all use this to decide whether to close it.
     */
    private var mCustomView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    private var mWebViewClient: myWebViewClient? = null
    private var mWebChromeClient: myWebChromeClient? = null
    /**
     * Holds a "file:" URI string for the last camera output file. The result callback uses it when
     * the returned intent has no data string.
     */
    private var mCM: String? = null
    /**
     * Holds the pending file chooser callback from onShowFileChooser until the activity result
     * answers and clears it.
     */
    private var mUMA: ValueCallback<Array<Uri>>? = null
    /**
     * Receives the long-pressed hit test extra when "Save Image" is tapped, and PrepareSave reads
     * it later.
     */
    var imageurl: String? = ""
    var glo: Global = Global()
    var GALLERY_STORAGE_PERMISSION_CODE: Int = 35
    /**
     * Assigned in init, because registerForActivityResult must be called before the activity
     * reaches STARTED.
     */
    var startActivityIntent: ActivityResultLauncher<Intent>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // as? yields null when the extra is missing or of another type. Later reads go through
        // model?. and fall back to 0 or null.
        model = intent.getSerializableExtra("_model") as? EventSwitching
        prefs = getSharedPreferences(GlobalStuffs.PREFNAME, MODE_PRIVATE)
        binding.toolbar1.tvToolbarTitle.setText(intent.getStringExtra("_title"))
        url = intent.getStringExtra("_url")
        // A missing _type extra is null, so the comparison is false and the page is treated as
        // non-registration.
        if (intent.getStringExtra("_type") == "registration") {
            isRegistration = true
            binding.toolbar1.imageView7.setVisibility(View.GONE)
        }

        binding.progress.setMax(100)
        binding.toolbar1.ivleftIcon.setOnClickListener(View.OnClickListener { finish() })
        val webSettings = binding.webView.getSettings()
        mWebViewClient = myWebViewClient()
        binding.webView.setWebViewClient(mWebViewClient!!)
        binding.webView.clearHistory()
        mWebChromeClient = myWebChromeClient()
        binding.webView.setWebChromeClient(mWebChromeClient)
        webSettings.setJavaScriptEnabled(true)
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT)
        webSettings.setBuiltInZoomControls(true)
        webSettings.setDisplayZoomControls(false)
        webSettings.setUseWideViewPort(true)
        webSettings.setLoadWithOverviewMode(true)
        // Makes a long press on the WebView call onCreateContextMenu below.
        registerForContextMenu(binding.webView)
        // Throws if the intent carried no _url.
        binding.webView.loadUrl(url!!)
    }

    /**
     * Multiplies a CSS-pixel height by display density and floors it. For example, 100 at density
     * 2.75 gives 275, and 101 gives 277.75, which floors to 277.
     */
    fun formatContentHeight(webView: WebView, height: Int): Int {
        return floor((height * webView.context.resources.displayMetrics.density).toDouble()).toInt()
    }


    init {
        startActivityIntent =
            registerForActivityResult<Intent, ActivityResult>(
                ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                var results: Array<Uri>? = null
                //Check if response is positive
                if (result.getResultCode() == RESULT_OK) {
                    // With no pending chooser callback, nothing is delivered and state is left as
                    // it is.
                    if (null == mUMA) {
                        return@registerForActivityResult
                    }
                    // When the result has no intent, the photo was written to the file passed
                    // through EXTRA_OUTPUT, so the saved path in mCM is returned.
                    if (result.getData() == null) {
                        //Capture Photo if no image available
                        if (mCM != null) {
                            results = arrayOf(Uri.parse(mCM))
                        }
                    } else {
                        // A picked document comes back as the intent's data string. If that is
                        // absent, the code falls back to the camera path.
                        val dataString = result.getData()!!.getDataString()
                        if (dataString != null) {
                            results = arrayOf(Uri.parse(dataString))
                        } else if (mCM != null) {
                            results = arrayOf(Uri.parse(mCM))
                        }
                    }
                }
                // A non-OK result arrives here with results still null, which tells the WebView
                // the selection was cancelled. Clearing mUMA lets the next chooser request start
                // fresh.
                mUMA?.onReceiveValue(results)
                mUMA = null
            }
    }

    inner class myWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            try {
                if (url.startsWith("corbelbiz:")) {
                    var tokenQuery = url.replace("corbelbiz://", "")
                    val pattern = Pattern.compile("([^=]+)\\=([^&]+)")
                    val matcher = pattern.matcher(tokenQuery)
                    if (matcher.matches()) {
                        val key = matcher.group(1)
                        val value = matcher.group(2)
                        if (key == "token" && value != null) {
                            var token = URLDecoder.decode(value, "UTF-8")
                            val p = prefs!!.edit()

                            // clear removes every stored preference before the new session is
                            // written, with user_type -1, the token, and event fields from model
                            // or 0/null.
                            p.clear()
                            p.putInt("user_type", -1)
                            p.putString("token", token)
                            p.putInt("event_id", model?.event_id ?: 0)
                            p.putString("start_date", model?.event_start_date)
                            p.putString("end_date", model?.event_end_date)
                            p.apply()
                            // getData reads event_id back from prefs. apply updates the in-memory
                            // map at once, so it sees the value just written.
                            getData()
                        }
                    }
                    // Every corbelbiz: URL is consumed here, matched or not, so the WebView never
                    // tries to load the custom scheme itself.
                    return true
                } else if (url.endsWith(".pdf")) {
                    val i: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    i.setDataAndType(Uri.parse(url), "application/pdf")
                    startActivity(i)
                    return true
                } else if (!url.startsWith(GS.BASE_URL)) {
                    glo.openView(url, this@WebViewActivity)
                    return true
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                Toast.makeText(this@WebViewActivity, "Unable to open link", Toast.LENGTH_SHORT).show()
            }
            // Reached for base-URL links and after any exception above, so the WebView handles
            // them itself.
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun onLoadResource(view: WebView, url: String) {
            super.onLoadResource(view, url)
        }

        /**
         * Requests the profile for the stored event, passing an OpenHomeAfterProfile instance as
         * the callback.
         */
        private fun getData() {
            val eventId = prefs!!.getInt("event_id", 0)
            APICall().getMyProfile(
                this@WebViewActivity,
                eventId,
                OpenHomeAfterProfile(this@WebViewActivity)
            )
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            try {
                // Runs after every page finish, not just the first, so the bar hides and the page
                // shows after each navigation.
                binding.progress.setVisibility(View.INVISIBLE)
                binding.webView.setVisibility(View.VISIBLE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (!isRegistration) {
            }
        }
    }


    inner class myWebChromeClient : WebChromeClient() {
        /**
         * The first time the camera permission is missing, the chooser request is abandoned and
         * this flag is set. Later requests with the permission still missing go on to offer the
         * camera intent anyway.
         */
        var askedCamera: Boolean = false
        private var mVideoProgressView: View? = null
        private var mDefaultVideoPoster: Bitmap? = null
        override fun onShowCustomView(
            view: View,
            requestedOrientation: Int,
            callback: CustomViewCallback
        ) {
            // The orientation argument is ignored, and both overloads share one path.
            onShowCustomView(view, callback)
        }

        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            // Only one fullscreen view is kept at a time. A second request is refused at once by
            // signalling its callback as hidden.
            if (mCustomView != null) {
                callback.onCustomViewHidden()
                return
            }
            // The view is added full-size on top of the window's decor view while the WebView is
            // hidden. The callback is kept so onHideCustomView can notify the page.
            mCustomView = view
            (window.decorView as ViewGroup).addView(
                view,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            binding.webView.setVisibility(View.GONE)
            customViewCallback = callback
        }

        override fun onHideCustomView() {
            super.onHideCustomView()
            // This reverses onShowCustomView. Nulling mCustomView at the end makes later back
            // presses go to page history again.
            if (mCustomView == null) return
            binding.webView.setVisibility(View.VISIBLE)
            mCustomView!!.setVisibility(View.GONE)
            (window.decorView as ViewGroup).removeView(mCustomView)
            customViewCallback!!.onCustomViewHidden()
            mCustomView = null
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // Mirrors page load progress onto the progress bar via setValue.
            setValue(newProgress)
            super.onProgressChanged(view, newProgress)
        }

        @Throws(IOException::class)
        private fun createImageFile(): File {
            // Create an image file name
            val timeStamp =
                SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val imageFileName = "img_" + timeStamp + "_"
            val storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            )
            return File(
                storageDir /* directory */, imageFileName + ".jpg" /* suffix */
            )
        }

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // Double check that we don't have any existing callbacks
            if (mUMA != null) {
                if (mUMA != null) {
                    // A request still pending is answered with null before being replaced, so the
                    // WebView is not left waiting on it.
                    mUMA!!.onReceiveValue(null)
                }
            }
            mUMA = filePathCallback
            var takePictureIntent: Intent? = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // When no app resolves ACTION_IMAGE_CAPTURE, the chooser offers only content
            // selection.
            if (takePictureIntent!!.resolveActivity(getPackageManager()) != null) {
                if (!Utils.isCameraAllowed(this@WebViewActivity)) // Don't have permission to camera
                {
                    Log.e("camera", "permision denied")
                    // If this returns true, the request is dropped. Returning false tells the
                    // WebView no chooser was shown.
                    if (Utils.requestCameraPermission(this@WebViewActivity, 24)) {
                        mUMA = null
                        return false
                    }
                    GSC.requestCameraPermission(this@WebViewActivity)
                    Toast.makeText(
                        this@WebViewActivity,
                        "Camera Permission denied.",
                        Toast.LENGTH_SHORT
                    ).show()
                    if (!askedCamera) {
                        askedCamera = true
                        mUMA = null
                        return false
                    }
                }

                // Create the File where the photo should go
                var photoFile: File? = null
                try {
                    photoFile = createImageFile()
                    takePictureIntent!!.putExtra("PhotoPath", mCM)
                } catch (ex: IOException) {
                    // Error occurred while creating the File
                    ex.printStackTrace()
                    Log.e("Webview", "Image file creation failed", ex)
                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    // The camera app receives a FileProvider content URI, while mCM keeps the
                    // file: form that the result callback returns to the page.
                    val photoURI = FileProvider.getUriForFile(
                        this@WebViewActivity,
                        "apps.corbelbiz.iscaisef.fileprovider",
                        photoFile
                    )
                    mCM = "file:" + photoFile.absolutePath
                    takePictureIntent!!.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                } else {
                    // A null intent removes the camera entry from the chooser.
                    takePictureIntent = null
                }
            }
            var contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
            // Any openable type is offered, whatever accept types fileChooserParams carries,
            // because those params are not read.
            contentSelectionIntent.setType("*/*")
            var intentArray: Array<Parcelable?>

            if (takePictureIntent != null) {
                intentArray = arrayOf<Parcelable?>(takePictureIntent)
            } else {
                // An empty array keeps EXTRA_INITIAL_INTENTS present even without a camera option.
                intentArray = arrayOfNulls<Parcelable?>(0)
            }

            val chooserIntent: Intent = Intent(Intent.ACTION_CHOOSER)
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser")
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
            // launch returns at once, and the result reaches the callback registered in init.
            // Returning true promises the WebView that filePathCallback will be called later.
            startActivityIntent.launch(chooserIntent)
            return true
        }

        override fun onPermissionRequest(request: PermissionRequest?) {
            if (request == null) {
                super.onPermissionRequest(request)
                return
            }
            val origin = request.getOrigin()
            // All requested resources are granted only to an origin matching the loaded url or
            // GS.BASE_URL. Other origins get the default WebChromeClient handling, which denies
            // the request.
            if (isSameOrigin(origin, this@WebViewActivity.url) || isSameOrigin(origin, GS.BASE_URL)) {
                request.grant(request.getResources())
            } else {
                super.onPermissionRequest(request)
            }
        }

        /**
         * Compares scheme, host and port, and ignores the path. An origin with explicit port 443
         * against a target with no port compares 443 with -1, so they count as different.
         */
        private fun isSameOrigin(origin: Uri?, target: String?): Boolean {
            if (origin == null || target.isNullOrEmpty()) return false
            val targetUri = Uri.parse(target)
            return origin.scheme != null && origin.scheme.equals(targetUri.scheme, ignoreCase = true) &&
                origin.host != null && origin.host.equals(targetUri.host, ignoreCase = true) &&
                origin.port == targetUri.port
        }
    }


    fun hideCustomView() {
        // Throws if called before onCreate has created the chrome client.
        mWebChromeClient!!.onHideCustomView()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the WebView's extra processing while the activity is in the background, and
        // onResume restarts it.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen closes any fullscreen view, so it is not left attached to the decor
        // view.
        if (inCustomView()) {
            hideCustomView()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key first closes fullscreen, then steps back through page history, and only
        // then falls to the default, which finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (inCustomView()) {
                hideCustomView()
                return true
            } else if (mCustomView == null) {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    fun inCustomView(): Boolean {
        return (mCustomView != null)
    }

    override fun onCreateContextMenu(
        menu: ContextMenu,
        v: View,
        menuInfo: ContextMenu.ContextMenuInfo?
    ) {
        super.onCreateContextMenu(menu, v, menuInfo)
        val result = binding.webView.getHitTestResult()
        // The listener captures this long press's result, so the saved URL is the one pressed, not
        // whatever was touched later.
        val save = MenuItem.OnMenuItemClickListener { item ->
            imageurl = result.extra
            Log.d("result", "onCreateContextMenu: " + imageurl)
            requestStoragePermission()
            true
        }
        // The save item is added only for these two hit-test types. Otherwise this method adds
        // nothing to the menu.
        if (result.type == 5 || result.type == 8) {
            Log.d("image sxtra::", " " + result.extra)
            menu.add(0, 21, 0, "Save Image").setOnMenuItemClickListener(save)
        }
    }

    fun setValue(progress: Int) {
        // For example, 42 shows the bar at 42, while 100 hides it but still sets it to 100.
        if (progress < 100) {
            binding.progress.setVisibility(View.VISIBLE)
        } else {
            binding.progress.setVisibility(View.INVISIBLE)
        }
        binding.progress.setProgress(progress)
    }

    fun backButtonHandler() {
        val dialog = AlertDialog.Builder(this)
        dialog.setTitle("Exit App ?")
        dialog.setMessage("Are you sure you want to leave the application?")
        // The positive button sends a HOME intent, finishes and ends the process. The negative
        // button only cancels the dialog.
        dialog.setPositiveButton(
            R.string.yes,
            DialogInterface.OnClickListener { dialog, which ->
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_HOME)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                finish()
                System.exit(0)
            })
        dialog.setNegativeButton(R.string.No, DialogInterface.OnClickListener { dialog, which -> dialog.cancel() })

        val alertDialog = dialog.create()
        // Button colours are set in the show listener, because getButton returns null until the
        // dialog is shown.
        alertDialog.setOnShowListener {
            val alertButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            alertButton.setTextColor(ContextCompat.getColor(this, R.color.btnColor))
            val alert1Button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            alert1Button.setTextColor(ContextCompat.getColor(this, R.color.btnColor))
        }

        alertDialog.show()

    }

    private fun requestStoragePermission() {
        ActivityCompat.shouldShowRequestPermissionRationale(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // The outcome comes back through onRequestPermissionsResult with
        // GALLERY_STORAGE_PERMISSION_CODE.
        ActivityCompat.requestPermissions(
            this,
            arrayOf<String>(Manifest.permission.READ_EXTERNAL_STORAGE),
            GALLERY_STORAGE_PERMISSION_CODE
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == GALLERY_STORAGE_PERMISSION_CODE) {
            // An empty grantResults, as when the request is interrupted, counts as denied. Only
            // the first entry is checked, since one permission was requested.
            if ((grantResults.size != 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                PrepareSave()
            } else {
                Toast.makeText(
                    applicationContext,
                    "Oops you just denied the permission",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    private fun PrepareSave() {
        // Any exception from the string handling, such as imageurl being null or shorter than the
        // start index, shows the error toast instead of the downloading one.
        try {
            val source = imageurl!!
            source.substring(48, source.lastIndexOf("."))
            Toast.makeText(applicationContext, "Downloading Image..", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Toast.makeText(applicationContext, "Error in Downloading image", Toast.LENGTH_SHORT)
                .show()
        }
    }

    companion object {
        private const val FCR = 1
    }
}
