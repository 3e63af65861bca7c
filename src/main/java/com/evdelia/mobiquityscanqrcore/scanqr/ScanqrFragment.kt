/*
 * Runs a camera barcode scanner that reads one QR or Code 39 code at a time, hands its text to
 * ScanqrViewModel, and beeps and vibrates on each read. onActivityCreated builds the dialog
 * listener first, then the UI, then subscribes to the view model's error stream, because setupUI
 * creates the MaterialDialog from that listener and showErrorDialog styles that dialog. Decoding
 * is single-shot, so the decoder is re-armed through resumeBarCodeView, both in onResume and when
 * the error dialog's OK is pressed. The isOn flag tracks the torch state reported by the torch
 * listener callbacks, and switchFlashlight reads it to choose on or off.
 */
package com.evdelia.mobiquityscanqrcore.scanqr

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View

import com.evdelia.mobiquityscanqrcore.R
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.imageview.CustomImageview
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Arrays

class ScanqrFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(), DecoratedBarcodeView.TorchListener {

    /**
     * Set in setupUI; the scan callback plays the beep and vibration through it.
     */
    private var beepManager: BeepManager? = null
    /**
     * Built in setupUI from errorDialogListener, so handleErrorClickListner has to run before
     * setupUI or the dialog receives a null listener.
     */
    private var errorDialog: MaterialDialog? = null
    private var errorDialogListener: AlertDialogListener? = null
    /**
     * Written by onTorchOn and onTorchOff and cleared in onPause, because pausing switches the
     * torch off.
     */
    private var isOn: Boolean = false
    /**
     * Created when the fragment is constructed, so ScanqrModule.scanqrSDK must already be
     * assigned; reading that lateinit field earlier throws.
     */
    private var scanqrViewModel: ScanqrViewModel = ScanqrModule.createScanqrViewModel()

    override fun onTorchOn() {
        // Tints the flash icon to show the torch is on; onTorchOff resets the tint.
        requireView().findViewById<CustomImageview>(R.id.scanQrFlash).drawable.setTint(
            resources.getColor(
                R.color.scanqr_flashicon_color
            )
        )
        isOn = true
    }

    override fun onTorchOff() {
        requireView().findViewById<CustomImageview>(R.id.scanQrFlash).drawable.setTint(-1)
        isOn = false
    }

    override fun getViewModel(): MobiquityBaseViewModel {
        return scanqrViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.scanqr_fragment
    }

    /**
     * Order matters: listener, then dialog and scanner in setupUI, then the error subscription
     * that uses the dialog.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        handleErrorClickListner()
        setupUI()
        bindView()
    }

    /**
     * observeOn moves each error onto the main thread before the dialog touches views; the
     * subscription joins compositeDisposable with the fragment's other subscriptions.
     */
    private fun bindView() {
        compositeDisposable.add(
            scanqrViewModel.errorMessage
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showErrorDialog(it)
                }
        )
    }

    /**
     * Every error reuses the one dialog built in setupUI, showing it and then restyling it with
     * the new message.
     */
    private fun showErrorDialog(message: String) {
        errorDialog!!.showDialog(activity)
        errorDialog!!.showHideCloseIcon(false)
        errorDialog!!.setTitle(resources.getString(R.string.scanqr_error_title))
        errorDialog!!.setTitleColor(requireContext().resources.getColor(R.color.scanqr_title_color))
        errorDialog!!.setMessage(message)
        errorDialog!!.setDialogIcon(resources.getDrawable(R.drawable.scanqr_error_icon))
        errorDialog!!.setOkButtonText(resources.getString(R.string.scanqr_error_ok_text))
        errorDialog!!.setMessageColor(resources.getColor(R.color.scanqr_msg_color))
        errorDialog!!.setRoundButtonTextColor(requireContext().resources.getColor(R.color.white))
        errorDialog!!.setOkButtonBackgroundColor(Utils.getDrawableWithPrimaryColor(R.drawable.scanqr_error_dialog_background, false, 0))
        errorDialog!!.setTitleTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        errorDialog!!.setMessageTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        errorDialog!!.setTitleImageAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        errorDialog!!.setButtonAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
    }

    /**
     * Pressing OK re-arms the scanner, because decodeSingle stops after one result and nothing
     * else restarts it while the fragment stays resumed.
     */
    private fun handleErrorClickListner() {
        errorDialogListener = object : AlertDialogListener {
            override fun onOkClick() {
                resumeBarCodeView()
            }

            override fun onCancelClick() {}
        }
    }

    private fun setupUI() {
        // Only QR and Code 39 barcodes are decoded; other formats are not recognised.
        val formats: Collection<BarcodeFormat> =
            Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39)
        requireView().findViewById<DecoratedBarcodeView>(R.id.scanQrCode).barcodeView.decoderFactory =
            DefaultDecoderFactory(formats)
        requireView().findViewById<CustomImageview>(R.id.scanQrFlash)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    switchFlashlight()
                }
            })
        requireView().findViewById<DecoratedBarcodeView>(R.id.scanQrCode).setStatusText("")
        requireView().findViewById<DecoratedBarcodeView>(R.id.scanQrCode)
            .decodeSingle(callback)
        requireView().findViewById<DecoratedBarcodeView>(R.id.scanQrCode).setTorchListener(this)
        beepManager = BeepManager(activity)
        errorDialog = MaterialDialog(errorDialogListener)
        // Hides the flash button on devices without a camera flash, so switchFlashlight cannot be
        // reached there.
        if (!hasFlash()) {
            requireView().findViewById<CustomImageview>(R.id.scanQrFlash).visibility = View.GONE
        }
    }

    /**
     * Passes the decoded text to the view model, which handles the result and reports errors
     * through errorMessage; candidate result points are ignored.
     */
    private val callback: BarcodeCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            scanqrViewModel.subscribeToGetScannedQr(result.text)
            beepManager!!.playBeepSoundAndVibrate()
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
    }

    /**
     * resume restarts the camera, and decodeSingle is called again because the previous single
     * decode may already be used up.
     */
    private fun resumeBarCodeView() {
        requireView().findViewById<DecoratedBarcodeView>(R.id.scanQrCode).resume()
        requireView().findViewById<DecoratedBarcodeView>(R.id.scanQrCode)
            .decodeSingle(callback)
    }

    override fun onResume() {
        super.onResume()
        resumeBarCodeView()
    }

    /**
     * Stops the camera and torch when the fragment leaves the foreground; isOn is cleared here
     * too, so the next tap turns the torch on.
     */
    override fun onPause() {
        super.onPause()
        requireView().findViewById<DecoratedBarcodeView>(R.id.scanQrCode).pause()
        requireView().findViewById<DecoratedBarcodeView>(R.id.scanQrCode).setTorchOff()
        isOn = false
    }

    /**
     * Only asks the scanner view to change the torch; isOn is updated by the torch listener
     * callbacks, not here.
     */
    fun switchFlashlight() {
        if (!isOn) {
            requireView().findViewById<DecoratedBarcodeView>(R.id.scanQrCode).setTorchOn()
        } else {
            requireView().findViewById<DecoratedBarcodeView>(R.id.scanQrCode).setTorchOff()
        }
    }

    private fun hasFlash(): Boolean {
        return requireActivity().applicationContext
            .packageManager
            .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    }
}
