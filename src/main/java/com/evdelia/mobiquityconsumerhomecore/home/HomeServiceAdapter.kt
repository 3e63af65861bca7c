/*
 * Shows home service entries as a RecyclerView list of cards and reports taps to the ServiceClick
 * given at construction. A caller passes the full list to setServiceList. The RecyclerView then
 * inflates home_service_view rows and binds each one through ServiceViewHolder. A tap on a row's
 * card calls onServiceClick with that row's HomeServiceModel.
 */
package com.evdelia.mobiquityconsumerhomecore.home

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.mobiquityconsumerhomecore.R
import com.evdelia.mobiquityconsumerhomecore.home.model.HomeServiceModel
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularMedium

class HomeServiceAdapter(private val serviceClick: ServiceClick) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listOfService: List<HomeServiceModel> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.home_service_view, parent, false)
        return ServiceViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listOfService.size
    }

    /**
     * The cast always holds because onCreateViewHolder only creates ServiceViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ServiceViewHolder).bindView(listOfService[position], serviceClick)
    }

    /**
     * Replaces the whole list and redraws all rows; an empty list leaves no rows.
     */
    fun setServiceList(listOfService: List<HomeServiceModel>) {
        this.listOfService = listOfService
        notifyDataSetChanged()
    }

    class ServiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(serviceModel: HomeServiceModel, serviceClick: ServiceClick) {
            itemView.findViewById<TextViewHeadingTitleRegularMedium>(R.id.homeServiceName).text = serviceModel.name
            itemView.findViewById<TextViewHeadingTitleRegularMedium>(R.id.homeServiceName).setTextColor(itemView.context.resources.getColor(R.color.home_service_text_color))
            // image must be non-null, since the !! throws a NullPointerException otherwise.
            Glide.with(itemView.context).load(serviceModel.image!!).into(itemView.findViewById(R.id.homeServiceImage))
            // primaryColor must be a string Color.parseColor accepts, such as #RRGGBB, or binding
            // throws IllegalArgumentException.
            itemView.findViewById<ImageView>(R.id.homeServiceImage).setColorFilter(
                Color.parseColor(
                    ColorUtils.getColorDataModel().primaryColor
                ))
            // Setting the listener on every bind overwrites the one left on a recycled row, so a
            // tap reports the model currently shown.
            itemView.findViewById<CardView>(R.id.todayCardView).setOnClickListener(object :View.OnClickListener{
                override fun onClick(view: View?) {
                    serviceClick.onServiceClick(serviceModel)
                }
            })
        }
    }

    interface ServiceClick{
        fun onServiceClick(homeServiceModel: HomeServiceModel)
    }
}
