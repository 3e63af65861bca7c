/*
 * Shows a grid of services in a RecyclerView. The host passes a list to setServiceList, each row
 * is inflated from grid_service_view and filled by ServiceViewHolder.bindView, and a tap on a
 * row's card hands the service name back through ServiceClick.
 */
package com.evdelia.formbuildercore.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.formbuildercore.R
import com.evdelia.formbuildercore.model.GridServiceModel
import com.evdelia.uisdk.imageview.CustomImageview
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularMedium

class GridServiceAdapter(private val serviceClick: ServiceClick): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so the grid shows nothing until setServiceList is called, and it is replaced
     * whole on each call.
     */
    private var listOfService: List<GridServiceModel> = emptyList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflar =
            LayoutInflater.from(parent.context).inflate(R.layout.grid_service_view, parent, false)
        return ServiceViewHolder(inflar)
    }
    override fun getItemCount() = listOfService.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ServiceViewHolder, whatever
        // the viewType.
        val serviceViewHolder = holder as ServiceViewHolder
        serviceViewHolder.bindView(listOfService[position], serviceClick)
    }

    fun setServiceList(listOfService: List<GridServiceModel>) {
        this.listOfService = listOfService
        // Redraws every row, since no finer change information is kept.
        notifyDataSetChanged()
    }

    class ServiceViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        fun bindView(serviceModel: GridServiceModel, serviceClick: ServiceClick) {
            itemView.findViewById<TextViewHeadingTitleRegularMedium>(R.id.homeServiceName).text =
                serviceModel.name
            itemView.findViewById<TextViewHeadingTitleRegularMedium>(R.id.homeServiceName)
                .setTextColor(itemView.context.resources.getColor(R.color.home_service_text_color))
            // The !! throws a NullPointerException while binding if a model has no imageUrl.
            Glide.with(itemView.context)
                .load(serviceModel.imageUrl!!)
                .into(itemView.findViewById<CustomImageview>(R.id.homeServiceImage))
            // Tints the icon with the app's primary color, and Color.parseColor throws if that
            // string is not a valid color.
            itemView.findViewById<CustomImageview>(R.id.homeServiceImage).setColorFilter(
                Color.parseColor(ColorUtils.getColorDataModel().primaryColor))
            itemView.findViewById<CardView>(R.id.todayCardView).setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View?) {

                    // The name is read only at click time, so a null name throws on the tap, not
                    // during binding.
                    serviceClick.onServiceClick(serviceModel.name!!)
                }
            })
        }
    }

    interface ServiceClick {
        fun onServiceClick(service: String)
    }
}
