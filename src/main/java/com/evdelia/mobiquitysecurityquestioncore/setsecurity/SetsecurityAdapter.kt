/*
 * Shows a list of question-and-answer details in a RecyclerView, one setsecurity_qa_view row per
 * item. The list starts empty and is replaced wholesale through setServiceList, which then
 * refreshes every row. Each bind copies the item's question and answer into its row and labels the
 * row by its position.
 */
package com.evdelia.mobiquitysecurityquestioncore.setsecurity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.mobiquitysecurityquestioncore.R
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularMedium
import com.evdelia.uisdk.textviews.TextViewTitleRegularNormal
import com.evdelia.verifysecurityquestioncore.fetchquestionans.model.FetchquestionansDetails

class SetsecurityAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listOfService: List<FetchquestionansDetails> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.setsecurity_qa_view, parent, false)
        return ServiceViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listOfService.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        // The cast holds because onCreateViewHolder builds every holder as a ServiceViewHolder.
        val viewHolder = holder as ServiceViewHolder
        val fetchquestionansDetails = listOfService[position]
        viewHolder.bindView(fetchquestionansDetails,position)


    }


    class ServiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(fetchquestionansDetails: FetchquestionansDetails, position: Int) {
            val questionTextView = itemView.findViewById<View>(R.id.questionTextView) as TextViewTitleRegularNormal
            questionTextView.text = fetchquestionansDetails.question


            val answerTextView = itemView.findViewById<View>(R.id.answerTextView) as TextViewTitleRegularNormal
            answerTextView.text = fetchquestionansDetails.answer


            val questionNumberText = itemView.findViewById<View>(R.id.questionNumberText) as TextViewHeadingTitleRegularMedium
            // Labels are one-based, so the item at position 0 shows Q1 and the item at position 2
            // shows Q3.
            questionNumberText.text= "Q"+(position+1)

        }
    }

    fun setServiceList(listOfService: List<FetchquestionansDetails>) {
        this.listOfService = listOfService
        // The whole list is swapped, so every visible row is rebound rather than animating
        // individual changes.
        notifyDataSetChanged()

    }

}
