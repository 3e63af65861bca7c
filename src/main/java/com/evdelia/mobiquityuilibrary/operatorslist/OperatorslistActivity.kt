/*
 * Shows a searchable list of billers that the launching intent passes in as three parallel string
 * lists (names, images, codes) plus a heading. onCreate reads these extras, sets up the toolbar,
 * and fills a RecyclerView with an adapter over all three lists. It then wires the search view so
 * that each query change or submit calls filter. filter builds new lists by index and installs a
 * fresh adapter, leaving the full lists untouched so that clearing the query brings every row
 * back.
 */
package com.evdelia.mobiquityuilibrary.operatorslist

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.billpayconsumercore.billpayconsumer.searchlist.OperatorslistAdapter
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.mobiquityuilibrary.R
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.uisdk.customtextview.BoldTextView
import com.evdelia.uisdk.imageview.CustomImageview
import java.util.ArrayList
import java.util.Locale

class OperatorslistActivity : AppCompatActivity() {

    private var adapter: OperatorslistAdapter? = null
    /**
     * names, images and oprCode are parallel: entry i of each describes the same operator, and
     * they keep the full unfiltered data for the activity's life.
     */
    private var names = arrayListOf<String>()
    private var images = arrayListOf<String>()
    private var oprCode = arrayListOf<String>()
    private var headingText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.operatorslist_activity)
        ColorUtils.setStatusBarColor(this,resources.getColor(R.color.white))
        val decor = window.decorView
        // Dark status bar icons keep them visible over the white bar just set; assigning replaces
        // any other visibility flags.
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // The !! makes a missing extra throw here, so all three list extras must be supplied;
        // images and codes need at least as many entries as names, since filter reads them at each
        // name's index.
        names = intent.getStringArrayListExtra("billersNameArr")!!
        images = intent.getStringArrayListExtra("billersImagesArr")!!
        oprCode = intent.getStringArrayListExtra("billersCodeArr")!!
        headingText = intent.getStringExtra("billersListHeading")
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        val editSearch = findViewById<SearchView>(R.id.editTextSearch)
        val heading = findViewById<BoldTextView>(R.id.actionableTextView)
        val backBtn = findViewById<CustomImageview>(R.id.setNewPinToolbar)
        backBtn.setOnClickListener {
            finish()
        }
        heading.setTextColor(resources.getColor(R.color.operatorslist_label_color))
        heading.text = headingText

        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this)

        adapter = OperatorslistAdapter(names, images, oprCode, this)

        recyclerView.adapter = adapter
        // Both typing and submitting run the same filter, so the list follows every keystroke.
        editSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                filter(query)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                filter(newText)
                return true
            }
        })
    }

    /**
     * Names are matched, and each kept name keeps its own image and code, so a tapped row reports
     * the operator it shows. An empty query matches every name, because contains("") is true.
     */
    private fun filter(text: String) {
        //new array list that will hold the filtered data
        val filteredNames = ArrayList<String>()
        val filteredImages = ArrayList<String>()
        val filteredCodes = ArrayList<String>()
        //looping through existing elements
        for ((index, s) in names.withIndex()) {
            // Both sides are lowercased with the user's stored locale, so matching ignores case by
            // that language's rules. For example, with names [Alpha, Beta, Gamma], the query "MA"
            // keeps only index 2, giving Gamma with images[2] and oprCode[2].
            val locale = Locale.forLanguageTag(PlatformDataManager.getMoneyUserInfo().userLocale)
            //if the existing elements contains the search input
            if (s.lowercase(locale).contains(text.lowercase(locale))) {
                //adding the element to filtered list
                filteredNames.add(s)
                filteredImages.add(images[index])
                filteredCodes.add(oprCode[index])
            }
        }

        //a new adapter over the filtered lists
        adapter = OperatorslistAdapter(filteredNames, filteredImages, filteredCodes, this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

}
