/*
 * Shows a searchable, alphabet-indexed list of banks and hands the chosen bank back to the calling
 * activity as its result. On activity creation it registers itself with the router as the finish
 * callback, styles the search view and seeds the lists from the router's shared bank list. It then
 * wires the alphabet index, subscribes to the view model's loading, success and error streams, and
 * attaches the adapter. The adapter holds the same filteredList instance, so every filter change
 * clears and refills that list in place and then notifies the adapter.
 */
package com.evdelia.banktowalletcore.npsallbank

import com.evdelia.mobiquityaddbankaccount.allbank.AllbankPopularGridItemDecoration
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.evdelia.banktowalletcore.BanktowalletRouter
import com.evdelia.banktowalletcore.R
import com.evdelia.coresdk.utils.FontCache
import com.evdelia.coresdk.utils.LocaleHelper
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.model.BankItem
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.npsallbank_fragment.*

class AllBanksFragment: MobiquityBaseFragment<MobiquityBaseViewModel>(), AllBankFinishCallback, NpsAllBankAdapter.AllBankClick, BankSearchAdapter.OnAlphabetClicked {
    // Assigned in attachAllBankAdapter; updateFilteredList calls notifyDataSetChanged on it, so it
    // must be attached before a query change or a success response reaches the list.
    private lateinit var allBankAdapter: NpsAllBankAdapter
    private val reqCodeAddBank = 10012
    // Registered when the fragment is constructed; every result is passed on with reqCodeAddBank,
    // so the request-code check in onActivityResult always matches.
    private val activityAddBankLauncher =  registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback { this.onActivityResult(
            reqCodeAddBank, it
        ) })

    companion object{
        const val SPACERECYLER = 24
        // Item spacing handed to the list's item decoration, with a span count of 1.
        const val SPACERECYLERALlBANK = 36
        // TextView.setTextSize(float) reads this as scaled pixels (sp).
        const val TEXT_SEARCH_SIZE = 13f
    }

    // Reached directly and through the router, which holds this fragment as allBankFinishCallback
    // from onActivityCreated on.
    override fun finishActivity() {
        requireActivity().finish()

    }

    // Called by the adapter when a row is tapped, with the logo drawable already loaded for that
    // row.
    override fun onBankSelect(bankItem: BankItem, bankLogo: Drawable) {
        setDetails(bankItem, bankLogo)

    }

    // Full unfiltered list; filteredList is always rebuilt from it.
    private val bankList = ArrayList<BankItem>()
    private var allBankViewModel: AllBankViewModel = AllBankViewModel()
    // The adapter keeps this instance, so it is only cleared and refilled, never reassigned.
    private var filteredList = ArrayList<BankItem>()

    // Only OK results act. A missing data intent becomes an empty Intent, so hasExtra is false and
    // the activity finishes without setting a result. When the onReceiptClose extra is present,
    // the whole intent is forwarded as this activity's result first.
    private fun onActivityResult(requestCode: Int, result: ActivityResult) {
        if (requestCode == reqCodeAddBank && result.resultCode == RESULT_OK) {
            val resultData = if (result.data == null) {
                Intent()
            } else {
                result.data!!
            }
            if (resultData.hasExtra(BanktowalletRouter.bankToWalletDependency.onReceiptClose)) {
                activity?.setResult(RESULT_OK, resultData)
                finishActivity()
            } else {
                finishActivity()
            }
        }
    }

    // Null fields become empty strings, so the caller always receives the four string extras
    // bankName, bankId, bankUrl and routingKey.
    private fun setDetails(bankItem: BankItem, bankLogo : Drawable){
        val bundleResponse = Intent()
        bundleResponse.putExtra("bankName", bankItem.bankName?:"")
        bundleResponse.putExtra("bankId",bankItem.bankID?:"")
        bundleResponse.putExtra("bankUrl",bankItem.bankImageURL?:"")
        bundleResponse.putExtra("routingKey",bankItem.routingKey?:"")
        activity?.setResult(RESULT_OK, bundleResponse)
        finishActivity()
    }
    override fun getViewModel(): MobiquityBaseViewModel {
        return allBankViewModel
    }

    override fun onAlphabetClick(alphabet: String) {
        // Finds the first visible bank whose name starts with the letter; the match is
        // case-sensitive, and -1 means no scroll happens.
        val firstIndex = filteredList.indexOfFirst { it.bankName!!.startsWith(alphabet) }
        if (firstIndex != -1) {
            val rvScrollY = allbankRecyclerView.y
            val itemScrollY = allbankRecyclerView.getChildAt(firstIndex).y
            // The child's y is relative to the RecyclerView, so the list's own y is added to get
            // the offset inside the scroll content; for example, list at 300 and child at 720
            // scrolls to 1020.
            val totalY = itemScrollY + rvScrollY
            nestedScrollViewLayout.smoothScrollTo(0,totalY.toInt())
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.npsallbank_fragment
    }


    // setUI fills bankList and filteredList before the adapter is created over filteredList; the
    // router references are set first so callbacks arriving through it find this fragment.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        BanktowalletRouter.fragmentActivity = requireActivity()
        BanktowalletRouter.bankToWalletDependency.allBankFinishCallback = this
        setUI()
        setSearchAdapter()
        bindView()
        attachAllBankAdapter()
    }

    private fun setSearchAdapter(){
        val layoutManager = LinearLayoutManager(requireContext())
        alphabetSearchRecyclerView.layoutManager = layoutManager
        // Each entry of this string array becomes one row of the index, and tapping a row calls
        // onAlphabetClick with it.
        val searchArray = resources.getStringArray(R.array.alphabet_search_array)
        val arrayList = searchArray.toMutableList()
        val adapter = BankSearchAdapter (arrayList,requireContext(),this)
        alphabetSearchRecyclerView.adapter = adapter
        nestedScrollViewLayout.parent.requestChildFocus(nestedScrollViewLayout, nestedScrollViewLayout)
    }

    override fun onScrollToTopClick() {
        nestedScrollViewLayout.fullScroll(View.FOCUS_UP)
    }

    private fun setUI() {

        // Looks up SearchView's internal child views by their ids to restyle them; these casts
        // throw if a view is absent, whereas searchPlate is looked up as nullable.
        val closeButton = allbankSearch.findViewById(R.id.search_close_btn) as ImageView
        closeButton.setColorFilter(requireContext().resources.getColor(R.color.addbank_cancel_dialog_border_color))


        val searchEditText =  allbankSearch.findViewById(R.id.search_src_text) as TextView
        searchEditText.setTextColor(requireContext().resources.getColor(R.color.selectbank_text_color))
        searchEditText.typeface = FontCache.get(LocaleHelper.getRegularTextFont(), context)
        searchEditText.textSize = TEXT_SEARCH_SIZE

        val searchPlate = allbankSearch.findViewById(R.id.search_plate) as View?

        allbankSearch.queryHint = resources.getString(R.string.addbank_search_bank_label)
        // The object implements both the androidx and the framework listener interfaces, but
        // allbankSearch uses only the androidx one.
        allbankSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener,
            android.widget.SearchView.OnQueryTextListener {
            // An empty query shows the "all" label and any text hides it. The list is filtered on
            // every change, and returning false leaves the default handling in place.
            override fun onQueryTextChange(newString: String?): Boolean {
                if (newString != null){
                    if (newString.isEmpty()){
                        allbankAllLabel.visibility = View.VISIBLE
                    }else{
                        allbankAllLabel.visibility = View.GONE
                    }
                }
                if (newString != null) {
                    updateFilteredList(newString)
                }
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

        })
        allbankBackImage.setImageDrawable(resources.getDrawable(R.drawable.addbank_back_icon))
        // In right-to-left locales the search icon, text and plate go RTL while the back image
        // stays LTR.
        if (Utils.isRTLLanguage()){
            allbankSearchIcon.layoutDirection=View.LAYOUT_DIRECTION_RTL
            allbankSearchIcon.textDirection= View.TEXT_DIRECTION_RTL
            allbankBackImage.layoutDirection=View.LAYOUT_DIRECTION_LTR
            allbankSearch.textDirection = View.TEXT_DIRECTION_RTL
            if (searchPlate != null) {
                searchPlate.layoutDirection = View.LAYOUT_DIRECTION_RTL
            }
        }

        allbankBackImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                activity?.finish()
                // Optional callback; nothing is notified when the router holds none.
                BanktowalletRouter.bankToWalletDependency.allbankFlowCallback?.onAddBankFinish()
            }
        })
        // Shows the router's cached list before the server responds; filteredList is empty on this
        // first call, so it is not cleared.
        bankList.clear()
        bankList.addAll(BanktowalletRouter.allBankList)
        filteredList.addAll(bankList)
    }

    // Case-insensitive substring match, so "bank" matches "City Bank"; an empty query restores the
    // full list.
    private fun updateFilteredList(queryString: String) {
        filteredList.clear()
        if (queryString.isEmpty()) {
            filteredList.addAll(bankList)
        } else {
            for (item in bankList) {
                if (item.bankName.toLowerCase().contains(queryString.toLowerCase())) {
                    filteredList.add(item)
                }
            }
        }
        allBankAdapter.notifyDataSetChanged()
    }


    // Each stream is subscribed on the computation scheduler and observed on the main thread, so
    // views are only touched on the main thread; the subscriptions go into the base fragment's
    // composite disposable.
    private fun bindView() {
        /**
         * Getting list from server using view model
         */
        getCompositeDisposable().add(
            allBankViewModel.getBankListViewModel().showLoading
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {

                    if (it) {
                        showLoading()
                    } else {
                        hideLoading()
                    }
                })

        getCompositeDisposable().add(
            allBankViewModel.getBankListViewModel().successDataResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    bankList.clear()
                    // Descending then reversed gives ascending name order: [B, A, C] becomes [C,
                    // B, A] and then [A, B, C]. The alphabet jump finds the first match in this
                    // order.
                    bankList.addAll(it.bankList.sortedByDescending { it.bankName }.reversed())
                    // Re-applies the current search text, so a query typed while loading still
                    // filters the fresh list.
                    updateFilteredList(allbankSearch.query.toString())
                    allBankAdapter.notifyDataSetChanged()
                    hideLoading()
                })


        getCompositeDisposable().add(
            allBankViewModel.getBankListViewModel().errorDataResponse.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Any error only shows a toast; the list seeded from the router stays as it
                    // was.
                    Toast.makeText(activity, "Some error occurred!", Toast.LENGTH_SHORT).show()
                    hideLoading()
                }
        )

    }

    private fun attachAllBankAdapter() {
        // A grid with a span count of 1 lays the banks out in a single column.
        allbankRecyclerView.layoutManager = GridLayoutManager(context, 1)
        allbankRecyclerView.addItemDecoration(
            AllbankPopularGridItemDecoration(
                SPACERECYLERALlBANK, 1))
        allBankAdapter = NpsAllBankAdapter(this,requireContext(), filteredList)

        allbankRecyclerView.adapter = allBankAdapter
    }
}
