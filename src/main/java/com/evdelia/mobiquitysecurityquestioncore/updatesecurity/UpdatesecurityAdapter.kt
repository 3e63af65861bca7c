/*
 * Shows one row per security-question slot, each with a question, an answer field and a "Question
 * N" label, and lets the user swap a slot's question for an unused one. setQuestionList (create)
 * or setQuestionListWithAnswer (edit with stored answers) fills headerList, whose first
 * setQuestions entries are the slots while the rest feed dropDownList. Tapping a row hands the
 * unused questions to QuestionClick, and updateQuestionList swaps the chosen one into the slot.
 * Typed answers are kept per question code in the maps and drive the button state reported to
 * SecurityquestionRouter.
 */
package com.evdelia.mobiquitysecurityquestioncore.updatesecurity

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquitysecurityquestioncore.R
import com.evdelia.mobiquitysecurityquestioncore.SecurityquestionConstant
import com.evdelia.mobiquitysecurityquestioncore.SecurityquestionRouter
import com.evdelia.mobiquitysecurityquestioncore.util.Utility
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.uisdk.textviews.TextViewTitleRegularMedium
import com.evdelia.uisdk.textviews.TextViewTitleRegularNormal
import com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.model.FetchallsecurityquestionsDetails
import com.evdelia.verifysecurityquestioncore.fetchquestionans.model.FetchquestionansDetails
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

/**
 * Rows are laid out by position but their data is keyed by question code: each answer field's tag
 * holds the code of the question it shows, and every map below uses that code as key.
 */
