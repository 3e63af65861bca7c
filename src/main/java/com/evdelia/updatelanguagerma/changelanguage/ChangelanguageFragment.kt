/*
 * Shows the change-language screen. A button tap sends the text of the edit field to the view
 * model, and the view model's success, error and throwable streams update a text view and show
 * toasts. The view model is built while the fragment is constructed, so ChangelanguageModule must
 * already hold the SDK.
 */
package com.evdelia.updatelanguagerma.changelanguage

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.updatelanguagerma.R
import com.evdelia.updatelanguagerma.changelanguage.model.ChangelanguageErrorUiModel
import com.evdelia.updatelanguagerma.changelanguage.model.ChangelanguageSuccessUiModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class ChangelanguageFragment: MobiquityBaseFragment<MobiquityBaseViewModel>() {

    /**
     * If neither initChangeLanguage nor initChangeLanguageWithoutLaunching has run, the lateinit
     * field in ChangelanguageModule throws here. This is a new view model, not the one cached by
     * the SDK's getChangeLanguageViewModel.
     */
    var changelanguageViewModel: ChangelanguageViewModel = ChangelanguageModule.createChangelanguageViewModel()

    override fun getViewModel(): MobiquityBaseViewModel {
        return changelanguageViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.changelanguage_fragment
    }

    /**
     * Binding runs before the click listener is set, so the streams are subscribed before a tap
     * can start a request.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindView()
        setUpUI()
    }

    private fun setUpUI() {
        val langaugeNameButton= requireView().findViewById<Button>(R.id.langaugeNameButton)
        langaugeNameButton.setOnClickListener {
            // The field is read on each click, so the current text is sent, and an empty field
            // sends an empty string.
            val langaugeNameEdittext= requireView().findViewById<EditText>(R.id.langaugeEdittext)
            changelanguageViewModel.changeLanguage(langaugeNameEdittext.text.toString())
        }
    }
    /**
     * Subscribes the UI to the view model's success, error and throwable streams.
     */
    private fun bindView() {
        // observeOn(mainThread) makes every handler touch views on the UI thread. Each
        // subscription goes into compositeDisposable.
        compositeDisposable.add(
            changelanguageViewModel.successChangelanguageResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { updateSuccessUI(it) }
        )

        compositeDisposable.add(
            changelanguageViewModel.errorChangelanguageResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { updateFailureUI(it) }
        )

        compositeDisposable.add(
            changelanguageViewModel.throwableChangelanguageResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { throwableError(it) }
        )
    }

    /**
     * The three result handlers are open so a subclass can change how results are shown.
     */
    open fun updateSuccessUI(response: ChangelanguageSuccessUiModel){
        val changeLanguageText= requireView().findViewById<TextView>(R.id.changeLanguageText)
        // Puts userId and initiatedUserId on two lines, for example "A" and "B" show as "A\nB".
        changeLanguageText.text="${response.userId}\n${response.initiatedUserId}"
        Toast.makeText(context, response.userId,
            Toast.LENGTH_LONG).show()
    }
    open fun updateFailureUI(response: ChangelanguageErrorUiModel){
        val changeLanguageText= requireView().findViewById<TextView>(R.id.changeLanguageText)
        changeLanguageText.text=response.statusMessage
        Toast.makeText(context, response.statusMessage,
            Toast.LENGTH_LONG).show()
    }
    open fun throwableError(error: Throwable){
        // The message is "Error" followed by the throwable's toString().
        Toast.makeText(context, "Error$error",
            Toast.LENGTH_LONG).show()

    }

}
