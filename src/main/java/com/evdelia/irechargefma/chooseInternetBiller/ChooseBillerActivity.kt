/*
 * Shows a searchable list of internet billers and hands the chosen one to the router. Operators
 * come from the cached list in InternetBillPayConstant when it is non-empty; otherwise they come
 * from the recharge SDK, whose success callback turns each operator into a BillerSearchDataModel,
 * refills that cache and builds the list. setBillerList either attaches the adapter or, when the
 * router already names a selected operator id, skips the list, stores the matching biller and
 * opens the detail input screen. The search box filters the same dataList by name.
 */
package com.evdelia.irechargefma.chooseInternetBiller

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
import com.evdelia.irecharge.IRechargeSDK
import com.evdelia.irecharge.recharge.IRechargeModule
import com.evdelia.irecharge.recharge.IRechargeOperatorsCallback
import com.evdelia.irecharge.recharge.IRechargeViewModel
import com.evdelia.irecharge.recharge.model.OperatorResponse
import com.evdelia.irechargefma.InternetBillPayConstant
import com.evdelia.irechargefma.InternetBillPayRouter
import com.evdelia.irechargefma.R
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.customtextview.BoldTextView
import com.evdelia.uisdk.imageview.CustomImageview
import com.evdelia.uisdk.textviews.TextViewTitleRegularLight

