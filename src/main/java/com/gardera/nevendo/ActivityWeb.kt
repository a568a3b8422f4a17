/*
 * Shows one web page inside a WebView and connects actions on that page to Android features.
 * onCreate reads the title, the URL and an orientation flag from the intent. It then sets up back
 * handling, the toolbar, cookies and WebView settings, and loads the URL last. MyWebViewClient
 * decides where each link goes: the app's own sites load in place, mailto, tel, PDF and intent
 * links go to other apps, and every other URL goes to glo.openView. MyWebChromeClient handles
 * fullscreen custom views, the progress bar, permission requests from the page and the page's file
 * chooser. The chooser keeps its callback in mUMA and its camera file path in mCM; the
 * startActivityIntent result handler reads both and then clears mUMA. When the title is "Selfie
 * Booth", a long press on an image offers save and share, and page script gets a share bridge
 * named "navigator".
 */
package com.gardera.nevendo

import android.Manifest
import android.app.DownloadManager
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.ContextMenu
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.gardera.nevendo.community.Utils
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Holds the only WebView of this screen; the fields below are shared between onCreate, the two
 * inner client classes and the activity-result handler.
 */
class ActivityWeb : AppCompatActivity() {

    /**
     * The clients are kept in fields so that hideCustomView and the result handler can reach the
     * same instances that the WebView uses.
     */
    private var mWebViewClient: MyWebViewClient? = null
    private var mWebChromeClient: MyWebChromeClient? = null
    private var progress: ProgressBar? = null
    var isInternetPresent = false
    /**
     * Set only in onCreate, when the orientation flag is on. In that mode back always finishes the
     * activity instead of walking web history, and the toolbar is hidden.
     */
    var isLandscape = false
    var prefs: SharedPreferences? = null
    var glo: GlobalStuffs = GlobalStuffs()

