/*
 * Turns a spinner into a multi-select picker. Tapping opens an AlertDialog of checkboxes instead
 * of the dropdown, and the spinner shows one line with the chosen entries joined by commas, or the
 * title as a hint. entries and selected are parallel arrays shared by the dialog, setData and
 * itemsSelected. setItems must run before setItemSelected, because the latter sizes selected from
 * entries. Only the OK button notifies the listener.
 */
package com.gardera.nevendo.lib

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import com.gardera.nevendo.R
import java.util.Arrays

class MultiSpinner : AppCompatSpinner {
    private var title: String? = ""
    private var disable: Boolean = false
    private var listener: MultiSpinnerListener? = null
    var showHint:Boolean=false
    private var entries: Array<String?> = arrayOf()
    /**
     * Kept the same length as entries; setItems and setItemSelected allocate a new array, so
     * references to the old one stop tracking changes.
     */
    private var selected: BooleanArray = booleanArrayOf()

    constructor(context: Context, attrs: AttributeSet?, title: String?,disable:Boolean = false) : super(
        context,
        attrs
    ) {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.MultiSpinner, 0, 0
        )
        this.title = title
        this.disable=disable
        typedArray.recycle()
    }

    // When disabled, the user's toggle is reverted so the selection stays unchanged
    private val mOnMultiChoiceClickListener =
        DialogInterface.OnMultiChoiceClickListener { dialog, index, selectedValue ->
            if (disable) {
                val alertDialog: AlertDialog = dialog as AlertDialog
                alertDialog.listView.setItemChecked(index, !selectedValue)
                selected[index] = !selectedValue
            } else {
                selected[index] = selectedValue
            }
        }

    /**
     * The listener receives the live selected array, not a copy. Dismissing also fires the dismiss
     * listener, so setData runs twice on OK.
     */
    private val mOnClickListener = DialogInterface.OnClickListener { dialog, _ ->
        setData()
        this.listener?.onItemsSelected(selected)
        dialog.dismiss()
    }

    private fun setData() {
        val spinnerBuffer = StringBuffer()
        val selectedItem = arrayListOf<String?>()
        entries.forEachIndexed { i, s ->
            if(selected[i]){
                selectedItem.add(s)
            }
        }
        // Example: entries A, B, C with selected true, false, true show "A,C". With nothing
        // selected, the spinner shows the title only when showHint is set, and an empty line
        // otherwise.
        if(selectedItem.isEmpty() && showHint){
            spinnerBuffer.append(title)
        }else{
            spinnerBuffer.append(selectedItem.joinToString(","))
        }
        this.adapter =
            ArrayAdapter(context, android.R.layout.simple_spinner_item, arrayOf(spinnerBuffer.toString()))
    }

    /**
     * Returns without calling super, so the default dropdown never opens. Cancelling keeps any
     * toggles already made in selected and refreshes the text, but skips the listener.
     */
    override fun performClick(): Boolean {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMultiChoiceItems(entries, selected, mOnMultiChoiceClickListener)
            .setPositiveButton(android.R.string.ok, mOnClickListener)
            .setOnDismissListener {
                setData()
            }
            .show()
        return true
    }

    fun setItems(items: Array<String?>) {
        this.entries = items
        // All entries start unchecked; without showHint the displayed text is not refreshed here.
        selected = BooleanArray(items.size)
        if (showHint)
            setData()
    }

    fun setItemSelected(items: List<Int>, all: Boolean = false) {

        selected = BooleanArray(entries.size)

        if (all) {
            Arrays.fill(selected, 0, entries.size, true)
        }
        items.forEach {
            // Out-of-range indices are skipped: with three entries, items 0, 5 and -1 select only
            // index 0.
            if (selected.size > it && it > -1)
                selected[it] = true
        }
        setData()
    }

    val itemsSelected: List<Int>
        get() {
            val selectedIndex = arrayListOf<Int>()
            selected.forEachIndexed { i, bln ->
                if(bln){
                    selectedIndex.add(i)
                }
            }
            return selectedIndex
        }

    fun setMultiSpinnerListener(listener: MultiSpinnerListener?) {
        this.listener = listener
    }

    interface MultiSpinnerListener {
        fun onItemsSelected(selected: BooleanArray?)
    }
}
