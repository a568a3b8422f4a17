/*
 * Pages through a post's attachments, one page each, showing pictures through Glide and videos as
 * a poster image with a play button. With isPreview false, pages are center-cropped and a tap on
 * the image or play button hands the adapter's post model to the listener. With isPreview true,
 * pictures can zoom and videos play inline in the page's CustomVideoView, while isCreate
 * additionally turns each page's note into an editable field. Each page's inflated root is both
 * added to the container and returned as its key object, which isViewFromObject and destroyItem
 * rely on.
 */
package com.gardera.nevendo.community.lib

import android.content.Context
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.MediaController
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.gardera.nevendo.R
import com.gardera.nevendo.community.GSC
import com.gardera.nevendo.community.adapters.PostAdapter
import com.gardera.nevendo.community.interfaces.PlayPauseListener
import com.gardera.nevendo.community.models.PostAttachments
import com.gardera.nevendo.community.models.PostModel
import com.gardera.nevendo.databinding.SliderRenderViewBinding

class MyPagerPreview : PagerAdapter {
    private val context: Context
    /**
     * Chooses between the thumbnail mode (tap to open) and the full-view mode (zoom, inline
     * playback, notes).
     */
    var isPreview = false
    var list: Array<PostAttachments>
    var listener: PostAdapter.OnItemClickListener? = null
    /**
     * Post passed to the listener by setPreview; it is separate from the per-page attachment in
     * list.
     */
    var model: PostModel? = null
    /**
     * Read only inside the isPreview branch, so it has no effect on non-preview pages; only the
     * second constructor sets it.
     */
    var isCreate=false

    constructor(context: Context, list: Array<PostAttachments>, isPreview: Boolean, listener: PostAdapter.OnItemClickListener?, model: PostModel?) {
        this.context = context
        this.list = list
        this.isPreview = isPreview
        this.listener = listener
        if (model != null) this.model = model
    }

