/*
 * Shows the saved favourites in a single-column list and lets the user edit or remove them. A
 * remove click stores the row position and ids, prepares the router for deletion and opens a
 * confirmation bottom sheet. Confirming the sheet calls the delete view model, whose success,
 * error, throwable and loading streams are subscribed once when the activity is created. On
 * success, the stored position is removed from the shared model held by the router dependency and
 * the list is rebuilt. positionToDelete links the remove click to the success handler, so a remove
 * click must come before any delete.
 */
package com.evdelia.mobiquitymanagefavouritecore.managefavourite

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.coresdk.utils.FontCache
import com.evdelia.coresdk.utils.LocaleHelper
import com.evdelia.mobiquityfavouritesdk.deletefavourite.model.DeletefavouriteResponse
import com.evdelia.mobiquitymanagefavouritecore.ManagefavouriteRouter
import com.evdelia.mobiquitymanagefavouritecore.R
import com.evdelia.mobiquitymanagefavouritecore.managefavourite.model.ManagefavouriteModel
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.textviews.TextViewTitleRegularMedium
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

open class ManagefavouriteFragment :
    MobiquityBaseFragment<MobiquityBaseViewModel>(),
    ManagefavouriteAdapter.ManageFavouriteFlowCallback,
    ManagefavouriteEditCallback
{
    // Its delete view model drives removal, and getViewModel hands this instance to the base
    // fragment.
    private var managefavouriteViewModel = ManagefavouriteViewModel()
    private var managefavouriteAdapter : ManagefavouriteAdapter? = null
    private var errorDialogListener: AlertDialogListener? = null
    private var errorDialog: MaterialDialog? = null
    // Index of the favourite awaiting deletion
    var positionToDelete = -1

    override fun getLayoutId(): Int {
        return  R.layout.managefavourite_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // setupUI must run before any error can arrive, because showErrorDialog builds the dialog
        // with the listener it creates.
        setupUI()
        bindViewDelete()
        // Registering this fragment lets the edit flow push an updated model back through
        // editFavourites.
        ManagefavouriteRouter.managefavouriteDependency.setManagefavouriteEditCallback(this)
        bindRecyclerView(ManagefavouriteRouter.managefavouriteDependency.getManagefavouriteModel())
    }

    private fun bindViewDelete() {
        // Each stream is delivered on the main thread because its handler touches views, toasts or
        // resources.
        compositeDisposable.add(
            managefavouriteViewModel.deleteFavourite.getSuccessDeletefavouriteResponse()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<DeletefavouriteResponse> {
                override fun accept(response: DeletefavouriteResponse) {
                    // Removes by the stored index from the shared list, and the null-safe call
                    // skips removal when the list is null; for example, a list of three with
                    // position 1 keeps entries 0 and 2.
                    ManagefavouriteRouter.managefavouriteDependency.getManagefavouriteModel().managefavouriteList?.removeAt(positionToDelete)
                    // Builds a new adapter from the trimmed model rather than notifying the
                    // existing one.
                    bindRecyclerView(ManagefavouriteRouter.managefavouriteDependency.getManagefavouriteModel())
                    Toast.makeText(requireContext(),resources.getString(R.string.managefavourite_remove_success_text),
                        Toast.LENGTH_LONG).show()
                }
            }))
        compositeDisposable.add(
            managefavouriteViewModel.deleteFavourite.getErrorDeletefavouriteResponse()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<DeletefavouriteResponse> {
                override fun accept(response: DeletefavouriteResponse) {
                    val errorMessage =
                        response.errorCodeDAOList[0].message
                    showErrorDialog(errorMessage)
                }
            }))

        compositeDisposable.add(
            managefavouriteViewModel.deleteFavourite.getThrowableDeletefavouriteResponse()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Throwable> { t ->
                MobiquityUtils.handleError(t, managefavouriteViewModel, null) {
                    // This lambda, passed to handleError, makes the same delete call again.
                    managefavouriteViewModel.deleteFavourite.deleteFromFavourite()
                }
            })
        )

        compositeDisposable
            .add(
                managefavouriteViewModel.deleteFavourite.showLoading
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Consumer<Boolean> {
                        override fun accept(isLoading: Boolean) {
                            // The delete request's loading flag toggles the base fragment's
                            // loading indicator.
                            if (isLoading) {
                                showLoading()
                            } else {
                                hideLoading()
                            }
                        }
                    })
            )
    }

    fun showErrorDialog(errorMessage :String){
        // Each call builds a new dialog and replaces the stored one, and the cast requires the
        // fragment to be attached to an Activity.
        errorDialog = MaterialDialog(errorDialogListener)
        errorDialog!!.showDialog(context as Activity)
        errorDialog!!.showHideCloseIcon(false)
        errorDialog!!.setTitle(resources.getString(R.string.managefavourite_errorDialog_title_text))
        errorDialog!!.setOkButtonBackgroundColor(Utils.getDrawableWithPrimaryColor(R.drawable.managefavourite_dialog_ok_background,false,0))
        errorDialog!!.setMessage(errorMessage)
        errorDialog!!.setDialogIcon(resources.getDrawable(R.drawable.managefavourite_error_icon))
        errorDialog!!.setOkButtonText(resources.getString(R.string.managefavourite_errorDialog_button_text))
        errorDialog!!.setRoundButtonTextColor(resources.getColor(R.color.white))
        errorDialog!!.setRoundButtonBorderColor(resources.getColor(R.color.white))
        errorDialog!!.setTitleTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        errorDialog!!.setMessageTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        errorDialog!!.setButtonAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        errorDialog!!.setTitleImageAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
    }

    private fun setupUI(){
        // The listener takes no action on either button.
        errorDialogListener = object : AlertDialogListener {
            override fun onOkClick() {

            }
            override fun onCancelClick() {

            }
        }
    }

    private fun bindRecyclerView(response : ManagefavouriteModel){
        requireView().findViewById<RecyclerView>(R.id.managefavouriteRecyclerView)
            .layoutManager = GridLayoutManager(context, 1)
        // Passing this fragment as the row callback routes row taps to onEditClick and
        // onRemoveClick.
        managefavouriteAdapter = ManagefavouriteAdapter(requireContext(),this)
        requireView().findViewById<RecyclerView>(R.id.managefavouriteRecyclerView).adapter = managefavouriteAdapter
        managefavouriteAdapter?.setFavouriteData(response)
    }

    fun showRemoveBottomSheet(name : String) {
        val sheetView = LayoutInflater.from(requireContext()).inflate(R.layout.managefavourite_remove_bottomsheet, null)
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setContentView(sheetView)
        val cancelButton = sheetView.findViewById<RoundButton>(R.id.managefavouriteCancelButton)
        val okButton = sheetView.findViewById<RoundButton>(R.id.managefavouriteActionButton)
        val removeDescription = sheetView.findViewById<TextViewTitleRegularMedium>(R.id.manageFavouriteDescription)

        // For a favourite named Home, the text is the sheet message followed by " Home?".
        removeDescription.text = resources.getString(R.string.managefavourite_bottomshet_msg)+ " "+ name + "?"
        okButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view : View){
                bottomSheetDialog.dismiss()
                // The delete uses the favourite and user ids that onRemoveClick placed on the
                // router.
                managefavouriteViewModel.deleteFavourite.deleteFromFavourite()
            }
        })
        cancelButton.setRoundButtonBackgroundColor(resources.getDrawable(R.drawable.managefavourite_cancel_background))
        // The cancel text takes the app's primary colour, which is parsed from its string form.
        cancelButton.setTextColor(Color.parseColor(ColorUtils.getColorDataModel().getPrimaryColor()))
        cancelButton.setTypeface(FontCache.get(LocaleHelper.getMediumFont(), requireContext()))
        okButton.setTypeface(FontCache.get(LocaleHelper.getMediumFont(), requireContext()))
        okButton.setRoundButtonBackgroundColor(Utils.getDrawableWithPrimaryColor(
            R.drawable.managefavourite_ok_background, false, 0))
        okButton.setTextColor(resources.getColor(R.color.white))
        cancelButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view : View){
                bottomSheetDialog.dismiss()
            }
        })

        bottomSheetDialog.show()
    }

    override fun getViewModel(): MobiquityBaseViewModel = this.managefavouriteViewModel

    override fun onEditClick(position: Int) {
        // The edit is handed to the router's flow callback with the row index, and any updated
        // data comes back through editFavourites.
        ManagefavouriteRouter.managefavouriteDependency.managefavouriteFlowCallback.editFavourites(position)
    }

    override fun onRemoveClick(name : String , favId : String,userId : String, position: Int) {
        // The position, ids and router preparation are all set before the sheet opens, so they are
        // in place even if the user cancels.
        positionToDelete = position
        ManagefavouriteRouter.deleteFavid = favId
        ManagefavouriteRouter.userId = userId
        ManagefavouriteRouter.initateDeleteFavourite()
        showRemoveBottomSheet(name)
    }

    override fun editFavourites(managefavouriteModel: ManagefavouriteModel) {
        // Swaps the data in the existing adapter and does nothing if bindRecyclerView has not yet
        // created one.
        managefavouriteAdapter?.setFavouriteData(managefavouriteModel)
    }
}
