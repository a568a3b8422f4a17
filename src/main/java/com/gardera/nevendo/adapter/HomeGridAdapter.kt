/*
 * Supplies the home screen's menu cells to an AdapterView from a list of MenuModel entries,
 * choosing one of several cell layouts by the app_layout_code value in the data object. The
 * constructor reads that code and the theme colours once; getView then inflates the chosen layout,
 * fills caption and icon, and tints them with those colours. Missing or unreadable settings leave
 * the field defaults in place, and a null code becomes "List Card Plain" on the first getView
 * call.
 */
package com.gardera.nevendo.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.gardera.nevendo.GS
import com.gardera.nevendo.Global
import com.gardera.nevendo.R
import com.gardera.nevendo.ST
import com.gardera.nevendo.model.MenuModel
import org.json.JSONException
import org.json.JSONObject

class HomeGridAdapter(private val mContext: Context, val list: ArrayList<MenuModel>, var data: JSONObject?) :
    BaseAdapter() {
    var iconBG = "#fff"
    var menuText: String = "#000"
    var code: String? = null

    var icon:String? = null

    init {
        if(data!=null) {
            // A missing key throws JSONException, which is only printed, so code stays null and
            // the default layout applies.
            try {
                code = data?.getString("app_layout_code")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        ST.AppTheme?.let {
            try {
                // iconBG is read first and getString throws when it is absent, so the catch then
                // also skips icon and menuText, leaving both at their defaults.
                iconBG = it?.getJSONObject("app_theme_data")?.getString("iconBG")!!

                if(!it.getJSONObject("app_theme_data").isNull("icon")) {
                    icon = it?.getJSONObject("app_theme_data")?.getString("icon")
                }
                if(!it.getJSONObject("app_theme_data").isNull("menuText")) {
                    menuText = it?.getJSONObject("app_theme_data")?.getString("menuText")!!
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }


    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Any? {
        return list[position]
    }

    /**
     * Every cell reports id 0, so ids do not tell items apart.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, grid: View?, parent: ViewGroup): View {
        // The recycled view passed in is shadowed here, and a new cell is inflated on every call.
        val grid: View
        val inflater = LayoutInflater.from(mContext)

        if(code==null){
            code = "List Card Plain"
        }

        // Unknown codes fall to the else branch, which uses the same layout as "Grid Rectangle".
        when(code){
            "Grid Rectangle"->{ grid=inflater.inflate(R.layout.item_home_grid, null) }
            "Grid Corner"->{
                grid=inflater.inflate(R.layout.item_home_grid_card, null)
            }
            "List"->{
                grid=inflater.inflate(R.layout.item_home_list, null)
            }
            "List Card"->{
                // Only this layout gets the rounded iconBG background behind the image and a 20px
                // card corner radius.
                grid=inflater.inflate(R.layout.item_home_list_card, null)
                val llContainer = grid.findViewById<LinearLayout>(R.id.ll_image)
                llContainer.background = getDrawableWithRadius(iconBG)

                val cardView = grid.findViewById<CardView>(R.id.cardView)
                cardView.radius = 20f
            }
            "List Card Plain"->{
                grid=inflater.inflate(R.layout.item_home_list_card_plain, null)
            }
            else->{grid=inflater.inflate(R.layout.item_home_grid, null)}
        }
        val imageView = grid.findViewById<AppCompatImageView>(R.id.grid_image)
        val textView = grid.findViewById<AppCompatTextView>(R.id.grid_text)

        if (list.size == 0)
            return grid
        textView.text = list[position].event_functionality_name
        textView.setTextColor(ST.parseColor(menuText))

        // Fall back to the default image set when no specific icon is defined
        val drawableRes = GS.getHomeImage(
            list[position].event_functionality_code,
            list[position].event_functionality_name
        )
        if (drawableRes != null) {
            imageView.setImageResource(drawableRes)
        }
        else
            imageView.setImageResource(Global.getHomeImage(list[position].event_functionality_code,
                list[position].event_functionality_name))

        // Only the my_favourites entry gets a 25px inset on every side; all others have none.
        val padding = if (list[position].event_functionality_code=="my_favourites") 25 else 0
        imageView.setPadding(padding, padding, padding, padding)
        if(icon!=null) {
            imageView.setColorFilter(ST.parseColor(icon!!))
        }
        return grid
    }

    private fun getDrawableWithRadius(color: String): Drawable {
        val drawable = GradientDrawable()
        // Four x/y radius pairs, one per corner in the order top-left, top-right, bottom-right,
        // bottom-left, all 20px.
        drawable.cornerRadii = floatArrayOf(20f, 20f, 20f, 20f, 20f, 20f, 20f, 20f)
        drawable.setColor(ST.parseColor(color))
        return drawable
    }


}
