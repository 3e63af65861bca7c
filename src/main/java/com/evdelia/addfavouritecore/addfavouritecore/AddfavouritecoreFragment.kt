/*
 * Shows the details of a favourite, takes a nickname for it and submits that nickname as either a
 * new favourite or an edit, depending on the router's isEditFav flag. onActivityCreated first
 * fills in the views, then subscribes to the add and edit view model streams, then installs the
 * error dialog listener. Before each request the nickname typed in the field is written into
 * AddfavouritecoreRouter, whose dependency object also supplies the display data, the button text
 * and the callbacks run on success. The save button is enabled only while the nickname field holds
 * text, and failures open an error dialog whose cancel button closes the activity.
 */
package com.evdelia.addfavouritecore.addfavouritecore

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

import com.bumptech.glide.Glide
import com.evdelia.addfavouritecore.AddfavouritecoreConstant
import com.evdelia.addfavouritecore.AddfavouritecoreRouter
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.coresdk.utils.FontCache
import com.evdelia.coresdk.utils.LocaleHelper
import com.evdelia.mobiquityaddfavouritecore.R
import com.evdelia.mobiquityfavouritesdk.addfavourite.model.AddfavouriteResponse
import com.evdelia.mobiquityfavouritesdk.editfavourite.model.EditfavouriteResponse
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.rechargeother.util.Utility
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.imageview.CustomImageview
import com.evdelia.uisdk.textviews.TextViewSmallTitleRegularMedium
import com.evdelia.uisdk.textviews.TextViewSmallTitleRegularNormal

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AddfavouritecoreFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    /**
     * Button opacity values: 0.3 while no nickname is entered, 1.0 once at least one character is
     * present.
     */
    companion object {
        const val DISABLEALPHA = 0.3f
        const val ENABLEALPHA = 1.0f
    }

    /**
     * This single instance is returned by getViewModel, so the base fragment and this fragment
     * share it; it holds both the add view model and the edit view model used below.
     */
    var addfavouriteViewModel = AddfavouritecoreViewModel()

    override fun getViewModel(): MobiquityBaseViewModel {
        return addfavouriteViewModel
    }

    override fun getLayoutId(): Int {
        return  R.layout.addfavouritecore_fragment
    }

    /**
     * setupUI must run first because it looks up views through requireView; the subscriptions and
     * dialog listener are installed only after the views are ready.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
        setAddFavErrorDialogListener()
    }

    /**
     * Each subscription goes into compositeDisposable and is observed on the main thread, because
     * every handler touches views or shows dialogs.
     */
    fun bindView() {
        compositeDisposable.add(addfavouriteViewModel.getAddfavViewModel().successAddfavouriteResponse
            .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            .subscribe { response -> handleAddFavoritesSuccess(response) })

        // The emitted response must not be null; the !! throws inside the subscriber if it is.
        compositeDisposable.add(addfavouriteViewModel.getAddfavViewModel().errorAddfavouriteResponse
            .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            .subscribe { message -> handleAddFavoritesFaliure(message!!) })

        // A throwable is passed to MobiquityUtils.handleError; the add retry calls addToFavourite
        // with no argument, so it resends whatever the add view model already holds.
        compositeDisposable.add(addfavouriteViewModel.getAddfavViewModel().throwableAddfavouriteResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { t ->
                // The trailing lambda retries the request
                MobiquityUtils.handleError(
                    t!!,
                    addfavouriteViewModel,
                    null
                ) { addfavouriteViewModel.getAddfavViewModel().addToFavourite() }
            }
        )
        // The add and edit loading streams drive the same loader, so either request can show or
        // hide it.
        compositeDisposable.add(addfavouriteViewModel.getAddfavViewModel().showLoading
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showLoader -> if (showLoader!!) showLoading() else hideLoading() })

        compositeDisposable.add(addfavouriteViewModel.editfavViewModel.successEditfavouriteResponse
            .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            .subscribe { response -> handleEditFavoritesSuccess(response) })

        compositeDisposable.add(addfavouriteViewModel.editfavViewModel.errorEditfavouriteResponse
            .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            .subscribe { message -> handleEditFavoritesFaliure(message!!) })

        compositeDisposable.add(addfavouriteViewModel.editfavViewModel.throwableEditfavouriteResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { t ->
                // The trailing lambda retries the request
                MobiquityUtils.handleError(
                    t!!,
                    addfavouriteViewModel,
                    null
                ) {
                    // The edit retry reads the nickname from the field again at retry time, and
                    // view!! requires the fragment's view to still exist then.
                    addfavouriteViewModel.editfavViewModel.editFavourite(
                        this
                            .view!!.findViewById<EdittextFloatingLabels>(R.id.addfavouriteedittextId)
                            .getInputBox().getText().toString()
                    )
                }
            }
        )
        compositeDisposable.add(addfavouriteViewModel.editfavViewModel.showLoading
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showLoader -> if (showLoader!!) showLoading() else hideLoading() })
    }

    /**
     * Only the first entry of errorCodeDAOList is shown; get(0) throws if that list is empty.
     */
    private fun handleEditFavoritesFaliure(message: EditfavouriteResponse) {
        Utility.showErrorDialog(
            requireContext(),
            message.errorCodeDAOList.get(0).message
        )
    }

    /**
     * On an edit the activity is finished first, and then the edit callback receives the nickname
     * returned in the response.
     */
    private fun handleEditFavoritesSuccess(response: EditfavouriteResponse) {
        AddfavouritecoreRouter.addfavouriteDependency
            .addfavouritecoreFinishCallback.finishActivity()
        AddfavouritecoreRouter.addfavouriteDependency
            .addfavouritecoreEditcallback.onEditFavoritesSuccess(response.nickName)
    }

    private fun handleAddFavoritesFaliure(message: AddfavouriteResponse) {
        Utility.showErrorDialog(
            requireContext(),
            message.errorCodeDAOList.get(0).message
        )
    }

    /**
     * On an add the refresh callback receives the whole response before the activity is finished,
     * the reverse order of the edit path.
     */
    private fun handleAddFavoritesSuccess(response: AddfavouriteResponse) {
        AddfavouritecoreRouter.addfavouriteDependency
            .addfavouritecoreRrefreshFavCallback.onAddFavSuccess(response)
        AddfavouritecoreRouter.addfavouriteDependency
            .addfavouritecoreFinishCallback.finishActivity()

    }


    private fun setupUI() {
        setViewUi()
        setNickName()

        saveAsFavouriteButton()
    }

    /**
     * The name and number labels take description2 and description3 from the router's favourite
     * model.
     */
    private fun setViewUi() {
        requireView().findViewById<TextViewSmallTitleRegularMedium>(R.id.addfavouriteName)
            .text =
            AddfavouritecoreRouter.addfavouriteDependency.favmodel.getDescription2()
        requireView().findViewById<TextViewSmallTitleRegularNormal>(R.id.addfavouriteNumber)
            .text = AddfavouritecoreRouter
            .addfavouriteDependency
            .favmodel.getDescription3()

        // The currency code is placed in front of description4; for example code "USD" and
        // description4 "50" give "USD50". The whole string, the 0.8f factor and the code itself
        // are passed to getSpannableText.
        val currencyCode =
            addfavouriteViewModel
                .getCurrencyToDisplay(AddfavouritecoreRouter.favouriteoperationSDK.addFavouriteCurrencyCode)

        requireView().findViewById<TextViewSmallTitleRegularMedium>(R.id.addfavouriteAmount)
            .text = com.evdelia.mobiquitymanagefavouritecore.util.Utility.getSpannableText(
            currencyCode + AddfavouritecoreRouter
                .addfavouriteDependency
                .favmodel.description4,
            .8f,
            currencyCode
        )
        // Glide loads the favourite's icon into the image view, bound to this fragment's context.
        Glide.with(requireContext()).load(
            AddfavouritecoreRouter
                .addfavouriteDependency.favmodel.getFavIcon()
        )
            .into(
                requireView().findViewById<CustomImageview>(R.id.addfavouriteIcon)

            )
    }

    /**
     * The maximum nickname length comes from the router as a string; Integer.parseInt throws
     * NumberFormatException if it is not a whole number.
     */
    fun setNickName() {
        requireView().findViewById<EdittextFloatingLabels>(R.id.addfavouriteedittextId)
            .setEditTextUi(
                resources.getString(R.string.addfavourite_nickname_label),
                1,
                EditorInfo.IME_ACTION_DONE,
                Integer.parseInt(AddfavouritecoreRouter.addfavouriteDependency
                    .nicknameLength),
                R.id.addfavouriteedittextId,
                AddfavouritecoreConstant.nicknameTag
            )
        requireView().findViewById<EdittextFloatingLabels>(R.id.addfavouriteedittextId)
            .setEditTextBackground(resources.getDrawable(R.drawable.addfavourite_edittext_background))

        // Only the keyboard's Done action with a non-empty field submits: it sets the success
        // background, clears and hides the error, drops focus, stores the nickname and starts the
        // add or edit call.
        requireView().findViewById<EdittextFloatingLabels>(R.id.addfavouriteedittextId)
            .getInputBox()
            .setOnEditorActionListener({ v, actionId, event ->

                if (actionId == EditorInfo.IME_ACTION_DONE &&
                    requireView().findViewById<EdittextFloatingLabels>(R.id.addfavouriteedittextId)
                        .getInputBox().getText().length > 0
                ) {
                    requireView().findViewById<EdittextFloatingLabels>(R.id.addfavouriteedittextId)
                        .setEditTextBackground(
                            CoreSDK.getInstance().getContext()
                                .getDrawable(R.drawable.addbank_accountnumber_edittext_success)
                        )
                    requireView().findViewById<EdittextFloatingLabels>(R.id.addfavouriteedittextId)
                        .setErrorText("")
                    requireView().findViewById<EdittextFloatingLabels>(R.id.addfavouriteedittextId)
                        .hideErrorText()
                    requireView().findViewById<EdittextFloatingLabels>(R.id.addfavouriteedittextId)
                        .clearFocus()
                    // The nickname is stored through setNickname here, and callAddFav or
                    // callEditFav writes it into the dependency again just after.
                    AddfavouritecoreRouter.setNickname(
                        requireView().findViewById<EdittextFloatingLabels>(R.id.addfavouriteedittextId)
                            .getInputBox().getText().toString()
                    )

                    if (AddfavouritecoreRouter
                            .addfavouriteDependency.isEditFav
                    ) {
                        callEditFav()
                    } else {
                        callAddFav()
                    }
                }
                // Returning false marks the action as not consumed, so the keyboard's default Done
                // handling still runs.
                false
            })


        // Gaining focus switches the field to its focused look and hides any error; losing focus
        // restores the unfocused look.
        requireView().findViewById<EdittextFloatingLabels>(R.id.addfavouriteedittextId)
            .getInputBox()
            .setOnFocusChangeListener(
                { view: View, `is`: Boolean ->
                    if (`is`) {
                        requireView().findViewById<EdittextFloatingLabels>(R.id.addfavouriteedittextId)
                            .showUiOnFocus()
                        requireView().findViewById<EdittextFloatingLabels>(R.id.addfavouriteedittextId)
                            .hideErrorText()
                    } else {
                        requireView().findViewById<EdittextFloatingLabels>(R.id.addfavouriteedittextId)
                            .showUiOnNonFocus()
                        requireView().findViewById<EdittextFloatingLabels>(R.id.addfavouriteedittextId)
                            .clearFocus()
                    }
                })


        // Every text change re-checks the button, so clearing the field disables it again.
        requireView().findViewById<EdittextFloatingLabels>(R.id.addfavouriteedittextId)
            .getInputBox().addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                // Only the after-change callback does work; the other two callbacks are left
                // empty.
                override fun afterTextChanged(editable: Editable?) {
                    enableButton()
                }

            })
    }

    /**
     * The nickname is copied into the dependency and initateAddFavourite runs before
     * addToFavourite, so the router is set up before the request is issued.
     */
    fun callAddFav() {

        AddfavouritecoreRouter
            .addfavouriteDependency.nickname =
                requireView().findViewById<EdittextFloatingLabels>(R.id.addfavouriteedittextId)
                    .getInputBox().getText().toString()
        AddfavouritecoreRouter.initateAddFavourite()
        addfavouriteViewModel.getAddfavViewModel().addToFavourite()
    }
    /**
     * Unlike the add path, the edit request also receives the nickname directly as an argument,
     * read from the field a second time.
     */
    fun callEditFav() {
        AddfavouritecoreRouter
            .addfavouriteDependency.nickname =
                requireView().findViewById<EdittextFloatingLabels>(R.id.addfavouriteedittextId)
                    .getInputBox().getText().toString()

        AddfavouritecoreRouter.initateEditFavourite()
        addfavouriteViewModel.editfavViewModel.editFavourite(
            requireView().findViewById<EdittextFloatingLabels>(R.id.addfavouriteedittextId)
                .getInputBox().getText().toString()
        )
    }

    /**
     * An empty field gives a disabled button at 0.3 opacity; any text, even one space, gives an
     * enabled button at full opacity.
     */
    private fun enableButton() {
        if (requireView().findViewById<EdittextFloatingLabels>(R.id.addfavouriteedittextId)
                .getInputBox().getText().length > 0
        ) {
            requireView().findViewById<RoundButton>(R.id.addfavouriteButton).alpha =
                ENABLEALPHA
            requireView().findViewById<RoundButton>(R.id.addfavouriteButton).isEnabled =
                true
        } else {
            requireView().findViewById<RoundButton>(R.id.addfavouriteButton).alpha =
                DISABLEALPHA
            requireView().findViewById<RoundButton>(R.id.addfavouriteButton).isEnabled =
                false
        }
    }

    /**
     * The button starts disabled at 0.3 opacity and is enabled only later by enableButton, which
     * the text watcher calls.
     */
    fun saveAsFavouriteButton() {
        requireView().findViewById<RoundButton>(R.id.addfavouriteButton).setText(
            AddfavouritecoreRouter.addfavouriteDependency.buttonText
        )
        requireView().findViewById<RoundButton>(R.id.addfavouriteButton).isEnabled =
            false
        requireView().findViewById<RoundButton>(R.id.addfavouriteButton).alpha =
            DISABLEALPHA
        requireView().findViewById<RoundButton>(R.id.addfavouriteButton)
            .setTextColor(resources.getColor(R.color.white))

        // The background is tinted with the configured primary colour; Color.parseColor throws
        // IllegalArgumentException if that string is not a valid colour.
        requireView().findViewById<RoundButton>(R.id.addfavouriteButton)!!.setBackground(
            com.evdelia.addfavouritecore.util.Utility.getDrawable(
                R.drawable.addfavourite_button_background,
                Color.parseColor(ColorUtils.getColorDataModel().primaryColor)
            )
        )
        requireView().findViewById<RoundButton>(R.id.addfavouriteButton)!!.setTypeface(
            FontCache.get(
                LocaleHelper.getMediumFont(),
                context
            )
        )

        // A click follows the same add-or-edit choice as the Done action, but skips the non-empty
        // check and the background and error changes; the disabled state is what keeps an empty
        // nickname from being sent.
        requireView().findViewById<RoundButton>(R.id.addfavouriteButton)
            .setOnClickListener { view ->
                AddfavouritecoreRouter.setNickname(
                    requireView().findViewById<EdittextFloatingLabels>(R.id.addfavouriteedittextId)
                        .getInputBox().getText().toString()
                )
                if (AddfavouritecoreRouter
                        .addfavouriteDependency.isEditFav
                ) {
                    callEditFav()
                } else {
                    callAddFav()
                }
            }
    }

    /**
     * Assigning Utility.errorDialogListener replaces any earlier listener, so this fragment
     * decides what both buttons of the error dialog do.
     */
    fun setAddFavErrorDialogListener() {
        Utility.errorDialogListener = (object : AlertDialogListener {
            override fun onCancelClick() {
                // Cancel closes the hosting activity; getActivity may return null after detach,
                // and the safe call then does nothing.
                getActivity()?.finish()
            }

            // OK leaves the screen open, so the user can change the nickname and submit again.
            override fun onOkClick() {
            }

        })
    }

}
