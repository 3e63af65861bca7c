/*
 * Shows the signed-in user's account details list, their avatar and the outcome of a KYC update,
 * and lets them replace their profile picture. The view model pushes data and errors through Rx
 * subjects; every subscription runs its handler on the main thread and is held in the base class's
 * compositeDisposable. A profile picture change runs as a chain: openCamera configures and opens
 * the camera screen, the selected image is uploaded as a PROFILEPIC document, and the returned
 * documentId is then sent by updateProfilePic. State is shared through AccountdetailsRouter's
 * static fields, PlatformDataManager's user info and DataManager.selectedKyc.
 */
package com.evdelia.accountdetails.accountdetails

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdelia.accountdetails.AccountdetailsRouter
import com.evdelia.accountdetails.R
import com.evdelia.accountdetails.accountdetailsutil.Accountdetailsutility
import com.evdelia.consumeruserinformacore.UserinformacoreSDK
import com.evdelia.consumeruserinformacore.updateprofilepic.UpdateProfilePicFlowCallBack
import com.evdelia.consumeruserinformacore.updateprofilepic.UpdateprofilepicModule
import com.evdelia.consumeruserinformacore.updateprofilepic.model.UpdateProfilePicErrorModel
import com.evdelia.consumeruserinformacore.updateprofilepic.model.UpdateProfilePicSuccessUiModel
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.mobiquityuilibrary.Utils
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuploadkyccore.UploadkycDependency
import com.evdelia.mobiquityuploadkyccore.UploadkycRouter
import com.evdelia.mobiquityuploadkyccore.document.DocumentUploadFlowCallBack
import com.evdelia.mobiquityuploadkyccore.document.DocumentViewModel
import com.evdelia.mobiquityuploadkyccore.uploaddocument.UploaddocumentFlowCallBack
import com.evdelia.mobiquityuploadkyccore.uploaddocument.UploaddocumentFragment
import com.evdelia.mobiquityuploadkyccore.uploaddocument.model.UploaddocumenDetailsModel
import com.evdelia.mobiquityuploadkyccore.uploadkycdata.DataManager
import com.evdelia.mobiquityuploadkycsdk.UploadkycSDK
import com.evdelia.mobiquityuploadkycsdk.downloaddocument.DownloaddocumentModule
import com.evdelia.mobiquityuploadkycsdk.downloaddocument.DownloaddocumentViewModel
import com.evdelia.mobiquityuploadkycsdk.uploadkyc.UploadkycFlowCallBack
import com.evdelia.mobiquityuploadkycsdk.uploadkyc.UploadkycModule
import com.evdelia.mobiquityuploadkycsdk.uploadkyc.model.UploadkycErrorUiModel
import com.evdelia.mobiquityuploadkycsdk.uploadkyc.model.UploadkycSuccessUiModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.selfregistrationmodel.KYCDetailsModel
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.uisdk.textviews.TextViewTitleRegularMedium

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * The AccountdetailsFragment class extends MobiquityBaseFragment to provide the Accountdetails fragment with the views.
 */
class AccountdetailsFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    /**
     * Built once per fragment instance and also returned from getViewModel, so the base class and
     * this fragment work on the same view model.
     */
    private val accountdetailsViewModel = AccountdetailsModule.createAccountdetailsViewModel()
    private val utility = Accountdetailsutility()
    /**
     * Used by the generic failure dialog; its OK button closes the account details flow through
     * the router.
     */
    private var dialogListener: AlertDialogListener? = null
    private var updateKycDialogListner: AlertDialogListener?=null
    /**
     * Both callbacks are empty, so neither button of the KYC failure dialog starts any further
     * action.
     */
    private var updateKycFailDialogListner: AlertDialogListener?=null


    override fun getViewModel(): MobiquityBaseViewModel {
        return accountdetailsViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.accountdetails_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // requireActivity throws if the fragment is not attached, so the navigator can only be set
        // once an activity exists.
        accountdetailsViewModel.setAccountDetatilsNavigator(AccountdetailsNavigation(requireActivity()))

        dialogListener=object :AlertDialogListener{
            override fun onOkClick() {
                AccountdetailsRouter.finishAccountDetails()
            }

            override fun onCancelClick() {

            }

        }

        // After a successful KYC update, OK asks the host activity to remove the upload document
        // fragment, clears the router's KYCStatus and reloads the details list; the cast throws if
        // the host is not an AccountdetailsActivity.
        updateKycDialogListner = object :AlertDialogListener{
            override fun onOkClick() {
                (activity as AccountdetailsActivity).removeFragment(UploaddocumentFragment())
                AccountdetailsRouter.KYCStatus = ""
                accountdetailsViewModel.getAccountDetailsList()
            }

            override fun onCancelClick() {
            }
        }

        updateKycFailDialogListner = object :AlertDialogListener{
            override fun onOkClick() {
            }

            override fun onCancelClick() {
            }
        }

        // Tapping the profile picture area starts the camera and upload chain in openCamera.
        requireView().findViewById<RelativeLayout>(R.id.profilePicLayout).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                openCamera()
            }
        })

        // The KYC subscriptions and then the list subscriptions are made before bindView sends its
        // load request, so the handlers are already in place when results arrive.
        bindKycUpdate()

        bindView()

        // When the dependency asks to start with a KYC update, the upload document screen is added
        // and bindView skips the list load; the list is then loaded only from the KYC success
        // dialog's OK.
        if ( AccountdetailsRouter.accountdetailsDependency.isStartUpdateKyc){
            (activity as AccountdetailsActivity).addFragment(UploaddocumentFragment())
        }
    }
    private fun bindView()
    {
        // Work is subscribed on the computation scheduler but observed on the main thread, because
        // every handler here touches views or shows dialogs.
        compositeDisposable.add(accountdetailsViewModel.displayFailureSubject.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                // A display failure shows the error dialog whose OK closes the account details
                // flow.
                utility.showCustomDialog(it,  resources.getDrawable(R.drawable.accountdetails_error_icon),dialogListener,resources.getString(R.string.accountdetails_verifymobile_error_title),requireActivity())

            }))
        compositeDisposable.add(accountdetailsViewModel.errorSubject.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
            showMobiquityError(it)
        }))
        compositeDisposable.add(accountdetailsViewModel.displayListSubject.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
            setupDetailsList(it)
        }))
        compositeDisposable.add(accountdetailsViewModel.nameDisplaySubject.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
            displayProfileAvatar(it)
        }))
        // The initial load is skipped in KYC-first mode; see the check at the end of
        // onActivityCreated.
        if ( !AccountdetailsRouter.accountdetailsDependency.isStartUpdateKyc){
            accountdetailsViewModel.getAccountDetailsList()
        }
    }

    /**
     * When the stored profilePicURI is null or empty, the initials are drawn on the primary theme
     * colour and the avatar ImageView is set to INVISIBLE rather than GONE, so it keeps its space;
     * otherwise the picture is loaded in setProfilePhoto.
     */
    private fun displayProfileAvatar(initials: String) {
        val moneyUserInfo = PlatformDataManager.getMoneyUserInfo()
        val profilePic=moneyUserInfo.profilePicURI
        if(profilePic!=null && profilePic.isNotEmpty()){
            setProfilePhoto()
        }else{
            Utils.setInitials(requireView().findViewById<TextViewTitleRegularMedium>(R.id.accountdetailsUserImageText),initials, Color.parseColor(ColorUtils.getColorDataModel().primaryColor),resources.getColor(R.color.accountdetails_initials_text))
            requireView().findViewById<TextViewTitleRegularMedium>(R.id.accountdetailsUserImageText).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.avatar).visibility= View.INVISIBLE
        }
    }

    /**
     * Sets up the download-document SDK without opening its screen, then loads the image at the
     * stored profilePicURI into the avatar, with profile_avatar_icon as the fallback drawable, and
     * swaps visibility so the initials are hidden.
     */
    private fun setProfilePhoto() {
        UploadkycSDK().initDownloadDocWithoutLaunching()
        val model:DownloaddocumentViewModel=DownloaddocumentModule.createDownloaddocumentViewModel()
        model.performLoadImage(requireContext(),requireView().findViewById<ImageView>(R.id.avatar),PlatformDataManager.getMoneyUserInfo().profilePicURI,resources.getDrawable(R.drawable.profile_avatar_icon),true)
        requireView().findViewById<TextViewTitleRegularMedium>(R.id.accountdetailsUserImageText).visibility = View.INVISIBLE
        requireView().findViewById<ImageView>(R.id.avatar).visibility= View.VISIBLE
    }

    /**
     * Copies the document type and id length limits from the account details dependency, uses the
     * user's mobile number and asks for the circular camera style before the camera screen opens.
     */
    private fun openCamera(){

        val dependency = UploadkycDependency()
        dependency.documentTypeMaxLength =
            AccountdetailsRouter.accountdetailsDependency.documentTypeMaxLength
        dependency.documentIdMaxLength =
            AccountdetailsRouter.accountdetailsDependency.documentIdMaxLength
        dependency.mobileNumberSelfReg = PlatformDataManager.getMoneyUserInfo().userMobileNumber
        dependency.kycDetailsButtonText = "Continue"
        dependency.isCircleCamera = true

        // The next-button callback is empty because only the image selection below is used in this
        // flow.
        dependency.uploaddocumentFlowCallBack = (object : UploaddocumentFlowCallBack {
            override fun onUploadDocumentNextButtonClick(
                activity: FragmentActivity?, kycDetailMap: HashMap<String, KYCDetailsModel>
            ) {
            }
        })

        dependency.documentUploadFlowCallBack = (object : DocumentUploadFlowCallBack {
            override fun onImageSelected(
                imagePath: String, resizedImageSize: String, bitMap: Bitmap
            ) {

                // The loader started here is hidden by every failure callback or, on success, at
                // the end of updateProfilePic's success path.
                showLoading()

                val side1UploadKycSdk = UploadkycSDK()
                side1UploadKycSdk.initWithoutLaunching()
                // The image is tagged as a PROFILEPIC document, with the user's mobile number as
                // the referenceId and ANDROID as the uploader.
                side1UploadKycSdk.uploadDocumentParam = hashMapOf(Pair("uploadedBy", "ANDROID"),
                    Pair("referenceId", PlatformDataManager.getMoneyUserInfo().userMobileNumber),
                    Pair("documentType", "PROFILEPIC"))

                side1UploadKycSdk.uploadkycFlowCallBack = (object : UploadkycFlowCallBack {
                    // On success the loader stays visible and the returned documentId goes
                    // straight into the second step, updateProfilePic.
                    override fun onUploadKycSuccess(successResponse: UploadkycSuccessUiModel) {

                        updateProfilePic(successResponse.documentId)
                    }

                    override fun onUploadKycFailure(errorResponse: UploadkycErrorUiModel) {
                        hideLoading()
                        showProfilePicUpdateFailedMessage()
                    }

                    override fun onUploadKycThrowable(error: Throwable) {
                        hideLoading()
                        showProfilePicUpdateFailedMessage()
                    }

                })


                // The shared DataManager.selectedKyc is pointed at a PROFILEPIC entry with the
                // tick shown before the upload starts.
                val documentDetailMap = HashMap<Int, UploaddocumenDetailsModel>()
                val userProfilePic = UploaddocumenDetailsModel()
                userProfilePic.isShowTick = true
                userProfilePic.documentType = "PROFILEPIC"
                userProfilePic.documentId = ""

                documentDetailMap[0] = userProfilePic

                DataManager.selectedKyc = userProfilePic

                // The upload itself is started through a view model from UploadkycModule, with the
                // image file at imagePath wrapped as a multipart part by DocumentViewModel.
                val side1UploadKycViewModel = UploadkycModule.createUploadkycViewModel()
                side1UploadKycViewModel.uploadKyc(DocumentViewModel().getMultiPart(imagePath))

            }
        })
        // The router must hold this dependency before the camera activity starts, because the
        // callbacks above are reached through it.
        UploadkycRouter.init(dependency)
        UploadkycRouter.startDocumentCameraActivity(requireActivity())

    }


    /**
     * The second step of the picture change links an already uploaded document to the profile; the
     * callback is registered on the SDK before onUpdateProfilePicClicked sends the request, so no
     * result is lost.
     */
    fun updateProfilePic(documentId: String) {
        val userinformacoreSDK = UserinformacoreSDK()
        userinformacoreSDK.initUpdateProfilePicWithoutLaunch()
        userinformacoreSDK.setUpdateProfilePicFlowCallback(object : UpdateProfilePicFlowCallBack {

            override fun onUpdateProfilePicFailed(errorModel: UpdateProfilePicErrorModel) {
                hideLoading()
                showProfilePicUpdateFailedMessage()
            }

            // On success the view model is told first, then the documentId is written into the
            // shared user info as profilePicURI, so setProfilePhoto and any later
            // displayProfileAvatar load the new picture.
            override fun onUpdateProfilePicSuccess(successResponse: UpdateProfilePicSuccessUiModel) {

                accountdetailsViewModel.onProfilePicUpdated(documentId)
                val moneyUserInfo=PlatformDataManager.getMoneyUserInfo()
               moneyUserInfo.profilePicURI=documentId
                setProfilePhoto()
                hideLoading()
            }

            override fun onUpdateProfilePicThrowable(error: Throwable) {
                hideLoading()
                showProfilePicUpdateFailedMessage()

            }

        })

        val updateProfilePicModel = UpdateprofilepicModule.createUpdateProfilePicViewModel()
        updateProfilePicModel.onUpdateProfilePicClicked(documentId)
    }

    /**
     * Both the upload step and the profile update step report every failure or throwable through
     * this one long toast.
     */
    fun showProfilePicUpdateFailedMessage(){
        Toast.makeText(requireContext(), R.string.accountdetails_profile_pic_update_failed_label,Toast.LENGTH_LONG).show()
    }

    /**
     * Each emission builds a new layout manager and adapter, so the whole list is replaced rather
     * than updated in place; the adapter also receives the view model.
     */
    fun setupDetailsList(detailsList:List<Any>){
        val linearLayoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.accountdetailsList).layoutManager = linearLayoutManager
        val adapter = AccountdetailsAdapter(detailsList,requireContext(),accountdetailsViewModel)
        requireView().findViewById<RecyclerView>(R.id.accountdetailsList).adapter= adapter
    }

    /**
     * Subscribes to the nested KYC update view model's streams: success, failure, errors and the
     * loader state.
     */
    fun bindKycUpdate(){

        compositeDisposable.add(accountdetailsViewModel.kycupdateViewModel.successKYCUpdateResponse.subscribeOn(
            Schedulers.computation()).observeOn(
            AndroidSchedulers.mainThread()).subscribe(Consumer {
            // The success dialog shows the response message, and its OK reloads the details list
            // through updateKycDialogListner.
            utility.showCustomDialog(it.message,  resources.getDrawable(R.drawable.accountdetails_kyc_success),updateKycDialogListner,resources.getString(R.string.accountdetails_kyc_success_title),requireActivity())
        }))

        compositeDisposable.add(accountdetailsViewModel.kycupdateViewModel.errorKYCUpdateResponse.subscribeOn(
            Schedulers.computation()).observeOn(
            AndroidSchedulers.mainThread()).subscribe(Consumer {
            // A failed KYC update shows its statusMessage with the error icon and the no-op
            // failure listener, so the user stays on the current screen.
            utility.showCustomDialog(it.statusMessage,  resources.getDrawable(R.drawable.accountdetails_error_icon),updateKycFailDialogListner,resources.getString(R.string.accountdetails_verifymobile_error_title),requireActivity())
        }))


        compositeDisposable.add(accountdetailsViewModel.kycupdateViewModel.showMobiquityError.subscribeOn(
            Schedulers.computation()).observeOn(
            AndroidSchedulers.mainThread()).subscribe(Consumer {
            showMobiquityError(it)
        }))
        // The boolean stream drives the shared loader: true shows it and false hides it.
        compositeDisposable.add(accountdetailsViewModel.kycupdateViewModel.showLoading.subscribeOn(
            Schedulers.computation()).observeOn(
            AndroidSchedulers.mainThread()).subscribe(Consumer {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }))
    }
}
