/*
 * Shows one award whose fields come from the caller as string extras. Each optional field switches
 * its own view: the view is filled and shown when the extra is present and set to GONE when it is
 * null. The image is loaded with Glide. The toolbar works as on the other screens: signed-in users
 * go to UserBadge and guests get an alert.
 */
package com.gardera.nevendo

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.gardera.nevendo.databinding.ActivityAwardDetailsBinding

class AwardDetailsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAwardDetailsBinding
    var pref: SharedPreferences? = null
    var guest: Boolean? = null
    var globalStuffs: GlobalStuffs? = null
    var id: String? = null
    var company: String? = null
    var image: String? = null
    var description: String? = null
    var website: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAwardDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        globalStuffs = GlobalStuffs()
        pref = applicationContext.getSharedPreferences(GlobalStuffs.PREFNAME, 0)
        guest = pref?.getBoolean(GlobalStuffs.Prefguest, false)

        binding.toolbar1.tvToolbarTitle.text = "Award Details"
        binding.toolbar1.ivleftIcon.setOnClickListener { finish() }
        binding.toolbar1.imageView7.setOnClickListener {
            if (!guest!!) {
                startActivity(Intent(this, UserBadge::class.java))
            } else {
                globalStuffs!!.GuestAlert(this)
            }
        }

        // The launching intent must carry extras, because the !! throws when they are null.
        // Individual keys may still be absent and then read as null.
        val extras = intent.extras!!
        id = extras.getString("id")
        company = extras.getString("company")
        image = extras.getString("image")
        description = extras.getString("description")
        website = extras.getString("website")



        if (image != null) {
            Glide.with(this)
                .load(image)
                .into(binding.imgBanner)
            binding.imgBanner.visibility = View.VISIBLE
            // ImageName becomes visible when either an image or a company name is present.
            binding.ImageName.visibility = View.VISIBLE
        } else {
            binding.imgBanner.visibility = View.GONE
        }

        if (company != null) {
            binding.tvComapnyname.text = company
            binding.tvComapnyname.visibility = View.VISIBLE
            binding.ImageName.visibility = View.VISIBLE
        } else {
            binding.tvComapnyname.visibility = View.GONE
        }

        if (description != null) {
            binding.tvDescription.text = description
            binding.cardDesc.visibility = View.VISIBLE
        } else {
            binding.cardDesc.visibility = View.GONE
        }

        // Only a null website hides the link row.
        if (website != null){
            binding.layout1.visibility = View.VISIBLE
        } else {
            binding.layout1.visibility = View.GONE
        }
        // The website field is read when the row is tapped and handed to a new GlobalStuffs
        // instance's OpenBrowser.
        binding.layout1.setOnClickListener {
            GlobalStuffs().OpenBrowser(this, website)
        }
    }
}
