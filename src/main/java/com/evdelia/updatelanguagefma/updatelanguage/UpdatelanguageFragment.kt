/*
 * Shows the stored list of languages, lets the user confirm switching to another one in a bottom
 * sheet, and then asks the change-language view model to apply it. The list and the selected
 * language id live on UpdatelanguageRouter.updatelanguageDependency, which the adapter, the click
 * handler and the success handler all read and write. A tap stores positionClicked and lang, the
 * confirm button sends lang to changeLanguage, and the view model's streams drive the loading
 * state, the error dialog or handleSuccess. On success the chosen entry is moved to index 0, the
 * list is redrawn and the host activity is asked to refresh.
 */
package com.evdelia.updatelanguagefma.updatelanguage

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.coresdk.utils.FontCache
import com.evdelia.coresdk.utils.LocaleHelper
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.bottomsheetdialog.SubTitleListData
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.textviews.TextViewTitleRegularMedium
import com.evdelia.updatelanguagefma.R
import com.evdelia.updatelanguagefma.UpdatelanguageRouter
import com.evdelia.updatelanguagerma.changelanguage.model.ChangelanguageSuccessUiModel
import com.google.android.material.bottomsheet.BottomSheetDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UpdatelanguageFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(), UpdatelanguageClickListener {


    /**
     * Built when the fragment is constructed, so each fragment instance runs the SDK setup in
     * UpdatelanguageViewModel's init; getViewModel hands this same instance to the base class.
     */
    private var updatelanguageViewModel = UpdatelanguageViewModel()

    private var adapter: UpdatelanguageAdapter? = null
    /**
     * Index in languageList of the language last tapped; languageClicked sets it and the bottom
     * sheet and handleSuccess both read it.
     */
    private var positionClicked = 0
    private var errorDialog: MaterialDialog? = null
    private var errorDialogListener: AlertDialogListener? = null


    override fun getViewModel(): MobiquityBaseViewModel = updatelanguageViewModel

    override fun getLayoutId() = R.layout.updatelanguage_fragment



    /**
     * setupUI must run before bindView because handleSuccess uses adapter with !!, and setupUI is
     * where adapter is assigned; setupUI also needs the view to exist for requireView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }


    private fun bindView() {
        // Every stream is observed on the main thread, so the subscribers can touch views and
        // dialogs directly.
        compositeDisposable.add(
            updatelanguageViewModel.changelanguageViewModel.showLoading
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { show: Boolean ->
                    if (show) {
                        showLoading()
                    } else {
                        hideLoading()
                    }
                }
        )
        // The error model's statusMessage is shown in a dialog built by showErrorDialog, which
        // needs requireContext() to be an Activity.
        compositeDisposable.add(
            updatelanguageViewModel.changelanguageViewModel.errorChangelanguageResponse
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { model ->
                    showErrorDialog(requireContext(), model.statusMessage)
                }
        )
        compositeDisposable.add(
            updatelanguageViewModel.changelanguageViewModel.showMobiquityError
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { model ->
                    showMobiquityError(model)
                }
        )
        // Only a successful response changes lang, reorders the list and refreshes the activity.
        compositeDisposable.add(
            updatelanguageViewModel.changelanguageViewModel.successChangelanguageResponse
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { model ->
                    handleSuccess(model)
                }
        )
    }

    /**
     * Commits the confirmed choice: it stores the chosen id, reports it through the optional
     * callback, swaps the chosen entry with entry 0, redraws the list and refreshes the host
     * activity.
     */
    private fun handleSuccess(response: ChangelanguageSuccessUiModel) {
        // languageList must be non-null here, or the !! throws.
        val lanList=UpdatelanguageRouter.updatelanguageDependency.languageList!!
        UpdatelanguageRouter.updatelanguageDependency.lang=lanList[positionClicked].id
        UpdatelanguageRouter.getUpdatelanguageCallback()?.onLanguageChanged(response, lanList[positionClicked].id)
        // Swap the chosen language with the first entry so the current language stays on top
        val previousItem: SubTitleListData = lanList[positionClicked]
        val currentFirstItem: SubTitleListData = lanList[0]
        // Example with [A,B,C,D] and positionClicked 2: the remove leaves [A,B,D], the insert at 0
        // gives [C,A,B,D], removing index 1 gives [C,B,D], and inserting A at 2 gives [C,B,A,D],
        // so C and A have traded places.
        lanList.removeAt(positionClicked)
        lanList.add(0, previousItem)
        lanList.removeAt(1)
        lanList.add(positionClicked, currentFirstItem)
        UpdatelanguageRouter.updatelanguageDependency.languageList = lanList
        // adapter is non-null only after setupUI has run.
        adapter!!.notifyDataSetChanged()
        refreshActivity()
    }

    /**
     * Throws ClassCastException if the host activity is not an UpdatelanguageActivity.
     */
    private fun refreshActivity() {
        (activity as UpdatelanguageActivity).refreshActivity()
    }


    private fun setupUI() {
        // languageList must already be set on the dependency before this fragment is shown, or the
        // !! throws; handleSuccess reorders the list read from this same field and then calls
        // notifyDataSetChanged.
        adapter = UpdatelanguageAdapter(UpdatelanguageRouter.updatelanguageDependency.languageList!!, this)
        requireView().findViewById<RecyclerView>(R.id.laguageRecycleview).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.laguageRecycleview).layoutManager = LinearLayoutManager(context)
        setErrorDialogListner()
        // Registers this fragment with the router so that taps on list rows reach languageClicked.
        UpdatelanguageRouter.setUpdatelanguageClickListener(this)
    }

    /**
     * Taps on row 0 are ignored because handleSuccess keeps the active language at index 0.
     */
    override fun languageClicked(position: Int) {
        if (position != 0) {
            positionClicked = position
            showLanguageChangeBottomSheet()
            // lang is set as soon as the sheet opens, so the confirm button sends whatever lang
            // holds at the moment it is pressed.
            UpdatelanguageRouter.updatelanguageDependency.lang = UpdatelanguageRouter.updatelanguageDependency.languageList!![positionClicked].id
        }
    }


    /**
     * Builds a new bottom sheet on every call; it reads the entry at positionClicked, so
     * positionClicked must be a valid index in languageList.
     */
    fun showLanguageChangeBottomSheet() {
        val languageList =
            UpdatelanguageRouter.updatelanguageDependency.languageList
        val contactsContentView = LayoutInflater.from(requireContext()).inflate(
            R.layout.updatelanguage_bottomsheet_view, null
        )
        val fdialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        fdialog.setCancelable(true)
        fdialog.setContentView(contactsContentView)
        val descriptionText =
            contactsContentView.findViewById<View>(R.id.updatelanguage_description_text) as TextViewTitleRegularMedium
        // The message uses the entry's subTitle when it is non-empty and falls back to its title
        // otherwise, for example a null subTitle gives the title.
        descriptionText.text =
            if (!languageList!![positionClicked].subTitle.isNullOrEmpty()) {
                CoreSDK.getInstance().context.resources.getString(
                    R.string.updatelanguage_message_label,
                    languageList[positionClicked].subTitle
                )
            } else {
                CoreSDK.getInstance().context.resources.getString(
                    R.string.updatelanguage_message_label, languageList[positionClicked].title
                )
            }
        val titleText =
            contactsContentView.findViewById<View>(R.id.updatelanguage_title_text) as TextViewTitleRegularMedium
        titleText.text =
            CoreSDK.getInstance().context.resources.getString(R.string.updatelanguage_title_label)
        val buttonNegative =
            contactsContentView.findViewById<View>(R.id.updatelanguage_cancel_button) as RoundButton
        val buttonPositive =
            contactsContentView.findViewById<View>(R.id.updatelanguage_action_button) as RoundButton
        // The sheet is dismissed first, then the change request is sent; the outcome arrives later
        // through the streams subscribed in bindView.
        buttonPositive.setOnClickListener {
            fdialog.dismiss()
            updatelanguageViewModel.changelanguageViewModel.changeLanguage(UpdatelanguageRouter.updatelanguageDependency.lang)
        }
        buttonNegative.text =
            CoreSDK.getInstance().context.resources.getString(R.string.updatelanguage_cancel_action_label)
        buttonNegative.setRoundButtonBackgroundColor(
            resources.getDrawable(
                R.drawable
                    .updatelanguage_cancel_background
            )
        )
        buttonNegative.setTextColor(
            Color.parseColor(
                ColorUtils.getColorDataModel()
                    .primaryColor
            )
        )
        buttonNegative.typeface =
            FontCache.get(
                LocaleHelper.getMediumFont(),
                requireContext()
            )
        buttonPositive.text =
            CoreSDK.getInstance().context.resources.getString(R.string.updatelanguage_ok_action_label)
        buttonPositive.typeface =
            FontCache.get(
                LocaleHelper.getMediumFont(),
                requireContext()
            )
        buttonPositive.setRoundButtonBackgroundColor(
            Utils.getDrawableWithPrimaryColor(
                R.drawable
                    .updatelanguage_ok_background, false, 0
            )
        )
        buttonPositive.setTextColor(resources.getColor(R.color.white))
        // Cancelling only closes the sheet; no request is sent and the list is left unchanged.
        buttonNegative.setOnClickListener {
            fdialog.dismiss()
        }
        fdialog.show()
    }

    /**
     * Both callbacks do nothing, so either dialog button only closes the dialog as MaterialDialog
     * handles it; setupUI runs this before any error can arrive, because showErrorDialog passes
     * errorDialogListener into the dialog.
     */
    fun setErrorDialogListner() {
        errorDialogListener = object : AlertDialogListener {
            override fun onCancelClick() {
                // No impl required
            }

            override fun onOkClick() {
                // No impl required
            }
        }
    }


    /**
     * Creates a new MaterialDialog on every call, replacing the previous reference, and styles it
     * with centred title, message, icon and button.
     */
    fun showErrorDialog(context: Context, errorMessage: String) {
        errorDialog = MaterialDialog(errorDialogListener)
        // context must be an Activity, or the cast throws ClassCastException.
        errorDialog!!.showDialog((context as Activity))
        errorDialog!!.showHideCloseIcon(false)
        errorDialog!!.setTitle(
            CoreSDK.getInstance()
                .context.resources.getString(R.string.updatelanguage_verifymobile_error_title)
        )
        errorDialog!!.setOkButtonBackgroundColor(context.resources.getDrawable(R.drawable.mobiquity_ok_button))
        errorDialog!!.setMessage(errorMessage)
        errorDialog!!.setDialogIcon(context.resources.getDrawable(R.drawable.mobiquityui_error_icon))
        errorDialog!!.setOkButtonText(
            CoreSDK.getInstance()
                .context.resources.getString(R.string.updatelanguage_errorbutton_text)
        )
        errorDialog!!.setRoundButtonTextColor(context.resources.getColor(R.color.white))
        errorDialog!!.setRoundButtonBorderColor(context.resources.getColor(R.color.white))
        errorDialog!!.setTitleTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        errorDialog!!.setMessageTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        errorDialog!!.setButtonAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        errorDialog!!.setTitleImageAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        errorDialog!!.setButtonPadding(
            context.resources
                .getDimensionPixelSize(R.dimen.mobiquityuilibrary_ok_round_button_left_right_padding),
            context.resources
                .getDimensionPixelSize(R.dimen.mobiquityuilibrary_ok_round_button_top_bottom_padding),
            context.resources
                .getDimensionPixelSize(R.dimen.mobiquityuilibrary_ok_round_button_left_right_padding),
            context.resources
                .getDimensionPixelSize(R.dimen.mobiquityuilibrary_ok_round_button_top_bottom_padding)
        )
    }



}
