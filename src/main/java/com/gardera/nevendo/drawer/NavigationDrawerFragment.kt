/*
 * Builds the navigation drawer's header and menu list, and lets a non-guest user replace the
 * profile picture. onCreate reads the shared preferences into pref, isGuest and version.
 * onCreateView binds the header views and calls reload, which onResume and openDrawer also call;
 * it rebuilds the menu adapter only when GlobalStuffs.DataUpdate differs from the value it saw
 * last time. The host must call setUp with the DrawerLayout before closeDrawer or openDrawer,
 * since both dereference mDrawerLayout. Picking a photo runs PhotoTakeActivity, then
 * ImageCropActivity, and after a successful crop setProfileImage shows GlobalStuffs.base64Image
 * once or falls back to the stored photo URL.
 */
package com.gardera.nevendo.drawer

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.view.GravityCompat.START
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gardera.nevendo.GlobalStuffs
import com.gardera.nevendo.PhotoTakeActivity
import com.gardera.nevendo.R
import com.gardera.nevendo.ST
import com.gardera.nevendo.lib.cropview.ImageCropActivity
import com.gardera.nevendo.model.MenuModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File

/**
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
class NavigationDrawerFragment : Fragment() {
    //region Properties
    /**
     * Whether the user has already opened the drawer once; stored in the preference file.
     */
    var mUserLearnedDrawer = false

    /**
     * The drawer view that setUp finds by id in the activity; it is used only as the target of the
     * first automatic openDrawer.
     */
    private var mContainer: View? = null

    /*The views in the layout*/
    private var name: TextView? = null
    private var id: TextView? = null
    /**
     * Both this view and the upload text open the picture dialog, and setProfileImage draws into
     * it whenever it is non-null.
     */
    var dp: ImageView? = null
    var btupdate: AppCompatButton? = null
    var btversion: AppCompatButton? = null
    var encoded: String? = null
    var bitmap: Bitmap? = null

    /**
     * Shown as "v0.0" on btversion if the package lookup in onCreate fails.
     */
    var version = "0.0"
    private var list: RecyclerView? = null
    var globalStuffs: GlobalStuffs? = null
    /**
     * Replaced rather than appended to on each reload that passes the DataUpdate check.
     */
    var menus: ArrayList<MenuModel> = ArrayList()
    /**
     * True when user_type is 0 or missing, since the default read is also 0; guests get GuestAlert
     * instead of the picture dialog.
     */
    var isGuest: Boolean? = null

    var pref: SharedPreferences? = null
    /**
     * Null until the first reload, so the first call always builds the menu; afterwards it holds
     * the last DataUpdate value handled.
     */
    var updateCheck: Int? = null/*Stores update check data value */

    companion object {
        /**
         * Name of the preference file holding the drawer state.
         */
        const val PREF_FILE_NAME = "test_pref"

        /**
         * Preference key recording whether the user has opened the drawer.
         * NOTE: It is true if opened once, false otherwise
         */
        const val KEY_USER_LEARNED_DRAWER = "user_learned_drawer"
    }

    /**
     * Registered in a property initializer so it exists before the fragment is created, as the
     * Activity Result API requires; on RESULT_OK the path in the "URL" extra goes on to the crop
     * step.
     */
    private val photoActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_CANCELED -> {
                    Log.e("error@PhotoTake", "error@PhotoTakeCancel")
                }
                Activity.RESULT_OK -> {
                    val data = result.data?.extras
                    val path = data?.getString("URL")
                    Log.e("URL", " $path")
                    Log.e("URL", " " + File(path).exists())
                    upload(path)
                }
                else -> {
                    Log.e("error@PhotoTake", "error@PhotoTakeELSE")
                }
            }
        }
    /**
     * Result of the crop screen; only RESULT_OK refreshes the picture, and any other code leaves
     * the current image in place.
     */
    private val getResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setProfileImage()
            }
        }

    //endregion
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pref = requireActivity().getSharedPreferences(GlobalStuffs.PREFNAME, 0) // 0 - for private mode
        isGuest = pref != null && pref!!.getInt("user_type", 0) == 0
        try {
            // Reads the versionName of this app's own package; a lookup failure keeps version at
            // its default.
            val pInfo: PackageInfo = requireActivity().packageManager.getPackageInfo(requireActivity().packageName, 0)
            version = pInfo.versionName //getting App version
        } catch (e1: PackageManager.NameNotFoundException) {
            e1.printStackTrace()
        }
        // The value is stored as a string, so "true" parses to true and anything else, including
        // the default "false", parses to false.
        mUserLearnedDrawer =
            java.lang.Boolean.valueOf(readFromPreference(activity, KEY_USER_LEARNED_DRAWER, "false"))
        mFromSavedInstanceState = true
        if (savedInstanceState != null) {
            mFromSavedInstanceState = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(
            R.layout.fragment_navigation_drawer,
            container, false
        ) //Defining the view of slider
        globalStuffs = GlobalStuffs()//Getting new instance of Global Class
        dp = view.findViewById(R.id.ivDP) //initializing pick DP button
        val uploadDP = view.findViewById<View>(R.id.tvuploadPhoto)
        // The upload text and the picture run the same guest check; if activity is null, for
        // example while detached, a guest tap does nothing.
        uploadDP.setOnClickListener {
            if (isGuest == true) {
                val activity = activity
                activity?.let { it1 -> globalStuffs!!.GuestAlert(it1) }
            } else {
                uploaddp()
            }
        }
        dp!!.setOnClickListener(View.OnClickListener {
            if (isGuest == true) {
                val activity = activity
                activity?.let {
                    globalStuffs!!.GuestAlert(it)
                }
            } else {
                uploaddp()
            }
        }) //initializing pick DP  Text and adding onClick Listeners
        val headerLayout = view.findViewById<RelativeLayout>(R.id.bg_layout_header)
        // The header keeps the layout's own background when drawerBG is null.
        val bgColor = ST.drawerBG
        if (bgColor != null) {
            headerLayout.setBackgroundColor(ST.parseColor(bgColor))
        }
        Log.e("NEVENDO ", "drawer Color $bgColor")
        setProfileImage()
        //To view the image above data strings
        name = view.findViewById(R.id.tvName) //declare text view
        // An empty or missing badge shows "Guest"; the same key is read twice, once to test it and
        // once to display it.
        val user = if (pref!!.getString(GlobalStuffs.PrefBadge, "").contentEquals("")) {
            "Guest"
        } else {
            pref!!.getString(GlobalStuffs.PrefBadge, "")
        }
        name!!.text = user
        id = view.findViewById(R.id.tvID) //ID text
        id!!.text = pref!!.getString("delegate_badge_id", "")
        btupdate = view.findViewById(R.id.btupdate)
        btversion = view.findViewById(R.id.btversion)
        // For example, versionName 2.3 shows as "v2.3".
        btversion!!.text = "v$version"

        list = view.findViewById(R.id.lvdrawerList)
        // Runs before the view is returned so the list has its adapter on first display; the
        // reload from onResume then returns early unless DataUpdate has changed.
        reload()
        return view
    }

    override fun onResume() {
        reload()
        super.onResume()
    }

    /**
     * Call this from the host once the fragment exists; fragmentId is looked up in the activity's
     * views, not in this fragment's own layout.
     */
    fun setUp(fragmentId: Int, drawerLayout: DrawerLayout, toolbar: Toolbar?) {
        mContainer = requireActivity().findViewById(fragmentId)
        mDrawerLayout = drawerLayout
        mDrawerToggle = object : ActionBarDrawerToggle(
            activity,
            drawerLayout,
            toolbar,
            R.string.drawer_open,
            R.string.drawer_close
        ) {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                // Only the first opening writes the preference, so later openings skip the disk
                // write.
                if (!mUserLearnedDrawer) {
                    mUserLearnedDrawer = true
                    saveToPreferences(activity, KEY_USER_LEARNED_DRAWER, mUserLearnedDrawer.toString() + "")
                }
                // Invalidating on both open and close lets the host rebuild its options menu for
                // the new drawer state.
                activity!!.invalidateOptionsMenu()
            }

            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                activity!!.invalidateOptionsMenu()
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                super.onDrawerSlide(drawerView, slideOffset)
            }
        }
        if (!mUserLearnedDrawer && !mFromSavedInstanceState) mDrawerLayout!!.openDrawer(mContainer!!)
        // Registering the toggle as the listener is what makes the open and close callbacks above
        // run.
        mDrawerLayout!!.setDrawerListener(mDrawerToggle)
    }

    /**
     * START closes the drawer on the layout-direction start edge.
     */
    fun closeDrawer() {
        mDrawerLayout!!.closeDrawer(START)
    }

    fun openDrawer() {
        // The menus are refreshed before opening, so a DataUpdate change shows without waiting for
        // onResume.
        reload()
        mDrawerLayout!!.openDrawer(START)
    }

    private var adapter: AdapterDrawer? = null
    private fun reload() {
        // Example: after a reload with DataUpdate 3, updateCheck is 3, and later calls do nothing
        // until DataUpdate becomes something else.
        if (updateCheck == null || updateCheck != GlobalStuffs.DataUpdate) {
            // Both values are comma-separated strings; an empty string splits into one empty item,
            // and ids that don't parse become null in cate_ids.
            val categories = pref?.getString("category_settings", "")?.split(",")
            val cate_ids = pref?.getString("delegate_category_ids", "")?.split(",")?.map { it.toIntOrNull() } ?: listOf()
            menus = ST.getMenusHome(
                requireContext(), categories, 0, pref?.getInt("event_id", 0) ?: 0, cate_ids
            )
            // requireActivity throws while detached, so the adapter is only replaced when
            // attached, though menus is updated either way.
            if (activity != null) {
                adapter = AdapterDrawer(requireActivity(), menus)
                list?.adapter = adapter
            }
            setProfileImage()
            // Set last, so an exception above leaves updateCheck unchanged and the next call tries
            // again.
            updateCheck = GlobalStuffs.DataUpdate
        }
    }

    private var mDrawerLayout: DrawerLayout? = null
    private lateinit var mDrawerToggle: ActionBarDrawerToggle
    private var mFromSavedInstanceState = false
    private var mDrawerOpened = false
    /**
     * Writes to PREF_FILE_NAME, not to GlobalStuffs.PREFNAME; commit writes synchronously before
     * returning.
     */
    fun saveToPreferences(context: Context?, preferenceName: String, prefValue: String) {
        val sharedPreferences: SharedPreferences =
            requireContext().getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString(preferenceName, prefValue)
        editor.commit()
    }

    /**
     * Reads from the same drawer preference file as saveToPreferences and returns defaultValue
     * when the key is missing.
     */
    fun readFromPreference(context: Context?, preferenceName: String, defaultValue: String): String? {
        val sharedPreferences: SharedPreferences =
            requireContext().getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)
        return sharedPreferences.getString(preferenceName, defaultValue)
    }

    private fun uploaddp() {
        // Index 0 is Camera and 1 is Gallery, and either is passed on as the photo type; index 2,
        // Cancel, only closes the dialog.
        val items = arrayOf<CharSequence>("Camera", "Gallery", "Cancel")

        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Upload Profile Picture")
            .setItems(items) { dialog, id ->
                if (id < 2) {
                    takePhoto(id)
                }
                // The dialog is dismissed in every case, including after the photo screen is
                // launched.
                dialog.cancel()
            }.show()
    }

    private fun takePhoto(pos: Int) {
        val i = Intent(requireActivity(), PhotoTakeActivity::class.java)
        // pos arrives from uploaddp as 0 or 1 and is passed on unchanged as "_type".
        i.putExtra("_type", pos)
        photoActivityResult.launch(i)
    }

    private fun requestStorageWritePermission() {
        val shouldProvideRationale =
            ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) requestPermissions(
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            126
        )
    }

    private fun upload(path: String?) {
        Log.e("Alex upload", "$path ")
        // The raw path is forwarded under "uri"; a failed launch is only logged, and the picture
        // stays as it was.
        val intent = Intent(activity, ImageCropActivity::class.java)
        intent.putExtra("uri", path)
        try {
            getResult.launch(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A pending GlobalStuffs.base64Image takes priority and is cleared, so it is shown only once;
     * otherwise the stored user_photo URL is loaded, or the default person icon is set when that
     * URL is empty or missing.
     */
    private fun setProfileImage() {
        val image = GlobalStuffs.base64Image
        var base64 = ""
        if (image != null) {
            base64 = image
            GlobalStuffs.base64Image = null
        } else {
            val url = pref?.getString("user_photo", "")
            // The elvis fallback runs when the URL is null or empty; if dp is null, nothing is
            // drawn in either branch.
            url?.takeIf { it.isNotEmpty() }?.let {
                dp?.let { it1 ->
                    Glide.with(requireActivity()).load(it)
                        .into(it1)
                }
            }
                ?: dp?.setImageResource(R.drawable.ic_baseline_person_24)
        }
        try {
            // Decoding happens only when a pending image existed; a malformed string makes
            // Base64.decode throw, which is caught and logged, while bytes that are not an image
            // give a null bitmap.
            if (base64 != "") {
                val imageBytes = Base64.decode(base64.toByteArray(), Base64.DEFAULT)
                val decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                dp!!.setImageBitmap(decodedImage)
            }
        } catch (e: Exception) {
            Log.e("snap image", e.toString())
            e.printStackTrace()
        }
    }
}
