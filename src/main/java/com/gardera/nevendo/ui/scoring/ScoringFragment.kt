/*
 * Shows a scoring table for one programme, lets a judge rate each present contestant per question,
 * keeps those ratings in a local database and uploads them. getData fetches the programme, setData
 * caches it through DBOffline and builds one tab per sub-program, and redraw loads questions and
 * delegates for the selected tab before showTableHeader and setRows rebuild the table. Tapping a
 * row opens showScoringAlert, which edits a copy of the saved answers and writes it back on
 * Update; closing it may start a timed background upload through sync. submitAlert validates,
 * collects a signature and calls submitApi with submit 20, which finishes the activity on success.
 * Most methods share program, indexCategory, selectedRow, questions, delegates and errorIds, so
 * the order setData, redraw, showTableHeader, setRows matters.
 */
package com.gardera.nevendo.ui.scoring

import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TableRow
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.gardera.nevendo.ApiInterface
import com.gardera.nevendo.DBHelper
import com.gardera.nevendo.DBOffline
import com.gardera.nevendo.Global
import com.gardera.nevendo.GlobalS
import com.gardera.nevendo.GlobalStuffs
import com.gardera.nevendo.R
import com.gardera.nevendo.ST
import com.gardera.nevendo.databinding.DialogScoringListBinding
import com.gardera.nevendo.databinding.DialogScoringSubmitBinding
import com.gardera.nevendo.databinding.FragmentScoringBinding
import com.gardera.nevendo.databinding.ItemScoringBinding
import com.gardera.nevendo.lib.SignatureMainLayout
import com.gardera.nevendo.model.Delegate
import com.gardera.nevendo.model.ProgramQuestions
import com.gardera.nevendo.model.ProgramSchedule
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File
import kotlin.math.abs
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Expects its programme id in the arguments under "param1", as newInstance stores it; without it
 * id stays 0.
 */