    constructor(context: Context, list: Array<PostAttachments>, isPreview: Boolean, listener: PostAdapter.OnItemClickListener?, model: PostModel?, isCreate:Boolean) {
        this.context = context
        this.list = list
        this.isPreview = isPreview
        this.listener = listener
        this.model = model
        this.isCreate=isCreate
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView: SliderRenderViewBinding = SliderRenderViewBinding.inflate(LayoutInflater.from(context))
        // This local shadows the model field, so below here "model" means the attachment at this
        // position, not the post.
        val model=list[position]
        if (!isPreview)
            itemView.image!!.setScaleType(ImageView.ScaleType.CENTER_CROP)
        else{
            if (isCreate){
                itemView.edtComment!!.visibility=View.VISIBLE
                // The field starts from the stored note, and edits are written back to the same
                // attachment object in list.
                itemView!!.edtComment!!.setText(model.attachment_note)
                // The note is stored once the field loses focus
                itemView.edtComment!!.onFocusChangeListener =
                    View.OnFocusChangeListener { view, z -> if (!z) model.attachment_note = itemView!!.edtComment!!.getText().toString() }
            }else{
                // Outside create mode the note is read-only and the title is shown only for a
                // non-empty note.
                if (!model.attachment_note.isNullOrEmpty()){
                    itemView.tvTitle.text=model.attachment_note
                    itemView.tvTitle.visibility=View.VISIBLE
                }
                else itemView.tvTitle.visibility=View.GONE
            }
        }
        // Zoom is enabled only for pictures in preview mode; thumbnails and video posters stay
        // fixed.
        itemView.image!!.setZoomable(isPreview && model.mediaType == GSC.MEDIA_TYPE.PICTURE)
        // Any attachment that is not a video is loaded as an image from attachment_name, and the
        // video controls are hidden.
        if (model.mediaType != GSC.MEDIA_TYPE.VIDEO) {
            itemView.playButton.visibility = View.GONE
            itemView.videoView!!.visibility = View.GONE
            try {
                Glide.with(context).load(model.attachment_name).listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable?>, isFirstResource: Boolean): Boolean {
                        itemView.loadingBar!!.visibility = View.GONE
                        // Returning false lets Glide still deliver the result or error to the
                        // target; these callbacks only hide the spinner.
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable?>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        itemView.loadingBar!!.visibility = View.GONE
                        return false
                    }
                }).into(itemView.image!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Videos use attachment_preview as a poster; without one the page gets a black
            // background and the spinner is hidden at once.
            if (!model.attachment_preview.isNullOrEmpty()) {
                try {
                    Log.e(">>>", "Ikjsdhfjksdf")
                    Glide.with(context).load(model.attachment_preview).listener(object : RequestListener<Drawable?> {
                        override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable?>, isFirstResource: Boolean): Boolean {
                            itemView.loadingBar!!.visibility = View.GONE
                            return false
                        }

                        override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable?>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            itemView!!.loadingBar!!.visibility = View.GONE
                            return false
                        }
                    }).into(itemView!!.image!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                itemView.image!!.setBackgroundColor(ContextCompat.getColor(context, R.color.black))
                itemView.loadingBar!!.visibility = View.GONE
            }
            itemView.playButton.visibility = View.VISIBLE
            // In preview mode the poster is swapped for the playing video; otherwise the press
            // behaves like tapping the image.
            itemView.playButton.setOnClickListener {
                if (isPreview) {
                    videoView(itemView.videoView!!, itemView.loadingBar!!, itemView.playButton, model)
                    itemView.videoView!!.visibility = View.VISIBLE
                    itemView.image!!.visibility = View.GONE
                } else {
                    setPreview()
                }
            }
            // The video view stays hidden until the play button is pressed.
            itemView.videoView!!.visibility = View.GONE
        }
        if (!isPreview) {
            itemView.image!!.setOnClickListener{
                setPreview()
            }
        }
        container.addView(itemView.root)
        return itemView.root
    }

    private fun setPreview() {
        // Does nothing when no listener was given.
        if (listener != null) listener!!.onItemClick(model)
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        // The object is the root view that instantiateItem added to the container.
        container.removeView(view as View)
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity comparison works because instantiateItem returns the page root itself as the
        // key.
        return `object` === view
    }

    /**
     * Sets up a MediaController, loads attachment_name as the video URI, shows the spinner and
     * starts playback from the attachment's saved videoPosition.
     */
    private fun videoView(view: CustomVideoView, progressBar: ProgressBar, playButton: AppCompatImageView, model: PostAttachments) {
        val mediaController = MediaController(view.context)
        mediaController.show(2500)
        var uri: Uri? = null
        try {
            uri = Uri.parse(model.attachment_name)
        } catch (e: Exception) {
            e.printStackTrace()
            // A parse failure leaves the page untouched, so the play button stays usable.
            return
        }
        // Read once per call; nothing here writes the playback position back to videoPosition.
        val lastPosition = model.videoPosition
        mediaController.setAnchorView(view)
        view.setMediaController(mediaController)
        view.setVideoURI(uri)
        view.requestFocus()
        progressBar.visibility = View.VISIBLE
        view.start()
        // Seeks before preparation and again once prepared, e.g. videoPosition 4200 seeks to 4200
        // both times, while 0 seeks to 1.
        if (lastPosition > 0) {
            view.seekTo(lastPosition)
        } else view.seekTo(1)
        // Once the player is ready the spinner is hidden, and the seek and start are repeated.
        view.setOnPreparedListener(MediaPlayer.OnPreparedListener {
            progressBar.visibility = View.INVISIBLE
            if (lastPosition > 0) {
                view.seekTo(lastPosition)
            } else view.seekTo(1)
            view.start()
        })
        // Pausing shows the play button and hides the controller; playing hides the button and
        // reattaches the controller to this view.
        view.setListener(object : PlayPauseListener {
            override fun onPlay() {
                playButton.visibility = View.GONE
                mediaController.setAnchorView(view)
                view.setMediaController(mediaController)
                mediaController.visibility = View.VISIBLE
            }

            override fun onPause() {
                playButton.visibility = View.VISIBLE
                mediaController.visibility = View.GONE
            }
        })
        // After the end the play button returns, and pressing it runs videoView again from the
        // same saved videoPosition.
        view.setOnCompletionListener(MediaPlayer.OnCompletionListener { mediaPlayer ->
            Log.e("On COMplete", "mediaPlayer")
            playButton.visibility = View.VISIBLE
            mediaController.visibility = View.GONE
        })
    }
}
