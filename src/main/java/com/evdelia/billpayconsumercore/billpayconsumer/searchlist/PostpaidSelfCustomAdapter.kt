/*
 * Lists postpaid operators from three parallel nullable lists indexed by row position. Each icon
 * comes from the bitmap cache in PostpaidselfRouter.dependency.imageMap, or from an ImageLoadTask
 * when the cache has no entry. A tap writes the row's bitmap and name into that shared dependency
 * object, then passes the name, image key and operator code to the ServiceClick handler. The lists
 * are read with !!, so binding or counting rows while a list is null throws.
 */
package com.evdelia.billpayconsumercore.billpayconsumer.searchlist

import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evdelia.postpaidself.PostpaidselfRouter
import com.evdelia.postpaidself.R
import com.evdelia.postpaidself.util.ImageLoadTask

import de.hdodenhof.circleimageview.CircleImageView

class PostpaidSelfCustomAdapter(
    private var names: ArrayList<String>?,
    private var images: ArrayList<String>?,
    private var oprCode: ArrayList<String>?,
    val serviceClick: ServiceClick?
) :
    RecyclerView.Adapter<PostpaidSelfCustomAdapter.ViewHolder>() {
    private var mServiceClick : ServiceClick? = serviceClick
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textViewName: TextView = itemView.findViewById(R.id.textViewName)
        var imageView: CircleImageView = itemView.findViewById(R.id.profileImage)
        var rowLineView: TextView = itemView.findViewById(R.id.rowLineView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.postpaidselflist_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.textViewName.text = names!![position]

        // The image string is the cache key: a hit is shown at once, and a miss starts an
        // ImageLoadTask for that string and this row's image view.
        if(PostpaidselfRouter.dependency.imageMap.get(images!![position])!=null)
        holder.imageView.setImageBitmap(PostpaidselfRouter.dependency.imageMap.get(images!![position]))
        else{
           ImageLoadTask(images!![position], holder.imageView).execute();
        }

        holder.textViewName.setTextColor(Color.BLACK)
        holder.rowLineView.setBackgroundColor(Color.parseColor("#AFAFB1"))

        holder.textViewName.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // An image not yet cached in imageMap by click time gives an empty bitmap.
                PostpaidselfRouter.dependency.selectedOperatorImg = PostpaidselfRouter.dependency.imageMap.get(images!![position]) ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                // Router fields are written before the callback, so a handler that reads them sees
                // this row's values.
                PostpaidselfRouter.dependency.selectedOperatorName = names!![position]!!
                 mServiceClick?.onServiceClick(names!![position],images!![position],oprCode!![position])
            }
        })
    }

    override fun getItemCount(): Int {
        return names!!.size
    }
    /**
     * Receives the tapped row's name, image key and operator code; when the handler is null, a tap
     * only updates the router fields.
     */
    interface ServiceClick {
        fun onServiceClick(service: String, image:String, opCode:String)
    }
}