class ScoringFragment : Fragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; binding below unwraps it
     * with !! and so throws outside that window.
     */
    private var _binding: FragmentScoringBinding? = null
    private val binding get() = _binding!!
    private var program: ProgramSchedule? = null
    private var dbOffline: DBOffline? = null
    private val global = Global()
    private lateinit var prefs: SharedPreferences
    /**
     * Programme id used for the API fetch and refresh; 0 when no arguments were given.
     */
    private var id = 0
    /**
     * Index into delegates of the highlighted row. The matching table child is selectedRow + 1
     * because child 0 is always the header row.
     */
    private var selectedRow: Int? = null
    /**
     * Filled by redraw from DBOffline for the selected tab and read by setRows and the contestant
     * count in the time line.
     */
    private var delegates: ArrayList<Delegate> = ArrayList()
    /**
     * Question columns for the selected tab; showTableHeader and setRows both iterate it, so
     * header cells and score cells stay in the same order.
     */
    private var questions: ArrayList<ProgramQuestions> = ArrayList()
    /**
     * Set by redraw from the selected sub-program; when false, both showScoringAlert and
     * submitAlert return without doing anything.
     */
    private var isScoringOpen = false
    /**
     * Date and time text for the header; setData and tab clicks build it and redraw appends the
     * contestant count.
     */
    private var dtTime: String? = null
    /**
     * Starts at fragment creation; sync uploads only once more than ten minutes have passed since
     * this value, then resets it.
     */
    private var last_refresh = System.currentTimeMillis()
    /**
     * Index into program.sub_program for the selected tab; null until setData has seen at least
     * one sub-program.
     */
    var indexCategory: Int? = null
    /**
     * Tab view currently painted as selected, so a tab click can repaint it as unselected before
     * highlighting the new one.
     */
    var tvOld: AppCompatTextView? = null
    /**
     * Delegate ids returned by validateScoreEntry; setRows paints their badge text red and the
     * scoring dialog clears the list after an Update.
     */
    var errorIds: ArrayList<Int> = arrayListOf()
    /**
     * Written only by forceUpdate: true when the server reports that the app must update, false
     * once schema changes were applied.
     */
    var isUpdateBlocked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dbOffline = DBOffline(requireContext())
        arguments?.let {
            // The let only checks that arguments exist; requireArguments then reads the id,
            // defaulting to 0 when the key is missing.
            id = requireArguments().getInt("param1")
        }
        // These preferences supply event_id and the auth token for every API call in this
        // fragment.
        prefs = requireContext().getSharedPreferences(GlobalStuffs.PREFNAME, Context.MODE_PRIVATE)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentScoringBinding.inflate(inflater, container, false)
        val view: View = binding.root

        // Branding drawables are looked up by name at run time, so any of them may be missing from
        // a given build.
        try {
            val loginBgResId =
                resources.getIdentifier("login_banner_bg", "drawable", context?.packageName)
            // getIdentifier returns 0 when no drawable has that name; the root then falls back to
            // the ST "bodyBG" colour when one is set.
            if (loginBgResId != 0) {
                view.setBackgroundResource(loginBgResId)
            } else {
                ST.getBG("bodyBG")?.let {
                    binding.root.setBackgroundColor(ST.parseColor(it))
                }
            }

            val dynamicResId =
                resources.getIdentifier("banner_wide_bg", "drawable", context?.packageName)
            if (dynamicResId != 0) {
                binding.ll.setBackgroundResource(dynamicResId)
            }

            val wideCenterResId =
                resources.getIdentifier("banner_wide_center", "drawable", context?.packageName)
            if (wideCenterResId != 0) {
                binding.imgllCenter.setImageResource(wideCenterResId)
            }

        } catch (e: Exception) {
            // Branding drawables are optional; keep the default look if lookup fails
        }

        // The swipe gesture is off; swipeRefresh is only used as a loading spinner through
        // isRefreshing in getData.
        binding.swipeRefresh.isEnabled = false
        binding.tvTitle.text = ""
        binding.tvTime.text = ""


        binding.imgBack.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }


        binding.btSubmit.setOnClickListener {
            submitAlert()
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.llbottom.visibility = View.GONE
        // Refresh reruns the full fetch, cache and redraw chain, which also resets the selected
        // tab to the first one.
        binding.btRefresh.setOnClickListener { getData(id) }

        getData(id)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    /**
     * Clears every row, header included, then builds a header of Contestant, one cell per entry in
     * questions, and Remarks. setRows relies on this row sitting at index 0.
     */
    private fun showTableHeader(program: ProgramSchedule) {
        val count = binding.tableLayout.childCount
        if (count > 0) binding.tableLayout.removeViews(0, count)
        val tableRow = TableRow(requireContext()).apply {
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            layoutParams = TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT,
                1.0f
            )
        }
        // With no sub-programs the table is left empty, since the views were already removed
        // above.
        program.sub_program?.firstOrNull() ?: return

        tableRow.addView(setTableHeader(0, null, "Contestant"))

        questions.forEach {
            tableRow.addView(setTableHeader(1, it))
        }


        tableRow.addView(
            setTableHeader(
                100, null,
                "Remarks"
            )
        )

        binding.tableLayout.addView(tableRow)
    }

    /**
     * Builds one header cell. When str is null the text comes from item, which must then be
     * non-null: a marker if a hint exists, the short question or else the full question, and the
     * star count on a new line. Example: short question "Clarity", no hint, star count 5 gives "
     * Clarity \n(5)", padded by addTextH with two spaces each side.
     */
    private fun ScoringFragment.setTableHeader(
        tag: Int, item: ProgramQuestions?,
        str: String? = null,
    ): AppCompatTextView {
        val tv = addTextH(
            str ?: item!!.let {
                "${it.program_questions_hint?.let { "\u24be" } ?: ""} ${
                    it.program_questions_shortquestion
                        ?: it.program_questions_question
                } \n(${it.program_question_starcount})"
            }
        )
        tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        tv.setTypeface(tv.typeface, Typeface.BOLD)
        tv.textSize = 13f
        tv.letterSpacing = .05f
        // dp2px converts 10 dp to pixels so the vertical padding scales with screen density.
        Global().dp2px(10).let {
            tv.setPadding(0, it, 0, it)
        }
        tv.gravity = Gravity.CENTER

        // Only cells for questions that carry a hint become clickable; the dialog shows the full
        // question as title and the hint as message.
        if (item != null) {
            val msg = item.program_questions_hint
            if (msg != null) {
                tv.setOnClickListener {
                    MaterialAlertDialogBuilder(
                        requireContext(),
                        apps.corbelbiz.iscaisef.R.style.ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered
                    )
                        .setTitle(item.program_questions_question)
                        .setMessage(msg)

                        .setNegativeButton(
                            "OK"
                        ) { dialog, int -> dialog.cancel() }
                        .show()
                }
            }
        }

        return tv
    }


    /**
     * Header cell factory: bordered, capped at 200 dp wide and given weight 1 with MATCH_PARENT
     * height so cells in the header row share space and align in height.
     */
    private fun ScoringFragment.addTextH(
        txt: String,
        withBorder: Boolean = true,
        gravity: Int = Gravity.START,
        onclick: (() -> Unit)? = null,
    ): AppCompatTextView {
        val tv = AppCompatTextView(requireContext())
        tv.gravity = gravity
        tv.text = "  $txt  "
        if (withBorder) tv.setBackgroundResource(R.drawable.border)
        tv.maxWidth = Global().dp2px(200)
        tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        tv.layoutParams = TableRow.LayoutParams(
            TableRow.LayoutParams.MATCH_PARENT,
            TableRow.LayoutParams.MATCH_PARENT,
            1.0f
        )

        // A click handler is attached only when onclick is given, so plain cells stay
        // non-clickable.
        if (onclick != null) {
            tv.setOnClickListener {
                onclick()
            }
        }
        return tv
    }

    /**
     * Body cell factory used by setRows. Unlike addTextH it sets no layout params or width cap;
     * color overrides the default black text, and onclick is wired the same way.
     */
    private fun ScoringFragment.addText(
        txt: String?, withBorder: Boolean = true,
        gravity: Int = Gravity.START,
        onclick: (() -> Unit)? = null,
        index: Int? = null,
        color: Int? = null,
        fill: Boolean = false,
    ): AppCompatTextView {
        val tv = AppCompatTextView(requireContext())
        tv.gravity = gravity

        tv.setText("  $txt  ")

        if (withBorder) tv.setBackgroundResource(R.drawable.border)

        if (color != null) tv.setTextColor(color)
        else tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))

        // Padding here is in raw pixels, not dp, so it does not scale with screen density.
        tv.setPadding(0, 15, 0, 15)


        if (onclick != null) {
            tv.setOnClickListener {
                onclick()
            }
        }


        return tv
    }


    /**
     * Fetches the programme details for the stored event id and the given programme id. A body
     * goes to setData; an error body is shown through Global.errorMessage; an exception thrown
     * while applying the data is caught and shown as a toast.
     */
    private fun getData(id: Int) {
        // Returns when the fragment is detached, since requireContext below would throw.
        if (context == null) return
        binding.swipeRefresh.isRefreshing = true
        val eventId = prefs.getInt("event_id", 0)
        // The empty default keeps the token argument non-null when no token was ever stored.
        ApiInterface.createAuth(requireContext(), prefs.getString("token", "")!!)
            .getProgrammeDetails(eventId, id, 10)
            .enqueue(object : Callback<ProgramSchedule?> {
                override fun onResponse(
                    call: Call<ProgramSchedule?>,
                    response: Response<ProgramSchedule?>
                ) {
                    if (_binding == null) return
                    // The spinner is stopped before parsing, so it also stops when setData throws.
                    binding.swipeRefresh.isRefreshing = false
                    try {
                        if (response.body() != null) {
                            val t: ProgramSchedule = response.body()!!
                            setData(t)
                        } else {
                            val er = response.errorBody()
                            if (er != null) global.errorMessage(
                                response.code(),
                                er.string(), requireContext()
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (context != null) Toast.makeText(
                            requireContext().applicationContext,
                            e.localizedMessage, Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                // Network or parse failures reach here; the spinner is stopped and
                // Global.errorMessage reports the throwable.
                override fun onFailure(call: Call<ProgramSchedule?>, t: Throwable) {
                    t.printStackTrace()
                    if (_binding == null) return
                    binding.swipeRefresh.isRefreshing = false
                    global.errorMessage(t, requireContext())
                }
            })
    }

    /**
     * Stores the programme, caches it in DBOffline, fills title and time from the first
     * sub-program, rebuilds the tab strip and finally calls redraw.
     */
    private fun setData(program: ProgramSchedule) {
        this.program = program
        // Must run before redraw, which reads delegates back from DBOffline rather than from the
        // response.
        dbOffline?.insertPrograms(program)
        val value =
            program.sub_program?.firstOrNull()
        if (value != null) {
            binding.tvTitle.text = value.program_schedule_title
            val dtDate = GlobalStuffs().dateFormat(value.program_schedule_date)
            val dtTime =
                global.getPgmTimeLocal(value.program_schedule_start, value.program_schedule_end)
            // The time text is date, newline, time range; with a total of 45 minutes it becomes
            // "date\nrange (45 mins)".
            if (dtTime != null) this.dtTime = dtDate + "\n" + dtTime
            val totalTime = global.getPgmTimeLocal(
                value.program_schedule_start, value.program_schedule_end,
                null, "mins"
            )
            if (totalTime != null) this.dtTime += " ($totalTime mins)"
            binding.tvTime.text = this.dtTime ?: ""

        } else {
            // No sub-programs: header text is blanked, the table cleared and the status panel
            // shows the empty message.
            binding.tvTitle.text = ""
            binding.tvTime.text = ""
            binding.tableLayout.removeAllViews()
            binding.llStatus.visibility = View.VISIBLE
            binding.tvStatus.text = "No Programs Found"
        }
        val list = program.sub_program
        // Tabs are rebuilt on every load, so any earlier tab selection is dropped.
        binding.llTitles.removeAllViews()
        list?.forEachIndexed { index, value ->
            val tv = AppCompatTextView(requireContext())
            tv.layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f
                )
            tv.text = value.sub_categories?.program_categories_name
            tv.gravity = Gravity.CENTER
            tv.setPadding(global.dp2px(10), global.dp2px(10), global.dp2px(10), global.dp2px(10))
            // Only the first tab sets tvOld and indexCategory, so each load selects tab 0.
            if (index == 0) {
                tvOld = tv
                indexCategory = 0
            }
            // Background shape depends on position. With three tabs: index 0 gets corner_top_left,
            // 1 gets ll_blank, 2 gets corner_top_right; a single tab gets corner_top.
            if (index == 0 && list.size == 1) tv.setBackgroundResource(R.drawable.corner_top)
            else if (index == 0) tv.setBackgroundResource(R.drawable.corner_top_left)
            else if (index == list.size - 1) tv.setBackgroundResource(R.drawable.corner_top_right)
            else tv.setBackgroundResource(R.drawable.ll_blank)
            // indexCategory is 0 at this point, so only the first tab is tinted as selected and
            // the others as unselected.
            indexCategory?.let {
                setTVBG(tv, index == it)
            }

            binding.llTitles.addView(tv)
            // A tab click recomputes the time text for its own sub-program, moves the highlight
            // from tvOld to this tab and redraws the table.
            tv.setOnClickListener {
                val dtDate = GlobalStuffs().dateFormat(value.program_schedule_date)
                val dtTime =
                    global.getPgmTimeLocal(
                        value.program_schedule_start,
                        value.program_schedule_end
                    )
                if (dtTime != null) this.dtTime = dtDate + "\n" + dtTime
                val totalTime = global.getPgmTimeLocal(
                    value.program_schedule_start, value.program_schedule_end,
                    null, "mins"
                )
                if (totalTime != null) this.dtTime += " ($totalTime mins)"

                indexCategory = index
                tvOld?.apply {
                    setTVBG(this, false)
                }
                tvOld = tv
                setTVBG(tv, true)
                redraw()
            }
        }
        redraw()
    }

    /**
     * Tints a tab as selected or not. Selected uses the ST "btn" and "btnText" colours, else
     * btcolor and bttxtcolor; unselected uses "lightBg", else delegate_pf_bg, with dark grey text.
     * A tint rather than a new background keeps the corner drawable's shape.
     */
    private fun setTVBG(tv: AppCompatTextView, current: Boolean) {
        if (current) {
            tv.apply {
                val btnbg = ST.getBG("btn")
                backgroundTintList = if (btnbg != null) {
                    ColorStateList.valueOf(ST.parseColor(btnbg))
                } else {
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.btcolor))
                }
                val btnTextBg = ST.getBG("btnText")
                if (btnTextBg != null) {
                    setTextColor(ST.parseColor(btnTextBg))
                } else {
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.bttxtcolor))
                }
            }
        } else {
            tv.apply {
                val lightBg = ST.getBG("lightBg")
                backgroundTintList = if (lightBg != null) {
                    ColorStateList.valueOf(ST.parseColor(lightBg))
                } else {
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.delegate_pf_bg))
                }
                setTextColor(ContextCompat.getColor(requireContext(), R.color.darkGray))
            }
        }
    }

    /**
     * Removes all body rows while keeping the header at index 0, then adds one row per delegate
     * with badge, one score per question and a remarks cell. showTableHeader must have run first.
     */
    private fun setRows(program: ProgramSchedule) {
        val count = binding.tableLayout.childCount
        // Example: header plus five rows gives count 6, so five views are removed starting at
        // index 1.
        if (count > 0) binding.tableLayout.removeViews(1, count - 1)
        val lightBg = ST.getBG("lightBg")
        val lightBgVal = if (lightBg != null) {
            ST.parseColor(lightBg)
        } else {
            null
        }
        // With no selected tab only the header remains.
        if (indexCategory == null) return

        // Id of the selected sub-program, passed on to the scoring dialog; 0 when it cannot be
        // found.
        val programSchedule = program.sub_program?.let {
            it[indexCategory!!]?.program_schedule_id
        } ?: 0


        // Category id of the selected sub-program; 0 when it or its category is missing.
        val categoryId = program.sub_program?.let {
            it[indexCategory!!]?.sub_categories?.program_categories_id
        } ?: 0


        delegates.forEachIndexed { index, value ->
            val row = TableRow(requireContext())
            val selected = selectedRow != null && index == selectedRow
            // Delegates whose attendance is not 1 get grey text.
            val color =
                if (value.attendance != null && value.attendance == 1) null else ContextCompat.getColor(
                    requireContext(),
                    R.color.grey
                )

            val tv =
                addText(value.delegate_badge_id, true, Gravity.CENTER, color = color, fill = true)
            tv.setTypeface(Typeface.DEFAULT_BOLD)

            // Absent contestants get a grey row whose click only shows a toast, so no scores can
            // be entered for them.
            if (value.attendance == null || value.attendance != 1) {
                row.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.light_grey))
                row.setOnClickListener {
                    context?.let {
                        it.applicationContext?.let { it1 ->
                            Toast.makeText(
                                it1,
                                " Contestant  ${value.delegate_badge_id} is Absent",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            } else {
                // Present contestants listed in errorIds after a failed validation get a red
                // badge.
                if (errorIds.contains(value.delegate_id)) {
                    tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
                }
                setRowColor(row, index, selected, lightBgVal)

                // Repaints the previous row (child previous + 1 because of the header) as
                // unselected, highlights this one and opens the scoring dialog. Example:
                // selectedRow 2 repaints child 3.
                row.setOnClickListener {
                    selectedRow?.let { previous ->
                        (binding.tableLayout.getChildAt(previous + 1) as? TableRow)?.let { previousRow ->
                            setRowColor(
                                previousRow,
                                previous,
                                false,
                                lightBgVal
                            )
                        }
                    }
                    selectedRow = index
                    setRowColor(row, index, true, lightBgVal)
                    showScoringAlert(value, programSchedule, categoryId)
                }
            }

            row.addView(tv)
            questions.forEach {
                // Looks up this delegate's score by question id; "-" appears when no score exists
                // for that question.
                val score = value._question?.get(it.program_questions_id)?.toString() ?: "-"
                row.addView(addText(score, true, Gravity.CENTER, color = color, fill = true))
            }
            // The remarks cell reads "view" when the delegate has remarks, and a tap opens them
            // through remarksAction.
            row.addView(
                addText(
                    if (value._remarks != null) "view" else " ", true, Gravity.CENTER,
                    remarksAction(value, this), fill = true, color = color
                )
            )
            binding.tableLayout.addView(row)
        }
    }

    /**
     * Single-button dialog with msg as its title; used for showing remarks.
     */
    fun showAlert(msg: String) {
        MaterialAlertDialogBuilder(
            requireContext(),
            apps.corbelbiz.iscaisef.R.style.ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered
        )
            .setTitle(msg)

            .setNegativeButton(
                "OK"
            ) { dialog, int -> dialog.cancel() }
            .show()

    }

    /**
     * Returns a closure that captures this delegate, so each remarks cell shows its own delegate's
     * remarks.
     */
    private fun remarksAction(value: Delegate, fragment: ScoringFragment): () -> Unit {
        return {
            fragment.showAlert(value._remarks.toString())
        }

    }


    /**
     * Selected rows use lightBg or tb_bg; others alternate by index, even tb_bg and odd white.
     * Example: index 3 unselected is white, index 4 is tb_bg.
     */
    private fun setRowColor(row: TableRow, index: Int, selected: Boolean, lightBg: Int? = null) {
        if (selected) row.setBackgroundColor(
            lightBg ?: ContextCompat.getColor(
                requireContext(), R.color.tb_bg
            )
        )
        else {

            if (index % 2 == 0) row.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.tb_bg
                )
            )
            else row.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.white
                )
            )

        }
    }

    /**
     * Opens a full-screen dialog where one contestant is rated on every question of every
     * sub-program. Saved answers are loaded into a map keyed questionId_categoryId_scheduleId,
     * rating bars edit that map, and Update writes it to DBOffline. A matching questionId paints
     * that question's title in the accent colour.
     */
    private fun showScoringAlert(
        item: Delegate, subProgramId: Int, categoryId: Int,
        questionId: Int? = null
    ) {
        // Does nothing while scoring is closed.
        if (!isScoringOpen) return
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.scoringDialog)
        // This local binding shadows the fragment's binding, so binding inside this method refers
        // to the dialog's views.
        val binding =
            DialogScoringListBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        builder.setView(binding.root)
        builder.setCancelable(false)

        val color = ST.getBG("btn")?.let { ST.parseColor(it) }
            ?: ContextCompat.getColor(requireContext(), R.color.btcolor)
        binding.llHeader.setBackgroundColor(color)
        ST.getBG("btnText")?.let {
            binding.tvHead.setTextColor(ST.parseColor(it))
            binding.imgClose.setColorFilter(ST.parseColor(it))
        }


        val dialog = builder.create()
        binding.tvHead.text = item.delegate_badge_id

        // Scrollbar thumb and track drawables can only be set from API 29. The thumb gradient uses
        // the ST navigationBar then statusBar colours, whichever are defined.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val s = GradientDrawable().apply {
                val clrs = arrayListOf<Int>()
                ST.getBG("navigationBar")?.let {
                    clrs.add(ST.parseColor(it))
                }

                ST.getBG("statusBar")?.let {
                    clrs.add(ST.parseColor(it))
                }
                colors = clrs.toIntArray()
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
                gradientType = GradientDrawable.LINEAR_GRADIENT
                shape = GradientDrawable.RECTANGLE
                cornerRadius = 16f
            }
            binding.scrollbar.verticalScrollbarThumbDrawable = s

            val s2 = GradientDrawable().apply {
                colors =
                    intArrayOf(
                        ContextCompat.getColor(requireContext(), R.color.scrollbar_thumb),
                        ContextCompat.getColor(requireContext(), R.color.scrollbar_thumb)
                    )
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
                gradientType = GradientDrawable.LINEAR_GRADIENT
                shape = GradientDrawable.RECTANGLE
                cornerRadius = 16f
            }
            binding.scrollbar.verticalScrollbarTrackDrawable = s2


        }



        // Schedule ids of all sub-programs, so saved answers are loaded for every section shown in
        // the dialog.
        val programScheds = program?.sub_program?.map {
            it.program_schedule_id
        } ?: listOf()

        val hashMap =
            dbOffline?.getContestantProgramSchedules2(programScheds, item.delegate_id)
                ?._question2
                ?: hashMapOf()
        // A copy of the saved answers; rating changes go only to this copy until Update stores it,
        // so closing with the X discards them.
        val map = HashMap(hashMap)


        program?.let {
            it.sub_program?.forEach { p ->
                val catId = p.sub_categories?.program_categories_id


                // For judgement type 20 only questions listed in the sub-program's
                // judges.questions are shown, the same rule redraw applies to the table columns.
                val list = if (it.program_schedule_judgement_type == 20) {
                    arrayListOf<ProgramQuestions>().apply {
                        addAll(p.sub_categories?.questions?.filter { pq ->
                            p.judges?.questions?.contains(pq.program_questions_id) == true
                        } ?: emptyList())

                    }
                } else p.sub_categories?.questions ?: arrayListOf()
                // Section heading naming the sub-program, coloured like the buttons.
                val tv = AppCompatTextView(requireContext()).apply {
                    text = p.program_schedule_title
                    gravity = Gravity.CENTER
                    setPaddingRelative(20, 20, 20, 20)
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(0, 20, 0, 20)
                    }
                    ST.getBG("btnText")?.let {
                        setTextColor(ST.parseColor(it))
                    } ?: setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.bttxtcolor
                        )
                    )
                    ST.getBG("btn")?.let {
                        setBackgroundColor(ST.parseColor(it))
                    } ?: setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.btcolor
                        )
                    )

                }
                binding.llList.addView(tv)


                list.forEach {
                    val adapterBinding = ItemScoringBinding.inflate(
                        LayoutInflater.from(requireContext()), null, false
                    )
                    ST.getBG("lightBg")?.let {
                        adapterBinding.ratingBar.progressBackgroundTintList = ColorStateList.valueOf(ST.parseColor(it))
                    }
                    // A negative star count marks a penalty question: the bar shows the absolute
                    // count, stored values are negated and the bar is drawn red. Example: star
                    // count -3 shows 3 stars; choosing 2 stores -2.0.
                    val isNegative = (it.program_question_starcount ?: 0) < 0
                    adapterBinding.tvTitle.text = it.program_questions_question
                    if (questionId != null && questionId == it.program_questions_id)
                        adapterBinding.tvTitle.setTextColor(color)

                    // Key format must match get_question2. Example: question 7, category 3,
                    // schedule 12 gives "7_3_12".
                    val key = "${it.program_questions_id}_${catId}_${p.program_schedule_id}"
                    // A null star count defaults to 5 stars and a null step size to 1.
                    adapterBinding.ratingBar.numStars = abs(it.program_question_starcount ?: 5)
                    adapterBinding.ratingBar.stepSize =
                        it.program_question_stepsize?.toFloat() ?: 1f
                    // Stored penalties are negative, so the absolute value is shown on the bar.
                    // This is set before the change listener is attached, so loading does not
                    // write back into map.
                    adapterBinding.ratingBar.rating =
                        abs(map[key]?.toFloat() ?: 0f)
                    // Example: penalty question with star count -3 and stored -2.0 shows
                    // "-2.0/-3".
                    adapterBinding.tvPoint.text = "${if (isNegative) "-" else ""}${adapterBinding.ratingBar.rating}/${it.program_question_starcount ?: 5}"
                    adapterBinding.ratingBar.progressTintList =
                        if (isNegative) ColorStateList.valueOf(Color.RED) else ColorStateList.valueOf(
                            color
                        )
                    adapterBinding.ratingBar.secondaryProgressTintList =
                        if (isNegative) ColorStateList.valueOf(Color.RED) else ColorStateList.valueOf(
                            color
                        )
                    adapterBinding.ratingBar.backgroundTintList = ColorStateList.valueOf(
                        if (isNegative) Color.RED else color
                    )
                    adapterBinding.tvHint.visibility = View.GONE
                    // Questions with a hint get an info icon that toggles the hint text below the
                    // title and tints the icon while it is open.
                    val hint = it.program_questions_hint
                    if (hint != null) {
                        adapterBinding.imgInfo.visibility = View.VISIBLE
                        adapterBinding.imgInfo.setOnClickListener {
                            if (adapterBinding.tvHint.visibility == View.VISIBLE) {
                                adapterBinding.tvHint.visibility = View.GONE
                                adapterBinding.tvHint.text = ""
                                adapterBinding.imgInfo.setColorFilter(
                                    ContextCompat.getColor(
                                        requireContext(), R.color.black
                                    )
                                )
                            } else {
                                adapterBinding.tvHint.text = "\n" + hint
                                adapterBinding.tvHint.visibility = View.VISIBLE
                                adapterBinding.imgInfo.setColorFilter(color)
                            }

                        }
                    } else adapterBinding.imgInfo.visibility = View.GONE

                    // Each rating change writes the signed value into map under this question's
                    // key and updates the point label and the zero button colour.
                    adapterBinding.ratingBar.onRatingBarChangeListener =
                        RatingBar.OnRatingBarChangeListener { ratingBar, fl, b ->
                            val flt = if (isNegative) fl * -1 else fl
                            map[key] = flt.toDouble()
                            if (map[key]?.toFloat() == flt)
                                adapterBinding.tvPoint.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.black
                                    )
                                )
                            else adapterBinding.tvPoint.setTextColor(color)
                            adapterBinding.tvPoint.text = "$flt/${it.program_question_starcount ?: 5}"
                            adapterBinding.btZero.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    if (flt == 0f) R.color.btcolor else R.color.black
                                )
                            )


                        }
                    // Zero stores an explicit 0.0 for this key and resets the bar, so zero becomes
                    // a recorded answer.
                    adapterBinding.btZero.setOnClickListener {
                        map[key] = 0.0
                        adapterBinding.tvPoint.setTextColor(color)
                        adapterBinding.tvPoint.text =
                            "${0.0}"
                        adapterBinding.ratingBar.rating = 0f
                        adapterBinding.btZero.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.btcolor
                            )
                        )
                    }
                    binding.llList.addView(adapterBinding.root)
                }


            }
        }
        // Remarks start from the delegate's saved remarks, or empty.
        binding.etRemarks.setText(item._remarks ?: "")

        // Records whether Update was pressed, so the cancel listener can tell a save from a plain
        // close.
        var click = false
        binding.btUpdate.setOnClickListener {
            click = true
            // One "scheduleId_categoryId" entry per sub-program, passed with the whole map so
            // DBOffline can store every section at once.
            val decoded =
                program?.sub_program?.mapNotNull { p ->
                    "${p.program_schedule_id}_${p.sub_categories?.program_categories_id}"
                }
                    ?: listOf()
            // Stores all ratings and the remarks for this delegate; dialog.cancel then triggers
            // the cancel listener below.
            dbOffline!!.insertDelegateScoring2(
                map, item.delegate_id,
                binding.etRemarks.text?.toString(),
                decoded
            )
            dialog.cancel()
        }
        // -1 is MATCH_PARENT, making the dialog fill the screen.
        dialog.window?.setLayout(-1, -1)
        binding.root.layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        dialog.show()
        // Runs for both Update and the close button. After an Update, errorIds is cleared and the
        // table redrawn; the row selection is dropped only if errors had been shown. sync then
        // runs in both cases.
        dialog.setOnCancelListener {
            if (click) {
                val update = errorIds.isNotEmpty()
                errorIds.clear()
                redraw(update)
            }
            sync()
        }
        binding.imgClose.setOnClickListener {
            dialog.cancel()
        }



    }

    /**
     * Uploads unsent data without a signature when over 600000 ms (ten minutes) have passed since
     * last_refresh. Example: a dialog closed nine minutes after the last upload sends nothing; one
     * closed at eleven minutes uploads and resets the timer.
     */
    private fun sync() {
        if (System.currentTimeMillis() > last_refresh + (1000 * 60 * 10)) {
            Log.d("data", " synced")
            // submitApi with its default submit 10 runs quietly: no loader, no toast and no
            // finish.
            submitApi(null)
            last_refresh = System.currentTimeMillis()
        }
    }

    /**
     * Rebuilds the view for the selected tab: decides whether scoring is open, shows either the
     * submitted message or the table loaded from DBOffline, then renders header and rows and
     * updates the time line. clear resets the row selection.
     */
    private fun redraw(clear: Boolean = true) {
        if (clear) selectedRow = null
        program?.let {
            indexCategory?.let { option ->
                val value = it.sub_program?.get(option)
                binding.tvTitle.text = value?.program_schedule_title ?: ""

                // Elvis binds tighter than ==, so this is (open ?: 0) == 10; a missing sub-program
                // or open value counts as closed.
                isScoringOpen = value?.program_schedule_open ?: 0 == 10
                binding.btSubmit.isEnabled = isScoringOpen
                // A submit_status of 20 hides the table and shows the submitted message with the
                // submit button disabled; questions and delegates are emptied so no rows are
                // built.
                if (value != null && value.submit_status == 20) {
                    questions = arrayListOf()
                    delegates = arrayListOf()
                    binding.llTable.visibility = View.GONE
                    binding.llStatus.visibility = View.VISIBLE
                    binding.tvStatus.text = if (value.submit_status == 20)
                        "Your score has been submitted successfully.\nPlease contact jury moderator for further queries.\n"
                    else
                        "The program doesn't start yet, you will not be able to score now"
                    ST.getBG("btn")?.let {
                        binding.tvStatus.setTextColor(ST.parseColor(it))
                    }
                    binding.btSubmit.isEnabled = false
                } else {

                    // Same question filter as the dialog: for judgement type 20 only questions
                    // listed for the judge, otherwise all of the category's questions.
                    questions = if (value == null) arrayListOf()
                    else if (it.program_schedule_judgement_type == 20) {
                        arrayListOf<ProgramQuestions>().apply {
                            addAll(value.sub_categories?.questions?.filter { pq ->
                                value.judges?.questions?.contains(pq.program_questions_id) == true
                            } ?: emptyList())

                        }
                    } else value.sub_categories?.questions ?: arrayListOf()
                    val categoryScheduleId = it.sub_program?.let { p -> p[option]?.program_schedule_id } ?: 0
                    val categoryId = it.sub_program?.let { p -> p[option]?.sub_categories?.program_categories_id } ?: 0
                    // Delegates come from the cached tables, keyed by the parent programme id, the
                    // selected sub-program id and its category id, each falling back to 0.
                    delegates = dbOffline?.getContestantProgramSchedules(it.program_schedule_id,categoryScheduleId,categoryId)?: arrayListOf()
                    binding.llTable.visibility = View.VISIBLE
                    binding.llStatus.visibility = View.GONE
                    // The button is enabled here even when scoring is closed; submitAlert itself
                    // checks isScoringOpen.
                    binding.btSubmit.isEnabled = true
                }
                binding.llbottom.visibility = View.VISIBLE
                binding.tvBottomMessage.text =
                    if (!isScoringOpen) "The program doesn't start yet, you will not be able to score now" else ""


            } ?: run {
                questions = arrayListOf()
                delegates = arrayListOf()
                binding.llbottom.visibility = View.GONE
            }
            showTableHeader(it)
            setRows(it)
        } ?: run {
            binding.tableLayout.removeAllViews()
            binding.llbottom.visibility = View.GONE
        }
        // Example: time text "date\nrange (45 mins)" with 8 delegates shows "date\nrange (45
        // mins)\n 8 Contestants".
        binding.tvTime.text = if (dtTime == null) "" else "$dtTime\n ${delegates.size} Contestants"

    }

    /**
     * Fills errorIds through validateScoreEntry and returns true only when it is empty. Judgement
     * type 20 checks every sub-program and collects all ids; other types check only the selected
     * tab. Without a selected tab or sub-program it returns false.
     */
    private fun validate(): Boolean {
        if (program?.program_schedule_judgement_type == 20) {
            // The list is cleared first because every sub-program's result is appended to it.
            errorIds.clear()
            program?.sub_program?.forEach {
                errorIds.addAll(
                    dbOffline?.validateScoreEntry(
                        it.program_schedule_id, program?.program_schedule_id
                            ?: 0,
                        it.sub_categories?.program_categories_id ?: 0,
                        program?.program_schedule_judgement_type
                    ) ?: arrayListOf()
                )
            }
            return errorIds.isEmpty()
        } else {
            indexCategory?.let {
                val p = program?.sub_program?.get(it)
                p?.let {

                    // Other judgement types replace the list with the selected tab's result.
                    errorIds =
                        dbOffline?.validateScoreEntry(
                            p.program_schedule_id, program?.program_schedule_id
                                ?: 0,
                            p.sub_categories?.program_categories_id ?: 0,
                            program?.program_schedule_judgement_type
                        ) ?: arrayListOf()
                    return errorIds.isEmpty()
                }
            }
            return false
        }
    }

    /**
     * Final submission. Returns while scoring is closed; if validation fails, shows a notice and
     * redraws so the failing badges turn red. Otherwise opens a confirm dialog with a signature
     * pad; Update requires a signature and a saved image file before calling submitApi with submit
     * 20.
     */
    private fun submitAlert() {
        if (!isScoringOpen) return
        if (!validate()) {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle("Please fill All Contestant Scores")
                .setPositiveButton(
                    getString(R.string.button_ok)
                ) { dialog, id -> }
                .show()
            // Redraw clears the selection and repaints rows using the errorIds that validate just
            // filled.
            redraw(true)
            return
        }
        val builder =
            MaterialAlertDialogBuilder(
                requireContext()
            )
        val binding =
            DialogScoringSubmitBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        builder.setView(binding.root)
        builder.setCancelable(false)
        binding.btClear.visibility = View.GONE
        ST.getBG("btn")?.let {
            binding.btUpdate.setTextColor(ST.parseColor(it))
            binding.tvHead.setBackgroundColor(ST.parseColor(it))
            ST.getBG("btnText")?.let {
                binding.tvHead.setTextColor(ST.parseColor(it))
            }
        }

        binding.tvHead.text = getString(R.string.submit)
        binding.tvMessage.setText("Once you Submit you cannot create or modify the score. Please Verify before submitting.")

        val dialog = builder.create()
        val signatureView = SignatureMainLayout.SignatureView(requireContext())
        binding.llSign.addView(signatureView)

        binding.btCancel.setOnClickListener {
            dialog.cancel()
        }

        // Returns false so the signature view still handles the touch and draws; the listener only
        // reveals the Clear button.
        signatureView.setOnTouchListener { v, event ->
            binding.btClear.visibility = View.VISIBLE
            false
        }
        signatureView.setOnKeyListener { v, keyCode, event ->
            binding.btClear.visibility = View.VISIBLE
            true
        }
        binding.btClear.setOnClickListener {
            binding.btClear.visibility = View.GONE
            signatureView.clearSignature()
        }
        binding.btUpdate.setOnClickListener {
            // Without a signature the dialog stays open and only a toast is shown.
            if (!signatureView.isSigned) {
                Toast.makeText(
                    requireContext().applicationContext,
                    "Please Sign before Proceeding...",
                    Toast.LENGTH_SHORT
                ).show()


            } else {
                val sml = SignatureMainLayout(context)
                // saveImage writes the signature to a file; a null or missing file aborts with a
                // toast and keeps the dialog open.
                val image = sml.saveImage(signatureView.signature)
                if (image == null || !image.exists()) {
                    Toast.makeText(
                        requireContext().applicationContext,
                        "Error!!.. Signature Not created",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The dialog closes right after the upload starts; the activity finishes only
                    // when the response has a body.
                    submitApi(image, 20)
                    dialog.cancel()
                }
            }
        }
        dialog.show()
    }

    /**
     * Uploads the locally stored scores. submit 10 is the quiet background upload from sync; any
     * other value shows the loader, and a successful response toasts and finishes the activity.
     * The request carries schedule ids, submit flag, scores and remarks from DBOffline, an
     * optional signature part and the offline database file.
     */
    private fun submitApi(signatureFile: File?, submit: Int? = 10) {
        if (submit == null || submit != 10) binding.loader.root.visibility = View.VISIBLE
        val eventId = prefs.getInt("event_id", 0)
        // Requires indexCategory to be set whenever program has sub-programs, since !! throws
        // otherwise.
        val categoryScheduleId = (program?.let { p -> p.sub_program?.let { it[indexCategory!!]?.program_schedule_id } } ?: 0)


        var requestFile: RequestBody? = null

        var body: MultipartBody.Part? = null
        if (signatureFile != null) {
            requestFile =
                signatureFile.asRequestBody()
            if (signatureFile.name != null) body = MultipartBody.Part.createFormData(
                "signature", signatureFile.name,
                requestFile
            )
        }

        // Scores and remarks are read once, and the same values are later passed to
        // updateContestantAnswersFlag, so only what was sent gets flagged.
        val scores = dbOffline!!.getContestantScores()
        val remarks = dbOffline!!.getContestantRemarks()
        // The whole offline database file is attached as db_file when it exists on disk.
        val dbFile = context?.getDatabasePath(GlobalStuffs.DBNAME_OFFLINE)
        var attachment: MultipartBody.Part? = null
        if (dbFile != null && dbFile.exists()) {

            requestFile =
                dbFile.asRequestBody()

            attachment = MultipartBody.Part.createFormData(
                "db_file",
                dbFile.name, requestFile
            )
        }
        // Example: judgement type 20 with sub-programs 12 and 13 sends parts "12" and "13"; other
        // types send only the selected tab's schedule id.
        val list = if (program?.program_schedule_judgement_type == 20) {
            program?.sub_program?.map { sp ->
                sp.program_schedule_id.toString().toRequestBody()
            }?.let { it1 -> arrayListOf<RequestBody>().apply { addAll(it1) } }
        } else arrayListOf(categoryScheduleId.toString().toRequestBody())


        ApiInterface.createAuth(requireContext(), prefs.getString("token", "")!!)
            .postProgramAnswers(
                eventId,
                list,
                submit.toString().toRequestBody(), scores.toString().toRequestBody(),
                remarks.toString().toRequestBody(), body, attachment
            )
            .enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    // The loader is hidden on every response, including the quiet uploads that
                    // never showed it.
                    _binding?.let { it.loader.root.visibility = View.GONE }
                    try {
                        if (response.body() != null) {
                            dbOffline?.updateContestantAnswersFlag(scores, remarks)
                            // Only non-background submissions toast and finish the activity.
                            if (submit == null || submit != 10) {
                                if (context != null) Toast.makeText(
                                    requireContext().applicationContext,
                                    "Submitted Successfully", Toast.LENGTH_SHORT
                                ).show()
                                requireActivity().finish()
                            }

                        } else {
                            val er = response.errorBody()
                            if (er != null) global.errorMessage(
                                response.code(),
                                er.string(), requireActivity()
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Errors during a background upload are only printed, not shown.
                        if (submit == null || submit != 10) if (context != null) Toast.makeText(
                            requireContext().applicationContext,
                            e.localizedMessage ?: "Error"
                            ,
                            Toast.LENGTH_SHORT
                        ).show()

                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    t.printStackTrace()
                    _binding?.let { it.loader.root.visibility = View.GONE }
                    context?.let { global.errorMessage(t, it) }
                }
            })
    }


    /**
     * Asks the server whether this app build may keep running, sending device id, model and OS
     * version. A false status sets isUpdateBlocked and shows a non-cancelable dialog whose Update
     * button opens the store; app_force_type 20 adds Cancel. A true status applies any schema
     * changes from the "db" array through DBHelper.upgradeDatabase.
     */
    private fun forceUpdate() {
        val gs = GlobalS()
        val db = DBHelper(requireContext())
        val android_id: String =
            Settings.Secure.getString(
                requireContext().contentResolver,
                Settings.Secure.ANDROID_ID
            )

        val eventID = 10
        val devModel = Build.MODEL
        val devOSVer = Build.VERSION.RELEASE
        ApiInterface.createAuth(
            requireContext(),
            prefs.getString(GlobalStuffs.PrefToken, "")!!
        )
            .forceUpdate(
                "4.07.17", android_id, 1, eventID,
                devModel, devOSVer, null
            )
            .enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    try {
                        if (response.isSuccessful) {
                            if (response.body() != null) {
                                val jo = JSONObject(response.body()!!.string())
                                val status = jo.getBoolean("status")
                                val msg = jo.getString("msg")
                                if (!status) {
                                    this@ScoringFragment.isUpdateBlocked = true
                                    val jO = jo.getJSONObject("updates")
                                    val type = jO.getInt("app_force_type")
                                    val dlg = AlertDialog.Builder(requireContext())
                                        .setTitle(ST.eventTitle + " ")
                                        .setMessage(msg)
                                        .create()
                                    dlg.setButton(
                                        DialogInterface.BUTTON_POSITIVE,
                                        getString(R.string.update)
                                    ) { dialog, which -> gs.openPlayStore(requireActivity()) }
                                    if (type == 20) {
                                        dlg.setButton(
                                            DialogInterface.BUTTON_NEGATIVE,
                                            "Cancel"
                                        ) { dialog, which -> dlg.dismiss() }
                                    }
                                    // Button colours are set in the show listener because an
                                    // AlertDialog's buttons exist only once it is shown.
                                    dlg.setOnShowListener {
                                        val positive = dlg.getButton(AlertDialog.BUTTON_NEGATIVE)
                                        positive.setTextColor(
                                            ContextCompat.getColor(
                                                context!!,
                                                R.color.Black
                                            )
                                        )
                                        val negative = dlg.getButton(AlertDialog.BUTTON_POSITIVE)
                                        negative.setTextColor(
                                            ContextCompat.getColor(
                                                context!!,
                                                R.color.Black
                                            )
                                        )
                                    }
                                    dlg.setCancelable(false)
                                    dlg.show()
                                } else {
                                    // Each db entry carries its own version. On databaseVersion 1
                                    // its create.main tables are applied, otherwise its alter.main
                                    // tables. Example: entries for versions 2 and 3 are applied in
                                    // array order, each with its own version.
                                    if (!jo.isNull("db")) {
                                        val jaDB = jo.getJSONArray("db")
                                        val count = jaDB.length()
                                        for (dbIndex in 0 until count) {
                                            val version = jaDB.getJSONObject(dbIndex)
                                                .getInt("version")
                                            if (db.getDatabaseVersion() == 1) {
                                                if (!jaDB.getJSONObject(dbIndex).isNull("create")) {
                                                    val joMain =
                                                        jaDB.getJSONObject(dbIndex).getJSONObject(
                                                            "create"
                                                        )
                                                    if (!joMain.isNull("main")) {
                                                        val jaTableList =
                                                            joMain.getJSONArray("main")
                                                        db.upgradeDatabase(jaTableList, version)
                                                    }
                                                }
                                            } else {
                                                if (!jaDB.getJSONObject(dbIndex).isNull("alter")) {
                                                    val joMain =
                                                        jaDB.getJSONObject(dbIndex).getJSONObject(
                                                            "alter"
                                                        )
                                                    if (!joMain.isNull("main")) {
                                                        val jaTableList =
                                                            joMain.getJSONArray("main")
                                                        db.upgradeDatabase(jaTableList, version)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    this@ScoringFragment.isUpdateBlocked = false
                                }
                            }
                        } else {
                            if (response.errorBody() != null) {
                                Log.e("......", response.errorBody()!!.string())
                            }
                        }
                    } catch (e: Exception) {
                        // Any parse or schema failure is reported as a toast and printed.
                        Toast.makeText(
                            requireActivity().applicationContext,
                            e.localizedMessage,
                            Toast.LENGTH_SHORT
                        ).show()
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    t.printStackTrace()
                    val gl = Global()
                    activity?.let { gl.errorMessage(t, it) }
                }
            })


    }


    /**
     * newInstance stores the id under "param1", which onCreate reads back.
     */
    companion object {

        @JvmStatic
        fun newInstance(id: Int) =
            ScoringFragment().apply {
                arguments = Bundle().apply {
                    putInt("param1", id)
                }
            }
    }
}