class ChooseBillerActivity : AppCompatActivity() {
    private var recyclerAdapter: InternetBillerAdapter? = null
    private var editTextSearch: SearchView? = null
    private var billerToolbarBackImage: CustomImageview? = null
    private var heading: BoldTextView? = null
    lateinit var rechargeViewModel: IRechargeViewModel
    /**
     * Once loaded, this refers to the same list object as InternetBillPayConstant.operators, so
     * clearing that cache also empties this list.
     */
    var dataList = arrayListOf<BillerSearchDataModel>()
    private val rechargeSDK = IRechargeSDK()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setContentView(R.layout.internet_billpay_operator_search_view)
        val recyclerView = findViewById<View>(R.id.recyclerView) as RecyclerView
        editTextSearch = findViewById<View>(R.id.editTextSearch) as SearchView
        billerToolbarBackImage = findViewById<View>(R.id.toolbarBackImage) as CustomImageview
        heading?.setTextColor(Color.parseColor("#ECECF2"))
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this)

        val actionableTextView=findViewById<TextViewTitleRegularLight>(R.id.actionableTextView)
        actionableTextView.text=(getString(R.string.choose_biller))
        //http call to choose biller/operators
        if(InternetBillPayConstant.operators.isEmpty())
            // An empty cache triggers the network fetch, and the progress layout stays visible
            // until one of the callbacks hides it.
            callFetchOperatorsApi()
        else
        {
            // Reusing the cache avoids a new request, so the progress layout is hidden here
            // directly and the list is built at once.
            dataList = InternetBillPayConstant.operators
            val progressLayout = findViewById<LinearLayout?>(R.id.progressBarBiller)
            progressLayout?.visibility = View.GONE
            setBillerList()
        }
        editTextSearch!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                if (newText.isEmpty()) {
                    // An empty query restores the full list.
                    recyclerAdapter?.filterList(dataList)
                }
                else
                {
                    val filteredList = ArrayList<BillerSearchDataModel>()
                    for (i in dataList) {

                        // Matching is a case-insensitive substring test on name only, so the query
                        // "net" matches "FastNet" but not a biller whose billerName alone contains
                        // it.
                        if (i.name.toLowerCase().contains(newText.toLowerCase())) {
                            filteredList.add(i)
                        }
                    }
                    recyclerAdapter?.filterList(filteredList)
                }
                // Returning true marks the change as handled by this listener.
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                return true
            }
        })

        setNewpinToolbar()
        setLayoutAlignmentProgrammatically()
        setTextAlignmentProgrammatically()
    }

    private fun setBillerList() {

        try {
            // An empty selected operator means the user must pick one; otherwise the router
            // already names a biller id and the list is bypassed.
            if (InternetBillPayRouter.selectedOperator() == "") {
                // The CODE extra defaults to 0 and is passed to the adapter as a string.
                recyclerAdapter = InternetBillerAdapter(
                    dataList,
                    intent.getIntExtra("CODE", 0).toString(),
                    object :
                        InternetBillerAdapter.ServiceClick {
                        override fun onServiceClick(selectedValue: BillerSearchDataModel, tag: String) {
                            // The chosen biller is stored in the shared constant before the router
                            // starts the detail input screen.
                            InternetBillPayConstant.selectedOperator = selectedValue
                            InternetBillPayRouter.startInputInternetDetail(this@ChooseBillerActivity)
                        }
                    }
                )
                findViewById<RecyclerView>(R.id.recyclerView).adapter = recyclerAdapter
            } else {
                // Each biller whose id equals the preselected id starts the detail screen and
                // finishes this activity. When nothing matches, nothing opens and this screen
                // stays up without an adapter.
                dataList.forEach {
                    if (it.id == InternetBillPayRouter.selectedOperator()) {

                        InternetBillPayConstant.selectedOperator = it
                        InternetBillPayRouter.startInputInternetDetail(this)

                        finish()

                    }

                }

            }
        } catch (e: Exception) {
        }
    }


    /**
     * This method is called to set layout programmatically for each label
     */
    private fun setLayoutAlignmentProgrammatically() {
        if (Utils.isRTLLanguage())
            editTextSearch!!.layoutDirection = View.LAYOUT_DIRECTION_RTL
        else
            editTextSearch!!.layoutDirection = View.LAYOUT_DIRECTION_LTR
    }

    /**
     * This method is called to set text in X direction programmatically for each label
     */
    private fun setTextAlignmentProgrammatically() {
        // VIEW_START aligns text to the start edge, and the direction set below turns that into
        // left or right.
        editTextSearch!!.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        if (Utils.isRTLLanguage())
            editTextSearch!!.textDirection = View.TEXT_DIRECTION_RTL
        else
            editTextSearch!!.textDirection = View.TEXT_DIRECTION_LTR
    }


    private fun setNewpinToolbar() {
        billerToolbarBackImage?.setOnClickListener(object : View.OnClickListener{
           override fun onClick(view: View?) {
                finish()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()

    }
    /**
     * This method is used to call fetchoperators API
     */
    private fun callFetchOperatorsApi() {
        // The SDK is initialised and the view model obtained before the callback is attached.
        // getOperators is called last, so any response reaches the callback.
        rechargeSDK.init()
        rechargeViewModel = IRechargeModule.rechargeViewModel()

        rechargeSDK.operatorsCallBack = object : IRechargeOperatorsCallback {
            override fun onOperatorsSuccess(operatorResponse: OperatorResponse) {
                // Clearing first keeps a repeated success from appending duplicates to the shared
                // cache.
                InternetBillPayConstant.operators.clear()
                operatorResponse.operators.forEach {
                    val listModel = BillerSearchDataModel()
                    listModel.id = it.operatorID
                    listModel.name = it.operatorTitle
                    listModel.imageUrl = it.operatorImageURL
                    listModel.billerName = it.biillerName
                    listModel.operatorCode = it.operatorCode
                    InternetBillPayConstant.operators.add(listModel)
                }
                // dataList now shares the cache list, and setBillerList runs before the progress
                // layout is hidden.
                dataList = InternetBillPayConstant.operators
                setBillerList()
                val progressLayout = findViewById<LinearLayout?>(R.id.progressBarBiller)
                progressLayout?.visibility = View.GONE
            }

            // Failure and error only hide the progress layout and show a short toast. The cache
            // stays empty, so the next opening fetches again.
            override fun onOperatorsFailure(operatorResponse: OperatorResponse) {
                val progressLayout = findViewById<LinearLayout?>(R.id.progressBarBiller)
                progressLayout?.visibility = View.GONE
                Toast.makeText(CoreSDK.getInstance().context, "fail", Toast.LENGTH_SHORT).show()
            }

            override fun onOperatorsError(throwable: Throwable) {
                val progressLayout = findViewById<LinearLayout?>(R.id.progressBarBiller)
                progressLayout?.visibility = View.GONE
                Toast.makeText(CoreSDK.getInstance().context, "error", Toast.LENGTH_SHORT).show()
            }

        }
        rechargeViewModel.getOperators()
    }
}
