/*
 * Binds a FavouriteModel's list of contacts to RecyclerView rows. Each row shows a possibly
 * shortened name, the number and an optional star, plus either an operator image or name initials
 * on a coloured circle. setFavouriteData must run before rows appear. It stores the list and the
 * display flags in fields that onBindViewHolder and getItemCount read, then refreshes every row. A
 * tap on a row's name, number, operator image or parent layout goes to manageClick. That method
 * passes the contact name to ServiceClick and the position to FavRecentsClickListner, and either
 * receiver may be absent.
 */
package com.evdelia.formbuildercore.recentfavview

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.ImageUtils
import com.evdelia.formbuildercore.R
import com.evdelia.mobiquityuilibrary.Utils
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteDetailsModel
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.uisdk.imageview.CustomImageview
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularNormal
import java.security.SecureRandom

/**
 * Adapter for Favourite and Recent Records.
 */
class FavouriteAdapter : RecyclerView.Adapter<FavouriteAdapter.FavouriteViewHolder>() {
  /**
   * Optional, and set only through setItemClickListner; taps still reach mServiceClick when this
   * is null.
   */
  private var mItemClickListner: FavRecentsClickListner? = null
  private var managefavouriteModel: FavouriteModel? = null
  private var showFavourite: Boolean = false
  private var operatorIcon: Boolean = false
  private var refreshColor: Boolean = false
  /**
   * Name length limit: a longer name is cut to startShowingDot - 1 characters plus '...'.
   */
  private var startShowingDot: Int = 0
  private var updateEditText: Boolean = false

  private var mServiceClick : ServiceClick ?= null
  /**
   * Supplies the red, green and blue channels only when onBindViewHolder runs with refreshColor
   * false.
   */
  private val rnd = SecureRandom()// Random Color generator

