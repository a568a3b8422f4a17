/*
 * Shows a paginated, sortable, searchable table of matched exhibitors for the event id stored in
 * shared preferences. getData shifts pageNo by a delta and calls the authenticated getAIMatches
 * endpoint. On success, setData rebuilds the whole table: one header row from header(), then one
 * row per exhibitor from tableRows(), whose cells come from rowItem(). When the response is
 * unsuccessful or the call fails, the delta is subtracted back. pageNo, sortIndex and sortOrder
 * are shared state read by getData and changed by the paging buttons, search, header taps and
 * onResume.
 */
package com.gardera.nevendo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.gardera.nevendo.databinding.ActivityB2bMeetBinding
import com.gardera.nevendo.model.Exhibitors
import com.gardera.nevendo.model.ExhibitorsModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class B2BMeetActivity : AppCompatActivity() {

    private lateinit var binding: ActivityB2bMeetBinding
    private var models: ExhibitorsModel? = null
    /**
     * Page counter that getData offsets before each request, so callers reset it to 0 and pass 1
     * to load page 1; after a successful load setData overwrites it with the server's
     * current_page.
     */
    private var pageNo = 0
    /**
     * 0 sends sort key "match", 1 sends "company"; any other value sends no sort key.
     */
    private var sortIndex = 0
    /**
     * Header column indexes whose title text is centered.
     */
    private val colCenter = arrayListOf(0, 1, 2, 5)
    /**
     * Sent to getAIMatches as 10 when true and 20 when false; header taps flip it.
     */
    private var sortOrder: Boolean = true
    private val b2b = B2B()
    /**
     * Replaced in setData only when the page has data, so an empty page keeps the previous titles.
     */
    private var headerTitles = arrayListOf("Matches")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityB2bMeetBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.appBar.tvToolbarTitle.text = "B2B Meet"

        binding.appBar.ivleftIcon.setOnClickListener {
            finish()
        }

        // pageNo starts at 0, so this loads page 1; Next adds 1 and Prev subtracts 1 from the
        // current page.
        getData(1)
        binding.loader.root.visibility = View.VISIBLE
        binding.btNext.setOnClickListener {
            getData(1)
        }
        binding.btPrev.setOnClickListener {
            getData(-1)
        }
        binding.btnFilter.setOnClickListener {
            startActivity(Intent(applicationContext, AIFilterActivity::class.java))
        }
        binding.imgSearch.setOnClickListener {
            // Search restarts at page 1, with the edit text sent as the search term.
            pageNo = 0
            getData(1)
        }
    }

    override fun onResume() {
        super.onResume()
        // Incrementing here and then passing -1 reloads the same page, e.g. page 3 becomes 4 and
        // then 3 again. On first start this follows onCreate's request, so page 1 is requested
        // twice.
        pageNo++
        getData(-1)
    }

    private fun getData(no: Int) {
        binding.loader.root.visibility = View.VISIBLE
        val pref = getSharedPreferences("com.gardera.nevendo", Context.MODE_PRIVATE)
        val eventId = pref.getInt("event_id", 0)
        // The delta is applied before the request, and the failure paths subtract the same delta
        // to return to the last loaded page.
        pageNo += no

        val sortKey = when (sortIndex) {
            0 -> "match"
            1 -> "company"
            else -> null
        }

        val token = pref.getString("token", "")!!
        // The page size argument is not sent; the third argument depends only on sortOrder.
        val call = ApiInterface.createAuth(this, token).getAIMatches(
            eventId,
            pageNo,
            if (sortOrder) 10 else 20,
            sort = sortKey,
            search = binding.editText.text.toString(),
        )
        call.enqueue(object : Callback<ExhibitorsModel> {
            override fun onResponse(
                call: Call<ExhibitorsModel>,
                response: Response<ExhibitorsModel>
            ) {
                try {
                    if (response.isSuccessful && response.body() != null) {
                        val models = response.body()
                        models?.let { setData(it) }
                    } else {
                        // A non-success status or an empty body undoes the page change so
                        // Prev/Next stay relative to the page on screen.
                        pageNo -= no
                    }
                    binding.loader.root.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT)
                        .show()
                }
            }

            override fun onFailure(call: Call<ExhibitorsModel>, t: Throwable) {
                t.printStackTrace()
                pageNo -= no
                binding.loader.root.visibility = View.GONE
            }
        })
    }

    /**
     * Clears every view and rebuilds the header and all data rows from this response; the model is
     * kept in the models field for rowItem's tap handler.
     */
    private fun setData(models: ExhibitorsModel) {
        this.models = models
        binding.tableLayoutForB2b.removeAllViews()
        val tr = TableRow(this)
        tr.setBackgroundResource(R.color.appBarColor)
        // Form-field column titles are taken from the first exhibitor only, after the fixed
        // Matches and Company columns.
        val hasExhibitor = models.data.isNotEmpty()
        if (hasExhibitor) {
            headerTitles = arrayListOf("Matches", "Company")
            models.data[0].exhibitor_form_event?.forEach {
                headerTitles.add(it.field_name ?: "")
            }
        }
        headerTitles.forEachIndexed { i, title ->
            tr.addView(header(title, i))
        }

        binding.tableLayoutForB2b.addView(tr)
        binding.pageNo.text = "Page: ${models.current_page}/${models.last_page}"
        // Resyncs the local counter with the server, using 1 when current_page is null.
        pageNo = models.current_page ?: 1
        binding.btPrev.isEnabled = pageNo != 1
        // Next is disabled once the server reports the last page.
        binding.btNext.isEnabled = models.last_page != models.current_page
        models.data.forEachIndexed { i, item ->
            binding.tableLayoutForB2b.addView(tableRows(item, i))
        }

    }

    /**
     * Builds one header cell; only columns 0 and 1 get a sort arrow and a tap handler.
     */
    private fun header(title: String, i: Int): LinearLayout {
        val linearLayout = LinearLayout(this)
        linearLayout.gravity = Gravity.CENTER_VERTICAL
        linearLayout.orientation = LinearLayout.HORIZONTAL
        val textView = AppCompatTextView(this)
        textView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            1f
        )
        textView.text = title
        textView.setPadding(20, 20, 20, 20)
        if (i in colCenter) {
            textView.gravity = Gravity.CENTER
        }
        linearLayout.setBackgroundResource(R.drawable.border)
        linearLayout.addView(textView)
        if (i == 0 || i == 1) {
            val arrow = AppCompatImageView(this)
            // The arrow shows the active state only for the column matching sortIndex.
            arrow.setImageResource(b2b.getArrowImage(i == sortIndex, sortOrder))
            arrow.tag = "arrow"
            textView.setOnClickListener {
                val previousSortIndex = sortIndex
                // Tapping the active column just flips the order and returns -1. Tapping the other
                // column makes it active with sortOrder false and returns the old index, so that
                // column's arrow can be reset. Example: with sortIndex 0, tapping column 1 sets
                // sortIndex to 1 and resets column 0's arrow.
                val beforeTappedSortIndex = if (i == sortIndex) {
                    sortOrder = !sortOrder
                    -1
                } else {
                    sortIndex = i
                    sortOrder = false
                    previousSortIndex
                }
                arrow.setImageResource(b2b.getArrowImage(true, sortOrder))

                // reset before tapped item
                if (beforeTappedSortIndex != -1) {
                    // The header row is always child 0, because setData adds it before any data
                    // row.
                    val tr = binding.tableLayoutForB2b.getChildAt(0) as TableRow
                    val linearLayout = tr.getChildAt(beforeTappedSortIndex)
                    val tappedArrow = linearLayout.findViewWithTag<AppCompatImageView>("arrow")
                    tappedArrow?.setImageResource(b2b.getArrowImage(false, sortOrder))
                }
                // A sort change reloads from page 1.
                pageNo = 0
                getData(1)
            }
            linearLayout.addView(arrow)
        }
        textView.setTextColor(ContextCompat.getColor(this, R.color.white))
        return linearLayout
    }

    /**
     * Builds one bordered, centered cell; when tappable, col indexes the exhibitor's
     * exhibitor_form_event list and row indexes models.data.
     */
    private fun rowItem(
        title: String,
        col: Int,
        item: Exhibitors,
        row: Int,
        tappable: Boolean = false
    ): LinearLayout {
        val linearLayout = LinearLayout(this)
        linearLayout.gravity = Gravity.CENTER_VERTICAL
        linearLayout.orientation = LinearLayout.HORIZONTAL
        val textView = AppCompatTextView(this)
        textView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            1f
        )
        textView.text = title
        textView.setPadding(20, 20, 20, 20)
        textView.setTextColor(ContextCompat.getColor(this, R.color.black))
        textView.gravity = Gravity.CENTER
        linearLayout.setBackgroundResource(R.drawable.border_b_r)
        linearLayout.addView(textView)
        textView.setTextColor(ContextCompat.getColor(this, R.color.black))
        if (tappable) {
            textView.setOnClickListener {
                val trimmedTitle = title.trim()
                // Blank and "-" cells are placeholders for missing values, so tapping them does
                // nothing.
                if (trimmedTitle != "" && trimmedTitle != "-") {
                    models?.data?.get(row)?.exhibitor_form_event?.get(col)?.let {
                        // multi-option fields list all selected options in a dialog
                        if (it.field_type == 60 && !item.exhibitor_form_values.isNullOrEmpty()) {
                            // Stored values for this form id hold option ids as strings; each one
                            // is matched against form_option_id and turned into its label, and
                            // unmatched ids are dropped.
                            item.exhibitor_form_values!!.filter { it2 ->
                                it2.exhibitor_form_id == it.exhibitor_form_id
                            }.mapNotNull { it2 ->
                                it.form_options?.find { it3 -> "${it3.form_option_id}" == it2.exhibitor_value }
                            }.map { it2 ->
                                it2.form_option_value
                            }.also { it2 ->
                                if (it2.isNotEmpty()) {
                                    MaterialAlertDialogBuilder(this)
                                        .setTitle(it.field_name)
                                        .setItems(it2.toTypedArray()) { _, _ -> }
                                        .show()
                                }
                            }
                        }
                    }
                }
            }
        }
        return linearLayout
    }

    /**
     * Tapping the row opens the exhibitor's detail screen with exhibitor_id as the "_id" extra.
     */
    private fun tableRows(item: Exhibitors, row: Int): TableRow {
        val tableRow = TableRow(this)
        tableRow.setOnClickListener {
            Log.e("_id", "${item.exhibitor_id}")
            startActivity(
                Intent(this, ExhibitorDetailsActivity::class.java)
                    .putExtra("_id", item.exhibitor_id as Serializable)
            )
        }
        // Each form field becomes one cell string; every field shows "-" when the exhibitor has no
        // stored values at all.
        val data = item.exhibitor_form_event?.map { it ->
            if (item.exhibitor_form_values.isNullOrEmpty()) {
                "-"
            } else {
                when (it.field_type) {
                    // Type 20 stores a single option id, which is shown as that option's label, or
                    // "-" if no option matches.
                    20 -> {
                        item.exhibitor_form_values!!.find { it2 -> it2.exhibitor_form_id == it.exhibitor_form_id }
                            ?.let { form ->
                                it.form_options?.find { it2 -> "${it2.form_option_id}" == form.exhibitor_value }
                                    ?.form_option_value ?: "-"
                            }
                    }
                    50 -> {
                        // Type 50 shows the stored value as it is.
                        item.exhibitor_form_values!!.find { it2 -> it2.exhibitor_form_id == it.exhibitor_form_id }?.exhibitor_value
                    }
                    60 -> {
                        // Type 60 may have several values; for example, labels Red, Blue and Green
                        // are shown as "Red (+2)".
                        item.exhibitor_form_values!!.filter { it2 ->
                            it2.exhibitor_form_id == it.exhibitor_form_id
                        }.mapNotNull { it2 ->
                            it.form_options?.find { it3 -> "${it3.form_option_id}" == it2.exhibitor_value }
                        }.map { it2 ->
                            it2.form_option_value
                        }.let { it2 ->
                            if (it2.size > 1) "${it2[0]} (+${it2.size - 1})" else it2.firstOrNull()
                        }
                    }
                    else -> {
                        // Unhandled field types, and any null above, fall through to "-".
                        null
                    }
                } ?: "-"
            }
        }
        // matches is a fraction string: "0.756" becomes 75.6 and is truncated to "75%", an
        // unparseable value gives "0%", and null gives an empty cell.
        val allData =
            listOf(
                item.matches?.let { "${((it.toDoubleOrNull() ?: 0.0) * 100).toInt()}%" },
                item.company_name
            )
        // The row color follows the booked meeting's status.
        tableRow.setBackgroundResource(
            b2b.getMeetingColor(item.exhibitor_book_meetings?.meeting_status, null)
        )
        // The Matches and Company cells are not tappable, so their col index is never used for a
        // form-field lookup.
        allData.forEachIndexed { i, it ->
            tableRow.addView(
                rowItem(
                    it ?: "",
                    i,
                    item,
                    row
                )
            )
        }
        // Form-field cells are tappable; i lines up with exhibitor_form_event because data was
        // mapped from that list in order.
        data?.forEachIndexed { i, it ->
            tableRow.addView(
                rowItem(
                    it,
                    i,
                    item,
                    row,
                    true
                )
            )

        }
        return tableRow
    }
}
