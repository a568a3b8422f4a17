/*
 * Shows a developer contact screen: the phone, email and website entries and the social links each
 * go through a GlobalStuffs helper or a view intent. onCreate completes the store review URL with
 * the running package name and wires the toolbar and contact icons. onClick maps view ids to the
 * same helpers. The page link prefers a deep link into an installed app and otherwise falls back
 * to the web URL.
 */
package com.gardera.nevendo

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.gardera.nevendo.databinding.ActivityAppDeveloperBinding

class AppDeveloperActivity : AppCompatActivity(), View.OnClickListener {

    private var globalStuffs = GlobalStuffs()

    private val FACEBOOK_PAGE_ID = "sampleco.page"

    //app urls
    private val fb = "https://www.facebook.com/$FACEBOOK_PAGE_ID"
    private val linked ="https://www.linkedin.com/company/sampleco"
    private val twitter = "https://twitter.com/sampleco_page"
    private val instagram ="https://www.instagram.com/sampleco_page/"
    private val review_google = "https://g.page/samplecoapp/review"
    /**
     * This holds only the prefix; onCreate appends packageName once per instance, so the link
     * points at this app's own store listing.
     */
    private var review_playstore = "https://play.google.com/store/apps/details?id="


    private lateinit var binding: ActivityAppDeveloperBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppDeveloperBinding.inflate(layoutInflater)
        setContentView(binding.root)
        review_playstore+= packageName
        val _title = intent.getStringExtra("_title")
        // A caller may set the heading through the "_title" extra; without it the default heading
        // is used.
        binding.toolbar.tvToolbarTitle.text = _title ?: "App Developer"

        binding.toolbar.ivleftIcon.setOnClickListener {
            finish()
        }
        binding.toolbar.imageView7.setOnClickListener {
            // The guest flag is read on each tap and defaults to false, so a missing preference is
            // treated as a signed-in user.
            val pref = applicationContext.getSharedPreferences(GlobalStuffs.PREFNAME, 0)
            val guest = pref.getBoolean(GlobalStuffs.Prefguest, false)
            if (!guest) {
                startActivity(Intent(this, UserBadge::class.java))
            } else {
                globalStuffs.GuestAlert(this)
            }
        }

        binding.imgCall.setOnClickListener { globalStuffs.CallPhone(this,binding.tvPhone.text.toString()) }
        binding.imgEmail.setOnClickListener { globalStuffs.sendEmail(this,binding.tvEmail.text.toString()) }
        binding.imgWeb.setOnClickListener { globalStuffs.OpenBrowser(this, binding.tvWebsite.text.toString()) }
    }


    /**
     * Taps are dispatched by view id; the phone, email and website rows pass on whatever text
     * their views hold at that moment, and any other id does nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.img_fb -> facebookIntent()
            R.id.img_twitter -> globalStuffs.OpenBrowser(this, twitter)
            R.id.img_linkedin -> globalStuffs.OpenBrowser(this, linked)
            R.id.img_instagram -> globalStuffs.OpenBrowser(this, instagram)
            R.id.bt_app_review -> globalStuffs.OpenBrowser(this, review_playstore)
            R.id.bt_google_review -> globalStuffs.OpenBrowser(this, review_google)
            R.id.tvPhone -> globalStuffs.CallPhone(this,binding.tvPhone.text.toString())
            R.id.tvEmail -> globalStuffs.sendEmail(this,binding.tvEmail.text.toString())
            R.id.tvWebsite -> globalStuffs.OpenBrowser(this, binding.tvWebsite.text.toString())
        }
    }

    private fun facebookIntent() {
        // This starts as the web URL, so every path below that does not replace it still opens the
        // page in a browser.
        var facebookUrl = Uri.parse(fb)

        // NameNotFoundException is caught before the general Exception, so an absent app keeps the
        // web URL without logging; any other failure is printed and also keeps the web URL.
        try {
            val applicationInfo = packageManager.getApplicationInfo("com.facebook.katana", 0)
            if (applicationInfo.enabled) {
                // An installed version at or above this versionCode gets the facewebmodal link,
                // which wraps the full web URL; an older one gets the page-id link.
                facebookUrl = if (packageManager.getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850) {
                    Uri.parse("fb://facewebmodal/f?href=$fb")
                } else {
                    Uri.parse("fb://page/$FACEBOOK_PAGE_ID")
                }
            }
        } catch (ignored: PackageManager.NameNotFoundException) {
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        startActivity(Intent(Intent.ACTION_VIEW, facebookUrl))
    }
}
