/*
 * Binds a ManagefavouriteModel's list of favourite entries to rows of a RecyclerView.
 * setFavouriteData stores the model and redraws the list. onBindViewHolder then takes the entry at
 * each position and passes it to bindView. bindView fills up to four text lines, shows either a
 * loaded icon or a coloured initials badge, and wires the row tap, edit and remove actions. Edit
 * and remove taps go back through ManageFavouriteFlowCallback. setFavouriteData must run before
 * the RecyclerView asks for the item count, because the model is held in a lateinit field.
 */
package com.evdelia.mobiquitymanagefavouritecore.managefavourite

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.evdelia.coresdk.utils.FontCache
import com.evdelia.coresdk.utils.LocaleHelper
import com.evdelia.mobiquitymanagefavouritecore.ManagefavouriteRouter
import com.evdelia.mobiquitymanagefavouritecore.R
import com.evdelia.mobiquitymanagefavouritecore.managefavourite.model.ManagefavouriteDetailsModel
import com.evdelia.mobiquitymanagefavouritecore.managefavourite.model.ManagefavouriteModel
import com.evdelia.mobiquitymanagefavouritecore.util.Utility
import com.evdelia.uisdk.imageview.CustomImageview
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularNormal
import com.evdelia.uisdk.textviews.TextViewSmallTitleRegularMedium
import com.evdelia.uisdk.textviews.TextViewSmallTitleRegularNormal
import com.evdelia.uisdk.textviews.TextViewSubTitleRegularNormal

import java.util.Random

/**
 * Adapter class for the ManageFavourite
 */
