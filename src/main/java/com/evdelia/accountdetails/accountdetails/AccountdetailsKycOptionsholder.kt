/*
 * Binds one KYC option row. It picks the row background by looking at the next list item, then
 * shows the model's title and colour. On tap it stores the model's detail object in the shared
 * router field and then runs the model's action, so the action can read that field.
 */
package com.evdelia.accountdetails.accountdetails

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.accountdetails.AccountdetailsRouter
import com.evdelia.accountdetails.R
import com.evdelia.accountdetails.accountdetails.model.AccountdetailsKycOptionsModel
import com.evdelia.accountdetails.accountdetails.model.AccountdetailsTitleModel
import com.evdelia.coresdk.CoreSDK
import com.evdelia.uisdk.textviews.TextViewTitleRegularNormal

internal class AccountdetailsKycOptionsholder :RecyclerView.ViewHolder  {

    private val titleTV: TextViewTitleRegularNormal = itemView.findViewById(R.id.accountdetails_kyc_option_value)
    private val mainLayout: RelativeLayout = itemView.findViewById(R.id.kyc_options_view)
    private val separator: View = itemView.findViewById(R.id.accountdetails_kyc_seperator)

    constructor(itemView: View) : super(itemView)

    fun bindView(titleModel: AccountdetailsKycOptionsModel,position : Int,accountdetailsFieldsList: List<Any>){
        // Example: with five items, position 3 checks item 4. If item 4 is a title model, this row
        // ends its group and gets bottom-rounded corners with no separator. The last position (4)
        // skips the check, which also keeps the lookup inside the list.
        if(position < (accountdetailsFieldsList.size-1) && accountdetailsFieldsList[position + 1] is AccountdetailsTitleModel){
            mainLayout.background=CoreSDK.getInstance().context.getDrawable(R.drawable.background_bottom_rounded)
            separator.visibility = View.GONE
        }else{
            mainLayout.background=CoreSDK.getInstance().context.getDrawable(R.drawable.background_no_rounded)
        }
        titleTV.text=titleModel.title
        titleTV.setTextColor(titleModel.titleColor)
        mainLayout.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                // This is assigned before invoke, so the action finds this row's model in the
                // router.
                AccountdetailsRouter.detailsModel = titleModel.model
                titleModel.action.invoke()
            }

        })
    }
}
