/*
 * Shows question and answer pairs in a RecyclerView, one fetchquestionans_qa_view row per item.
 * setServiceList replaces the whole list and redraws it. onBindViewHolder fills each row with the
 * question, the answer and a 1-based number label.
 */
package com.evdelia.verifysecurityquestioncore.fetchquestionans

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.verifysecurityquestioncore.R
import com.evdelia.verifysecurityquestioncore.fetchquestionans.model.FetchquestionansDetails

class FetchquestionansAdapter :RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Starts empty, so no rows appear until setServiceList is called.
     */
    private var listOfService : List<FetchquestionansDetails> = emptyList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.fetchquestionans_qa_view, parent, false)
        return ServiceViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listOfService.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ServiceViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ServiceViewHolder).bindView(listOfService[position], position)

    }

    fun setServiceList(listOfService: List<FetchquestionansDetails>) {
        this.listOfService = listOfService
        // The list is replaced without any per-item diff, so every row is rebound.
        notifyDataSetChanged()
    }

    class ServiceViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(fetchquestionansDetails: FetchquestionansDetails, position: Int) {
            itemView.findViewById<TextView>(R.id.questionTextView).text = fetchquestionansDetails.question
            itemView.findViewById<TextView>(R.id.answerTextView).text = fetchquestionansDetails.answer
            // The label is 1-based: position 0 shows "Q1" and position 4 shows "Q5".
            itemView.findViewById<TextView>(R.id.questionNumberText).text = "Q${position+1}"

        }
    }
}