    /**
     * The start URL from the intent, possibly with a token appended. setCookies and
     * onPermissionRequest compare against this value, not against the page currently shown.
     */
    lateinit var url: String
    lateinit var title1: String
    var orientation = false
    lateinit var webView: WebView
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * The hit-test extra of the last long-pressed image. It can be an http(s) URL or a data: URI,
     * which is why the menu handler branches on URLUtil.isValidUrl.
     */
    var imageurl: String? = ""





    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)

        title1 = intent.getStringExtra("_title") ?: ""
        url = intent.getStringExtra("_url") ?: ""
        // Only the extra value 1 turns landscape mode on; a missing extra defaults to 0 and leaves
        // portrait.
        orientation =
            if (intent.getIntExtra("_orientation", 0) == 1) true else false
        glo =   GlobalStuffs()
        prefs = getSharedPreferences(GlobalStuffs.PREFNAME, MODE_PRIVATE)
        // title1 is never null at this point because of the elvis default above, so the toolbar
        // title is always set, even to an empty string.
        title1?.let { findViewById<AppCompatTextView>(R.id.tvToolbarTitle).text = it }

        // When landscape mode is on, back finishes the activity. Otherwise it steps back through
        // the WebView history and finishes only when no history is left.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isLandscape) {
                    finish()
                } else {
                    if (webView!!.canGoBack()) {
                        webView!!.goBack()
                    } else {
                        finish()
                    }
                }
            }
        })







        progress = findViewById(R.id.progressBar)
        progress?.setMax(100)




        // webView is lateinit, so every use of it, including setCookies just below, must come
        // after this assignment or it throws UninitializedPropertyAccessException.
        webView = findViewById(R.id.webView)




        // Cookies are set before loadUrl at the end of onCreate so that the first request already
        // carries them.
        setCookies()
        // Everything from "&token=" onward is cut from the log line, so a token in the URL is not
        // printed.
        Log.e("orientation", "" + orientation + " " + url.substringBefore("&token="))
        if (orientation) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            isLandscape = true
            // The token is appended only when the URL already contains "&token". For example
            // "page?x=1&token" becomes "page?x=1&token&token=" followed by the stored token, or a
            // single space when none is stored.
            if (url!!.contains("&token")) {
                url = url + "&token=" + prefs!!.getString(GlobalStuffs.PREFTOKEN, " ")
            }
        }

        // In guest mode the badge icon below is hidden.
        val guestlogin = prefs!!.getBoolean(GlobalStuffs.Prefguest, false)
        //////////Toolbar//////////////////////
        val btbacktoolbar = findViewById<AppCompatImageView>(R.id.ivleftIcon)
        // In landscape mode the toolbar arrow finishes the activity directly. For "Quiz" and
        // "Event Feedback" it goes through the dispatcher callback registered above, which applies
        // its own history rule. For every other title it walks web history first.
        btbacktoolbar.setOnClickListener {
            if (isLandscape) {

                finish()
            } else {
                if (title1 == "Quiz") {
                    onBackPressedDispatcher.onBackPressed()
                } else if (title1 == "Event Feedback") {
                    onBackPressedDispatcher.onBackPressed()
                } else {
                    if (webView.canGoBack()) {
                        webView.goBack()
                    } else {
                        onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
        }

        val icBadge = findViewById<AppCompatImageView>(R.id.imageView7)


        icBadge.setOnClickListener {
            val i = Intent(
                this@ActivityWeb,
                UserBadge::class.java
            )
            startActivity(i)
        }
        if (guestlogin) {
            icBadge.visibility = View.GONE
        }

        // Hiding the toolbar in landscape mode lets the page use the whole screen.
        if (isLandscape) {
            findViewById<View>(R.id.toolbar1).visibility = View.GONE
        }

        // The token appended above is kept out of the log
        Log.d("urll", "onCreate: " + url.substringBefore("&token="))

        mWebViewClient = MyWebViewClient()
        webView.setWebViewClient(mWebViewClient!!)
        webView.clearHistory()
        mWebChromeClient = MyWebChromeClient()
        webView.setWebChromeClient(mWebChromeClient)
        // JavaScript must be on for the pages themselves and for the "navigator" bridge added
        // below.
        webView.getSettings().setJavaScriptEnabled(true)
        webView.getSettings().setBuiltInZoomControls(true)
        webView.getSettings().setDisplayZoomControls(false)
        webView.getSettings().setUseWideViewPort(true)
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)

        // Media can start without a tap, so videos embedded in the page can autoplay.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false)
        webView.getSettings().setSaveFormData(true)
        webView.getSettings().setPluginState(WebSettings.PluginState.ON)
        webView.getSettings().setAllowContentAccess(true)
        webView.getSettings().setAllowFileAccess(true)
        webView.getSettings().setDomStorageEnabled(true)
        // Pages loaded from file URLs cannot read other file URLs, although content and file
        // access in general are allowed above.
        webView.getSettings().setAllowFileAccessFromFileURLs(false)

        // Any download the page starts is handed to DownloadManager. The file name is the text
        // after the last '/'; for example ".../files/report.pdf?x=1" gives "report.pdf?x=1". The
        // file is saved under Downloads in a folder named after the app.
        webView.setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            val request: DownloadManager.Request = DownloadManager.Request(Uri.parse(url))
            request.allowScanningByMediaScanner()
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            val filename = url.substring(url.lastIndexOf('/') + 1)
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, getString(R.string.app_name) + "/" + filename)
            val dm: DownloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
            dm.enqueue(request)
            Toast.makeText(applicationContext, "Downloading File", Toast.LENGTH_LONG).show()
        }


        // Only the Selfie Booth page gets the script bridge and the long-press image menu. Page
        // script reaches the bridge as window.navigator, replacing the browser object of that
        // name.
        if (title1 == "Selfie Booth") {
            webView.addJavascriptInterface(WebAppInterface(), "navigator")

            registerForContextMenu(webView)
        }

        // The offline check opens ErrorActivity but does not return, so loadUrl below still runs
        // behind it.
        if (!glo!!.isNetworkConnected(this)) {
            val i = Intent(
                this@ActivityWeb,
                ErrorActivity::class.java
            )
            startActivity(i)
        }


        webView.loadUrl(url)
    }

    /**
     * Splits the cookie header for url into a name-to-value map and logs only the names. For
     * example "sid=abc; lang=en" yields the keys "sid" and " lang", with the leading space kept.
     * "k=" yields "k" mapped to an empty string, and for "k=v=w" only "v" is kept as the value.
     */
    private fun getCookies() {
        val result: MutableMap<String, String> = LinkedHashMap()
        val url1: String? = url
        var cookieString: String? = CookieManager.getInstance().getCookie(url1!!)


        if (cookieString != null) {
            val cookies: Array<String> = cookieString.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (cookie in cookies) {
                val pair: Array<String> = cookie.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (pair.size >= 2) {
                    result.put(pair[0], pair[1])
                } else {
                    // Empty cookie value or invalid cookie
                    if (pair.size == 1) {
                        result.put(pair[0], "")
                    }
                }
            }
        } else {
            Log.e("cookie", " No Cookies")
        }

        // Print the cookie names; values may hold session secrets
        for ((key, value) in result.entries) {
            Log.e("cookie", " $key")
        }

    }

    /**
     * API 22 and later clear cookies asynchronously and then flush them to disk. Older versions
     * clear them through CookieSyncManager, with a manual start, stop and sync.
     */
    private fun clearCookies() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        } else {
            val cookieSyncMngr = CookieSyncManager.createInstance(this)
            cookieSyncMngr.startSync()
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookie()
            cookieManager.removeSessionCookie()
            cookieSyncMngr.stopSync()
            cookieSyncMngr.sync()
        }
    }

    /**
     * Third-party cookies are accepted for this WebView in every case, but the preference cookies
     * are written only when url starts with GS.BASE_URL or GS.BASE_WEB_URL. Each entry in the
     * preferences file becomes a cookie "key=value" for url; for example, a stored int 42 under
     * "userid" becomes "userid=42".
     */
    private fun setCookies() {
        val cookieManager = CookieManager.getInstance()
        cookieManager.acceptCookie()
        cookieManager.setAcceptThirdPartyCookies(webView, true)
        if (!(url.startsWith(GS.BASE_URL) || url.startsWith(GS.BASE_WEB_URL))) {
            return
        }
        prefs?.let { prefs ->
            for ((key, value) in prefs.all) {
                val userName = key
                val userNamePassword = userName + "=" + value
                cookieManager.setCookie(url, userNamePassword)
            }
        }


    }

    /**
     * Leaves any fullscreen video view when the activity stops, so the decor view and orientation
     * are restored first.
     */
    override fun onStop() {
        super.onStop()
        if (this!!.inCustomView()!!) {
            hideCustomView()
        }
    }

    /**
     * The back key is checked in order: close the fullscreen view first, then finish in landscape
     * mode, then go back in history. Only when none of these applies is the key passed to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this!!.inCustomView()!!) {
                hideCustomView()
                return true
            } else {
                if (isLandscape) {
                    finish()
                    return true
                } else if (mCustomView == null && webView!!.canGoBack()) {
                    webView!!.goBack()
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Goes through the chrome client so that showing and restoring the fullscreen state live in
     * one place.
     */
    private fun hideCustomView() {
        mWebChromeClient!!.onHideCustomView()
    }

    /**
     * Non-null exactly while a fullscreen custom view is attached to the decor view;
     * MyWebChromeClient sets and clears it.
     */
    private var mCustomView: View? = null
    private fun inCustomView(): Boolean {
        return mCustomView != null
    }

    inner class MyWebChromeClient : WebChromeClient() {
        private var mVideoProgressView: View? = null
        /**
         * Captured in onShowCustomView and written back in onHideCustomView.
         */
        var mOriginalOrientation = 1
        var mOriginalSystemUiVisibility = 1
        private var mDefaultVideoPoster: Bitmap? = null

        /**
         * Grants every requested resource, such as camera or microphone, only when the origin host
         * equals the host of the start URL, GS.BASE_URL or GS.BASE_WEB_URL. A null origin or any
         * other host is denied.
         */
        override fun onPermissionRequest(request: PermissionRequest?) {
            Log.e("onPermissionRequest", " " + request?.resources)
            val originHost = request?.origin?.host
            if (originHost != null && (originHost == Uri.parse(this@ActivityWeb.url).host || originHost == Uri.parse(GS.BASE_URL).host || originHost == Uri.parse(GS.BASE_WEB_URL).host)) {
                request?.grant(request.resources)
            } else {
                request?.deny()
            }
        }

        override fun onPermissionRequestCanceled(request: PermissionRequest?) {
            Log.e("permissionRequestCancel", " " + request?.resources)
        }


        /**
         * Only builds the File path, of the form "img_" plus a yyyyMMdd_HHmmss timestamp plus
         * "_.jpg", in the public Pictures folder. The file itself is not created here; the camera
         * app writes it.
         */
        @Throws(IOException::class)
        private fun createImageFile(): File {
            val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val imageFileName = "img_" + timeStamp + "_"
            val storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            )
            return File(storageDir, "$imageFileName.jpg")
        }

        /**
         * The requested orientation is ignored, so this path behaves the same as the two-argument
         * form.
         */
        override fun onShowCustomView(view: View, requestedOrientation: Int, callback: CustomViewCallback) {
            onShowCustomView(view, callback)
        }

        /**
         * Only one custom view at a time is allowed: a second request is told straight away that
         * its view is hidden, and the current one stays. The view is placed on the decor
         * FrameLayout, on top of the WebView.
         */
        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            if (mCustomView != null) {
                callback.onCustomViewHidden()
                return
            }
            mCustomView = view
            mOriginalSystemUiVisibility = window.decorView.systemUiVisibility
            mOriginalOrientation = requestedOrientation
            customViewCallback = callback
            (window.decorView as FrameLayout).addView(mCustomView)
        }

        /**
         * Undoes onShowCustomView: the view is removed, UI flags and orientation are restored, and
         * the WebView's callback is told the view is gone. Returning early when mCustomView is
         * null makes a second call do nothing.
         */
        override fun onHideCustomView() {
            super.onHideCustomView()
            if (mCustomView == null) return
            webView.visibility = View.VISIBLE
            mCustomView!!.visibility = View.GONE
            (window.decorView as FrameLayout).removeView(mCustomView)
            mCustomView = null
            window.decorView.systemUiVisibility = mOriginalSystemUiVisibility
            requestedOrientation = mOriginalOrientation
            if (customViewCallback != null) customViewCallback!!.onCustomViewHidden()
            customViewCallback = null
        }

        /**
         * newProgress runs from 0 to 100; setValue shows or hides the bar from it.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            setValue(newProgress)
            super.onProgressChanged(view, newProgress)
        }

        /**
         * Only one chooser can be pending. A previous callback is answered with null before it is
         * replaced, so the earlier page input is released. When a camera app exists, a photo
         * intent with a prepared output file is offered next to a plain content picker.
         */
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            if (mUMA != null) {
                mUMA!!.onReceiveValue(null)
            }
            mUMA = filePathCallback
            var takePictureIntent: Intent? = null
            takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (takePictureIntent.resolveActivity(packageManager) != null) {

                if (!Utils.isCameraAllowed(this@ActivityWeb)) {
                    Log.e("camera", "permision denied")
                    // If a permission request goes out, the chooser is abandoned: mUMA is cleared
                    // and false tells the WebView this call did not handle the chooser.
                    if (Utils.requestCameraPermission(this@ActivityWeb, 24)) {
                        mUMA = null

                        return false
                    } else {
                        Toast.makeText(
                            this@ActivityWeb,
                            "Camera Permission denied",
                            Toast.LENGTH_SHORT
                        ).show()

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
                    // The authority string must match a FileProvider declared for this app,
                    // otherwise getUriForFile cannot build the URI.
                    val photoURI = FileProvider.getUriForFile(
                        this@ActivityWeb,
                        "apps.corbelbiz.iscaisef.fileprovider",
                        photoFile
                    )

                    // mCM keeps the file: path of the planned photo. The result handler uses it
                    // when the camera returns no data Intent or no data string.
                    mCM = "file:" + photoFile.absolutePath
                    takePictureIntent!!.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                } else {
                    // Without a photo file the chooser offers only the content picker.
                    takePictureIntent = null
                }
            }
            val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
            contentSelectionIntent.type = "*/*"

            var intentArray: Array<Intent>

            // The array is either empty or holds just the camera intent; these are shown as extra
            // choices next to the picker.
            intentArray = takePictureIntent?.let { arrayOf(it) } ?: emptyArray()

            val chooserIntent = Intent(Intent.ACTION_CHOOSER)
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser")
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
            // The answer arrives in startActivityIntent. Returning true promises the WebView that
            // mUMA will be called there.
            startActivityIntent.launch(chooserIntent)
            return true
        }
    }

    private var mUploadMessage: ValueCallback<Uri>? = null
    private var mCM: String? = null
    private var mCameraPhotoPath: String? = null
    /**
     * The pending file-chooser callback. It is set in onShowFileChooser and cleared after the
     * result handler answers it.
     */
    private var mUMA: ValueCallback<Array<Uri>>? = null
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null

    inner class MyWebViewClient : WebViewClient() {
        /**
         * Reset at the start of each page and read in onPageFinished.
         */
        var isPageError = false

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Log.e("shouldOverrideUrlLoad", url)
            try {
                // Handle tel:, mailto:, and other custom schemes
                if (url.startsWith("mailto:")) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                    return true
                }

                if (url.startsWith("tel:")) {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                    startActivity(intent)
                    return true
                }
                if (url.endsWith(".pdf")) {   // Open PDF links in an external PDF viewer
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.setDataAndType(Uri.parse(url), "application/pdf")
                    startActivity(intent)
                    return true
                }

                Log.e("open url", url + " " + url!!.startsWith(GS.BASE_URL) + ", " + url!!.startsWith(GS.BASE_WEB_URL))

                // Only URLs on the two base sites reach the WebView's default handling and load in
                // place.
                if (url!!.startsWith(GS.BASE_URL) || url!!.startsWith(GS.BASE_WEB_URL)) {
                    return super.shouldOverrideUrlLoading(view, url)


                } else if (url!!.startsWith("intent://")) {
                    val intent = Uri.parse(url)

                    // Component and selector are cleared and the BROWSABLE category is added, so
                    // only an activity reachable from a browser link can handle the parsed intent.
                    var apkIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    apkIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                    apkIntent.component = null
                    apkIntent.selector = null
                    var intent1: Intent? = apkIntent
                    if (intent1 != null) {
                        var packageManager = packageManager
                        // Android 13 and later take the ResolveInfoFlags overload; older versions
                        // take the int flag.
                        var info = if(Build.VERSION.SDK_INT >=  Build.VERSION_CODES.TIRAMISU){
                            packageManager.resolveActivity(intent1, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong()))
                        }else{
                            packageManager.resolveActivity(intent1, PackageManager.MATCH_DEFAULT_ONLY)
                        }

                        if (info != null) {
                            startActivity(intent1)
                            return true
                        } else {
                            // When no app matches, the link's browser_fallback_url, if it has one,
                            // loads inside this WebView. Either way the intent URL itself is never
                            // loaded.
                            var fallbackUrl: String? = intent1.getStringExtra("browser_fallback_url")
                            if (fallbackUrl != null) {
                                view.loadUrl(fallbackUrl)
                            }

                            return true
                        }
                    }
                } else {
                    // URLs outside the app's own sites are handed to GlobalStuffs.openView
                    glo.openView(url, this@ActivityWeb)
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this@ActivityWeb, "Unable to open link", Toast.LENGTH_SHORT).show()
            }
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun onLoadResource(view: WebView, url: String) {
            super.onLoadResource(view, url)
        }

        /**
         * Hides the progress bar once a page is done. If the page was marked as an error, the
         * WebView is hidden and ErrorActivity opens, but only when there is no network connection.
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            try {
                progress!!.visibility = View.INVISIBLE
                webView.visibility = View.VISIBLE
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (isPageError) {
                webView.visibility = View.GONE
                val toast = Toast.makeText(applicationContext, "Error", Toast.LENGTH_SHORT)
                toast.show()
                if (!glo!!.isNetworkConnected(this@ActivityWeb)) {
                    val i = Intent(
                        this@ActivityWeb,
                        ErrorActivity::class.java
                    )
                    this@ActivityWeb.startActivity(i)
                }

            } else {
                webView.visibility = View.VISIBLE
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            isPageError = false
        }
    }


    /**
     * Loads a blank, centered HTML page. Base64 encoding is used because loadData reads '#' and
     * '%' in plain data as URL syntax.
     */
    private fun loadError(url: String) {
        val html =
            "<html><body><table width=\"100%\" height=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\"><tr><td><div align=\"center\"><font color=\"black\" size=\"10pt\">        </font></div></td></tr></table><html><body>"
        val encodedHtml = Base64.encodeToString(html.toByteArray(),
            Base64.DEFAULT)
        webView!!.loadData(encodedHtml, "text/html; charset=utf-8",
            "base64")
    }



    /**
     * Registered in a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. A cancelled result leaves results null, so the page gets
     * null. A successful one uses the picked content URI from dataString, or falls back to the
     * camera path in mCM.
     */
    var startActivityIntent: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        var results: Array<Uri>? = null

        if (result.resultCode == RESULT_OK) {
            // With no pending callback there is nothing to answer; mUMA stays null.
            if (mUMA == null) {

                return@registerForActivityResult
            }

            val intent = result.data
            if (intent == null) {
                Log.e("onActivityResult0", "FCR= ,num$mUMA,  mCM=$mCM")
                if (mCM != null) {
                    results = arrayOf(Uri.parse(mCM))
                }
            } else {
                Log.e("onActivityResult7", "FCR= ,num$mUMA,  mCM=$mCM")
                val dataString = intent.dataString
                if (dataString != null) {
                    Log.e("onActivityResult1", "FCR= ,num$mUMA,  mCM=$mCM")
                    results = arrayOf(Uri.parse(dataString))
                } else {
                    Log.e(
                        "onActivityResult2",
                        "dataString null $intent FCR= ,num$mUMA,  mCM=$mCM"
                    )
                    if (mCM != null) {
                        results = arrayOf(Uri.parse(mCM))
                    }
                }
            }
        }
        Log.e("onActivityResult3", "FCR= ,num$results")
        // The callback is answered exactly once, then dropped, so a late second result cannot
        // reach it.
        mUMA?.onReceiveValue(results)
        mUMA = null
    }


    /**
     * Saves the URL to Downloads/fileName over Wi-Fi or mobile data. The toast appears when the
     * request is queued, not when the download finishes.
     */
    private fun downloadFile(fileName: String, url1: Uri) {
        val downloadManager = getSystemService(
            DOWNLOAD_SERVICE) as DownloadManager
        val request = DownloadManager.Request(url1)

        // Set the destination directory for the downloaded file
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS, fileName
        )

        // Set the notification visibility (optional)
        request.setNotificationVisibility(
            DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

        // Set the network types allowed (optional)
        request.setAllowedNetworkTypes(
            DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)

        // Set the notification visibility for download progress (optional)
        request.setNotificationVisibility(
            DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

        // Start the download
        downloadManager.enqueue(request)

        // Display a toast message (optional)
        Toast.makeText(this, "Image Downloaded Successfully...", Toast.LENGTH_LONG).show()
    }

    /**
     * Copies the file at the given path, through a FileProvider URI, into the public Downloads
     * folder under fileName, overwriting a file with the same name. The menu handler uses this
     * below Android 10.
     */
    @Throws(IOException::class)
    fun saveFileToExternalStorage(url: String, fileName: String) {
        val publicDirectory = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            ), fileName
        )

        val fileUri = FileProvider.getUriForFile(
            this,
            applicationContext.packageName + ".fileprovider",
            File(url)
        )

        contentResolver.openInputStream(fileUri).use { inputStream ->
            FileOutputStream(publicDirectory).use { outputStream ->
                if (inputStream != null) {
                    inputStream.copyTo(outputStream)
                }
            }
        }
    }

    // Use MediaStore API for Android 10 and above
    @Throws(IOException::class)
    private fun saveFileUsingMediaStore(context: Context, url: String, fileName: String) {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
        }
        val resolver = context.contentResolver
        val collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI // Save to Downloads folder

        val uri = resolver.insert(collection, values) // Insert new file into MediaStore

        if (uri != null) {

            val fileUri = FileProvider.getUriForFile(this,
                applicationContext.packageName + ".fileprovider",
                File(url))

            contentResolver.openInputStream(fileUri).use { inputStream ->
                resolver.openOutputStream(uri).use { outputStream ->
                    if (inputStream != null) {
                        inputStream.copyTo(outputStream!!, DEFAULT_BUFFER_SIZE)
                    }
                }
            }
        }
    }


    /**
     * The hit-test result is read once, when the menu is built, and the click handler uses that
     * snapshot. Item 21 saves and item 22 shares; both are added only for image hits.
     */
    override fun onCreateContextMenu(menu: ContextMenu?, v: View?, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        val result = webView!!.getHitTestResult()
        val handler = MenuItem.OnMenuItemClickListener { item ->
            imageurl = result!!.extra
            Log.e("result", "onCreateContextMenu: $imageurl " + item?.itemId)
            when (item?.itemId) {
                21 -> {
                    val imgLink = result!!.extra
                    if (URLUtil.isValidUrl(imgLink)) {

                        val fileName: String = if (imgLink.split("/") != null) {
                            imgLink.split("/").last()
                        } else {
                            "unknown"
                        }
                        downloadFile(fileName, Uri.parse(imgLink))
                    } else {
                        val data = imageurl
                        if (data != null && data.startsWith("data:")) {
                            // prefix might be changed to something else - base64 comes after first comma
                            var data = data.substring(data.split(",").get(0).length + 1)
                            var fos: FileOutputStream? = null
                            var bos: BufferedOutputStream? = null
                            try {
                                var file: File? = null
                                // The decoded bytes go to a temp file named "nevendo…jpeg" in the
                                // app image folder. That file is then copied to public Downloads
                                // under the same temp name.
                                file = File.createTempFile(
                                    "nevendo", ".jpeg",
                                    GlobalS.getImageDirectory(this@ActivityWeb)
                                )
                                fos = FileOutputStream(file)
                                bos = BufferedOutputStream(fos)
                                val fileContents = Base64.decode(data,
                                    Base64.DEFAULT)
                                bos.write(fileContents)
                                // The temp file is copied below, so its bytes must be on disk first
                                bos.flush()


                                // Android 10 and later must go through MediaStore; older versions
                                // write the public Downloads folder directly.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    saveFileUsingMediaStore(this, file.getPath(), file.getName())
                                } else {
                                    saveFileToExternalStorage(file.getPath(), file.getName())
                                }

                                Toast.makeText(
                                    this@ActivityWeb,
                                    "Image Saved to Download Folder...",
                                    Toast.LENGTH_LONG
                                ).show()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Toast.makeText(
                                    this@ActivityWeb,
                                    "Error! Sorry.. Something Went Wrong... ${e.message ?: ""}",
                                    Toast.LENGTH_LONG
                                ).show()
                            } finally {
                                try {
                                    bos?.close()
                                } catch (e: java.io.IOException) {
                                    e.printStackTrace()
                                }
                                try {
                                    fos?.close()
                                } catch (e: java.io.IOException) {
                                    e.printStackTrace()
                                }
                            }
                        } else {
                            Toast.makeText(this, "Sorry.. Something Went Wrong...", Toast.LENGTH_LONG)
                                .show()
                        }
                    }
                }

                22 -> {
                    val imgLink = result!!.extra
                    if (URLUtil.isValidUrl(imgLink)) {
                        // image is downloaded to a temp file and then shared
                        try {
                            var file: File? = null
                            file = File.createTempFile(
                                "nevendo", ".jpeg",
                                GlobalS.getImageDirectory(this@ActivityWeb)
                            )
                            val imageUrl = URL(imgLink)
                            // The image is fetched on a worker thread, because network access on
                            // the main thread throws NetworkOnMainThreadException. The share
                            // chooser is started from that same thread after the copy.
                            val t = Thread(Runnable {
                                try {
                                    val `is`: InputStream = imageUrl.content as InputStream
                                    val buffer = ByteArray(8192)
                                    var bytesRead = -1

                                    // Read bytes to the Buffer until
                                    // there is nothing more to read
                                    // (-1).
                                    `is`.use {
                                        FileOutputStream(file).use { outStream ->
                                            while ((`is`.read(buffer).also {
                                                    bytesRead = it
                                                }) != -1) {
                                                outStream.write(buffer, 0, bytesRead)
                                            }
                                        }
                                    }
                                    Log.e("url", " " + imgLink)

                                    val fileUri = FileProvider.getUriForFile(this,
                                        applicationContext.packageName + ".fileprovider",
                                        file)

                                    val share = Intent()
                                    share.setAction(Intent.ACTION_SEND)
                                    share.putExtra(Intent.EXTRA_STREAM, fileUri)
                                    share.setType("image/jpeg")
                                    // The read grant lets the receiving app open the FileProvider
                                    // URI.
                                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                    val intent5 =
                                        Intent.createChooser(share, resources.getString(R.string.menu_share))
                                    startActivity(intent5)
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            })
                            t.start()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        val data = imageurl
                        if (data != null && data.startsWith("data:")) {
                            // prefix might be changed to something else - base64 comes after first comma
                            var data = data.substring(data.split(",").get(0).length + 1)
                            var fos: FileOutputStream? = null
                            var bos: BufferedOutputStream? = null
                            try {
                                var file: File? = null
                                file = File.createTempFile(
                                    "nevendo", ".jpeg",
                                    GlobalS.getImageDirectory(this@ActivityWeb)
                                )
                                fos = FileOutputStream(file)
                                bos = BufferedOutputStream(fos)
                                val fileContents = Base64.decode(data,
                                    Base64.DEFAULT)
                                bos.write(fileContents)

                                val fileUri = FileProvider.getUriForFile(this,
                                    applicationContext.packageName + ".fileprovider",
                                    file)

                                val share = Intent()
                                share.setAction(Intent.ACTION_SEND)
                                share.putExtra(Intent.EXTRA_STREAM, fileUri)
                                share.setType("image/jpeg")
                                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                val intent5 =
                                    Intent.createChooser(share, resources.getString(R.string.menu_share))
                                startActivity(intent5)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Toast.makeText(
                                    this@ActivityWeb,
                                    "Error! Sorry.. Something Went Wrong...",
                                    Toast.LENGTH_LONG
                                ).show()
                            } finally {
                                try {
                                    bos?.close()
                                } catch (e: java.io.IOException) {
                                    e.printStackTrace()
                                }
                                try {
                                    fos?.close()
                                } catch (e: java.io.IOException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }
            true
        }
        // Long presses on anything other than an image or an image link add no menu items.
        if (result!!.type == WebView.HitTestResult.IMAGE_TYPE
            || result!!.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
        ) {
            // Menu options for an image
            Log.d("image sxtra::", " " + result!!.extra)

            menu?.add(0, 21, 0, "Save Image")?.setOnMenuItemClickListener(handler)
            menu?.add(0, 22, 0, "Share")?.setOnMenuItemClickListener(handler
         )
        }
    }


    /**
     * Any failure here, including a null imageurl or an index outside the string, shows the
     * download error toast.
     */
    private fun prepareSave() {
        val imageUri: String? = imageurl
        var name = "";
        try {
            name = imageUri?.substring(48, imageUri.lastIndexOf("."))!!
            Log.d("name =", " " + name)
        } catch (e: Exception) {
            GSC.toast(applicationContext, "Error in Downloading image");
        }
    }


    /**
     * Below 100 the bar is visible; at 100 it is hidden. For example 45 shows the bar at 45, while
     * 100 hides it and still sets progress to 100.
     */
    fun setValue(progress1: Int) {
        if (progress1 < 100) {
            progress!!.visibility = View.VISIBLE
        } else {
            progress!!.visibility = View.INVISIBLE
        }
        progress!!.progress = progress1
    }

    /**
     * YES opens the home screen, finishes the activity and then ends the process with System.exit;
     * NO only closes the dialog. The buttons are colored in the show listener because getButton
     * returns null before the dialog is shown.
     */
    fun backButtonHandler() {
        val exitAppDialog = AlertDialog.Builder(this)
        exitAppDialog.setTitle("Exit App ?")
        exitAppDialog.setMessage("Are you sure you want to leave the application?")
        exitAppDialog.setPositiveButton("YES", DialogInterface.OnClickListener { dialog, which ->
            val homeIntent = Intent(Intent.ACTION_MAIN)
            homeIntent.addCategory(Intent.CATEGORY_HOME)
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(homeIntent)
            finish()
            System.exit(0) //close the app
        })
        exitAppDialog.setNegativeButton("NO", object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                dialog.cancel()
            }
        })

        //Showing the alert dialog
        val alertDialog = exitAppDialog.create()
        alertDialog.setOnShowListener(DialogInterface.OnShowListener {
            val negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            negativeButton.setTextColor(ContextCompat.getColor(this@ActivityWeb , R.color.btcolor))

            val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.setTextColor(ContextCompat.getColor(this@ActivityWeb , R.color.btcolor))
        })

        alertDialog.show()
    }

    private fun requestStoragePermission() {

        //And finally ask for the permission
        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Request code 35 is the one matched in onRequestPermissionsResult below.
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 35);
    }


    /**
     * Only request code 35 is checked. An empty grant array, as when the request is interrupted,
     * counts as a denial, just like an explicit refusal.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.e("onRequestPermission  ", "" + requestCode + ", " + grantResults)
        if (requestCode == 35) if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) GSC.toast(
            applicationContext, "Oops you just denied the permission"
        )
    }


    inner class WebAppInterface {
        @JavascriptInterface
        fun share(title: String, message: String, imgLink: String) {
            val intent = Intent()
            intent.setAction(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_TITLE, title)

            intent.putExtra(Intent.EXTRA_TEXT, "$message $imgLink")

            intent.setType("text/plain")
            val share = Intent.createChooser(intent, null)
            startActivity(share)
        }


    }


    companion object {
        private const val FILECHOOSER_RESULTCODE = 1
        private val TAG = "ActivityWeb"
        var INPUT_FILE_REQUEST_CODE = 1
    }
}
