/*
 * Shows a list of security questions in a RecyclerView and reports a tap on a question through
 * ChooseQuestionCallBack. setQuestionList fills the list and stores the current question's code,
 * and onBindViewHolder binds each row and sets its click listener. QuestionViewHolder aligns the
 * row for the text direction, sets the question text and highlights the first row with a check
 * icon. A tap is passed on only when the tapped row's qnsCode differs from the stored code.
 */
package com.evdelia.mobiquitysecurityquestioncore.updatesecurity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evdelia.mobiquitysecurityquestioncore.R
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.imageview.CustomImageview
import com.evdelia.uisdk.textviews.TextViewTitleRegularNormal
import com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.model.FetchallsecurityquestionsDetails

class UpdatesecurityQuestionAdapter(val context: Context, private val chooseQuestion: ChooseQuestionCallBack): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds only non-null questions, in the order they were added, and is never cleared, so it
     * keeps growing across calls to setQuestionList.
     */
    private var dropDownList = ArrayList<FetchallsecurityquestionsDetails>()
    /**
     * Code of the question being replaced; taps on a row whose qnsCode equals it are ignored.
     */
    private var questionCode="";

    fun setQuestionList(dropDownList: ArrayList<FetchallsecurityquestionsDetails?>, questionCode:String) {
        // Nulls are dropped and the rest are appended, not swapped in: two calls with three
        // questions each give six rows.
        this.dropDownList.addAll(dropDownList.filterNotNull())
        this.questionCode=questionCode
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.updatesecurity_questions_view, parent, false)
        return QuestionViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return dropDownList.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as QuestionViewHolder).apply {
            bindView(dropDownList[position],context,(dropDownList.size-1))
            // The listener is set again on every bind, so a recycled row always reads the position
            // it is now showing.
            itemView.findViewById<RelativeLayout>(R.id.questionParentLayout).setOnClickListener {
                if(dropDownList[position].qnsCode!=questionCode){
                    // Wraps only the tapped question in a new one-item list and passes the stored
                    // questionCode along with it.
                    chooseQuestion.onChooseQuestion(arrayListOf(dropDownList[position]),questionCode)
                }
            }

        }
    }


    class QuestionViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        /**
         * Resets alignment, text, colour, background and icon on every bind, because recycled rows
         * still carry the state of the row they last showed.
         */
        fun bindView(fetchallsecurityquestionsDetails: FetchallsecurityquestionsDetails, context: Context, selectedPosition: Int) {
            // In right-to-left languages the text aligns to the view's end and the check icon's
            // layout direction flips to match.
            if(Utils.isRTLLanguage()){
                itemView.findViewById<TextViewTitleRegularNormal>(R.id.questionTextView).setTextAlignment(
                    View.TEXT_ALIGNMENT_VIEW_END)
                itemView.findViewById<CustomImageview>(R.id.questionSelectedImageView).layoutDirection=
                    View.LAYOUT_DIRECTION_RTL
            }else{
                itemView.findViewById<TextViewTitleRegularNormal>(R.id.questionTextView).setTextAlignment(
                    View.TEXT_ALIGNMENT_VIEW_START)
                itemView.findViewById<CustomImageview>(R.id.questionSelectedImageView).layoutDirection=
                    View.LAYOUT_DIRECTION_LTR
            }
            itemView.findViewById<TextViewTitleRegularNormal>(R.id.questionTextView).text= fetchallsecurityquestionsDetails.question
            itemView.findViewById<TextViewTitleRegularNormal>(R.id.questionTextView).setTextColor(ContextCompat.getColor(context, R.color.black))
            // The first row is shown as the currently selected question
            if(adapterPosition==0){
                itemView.findViewById<RelativeLayout>(R.id.questionParentLayout).setBackgroundColor(ContextCompat.getColor(context, R.color.updatesecurity_selected_question_color))
                itemView.findViewById<CustomImageview>(R.id.questionSelectedImageView).visibility = View.VISIBLE
            }else{
                itemView.findViewById<RelativeLayout>(R.id.questionParentLayout).setBackgroundColor(ContextCompat.getColor(context, R.color.updatesecurity_button_text_color))
                itemView.findViewById<CustomImageview>(R.id.questionSelectedImageView).visibility = View.GONE
            }
        }
    }

    /**
     * The host implements this to receive the newly chosen question.
     */
    interface ChooseQuestionCallBack{
        fun onChooseQuestion(selectedQuestion: ArrayList<FetchallsecurityquestionsDetails>,questionCode:String)
    }
}
