/*
 * Drives a send-money screen: setupUI reads views from the host activity, configures the number
 * and amount inputs, and wires four buttons that pass the amount text to the view model. bindView
 * and bindViewGeetFees subscribe to that view model's success, error and throwable streams for the
 * register, unregister and fees calls. Every subscription observes on the main thread and is added
 * to compositeDisposable. Overloads of updateSuccessUI and updateFailureUI are chosen by response
 * type: register responses fill TextViews, fees responses show toasts.
 */
package com.evdelia.mobiquitysendmoneysdk.sendmoney

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import android.widget.Toast.LENGTH_LONG
import android.widget.Toast.LENGTH_SHORT

import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquitysendmoneysdk.R
import com.evdelia.mobiquitysendmoneysdk.sendmoney.model.SendmoneyFeesResponse
import com.evdelia.mobiquitysendmoneysdk.sendmoney.model.SendmoneyRegisterResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class SendmoneyFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    /**
     * Built once when the fragment is constructed. getViewModel hands this same instance to the
     * base class, so the base fragment and these subscriptions share one view model.
     */
    private var sendmoneyViewModel: SendmoneyViewModel = SendmoneyModule.createSendmoneyViewModel()

    override fun getViewModel(): MobiquityBaseViewModel {
        return sendmoneyViewModel
    }

    override fun getLayoutId(): Int{
        return R.layout.sendmoney_fragment
    }

    /**
     * setupUI runs before the bindings, so the button listeners exist first. Every stream read
     * with !! must already be non-null here, or a NullPointerException is thrown.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
        bindViewGeetFees()
    }

    /**
     * Binds the fees streams for both the register and unregister variants. The Kotlin overload
     * that receives each item is fixed by the stream's element type.
     */
    private fun bindViewGeetFees() {
        val responseDisposable =
            sendmoneyViewModel.successGeetFeesResponse!!.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer { t -> updateSuccessUI(t) }
                )
        // Each subscription goes into compositeDisposable, so all of them can be disposed
        // together.
        compositeDisposable.add(responseDisposable)

        val responseDisposableError =
            sendmoneyViewModel.errorGeetFeesResponse!!.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer { t -> updateFailureUI(t) }
                )
        compositeDisposable.add(responseDisposableError)

        // Errors from the fees request are ignored
        val responseDisposableThrowable =
            sendmoneyViewModel.throwableGeetFees!!.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer<Throwable> { }
                )
        // As with the register fees stream, the unregister fees throwable stream below also has an
        // empty consumer, so its failures show nothing.
        compositeDisposable.add(responseDisposableThrowable)

        val responseSuccessUnregister =
            sendmoneyViewModel.successGeetFeesUnRegisterResponse!!.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer { t -> updateSuccessUI(t) }
                )
        compositeDisposable.add(responseSuccessUnregister)

        val responseFailureUnregister =
            sendmoneyViewModel.errorGeetFeesUnRegisterResponse!!.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer { e -> updateFailureUI(e) }
                )
        compositeDisposable.add(responseFailureUnregister)

        val responseThrowableUnregister =
            sendmoneyViewModel.throwableGeetFeesUnregister!!.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer<Throwable> { }
                )
        compositeDisposable.add(responseThrowableUnregister)
    }

    /**
     * Binds the send-money register and unregister streams. Unlike the fees streams, throwables
     * here reach throwableError and show a long toast.
     */
    private fun bindView() {

        val responseDisposable = sendmoneyViewModel.successSendmoneyRegisterResponse!!.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { t -> updateSuccessUI(t) })

        compositeDisposable.add(responseDisposable)

        val errorDisposable = sendmoneyViewModel.errorSendmoneyRegisterResponse!!.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { e -> updateFailureUI(e) })

        compositeDisposable.add(errorDisposable)

        val throwableDisposable = sendmoneyViewModel.throwableSendmoneyRegister!!.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { e -> throwableError(e) })

        compositeDisposable.add(throwableDisposable)

        val responseUnregisterDisposable = sendmoneyViewModel.successSendmoneyUnRegisterResponse!!.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { t -> updateSuccessUI(t) })

        compositeDisposable.add(responseUnregisterDisposable)


        val errorUnregisterDisposable = sendmoneyViewModel.errorSendmoneyUnRegisterResponse!!.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { e -> updateFailureUI(e) })

        compositeDisposable.add(errorUnregisterDisposable)

        val throwableUnregisterDisposable = sendmoneyViewModel.throwableSendmoneyUnRegister!!.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { e -> throwableError(e) })

        compositeDisposable.add(throwableUnregisterDisposable)

    }

    fun updateSuccessUI(response: SendmoneyRegisterResponse){
        // view!! throws if a result arrives when the fragment has no view, either before it is
        // created or after it is destroyed.
        val textView = view!!.findViewById<TextView>(R.id.sendMoneySuccessMessage)
        textView.text = response.message
    }

    /**
     * Register-type failures go to the error TextView, which is separate from the success
     * TextView, so an earlier success message stays visible.
     */
    fun updateFailureUI(response: SendmoneyRegisterResponse){
        val textView = view!!.findViewById<TextView>(R.id.sendMoneyErrorMessage)
        // Only the first error entry is shown. A null or empty list shows an empty message.
        textView.text = response.errorCodeDAOList?.firstOrNull()?.message ?: ""

    }

    fun throwableError(error: Throwable){
        // The text is "Error" followed by the throwable's toString(), for example its class name
        // and message.
        Toast.makeText(context,"Error"+error,LENGTH_LONG).show()

    }

    /**
     * Fees success shows only the response status, in a short toast. requireContext() throws
     * IllegalStateException if the fragment is not attached.
     */
    fun updateSuccessUI(response: SendmoneyFeesResponse){
        Toast.makeText(requireContext(), response.status,LENGTH_SHORT).show()

    }

    /**
     * Same first-entry rule as the register failure: a missing or empty list gives an empty toast.
     */
    fun updateFailureUI(resFailed: SendmoneyFeesResponse){
        Toast.makeText(requireContext(), resFailed.errorCodeDAOList?.firstOrNull()?.message ?: "",LENGTH_SHORT).show()

    }

    private fun setupUI() {
        // Views are looked up by name in the host activity, not in this fragment's layout. The
        // non-null casts throw if a lookup returns null or a different widget type.
        val sendMoneyMobile = ActivityUtils.findMViewById("sendMoneyMobilenumber",activity) as EditText
        val sendMoneyAmount = ActivityUtils.findMViewById("sendMoneyAmount",activity) as EditText
        val sendMoneyBtn = ActivityUtils.findMViewById("sendMoneyButton",activity) as Button
        val sendMoneyUnRegisterBtn = ActivityUtils.findMViewById("sendMoneyUnRegisterButton",activity) as Button
        val feesUnRegisterBtn = ActivityUtils.findMViewById("getFeesButtonUnRegister",activity) as Button
        val feesBtn = ActivityUtils.findMViewById("getFeesButton",activity) as Button
        val mobileNumberMaxLength = CoreSDK.getInstance().getMobileNumberMaxLength()

        // Replaces any existing filters. With a maximum of 10, for example, an eleventh digit is
        // rejected.
        sendMoneyMobile.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(mobileNumberMaxLength))

        // Digits only for the mobile number. The amount also accepts a decimal point, for example
        // "12.50", but no sign.
        sendMoneyMobile.inputType = InputType.TYPE_CLASS_NUMBER
        sendMoneyAmount.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // Next moves focus from the number field to the amount field, and Done closes input on the
        // amount field.
        sendMoneyMobile.imeOptions = EditorInfo.IME_ACTION_NEXT
        sendMoneyAmount.imeOptions = EditorInfo.IME_ACTION_DONE
        // Stores the string under the sendMoneyMobilenumber id key, so getTag with that same key
        // returns it.
        sendMoneyMobile.setTag(R.id.sendMoneyMobilenumber,"MSISDN1")

        // All four handlers pass only the raw amount text, an empty string if the field is blank;
        // none of them reads the mobile field or validates the amount.
        sendMoneyBtn.setOnClickListener {
            sendmoneyViewModel.sendMoneyRegister(sendMoneyAmount.text.toString())
        }

        sendMoneyUnRegisterBtn.setOnClickListener{
            sendmoneyViewModel.sendMoneyUnRegister(sendMoneyAmount.text.toString())

        }

        feesBtn.setOnClickListener {
            sendmoneyViewModel.getfees(sendMoneyAmount.text.toString())
        }

        feesUnRegisterBtn.setOnClickListener{
            sendmoneyViewModel.getfeesUnRegister(sendMoneyAmount.text.toString())

        }


    }
}
