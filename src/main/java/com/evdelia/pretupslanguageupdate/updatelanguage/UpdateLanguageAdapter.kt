/*
 * Lists languages and handles taps in one of two modes, chosen by
 * UpdateLanguageSDK.isSelectButton. When it is false, a tap hands the tapped item straight to
 * updateLanguageOnItemSelect. When it is true, a tap only records selectedIndex and redraws every
 * row so the chosen one gets the selected color. The caller then reads the choice later through
 * getSelectedLanguage.
 */
package com.evdelia.pretupslanguageupdate.updatelanguage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.pretupslanguageupdate.R
import com.evdelia.pretupslanguageupdate.UpdateLanguageSDK
import com.evdelia.pretupslanguageupdate.updatelanguage.model.UpdateLanguageModelData

class UpdateLanguageAdapter(
    private val list: List<UpdateLanguageModelData>,
    private val updateLanguageOnItemSelect: UpdateLanguageOnItemSelect
) : RecyclerView.Adapter<UpdateLanguageAdapter.ViewHolder>() {

    /**
     * Position of the marked row. NO_POSITION (-1) means nothing is marked yet, and
     * getSelectedLanguage then returns null.
     */
    private var selectedIndex = RecyclerView.NO_POSITION

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val languageTextView: TextView = itemView.findViewById(R.id.languageTextView)

        init {
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {

                    if(UpdateLanguageSDK.isSelectButton) {
                        selectedIndex = adapterPosition
                        // The whole list is redrawn so the previously marked row is also repainted
                        // with the unselected color.
                        notifyDataSetChanged()
                    }
                    else{
                        updateLanguageOnItemSelect.onLanguageSelected(list[adapterPosition])
                    }
                }
            })
        }
    }
    //Create new ViewHolder when RecyclerView needs a new one
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpdateLanguageAdapter.ViewHolder {
        //Inflating view
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_language, parent, false)
        return ViewHolder(v)
    }

    //Assign data to ViewHolder
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        //Setting data  to each ViewHolder
        holder.languageTextView.text = list[position].languageName

        // Both branches set a color because holders are reused. For example, with selectedIndex 2,
        // a holder moved from row 2 to row 5 is reset to the unselected color.
        if(selectedIndex == position)
            holder.languageTextView.setBackgroundColor(
                ContextCompat.getColor(holder.languageTextView.context,
                R.color.selectedLanguageColor))
        else
            holder.languageTextView.setBackgroundColor(ContextCompat.getColor(holder.languageTextView.context,
                R.color.unSelectedLanguageColor))


    }

    //Returning list size
    override fun getItemCount(): Int {
        return list.size
    }

    fun getSelectedLanguage(): UpdateLanguageModelData? {
        return if (selectedIndex == RecyclerView.NO_POSITION) {
            null
        } else {
            list[selectedIndex]
        }
    }


}
