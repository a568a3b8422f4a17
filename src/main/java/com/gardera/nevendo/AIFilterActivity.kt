/*
 * Loads an event's filter preferences from the server, builds a form of inputs from them at
 * runtime, and posts the visitor's choices back. getData fetches Preferences using the stored
 * token and event id, and setData rebuilds the container from that result. Each form field's input
 * view goes into viewlist in form order, so save can find it again by position. The product
 * spinner is appended after all form entries. save checks required fields and builds a multipart
 * body, and postData sends it; on success postData sets flag_preference to 1 and closes the
 * screen.
 */
package com.gardera.nevendo

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.gardera.nevendo.databinding.ActivityAiFilterBinding
import com.gardera.nevendo.model.Forms
import com.gardera.nevendo.model.Message
import com.gardera.nevendo.model.Preferences
import com.gardera.nevendo.model.SpinnerModel
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AIFilterActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAiFilterBinding
    private var prefs: SharedPreferences? = null

    /**
     * The last Preferences passed to setData; save reads its form and product lists to turn
     * spinner positions back into ids.
     */
    private var models: Preferences? = null
    /**
     * Holds one entry per form field in form order: an edit text, a spinner, or null for
     * unsupported types. When categories exist, the product spinner is added after them. save
     * depends on this alignment when it reads views by index.
     */
    private val viewlist= ArrayList<View?>()
    /**
     * Reports both HTTP error responses (status code plus body text) and network failures from the
     * two API calls.
     */
    private val glo = Global()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        prefs = getSharedPreferences("com.gardera.nevendo", Context.MODE_PRIVATE)
        // A missing key reads as -1 and leaves tvFlag hidden; it is shown only while the stored
        // value is 0, and postData writes 1 after a successful save.
        if (prefs?.getInt("flag_preference",-1)==0){
            binding.tvFlag.visibility=View.VISIBLE
        }

        binding.appBar.tvToolbarTitle.text="Filter"

        binding.appBar.ivleftIcon.setOnClickListener {
            finish()
        }
        // Loads once on open; the swipe-to-refresh listener below repeats the same load.
        getData()
        binding.btApply.setOnClickListener {
            save()
        }
        binding.swipeToRefresh.setColorSchemeResources(R.color.appBarColor)
        binding.swipeToRefresh.setOnRefreshListener {
            getData()
        }
    }

    private fun getData() {
        binding.swipeToRefresh.isRefreshing = true
        val prefs = getSharedPreferences("com.gardera.nevendo", Context.MODE_PRIVATE)
        // An absent event id falls back to 0 and an absent token to an empty string, so both
        // requests still go out.
        val eventid: Int = prefs?.getInt("event_id", 0)!!
        val token  = prefs.getString("token", "" )
        ApiInterface.createAuth(this,token!!).getPreferences(eventid).enqueue(object :
            Callback<Preferences> {
            override fun onResponse(call: Call<Preferences>, response: Response<Preferences>) {
                binding.swipeToRefresh.isRefreshing = false
                try {
                    if (response.isSuccessful){
                        if (response.body()!=null){
                            val items=response.body()
                            if (items!=null){
                                // The body is rendered only on a successful status; error statuses
                                // go to the error helper instead.
                                setData(items)
                            }
                        }
                    }else{
                        if (response.errorBody()!=null){
                            glo.errorMessage(response.code(),response.errorBody()!!.string(),this@AIFilterActivity)
                        }
                    }
                }catch (e:Exception){
                    // Any exception thrown while rendering the response, including from setData,
                    // is shown as a toast rather than crashing the screen.
                    Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<Preferences>, t: Throwable) {
                t.printStackTrace()
                binding.swipeToRefresh.isRefreshing = false
                glo.errorMessage(t,this@AIFilterActivity)
            }


        })
    }

    private fun setData(models: Preferences) {
        // Both are cleared together so a refresh neither duplicates rows nor shifts the indices
        // save uses.
        binding.llForFilter.removeAllViews()
        viewlist.clear()
        this.models=models
        // Each field gets a vertical row with a bold title followed by its input, chosen by
        // field_type.
        models.form?.forEach { forms ->
            val lparams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            val ltv = LinearLayout(this)
            ltv.gravity = Gravity.CENTER_VERTICAL
            ltv.orientation = LinearLayout.VERTICAL
            ltv.setPadding(20, 20, 20, 20)
            val tv = AppCompatTextView(this)
            tv.layoutParams = lparams
            tv.text=forms.field_name
            tv.setPadding(20,20,20,20)
            tv.setTypeface(null,Typeface.BOLD)
            tv.setTextColor(ContextCompat.getColor(this, R.color.black))
            ltv.addView(tv)

            // field type 50: numeric text input, 20: multi-select options
            when(forms.field_type){
                50 -> {
                    val et = AppCompatEditText(this)
                    et.setBackgroundResource(R.drawable.all_borders)
                    et.inputType = InputType.TYPE_CLASS_NUMBER
                    et.layoutParams = lparams
                    et.setPadding(20,20,20,20)
                    // Prefills the box with the value the visitor saved earlier, if any.
                    if (forms.visitor_preference!=null){
                        if (forms.visitor_preference!!.visitor_preference_value!=null)
                            et.setText(forms.visitor_preference!!.visitor_preference_value)

                    }
                    viewlist.add(et)
                    ltv.addView(et)

                }
                20 ->{
                    val linearLayout = LinearLayout(this)
                    linearLayout.setBackgroundResource(R.drawable.all_borders)
                    // Only the option titles reach the spinner; save maps the selected positions
                    // back through form_options by the same order.
                    val spinnerModel = forms.form_options?.map {
                        SpinnerModel(it.form_option_id,it.form_option_value)
                    }
                    val sp1 = spinnerModel?.let { _spinnerModels ->
                        createMultiSpinner(ArrayList(_spinnerModels), forms)
                    }

                    sp1!!.layoutParams=lparams
                    linearLayout.addView(sp1)
                    ltv.addView(linearLayout)
                }
                else ->{
                    // The null placeholder keeps later fields at the same index in viewlist as in
                    // models.form.
                    viewlist.add(null)
                }
            }
            binding.llForFilter.addView(ltv)

        }
        // The Products section appears only when the category list is non-empty; save applies the
        // same condition.
        if (models.product_category!=null&&models.product_category!!.isNotEmpty()){
            val lparams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            val ltv = LinearLayout(this)
            ltv.gravity = Gravity.CENTER_VERTICAL
            ltv.orientation = LinearLayout.VERTICAL
            ltv.setPadding(20, 20, 20, 20)
            val tv = AppCompatTextView(this)
            tv.layoutParams = lparams
            tv.text="Products"
            tv.setPadding(20,20,20,20)
            tv.setTypeface(null,Typeface.BOLD)
            tv.setTextColor(ContextCompat.getColor(this, R.color.black))


            val pls = models.product_category?.map {
                SpinnerModel(it.product_index_id,it.product_index_name)
            }

            // categories the visitor already chose are preselected
            val indexes =  models.product_category?.mapIndexedNotNull { index, item ->
                if (item.visitor_id != null) {
                    // Categories that carry a visitor_id become preselected positions in the
                    // spinner.
                    index
                } else {
                    null
                }
            }
                // Passing null forms makes createMultiSpinner use these indexes for preselection
                // instead of a saved form preference.
                val sp2 = pls?.let { _productCategory ->
                    createMultiSpinner(ArrayList(_productCategory),null,indexes?.toMutableList())
                }


            sp2!!.layoutParams=lparams

            val linearLayout = LinearLayout(this)
            linearLayout.setBackgroundResource(R.drawable.all_borders)
            linearLayout.addView(sp2)
            ltv.addView(tv)
            ltv.addView(linearLayout)
            binding.llForFilter.addView(ltv)
        }



    }

    /**
     * Creates a multi-select spinner from the titles and registers it in viewlist. It preselects
     * either the form's saved options or the given positions, with forms taking priority when
     * non-null. It then returns a bordered layout wrapping the spinner.
     */
    private fun createMultiSpinner(spinnerModels: ArrayList<SpinnerModel>,forms: Forms?, selectedIds: MutableList<Int>?=null): LinearLayout {
        val sp1 =com.gardera.nevendo.lib.MultiSpinner(this, null,"Select")
        sp1.showHint = true
        val items = spinnerModels.mapIndexed { _, spinnerModel ->
            spinnerModel.title
        }.toTypedArray()

        // This is where type 20 fields and the product list claim their viewlist slot, so setData
        // does not add them itself.
        viewlist.add(sp1)


        sp1.setItems(items)



        if (forms!=null) {
            if (forms.visitor_preference!=null)
                // Turns each saved option value into its position in form_options. For example,
                // option ids [7, 9, 12] with saved values [9, 12] preselect positions [1, 2].
                sp1.setItemSelected((forms.visitor_preference!!.prefer_options ?: ArrayList()).mapNotNull {
                    forms.form_options?.indexOfFirst { formOp -> formOp.form_option_id == it.visitor_prefer_option_value }
                })
        }
        else if (selectedIds!=null&&selectedIds.isNotEmpty()){
            sp1.setItemSelected(selectedIds)
        }

        val layout = LinearLayout(this)
        layout.setBackgroundResource(R.drawable.all_borders)

        layout.addView(sp1)
        // Fixed height of 120 pixels, since LayoutParams sizes are in pixels.
        sp1.layoutParams=   LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120)
        return layout
    }

    /**
     * Builds the form body with keys of the form formarray[eventId][formId] for text fields and
     * formarray[eventId][formId][] once per chosen option. For example, event 4, form 11 and text
     * "25" give formarray[4][11] = "25". Chosen products go under pdtarray[].
     */
    private fun save() {
        // Uses the same 0 fallback as getData, so the key prefix matches the event that was
        // loaded.
        val eventId=prefs?.getInt("event_id", 0) ?: 0
        val formarray="formarray[${eventId}]"
        val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
        // cansubmit is shared by every spinner check and reassigned by each one. isCompanyError
        // collects failures so that all messages are shown before posting is blocked.
        var cansubmit=false
        var isCompanyError=false
        models?.form?.forEachIndexed { index, forms ->
            when(forms.field_type){
                50 -> {
                     // The cast relies on setData having put this field's edit text at the same
                     // index.
                     val string = (viewlist[index] as AppCompatEditText?)?.text?.toString() ?: ""
                        // field_required equal to 10 marks a mandatory field here; a blank or
                        // whitespace-only entry is not sent at all.
                        if (forms.field_required==10&&string.trim().isEmpty()){
                            Toast.makeText(applicationContext, "Please Enter ${forms.field_name}", Toast.LENGTH_SHORT).show()
                            isCompanyError=true
                        }else{
                            requestBody.addFormDataPart("$formarray[${forms.exhibitor_form_id}]", string)
                        }
                }
                20 ->{
                    val sp1 = viewlist[index] as com.gardera.nevendo.lib.MultiSpinner?
                    if (sp1!=null){
                        val selectedItemsindex = sp1.itemsSelected.mapNotNull {
                            // Selected spinner positions index into form_options in the same order
                            // setData used to build the titles.
                            forms.form_options!![it].form_option_id
                        }
                        cansubmit=selectedItemsindex.isNotEmpty()
                        selectedItemsindex.forEach {fId->
                            requestBody.addFormDataPart("$formarray[${forms.exhibitor_form_id}][]",fId.toString())
                        }
                    }
                    if (forms.field_required==10&&!cansubmit){
                        Toast.makeText(applicationContext, "Please Choose at least one ${forms.field_name}", Toast.LENGTH_SHORT).show()

                        isCompanyError=true
                    }
                }

            }

        }
        // Inside apply, this is the category list, so selected positions are resolved against it
        // directly.
        models?.product_category?.takeIf { it.isNotEmpty() }?.apply {
            // the product spinner is the last view added in setData
              val sp1 =viewlist.last() as com.gardera.nevendo.lib.MultiSpinner?
            if (sp1!=null){
                // Positions map to product_index_id, using the order in which setData listed the
                // categories.
                val selectedItemsindex = sp1.itemsSelected.mapNotNull {
                     (this)[it].product_index_id
                }
                cansubmit=selectedItemsindex.isNotEmpty()
                 Log.e("getItemsSelected",""+sp1.itemsSelected +" "+ selectedItemsindex)
               selectedItemsindex.forEach {fId->
                   requestBody.addFormDataPart("pdtarray[]",fId.toString())
               }
            }
            // Choosing a product is always required when categories exist, and the return stops
            // the post even if every form field is valid.
            if (!cansubmit){
                Toast.makeText(applicationContext, "Please Choose at least one Product Category", Toast.LENGTH_SHORT).show()
                return
            }
        }
        // Any required-field error blocks the request; its toast has already been shown.
        if (!isCompanyError){
            postData(eventId,requestBody.build())
        }

    }

    /**
     * Shows the loader while the body is sent and hides it on every outcome. A successful response
     * ends the screen.
     */
    private fun postData(eventid: Int, requestBody: MultipartBody) {
        binding.loader.root.visibility = View.VISIBLE
        val token = prefs?.getString("token", "")
        ApiInterface.createAuth(this, token!!).updatePreferences(eventid,requestBody).enqueue(object :
                Callback<Message> {
            override fun onResponse(call: Call<Message>, response: Response<Message>) {
                binding.loader.root.visibility = View.GONE
                try {
                    if (response.isSuccessful){
                        if (response.body()!=null){
                            val items=response.body()
                            if (items!=null){
                                Toast.makeText(applicationContext, items.message?:"Updated Successfully", Toast.LENGTH_SHORT).show()
                                // commit writes synchronously, so flag_preference is 1 before
                                // finish runs and tvFlag stays hidden on the next open.
                                prefs?.edit()?.putInt("flag_preference",1)?.commit()
                            }
                        }
                        // Any successful status closes the screen, even when the body is null and
                        // no toast appears.
                        finish()
                    }else{
                        if (response.errorBody()!=null){
                            glo.errorMessage(response.code(),response.errorBody()!!.string(),this@AIFilterActivity)
                        }
                    }
                }catch (e:Exception){
                    Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<Message>, t: Throwable) {
                t.printStackTrace()
                binding.loader.root.visibility = View.GONE
                glo.errorMessage(t,this@AIFilterActivity)
            }


        })
    }


}
