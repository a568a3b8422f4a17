/*
 * Lets the user write a community post with a title, a description and picture or video
 * attachments, then uploads it as a multipart request. Choices in the bottom sheet go through a
 * chain of permission checks and then start the camera, the video recorder or the system document
 * picker. Each returned Uri becomes a PostAttachments entry in the shared attach list. The
 * thumbnail pager, the full-screen preview and the upload all index that same list. ACTIONTYPE
 * remembers the chosen action so a permission answer can resume it, and onCreate must run
 * setBottomSheet before the back handler or the FAB dereference sheetBehavior.
 */
package com.gardera.nevendo.community

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat

import com.gardera.nevendo.GlobalStuffs
import com.gardera.nevendo.R
import com.gardera.nevendo.ST
import com.gardera.nevendo.community.adapters.PostAdapter
import com.gardera.nevendo.community.lib.CustomVideoView
import com.gardera.nevendo.community.lib.MyPagerPreview
import com.gardera.nevendo.community.lib.PagerIndicator
import com.gardera.nevendo.community.models.PostAttachments
import com.gardera.nevendo.community.models.PostModel
import com.gardera.nevendo.databinding.CommunityActivityPostNewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.io.IOException

import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class PostNewActivity : AppCompatActivity() {

    private var endTime: Long = 0
    private var startTime: Long = 0
    /**
     * Stays null until setBottomSheet runs in onCreate, so every !! use here depends on onCreate
     * having run to that point.
     */
    private var sheetBehavior: BottomSheetBehavior<*>? = null
    private lateinit var pref: SharedPreferences
    /**
     * The one list of pending attachments: thumbnail pages, preview pages, deletions and the
     * post_files[i] upload indices all use its positions, so any reordering shifts them all
     * together.
     */
    private var attach: ArrayList<PostAttachments> = ArrayList()
    /**
     * Points to the MediaStore row made just before the camera starts; onActivityResult uses it
     * when the result Intent carries neither clipData nor data.
     */
    private var fileUri: Uri? = null
    private lateinit var binding: CommunityActivityPostNewBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommunityActivityPostNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.toolbar1.findViewById<AppCompatTextView>(R.id.tvToolbarTitle).text =
            resources.getString(R.string.create_post)
        // Sends the toolbar arrow through the dispatcher, so it gets the same layered back
        // handling as the system back button.
        binding.toolbar.toolbar1.findViewById<AppCompatImageView>(R.id.ivleftIcon).setOnClickListener {
            this.onBackPressedDispatcher.onBackPressed()
        }

        pref = getSharedPreferences(GlobalStuffs.PREFNAME, Context.MODE_PRIVATE)
        // Back closes one layer per press: first the full-screen preview, then an expanded sheet,
        // and only after that the activity.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.llpreview.rrPreview.visibility == View.VISIBLE) {
                    closePreview()
                } else {
                    if (sheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                        sheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
                    } else {
                        finish()
                        Anim.topIn(this@PostNewActivity)
                    }
                }
            }
        })
        binding.llpreview.imgClose.setImageResource(R.drawable.ic_delete_outline)

        // Deletes the attachment on the current preview page. The index check guards against a
        // stale page. setPreview(null) then rebuilds from the shorter list; for example, deleting
        // page 1 of 3 leaves 2 pages with page 0 shown, and deleting the last one closes the
        // preview.
        binding.llpreview.imgClose.setOnClickListener({
            if (binding.llpreview.viewPager.currentItem < attach.size) {
                attach.removeAt(binding.llpreview.viewPager.currentItem)
                setPreview(null)
            }
        })

        // Any state other than expanded (collapsed, hidden, dragging or settling) opens the sheet,
        // so a single tap always moves toward a visible sheet.
        binding.fabAdd.setOnClickListener({
            if (sheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
                sheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
            } else {
                sheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
            }
        })

        ST.setButtonColor(binding.fabAdd)
        // setBottomSheet opens the sheet at start; upload only calls setAttachments, which hides
        // the attachment row while attach is empty.
        setBottomSheet()
        upload()


        // The save button is found by id instead of through the binding, but it still posts
        // through createPost.
        findViewById<View>(R.id.btsave).setOnClickListener({ createPost() })

    }

    /**
     * Rotates to an absolute angle, 0 when the sheet is not expanded and 180 when it is, so
     * repeated calls for the same state leave the FAB where it is.
     */
    private fun animateFab(rotate: Boolean) {
        ViewCompat.animate(binding.fabAdd)
            .rotation(if (rotate) 0.0f else 180.0f)
            .withLayer()
            .setDuration(300)
            .start()
    }

    /**
     * Checks read storage, then camera, then write storage. The first missing one is requested and
     * the method returns. Its grant comes back through onRequestPermissionsResult, which calls
     * CameraOpen(ACTIONTYPE) again, so the chain asks for one permission per round. Example: read
     * granted and camera missing leads to requestCameraPermission; after the grant the second call
     * reaches the write check.
     */
    private fun CameraOpen(type: Int) {
        Log.e("CAMERAOPEN", "1")

        if (Utils.isReadStorageAllowed(this@PostNewActivity)) {
            Log.e("CAMERAOPEN", "2")

            if (Utils.isCameraAllowed(this@PostNewActivity)) {
                Log.e("CAMERAOPEN", "3")

                if (Utils.isWriteStorageAllowed(this@PostNewActivity)) {
                    Log.e("CAMERAOPEN", "4")

                    // Holds only the MIME type. Inserting it creates an empty media row whose Uri
                    // is handed to the capture app as the output target.
                    val values = ContentValues(1)
                    var intent: Intent = Intent()
                    var request: Int = 0
                    // Any type other than CAMERA or VIDEO keeps a bare Intent with request code 0.
                    when (type) {
                        GSC.CAMERA -> {
                            intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                            request = 10001
                        }
                        GSC.VIDEO -> {
                            intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                            request = 10002
                        }
                        else -> {

                        }
                    }
                    // The row goes into the video collection only for VIDEO; every other type goes
                    // into the image collection.
                    fileUri =
                        application.contentResolver.insert(if (type == GSC.VIDEO) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

                    intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
                    // These grants let the capture app write into the content Uri, which the
                    // activity owns.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

                    startActivityForResult(intent, request) // 10001 for image & 10002 for video
                    Log.e("CAMERAOPEN 5", " " + fileUri)
                } else {
                    Log.e("CAMERAOPEN", "6")

                    requestStorageWritePermission() // REQUESTING WRITE_EXTERNAL_STORAGE PERMISSION
                }
            } else {
                Log.e("CAMERAOPEN", "7")

                requestCameraPermission()
            }
        } else {
            Log.e("CAMERAOPEN", "8")

            requestStoragePermission(true)
        }
    }

    /**
     * BottomSheetBehavior.from returns the behavior attached to the view or throws, so the null
     * check below only matters if that changes. The callback rotates the FAB from the behavior's
     * current state.
     */
    private fun setBottomSheet() {
        sheetBehavior = BottomSheetBehavior.from<View>(binding.bottomSheetLl.bottomSheet)
        if (sheetBehavior != null) {
            sheetBehavior!!.setBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (sheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                        animateFab(false)
                    } else {
                        animateFab(true)
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
        // Starts expanded so the attachment choices are visible as soon as the screen opens.
        sheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)

        // Each option first checks the attachment limit against the current list. It then stores
        // ACTIONTYPE before starting, so a permission grant can resume the same action.
        binding.bottomSheetLl.llCamera.setOnClickListener({
            if (!FileUtils.checkAttachFileLimit(this, attach)) return@setOnClickListener
            ACTIONTYPE = GSC.CAMERA
            CameraOpen(GSC.CAMERA)
            sheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
        })
        binding.bottomSheetLl.llGallery.setOnClickListener({
            if (!FileUtils.checkAttachFileLimit(this, attach)) return@setOnClickListener
            ACTIONTYPE = GSC.GALLERY
            GallerySelect()
            sheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
        })
        binding.bottomSheetLl.llVideo.setOnClickListener({
            if (!FileUtils.checkAttachFileLimit(this, attach)) return@setOnClickListener
            ACTIONTYPE = GSC.VIDEO
            CameraOpen(GSC.VIDEO)
            sheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
        })
        binding.bottomSheetLl.llFile.setOnClickListener({
            if (!FileUtils.checkAttachFileLimit(this, attach)) return@setOnClickListener
            ACTIONTYPE = GSC.DOCUMENTS

            sheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
        })
    }

    /**
     * Uses the Storage Access Framework with multiple selection. When more than one item is
     * picked, the answer arrives as clipData, which onActivityResult reads first.
     */
    private fun GallerySelect() {
        if (Utils.isReadStorageAllowed(this)) {
            // Creates the SAF Intent.
            val openDocumentIntent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                // Filter to only show results that can be "opened", such as a
                // file (as opposed to a list of contacts or timezones).
                addCategory(Intent.CATEGORY_OPENABLE)

                // Base type is images; the extra below allows images and videos.
                type = "image/*"
                putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            }

            startActivityForResult(openDocumentIntent, GSC.SELECT_GALLERY_IMAGE_REQUEST_CODE)
        } else {
            requestStoragePermission(false)
        }
    }


    /**
     * The request code records where the call came from: 126 for the camera path, whose grant
     * resumes CameraOpen, and 125 for the gallery path, whose grant resumes GallerySelect.
     */
    private fun requestStoragePermission(iscamera: Boolean) {
        ActivityCompat.shouldShowRequestPermissionRationale(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        //And finally ask for the permission
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
            if (iscamera) 126 else 125
        )
    }


    /**
     * Runtime requests exist only from API 23. Below that, permissions are granted at install, so
     * nothing is asked.
     */
    private fun requestCameraPermission() {
        //And finally ask for the permission
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                GSC.CAMERA_PERMISSION_CODE
            )
        }
    }

    // REQUESTING WRITE_EXTERNAL_STORAGE PERMISSION
    private fun requestStorageWritePermission() {
        ActivityCompat.shouldShowRequestPermissionRationale(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        //And finally ask for the permission
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                GSC.CAMERA_STORAGE_WRITE_PERMISSION_CODE
            )
        }
    }

    // The camera (10001), video (10002) and gallery (1000) answers become attachments.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result returns before attach changes, so the list and the
        // thumbnails stay as they were.
        if (resultCode != RESULT_OK) return
        val uris = ArrayList<Uri>()
        val clip = data?.clipData
        // Multi-select answers use clipData. A single pick uses data. Camera captures written to
        // EXTRA_OUTPUT usually return neither, so fileUri is used.
        if (clip != null) for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri)
        else (data?.data ?: fileUri)?.let { uris.add(it) }
        for (uri in uris) {
            val a = PostAttachments()
            a.attachment_name = uri.toString()
            // The resolver's type is preferred. Without it the type is guessed from the request
            // code, and 10002 means video. attachment_type keeps only the subtype: "video/mp4"
            // gives "mp4" and "image/jpeg" gives "jpeg".
            a.mimeType = contentResolver.getType(uri) ?: if (requestCode == 10002) "video/mp4" else "image/jpeg"
            a.attachment_type = a.mimeType!!.substringAfter("/")
            a.fileSize = FileUtils.getFileSize(uri, this)
            attach.add(a)
        }
        // The thumbnail pager copies the list when it is built, so it must be rebuilt to show the
        // new entries.
        setAttachments()
    }

    //This method will be called when the user will tap on allow or deny
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        Log.e("<><><><><", requestCode.toString()+" ")
        //Checking the request code of our request
        when (requestCode) {
            GSC.CAMERA_STORAGE_WRITE_PERMISSION_CODE -> {
                //If permission is granted
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CameraOpen(ACTIONTYPE)
                } else {
                    com.gardera.nevendo.GSC.toast(
                        applicationContext,
                        "Oops you just denied the permission. Please Enable Permission"
                    )
                }
            }
            126 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CameraOpen(ACTIONTYPE)
                } else {
                    com.gardera.nevendo.GSC.toast(
                        applicationContext,
                        "Oops you just denied the permission. Please Enable Permission"
                    )
                }
            }
            125 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    GallerySelect()
                } else {
                    com.gardera.nevendo.GSC.toast(
                        applicationContext,
                        "Oops you just denied the permission. Please Enable Permission"
                    )
                }
            }
            GSC.CAMERA_PERMISSION_CODE -> {
                //If permission is granted
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CameraOpen(ACTIONTYPE)
                } else {
                    com.gardera.nevendo.GSC.toast(
                        applicationContext,
                        "Oops you just denied the permission. Please Enable Permission"
                    )
                }
            }
            else -> {

            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    companion object {
        /**
         * Lives in the companion, so it is shared by every instance of this activity. It holds the
         * last option chosen in the sheet, which permission results use to resume camera or video
         * capture.
         */
        var ACTIONTYPE: Int = 0

        private const val PROCESSOR_TYPE_OTHER = 0
        private const val PROCESSOR_TYPE_QCOM = 1
        private const val PROCESSOR_TYPE_INTEL = 2
        private const val PROCESSOR_TYPE_MTK = 3
        private const val PROCESSOR_TYPE_SEC = 4
        private const val PROCESSOR_TYPE_TI = 5
        const val MIME_TYPE = "video/avc" // H.264 Advanced Video
    }

    private fun upload() {
        setAttachments()
    }

    /**
     * Builds a new adapter from a snapshot array each time, so changes to attach appear only after
     * another call. Tapping a thumbnail opens the full preview for that item, and the row is
     * hidden when the list is empty.
     */
    private fun setAttachments() {
        val SIZE: Int = attach.size
        if (SIZE == 0) {
            binding.llAttachments.visibility = View.GONE
        } else {
            binding.llAttachments.visibility = View.VISIBLE
        }

        var adapter = MyPagerPreview(
            this@PostNewActivity,
            attach.toTypedArray(),
            false,
            object : PostAdapter.OnItemClickListener {
                override fun onItemClick(item: PostModel?) {
                    setPreview(item)
                }

                override fun onMenuClick(item: PostModel, menu: PostAdapter.MENUITEM?, pos: Int) {

                }
            }, null
        )
        binding.viewPagerSmall.setAdapter(adapter)
        // Fixes the selected dot at 7 by 7 dp before the indicator is bound to the pager.
        binding.pagerIndicatorSmall.setDefaultSelectedIndicatorSize(
            7F,
            7F,
            PagerIndicator.Unit.DP
        )
        binding.pagerIndicatorSmall.setViewPager(binding.viewPagerSmall, attach.toTypedArray())
        binding.pagerIndicatorSmall.resetDrawable()
    }

    /**
     * Shows the overlay before checking the list, so an empty list flashes it only until
     * closePreview hides it again. The tapped item goes to the adapter, but the pager is still
     * reset to page 0.
     */
    private fun setPreview(item: PostModel?) {
        binding.llpreview.rrPreview.visibility = View.VISIBLE;
        if (attach.size == 0) {
            closePreview()
            return
        }

        var adapter = MyPagerPreview(
            this@PostNewActivity,
            attach.toTypedArray(),
            true,
            null,
            item,
            true
        )
        binding.llpreview.viewPager.setAdapter(adapter)
        binding.llpreview.pagerIndicator1.setViewPager(
            binding.llpreview.viewPager,
            attach.toTypedArray()
        )
        binding.llpreview.viewPager.setCurrentItem(0);
    }

    /**
     * Rebuilds the preview as one inflated row per attachment after clearing the container. Each
     * delete button captures its index i at build time and rebuilds everything after removing it,
     * so later rows get new indices. A position of -1, as passed after a deletion, focuses no row.
     */
    private fun setPreview2(position: Int) {
        if (attach.size == 0) {
            closePreview()
            return
        }
        binding.llpreview.rrPreview.visibility = View.VISIBLE;
        binding.llpreview.root.removeAllViews()
        val SIZE: Int = attach.size
        for (i in 0 until SIZE) {
            var view1: View = View.inflate(this, R.layout.row_post_attachments_preview, null)
            val postAttachments: PostAttachments = attach.get(i)
            try {
                val view: AppCompatImageView = view1.findViewById<AppCompatImageView>(R.id.img)
                val play: AppCompatImageView = view1.findViewById<AppCompatImageView>(R.id.img_play)
                view1.findViewById<AppCompatImageView>(R.id.delete).setOnClickListener({
                    attach.removeAt(i)
                    setPreview2(-1)
                })
                val vv: CustomVideoView = view1.findViewById<CustomVideoView>(R.id.videoView)
                val edt_comment: AppCompatEditText =
                    view1.findViewById(R.id.edt_comment)
                edt_comment.setText(postAttachments.attachment_note)
                // The note is copied back into the attachment only when the field loses focus, so
                // text still being typed is not yet stored.
                edt_comment.onFocusChangeListener =
                    View.OnFocusChangeListener { view, hasFocus ->
                        if (!hasFocus) {
                            postAttachments.attachment_note = edt_comment.text.toString()
                        }
                        Log.e(
                            "FOCUS CHANGE",
                            hasFocus.toString() + " " + edt_comment.text.toString()
                        )
                    }
                if (postAttachments.mediaType == GSC.MEDIA_TYPE.PICTURE) {
                    view.visibility = View.VISIBLE

                    // Decodes the picture at full size through MediaStore. An IOException is
                    // caught per row, so the row is still added without an image.
                    view.setImageBitmap(
                        MediaStore.Images.Media.getBitmap(
                            this.contentResolver,
                            Uri.parse(postAttachments.attachment_name)
                        )
                    )
                } else if (postAttachments.mediaType == GSC.MEDIA_TYPE.VIDEO) {
                    view.visibility = View.GONE
                    play.visibility = View.VISIBLE
                    vv.visibility = View.VISIBLE
                    val mediaController = MediaController(this)
                    vv.setListener(PreviewPlayPauseListener(play, mediaController, vv))
                    // When playback ends, the play button shows again and the controller hides,
                    // ready for another start.
                    vv.setOnCompletionListener {
                        play.visibility = View.VISIBLE
                        mediaController.visibility = View.GONE
                    }
                    vv.setVideoURI(Uri.parse(postAttachments.attachment_name))
                    if (position == i) {
                        vv.requestFocus()
                        edt_comment.requestFocus()
                    }
                    vv.seekTo(2)
                    play.setOnClickListener { v: View? -> vv.start() }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            binding.llpreview.root.addView(view1)
        }
    }

    /**
     * Hides the overlay, clears the pager's views and refreshes the thumbnails so deletions made
     * in the preview appear there.
     */
    private fun closePreview() {
        binding.llpreview.rrPreview.visibility = View.GONE;
        binding.llpreview.viewPager.removeAllViews()
        setAttachments()
    }

    /**
     * Rejects the post only when the title and the description are both empty; either one alone is
     * enough.
     */
    private fun createPost() {
        if (binding.edtTitle.text.toString().contentEquals("")) {
            if (binding.edtDesc.text.toString().contentEquals("")) {
                com.gardera.nevendo.GSC.toast(
                    applicationContext,
                    resources.getString(R.string.enter_title_or_description)
                )
                binding.edtTitle.requestFocus()
                return
            }
        }

        // With no attachments the user must confirm first. The positive button, labelled NO,
        // reopens the sheet; the negative button, labelled YES, posts without attachments.
        if (attach.size == 0) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(resources.getString(R.string.create_post))
            builder.setMessage(resources.getString(R.string.proceed_without_attachments))
            builder.setPositiveButton(
                resources.getString(R.string.NO)
            ) { dialog, which -> sheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED) }
            builder.setNegativeButton(
                resources.getString(R.string.YES)
            ) { dialog, which -> postPost() }
            val alertDialog = builder.create()
            alertDialog.show()
            return
        }
        // The limit is checked again at submit, since items may have been added after the last
        // check.
        if (!FileUtils.checkAttachFileLimit(this, attach)) return

        postPost()
    }

    /**
     * Attachment i becomes part "post_files[i]", named by its Uri string. A note is sent as
     * "attachment_note[i]" only when it is non-null, so the shared index pairs each note with its
     * file. For example, two files where only the second has a note give post_files[0],
     * post_files[1] and attachment_note[1].
     */
    private fun postPost() {
        val title = binding.edtTitle.text.toString()
        val desc = binding.edtDesc.text.toString()
        val list: ArrayList<MultipartBody.Part> = ArrayList<MultipartBody.Part>()
        for (i in 0 until attach.size) {
            // FileUtils.getFilePost turns the content Uri and its attachment into something
            // toRequestBody can read.
            val file = FileUtils.getFilePost(Uri.parse(attach[i].attachment_name), applicationContext, attach[i])

            val requestModel = file.toRequestBody()
            list.add(
                MultipartBody.Part.createFormData(
                    "post_files[$i]",
                    attach[i].attachment_name, requestModel
                )
            )
            val attachmentNote = attach[i].attachment_note
            if (attachmentNote != null)
                list.add(MultipartBody.Part.createFormData("attachment_note[$i]", attachmentNote))
        }

        val progressBar = Utils.getLoadingBar(this)

        // Event id and token come from a different preferences file than pref, with defaults of 0
        // and "" when they are missing.
        val sp = getSharedPreferences("com.gardera.nevendo", Context.MODE_PRIVATE)
        val eventId: Int = sp.getInt("event_id", 0)
        val authToken: String? = sp.getString("token", "")
        val apiCall = CommunityApiInterface.createAuth(this, authToken!!).createPost(
            eventId,
            title.toRequestBody(),
            desc.toRequestBody(), list

        )
        Log.e("List", list.toString())
        // The call runs asynchronously. CreatePostCallback receives the loading bar and the
        // activity to handle the server's answer.
        apiCall.enqueue(CreatePostCallback(progressBar, this@PostNewActivity))
    }

    private fun didWriteData(last: Boolean, error: Boolean) {
    }

    /**
     * Inflates community_bottom_sheet_post_new without attaching it to the container, so the
     * dialog can place it. The activity's own sheet comes from the binding instead.
     */
    inner class BottomSheetFragment : BottomSheetDialogFragment() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.community_bottom_sheet_post_new, container, false)
        }
    }
}
