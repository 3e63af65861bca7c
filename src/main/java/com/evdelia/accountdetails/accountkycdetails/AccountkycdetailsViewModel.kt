/*
 * Wraps the KYC SDK's download-document view model so the fragment can start a download with one
 * call and read its result streams. The SDK is set up without launching its own screen. Each click
 * requests the document list for the router's url and starts the download, while this class
 * forwards loading state and passes errors to the shared error handler.
 */
package com.evdelia.accountdetails.accountkycdetails

import com.evdelia.accountdetails.AccountdetailsRouter
import com.evdelia.mobiquityuploadkycsdk.UploadkycSDK
import com.evdelia.mobiquityuploadkycsdk.downloaddocument.DownloaddocumentModule
import com.evdelia.mobiquityuploadkycsdk.downloaddocument.DownloaddocumentViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class AccountkycdetailsViewModel : MobiquityBaseViewModel() {
    var uploadkycSDK: UploadkycSDK =
        UploadkycSDK()
    var downloadDocViewmodel: DownloaddocumentViewModel
    private var docObserversAdded = false

    /**
     * The SDK is initialised before the download view model is created from its module.
     */
    init {
        uploadkycSDK.initDownloadDocWithoutLaunching()
        downloadDocViewmodel =
            DownloaddocumentModule.createDownloaddocumentViewModel()
    }

    /**
     * This function call the down load document api.
     */
    fun onDownloadDocClicked() {
        downloadDocViewmodel.getDocumentList(
            AccountdetailsRouter.detailsModel.url
        )
        // The handlers are subscribed on the first click only, so repeated clicks do not stack
        // duplicate error and loading subscriptions.
        if (!docObserversAdded) {
        docObserversAdded = true
        compositeDisposable.add(
            downloadDocViewmodel.throwableDownloadDoc.subscribeOn(
                Schedulers.computation()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer {
                        MobiquityUtils.handleError(
                            it, this, null
                        ) {
                            // The retry action given to the error handler repeats the download for
                            // the same document id.
                            downloadDocViewmodel.onDownloaddocumentClicked(downloadDocViewmodel.getDocumentId())
                        }
                    }
                )
        )
        compositeDisposable.add(
            downloadDocViewmodel.showLoading.subscribeOn(
                Schedulers.computation()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer {
                        setShowLoading(it)
                    }
                )
        )
        }
        // Bitmaps from any earlier download are cleared before the new download starts.
        downloadDocViewmodel.clearBitmapList()
        downloadDocViewmodel.onDownloaddocumentClicked(downloadDocViewmodel.getDocumentId())
    }
}
