/*
 * Shows a searchable list of billers or counters and returns the tapped one to the calling screen.
 * onCreate reads the entries from the Data_List extra, or fills in four fixed entries when none
 * arrive, and picks the title from the CODE extra. The list goes to BillerDetailsAdapter. Typing
 * in the SearchView builds a filtered list from the full one and hands it to the adapter. A row
 * tap puts CODE and SELECTED_VALUE into a RESULT_OK intent and finishes, while the back image
 * finishes without a result.
 */
package com.evdelia.billpayfmacore.chooseBillerOrCounter

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdelia.billpayfmacore.R
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.customtextview.BoldTextView
import com.evdelia.uisdk.imageview.CustomImageview
import com.evdelia.uisdk.textviews.TextViewTitleRegularLight

import java.util.Locale

class BillPaymentChooseBillerActivity : AppCompatActivity() {
     /**
      * Holds the full, unfiltered entries. The adapter starts with this same list object, and
      * filtering only swaps the adapter's own reference, so every search starts again from all
      * entries.
      */
     var dataList = ArrayList<SearchDataModel>()
    private var recyclerAdapter: BillerDetailsAdapter? = null
    private var editTextSearch: SearchView? = null
    private var billerToolbarBackImage: CustomImageview? = null
    private var heading: BoldTextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(
            this,
            this.resources.getColor(R.color.white)
        )
        this.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setContentView(R.layout.billpayelectricityinput_search_view)
        val recyclerView: RecyclerView = findViewById(R.id.recyclerView)
        // This must be assigned before the three setup calls at the end of onCreate, which use it
        // with !!.
        editTextSearch = findViewById<View>(R.id.editTextSearch) as SearchView
        billerToolbarBackImage = findViewById<View>(R.id.toolbarBackImage) as CustomImageview
        heading?.setTextColor(Color.parseColor("#ECECF2"))
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Get data list from intent
        if (intent.hasExtra("Data_List")) {
            // The extra is cast to a list of SearchDataModel and appended, so entries keep the
            // order the caller sent.
            dataList.addAll(intent.getSerializableExtra("Data_List") as ArrayList<SearchDataModel>)
        }

        // If list is empty, add some sample data
        if (dataList.isEmpty()) {
            // This branch runs both when the extra is missing and when it holds an empty list.
            dataList.add(
                SearchDataModel(
                    "9877223344",
                    "Khanepani",
                    "https://i.ibb.co/2vs8Nd0/generic-operator.png"
                )
            )
            dataList.add(
                SearchDataModel(
                    "9877223355",
                    "Test Data",
                    "https://i.ibb.co/2vs8Nd0/generic-operator.png"
                )
            )
            dataList.add(
                SearchDataModel(
                    "9877223366",
                    "Sample",
                    "https://i.ibb.co/2vs8Nd0/generic-operator.png"
                )
            )
            dataList.add(
                SearchDataModel(
                    "9877223377",
                    "Biller",
                    "https://i.ibb.co/2vs8Nd0/generic-operator.png"
                )
            )
        }
        // CODE 1 titles the screen for billers and 2 for counters. Any other value, including the
        // default 0 when the extra is absent, leaves the layout's own title.
        when (intent.getIntExtra("CODE", 0)) {
            1 -> {
                val textViewTitleRegularLight: TextViewTitleRegularLight =
                    findViewById(R.id.actionableTextView)
                textViewTitleRegularLight.text = getString(R.string.choose_biller)

            }

            2 -> {
                val textViewTitleRegularLight: TextViewTitleRegularLight =
                    findViewById(R.id.actionableTextView)
                textViewTitleRegularLight.text = getString(R.string.choose_counter)
            }
        }

        // The CODE goes to the adapter as text and comes back as the tag on each tap. For example,
        // CODE 2 becomes "2" and is parsed back to 2 for the result.
        recyclerAdapter = BillerDetailsAdapter(dataList, intent.getIntExtra("CODE", 0).toString(),
            object : BillerDetailsAdapter.ServiceClick {
                override fun onServiceClick(selectedValue: SearchDataModel, tag: String) {
                    val resultIntent = Intent()
                    resultIntent.putExtra("CODE", tag.toInt())
                    resultIntent.putExtra("SELECTED_VALUE", selectedValue)
                    // The caller receives RESULT_OK with the CODE and the tapped entry, and then
                    // this screen closes.
                    setResult(RESULT_OK, resultIntent)
                    finish()
                }
            })
        recyclerView.adapter = recyclerAdapter

        editTextSearch!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // An empty query, such as after clearing the field, shows all entries again.
                if (newText.isEmpty()) {
                    recyclerAdapter?.filterList(dataList)
                } else {
                    val filterList = ArrayList<SearchDataModel>()
                    for (item in dataList) {
                        // Matching is a case-insensitive substring test on name only. For example,
                        // "bill" matches "Biller", but ids are never searched.
                        if (item.name.lowercase(Locale.getDefault())
                                .contains(newText.lowercase(Locale.getDefault()))
                        ) {
                            filterList.add(item)
                        }
                    }
                    recyclerAdapter?.filterList(filterList)
                }
                return true
            }

            // Returning true consumes the submit, since filtering already happens on each change.
            override fun onQueryTextSubmit(query: String): Boolean {
                return true
            }
        })

        setNewpinToolbar()
        setLayoutAlignmentProgrammatically()
        setTextAlignmentProgrammatically()
    }

    private fun setLayoutAlignmentProgrammatically() {
        if (Utils.isRTLLanguage()) {
            editTextSearch!!.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            editTextSearch!!.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
    }

    /**
     * View-start alignment follows the layout direction set just before this call, so text starts
     * at the right edge for RTL languages.
     */
    private fun setTextAlignmentProgrammatically() {
        editTextSearch!!.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        if (Utils.isRTLLanguage()) {
            editTextSearch!!.textDirection = View.TEXT_DIRECTION_RTL
        } else {
            editTextSearch!!.textDirection = View.TEXT_DIRECTION_LTR
        }
    }

    /**
     * Finishing here sets no result, so the caller sees RESULT_CANCELED.
     */
    private fun setNewpinToolbar() {
        if (billerToolbarBackImage != null) {
            billerToolbarBackImage?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    finish()
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
