/*
 * Add-bank screen that reads a nickname, an account number and its confirmation from three
 * floating-label inputs, and passes them to AddbankViewModel when submit is clicked. The view
 * model reports validation messages and add-bank results through subjects. bindView subscribes to
 * each subject, delivers on the main thread and keeps the disposables in compositeDisposable. The
 * field lookups happen in setupButton, and setupEdittext configures those same fields, so
 * setupButton has to run first. Because every later access uses safe calls, a field that was never
 * found is silently skipped.
 */
package com.evdelia.managebankaccountrma.addbank

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.managebankaccountrma.R
import com.evdelia.mobiquitycashout.cashout.model.AddbankDataUiModel
import com.evdelia.mobiquitycashout.cashout.model.AddbankErrorUiModel
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AddbankFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    private var nickname: EdittextFloatingLabels? = null
    private var accountNumber: EdittextFloatingLabels? = null
    private var confirmAccountNumber : EdittextFloatingLabels? = null
    /**
     * Created when the fragment is constructed, so AddbankModule.managebankaccountSDK must already
     * be assigned. Otherwise the lateinit access throws. AddbankActivity builds this fragment as a
     * field initializer, so the SDK must be set before that activity is created.
     */
    private val addbankViewModel: AddbankViewModel = AddbankModule.createAddbankViewModel()
    /**
     * The three tags are stored on the input boxes in setupEdittext, each keyed by that box's view
     * id.
     */
    private  val nicknameTag = "nickname"
    private  val accountnumberTag = "accountnumber"
    private  val confirmAccountNumberTag = "confirmAccountNumber"

    override fun getLayoutId(): Int {
        return R.layout.addbank_fragment
    }

    override fun getViewModel(): MobiquityBaseViewModel {
        return addbankViewModel
    }

    fun getBaseViewModel(): MobiquityBaseViewModel {
        return addbankViewModel
    }

    /**
     * Views are found through requireActivity(), so the activity must exist here. setupUI has to
     * finish before bindView, so that the validation handlers find the fields already assigned.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    private fun bindView() {
        // Work is subscribed on the computation scheduler, but observeOn moves delivery to the
        // main thread. This is needed because the handlers change views.
        compositeDisposable.add(
            addbankViewModel.nicknameValidateSubject.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onNicknameValidated(it)
                }
        )

        compositeDisposable.add(
            addbankViewModel.accountNumberValidateSubject.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onAccountNumberValidated(it)
                }
        )

        compositeDisposable.add(
            addbankViewModel.confirmAccountNumberValidateSubject.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onConfirmAccNumValidated(it)
                }
        )

        compositeDisposable.add(
            addbankViewModel.addbankSuccessSubject.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onAddbankSuccess(it)
                }
        )

        compositeDisposable.add(
            addbankViewModel.addbankFailureSubject.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onAddbankFailure(it)
                }
        )
    }

    private fun setupUI() {
        setupButton()
        // This order matters: setupEdittext only has effect once setupButton has assigned the
        // three fields.
        setupEdittext()
    }

    fun setupEdittext() {
        nickname?.setHint(resources.getString(R.string.addbank_nickname_hint))
        accountNumber?.setHint(resources.getString(R.string.addbank_account_num_hint))
        confirmAccountNumber?.setHint(resources.getString(R.string.addbank_confirmaccount_hint))

        nickname?.inputBox?.setTag(R.id.addbank_nickname_inputbox, nicknameTag)
        accountNumber?.inputBox?.setTag(R.id.addbank_accountnumer_inputbox, accountnumberTag)
        confirmAccountNumber?.inputBox?.setTag(R.id.addbank_confirmaccountnumer_inputbox, confirmAccountNumberTag)

        nickname?.inputBox?.imeOptions = EditorInfo.IME_ACTION_NEXT
        accountNumber?.inputBox?.imeOptions = EditorInfo.IME_ACTION_NEXT
        confirmAccountNumber?.inputBox?.imeOptions = EditorInfo.IME_ACTION_DONE

    }

    fun setupButton() {
        // The views are looked up by resource name string. The non-null `as` cast throws if the
        // lookup returns null or a view of another type.
        nickname = ActivityUtils.findMViewById("addbank_nickname_inputbox", requireActivity()) as EdittextFloatingLabels
        accountNumber = ActivityUtils.findMViewById("addbank_accountnumer_inputbox", requireActivity()) as EdittextFloatingLabels
        confirmAccountNumber = ActivityUtils.findMViewById("addbank_confirmaccountnumer_inputbox", requireActivity()) as EdittextFloatingLabels

        val addbankBtn: View = ActivityUtils.findMViewById("addbank_submit_button", requireActivity())
        addbankBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // If a field or its input box is null, the safe call yields null and toString()
                // sends the string "null". The bank id comes from the module's SDK, and the bank
                // name is a fixed literal.
                addbankViewModel.onAddbankClicked(nickname?.inputBox?.text.toString(), accountNumber?.inputBox?.text.toString(), confirmAccountNumber?.inputBox?.text.toString(),
                    AddbankModule.managebankaccountSDK.bankId, "ICICI")
            }
        })
    }

    /**
     * An empty message means the field passed validation and its error is hidden. For example, ""
     * hides the error, while a non-empty message is set and then shown.
     */
    fun onNicknameValidated(message: String) {
        if (message.isNotEmpty()) {
            nickname?.setErrorText(message)
            nickname?.showErrorText()
        } else {
            nickname?.hideErrorText()
        }
    }

    /**
     * Follows the same empty/non-empty rule as onNicknameValidated, applied to the account number
     * field.
     */
    fun onAccountNumberValidated(message: String) {
        if (message.isNotEmpty()) {
            accountNumber?.setErrorText(message)
            accountNumber?.showErrorText()
        } else {
            accountNumber?.hideErrorText()
        }
    }

    /**
     * Follows the same rule again, applied to the confirmation field.
     */
    fun onConfirmAccNumValidated(message: String) {
        if (message.isNotEmpty()) {
            confirmAccountNumber?.setErrorText(message)
            confirmAccountNumber?.showErrorText()
        } else {
            confirmAccountNumber?.hideErrorText()
        }
    }

    fun onAddbankSuccess(response: AddbankDataUiModel) {

    }

    fun onAddbankFailure(response: AddbankErrorUiModel) {

    }
}
