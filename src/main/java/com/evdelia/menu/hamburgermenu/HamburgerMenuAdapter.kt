/*
 * Adapts a HamburgerMenuDataModel to an ExpandableListView, treating each entry of hamburgerDetail
 * as a group and its sectionRowDetails as that group's children. Counts come from the model, and a
 * null model shows an empty list. The list then asks for views by position: getGroupView picks a
 * header or section layout per group, and getChildView fills a row layout. Text and icons are not
 * stored directly; each field holds a name that Utils resolves against the context into a string
 * or drawable.
 */
package com.evdelia.menu.hamburgermenu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView

import com.evdelia.menu.R
import com.evdelia.menu.Utils
import com.evdelia.menu.hamburgermenu.model.HamburgerMenuDataModel
import com.evdelia.menu.hamburgermenu.model.HamburgerMenuSectionModel
import com.evdelia.menu.hamburgermenu.model.HamburgerSectionRowModel
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularNormal
import com.evdelia.uisdk.textviews.TextViewSubTitleRegularNormal
import com.evdelia.uisdk.textviews.TextViewTitleRegularNormal

/**
 * When items is null both counts return 0, so the list never calls getGroup or getChild, whose
 * non-null assertions rely on that.
 */
class HamburgerMenuAdapter(val items: HamburgerMenuDataModel?, val context: Context) : BaseExpandableListAdapter() {

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        val sectionRowDetails = items!!.hamburgerDetail[groupPosition].sectionRowDetails
        return sectionRowDetails!![childPosition]
    }

    override fun getGroupCount(): Int {
        return items?.hamburgerDetail?.size ?: 0
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        if (items != null) {
            val hamburgerMenuSection = items.hamburgerDetail[groupPosition]
            return hamburgerMenuSection.sectionRowDetails?.size ?: 0
        }
        return 0
    }

    /**
     * Child ids are plain positions, so the same id repeats in every group; hasStableIds returning
     * false tells the list not to treat them as lasting identities.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getGroup(groupPosition: Int): Any {
        return items!!.hamburgerDetail[groupPosition]
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * The incoming convertView is shadowed and never reused, so every call inflates a fresh
     * layout: menu_header_item when isHeaderNameStatic is set, otherwise menu_section_item.
     */
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val convertView: View
        val sectionItem = this.getGroup(groupPosition) as HamburgerMenuSectionModel
        val infalInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        if (sectionItem.isHeaderNameStatic) {
            convertView = infalInflater.inflate(R.layout.menu_header_item, null)
            getHeaderView(convertView, sectionItem)
        } else {
            convertView = infalInflater.inflate(R.layout.menu_section_item, null)
            getGroupWiseView(convertView, sectionItem, isExpanded)
        }
        return convertView
    }

    /**
     * Fills a section layout from the model; headerName and description are resource names, and
     * each optional part is set to GONE when its field is null so the layout's default visibility
     * never leaks through.
     */
    fun getGroupWiseView(convertView: View, sectionItem: HamburgerMenuSectionModel, isExpanded: Boolean) {
        val menuTitle = convertView.findViewById<View>(R.id.menu_section_title_view) as TextViewTitleRegularNormal
        menuTitle.text = Utils.getStringByName(sectionItem.headerName, context)

        if (sectionItem.description != null) {
            val menuSubTitle = convertView.findViewById<View>(R.id.menu_section_description) as TextViewSubTitleRegularNormal
            menuSubTitle.visibility = View.VISIBLE
            menuSubTitle.text = Utils.getStringByName(sectionItem.description, context)
        } else {
            val menuSubTitle = convertView.findViewById<View>(R.id.menu_section_description) as TextViewSubTitleRegularNormal
            menuSubTitle.visibility = View.GONE
        }

        if (sectionItem.isLineSeparatorView) {
            val lineSeparatorView = convertView.findViewById<View>(R.id.lineSeparotorView)
            lineSeparatorView.visibility = View.VISIBLE
        } else {
            val lineSeparatorView = convertView.findViewById<View>(R.id.lineSeparotorView)
            lineSeparatorView.visibility = View.GONE
        }

        if (sectionItem.headerImage != null) {
            val menuIcon = convertView.findViewById<View>(R.id.menu_section_icon_view) as ImageView
            menuIcon.visibility = View.VISIBLE

            val drawable = Utils.getImageByName(sectionItem.headerImage!!, context)
            menuIcon.setImageDrawable(drawable)

        } else {
            val menuIcon = convertView.findViewById<View>(R.id.menu_section_icon_view) as ImageView
            menuIcon.visibility = View.GONE
        }

        // Picks the trailing icon. A section with no rows and a forwardIcon shows that icon.
        // Otherwise the icon is hidden when there are no rows or either arrow is missing. Example:
        // 3 rows with both upIcon and downIcon set reaches the last branch.
        if (sectionItem.sectionRowDetails.size == 0 && sectionItem.forwardIcon != null) {
            val menuForwardIcon = convertView.findViewById<View>(R.id.menu_section_action_icon_view) as ImageView
            menuForwardIcon.visibility = View.VISIBLE

            val drawable = Utils.getImageByName(sectionItem.forwardIcon!!, context)
            menuForwardIcon.setImageDrawable(drawable)

        } else if ((sectionItem.sectionRowDetails != null && sectionItem.sectionRowDetails.size == 0) || (sectionItem.upIcon == null || sectionItem.downIcon == null)) {

            val menuForwardIcon = convertView.findViewById<View>(R.id.menu_section_action_icon_view) as ImageView
            menuForwardIcon.visibility = View.GONE
        } else {

            val menuActionIcon = convertView.findViewById<View>(R.id.menu_section_action_icon_view) as ImageView
            menuActionIcon.visibility = View.VISIBLE
            // The expanded state passed in by the list chooses the arrow: upIcon while open,
            // downIcon while collapsed, so the group view must be rebuilt on each toggle, which
            // the list does by calling getGroupView again.
            if (isExpanded) {

                val drawable = Utils.getImageByName(sectionItem.upIcon!!, context)
                menuActionIcon.setImageDrawable(drawable)

            } else {
                val drawable = Utils.getImageByName(sectionItem.downIcon!!, context)
                menuActionIcon.setImageDrawable(drawable)

            }
        }
    }

    /**
     * Header groups get only a heading title and an optional icon, with no description, separator
     * or expand arrow.
     */
    fun getHeaderView(convertView: View, sectionItem: HamburgerMenuSectionModel) {
        val menuTitle = convertView.findViewById<View>(R.id.header_title_view) as TextViewHeadingTitleRegularNormal
        menuTitle.text = Utils.getStringByName(sectionItem.headerName, context)

        if (sectionItem.headerImage != null) {
            val menuIcon = convertView.findViewById<View>(R.id.header_icon_view) as ImageView
            menuIcon.visibility = View.VISIBLE

            val drawable = Utils.getImageByName(sectionItem.headerImage!!, context)
            menuIcon.setImageDrawable(drawable)

        } else {
            val menuIcon = convertView.findViewById<View>(R.id.header_icon_view) as ImageView
            menuIcon.visibility = View.GONE
        }
    }

    /**
     * Unlike group views, rows reuse convertView and inflate menu_row_item only when none is
     * supplied.
     */
    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView

        if (convertView == null) {
            val infalInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = infalInflater.inflate(R.layout.menu_row_item, null)
        }
        val rowDetailItem = getChild(groupPosition, childPosition) as HamburgerSectionRowModel
        val menuTitle = convertView!!.findViewById<View>(R.id.menu_row_title_view) as TextViewHeadingTitleRegularNormal
        menuTitle.text = Utils.getStringByName(rowDetailItem.rowName, context)

        // Both branches set visibility explicitly because a recycled row may still show the icon
        // state of the row it last displayed.
        if (rowDetailItem.rowImage != null) {
            val menuIcon = convertView.findViewById<View>(R.id.menu_row_icon_view) as ImageView
            menuIcon.visibility = View.VISIBLE

            val icon = convertView.findViewById<View>(R.id.menu_row_icon_view) as ImageView
            val drawable = Utils.getImageByName(rowDetailItem.rowImage!!, context)
            icon.setImageDrawable(drawable)

        } else {
            val menuIcon = convertView.findViewById<View>(R.id.menu_row_icon_view) as ImageView
            menuIcon.visibility = View.GONE
        }

        // forwardIcon is per row and independent of the section's own forward icon.
        if (rowDetailItem.forwardIcon != null) {
            val forwardIcon = convertView.findViewById<View>(R.id.menu_row_action_icon_view) as ImageView
            forwardIcon.visibility = View.VISIBLE

            val icon = convertView.findViewById<View>(R.id.menu_row_action_icon_view) as ImageView
            val drawable = Utils.getImageByName(rowDetailItem.forwardIcon!!, context)
            icon.setImageDrawable(drawable)

        } else {
            val forwardIcon = convertView.findViewById<View>(R.id.menu_row_action_icon_view) as ImageView
            forwardIcon.visibility = View.GONE
        }

        return convertView
    }

    /**
     * Every row reports itself selectable so the list delivers child clicks to the fragment's
     * listener.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

}
