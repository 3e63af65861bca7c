/*
 * Renders a mixed list of model objects in a RecyclerView, choosing each row's layout from the
 * item's class: title, KYC title, KYC options, KYC button, or a detail row for anything else.
 * getItemViewType maps the class to a constant, and onCreateViewHolder inflates the matching
 * layout and holder for it. onBindViewHolder then dispatches on that same constant to a configure
 * method, which casts the item back to its model and binds it. Detail rows get top, bottom or flat
 * backgrounds depending on their neighbours, so runs of details between titles look grouped. The
 * view model goes to the KYC title and detail holders, and the context goes to the button holder.
 */
package com.evdelia.accountdetails.accountdetails

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evdelia.accountdetails.R
import com.evdelia.accountdetails.accountdetails.model.AccountdetailsKycButtonModel
import com.evdelia.accountdetails.accountdetails.model.AccountdetailsKycOptionsModel
import com.evdelia.accountdetails.accountdetails.model.AccountdetailsKycTitleModel
import com.evdelia.accountdetails.accountdetails.model.AccountdetailsListModel
import com.evdelia.accountdetails.accountdetails.model.AccountdetailsTitleModel
import com.evdelia.coresdk.CoreSDK

import java.util.ArrayList
import java.util.Collections

/**
 *
 * This creates the views for each item type.
 * @param itemList  List to represent the input fields
 */
class AccountdetailsAdapter(itemList: List<Any>, var context: Context, val viewModel
:AccountdetailsViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Wrapped read-only in init and never changed by the adapter. Because unmodifiableList is a
     * view, changes made to the caller's list still show through.
     */
    private var accountdetailsFieldsList: List<Any> = ArrayList()

    /** Converting list to unmodifiable */
    init {
        accountdetailsFieldsList = Collections.unmodifiableList(itemList)
    }

    /**
     * `type` is a value from getItemViewType. Any unmatched value, including DetailItem, falls
     * through to the detail layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(viewGroup.context)
        when (type) {
            TitleItem -> {
                val view = inflater.inflate(R.layout.accountdetails_titleitem, viewGroup, false)
                holder = AccountdetailsTitleViewholder(view)

            }
            KycTitleItem -> {
                val view = inflater.inflate(R.layout.accountdetails_kyc_title, viewGroup, false)
                holder = AccountdetailsKycTitleViewholder(view,viewModel)


            }
            KycOptionsItem ->{
                val view = inflater.inflate(R.layout.accountdetails_kyc_options, viewGroup, false)
                holder = AccountdetailsKycOptionsholder(view)


            }
            KycButtonItem ->{
                val view = inflater.inflate(R.layout.accountdetails_kyc_button, viewGroup, false)
                holder = AccountdetailsKycButtonholder(view,context)


            }



            else -> {
                val view = inflater.inflate(R.layout.accountdetails_detailitem, viewGroup, false)
                holder = AccountdetailsViewholder(view,viewModel)
            }


        }
        return holder
    }

    override fun getItemCount(): Int {
        return accountdetailsFieldsList.size
    }

    fun configureTitleViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val titlemodel = accountdetailsFieldsList[position] as AccountdetailsTitleModel
        (holder as AccountdetailsTitleViewholder).bindView(titlemodel)
    }

    fun configureKycViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val titlemodel = accountdetailsFieldsList[position] as AccountdetailsKycTitleModel
        (holder as AccountdetailsKycTitleViewholder).bindView(titlemodel)
    }

    fun configureKycOptionsViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val optionsmodel = accountdetailsFieldsList[position] as AccountdetailsKycOptionsModel
        (holder as AccountdetailsKycOptionsholder).bindView(optionsmodel,position,accountdetailsFieldsList)
    }
    private fun configureKycButtonViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val buttonmodel = accountdetailsFieldsList[position] as AccountdetailsKycButtonModel
        (holder as AccountdetailsKycButtonholder).bindView(buttonmodel)
    }


    /** Configure detailItem viewHolder bindView */
    fun configureDetailViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every class not matched in getItemViewType ends up here, so an item that is not an
        // AccountdetailsListModel throws ClassCastException.
        val accountdetailsListModel = accountdetailsFieldsList[position] as AccountdetailsListModel
        val holderData = holder as AccountdetailsViewholder
        // The first matching rule wins: top-rounded if the row is not last and follows a title;
        // bottom-rounded if a title comes next; otherwise flat. With [Title, A, B, Title, C], A
        // gets top, B gets bottom, and C, being last, gets flat.
        if(position !=accountdetailsFieldsList.size-1 && accountdetailsFieldsList[position-1] is AccountdetailsTitleModel)
            holder.itemView.background = CoreSDK.getInstance().context.getDrawable(R.drawable.background_top_rounded)
        else if(position< accountdetailsFieldsList.size -1 && accountdetailsFieldsList[position+1] is AccountdetailsTitleModel)
            holder.itemView.background = CoreSDK.getInstance().context.getDrawable(R.drawable.background_bottom_rounded)
        else
            holder.itemView.background = CoreSDK.getInstance().context.getDrawable(R.drawable.background_no_rounded)
        holder.itemView.background
        holderData.bindView(accountdetailsListModel, position)
    }

    /** Implement RecyclerView and call ViewHolder to display view */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // itemViewType is the value that created this holder, so each configure method's cast
        // matches the holder class built for it.
        when (holder.itemViewType) {
            TitleItem -> configureTitleViewHolder(holder, position)
            KycTitleItem -> configureKycViewHolder(holder, position)
            KycOptionsItem -> configureKycOptionsViewHolder(holder, position)
            KycButtonItem -> configureKycButtonViewHolder(holder, position)
            else -> configureDetailViewHolder(holder, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        var viewType = -1
        when {
            // Checks run in order, and the first class match sets the type. The initial -1 is
            // always overwritten, since DetailItem is the fallback.
            accountdetailsFieldsList[position] is AccountdetailsTitleModel -> viewType = TitleItem
            accountdetailsFieldsList[position] is AccountdetailsKycTitleModel -> viewType = KycTitleItem
            accountdetailsFieldsList[position] is AccountdetailsKycOptionsModel -> viewType = KycOptionsItem
            accountdetailsFieldsList[position] is AccountdetailsKycButtonModel -> viewType = KycButtonItem
            else -> viewType = DetailItem

        }
        return viewType
    }

    /** View types of the list items */
    companion object {
        /**
         * The values only need to be distinct. They are used solely within this adapter to pair
         * layouts with binders.
         */
        private const val TitleItem = 0
        private const val DetailItem = 1
        private const val KycTitleItem = 2
        private const val KycOptionsItem = 3
        private const val KycButtonItem = 4
    }

}
