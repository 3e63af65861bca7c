/*
 * Shows a searchable, alphabet-indexed list of banks and opens the add-bank screen for the chosen
 * one. setUI fills bankList and filteredList from AddBankAccountRouter.allBankList. bindView
 * replaces bankList with each sorted response from the view model, then filters again by the
 * current query. The adapter holds filteredList itself, so in-place changes plus
 * notifyDataSetChanged update the list. Picking a bank puts it in router statics and launches
 * AddbanksActivity. updateFilteredList needs allBankAdapter, which attachAllBankAdapter creates in
 * the same onActivityCreated pass.
 */
package com.evdelia.mobiquityaddbankaccount.allbank

import android.app.Activity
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
import com.evdelia.mobiquityaddbankaccount.AddBankAccountRouter
import com.evdelia.mobiquityaddbankaccount.R
import com.evdelia.mobiquityaddbankaccount.addbanks.AddbanksActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.imageview.CustomImageview
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularMedium

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.Locale

/**
 * Acts as the router's finish callback, the list adapter's click listener and the alphabet index's
 * listener all at once.
 */
class AllBanksFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(),AllBankFinishCallback, AllBankAdapter.AllBankClick,
    BankSearchAdapter.OnAlphabetClicked {

    private lateinit var allBankAdapter: AllBankAdapter
    /**
     * Full unfiltered bank list and the only source that filtering reads from.
     */
    private val bankList = ArrayList<BankItem>()
    private var allBankViewModel = AllBankViewModel()
    /**
     * The same instance is handed to AllBankAdapter, so it must be changed in place and never
     * reassigned.
     */
    private var filteredList = ArrayList<BankItem>()

    /**
     * Reached through the router, after this fragment registers itself as allBankFinishCallback,
     * and after a successful add-bank result.
     */
    override fun finishActivity() {
        requireActivity().finish()
    }

    override fun getViewModel(): MobiquityBaseViewModel {
        return allBankViewModel
    }

    override fun onBankSelect(bankItem: BankItem, bankLogo: Drawable) {
        setDetails(bankItem, bankLogo)
    }

    override fun getLayoutId(): Int {
        return R.layout.allbank_fragment
    }

    /**
     * Not passed to Android; it only lets the local onActivityResult check which launch the result
     * belongs to.
     */
    private val reqCodeAddBank: Int = 10012
    /**
     * Registered as a field because androidx requires launchers to be registered before the
     * fragment is created.
     */
    private val activityAddBankLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
        // handle callback
    ) { result: ActivityResult -> this.onActivityResult(reqCodeAddBank, result) }


    private fun onActivityResult(reqCode: Int, result: ActivityResult) {

        // A cancelled or failed add-bank result keeps this screen open.
        if (reqCode == reqCodeAddBank && result.resultCode == Activity.RESULT_OK) {
            (result.data ?: Intent()).let {
                if (it.hasExtra("ReceiptClose")) {
                    // Hands the receipt-close intent on as the host activity's own result before
                    // it finishes.
                    activity?.setResult(Activity.RESULT_OK, it)
                    finishActivity()


                } else finishActivity()
            }
        }


    }


    private fun setDetails(bankItem: BankItem, bankLogo: Drawable) {
        // AddbanksActivity reads the selection from these router statics, so they must be set
        // before the launch.
        AddBankAccountRouter.selectedBank = bankItem
        AddBankAccountRouter.selectedBankLogo = bankLogo
        val intent = Intent(activity, AddbanksActivity::class.java)
        intent.flags = AddBankAccountRouter.addBankAccountDependency.addbankActivityFlags
        activityAddBankLauncher.launch(intent)

    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Router fields are set before the UI is built, so any later callback already has an
        // activity and a finish target.
        AddBankAccountRouter.fragmentActivity = requireActivity()
        AddBankAccountRouter.addBankAccountDependency.allBankFinishCallback = this
        setUI()
        setSearchAdapter()
        bindView()
        attachAllBankAdapter()

    }

    private fun setSearchAdapter() {
        val linearLayoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.alphabetSearchRecyclerView)
            .layoutManager = linearLayoutManager
        // Each letter from the resource array becomes an index row, and a tap on it comes back
        // through onAlphabetClick.
        val letters = resources.getStringArray(R.array.alphabet_search_array).toMutableList()
        val bankSearchAdapter =
            BankSearchAdapter(letters, requireContext(), this)
        requireView().findViewById<RecyclerView>(R.id.alphabetSearchRecyclerView)
            .adapter = bankSearchAdapter
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollViewLayout).parent.requestChildFocus(requireView().findViewById<NestedScrollView>(R.id.nestedScrollViewLayout),requireView().findViewById<NestedScrollView>(R.id.nestedScrollViewLayout))
    }


    override fun onScrollToTopClick() {
        // Jumps the outer scroll view back to its top.
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollViewLayout).fullScroll(View.FOCUS_UP)
    }

    //on alphabet click
    override fun onAlphabetClick(alphabet: String) {
        var desiredIndex = -1

        // Finds the first visible bank whose name starts with the letter. The match is
        // case-sensitive, so "b" does not match a name starting with "B".
        for ((index, _) in filteredList.withIndex()) {

            if (filteredList[index].bankName.startsWith(alphabet)) {
                desiredIndex = index
                break
            }
        }

        // If no bank matches, nothing scrolls.
        if (desiredIndex != -1) {
            // The target is the list's top inside the scroll content plus the row's top inside the
            // list. For example, 400 + 720 scrolls to 1120.
            val recyclerViewYPosition =
                requireView().findViewById<RecyclerView>(R.id.allbankRecyclerView).y +
                        requireView().findViewById<RecyclerView>(R.id.allbankRecyclerView)
                            .getChildAt(desiredIndex).y
            requireView().findViewById<NestedScrollView>(R.id.nestedScrollViewLayout)
                .smoothScrollTo(0, recyclerViewYPosition.toInt())
        }
    }


    /**
     * Styles SearchView's inner close button and text field through their appcompat ids. It also
     * wires live filtering, RTL layout and the back button, then seeds the lists.
     */
    private fun setUI() {
        requireView().findViewById<SearchView>(R.id.allbankSearch)
            .findViewById<ImageView>(R.id.search_close_btn)
            .setColorFilter(requireContext().resources.getColor(R.color.addbank_search_icon_color))
        requireView().findViewById<SearchView>(R.id.allbankSearch)
            .findViewById<TextView>(R.id.search_src_text)
            .setTextColor(requireContext().resources.getColor(R.color.addbank_search_title_color))
        requireView().findViewById<SearchView>(R.id.allbankSearch)
            .findViewById<TextView>(R.id.search_src_text)
            .setTypeface(FontCache.get(LocaleHelper.getRegularTextFont(), context))
        requireView().findViewById<SearchView>(R.id.allbankSearch)
            .findViewById<TextView>(R.id.search_src_text).setTextSize(
                TEXT_SEARCH_SIZE
            )

        requireView().findViewById<SearchView>(R.id.allbankSearch).queryHint =
            resources.getString(R.string.addbank_search_bank_label)
        requireView().findViewById<SearchView>(R.id.allbankSearch)
            .setOnQueryTextListener(object :
                SearchView.OnQueryTextListener, android.widget.SearchView.OnQueryTextListener {
                // Returning false leaves submit to SearchView's default handling, since filtering
                // already runs on every change.
                override fun onQueryTextSubmit(query: String?): Boolean {
                    return false
                }

                // Runs on every keystroke. A null string changes neither the label nor the list.
                override fun onQueryTextChange(newString: String?): Boolean {

                    // show the "all" label only while the query is empty
                    newString?.let {
                        if (it.isEmpty()) {
                            requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.allbankAllLabel).visibility =
                                View.VISIBLE
                        } else {
                            requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.allbankAllLabel).visibility =
                                View.GONE
                        }
                    }
                    newString?.let {
                        updateFilteredList(it)
                    }
                    return false
                }

            })
        requireView().findViewById<CustomImageview>(R.id.allbankBackImage)
            .setImageDrawable(resources.getDrawable(R.drawable.addbank_back_icon))
        // In RTL languages, the search icon and field are mirrored but the back arrow keeps LTR
        // layout.
        if (Utils.isRTLLanguage()) {
            requireView().findViewById<CustomImageview>(R.id.allbankSearchIcon).layoutDirection =
                View.LAYOUT_DIRECTION_RTL
            requireView().findViewById<CustomImageview>(R.id.allbankSearchIcon).textDirection =
                View.TEXT_DIRECTION_RTL
            requireView().findViewById<CustomImageview>(R.id.allbankBackImage).layoutDirection =
                View.LAYOUT_DIRECTION_LTR
            requireView().findViewById<SearchView>(R.id.allbankSearch).textDirection =
                View.TEXT_DIRECTION_RTL
            // Uses a safe call because the inner search plate might not be found.
            requireView().findViewById<SearchView>(R.id.allbankSearch)
                .findViewById<View>(R.id.search_plate)?.layoutDirection =
                View.LAYOUT_DIRECTION_RTL
        }
        requireView().findViewById<CustomImageview>(R.id.allbankBackImage)
            .setOnClickListener {
                // Finishes the activity first, then tells the flow owner, if one is set.
                activity?.finish()
                AddBankAccountRouter.addBankAccountDependency.allbankFlowCallback?.onAddBankFinish()
            }

        // Fills the list from the router's cached banks so it shows something before any network
        // response.
        bankList.clear()
        bankList.addAll(AddBankAccountRouter.allBankList)
        filteredList.addAll(bankList)


    }

    /**
     * Rebuilds filteredList in place with a case-insensitive substring match: "nat" matches "First
     * National". An empty query restores every bank. The whole contents change, so the adapter
     * refreshes everything.
     */
    private fun updateFilteredList(queryString: String) {
        filteredList.clear()
        if (queryString.isEmpty()) {
            filteredList.addAll(bankList)
        } else {
            for (bank in bankList) {
                if (bank.bankName.lowercase(Locale.getDefault())
                        .contains(queryString.lowercase(Locale.getDefault()))
                ) {
                    filteredList.add(bank)
                }
            }
        }
        allBankAdapter.notifyDataSetChanged()
    }


    /**
     * Each subscription goes into the base fragment's compositeDisposable. Results are observed on
     * the main thread because every handler touches views.
     */
    private fun bindView() {
        compositeDisposable.add(allBankViewModel.getBankListViewModel().getShowLoading()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { aBoolean ->
                if (aBoolean) {
                    showLoading()
                } else {
                    hideLoading()
                }
            })
        )

        compositeDisposable.add(allBankViewModel.getBankListViewModel().successDataResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { getBankListResponse ->
                bankList.clear()
                // Sorting descending and then reversing gives ascending order by name: [C, A, B]
                // becomes [C, B, A] and then [A, B, C]. Uppercase sorts before lowercase.
                bankList.addAll(getBankListResponse.getBankList().sortedByDescending { item -> item.bankName }.reversed())
                // Applies the query typed before the response arrived to the new data again.
                updateFilteredList(requireView().findViewById<SearchView>(R.id.allbankSearch).query.toString())
                hideLoading()

            })
        )

        // Every error shows the same fixed toast and ends the loading state.
        compositeDisposable.add(allBankViewModel.getBankListViewModel().errorDataResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { s ->
                Toast.makeText(
                    activity,
                    "Some error occurred!",
                    Toast.LENGTH_SHORT
                ).show()
                hideLoading()
            })
        )

    }

    private fun attachAllBankAdapter() {
        // A span count of 1 gives a single column.
        requireView().findViewById<RecyclerView>(R.id.allbankRecyclerView).layoutManager =
            GridLayoutManager(
                context,
                1
            )
        requireView().findViewById<RecyclerView>(R.id.allbankRecyclerView)
            .addItemDecoration(
                AllbankPopularGridItemDecoration(
                    SPACERECYLERALlBANK,
                    RecyclerView.VERTICAL
                )
            );

        // The adapter gets filteredList by reference, which is what lets updateFilteredList change
        // what it shows.
        allBankAdapter = AllBankAdapter(this, requireContext(), filteredList)
        requireView().findViewById<RecyclerView>(R.id.allbankRecyclerView).adapter = allBankAdapter
    }

    companion object {
        const val SPACERECYLER = 24
        const val SPACERECYLERALlBANK = 36
        /**
         * TextView.setTextSize(float) treats this value as scaled pixels.
         */
        const val TEXT_SEARCH_SIZE: Float = 13f
    }
}
