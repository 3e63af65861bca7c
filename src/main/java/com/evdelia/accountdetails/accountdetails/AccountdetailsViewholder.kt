/*
 * Shows one key/value row of the account details list and, on the row whose key is "Email id",
 * lets the user switch between viewing and editing that email. bindView resets the row to view
 * mode and sets a click listener on the edit/save icon. editFlag decides what a click does: either
 * editMethod opens the input prefilled with the shown value, or the input is validated and
 * saveMethod passes the old and new emails to the view model. After a save, the bound model's
 * value is updated.
 */
package com.evdelia.accountdetails.accountdetails

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.accountdetails.R
import com.evdelia.accountdetails.accountdetails.model.AccountdetailsListModel
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.textviews.TextViewTitleRegularMedium
import com.evdelia.uisdk.textviews.TextViewTitleRegularNormal

/**
 * viewModel receives the email change requests made in saveMethod.
 */
internal class AccountdetailsViewholder(itemView: View, val viewModel: AccountdetailsViewModel) : RecyclerView.ViewHolder(itemView){

    private val detailKey: TextViewTitleRegularNormal = itemView.findViewById(R.id.accountdetails_detail_title)
    private val detailValue: TextViewTitleRegularMedium = itemView.findViewById(R.id.accountdetails_detail_value)
    private var detailEditValue: EdittextFloatingLabels = itemView.findViewById(R.id.accountdetails_edit_value)
    private var detailButton: ImageView = itemView.findViewById(R.id.img_edit_save)
    /**
     * This is the container for the edit controls; bindView shows it only on the email row and
     * hides it on every other row.
     */
    private val detailInclude: View = itemView.findViewById(R.id.include_edit)
    // true: the button switches to edit mode; false: the button saves the entered email
    private var editFlag: Boolean = true

    @SuppressLint("SetTextI18n")
    fun bindView(listModel: AccountdetailsListModel, position: Int) {
        // Holders are reused, so each bind returns to view mode; without this, a recycled row left
        // in edit mode would save on its first click.
        editFlag = true
        detailValue.visibility = View.VISIBLE
        detailKey.text = listModel.key
        detailKey.textSize = Utils.getDimensionSize(R.dimen.accountdetails_listdetail_keytext).toFloat()
        detailKey.setTextColor(CoreSDK.getInstance().context.resources.getColor(R.color.accountdetails_listkey_text))
        detailValue.text = listModel.value
        detailValue.textSize = Utils.getDimensionSize(R.dimen.accountdetails_listdetail_valuetext).toFloat()
        detailValue.setTextColor(CoreSDK.getInstance().context.resources.getColor(R.color.accountdetails_listvalue_text))
        // The match is exact and case-sensitive; a key such as "Email ID" would get no edit
        // controls.
        if(listModel.key == "Email id") {
            detailButton.setImageResource(R.drawable.ic_edit_black)
            detailInclude.visibility = View.VISIBLE
            detailEditValue.visibility = View.GONE
        }else{
            detailInclude.visibility = View.GONE
        }
        // The listener captures this bind's listModel, so a save updates the model currently shown
        // in this row.
        detailButton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                if(editFlag){
                    // After a save, the displayed text equals the saved email, so editing again
                    // starts from it.
                    editMethod(detailValue.text.toString())
                    editFlag = false
                }else{
                    // An invalid entry leaves editFlag false, so the row stays in edit mode until
                    // a valid address is saved.
                    if(isValidEmail(detailEditValue.inputBox.text.toString())){
                        // listModel.value is the email last saved; it is kept in the model so the
                        // next save names it as the old id and a rebind shows it.
                        saveMethod(listModel.value, detailEditValue.inputBox.text.toString())
                        listModel.value = detailEditValue.inputBox.text.toString()
                        editFlag = true
                    }else{
                        detailEditValue.inputBox.error = "Please enter valid emailId "
                    }
                }
            }
        })
    }


    /**
     * newEmail receives the currently displayed value and becomes the input's starting text; the
     * label is hidden while the input is shown.
     */
    private fun editMethod(newEmail: String){
        detailEditValue.inputBox.setText(newEmail)
        detailEditValue.inputBox.textSize = Utils.getDimensionSize(R.dimen.accountdetails_listdetail_valuetext).toFloat()
        detailEditValue.inputBox.setTextColor(CoreSDK.getInstance().context.resources.getColor(R.color.accountdetails_listvalue_text))
        detailButton.setImageResource(R.drawable.ic_save_black)
        detailInclude.visibility = View.VISIBLE
        detailValue.visibility = View.GONE
        detailEditValue.visibility = View.VISIBLE
    }
    /**
     * This is the reverse of editMethod: it first sends the change through the view model, then
     * shows newEmail and hides the input again.
     */
    private fun saveMethod(oldEmail: String, newEmail: String){
        viewModel.editEmailsApiCall(oldEmail, newEmail)
        detailValue.text = newEmail
        detailValue.textSize = Utils.getDimensionSize(R.dimen.accountdetails_listdetail_valuetext).toFloat()
        detailValue.setTextColor(CoreSDK.getInstance().context.resources.getColor(R.color.accountdetails_listvalue_text))
        detailButton.setImageResource(R.drawable.ic_edit_black)
        detailInclude.visibility = View.VISIBLE
        detailValue.visibility = View.VISIBLE
        detailEditValue.visibility = View.GONE

    }

    private fun isValidEmail(email: String): Boolean {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

}
