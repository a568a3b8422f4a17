/*
 * Shows a delegate's pickup and accommodation details for the stored event. onCreate reads the
 * guest flag from preferences, copies any "params" object from the "_data" intent extra into
 * dynamicParams, styles the two summary cards, then calls getData. getData sends the stored event
 * id, token and those params to getDelegatePickUp. Its callback fills one recycler view for
 * pickups and one for accommodation, and shows each section only when it has entries.
 * Swipe-to-refresh runs the same getData again.
 */
package com.gardera.nevendo.pickup

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.gardera.nevendo.ApiInterface
import com.gardera.nevendo.Global
import com.gardera.nevendo.GlobalStuffs
import com.gardera.nevendo.ST
import com.gardera.nevendo.UserBadge
import com.gardera.nevendo.databinding.ActivityLogisticsBinding
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LogisticsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLogisticsBinding
    /**
     * Each successful response replaces this with a new list rather than adding to it, so a
     * refresh never shows duplicate rows.
     */
    private var list: ArrayList<LogisticsModel> = ArrayList()
    var adapter: DelegatePickupAdaptor? = null

    var globalStuffs: GlobalStuffs? = null
    private var prefs: SharedPreferences? = null
    /**
     * Read once in onCreate with a default of false, so the guest!! check in the toolbar click
     * always sees a value.
     */
    private var guest: Boolean? = null
    /**
     * Filled once by setParams and passed unchanged to getDelegatePickUp on every fetch, including
     * refreshes.
     */
    private val dynamicParams = HashMap<String, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLogisticsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        globalStuffs = GlobalStuffs()
        prefs = applicationContext.getSharedPreferences(GlobalStuffs.PREFNAME, Context.MODE_PRIVATE)
        guest = prefs?.getBoolean(GlobalStuffs.Prefguest, false)

        // This must run before getData at the end of onCreate, or the first request would go out
        // without the intent's params.
        setParams()

        val title = intent.getStringExtra("_title")
        binding.appBar.tvToolbarTitle.text = title ?: "Logistics"
        binding.appBar.ivleftIcon.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        binding.appBar.imageView7.setOnClickListener {
            if (!guest!!) {
                val i = Intent(this@LogisticsActivity, UserBadge::class.java)
                startActivity(i)
            } else {
                globalStuffs!!.GuestAlert(this@LogisticsActivity)
            }
        }

        binding.swipeToRefresh.setOnRefreshListener { getData() }
        // Both sections start hidden, so an empty, failed or still-loading fetch leaves nothing
        // visible.
        binding.llPickup.visibility = View.GONE
        binding.llAcc.visibility = View.GONE

        // Round only the outer corners of the two side-by-side cards
        val rightShape = ShapeAppearanceModel().toBuilder()
            .setTopRightCorner(CornerFamily.ROUNDED, CornerSize { Global().dp2px(22).toFloat() })
            .setBottomRightCorner(CornerFamily.ROUNDED, CornerSize { Global().dp2px(22).toFloat() })
            .build()
        binding.card.shapeAppearanceModel = rightShape
        // Both cards use the same "btn" colour; when getBG returns null, the card keeps the
        // background from its layout.
        val primaryHex = ST.getBG("btn")
        if (primaryHex != null) {
            binding.card.setCardBackgroundColor(ST.parseColor(primaryHex))
        }

        val leftShape = ShapeAppearanceModel().toBuilder()
            .setTopLeftCorner(CornerFamily.ROUNDED, CornerSize { Global().dp2px(22).toFloat() })
            .setBottomLeftCorner(CornerFamily.ROUNDED, CornerSize { Global().dp2px(22).toFloat() })
            .build()
        binding.cardAcc.shapeAppearanceModel = leftShape
        val accHex = ST.getBG("btn")
        if (accHex != null) {
            binding.cardAcc.setCardBackgroundColor(ST.parseColor(accHex))
        }

        getData()
    }

    /**
     * For example, a _data of {"params":{"city":"A","day":2}} gives city→"A" and day→"2", because
     * getString turns numbers into strings. A missing extra or a null "params" leaves the map
     * empty. Malformed JSON is caught, and the map keeps whatever it had filled up to that point.
     */
    private fun setParams() {
        try {
            intent.getStringExtra("_data")?.let { dataStr ->
                val data = JSONObject(dataStr)
                if (!data.isNull("params")) {
                    val params = data.getJSONObject("params")
                    params.names()?.let { names ->
                        for (p in 0 until names.length()) {
                            val key = names.getString(p)
                            dynamicParams[key] = params.getString(key)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The event id (0 if absent) and the token (empty if absent) are read again on each call, so a
     * refresh picks up any changed values.
     */
    private fun getData() {
        val prefs = getSharedPreferences(GlobalStuffs.PREFNAME, MODE_PRIVATE)
        val eventId = prefs.getInt("event_id", 0)
        val token = prefs.getString(GlobalStuffs.PrefToken, "")

        ApiInterface.createAuth(this, token!!)
            .getDelegatePickUp(eventId, dynamicParams)
            .enqueue(object : Callback<PickUpAccommodation> {
                override fun onResponse(
                    call: Call<PickUpAccommodation>,
                    response: Response<PickUpAccommodation>
                ) {
                    // The spinner is stopped before parsing, so it still clears if the code below
                    // throws.
                    if (binding.swipeToRefresh.isRefreshing) {
                        binding.swipeToRefresh.isRefreshing = false
                    }
                    try {
                        val delegatePickup = response.body()
                        if (delegatePickup != null) {
                            // A null pickup array becomes an empty list, which keeps llPickup
                            // hidden.
                            list = ArrayList(delegatePickup.pickup?.toList() ?: emptyList())
                            adapter = DelegatePickupAdaptor(list, this@LogisticsActivity)
                            binding.recyclerView.adapter = adapter
                            binding.llPickup.visibility =
                                if (list.isNotEmpty()) View.VISIBLE else View.GONE

                            // The section is shown only when accommodation is non-null and has at
                            // least one entry.
                            binding.llAcc.visibility =
                                if ((delegatePickup.accommodation?.toList()?.isNotEmpty()
                                        ?: false)
                                ) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                            // Set up Accommodation RecyclerView
                            val accommodationList = ArrayList(delegatePickup.accommodation?.toList() ?: emptyList())
                            val accommodationAdapter = AccommodationAdapter(accommodationList, this@LogisticsActivity)
                            binding.recyclerViewAcc.adapter = accommodationAdapter
                        } else {
                            // When there is no body, the HTTP code and error text go to
                            // errorMessage; if errorBody is also null, nothing is shown.
                            response.errorBody()?.let {
                                Global().errorMessage(response.code(), it.string(), this@LogisticsActivity)
                            }
                        }
                    } catch (e: Exception) {
                        // This catches anything thrown while building the adapters or reading the
                        // error body, and shows it briefly as a toast.
                        Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT)
                            .show()
                        e.printStackTrace()
                    }
                }

                // On a transport failure, the error is reported first and the spinner is reset
                // after that.
                override fun onFailure(call: Call<PickUpAccommodation>, t: Throwable) {
                    t.printStackTrace()
                    Global().errorMessage(t, this@LogisticsActivity)
                    if (binding.swipeToRefresh.isRefreshing) {
                        binding.swipeToRefresh.isRefreshing = false
                    }
                }
            })
    }
}
