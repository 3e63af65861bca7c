/*
 * Shows a list of banner images loaded with Glide, each of which reports a tap through the
 * bannerClick lambda. setWalletList replaces the data and rebinds every row. onBindViewHolder
 * first chooses the row's side padding by position, then the holder loads the image and sets the
 * click handler. The first and last rows get a wider padding on their outer side than the rows
 * between them.
 */
package com.evdelia.mobiquityconsumerhomecore.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityconsumerhomecore.R
import com.evdelia.mobiquityconsumerhomecore.home.model.HomeBannerModel

class HomeBannerAdapter(private val bannerClick: (HomeBannerModel) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so the list shows no rows until setWalletList is called.
     */
    private var listOfWallet: List<HomeBannerModel> = emptyList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.home_banner_view, parent, false)
        return WalletViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listOfWallet.size
    }


    override fun onBindViewHolder(holders: RecyclerView.ViewHolder, position: Int) {
        val holder = holders as WalletViewHolder
        // The branches are checked in order: with 3 items, position 0 is first, 2 is last and 1
        // takes the else branch; with a single item, position 0 matches the first branch only, so
        // it gets the outer padding on its left side alone.
        when (position) {

            (0) -> {
                // Arguments are left, top, right and bottom; top and bottom are forced to 0, and
                // the sizes are read through CoreSDK's context, not the row view's.
                holder.itemView.findViewById<LinearLayout>(R.id.bannerMainLayout)
                        .setPadding(
                                CoreSDK.getInstance().getContext().resources
                                        .getDimensionPixelSize(R.dimen.mobiquityuilibrary_wallet_balance_left_right_padding), 0,
                                CoreSDK.getInstance().getContext().resources
                                        .getDimensionPixelSize(R.dimen.mobiquityuilibrary_wallet_balance_padding), 0
                        )

            }
            itemCount - 1 -> {
                holder.itemView.findViewById<LinearLayout>(R.id.bannerMainLayout)
                        .setPadding(
                                CoreSDK.getInstance().getContext().resources
                                        .getDimensionPixelSize(R.dimen.mobiquityuilibrary_wallet_balance_padding), 0,
                                CoreSDK.getInstance().getContext().resources
                                        .getDimensionPixelSize(R.dimen.mobiquityuilibrary_wallet_balance_left_right_padding), 0
                        )
            }
            else -> holder.itemView.findViewById<LinearLayout>(R.id.bannerMainLayout)
                    .setPadding(
                            CoreSDK.getInstance().getContext().resources
                                    .getDimensionPixelSize(R.dimen.mobiquityuilibrary_wallet_other_balance_padding), 0,
                            CoreSDK.getInstance().getContext().resources
                                    .getDimensionPixelSize(R.dimen.mobiquityuilibrary_wallet_other_balance_padding), 0
                    )
        }
        // Binding on every call reassigns the click handler, so a recycled holder always reports
        // the banner now at its position.
        holder.bindView(listOfWallet[position], bannerClick)
    }


    /**
     * notifyDataSetChanged rebinds every row, so the padding rules are applied again for the new
     * first and last positions.
     */
    fun setWalletList(listOfService: ArrayList<HomeBannerModel>) {
        listOfWallet = listOfService
        notifyDataSetChanged()
    }

    class WalletViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(banner: HomeBannerModel, bannerClick: (HomeBannerModel) -> Unit) {


            // The banner field is passed to Glide as the image source and loaded into the row's
            // bannerIcon view.
            Glide.with(itemView.context).load(banner.banner).into(itemView.findViewById<ImageView>(R.id.bannerIcon))
            itemView.setOnClickListener{
                bannerClick(banner)
            }
        }

    }

}
