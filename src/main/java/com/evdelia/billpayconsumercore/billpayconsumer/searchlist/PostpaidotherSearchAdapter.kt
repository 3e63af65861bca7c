/*
 * Binds searchable postpaid operator rows from three parallel lists indexed by position. Icons
 * come from PostpaidotherRouter.dependency.imageMap when cached and are fetched by ImageLoadTask
 * otherwise. filterList can swap the names list for a search result and redraw. A tap stores the
 * row's bitmap and name in the shared router dependency, then hands the name, image key and
 * operator code to ServiceClick.
 */
package com.evdelia.billpayconsumercore.billpayconsumer.searchlist

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evdelia.postpaidother.PostpaidotherRouter
import com.evdelia.postpaidother.R
import com.evdelia.postpaidother.util.ImageLoadTask

import de.hdodenhof.circleimageview.CircleImageView

class PostpaidotherSearchAdapter (
    private var names: ArrayList<String>?,
    private var images: ArrayList<String>?,
    private var oprCode: ArrayList<String>?,
    val serviceClick: ServiceClick?
) :
    RecyclerView.Adapter<PostpaidotherSearchAdapter.ViewHolder>() {

    /**
     * Set from the parent view in onCreateViewHolder, which runs before any onBindViewHolder reads
     * it for the row line colour.
     */
    private lateinit var mContext: Context
    private var mServiceClick : ServiceClick? = serviceClick

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textViewName: TextView = itemView.findViewById(R.id.textViewName)
        var imageView: CircleImageView = itemView.findViewById(R.id.profileImage)
        var rowLineView: TextView = itemView.findViewById(R.id.rowLineView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.postpaidotherlist_layout, parent, false)
        return ViewHolder(view)
    }

    /**
     * Only names changes; images and oprCode stay as given, and the row count follows the new
     * names size.
     */
    fun filterList(filterdNames: ArrayList<String>){
        this.names = filterdNames
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        holder.textViewName.text = names!![position]

        // Lookup is by image string: a cached key shows its bitmap directly, otherwise a load task
        // for that key targets this holder's image view.
        if(PostpaidotherRouter.dependency.imageMap.get(images!![position])!=null)
            holder.imageView.setImageBitmap(PostpaidotherRouter.dependency.imageMap.get(images!![position]))
        else{
            ImageLoadTask(images!![position], holder.imageView).execute();
        }

        holder.textViewName.setTextColor(Color.BLACK)
        holder.rowLineView.setBackgroundColor(mContext.resources.getColor(R.color.billpay_operatortext_color))

        holder.textViewName.setOnClickListener(object : View.OnClickListener{

            override fun onClick(p0: View?) {

                // An image not yet cached in imageMap by click time gives an empty bitmap.
                PostpaidotherRouter.dependency.selectedOperatorImg = PostpaidotherRouter.dependency.imageMap.get(images!![position]) ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                PostpaidotherRouter.dependency.selectedOperatorName = names!![position]!!
                // The router's selected image and name are already set when the handler runs; a
                // null handler leaves only those fields updated.
                mServiceClick?.onServiceClick(names!![position],images!![position],oprCode!![position])
            }
        })
    }

    override fun getItemCount(): Int {
        return names!!.size
    }

    interface ServiceClick {
        fun onServiceClick(service: String, image:String, opCode:String)
    }
}