class UpdatesecurityAdapter(
    val context: Context,
    private val questionClick: QuestionClick
) : RecyclerView.Adapter<UpdatesecurityAdapter.ViewHolder>() {

    /**
     * Grows on every bind and is never reset, so the "AnswerN"/"DropdownN" content descriptions
     * count binds rather than positions.
     */
    internal var answerFieldCount: Int = 0
    /**
     * True while rows show stored answers from setQuestionListWithAnswer; rows are then matched to
     * fetchQuestionAnsDetailsList by position and the button is always enabled. Replacing a
     * question turns it off.
     */
    private var isUpdate: Boolean = false

    /**
     * Question code to current answer text, updated on every keystroke; its size decides whether
     * the button is enabled.
     */
    val editTextAnswerMap: HashMap<String, String> = HashMap()
    /**
     * Question code to answer, written only when validateAnswer accepts a field and seeded with
     * stored answers.
     */
    val answerList: HashMap<String, String> = HashMap()
    /**
     * Question code to the language code of that question, kept in step with editTextAnswerMap.
     */
    val langcode: HashMap<String, String> = HashMap()

    /**
     * All questions; indices below setQuestions are the visible slots, in slot order.
     */
    private var headerList: ArrayList<FetchallsecurityquestionsDetails> =
            ArrayList<FetchallsecurityquestionsDetails>()
    /**
     * Questions not shown in any slot, offered as replacements.
     */
    private var dropDownList: ArrayList<FetchallsecurityquestionsDetails> =
            ArrayList<FetchallsecurityquestionsDetails>()
    /**
     * Scratch holder that holds at most one question during a row tap.
     */
    private var selectedHeaderList: ArrayList<FetchallsecurityquestionsDetails> =
            ArrayList<FetchallsecurityquestionsDetails>()
    /**
     * Slot the user last tapped; -1 until a tap, so updateQuestionList needs a tap to have
     * happened first.
     */
    private var seletedPosition: Int? = -1
    /**
     * Stored question-answer pairs in slot order, read by position while isUpdate is set.
     */
    private var fetchQuestionAnsDetailsList: ArrayList<FetchquestionansDetails> =
        ArrayList<FetchquestionansDetails>()
    /**
     * Codes of the questions in the slots, in slot order; dropDownList is rebuilt as headerList
     * minus these.
     */
    private var questionCodeList: ArrayList<String> = ArrayList<String>()
    private var selectedQuestionPosition: ArrayList<Int> = ArrayList<Int>()

    /**
     * Appends the questions without clearing, takes the first setQuestions as slots and the rest
     * as replacements. Example: with setQuestions 3 and questions A to E, the slots are A, B, C
     * and the drop-down holds D, E.
     */
    fun setQuestionList(listQuestion: ArrayList<FetchallsecurityquestionsDetails>) {
        headerList.addAll(listQuestion.filterNotNull())
        questionCodeList.clear()
        for (i in 0 until SecurityquestionRouter.setQuestions)
            questionCodeList.add(headerList[i].qnsCode)
        for (i in SecurityquestionRouter.setQuestions until headerList.size)
            dropDownList.add(headerList[i])
        notifyDataSetChanged()
    }


    /**
     * Loads stored answers for editing: headerList is reordered so answered questions come first,
     * and all three maps are seeded so the stored answers already count as given.
     */
    fun setQuestionListWithAnswer(
            listQuestion: ArrayList<FetchallsecurityquestionsDetails>,
            fetchDetailsList: ArrayList<FetchquestionansDetails>, update: Boolean
    ) {
        isUpdate = update
        headerList.addAll(listQuestion.filterNotNull())
        fetchQuestionAnsDetailsList.addAll(fetchDetailsList.filterNotNull())
        // Slot questions go first, in fetchDetailsList order, so headerList positions match slots.
        headerList.sortBy { h -> fetchQuestionAnsDetailsList.indexOfFirst { it.qnsCode == h.qnsCode }.let { if (it < 0) Int.MAX_VALUE else it } }
        // Example: stored codes B, D over questions A, B, C, D give sort keys MAX, 0, MAX, 1, so
        // headerList becomes B, D, A, C; sortBy is stable, so A stays before C.
        questionCodeList.clear()
        for (i in fetchQuestionAnsDetailsList) {
            questionCodeList.add(i.qnsCode)
        }
        // Every question without a stored answer goes to the drop-down; in the example, A and C.
        dropDownList.addAll(headerList.filter { !fetchQuestionAnsDetailsList.any { question -> question.qnsCode == it.qnsCode } })
        for(i in fetchDetailsList.indices) {
            editTextAnswerMap.put(fetchDetailsList[i].qnsCode,fetchDetailsList[i].answer)
            answerList.put(fetchDetailsList[i].qnsCode,fetchDetailsList[i].answer)
            langcode.put(fetchDetailsList[i].qnsCode,fetchDetailsList[i].langCode)
        }
        notifyDataSetChanged()
    }

    /**
     * Puts arrayList[0], the question chosen for slot seletedPosition, in place of questionCode.
     * The old answer and language are dropped, the slot's code is replaced, and headerList entries
     * are swapped so the chosen question sits at the slot and the old one takes its former index.
     * Example: headerList B, D, A, C with setQuestions 2 and slot 1 (D) replaced by A gives B, A,
     * D, C and a drop-down of D, C.
     */
    fun updateQuestionList(arrayList: ArrayList<FetchallsecurityquestionsDetails>, questionCode: String) {
        // With isUpdate cleared, rows bind from headerList by position, which matches because the
        // slots are at the front.
        isUpdate = false
        answerList.remove(questionCode)
        langcode.remove(questionCode)
        editTextAnswerMap.remove(questionCode)
        questionCodeList.forEachIndexed { i, it ->
            if (it == questionCode) {
                questionCodeList[i] = arrayList[0].qnsCode
            }
        }
        // Move the question currently at the selected slot to where the newly chosen one was
        for ((item, i) in headerList.indices.withIndex()) {
            if (headerList[i].qnsCode == arrayList[0].qnsCode)
                headerList[item] = headerList[seletedPosition!!]
        }
            headerList[seletedPosition!!] = arrayList[0]
            dropDownList.clear()
            dropDownList.addAll(headerList.filter { !questionCodeList.any { question -> question == it.qnsCode } })
            // Only the changed slot is rebound; onBindViewHolder sees it as the selected position
            // and clears its answer field.
            notifyItemChanged(seletedPosition!!)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.updatesecurity_qa_view, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Holders are recycled, so the previous watcher is detached first; otherwise each rebind
        // would add another watcher, and old ones would read langCode for a stale position.
        holder.answerWatcher?.let { holder.securityAnswerEditText.inputBox.removeTextChangedListener(it) }
        holder.answerWatcher = null
        // This runs while no watcher is attached, so filling in stored answers or clearing the
        // text below leaves the maps and the button untouched.
        checkSetEditQuestionFlows(holder, position)
        // A slot whose question was just replaced starts with an empty answer.
        if(seletedPosition == position) {
            holder.securityAnswerEditText.inputBox.setText("")
            holder.securityAnswerEditText.showUiOnNonFocus()
        }
        // On tap, the row's question is found by its displayed text, briefly put at the head of
        // dropDownList and passed along with its code, then removed again; QuestionClick must use
        // or copy the list before returning, as it shrinks afterwards.
        holder.updateSecurityQuestionLayout.setOnClickListener {
            val i = headerList.indexOfFirst { questionCode -> questionCode.question == holder.securityQuestionName.text.toString() }
            selectedHeaderList.add(headerList[i])
            seletedPosition = position
            dropDownList.add(0, selectedHeaderList[0])
            questionClick.onQuestionClick(dropDownList, selectedHeaderList[0].qnsCode)
            selectedHeaderList.removeAt(0)
            dropDownList.removeAt(0)
        }
        holder.securityAnswerEditText.setContentDescription("Answer" + answerFieldCount)
        holder.updateSecurityQuestionLayout.setContentDescription("Dropdown" + answerFieldCount)
        // Only the last slot's keyboard shows Done, which removeEditTextFocus reacts to.
        if (position == itemCount - 1) {
            holder.securityAnswerEditText.inputBox
                    .setImeOptions(EditorInfo.IME_ACTION_DONE)
        }
        removeEditTextFocus(holder)
        selectedQuestionPosition.add(position)
        // Label numbers start at 1; position 0 shows the question text followed by " 1".
        holder.securityQuestionLabel.text =
                context.getResources().getString(R.string.updatesecurity_question_text) + " " + (position + 1)
        holder.securityAnswerEditText.inputBox.clearFocus()
        answerFieldCount++
        holder.securityAnswerEditText.inputBox.setOnFocusChangeListener { v, hasFocus ->
            handleFocusedListner(hasFocus, holder)
        }
        val answerWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    // Whitespace-only text counts as no answer and removes the code's entry.
                    if (holder.securityAnswerEditText.inputBox
                                    .getText().trim().length > 0
                    ) {
                        // The answer goes under the code of the question the row shows (its tag).
                        editTextAnswerMap[holder.securityAnswerEditText.tag as String] =
                            holder.securityAnswerEditText.inputBox.text.toString()
                        langcode[holder.securityAnswerEditText.tag as String] =
                            headerList[position].langCode
                    } else {
                        editTextAnswerMap.remove(holder.securityAnswerEditText.tag as String)
                        langcode.remove(holder.securityAnswerEditText.tag as String)
                    }
                    // In create mode the button is on once every shown slot has a non-blank
                    // answer; with setQuestions 3, two answers keep it off and the third turns it
                    // on. The headerList.size check matches when fewer questions than setQuestions
                    // are shown.
                    if (!isUpdate) {
                        if (headerList.size == editTextAnswerMap.size ||
                            SecurityquestionRouter.setQuestions == editTextAnswerMap.size
                        ) {
                            SecurityquestionRouter.updateSecurityFlowCallBack.handleButtonView(true)
                        } else {
                            SecurityquestionRouter.updateSecurityFlowCallBack.handleButtonView(false)
                        }
                    }else{
                        // In edit mode the stored answers already fill the map, so the button
                        // stays on.
                        SecurityquestionRouter.updateSecurityFlowCallBack.handleButtonView(true)
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }
            }
        holder.answerWatcher = answerWatcher
        holder.securityAnswerEditText.inputBox.addTextChangedListener(answerWatcher)
    }

    /**
     * Gaining focus resets the field to its focus look and arms the keyboard listener to validate
     * when the keyboard closes; losing focus registers a disarmed listener and validates at once
     * unless the field is empty.
     */
    private fun handleFocusedListner(hasFocus: Boolean, holder: ViewHolder) {
        if (hasFocus) {
            holder.securityAnswerEditText.showUiOnFocus()
            holder.securityAnswerEditText.hideErrorText()
            checkErrorOnKeyBoardDown(holder.securityAnswerEditText, true)
        } else {
            checkErrorOnKeyBoardDown(holder.securityAnswerEditText, false)
            if (holder.securityAnswerEditText.inputBox.text.length > 0) {
                validateAnswer(holder.securityAnswerEditText)
            } else {
                holder.securityAnswerEditText.hideErrorText()
                holder.securityAnswerEditText.showUiOnNonFocus()
            }
            holder.securityAnswerEditText.setHintColor(
                    R.color.updatesecurity_hint_color,
                    R.color.updatesecurity_hint_color
            )
        }
    }

    private fun checkSetEditQuestionFlows(holder: ViewHolder, position: Int) {
        if (isUpdate) {
            // In edit mode the row's question comes from the stored answer at this position,
            // looked up in headerList by code.
            val i = headerList.indexOfFirst { questionCode -> questionCode.qnsCode == fetchQuestionAnsDetailsList[position].qnsCode }
            holder.bindItems(headerList[i].question)
            // The stored answer is set between requestFocus and clearFocus, and the field is then
            // restyled as unfocused.
            holder.securityAnswerEditText.inputBox.requestFocus()
            holder.securityAnswerEditText.inputBox.setText(fetchQuestionAnsDetailsList[position].answer)
            holder.securityAnswerEditText.inputBox.clearFocus()
            holder.securityAnswerEditText.showUiOnNonFocus()
            holder.securityAnswerEditText.setEditTextBackground(
                    CoreSDK.getInstance().getContext()
                            .getDrawable(R.drawable.update_edittext_default)
            )
            // The tag is the question code; the watcher and validateAnswer key the maps by it.
            holder.securityAnswerEditText.setTag(headerList[i].qnsCode)
        } else {
            holder.bindItems(headerList[position].question)
            holder.securityAnswerEditText.setTag(headerList[position].qnsCode)
        }
    }

    /**
     * Shows at most setQuestions rows; 8 questions with setQuestions 3 give 3 rows, and 2
     * questions give 2.
     */
    override fun getItemCount(): Int {
        return if (headerList.size > SecurityquestionRouter.setQuestions)
            SecurityquestionRouter.setQuestions
        else
            headerList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val securityQuestionName: TextViewTitleRegularMedium
        val securityAnswerEditText: EdittextFloatingLabels
        val securityQuestionLabel: TextViewTitleRegularNormal
        val updateSecurityQuestionLayout: RelativeLayout
        /**
         * Kept so the next bind can remove it.
         */
        var answerWatcher: TextWatcher? = null

        init {
            securityQuestionName =
                itemView.findViewById<View>(R.id.updatesecurityAnswerQuestionText) as TextViewTitleRegularMedium
            securityAnswerEditText =
                itemView.findViewById<View>(R.id.updatesecurityAnswerEditText) as EdittextFloatingLabels
            securityQuestionLabel = itemView.findViewById(R.id.updateSecurityQuestionText)
            updateSecurityQuestionLayout =
                itemView.findViewById(R.id.updateSecurityQuestionLayout) as RelativeLayout
        }

        /**
         * Sets the question text and prepares the answer field with hint, text input, Next action,
         * ANSWER_MAXLENGTH and the success background.
         */
        fun bindItems(value: String) {
            setSecurityQuestionLabels(securityQuestionName)
            securityQuestionName.text = value
            securityAnswerEditText.setEditTextUi(
                CoreSDK.getInstance().getContext()
                    .getString(R.string.updatesecurity_answer_hint_text),
                InputType.TYPE_CLASS_TEXT,
                EditorInfo.IME_ACTION_NEXT,
                SecurityquestionConstant.ANSWER_MAXLENGTH,
                R.id.updatesecurityAnswerEditText,
                ""
            )
            securityAnswerEditText
                .setEditTextBackground(
                    CoreSDK.getInstance().getContext()
                        .getDrawable(R.drawable.updatesecurity_edittext_success)
                )
        }

        private fun setSecurityQuestionLabels(securityQuestionName: TextViewTitleRegularMedium) {
            securityQuestionName
                .background = CoreSDK.getInstance().getContext().resources.getDrawable(
                    R.drawable.updatesecurity_edittext_success
            )
            securityQuestionName.setTextColor(
                CoreSDK.getInstance().getContext().resources.getColor(
                    R.color.updatesecurity_question_color
                )
            )
        }
    }

    /**
     * context must be an Activity or the cast throws ClassCastException. With isToListen false the
     * registered listener ignores keyboard changes.
     */
    fun checkErrorOnKeyBoardDown(
        securityAnswerEditText: EdittextFloatingLabels,
        isToListen: Boolean
    ) {
        KeyboardVisibilityEvent.setEventListener(
            context as Activity,
            object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    // Closing the keyboard while the field is armed validates it and drops focus.
                    if (!isOpen && isToListen) {
                        validateAnswer(securityAnswerEditText)
                        securityAnswerEditText.inputBox.clearFocus()
                    }
                }
            }
        )
    }

    /**
     * A non-blank answer gets the success style and is recorded in answerList under the field's
     * tag; a blank or whitespace-only one gets the error text and leaves answerList unchanged.
     */
    fun validateAnswer(securityAnswerEditText: EdittextFloatingLabels) {
        if (securityAnswerEditText.inputBox.text
                        .toString().trim().length > 0
        ) {
            Utility.showSuccessOnEditText(securityAnswerEditText)
            answerList[securityAnswerEditText.tag.toString()] =
                    securityAnswerEditText.inputBox.text.toString()
        } else {
            Utility.showErrorOnEditText(
                    securityAnswerEditText, CoreSDK.getInstance().getContext().resources.getString(
                    R.string.updatesecurity_edittext_error
            )
            )
        }
    }

    fun removeEditTextFocus(holder: ViewHolder) {
        holder.securityAnswerEditText.inputBox.setOnEditorActionListener(
                TextView.OnEditorActionListener { v, actionId, event ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        holder.securityAnswerEditText
                                .clearFocus()
                    }
                    // Returning false leaves the action unconsumed, so the default handling still
                    // runs.
                    false
                })
    }

    /**
     * Implemented by the host to show the replacement choices for a slot; the adapter applies a
     * choice through updateQuestionList.
     */
    interface QuestionClick {
        fun onQuestionClick(dropDownList: ArrayList<FetchallsecurityquestionsDetails>, questionCode: String)
    }
}
