/*
 * Shows a searchable, letter-indexed list of banks and hands the chosen bank back to the calling
 * activity as a result intent. Setup in onActivityCreated runs in a fixed order: register with
 * WallettobankRouter, style the views and seed the lists from the router's cached banks, build the
 * letter index, subscribe to the view model's streams, and attach the list adapter last. bankList
 * holds every bank and filteredList the subset on screen. Typing a query and receiving new data
 * both rebuild filteredList in place and refresh the adapter. Picking a bank, pressing back or a
 * successful add-bank result all end by finishing the host activity.
 */
package com.evdelia.wallettobankcore.allbank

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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdelia.coresdk.utils.FontCache
import com.evdelia.coresdk.utils.LocaleHelper
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.model.BankItem
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.imageview.CustomImageview
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularMedium
import com.evdelia.wallettobankcore.R
import com.evdelia.wallettobankcore.WallettobankRouter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Locale

/**
 * Serves as the finish callback, the bank-row click listener and the letter-index listener at
 * once, so the adapters and the router call back into this one instance.
 */
class AllBanksFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(), AllBankFinishCallback,
    AllBankAdapter.AllBankClick, BankSearchAdapter.OnAlphabetClicked {

    private lateinit var allBankAdapter: AllBankAdapter
    /**
     * Created in the init block during construction and returned from getViewModel, so the base
     * fragment and bindView work with the same instance.
     */
    private var allBankViewModel: AllBankViewModel

    init {
        allBankViewModel = AllBankViewModel()
    }
    /**
     * Full, unfiltered list of banks, refilled from the router in setUI and replaced in bindView
     * whenever a success response arrives.
     */
    private val bankList = arrayListOf<BankItem>()
    /**
     * This is the object handed to AllBankAdapter. updateFilteredList clears and refills it rather
     * than assigning a new list, then notifies the adapter.
     */
    private var filteredList = arrayListOf<BankItem>()
    private val reqCodeAddBank = 10012
    /**
     * Results from this launcher reach onActivityResult tagged with reqCodeAddBank, so the
     * request-code check there passes for them.
     */
    private val activityAddBankLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
            onActivityResult(reqCodeAddBank, activityResult)
        }

    override fun getViewModel(): MobiquityBaseViewModel {
        return allBankViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.allbank_fragment
    }

    /**
     * updateFilteredList reads the lateinit allBankAdapter, which is only set by
     * attachAllBankAdapter as the last step here. A filter refresh before that step would throw
     * UninitializedPropertyAccessException.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        WallettobankRouter.fragmentActivity = requireActivity()
        WallettobankRouter.wallettobankDependency.allBankFinishCallback = this
        setUI()
        setSearchAdapter()
        bindView()
        attachAllBankAdapter()
    }

    /**
     * Fills alphabetSearchRecyclerView with one entry for each string in alphabet_search_array;
     * taps on an entry arrive in onAlphabetClick.
     */
    private fun setSearchAdapter() {
        val layoutManager = LinearLayoutManager(requireContext())
        val recyclerView: RecyclerView = requireView().findViewById(R.id.alphabetSearchRecyclerView)
        recyclerView.layoutManager = layoutManager
        val adapter: BankSearchAdapter? = BankSearchAdapter(
            resources.getStringArray(R.array.alphabet_search_array).toMutableList(),
            requireContext(),
            this
        )
        requireView().findViewById<RecyclerView>(R.id.alphabetSearchRecyclerView).adapter = adapter
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollViewLayout).parent.
        requestChildFocus(requireView().findViewById<NestedScrollView>(R.id.nestedScrollViewLayout), requireView().findViewById<NestedScrollView>(R.id.nestedScrollViewLayout))
    }

    /**
     * Jumps the NestedScrollView to its top edge.
     */
    override fun onScrollToTopClick() {
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollViewLayout).fullScroll(View.FOCUS_UP)
    }

    override fun onAlphabetClick(alphabet: String) {
        // Scroll to the first bank whose name starts with the tapped letter
        val index: Int = filteredList.indexOfFirst { it.bankName.startsWith(alphabet) }
        // The match is case-sensitive and searches filteredList, so the index is the row's
        // position in the list now on screen. The scroll target is the list's y inside the scroll
        // content plus that row's y inside the list: a list at 200 px with the row at 900 px
        // scrolls to 1100.
        if (index != -1) {
            val y = requireView().findViewById<RecyclerView>(R.id.allbankRecyclerView).y +
                    (requireView().findViewById<RecyclerView>(R.id.allbankRecyclerView).getChildAt(index)).y
            requireView().findViewById<NestedScrollView>(R.id.nestedScrollViewLayout).smoothScrollTo(0, y.toInt())
        }
    }

    /**
     * Styles the search field, makes query changes filter the list, sets right-to-left directions
     * and the back action, and seeds both lists from WallettobankRouter.allBankList.
     */
    private fun setUI(){
        (requireView().findViewById<SearchView>(R.id.allbankSearch).findViewById<ImageView>(R.id.search_close_btn)).setColorFilter(
            requireContext().resources.getColor(R.color.addbank_search_icon_color));

        (requireView().findViewById<SearchView>(R.id.allbankSearch).findViewById<TextView>(R.id.search_src_text)).apply {
            setTextColor(requireContext().resources.getColor(R.color.addbank_search_title_color))
            typeface = FontCache.get(LocaleHelper.getRegularTextFont(), this@AllBanksFragment.context)
            textSize = TEXT_SEARCH_SIZE
        }
        requireView().findViewById<SearchView>(R.id.allbankSearch)
            .setQueryHint(
                resources!!.getString(
                    R.string.addbank_search_bank_label
                )
            )

        // The listener implements both the platform and the AppCompat OnQueryTextListener
        // interfaces. The "All" label shows only while the query is empty, and every change
        // re-filters the list.
        requireView().findViewById<SearchView>(R.id.allbankSearch).setOnQueryTextListener(object :
            android.widget.SearchView.OnQueryTextListener, SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                newText?.let{
                    if (newText.isEmpty()) {
                        requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.allbankAllLabel).visibility =
                            View.VISIBLE
                    }
                    else
                        requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.allbankAllLabel).visibility =
                            View.GONE
                }
                newText?.let{ updateFilteredList(newText) }
                // Returning false leaves the SearchView's default handling in place.
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

        })

        requireView().findViewById<CustomImageview>(R.id.allbankBackImage)
            .setImageDrawable(resources.getDrawable(R.drawable.addbank_back_icon))

        // For right-to-left languages the search icon, text and search plate switch to RTL, while
        // the back image is kept LTR.
        if (Utils.isRTLLanguage()) {
            requireView().findViewById<CustomImageview>(R.id.allbankSearchIcon)
                .setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
            requireView().findViewById<CustomImageview>(R.id.allbankSearchIcon)
                .setTextDirection(View.TEXT_DIRECTION_RTL)

            requireView().findViewById<CustomImageview>(R.id.allbankBackImage)
                .setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
            requireView().findViewById<SearchView>(R.id.allbankSearch)
                .setTextDirection(View.TEXT_DIRECTION_RTL)
            requireView().findViewById<SearchView>(R.id.allbankSearch)
                .findViewById<View>(androidx.appcompat.R.id.search_plate)?.let {
                    it.layoutDirection = View.LAYOUT_DIRECTION_RTL
                }
        }

        // Back finishes the host activity, then notifies allbankFlowCallback if one is set.
        requireView().findViewById<CustomImageview>(R.id.allbankBackImage).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                activity?.finish()
                WallettobankRouter.wallettobankDependency.allbankFlowCallback?.onAddBankFinish()
            }

        })
        // Both lists start as the router's cached banks, so the screen has content before the view
        // model responds.
        bankList.clear()
        bankList.addAll(WallettobankRouter.allBankList)
        filteredList.addAll(bankList)
    }

    /**
     * An empty query restores every bank. Otherwise it keeps, in bankList order, each bank whose
     * name contains the query, ignoring case under the default locale: "ci" matches both "Citi
     * Bank" and "Mercia".
     */
    private fun updateFilteredList(queryString: String) {
        filteredList.clear()
        if (queryString.isEmpty()) {
            filteredList.addAll(bankList)
        } else {
            for (i in bankList) {
                if (i.bankName.lowercase(Locale.getDefault()).contains(queryString.lowercase(Locale.getDefault()))) {
                    filteredList.add(i)
                }
            }
        }
        allBankAdapter.notifyDataSetChanged()
    }

    /**
     * Each stream is subscribed on a computation thread and observed on the main thread, and every
     * subscription is kept in compositeDisposable.
     */
    private fun bindView() {
        compositeDisposable.add(allBankViewModel.getBankListViewModel().showLoading.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (it) showLoading() else hideLoading()
        })

        compositeDisposable.add(allBankViewModel.getBankListViewModel().successDataResponse.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            bankList.clear()
            // Sorting by name in descending order and then reversing gives ascending order: [C, A,
            // B] becomes [C, B, A] and then [A, B, C]. That order lets the letter index find the
            // first bank for each letter.
            bankList.addAll(it.bankList.sortedByDescending { item -> item.bankName }.reversed())
            // Re-applies the text now in the search box to the new data, so a refresh keeps the
            // user's filter.
            updateFilteredList(requireView().findViewById<SearchView>(R.id.allbankSearch).query.toString())
            hideLoading()
        })

        compositeDisposable.add(allBankViewModel.getBankListViewModel().errorDataResponse.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            Toast.makeText(activity, "Some error occurred!", Toast.LENGTH_SHORT).show()
            hideLoading()
        })
    }

    /**
     * Only a RESULT_OK from the add-bank request is handled. If the returned intent has a
     * ReceiptClose extra, it is passed on as this activity's result, and in both cases the
     * activity finishes.
     */
    private fun onActivityResult(requestCode: Int, activityResult: ActivityResult) {
        if (requestCode == reqCodeAddBank && activityResult.resultCode == RESULT_OK) {
            // A missing result intent becomes an empty one, which has no extras and so takes the
            // plain finish branch.
            val data = activityResult.data ?: Intent()
            if (data.hasExtra("ReceiptClose")) {
                activity?.setResult(RESULT_OK, data)
                finishActivity()
            } else {
                finishActivity()
            }
        }
    }

    /**
     * A one-column grid, spaced by AllbankPopularGridItemDecoration with SPACERECYLERALlBANK.
     */
    private fun attachAllBankAdapter() {
        requireView().findViewById<RecyclerView>(R.id.allbankRecyclerView).layoutManager = GridLayoutManager(context, 1)
        requireView().findViewById<RecyclerView>(R.id.allbankRecyclerView).addItemDecoration(
            AllbankPopularGridItemDecoration(
                SPACERECYLERALlBANK,
                1
            )
        )
        allBankAdapter = AllBankAdapter(this, requireContext(), filteredList)
        requireView().findViewById<RecyclerView>(R.id.allbankRecyclerView).adapter = allBankAdapter
    }

    /**
     * Also the AllBankFinishCallback method, since this fragment is stored on the router in
     * onActivityCreated.
     */
    override fun finishActivity() {
        requireActivity().finish()
    }

    override fun onBankSelect(bankItem: BankItem, bankLogo: Drawable) {
            setDetails(bankItem, bankLogo)
    }

    /**
     * Puts the selected bank into a result intent under fixed keys and finishes. The "branchCode"
     * key carries the item's priority, and bankLogo is not added to the intent.
     */
    private fun setDetails(bankItem: BankItem, bankLogo: Drawable) {

        val resultIntent = Intent()
        resultIntent.putExtra("bankName", bankItem.bankName)
        resultIntent.putExtra("bankId", bankItem.bankID)
        resultIntent.putExtra("bankUrl", bankItem.bankImageURL)
        resultIntent.putExtra("routingKey", bankItem.routingKey)
        resultIntent.putExtra("branchCode", bankItem.priority)

        activity?.setResult(RESULT_OK, resultIntent)

        finishActivity()
    }

    /**
     * TEXT_SEARCH_SIZE sets the search text size in setUI, and SPACERECYLERALlBANK sets the bank
     * list spacing.
     */
    companion object{
        const val TEXT_SEARCH_SIZE =13f
        const val SPACERECYLER = 24
        const val SPACERECYLERALlBANK = 36
    }
}
