/*
 * Shows a QR code produced by the EMV QR SDK, with a title, a grid of details and an optional
 * amount. On activity creation the fragment first subscribes to the SDK's generated-content and
 * error streams. It then sets up the dynamic-QR button and the error listener and asks the view
 * model for the QR details. Results arrive on the main thread and draw the title, bitmap, details
 * and amount in turn, while an error opens a dialog whose OK button finishes the host activity.
 * Whether the amount shows depends on the shared router dependency, and onResume checks it again.
 */
package com.evdelia.mobiquityqrfmacore.generateqr

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.emvqr.EmvQRSDK
import com.evdelia.mobiquityqrfmacore.QrfmaRouter
import com.evdelia.mobiquityqrfmacore.R
import com.evdelia.mobiquityqrfmacore.generateqr.model.GenerateqrDetails
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.customtextview.RegularTextView
import com.evdelia.uisdk.textviews.TextViewTitleRegularMedium
import com.google.zxing.WriterException

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * This class is responsible for showing the generated static QR code. If
 * showDynamicQRButton is true, the QR code is shown along with the
 * “generate dynamic QR” button.
 */

class GenerateqrFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    /**
     * Assigned only in getViewModel; displayQr and setupUI read it, so reading it before that
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var generateqrViewModel: GenerateqrViewModel
    /**
     * Built in setupUI and passed to each error dialog created by showErrorDialog.
     */
    private var dialogListener: AlertDialogListener? = null
    private var errordialog: MaterialDialog? = null
    private lateinit var adapter: GenerateqrDetailsAdapter
    /**
     * Public flag read by setupUI and setupDetails during onActivityCreated, so it only takes
     * effect if set before then.
     */
    var showDynamicQRButton = true
    companion object {
        /**
         * Relative size of the currency symbol against the amount text: 0.7 draws the symbol at
         * 70% of the amount's size.
         */
        const val currencySize = 0.7f
    }

    override fun getLayoutId(): Int {
        return R.layout.generateqr_fragment
    }

    override fun getViewModel(): MobiquityBaseViewModel {
        generateqrViewModel = GenerateqrModule.createGenerateqrViewModel()
        return generateqrViewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // bindView runs first so both subscriptions exist before setupUI calls getQRCodeDetails.
        bindView()
        setupUI()
    }

    /*
   This method is used for the subscribing to the generateQR response and displays them on the
   view.
   */
    private fun bindView() {
        // Held in compositeDisposable together with the error subscription below.
        compositeDisposable.add(
            EmvQRSDK.getInstance().generatedQrContent
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { qrString ->
                        setTitleText()
                        // Every emission redraws the image and rebuilds the details adapter,
                        // replacing the previous one.
                        displayQr(qrString)
                        setupDetails()
                        displayAmount()
                    }
                )
        )
        /*
         Errors from QR generation are displayed by using this.
         */
        compositeDisposable.add(
            EmvQRSDK.getInstance().errorGenerateQr
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { msgid ->
                        showErrorDialog(msgid!!)
                    }
                )
        )
    }

    /*
    This method is used for to display the amount on the view
   */
    private fun displayAmount() {
        // An empty amount string hides the amount view, and any other value shows it styled.
        if (QrfmaRouter.qrfmaDependency.amount.isNotEmpty()) {
            requireView().findViewById<TextViewTitleRegularMedium>(R.id.generateQrAmountText)
                .visibility = View.VISIBLE
            requireView().findViewById<TextViewTitleRegularMedium>(R.id.generateQrAmountText).textSize =
                Utils.getDimensionSize(R.dimen.dynamicqr_amount_size).toFloat()
            requireView().findViewById<TextViewTitleRegularMedium>(R.id.generateQrAmountText)
                .setTextColor(Color.parseColor(ColorUtils.getColorDataModel().primaryColor))
            // With a symbol "R" and a formatted amount of "10.00", the text becomes "R10.00" and
            // only the "R" is drawn at currencySize.
            requireView().findViewById<TextViewTitleRegularMedium>(R.id.generateQrAmountText).text =
                getSpannableText(
                    QrfmaRouter.qrfmaDependency.mobiquityUserWallet.walletCurrencySymbol + CommonUtils.formatedAmount(
                        QrfmaRouter.qrfmaDependency.amount
                    ), currencySize,
                    QrfmaRouter.qrfmaDependency
                        .mobiquityUserWallet.walletCurrencySymbol
                )
            requireView().findViewById<TextViewTitleRegularMedium>(R.id.generateQrAmountText).background =
                resources.getDrawable(R.drawable.generateqr_amount_background)
        } else {
            requireView().findViewById<TextViewTitleRegularMedium>(R.id.generateQrAmountText).visibility =
                View.GONE
        }
    }

    /*
     This method used to display the QR on the view
   */
    private fun displayQr(qrString: String) {
        try {
            // getBitmap can throw WriterException, which is only logged, so the image view keeps
            // whatever it showed before.
            val mBitmap = generateqrViewModel.getBitmap(qrString)
            requireView().findViewById<ImageView>(R.id.generateQrImage).scaleType =
                ImageView.ScaleType.FIT_XY
            requireView().findViewById<ImageView>(R.id.generateQrImage).setImageBitmap(mBitmap)
        } catch (e1: WriterException) {
            Log.v("EXCEPTION", e1.toString())
        }
    }

    /*
    This method used to display available QR details
  */
    private fun setupDetails() {
        // Copies the router's list so that removing the date entry below leaves the shared list
        // untouched.
        val detailsList: ArrayList<GenerateqrDetails> = ArrayList()
        detailsList.addAll(QrfmaRouter.qrfmaDependency.generateqrDetailsList)
        val gridManager = GridLayoutManager(requireContext(), 2)
        requireView().findViewById<RecyclerView>(R.id.generateqr_details_list).layoutManager = gridManager
        // The adapter holds this same list instance, and the removal below runs before the adapter
        // is attached at the end, so the date entry never shows.
        adapter = GenerateqrDetailsAdapter(detailsList, requireContext())

        if (showDynamicQRButton) {
            //removing the Date & Time Stamp
            val dateIndex = detailsList.indexOfFirst {
                it.detailsLabel == resources.getString(R.string.qrfmacore_channel_date_text)
            }
            if (dateIndex >= 0) {
                detailsList.removeAt(dateIndex)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.generateqr_details_list).adapter = adapter
    }


    /*
  This method used to display the static title
  */
    private fun setTitleText() {
        // Text and color come from the CoreSDK context rather than the fragment's own context.
        requireView().findViewById<RegularTextView>(R.id.generateqrTitleText)
            .text = CoreSDK.getInstance().context.getString(R.string.qrfmacore_statictitle_text)
        requireView().findViewById<RegularTextView>(R.id.generateqrTitleText)
            .setTextColor(CoreSDK.getInstance().context.resources
                .getColor(R.color.generateqr_title_color))
    }

    /*
    This method sets up the dynamic QR button and the error dialog listener, then requests
    the QR code details
  */
    private fun setupUI() {
        // When the flag is false the button is hidden and gets no click listener.
        if (showDynamicQRButton) {
            requireView().findViewById<TextViewTitleRegularMedium>(R.id.generateDynamicQrButton)
                .visibility = View.VISIBLE
            requireView().findViewById<TextViewTitleRegularMedium>(R.id.generateDynamicQrButton)
                .setTextColor(Color.parseColor(ColorUtils.getColorDataModel().primaryColor))
            requireView().findViewById<TextViewTitleRegularMedium>(R.id.generateDynamicQrButton)
                .setOnClickListener {
                    QrfmaRouter.startDyanmicQRGenerator()
                }
            requireView().findViewById<TextViewTitleRegularMedium>(R.id.generateDynamicQrButton)
                .background =
                resources.getDrawable(R.drawable.dynamicqr_button_background)
        } else {
            requireView().findViewById<TextViewTitleRegularMedium>(R.id.generateDynamicQrButton)
                .visibility = View.GONE
        }

        // OK closes the whole host activity; cancel does nothing.
        dialogListener = object : AlertDialogListener {
            override fun onOkClick() {
                requireActivity().finish()
            }

            override fun onCancelClick() {
            }
        }

        // Only sends the request; the QR string or error id comes back through the streams
        // subscribed in bindView.
        generateqrViewModel.getQRCodeDetails()
    }

    /*
    This method used to display the error dialog if QR generation fails.
  */
    private fun showErrorDialog(msgid: Int) {
        // A new dialog is built for each error and replaces the field's previous reference, which
        // is not dismissed here.
        errordialog = MaterialDialog(dialogListener)
        errordialog!!.showDialog(requireActivity())
        errordialog!!.showHideCloseIcon(false)
        errordialog!!.setTitle(resources.getString(R.string.generateqr_error_title))
        errordialog!!.setMessage(
            CoreSDK.getInstance().context.getString(msgid)
        )
        errordialog!!.setDialogIcon(resources.getDrawable(R.drawable.generateqr_error_icon))
        errordialog!!.setOkButtonText(resources.getString(R.string.generateqr_verifymobile_ok))
        errordialog!!.setRoundButtonTextColor(resources.getColor(R.color.white))
        errordialog!!.setOkButtonBackgroundColor(Utils.getDrawableWithPrimaryColor(R.drawable.generateqr_button_background, false, 0))
        errordialog!!.setTitleTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        errordialog!!.setMessageTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
    }

    private fun getSpannableText(
        alltext: String,
        portion: Float,
        spanningStr: String
    ): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(alltext)
        // Only the first occurrence of spanningStr is sized. For "R10.00" and "R", the span covers
        // indexes 0 to 1; if spanningStr is absent, indexOf gives -1 and setSpan throws.
        spannable.setSpan(
            RelativeSizeSpan(portion),
            alltext.indexOf(spanningStr),
            alltext.indexOf(spanningStr) + spanningStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    override fun onResume() {
        super.onResume()
        // Only visibility is refreshed here; the text and styling stay as the last displayAmount
        // call set them.
        if (QrfmaRouter.qrfmaDependency.amount.isNotEmpty()) {
            requireView().findViewById<TextViewTitleRegularMedium>(R.id.generateQrAmountText)
                .visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextViewTitleRegularMedium>(R.id.generateQrAmountText)
                .visibility = View.GONE
        }
    }
}
