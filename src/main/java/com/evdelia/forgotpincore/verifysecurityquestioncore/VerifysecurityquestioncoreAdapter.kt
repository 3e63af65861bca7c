/*
 * Shows one answer field per fetched security question in a RecyclerView and tracks the answers as
 * the user types and leaves fields. onBindViewHolder wires each row's listeners. Its text watcher
 * keeps editTextAnswerMap keyed by question code and tells the flow callback whether every
 * question has a nonblank answer. Losing focus or hiding the keyboard runs validateAnswer, which
 * marks the field and records the answer in answerList and ForgotpincoreRouter.questionDetails.
 * Each field's tag carries its question code, and validateAnswer reads it back as the key.
 */
package com.evdelia.forgotpincore.verifysecurityquestioncore

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.consumerpinmanagementrmacore.setnewpinrma.model.SetnewpinrmaDetails
import com.evdelia.coresdk.CoreSDK
import com.evdelia.forgotpincore.ForgotpincoreRouter
import com.evdelia.forgotpincore.R
import com.evdelia.forgotpincore.util.Utility
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.textviews.TextViewHeadingTitlePrimaryMedium
import com.evdelia.verifysecurityquestioncore.fetchsecurityquestion.model.FetchsecurityquestionDetails
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

class VerifysecurityquestioncoreAdapter(val context: Context, private val itemList: List<FetchsecurityquestionDetails>) : RecyclerView.Adapter<VerifysecurityquestioncoreAdapter.ViewHolder>() {


    var isPresentAlready: Boolean = false
    /**
     * Filled by the text watcher and keyed by qnsCode; blank answers are removed, so its size is
     * the number of answered questions.
     */
    val editTextAnswerMap = HashMap<String, String>()
    /**
     * Filled by validateAnswer and keyed by the field tag, which holds the qnsCode.
     */
    val answerList = HashMap<String, String>()

    /**
     * Goes up on every bind, so the numbers follow bind order, not position: three first binds
     * give Answer0, Answer1 and Answer2, and rebinding a recycled row gives the next number.
     */
    internal var answerFieldCount: Int = 0


    //This will return the total count of items in the list
    override fun getItemCount(): Int {
        return itemList.size
    }

