/*
 * Shows a button that uploads an image file as multipart form data through the upload view model,
 * then writes the result into a single TextView. UploadkycModule creates the view model when the
 * fragment is constructed, and the fragment returns it to the base class. bindView runs once the
 * activity exists: it wires the click and subscribes to the success, error and throwable streams,
 * keeping each subscription in compositeDisposable. Results are observed on the main thread, so
 * the update methods can touch views. updateSuccessUI and updateFailureUI are open, so subclasses
 * can change what is shown.
 */
package com.evdelia.mobiquityuploadkycsdk.uploadkyc

import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import com.evdelia.mobiquityuploadkycsdk.R
import com.evdelia.mobiquityuploadkycsdk.uploadkyc.model.UploadkycErrorUiModel
import com.evdelia.mobiquityuploadkycsdk.uploadkyc.model.UploadkycSuccessUiModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

open class UploadkycFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    private var uploadkycViewModel = UploadkycModule.createUploadkycViewModel()

    override fun getViewModel(): MobiquityBaseViewModel {
        return uploadkycViewModel
    }

    override fun getLayoutId() = R.layout.uploadkyc_fragment

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindView()
    }

    private fun bindView() {
        requireView().findViewById<Button>(R.id.uploadKycButton).apply {
            // Each click builds a fresh part and starts a new upload; earlier uploads are not
            // cancelled.
            setOnClickListener {
                uploadkycViewModel
                    .uploadKyc(getMultiPart())
            }
        }

        compositeDisposable.add(
            uploadkycViewModel
                .successUploadKycResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    updateSuccessUI(it)
                }
        )

        compositeDisposable.add(
            uploadkycViewModel
                .errorUploadKycResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    updateFailureUI(it)
                }
        )

        compositeDisposable.add(
            uploadkycViewModel
                .throwableUploadKyc
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Throwables are ignored here
                }
        )

    }

    /**
     * Shows the document id returned by a successful upload.
     */
    open fun updateSuccessUI(response: UploadkycSuccessUiModel) {
        requireView().findViewById<TextView>(R.id.uploadKycText).text =
            response.documentId
    }

    /**
     * Shows the server's status message from the mapped error.
     */
    open fun updateFailureUI(error: UploadkycErrorUiModel) {
        requireView().findViewById<TextView>(R.id.uploadKycText).text = error.statusMessage
    }

    private fun getMultiPart(): MultipartBody.Part {
        val file = File("/sdcard/DCIM/Camera/IMG_20210219_144440.jpg") // fixed sample image path
        return MultipartBody.Part.createFormData(
            "file",
            file.name,
            RequestBody.create("image/*".toMediaTypeOrNull(), file)
        )
    }
}
