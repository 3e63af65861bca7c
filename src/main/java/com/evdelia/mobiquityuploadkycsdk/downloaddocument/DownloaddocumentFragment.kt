/*
 * Shows the download-document screen. One button starts a document download through the view
 * model, and another loads a fixed document image into an ImageView. Failures from the view
 * model's two failure streams are shown as toasts. The view model is created by
 * DownloaddocumentModule when the fragment is constructed, so the module's SDK must be set before
 * that.
 */
package com.evdelia.mobiquityuploadkycsdk.downloaddocument

import android.os.Bundle
import android.widget.Button
import android.widget.Toast
import com.evdelia.mobiquityuploadkycsdk.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class DownloaddocumentFragment: MobiquityBaseFragment<MobiquityBaseViewModel>() {

    private var downloaddocumentViewModel: DownloaddocumentViewModel = DownloaddocumentModule.createDownloaddocumentViewModel()

    override fun getViewModel(): MobiquityBaseViewModel {
        return downloaddocumentViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.downloaddocument_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // On every click these three calls run in this order, and the ids passed are fixed
        // literals.
        requireView().findViewById<Button>(R.id.documentdownloadButton).setOnClickListener {
            downloaddocumentViewModel.getDocumentList("232,232323")
            downloaddocumentViewModel.clearBitmapList()
            downloaddocumentViewModel.onDownloaddocumentClicked("2332323")
        }

        requireView().findViewById<Button>(R.id.loadImageView).setOnClickListener {
            downloaddocumentViewModel.performLoadImage(requireContext(),requireView().findViewById(R.id.documentImage),"609a3eecff1654303257e5e3",resources.getDrawable(R.drawable.snackbar_error_icon))
        }
        bindView()
    }

    /**
     * Both subscriptions are kept in compositeDisposable and observed on the main thread, which
     * Toast requires.
     */
    private fun bindView(){
        compositeDisposable.add(
                (downloaddocumentViewModel.failureDownloadDoc.subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe { failureResponse -> updateFailureUI(failureResponse.statusMessage) })
        )
        compositeDisposable.add(
                (downloaddocumentViewModel.throwableDownloadDoc.subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe { throwable -> updateFailureUI(throwable.localizedMessage ?: throwable.toString()) })
        )
    }

    /**
     * This is open so a subclass can replace the toast with its own error display.
     */
    open fun updateFailureUI(response: String) {
        Toast.makeText(requireContext(), response, Toast.LENGTH_SHORT).show()
    }
}
