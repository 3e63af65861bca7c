/*
 * Fills the error screen from the values ErrorStateSDK.init stored, and turns the action button
 * and the back press into view model calls, finishing the host activity after each. The view model
 * is created inside getViewModel and kept in a lateinit field.
 */
package com.evdelia.dbxperrorstatesdk.showerror

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.dbxperrorstatesdk.ErrorStateSDK
import com.evdelia.dbxperrorstatesdk.R

class ShowErrorFragment : BaseFragment<BaseViewModel>() {
    override fun getViewModel(): BaseViewModel {
        showErrorViewModel = ShowErrorModule.createShowErrorViewModel()
        return showErrorViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.show_error_fragment
    }

    /**
     * Assigned only by getViewModel, so clicks and back presses rely on that having run first.
     */
    private lateinit var showErrorViewModel: ShowErrorViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
    }

    /**
     * Runs from onActivityCreated, after the view exists; values are read once at that moment, so
     * later changes to ErrorStateSDK do not update a screen already shown.
     */
    private fun setupUI() {
        Glide
            .with(requireActivity())
            .load(ErrorStateSDK.errorIcon)
            .into(requireView().findViewById<ImageView>(R.id.image))
        requireView().findViewById<TextView>(R.id.title).text = ErrorStateSDK.errorTitle
        requireView().findViewById<TextView>(R.id.main_title).text = ErrorStateSDK.errorMainTitle
        requireView().findViewById<TextView>(R.id.description).text =
            ErrorStateSDK.errorDescription
        requireView().findViewById<Button>(R.id.action).text = ErrorStateSDK.actionButtonText
        // Notifies the callback before finishing, so it runs while the activity is still present.
        requireView().findViewById<Button>(R.id.action).setOnClickListener {
            showErrorViewModel.onActionClicked()
            requireActivity().finish()
        }
    }

    fun onBackPressed() {
        showErrorViewModel.onCancelled()
        requireActivity().finish()
    }

}
