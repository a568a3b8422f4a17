/*
 * Lists sponsor logos for one category, loading each from a local file when one exists for the
 * image's name and from its URL otherwise. Tapping a logo opens a dialog built from
 * LayoutSponsorPopupBinding, showing the logo, the name and the category heading passed into the
 * adapter. A separator view is shown under every row except the last.
 */
package com.gardera.nevendo.adapter

import android.app.Activity
import android.content.DialogInterface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gardera.nevendo.GlobalS
import com.gardera.nevendo.GlobalStuffs
import com.gardera.nevendo.R
import com.gardera.nevendo.databinding.LayoutSponsorPopupBinding
import com.gardera.nevendo.model.SponsorModel
import com.squareup.picasso.Picasso

class SponsorSecondAdapter(
    var arrayList: ArrayList<SponsorModel>,
    var activity: Activity,
    var heading: String?
) : RecyclerView.Adapter<SponsorSecondAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: AppCompatImageView
        var seper: View

        init {
            seper = itemView.findViewById(R.id.seper)
            imageView = itemView.findViewById(R.id.imageView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sponsor_sub, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val currentModel = arrayList[position]
        // The file name is derived from the remote image URL and used as the key for both the
        // local-file check and the local load.
        val fileName: String = GlobalStuffs.getFileNameFromUrl(currentModel.sponsor_image)
        if (checkFileStatus(fileName )) {
            Picasso.get().load(GlobalS.getImageUrlFromName(fileName,activity)!!).into(holder.imageView)

        } else {
            // When there is no local file, the image loads from its URL, and a blank URL is turned
            // into null before loading.
            Picasso.get().load(currentModel.sponsor_image?.takeIf { it.isNotBlank() }).into(holder.imageView)
        }

        holder.imageView.setOnClickListener {
            val binding: LayoutSponsorPopupBinding = LayoutSponsorPopupBinding.inflate(
                activity.layoutInflater
            )
            // Each absent field hides its view instead of leaving it empty. The three checks are
            // independent, so a sponsor with only a name shows just the name.
            currentModel.sponsor_image?.let {
                Glide.with(activity).load(it).into(binding.sponsorIcon)
            }?: run {
                binding.sponsorIcon.visibility = View.GONE
            }
            currentModel.sponsor_name?.let {
                binding.sponsorName.text = it
            }?: run {
                binding.sponsorName.visibility = View.GONE
            }
            heading?.let {
                binding.tvCatName.text = it
            }?: run {
                binding.tvCatName.visibility = View.GONE
            }
            val adb = AlertDialog.Builder(activity)
                .setView(binding.root)
                .setNegativeButton("Close") { dialog, _ -> dialog.dismiss() }
            // The Website button is added only when sponsor_url is non-null, while the Close
            // button is always present.
            currentModel.sponsor_url?.let {
                adb.setPositiveButton("Website") { dialogInterface: DialogInterface?, i: Int ->
                    currentModel.sponsor_url?.let { it1 -> GlobalStuffs().OpenBrowser(activity, it1) }
                }
            }
            adb.create()
            adb.show()
        }
        // With three sponsors, positions 0 and 1 show the separator and position 2 hides it. Both
        // branches set visibility because holders are reused between rows.
        if (position < arrayList.size - 1) {
            holder.seper.visibility = View.VISIBLE
        } else {
            holder.seper.visibility = View.GONE
        }
    }

    private fun openUrl(url: String) {
        GlobalStuffs().OpenBrowser(activity,url)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * Returns true when the file resolved from the name exists on the device; otherwise it logs
     * the miss and returns false.
     */
    private fun checkFileStatus(fileName: String): Boolean {
        val imgFile = GlobalS.getImageUrlFromName(fileName,activity)!!
        if (imgFile.exists()) {
            // image is ready to use here
            return true
        } else {
            // image is not available locally
            Log.e("file Not found", " >>")
            return false
        }

    }
}
