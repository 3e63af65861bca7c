/*
 * Shows the TV billers to choose from, with a search box that filters the list as the user types.
 * Operators come from the TVBillPayConstant.operators cache when it is not empty. Otherwise they
 * are fetched through TvRechargeSDK, whose success callback refills that cache. Both paths end in
 * setBillerList. When TVBillPayRouter already names an operator, the list is skipped: the entry
 * with that id becomes TVBillPayConstant.selectedOperator, the detail screen starts and this
 * activity closes. Tapping a row also stores the selection and starts the detail screen, but
 * leaves this activity open.
 */
package com.evdelia.tvrechargefma.chooseTVBiller

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.tvrecharge.TvRechargeSDK
import com.evdelia.tvrecharge.recharge.TvRechargeModule
import com.evdelia.tvrecharge.recharge.TvRechargeOperatorsCallback
import com.evdelia.tvrecharge.recharge.TvRechargeViewModel
import com.evdelia.tvrecharge.recharge.model.OperatorResponse
import com.evdelia.tvrechargefma.R
import com.evdelia.tvrechargefma.TVBillPayConstant
import com.evdelia.tvrechargefma.TVBillPayRouter
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.customtextview.BoldTextView
import com.evdelia.uisdk.imageview.CustomImageview
import com.evdelia.uisdk.textviews.TextViewTitleRegularLight

import java.util.ArrayList

class ChooseBillerActivity : AppCompatActivity() {
    private var heading: BoldTextView? = null
    private var recyclerAdapter: TVBillerAdapter? = null
    private var editTextSearch: SearchView? = null
    private var billerToolbarBackImage: CustomImageview?=null
    /**
     * Assigned only in callFetchOperatorsApi, so it stays uninitialised when the cached operators
     * are used.
     */
    lateinit var rechargeViewModel: TvRechargeViewModel
    private val rechargeSDK: TvRechargeSDK = TvRechargeSDK()
    /**
     * After loading, this refers to the same list object as TVBillPayConstant.operators, so
     * searches run over the cached operators themselves.
     */
    var dataList: ArrayList<BillerSearchDataModel> =
        ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       ColorUtils.setStatusBarColor(this,resources.getColor(R.color.white))