    //this method is creating the view holder for a list item
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.verifysecurityquestioncore_item_view, parent, false)
        return ViewHolder(v)
    }

    //the class is holding the views of a list item
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val securityQuestionName = itemView.findViewById(R.id.securityAnswerQuestionText) as TextViewHeadingTitlePrimaryMedium
        val securityAnswerEditText = itemView.findViewById(R.id.securityAnswerEditText) as EdittextFloatingLabels
        var answerWatcher: TextWatcher? = null

        /**
         * Restyles the question label, sets the question text and resets the answer field's hint,
         * input type, Next action, 200-character limit and background.
         */
        fun bindItems(value: FetchsecurityquestionDetails) {
            setSecurityQuestionLabels(securityQuestionName)
            securityQuestionName.text = value.question
            securityAnswerEditText.setEditTextUi(CoreSDK.getInstance().context.getString(R.string.verifysecurityquestion_answer_hint_text), InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NEXT, VerifysecurityquestioncoreConstant.ANSWER_MAXLENGTH, R.id.securityAnswerEditText, "")
            securityAnswerEditText.setEditTextBackground(CoreSDK.getInstance().context.getDrawable(R.drawable.verifymobilenumber_edittext_success))

        }

        private fun setSecurityQuestionLabels(securityQuestionName: TextViewHeadingTitlePrimaryMedium) {

            securityQuestionName.background = CoreSDK.getInstance().context.resources.getDrawable(R.drawable.verifymobilenumber_edittext_success)
            securityQuestionName.setTextColor(CoreSDK.getInstance().context.resources.getColor(R.color.verifysecurityquestion_label_color))
            securityQuestionName.setTextSize(Utils.getDimensionSize(R.dimen.verifysecurityquestion_hint_size).toFloat())


        }

    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        //getting the record from the list according to the array position
        val mListItem = itemList[position]
        // A recycled row still holds the watcher from its previous bind, and that watcher captured
        // the old position; dropping it keeps typing from updating the wrong question's entry.
        holder.answerWatcher?.let { holder.securityAnswerEditText.inputBox.removeTextChangedListener(it) }
        holder.answerWatcher = null
        holder.bindItems(mListItem)
        holder.securityAnswerEditText.setContentDescription(VerifysecurityquestioncoreConstant.ANSWER + answerFieldCount)
        // validateAnswer reads this tag back as the question code for its maps.
        holder.securityAnswerEditText.setTag(itemList[position].qnsCode)

        // Only the last row ends the keyboard sequence with Done; earlier rows keep Next from
        // bindItems.
        if (position == itemCount - 1) {
            holder.securityAnswerEditText.inputBox.imeOptions = EditorInfo.IME_ACTION_DONE
        }

        holder.securityAnswerEditText.inputBox.setOnEditorActionListener(object : TextView.OnEditorActionListener {

            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    holder.securityAnswerEditText.clearFocus()
                }
                // Returning false leaves the action unconsumed, so the system still runs its
                // default Next or Done behaviour after the focus is cleared.
                return false
            }
        })
        // Each bind leaves the row unfocused, so no listener set below fires for stale state.
        holder.securityAnswerEditText.inputBox.clearFocus()
        answerFieldCount++
        holder.securityAnswerEditText.inputBox.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    onFocused(holder)
                } else {
                    onNonFocused(holder)
                }
            }
        }

        // The watcher captures this bind's position, which is why it is stored on the holder and
        // removed on the next bind.
        val answerWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                onTextChanged(holder, position)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }
        }
        holder.answerWatcher = answerWatcher
        holder.securityAnswerEditText.inputBox.addTextChangedListener(answerWatcher)

    }

    /**
     * Checks the trimmed text but stores it untrimmed. With three questions and two answered, the
     * sizes are 2 and 3, so viewCallback(false) is sent; answering the third sends true; reducing
     * one answer to spaces removes it and sends false again.
     */
    private fun onTextChanged(holder: ViewHolder, position: Int) {
        val text =  holder.securityAnswerEditText.inputBox.text
        if (text.trim().isNotEmpty()) {


            editTextAnswerMap.put(itemList[position].qnsCode, holder.securityAnswerEditText.inputBox.text.toString())
        } else {
            editTextAnswerMap.remove(itemList[position].qnsCode)
        }

        if (itemList.size == editTextAnswerMap.size) {
            ForgotpincoreRouter.forgotpincoreDependency.verifysecurityquestionFlowCallback.viewCallback(true)
        } else {
            ForgotpincoreRouter.forgotpincoreDependency.verifysecurityquestionFlowCallback.viewCallback(false)
        }
    }

    /**
     * The keyboard listener registered here has isToListen false, so it takes no action when the
     * keyboard hides.
     */
    private fun onNonFocused(holder: ViewHolder) {
        checkErrorOnKeyBoardDown(holder.securityAnswerEditText, false)

        val text = holder.securityAnswerEditText.inputBox.text

        // Uses the untrimmed length, so a spaces-only answer reaches validateAnswer and shows the
        // error, while an empty field only hides the error.
        if (text.length > 0) {
            validateAnswer(holder.securityAnswerEditText)
        }
        else {
            holder.securityAnswerEditText.hideErrorText()
            holder.securityAnswerEditText.showUiOnNonFocus()
        }
        holder.securityAnswerEditText.setHintColor(R.color.verifysecurityquestion_hint_color, R.color.verifysecurityquestion_hint_color)
    }

    /**
     * Once focused, hiding the keyboard validates this field and clears its focus, which then runs
     * onNonFocused.
     */
    private fun onFocused(holder: ViewHolder) {

        holder.securityAnswerEditText.showUiOnFocus()
        holder.securityAnswerEditText.hideErrorText()
        checkErrorOnKeyBoardDown(holder.securityAnswerEditText, true)

    }

    /**
     * The context must be an Activity, or the cast throws. The listener keeps a reference to the
     * field passed in and acts only when the keyboard closes and isToListen is true.
     */
    fun checkErrorOnKeyBoardDown(securityAnswerEditText: EdittextFloatingLabels, isToListen: Boolean) {
        KeyboardVisibilityEvent.setEventListener(context as Activity, object : KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) {
                if (!isOpen) {
                    if (isToListen) {
                        validateAnswer(securityAnswerEditText)
                        securityAnswerEditText.inputBox.clearFocus()
                    }
                }
            }
        })
    }

    /**
     * A nonblank answer, after trimming, marks the field as successful. It stores the raw text in
     * answerList and a SetnewpinrmaDetails in ForgotpincoreRouter.questionDetails under the same
     * question code, replacing any earlier entry for that question. A blank answer shows the error
     * string instead.
     */
    fun validateAnswer(securityAnswerEditText: EdittextFloatingLabels) {
        if (securityAnswerEditText.inputBox.text.toString().trim().isNotEmpty()) {
            Utility.showSuccessOnEditText(securityAnswerEditText)
            answerList.put(securityAnswerEditText.getTag().toString(), securityAnswerEditText.inputBox.text.toString())
            val setnewpinmodel = SetnewpinrmaDetails()

            setnewpinmodel.questionId = securityAnswerEditText.getTag().toString()
            setnewpinmodel.answer = securityAnswerEditText.inputBox.text.toString()
            ForgotpincoreRouter.questionDetails.put(securityAnswerEditText.getTag().toString(), setnewpinmodel)
        } else {
            Utility.showErrorOnEditText(securityAnswerEditText, CoreSDK.getInstance().getContext().getResources().getString(R.string.verifysecurityquestion_edittext_error))
        }
    }
}
