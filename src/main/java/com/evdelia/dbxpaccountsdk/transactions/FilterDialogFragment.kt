/*
 * Shows a bottom-anchored filter dialog where the user picks a transaction type, a category and a
 * date range, and reports those choices to a FilterListener when Done is tapped. Each option chip
 * is a TextView styled by highlightView or resetView. onClick leaves one chip per group
 * highlighted and updates that group's selection field. The date range comes from
 * DatePickerActivity, launched from the date row and read back in onActivityResult, which fills
 * both the visible labels and the raw date fields. Clear restores the defaults captured in
 * onViewCreated, and paintUi reapplies the primary color to the action buttons and to the
 * highlighted chips.
 */
package com.evdelia.dbxpaccountsdk.transactions

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.dbxpaccountsdk.R

/**
 * filterListener may be null; in that case Done only dismisses the dialog and reports nothing.
 */
class FilterDialogFragment(private val filterListener: FilterListener?) : AbstractBaseDialogFragment(),
    View.OnClickListener {

    /**
     * Holds "All", "CR" or "DR" as set by onClick, and is passed unchanged as txType to the
     * listener; Clear sets it back to "All".
     */
    private var txTypeSelected = "All"
    /**
     * Raw date strings taken from the picker result's from_date and to_date extras; both are null
     * until a RESULT_OK picker result arrives, and again after Clear.
     */
    private var fromDateSelected: String? = null
    private var toDateSelected: String? = null
    /**
     * Null before any category is tapped and after Clear, but the All chip stores an empty string,
     * so the listener can receive either value for all categories.
     */
    private var categorySelected: String? = null
    /**
     * Original texts of the from and to date TextViews, kept so Clear can restore them after a
     * picker result has overwritten them.
     */
    private var fromDateLabel: CharSequence? = null
    private var toDateLabel: CharSequence? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The !! calls throw if the dialog or its window is null at this point; the dialog is
        // anchored to the bottom and a tap outside cancels it.
        val window = dialog!!.window
        window!!.setGravity(Gravity.BOTTOM)
        dialog!!.setCanceledOnTouchOutside(true)
        return inflater.inflate(R.layout.account_view_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The All chips and Done start highlighted to match the default selections, and every chip
        // and both buttons route their clicks to onClick.
        highlightView(view.findViewById<TextView>(R.id.transaction_type_all))
        view.findViewById<TextView>(R.id.transaction_type_all).setOnClickListener(this)
        view.findViewById<TextView>(R.id.transaction_type_cr).setOnClickListener(this)
        view.findViewById<TextView>(R.id.transaction_type_dr).setOnClickListener(this)

        highlightView(view.findViewById<TextView>(R.id.categories_all))
        view.findViewById<TextView>(R.id.categories_all).setOnClickListener(this)
        view.findViewById<TextView>(R.id.categories_food).setOnClickListener(this)
        view.findViewById<TextView>(R.id.categories_bills).setOnClickListener(this)
        view.findViewById<TextView>(R.id.categories_utilities).setOnClickListener(this)
        view.findViewById<TextView>(R.id.categories_misc).setOnClickListener(this)
        view.findViewById<TextView>(R.id.categories_grocery).setOnClickListener(this)
        view.findViewById<TextView>(R.id.categories_medical).setOnClickListener(this)

        highlightView(view.findViewById<TextView>(R.id.done))
        view.findViewById<TextView>(R.id.done).setOnClickListener(this)

        view.findViewById<TextView>(R.id.clear).setOnClickListener(this)
        // Read here, before any picker result can change the text, so these hold the layout's
        // original labels.
        fromDateLabel = view.findViewById<TextView>(R.id.from_date).text
        toDateLabel = view.findViewById<TextView>(R.id.to_date).text

        // Launches the picker with GET_DATES_REQUEST_CODE; the chosen dates come back through
        // onActivityResult.
        view.findViewById<RelativeLayout>(R.id.date_layout).setOnClickListener {
            startActivityForResult(Intent(activity, DatePickerActivity::class.java), GET_DATES_REQUEST_CODE)
        }
    }

    /**
     * Each chip branch writes its own group's field, highlights the tapped chip and resets the
     * other chips of the same group, so the two groups never affect each other. Example: tapping
     * CR sets txTypeSelected to "CR", highlights CR, resets All and DR, and leaves
     * categorySelected as it was.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.transaction_type_all -> {
                txTypeSelected = "All"
                highlightView(requireView().findViewById<TextView>(R.id.transaction_type_all))
                resetViews(
                    arrayOf(
                        requireView().findViewById<TextView>(R.id.transaction_type_cr),
                        requireView().findViewById<TextView>(R.id.transaction_type_dr)
                    )
                )
            }
            R.id.transaction_type_cr -> {
                txTypeSelected = "CR"
                highlightView(requireView().findViewById<TextView>(R.id.transaction_type_cr))
                resetViews(
                    arrayOf(
                        requireView().findViewById<TextView>(R.id.transaction_type_all),
                        requireView().findViewById<TextView>(R.id.transaction_type_dr)
                    )
                )
            }
            R.id.transaction_type_dr -> {
                txTypeSelected = "DR"
                highlightView(requireView().findViewById<TextView>(R.id.transaction_type_dr))
                resetViews(
                    arrayOf(
                        requireView().findViewById<TextView>(R.id.transaction_type_all),
                        requireView().findViewById<TextView>(R.id.transaction_type_cr)
                    )
                )
            }
            R.id.categories_all -> {
                // Stored as an empty string rather than null, unlike the initial and cleared
                // state.
                categorySelected = ""
                highlightView(requireView().findViewById<TextView>(R.id.categories_all))
                resetViews(
                    arrayOf(
                        requireView().findViewById<TextView>(R.id.categories_food),
                        requireView().findViewById<TextView>(R.id.categories_bills),
                        requireView().findViewById<TextView>(R.id.categories_utilities),
                        requireView().findViewById<TextView>(R.id.categories_misc),
                        requireView().findViewById<TextView>(R.id.categories_grocery),
                        requireView().findViewById<TextView>(R.id.categories_medical)
                    )
                )
            }
            R.id.categories_food -> {
                categorySelected = "Food"
                highlightView(requireView().findViewById<TextView>(R.id.categories_food))
                resetViews(
                    arrayOf(
                        requireView().findViewById<TextView>(R.id.categories_all),
                        requireView().findViewById<TextView>(R.id.categories_bills),
                        requireView().findViewById<TextView>(R.id.categories_utilities),
                        requireView().findViewById<TextView>(R.id.categories_misc),
                        requireView().findViewById<TextView>(R.id.categories_grocery),
                        requireView().findViewById<TextView>(R.id.categories_medical)
                    )
                )
            }
            R.id.categories_bills -> {
                categorySelected = "Bills"
                highlightView(requireView().findViewById<TextView>(R.id.categories_bills))
                resetViews(
                    arrayOf(
                        requireView().findViewById<TextView>(R.id.categories_all),
                        requireView().findViewById<TextView>(R.id.categories_food),
                        requireView().findViewById<TextView>(R.id.categories_utilities),
                        requireView().findViewById<TextView>(R.id.categories_misc),
                        requireView().findViewById<TextView>(R.id.categories_grocery),
                        requireView().findViewById<TextView>(R.id.categories_medical)
                    )
                )
            }
            R.id.categories_utilities -> {
                categorySelected = "Utilities"
                highlightView(requireView().findViewById<TextView>(R.id.categories_utilities))
                resetViews(
                    arrayOf(
                        requireView().findViewById<TextView>(R.id.categories_all),
                        requireView().findViewById<TextView>(R.id.categories_food),
                        requireView().findViewById<TextView>(R.id.categories_bills),
                        requireView().findViewById<TextView>(R.id.categories_misc),
                        requireView().findViewById<TextView>(R.id.categories_grocery),
                        requireView().findViewById<TextView>(R.id.categories_medical)
                    )
                )
            }
            R.id.categories_misc -> {
                categorySelected = "Misc"
                highlightView(requireView().findViewById<TextView>(R.id.categories_misc))
                resetViews(
                    arrayOf(
                        requireView().findViewById<TextView>(R.id.categories_all),
                        requireView().findViewById<TextView>(R.id.categories_food),
                        requireView().findViewById<TextView>(R.id.categories_utilities),
                        requireView().findViewById<TextView>(R.id.categories_bills),
                        requireView().findViewById<TextView>(R.id.categories_grocery),
                        requireView().findViewById<TextView>(R.id.categories_medical)
                    )
                )
            }
            R.id.categories_grocery -> {
                categorySelected = "Grocery"
                highlightView(requireView().findViewById<TextView>(R.id.categories_grocery))
                resetViews(
                    arrayOf(
                        requireView().findViewById<TextView>(R.id.categories_all),
                        requireView().findViewById<TextView>(R.id.categories_food),
                        requireView().findViewById<TextView>(R.id.categories_utilities),
                        requireView().findViewById<TextView>(R.id.categories_misc),
                        requireView().findViewById<TextView>(R.id.categories_bills),
                        requireView().findViewById<TextView>(R.id.categories_medical)
                    )
                )
            }
            R.id.categories_medical -> {
                categorySelected = "Medical"
                highlightView(requireView().findViewById<TextView>(R.id.categories_medical))
                resetViews(
                    arrayOf(
                        requireView().findViewById<TextView>(R.id.categories_all),
                        requireView().findViewById<TextView>(R.id.categories_food),
                        requireView().findViewById<TextView>(R.id.categories_utilities),
                        requireView().findViewById<TextView>(R.id.categories_misc),
                        requireView().findViewById<TextView>(R.id.categories_grocery),
                        requireView().findViewById<TextView>(R.id.categories_bills)
                    )
                )
            }
            R.id.clear -> {
                // Clear keeps the dialog open; only Done reports the selections and dismisses.
                resetAllViews()
            }
            R.id.done -> {
                // Reports the current four selections, where the dates and the category may still
                // be null, then closes the dialog.
                filterListener?.onFilterClick(txTypeSelected, fromDateSelected, toDateSelected, categorySelected)
                this@FilterDialogFragment.dismiss()
            }
        }
    }

    /**
     * SRC_IN keeps the background drawable's shape but replaces its color with the primary color.
     * The text is set to white, which paintUi uses to find highlighted chips.
     */
    private fun highlightView(view: TextView) {
        view.background.setColorFilter(
            ColorUtils.getInstance().getPrimaryColor(requireContext()),
            PorterDuff.Mode.SRC_IN
        )
        view.setTextColor(resources.getColor(R.color.white))
    }

    /**
     * Counterpart of highlightView: the background is tinted white and the text takes the text
     * color, so the text is no longer white and paintUi skips this chip.
     */
    private fun resetView(view: TextView) {
        view.background.setColorFilter(resources.getColor(R.color.white), PorterDuff.Mode.SRC_IN)
        view.setTextColor(resources.getColor(R.color.text))
    }

    private fun resetViews(views: Array<TextView>) {
        for (view in views) {
            resetView(view);
        }
    }

    /**
     * Restores every default: type All, no dates, a null category and the original date labels.
     * Only the two All chips end up highlighted.
     */
    private fun resetAllViews() {
        txTypeSelected = "All"
        fromDateSelected = null
        toDateSelected = null
        categorySelected = null
        requireView().findViewById<TextView>(R.id.from_date).text = fromDateLabel
        requireView().findViewById<TextView>(R.id.to_date).text = toDateLabel

        highlightView(requireView().findViewById<TextView>(R.id.transaction_type_all))
        highlightView(requireView().findViewById<TextView>(R.id.categories_all))
        resetViews(
            arrayOf(
                requireView().findViewById<TextView>(R.id.transaction_type_cr),
                requireView().findViewById<TextView>(R.id.transaction_type_dr)
            )
        )
        resetViews(
            arrayOf(
                requireView().findViewById<TextView>(R.id.categories_food),
                requireView().findViewById<TextView>(R.id.categories_bills),
                requireView().findViewById<TextView>(R.id.categories_utilities),
                requireView().findViewById<TextView>(R.id.categories_misc),
                requireView().findViewById<TextView>(R.id.categories_grocery),
                requireView().findViewById<TextView>(R.id.categories_bills),
                requireView().findViewById<TextView>(R.id.categories_medical)
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK result for the date request is used, so a cancelled picker leaves the
        // previous dates and labels in place. The !! throws if that result carries no Intent.
        // Display strings go to the labels, while the from_date and to_date strings are kept for
        // the listener.
        if (resultCode == Activity.RESULT_OK && requestCode == GET_DATES_REQUEST_CODE) {
            requireView().findViewById<TextView>(R.id.from_date).text =
                data!!.getStringExtra("from_display_date")
            requireView().findViewById<TextView>(R.id.to_date).text =
                data.getStringExtra("to_dispaly_date")

            fromDateSelected = data.getStringExtra("from_date")
            toDateSelected = data.getStringExtra("to_date");
        }
    }

    /**
     * Treats a chip with white text as highlighted and re-tints it, so a new primary color reaches
     * the current selections without touching reset chips.
     */
    private fun changeThemeColorIfNeeded(views: Array<TextView>) {
        for (view in views) {
            if (view.currentTextColor == Color.WHITE) {
                highlightView(view)
            }
        }
    }

    /**
     * Applies the primary color to the arrow, the Done background, and the Clear outline and text,
     * then re-tints whichever chips are currently highlighted. The Clear background must be a
     * GradientDrawable, or the cast throws; its stroke is 3 pixels wide.
     */
    override fun paintUi() {
        requireView().findViewById<ImageView>(R.id.arrow)
            .setColorFilter(ColorUtils.getInstance().getPrimaryColor(requireContext()), PorterDuff.Mode.SRC_ATOP)
        highlightView(requireView().findViewById<TextView>(R.id.done))
        (requireView().findViewById<TextView>(R.id.clear).background as GradientDrawable).setStroke(
            3,
            ColorUtils.getInstance().getPrimaryColor(requireContext())
        )
        requireView().findViewById<TextView>(R.id.clear)
            .setTextColor(ColorUtils.getInstance().getPrimaryColor(requireContext()))
        changeThemeColorIfNeeded(
            arrayOf(
                requireView().findViewById<TextView>(R.id.transaction_type_all),
                requireView().findViewById<TextView>(R.id.transaction_type_cr),
                requireView().findViewById<TextView>(R.id.transaction_type_dr),
                requireView().findViewById<TextView>(R.id.categories_all),
                requireView().findViewById<TextView>(R.id.categories_food),
                requireView().findViewById<TextView>(R.id.categories_bills),
                requireView().findViewById<TextView>(R.id.categories_utilities),
                requireView().findViewById<TextView>(R.id.categories_misc),
                requireView().findViewById<TextView>(R.id.categories_grocery),
                requireView().findViewById<TextView>(R.id.categories_bills),
                requireView().findViewById<TextView>(R.id.categories_medical)
            )
        )
    }

    /**
     * Called when Done is tapped. txType is "All", "CR" or "DR", the dates are the picker's raw
     * strings or null, and the category is a name, an empty string or null.
     */
    interface FilterListener {
        fun onFilterClick(
            txType: String,
            fromDate: String?,
            toDate: String?,
            categorySelected: String?
        );
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise the date picker's result.
         */
        private const val GET_DATES_REQUEST_CODE = 123
    }
}
