/*
 * Shows operators as rows built from three parallel lists: names, image keys and operator codes.
 * The same position indexes all three, and the names list alone sets the row count. A row's image
 * comes from the shared imageMap when cached; otherwise an ImageLoadTask is started for it.
 * Tapping a name stores the selection on the shared dependency, then passes name, image key and
 * code to ServiceClick.
 */
package com.evdelia.rechargeselfcore.rechargeself

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.rechargeselfcore.R
import com.evdelia.rechargeselfcore.RechargeselfRouter.rechargeselfDependency
import com.evdelia.rechargeselfcore.util.ImageLoadTask
import de.hdodenhof.circleimageview.CircleImageView

class RechargeselfAdapter(
        private var names: ArrayList<String>?,
        private var images: ArrayList<String>?,
        private var oprCode: ArrayList<String>?,
        private var mServiceClick: ServiceClick?)
    : RecyclerView.Adapter<RechargeselfAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rechargeselflist_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // All three lists must be non-null and at least as long as names, or the !! and indexing
        // throw.
        holder.textViewName.text = names!![position]
        if (rechargeselfDependency.imageMap[images!![position]] != null) {
            holder.imageView.setImageBitmap(rechargeselfDependency.imageMap[images!![position]])
        } else {
            // Nothing here writes to the cache, so a miss starts a new task each time the row is
            // bound.
            ImageLoadTask(images!![position], holder.imageView).execute()
        }
        holder.textViewName.setTextColor(Color.BLACK)
        holder.rowLineView.setBackgroundColor(Color.parseColor("#ECECF2"))

        // Only the name text is clickable, not the image or the row. The position is captured when
        // the row is bound.
        holder.textViewName.setOnClickListener {
            // On a cache miss selectedOperatorImg keeps its previous value, or stays
            // uninitialized.
            rechargeselfDependency.imageMap[images!![position]]?.let {
                rechargeselfDependency.selectedOperatorImg= it
            }
            rechargeselfDependency.selectedOperatorName = names!![position]
            mServiceClick?.onServiceClick(names!![position], images!![position], oprCode!![position])
        }
    }

    override fun getItemCount(): Int {
        // Only names is counted, so images and oprCode must not be shorter.
        return names!!.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textViewName: TextView = itemView.findViewById<View>(R.id.rechargeselftextViewName) as TextView
        var imageView: CircleImageView = itemView.findViewById<View>(R.id.rechargeselfprofileImage) as CircleImageView
        /**
         * Declared as a TextView but used as a divider line; bind only sets its background color.
         */
        var rowLineView: TextView = itemView.findViewById<View>(R.id.rechargeselfrowLineView) as TextView
    }
    interface ServiceClick {
        fun onServiceClick(service: String, image: String, opCode: String)
    }

}