        window.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        setContentView(R.layout.tv_billpay_operator_search_view)
        val recyclerView = findViewById<View>(R.id.recyclerView) as RecyclerView
        editTextSearch = findViewById<View>(R.id.editTextSearch) as SearchView
        billerToolbarBackImage= findViewById<View>(R.id.toolbarBackImage) as CustomImageview
        heading?.setTextColor(Color.parseColor("#ECECF2"))
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this)
        val textViewRegularLight = findViewById<TextViewTitleRegularLight>(R.id.actionableTextView)
        textViewRegularLight.text = getString(R.string.choose_biller)
        // A non-empty cache skips the fetch and hides the progress bar at once. An empty one
        // triggers the operators request.
        if (TVBillPayConstant.operators.isEmpty())
            callFetchOperatorsApi()
        else{
            dataList= TVBillPayConstant.operators
            val progrBar = findViewById<LinearLayout>(R.id.progressBarBiller)
            progrBar?.visibility= View.GONE
            setBillerList()
        }

        editTextSearch!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return true
            }

            // Each change filters from the full dataList, not from the previous result. Deleting
            // characters therefore widens the list again, and an empty query restores every
            // biller.
            override fun onQueryTextChange(newText: String): Boolean {
                if (newText.isEmpty()) {
                    recyclerAdapter?.filterList(dataList)

                } else {
                    val filterdNames :ArrayList<BillerSearchDataModel>
                            = ArrayList()
                    for (s in dataList) {
                        // Case-insensitive substring match on name only. For example, the query
                        // "sky" keeps a biller named "Sky TV", but not one whose match is only in
                        // billerName.
                        if (s.name.toLowerCase().contains(newText.toLowerCase())) {
                            filterdNames.add(s)
                        }
                    }
                    recyclerAdapter?.filterList(filterdNames)
                }

                return true
            }
        })
        setNewpinToolbar()
        setLayoutAlignmentProgrammatically()
        setTextAlignmentProgrammatically()

    }

    private fun setBillerList() {
        try{
            // An empty selected operator means none was chosen in advance, so the list is shown
            // for picking.
            if(TVBillPayRouter.selectedOperator()==""){
                // The CODE extra defaults to 0 when it is absent and reaches the adapter as the
                // string "0".
                recyclerAdapter = TVBillerAdapter(dataList, intent.getIntExtra("CODE",0).toString(), object : TVBillerAdapter.ServiceClick {
                    override fun onServiceClick(selectedValue: BillerSearchDataModel, tag: String) {
                        TVBillPayConstant.selectedOperator = selectedValue
                        TVBillPayRouter.startInputTVDetail(this@ChooseBillerActivity)
                    }
                })
                findViewById<RecyclerView>(R.id.recyclerView).adapter = recyclerAdapter
            }else{
                // Compares each entry's id with the preset operator id. On a match, that entry
                // becomes the selection, the detail screen opens and this activity finishes, so
                // going back does not return here. If no id matches, no adapter is attached.
                dataList.forEach {
                    if (it.id== TVBillPayRouter.selectedOperator()) {
                        TVBillPayConstant.selectedOperator=it
                        TVBillPayRouter.startInputTVDetail(
                            this
                        )
                        finish()
                    }
                }
            }

        }
        catch (e:Exception){

        }



    }

    /**
     * Sets the search box's layout direction from the language direction reported by
     * Utils.isRTLLanguage.
     */
    private fun setLayoutAlignmentProgrammatically() {
        if (Utils.isRTLLanguage())
            editTextSearch!!.layoutDirection = View.LAYOUT_DIRECTION_RTL
        else
            editTextSearch!!.layoutDirection = View.LAYOUT_DIRECTION_LTR


    }

    /**
     * Keeps the text aligned to the view start and its direction matched to the same right-to-left
     * check as the layout.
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
     * The toolbar back image only closes this screen.
     */
    private fun setNewpinToolbar() {
        billerToolbarBackImage?.setOnClickListener {
            finish()

        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * call fetch operators api
     */
    private fun callFetchOperatorsApi() {
        // The SDK is initialised before the view model is taken from TvRechargeModule. The
        // callback is set before getOperators runs, so the response has a listener.
        rechargeSDK.init()
        rechargeViewModel = TvRechargeModule.rechargeViewModel()
        rechargeSDK.operatorsCallBack = object : TvRechargeOperatorsCallback {
            // Both error paths hide the spinner and show a short toast. The cache stays empty, so
            // the next launch fetches again.
            override fun onOperatorsError(throwable: Throwable) {
                val progrBar = findViewById<LinearLayout>(R.id.progressBarBiller)
                progrBar?.visibility= View.GONE
                Toast.makeText(CoreSDK.getInstance()!!.context,"error",Toast.LENGTH_SHORT).show()
            }

            override fun onOperatorsFailure(operatorResponse: OperatorResponse) {
                val progrBar = findViewById<LinearLayout>(R.id.progressBarBiller)
                progrBar?.visibility= View.GONE
                Toast.makeText(CoreSDK.getInstance()!!.context,"fail",Toast.LENGTH_SHORT).show()
            }

            override fun onOperatorsSuccess(operatorResponse: OperatorResponse) {
                // Clearing first keeps a repeated fetch from appending duplicates to the shared
                // cache.
                TVBillPayConstant.operators.clear()
                operatorResponse.operators.forEach {
                    var billerSearchDataModel = BillerSearchDataModel()
                    billerSearchDataModel.id=it.operatorID
                    billerSearchDataModel.name=it.operatorTitle
                    billerSearchDataModel.imageUrl=it.operatorImageURL
                    billerSearchDataModel.billerName=it.biillerName
                    billerSearchDataModel.operatorCode=it.operatorCode
                    TVBillPayConstant.operators.add(billerSearchDataModel)                }
                // Points dataList at the refilled cache before setBillerList either builds the
                // adapter or jumps to the preset operator.
                dataList=TVBillPayConstant.operators
                setBillerList()
                val progrBar = findViewById<LinearLayout>(R.id.progressBarBiller)
                progrBar?.visibility= View.GONE
            }
        }
        rechargeViewModel.getOperators()
    }
}
