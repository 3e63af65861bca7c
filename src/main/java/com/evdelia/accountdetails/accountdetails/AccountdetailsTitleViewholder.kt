/*
 * Binds a section title row, taking its text from the model and its size and colour from module
 * resources.
 */
package com.evdelia.accountdetails.accountdetails

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.accountdetails.R
import com.evdelia.accountdetails.accountdetails.model.AccountdetailsTitleModel
import com.evdelia.coresdk.CoreSDK
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.textviews.TextViewTitleRegularMedium

internal class AccountdetailsTitleViewholder : RecyclerView.ViewHolder {

    private val titleTV: TextViewTitleRegularMedium = itemView.findViewById(R.id.accountdetailsTitleText)

    constructor(itemView: View) : super(itemView)
    fun bindView(titleModel: AccountdetailsTitleModel){
        titleTV.text=titleModel.title
        // Assigning textSize treats the number as scaled pixels, so whatever
        // Utils.getDimensionSize returns is applied in sp units.
        titleTV.textSize= Utils.getDimensionSize(R.dimen.accountdetails_listtitle_text).toFloat()
        titleTV.setTextColor(CoreSDK.getInstance().context.resources.getColor(R.color.accountdetails_listtitle_text))
    }
}
