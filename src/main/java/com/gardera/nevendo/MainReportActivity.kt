/*
 * Shows a "Report" screen with a vertical list of MainReportItem rows. onCreate sets up the
 * toolbar with a back icon, binds MainReportAdapter to the activity's list, and then calls getData
 * to fill it.
 */
package com.gardera.nevendo

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.gardera.nevendo.adapter.MainReportAdapter
import com.gardera.nevendo.databinding.ActivityMainReportBinding
import com.gardera.nevendo.model.MainReportItem

class MainReportActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainReportBinding
    var list: ArrayList<MainReportItem> = ArrayList()
    private lateinit var adapter: MainReportAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appBar.imageView7.visibility= View.GONE
        binding.appBar.tvToolbarTitle.text ="Report"
        binding.appBar.ivleftIcon.setOnClickListener {
            finish()
        }
        var context = this

        // The adapter receives the same list instance, so items added to list later appear once it
        // is notified.
        adapter = MainReportAdapter(list, context)
        binding.rvReport.layoutManager = LinearLayoutManager(context)
        binding.rvReport.adapter = adapter
        getData()

    }

    /**
     * Appends four identical fixed items and must run after the lateinit adapter is assigned,
     * because it calls notifyDataSetChanged on it.
     */
    private fun getData() {
        list.add(MainReportItem("5131asds68das", "ahsdbsdjsdads"))
        list.add(MainReportItem("5131asds68das", "ahsdbsdjsdads"))
        list.add(MainReportItem("5131asds68das", "ahsdbsdjsdads"))
        list.add(MainReportItem("5131asds68das", "ahsdbsdjsdads"))

        adapter.notifyDataSetChanged()
    }
}