  companion object {

    // Alpha passed to Color.argb, so every generated colour is fully opaque.
    val RANDOM_NUM = 255
    // Exclusive bound for nextInt, giving each colour channel a value from 0 to 255.
    val RANDOM_NUM_GENERATE = 256
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
      FavouriteAdapter.FavouriteViewHolder {
    // Inflates without attaching to parent, because RecyclerView attaches the row itself.
    return FavouriteViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.favourite_list_view, parent, false))
  }

  /**
   * @param managefavouriteModel Favourite/Recent Data of type FavouriteModel.
   * @param showFavourite indicates view should show Favourite star image or not.
   * @param operatorIcon indicates view should operator Icon for Contact or not.
   * @param refreshColor when false, the background of the Contact Name initials gets a new random color.
   * @param startShowingDot indicates No of character in name display before adding '...'.
   */

  fun setFavouriteData(managefavouriteModel: FavouriteModel, showFavourite: Boolean,
      operatorIcon: Boolean, refreshColor: Boolean, startShowingDot: Int, updateEditText: Boolean, serviceClick: ServiceClick?) {
    this.managefavouriteModel = managefavouriteModel
    this.showFavourite = showFavourite
    this.operatorIcon = operatorIcon
    this.refreshColor = refreshColor
    this.startShowingDot = startShowingDot
    this.updateEditText = updateEditText
    this.mServiceClick = serviceClick
    // Rebinds every row so the new list and flags take effect at once.
    notifyDataSetChanged()
  }

  override fun onBindViewHolder(holder: FavouriteAdapter.FavouriteViewHolder, position: Int) {
    // The !! relies on setFavouriteData having run; before that getItemCount is 0, so no row is
    // bound.
    val favouriteDetailsModel = managefavouriteModel!!.managefavouriteList[position]
    // With startShowingDot 10, 'Alexandra Smith' (15 characters) becomes 'Alexandra...', while a
    // name of 10 or fewer characters is shown whole. A value of 0 with any non-empty name makes
    // substring(0, -1) throw.
    if (favouriteDetailsModel.name.length > startShowingDot) {
      holder.favouriteNameText.text =
          favouriteDetailsModel.name.substring(0, startShowingDot - 1) + "..."
    } else {
      holder.favouriteNameText.text = favouriteDetailsModel.name
    }
    // The explicit empty text keeps a recycled row from showing the previous row's number.
    if (favouriteDetailsModel.mobilenumber != null) {
      holder.favouriteNumberText.text = favouriteDetailsModel.mobilenumber
    }else{
      holder.favouriteNumberText.text=""
    }
    if (showFavourite) {
      holder.favouriteStarImage.visibility = View.VISIBLE
    } else {
      holder.favouriteStarImage.visibility = View.GONE
    }

    // The operator image is used only when operatorIcon is true and the URL is non-null and
    // non-empty; every other case falls back to initials.
    if (operatorIcon) {
      if (null != favouriteDetailsModel.operatorImageUrl) {
        if (!favouriteDetailsModel.operatorImageUrl.isEmpty()) {
          holder.favouriteIconLayout.background =
              CoreSDK.getInstance().context.resources.getDrawable(
                  R.drawable.favourite_operator_background)
          ImageUtils.setImageFromURI(CoreSDK.getInstance().context,
              favouriteDetailsModel.operatorImageUrl, holder.favouriteOperatorImage,
              R.drawable.favourite_operator_icon)
          // The operator image takes the slot of the initials text.
          holder.favouriteOperatorImage.visibility = View.VISIBLE
          holder.favouriteTitleText.visibility = View.GONE
        } else {
          setInitials(holder, favouriteDetailsModel)
        }
      } else {
        setInitials(holder, favouriteDetailsModel)
      }
    } else {
      setInitials(holder, favouriteDetailsModel)
    }
    // Captured for the click lambdas so each tap reports this row's contact name.
    val name = favouriteDetailsModel.name!!

    // All four views lead to manageClick with the bound position. Listeners are replaced on every
    // bind, so a recycled view reports its new row.
    holder.favouriteNameText.setOnClickListener { view ->
      manageClick(name, position)
    }
    holder.favouriteNumberText.setOnClickListener { view ->
      manageClick(name, position)
    }
    holder.favouriteOperatorImage.setOnClickListener { view ->
      manageClick(name, position)
    }
    holder.favouriteParentLayout.setOnClickListener { view ->
      manageClick(name, position)
    }

    // With refreshColor false, every bind picks a new random colour, so the circle may change
    // whenever the row is rebound. With true, the background is left untouched.
    if (!refreshColor) {
      val generatedColor = Color.argb(RANDOM_NUM, rnd.nextInt(RANDOM_NUM_GENERATE),
          rnd.nextInt(RANDOM_NUM_GENERATE), rnd.nextInt(RANDOM_NUM_GENERATE))
      holder.favouriteTitleText.setBackgroundDrawable(
          Utils.changeDrawableColor(R.drawable.favourite_inital_background, generatedColor))
    }
  }

  /**
   * On Click Listner for Favourite or Recent Item.
   */
  private fun manageClick(name: String, position: Int) {
    // The service callback gets the name first, then the item listener gets the position; each is
    // skipped when unset.
    mServiceClick?.onServiceClick(name)
    if (mItemClickListner != null) {
      mItemClickListner!!.onItemCLickListner(position)
    }
  }

  private fun setInitials(holder: FavouriteViewHolder,
      favouriteDetailsModel: FavouriteDetailsModel) {
    holder.favouriteOperatorImage.visibility = View.GONE
    holder.favouriteTitleText.visibility = View.VISIBLE

    // The text after the last space goes second and everything before it goes first, so 'Mary Ann
    // Lee' gives 'Mary Ann' and 'Lee'. A name without a space is passed alone with null.
    if (favouriteDetailsModel.name.contains(" ")) {
      val firstName =
          favouriteDetailsModel.name.substring(favouriteDetailsModel.name.lastIndexOf(' ') + 1)
      val middleName = favouriteDetailsModel.name.substring(0,
          favouriteDetailsModel.name.lastIndexOf(' '))

      holder.favouriteTitleText.text =
          MobiquityUtils.getNameInitials(middleName, firstName)
    } else {
      holder.favouriteTitleText.text = MobiquityUtils.getNameInitials(
          favouriteDetailsModel.name, null)
    }
  }

  /**
   * Stays 0 until setFavouriteData supplies a model.
   */
  override fun getItemCount(): Int {
    return if (managefavouriteModel != null) {
      managefavouriteModel!!.managefavouriteList.size
    } else
      0
  }

  fun setItemClickListner(listener: FavRecentsClickListner) {
    this.mItemClickListner = listener
  }

  fun getItemClickListner(): FavRecentsClickListner? {
    return mItemClickListner
  }

  /**
   * Finds each child view once at creation so later binds reuse the references.
   */
  class FavouriteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val favouriteNameText: TextViewHeadingTitleRegularNormal
    val favouriteStarImage: CustomImageview
    val favouriteIconLayout: RelativeLayout
    val favouriteOperatorImage: CustomImageview
    val favouriteNumberText: TextViewHeadingTitleRegularNormal
    val favouriteTitleText: TextViewHeadingTitleRegularNormal
    val favouriteParentLayout: LinearLayout


    init {
      favouriteNameText =
          itemView.findViewById(R.id.favouriteNameText) as TextViewHeadingTitleRegularNormal
      favouriteStarImage = itemView.findViewById(R.id.favouriteStarImage) as CustomImageview
      favouriteNumberText =
          itemView.findViewById(R.id.favouriteNumberText) as TextViewHeadingTitleRegularNormal
      favouriteTitleText =
          itemView.findViewById(R.id.favouriteTitleText) as TextViewHeadingTitleRegularNormal
      favouriteParentLayout = itemView.findViewById(R.id.favouriteParentLayout) as LinearLayout
      favouriteIconLayout = itemView.findViewById(R.id.favouriteIconLayout) as RelativeLayout
      favouriteOperatorImage =
          itemView.findViewById(R.id.favouriteOperatorImage) as CustomImageview
    }
  }
  /**
   * Receives the tapped contact's name; it comes in through setFavouriteData and may be null.
   */
  interface ServiceClick{
    fun onServiceClick(service : String)
  }
}