class ManagefavouriteAdapter(
    val context: Context, private val manageFavouriteFlowCallback: ManageFavouriteFlowCallback
                            ) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{

    /**
     * Shared by getItemCount and onBindViewHolder. Reading it before setFavouriteData throws
     * UninitializedPropertyAccessException. A null managefavouriteList throws a
     * NullPointerException through the !! operator.
     */
    private lateinit var managefavouriteModel : ManagefavouriteModel

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder
    {
        val view = LayoutInflater.from(parent.context)
                                 .inflate(R.layout.managefavourite_listview, parent, false)
        // Only this holder type is ever created, which is what lets onBindViewHolder cast without
        // a check.
        return ManagefavouriteAdapter.AddfavouriteViewHolder(view)
    }

    override fun getItemCount() : Int
    {
        return managefavouriteModel.managefavouriteList!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        val holders = holder as AddfavouriteViewHolder
        val data = managefavouriteModel.managefavouriteList!![position]
        // The whole model is passed along with the entry, because bindView reads isShowEdit and
        // the bottom-sheet setting from it.
        holders.bindView(
            managefavouriteModel,
            data,
            context,
            manageFavouriteFlowCallback,
            position)
    }

    /**
     * To set the favourite details and refresh the list
     */
    fun setFavouriteData(managefavouriteModel: ManagefavouriteModel)
    {
        this.managefavouriteModel = managefavouriteModel
        // Rebinds every row without any diffing, so each visible row re-runs bindView and gets a
        // new random badge colour.
        notifyDataSetChanged()
    }

    /**
     * Declared as a nested class rather than an inner one, so it holds no reference to the
     * adapter. Everything it needs arrives through bindView's parameters.
     */
    class AddfavouriteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    {

        /**
         * Shows the amount line with the currency symbol in front. For example, symbol "$" and
         * description4 "25" give "$25". The symbol and 0.8f are also passed to
         * Utility.getSpannableText together with the joined text. A null or empty value hides the
         * view.
         */
        fun getDescription4(
            managefavouriteDetailsModel: ManagefavouriteDetailsModel,
            context: Context)
        {
            if (managefavouriteDetailsModel.description4 != null && !managefavouriteDetailsModel.description4!!.isEmpty())
            {
                itemView.findViewById<TextViewSmallTitleRegularMedium>(R.id.managefavouriteAmount)
                    .visibility = VISIBLE
                itemView.findViewById<TextViewSmallTitleRegularMedium>(R.id.managefavouriteAmount).text =
                    Utility.getSpannableText(ManagefavouriteRouter.managefavouriteDependency.getCurrencySymbol() + managefavouriteDetailsModel.description4,
                        0.8f,
                        ManagefavouriteRouter.managefavouriteDependency.getCurrencySymbol())
                // The medium font also gets a top padding of -5, the same as description2 and
                // description3. The padding and typeface are set only when the flag is true.
                if (managefavouriteDetailsModel.getDescription4MediumFont())
                {
                    itemView.findViewById<TextViewSmallTitleRegularMedium>(R.id.managefavouriteAmount)
                        .setPadding(0, -5, 0, 0)
                    itemView.findViewById<TextViewSmallTitleRegularMedium>(R.id.managefavouriteAmount).typeface =
                        FontCache.get(LocaleHelper.getMediumFont(), context)
                }
            }
            else
            {
                itemView.findViewById<TextViewSmallTitleRegularMedium>(R.id.managefavouriteAmount)
                    .visibility = GONE
            }
        }

        /**
         * Shows the name line and hides it when the name is null or empty. Unlike the other three
         * lines, the medium font here changes no padding.
         */
        fun getDescription1(
            managefavouriteDetailsModel: ManagefavouriteDetailsModel,
            context: Context)
        {
            if (managefavouriteDetailsModel.getDescription1() != null && !managefavouriteDetailsModel.getDescription1()!!
                    .isEmpty())
            {
                itemView.findViewById<TextViewSmallTitleRegularNormal>(R.id.managefavouriteName)
                    .visibility = VISIBLE
                itemView.findViewById<TextViewSmallTitleRegularNormal>(R.id.managefavouriteName).text =
                    managefavouriteDetailsModel.getDescription1()
                if (managefavouriteDetailsModel.getDescription1MediumFont())
                {
                    itemView.findViewById<TextViewSmallTitleRegularNormal>(R.id.managefavouriteName).typeface =
                        FontCache.get(LocaleHelper.getMediumFont(), context)
                }
            }
            else
            {
                itemView.findViewById<TextViewSmallTitleRegularNormal>(R.id.managefavouriteName)
                    .visibility = GONE
            }
        }

        /**
         * Shows the operator line and hides it when the text is null or empty. The medium font
         * adds the same -5 top padding as the amount line.
         */
        fun getDescription3(
            managefavouriteDetailsModel: ManagefavouriteDetailsModel,
            context: Context)
        {
            if (managefavouriteDetailsModel.getDescription3() != null && !managefavouriteDetailsModel.getDescription3()!!
                    .isEmpty())
            {
                itemView.findViewById<TextViewSmallTitleRegularNormal>(R.id.managefavouriteOperator)
                    .visibility = VISIBLE
                itemView.findViewById<TextViewSmallTitleRegularNormal>(R.id.managefavouriteOperator).text =
                    managefavouriteDetailsModel.getDescription3()
                if (managefavouriteDetailsModel.getDescription3MediumFont())
                {
                    itemView.findViewById<TextViewSmallTitleRegularNormal>(R.id.managefavouriteOperator)
                        .setPadding(0, -5, 0, 0)
                    itemView.findViewById<TextViewSmallTitleRegularNormal>(R.id.managefavouriteOperator).typeface =
                        FontCache.get(LocaleHelper.getMediumFont(), context)
                }
            }
            else
            {
                itemView.findViewById<TextViewSmallTitleRegularNormal>(R.id.managefavouriteOperator)
                    .visibility = GONE
            }
        }

        /**
         * Shows the number line and hides it when the text is null or empty, with the same
         * medium-font handling as the operator line.
         */
        fun getDescription2(
            managefavouriteDetailsModel: ManagefavouriteDetailsModel,
            context: Context)
        {
            if (managefavouriteDetailsModel.getDescription2() != null && !managefavouriteDetailsModel.getDescription2()!!.isEmpty())
            {
                itemView.findViewById<TextViewSmallTitleRegularNormal>(R.id.managefavouriteNumber)
                    .visibility = VISIBLE
                itemView.findViewById<TextViewSmallTitleRegularNormal>(R.id.managefavouriteNumber).text =
                    managefavouriteDetailsModel.getDescription2()
                if (managefavouriteDetailsModel.getDescription2MediumFont())
                {
                    itemView.findViewById<TextViewSmallTitleRegularNormal>(R.id.managefavouriteNumber)
                        .setPadding(0, -5, 0, 0)
                    itemView.findViewById<TextViewSmallTitleRegularNormal>(R.id.managefavouriteNumber).typeface =
                        FontCache.get(LocaleHelper.getMediumFont(), context)
                }
            }
            else
            {
                itemView.findViewById<TextViewSmallTitleRegularNormal>(R.id.managefavouriteNumber)
                    .visibility = GONE
            }
        }

        /**
         * Toggles the update layout when the row is tapped
         */
        fun setClick()
        {
            // Called on every bind, and setOnClickListener replaces the earlier listener instead
            // of adding another. The open or closed state lives only in the update layout's
            // visibility, not in the model.
            itemView.findViewById<LinearLayout>(R.id.managefavouriteParentLayout).setOnClickListener {
                if (itemView.findViewById<RelativeLayout>(R.id.manageFavouriteUpdateLayout).visibility == VISIBLE)
                {
                    itemView.findViewById<RelativeLayout>(R.id.manageFavouriteUpdateLayout).visibility = GONE
                }
                else
                {
                    itemView.findViewById<RelativeLayout>(R.id.manageFavouriteUpdateLayout).visibility = VISIBLE
                }
            }
        }

        /**
         * Fallback used when the entry has no icon. It shows the title badge, hides the icon and
         * gives the badge a random opaque background colour.
         */
        fun handleEsle(
            managefavouriteDetailsModel: ManagefavouriteDetailsModel,
            context: Context)
        {
            itemView.findViewById<TextViewHeadingTitleRegularNormal>(R.id.managefavouriteTitle).visibility =
                VISIBLE
            itemView.findViewById<CustomImageview>(R.id.managefavouriteIcon).visibility = GONE
            val rnd = Random()
            // Alpha is fixed at 255, and nextInt(256) gives 0..255 for each channel. A new colour
            // is drawn on every bind, so one entry's badge colour changes as rows are rebound.
            val color: Int =
                Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256))
            itemView.findViewById<TextViewHeadingTitleRegularNormal>(R.id.managefavouriteTitle).setBackgroundDrawable(
                Utility.getDrawable(R.drawable.managefavourite_inital_background,
                    color))
            // With a null or empty name, the badge text is not set here, so it keeps whatever text
            // the view already had.
            if (managefavouriteDetailsModel.getDescription1() != null && !managefavouriteDetailsModel.getDescription1()!!
                    .isEmpty())
            {
                // Initials are the first letter of the text before the last space plus the first
                // letter of the last word. For example, "Anna Maria Lee" splits into "Anna Maria"
                // and "Lee" and gives "AL". A leading or trailing space leaves one part empty, and
                // that part then adds no letter.
                if (managefavouriteDetailsModel.getDescription1()!!.contains(" "))
                {
                    val beforesplit = managefavouriteDetailsModel.getDescription1()!!
                        .substring(managefavouriteDetailsModel.getDescription1()!!
                            .lastIndexOf(" ") + 1)
                    val beforesplitone = managefavouriteDetailsModel.getDescription1()!!
                        .substring(0, managefavouriteDetailsModel.getDescription1()!!.lastIndexOf(' '))
                    itemView.findViewById<TextViewHeadingTitleRegularNormal>(R.id.managefavouriteTitle).text =
                        beforesplitone.take(1) + beforesplit.take(1)
                }
                else
                {
                    // A name without spaces gives only its first character. For example, "Lee"
                    // becomes "L".
                    itemView.findViewById<TextViewHeadingTitleRegularNormal>(R.id.managefavouriteTitle).text =
                        managefavouriteDetailsModel.getDescription1()!!.substring(0,
                            1)
                }
            }
        }

        /**
         * Order: the four text lines first, then the icon or badge, then the click handlers.
         * position is captured by the listeners at bind time and is the index the callbacks
         * receive.
         */
        fun bindView(
            managefavouriteModel: ManagefavouriteModel,
            managefavouriteDetailsModel: ManagefavouriteDetailsModel,
            context: Context,
            manageFavouriteFlowCallback: ManageFavouriteFlowCallback,
            position: Int)
        {
            getDescription1(managefavouriteDetailsModel, context)
            getDescription2(managefavouriteDetailsModel, context)
            getDescription3(managefavouriteDetailsModel, context)
            getDescription4(managefavouriteDetailsModel, context)
            // Any non-null icon value goes to Glide and hides the initials badge. Only null takes
            // the badge path.
            if (managefavouriteDetailsModel.getFavIcon() != null)
            {
                itemView.findViewById<TextViewHeadingTitleRegularNormal>(R.id.managefavouriteTitle).visibility =
                    GONE
                itemView.findViewById<CustomImageview>(R.id.managefavouriteIcon).visibility = VISIBLE
                // Glide.with(itemView.context) ties the load to that context's lifecycle.
                // into(...) on the same view replaces any earlier request for it.
                Glide.with(itemView.context)
                    .load(managefavouriteDetailsModel.getFavIcon())
                    .into(itemView.findViewById<CustomImageview>(R.id.managefavouriteIcon))
            }
            else
            {
                handleEsle(managefavouriteDetailsModel, context)
            }
            setClick()

            // When isShowEdit is false, neither the edit view's visibility nor its listener is
            // touched here.
            if (managefavouriteModel.isShowEdit)
            {
                itemView.findViewById<TextViewSubTitleRegularNormal>(R.id.managefavouriteEdit).visibility =
                    VISIBLE
                itemView.findViewById<TextViewSubTitleRegularNormal>(R.id.managefavouriteEdit)
                    .setOnClickListener {
                        manageFavouriteFlowCallback.onEditClick(position)
                    }
            }

            // The remove action is wired for every row regardless of isShowEdit. It hands the
            // callback a display text, the entry's ids and the bind-time position.
            itemView.findViewById<TextViewSubTitleRegularNormal>(R.id.managefavouriteRemove).setOnClickListener {
                manageFavouriteFlowCallback.onRemoveClick(
                    getBottomSheetDescription(
                        managefavouriteModel,
                        managefavouriteDetailsModel),
                    managefavouriteDetailsModel.getFavId(),
                    managefavouriteDetailsModel.getUserId(),
                    position)
            }
        }

        /**
         * Picks which field labels the entry in the remove confirmation, based on the model's
         * setting. Any unrecognised setting falls back to description1. A null or empty field
         * yields "". For example, the setting "description2" with a null description2 returns "".
         */
        private fun getBottomSheetDescription(favModel: ManagefavouriteModel, detailsModel: ManagefavouriteDetailsModel): String{
            when(favModel.getBottomSheetDescriptionText()){
                "description2" -> return if(detailsModel.getDescription2().isNullOrEmpty()) "" else detailsModel.getDescription2()!!
                "description3" -> return if(detailsModel.getDescription3().isNullOrEmpty()) "" else detailsModel.getDescription3()!!
                "description4" -> return if(detailsModel.description4.isNullOrEmpty()) "" else detailsModel.description4!!
                else -> return if(detailsModel.getDescription1().isNullOrEmpty()) "" else detailsModel.getDescription1()!!
            }
        }
    }

    /**
     * Implemented by the host screen, which decides what edit and remove do. The adapter only
     * reports taps.
     */
    interface ManageFavouriteFlowCallback
    {
        fun onEditClick(position: Int)
        // name is the text chosen by getBottomSheetDescription, and it is never null. favId and
        // userId come straight from the entry.
        fun onRemoveClick(name: String, favId: String, userId: String, position: Int)
    }


}
