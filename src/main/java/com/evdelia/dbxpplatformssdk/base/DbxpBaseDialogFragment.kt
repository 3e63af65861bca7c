/*
 * A base dialog fragment that sits at the bottom of the screen. It creates its view model once and
 * inflates the subclass layout. It also mirrors the view model's showLoading stream as a progress
 * dialog that the user cannot cancel. onCreate must run before onCreateView, because the
 * subscription made there uses both the view model and the disposable created in onCreate. Each
 * resume calls paintUi, and a dismissal is passed on to a host activity that listens for
 * dismissals.
 */
package com.evdelia.dbxpplatformssdk.base

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import com.evdelia.dbxpplatformssdk.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

abstract class DbxpBaseDialogFragment<V : DbxpBaseViewModel> : DialogFragment() {
    private var mRootView: View? = null
    private var mViewModel: V? = null
    private var mCompositeDisposable: CompositeDisposable? = null
    private var mProgressDialog: ProgressDialog? = null
    abstract fun getViewModel(): V

    @LayoutRes
    abstract fun getLayoutId(): Int

    protected abstract fun paintUi()

    override fun onResume() {
        super.onResume()
        paintUi()
    }

    open fun getRootView(): View? {
        return mRootView
    }

    open fun setRootView(mRootView: View) {
        this.mRootView = mRootView
    }

    override fun getTheme(): Int {
        return R.style.CustomDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An existing view model is kept, so the subclass's getViewModel is called only while the
        // field is still null.
        mViewModel = if (mViewModel == null) getViewModel() else mViewModel
        mCompositeDisposable = CompositeDisposable()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mRootView = inflater.inflate(getLayoutId(), container, false)
        // Precondition: the fragment is shown as a dialog, so that dialog and its window exist.
        // The window is anchored to the bottom edge.
        dialog!!.window!!.setGravity(Gravity.BOTTOM)
        dialog!!.setCanceledOnTouchOutside(true)
        setRootView(mRootView!!)
        val compositeDisposable = getCompositeDisposable()
        if (compositeDisposable != null) {
                // An emitted true shows the spinner and false hides it. Results are handled on the
                // main thread because showing or cancelling a dialog touches views.
                compositeDisposable.add(
                    mViewModel!!.showLoading
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.computation())
                        .subscribe(Consumer { aBoolean -> if (aBoolean) showLoading() else hideLoading() })
                )
            }
        return mRootView
    }

    open fun getCompositeDisposable(): CompositeDisposable? {
        return mCompositeDisposable
    }

    open fun showLoading() {
        // Hiding first means repeated true emissions replace the current progress dialog instead
        // of stacking a second one on top.
        hideLoading()
        mProgressDialog = showLoadingDialog(activity)
    }

    open fun hideLoading() {
        if (mProgressDialog != null && mProgressDialog!!.isShowing) mProgressDialog!!.cancel()
    }

    open fun showLoadingDialog(context: Context?): ProgressDialog? {
        val progressDialog: ProgressDialog
        progressDialog = ProgressDialog(context)
        // The window background and content view are set after show(), once the dialog has its
        // window. The transparent background leaves only the custom progress layout visible.
        progressDialog.show()
        if (progressDialog.window != null) {
            progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        progressDialog.setContentView(R.layout.progress_dialog)
        progressDialog.isIndeterminate = true
        // Back press and outside touches cannot close the spinner, so only hideLoading removes it.
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
        return progressDialog
    }

    /**
     * Forwards the dismiss event to the host activity when it listens for dialog dismissals.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val activity = activity
        if (activity is DialogInterface.OnDismissListener) {
            (activity as DialogInterface.OnDismissListener).onDismiss(dialog)
        }
    }
}
