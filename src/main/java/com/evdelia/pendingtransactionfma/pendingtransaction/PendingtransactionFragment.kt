/*
 * Shows the merchant's pending transactions as a paged list with date headers, and lets the user
 * open or reject each one. Pages are loaded through the view model. Each page is added to
 * transationHistoryList, and that list is regrouped into header and row items before it reaches
 * the adapter. Rx streams from the view model report loading state, errors and approve/reject
 * outcomes, and their handlers run on the main thread. The flags endReached, errorOccured and
 * showRecyclerViewLoading decide whether to fetch more, whether to reset the list and which loader
 * to show.
 */
package com.evdelia.pendingtransactionfma.pendingtransaction

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.evdelia.coresdk.data.remote.exception.NetworkExceptionHandler
import com.evdelia.merchant.transactionhistoryrma.paymenthistory.PaymenthistoryFlowCallBack
import com.evdelia.merchant.transactionhistoryrma.paymenthistory.model.PaymenthistoryDataUiModel
import com.evdelia.merchant.transactionhistoryrma.paymenthistory.model.PaymenthistoryErrorUiModel
import com.evdelia.merchant.transactionhistoryrma.paymenthistory.model.PaymenthistoryUiModel
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.pendingtransactionfma.PendingtransactionRouter
import com.evdelia.pendingtransactionfma.PendingtransactionUtils
import com.evdelia.pendingtransactionfma.R
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.button.RoundButton

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat

import kotlinx.android.synthetic.main.pendingtransaction_fragment.*

class PendingtransactionFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(),
  PendingtransactionClickListener, PendingtransactionViewCallback,
  SwipeRefreshLayout.OnRefreshListener {
  // Stays null until setupUI runs, and every update uses ?., so results that arrive earlier do not
  // reach the adapter.
  private var adapter: PendingtransactionAdapter? = null
  // Set to true only by the scroll listener and never cleared here, so after the first bottom
  // scroll every later load, refreshes included, uses the inline spinner.
  private var showRecyclerViewLoading: Boolean = false
  // Holds raw PaymenthistoryUiModel rows only, with no date headers; other methods cast each
  // element. Whether it is empty decides between a full-screen error and a toast.
  var transationHistoryList: ArrayList<Any> = ArrayList()
  private var transactionhistoryViewModel = PendingtransactionViewModel()
  // Set when a "no.data.found" error arrives while rows are already shown; it stops
  // scroll-triggered loads until callApi clears it.
  private var endReached: Boolean = false
  // Set whenever an error view replaces the list, so the next successful page starts from a fresh
  // list instead of being appended.
  private var errorOccured: Boolean = false

  override fun getViewModel(): MobiquityBaseViewModel = transactionhistoryViewModel

  override fun onRefresh() {
    // The spinner is hidden at once because the showLoading subscriptions display their own loader
    // for the reload.
    pendingTransactionSwipeContainer.isRefreshing = false
    callApi()
  }

  // Clears the rows, the end flag and the page counter before loading, so the request fetches the
  // first page again; used by pull-to-refresh and the error retry button.
  private fun callApi() {
    transationHistoryList.clear()
    endReached = false
    transactionhistoryViewModel.paymenthistoryRmaViewModel!!.resetCurrentpage()
    transactionhistoryViewModel.callTransactionHistory()
  }

  override fun transactioncompletedClicked(
    transactionHistory: PaymenthistoryUiModel,
    postion: Int
  ) {
    // The selection is passed to the details screen through PendingtransactionRouter fields, and
    // context!! throws if the fragment is detached.
    PendingtransactionRouter.transactionhistorySelected = transactionHistory
    PendingtransactionRouter.selectedPostion = postion
    PendingtransactionRouter.startPendingtransactiondetailsActivity(context!!)
  }

  override fun onApprovedButtonClicked(transactionHistory: PaymenthistoryUiModel, position: Int) {
  }

  override fun onRejectButtonClicked(transactionHistory: PaymenthistoryUiModel, position: Int) {

    // The reject request is sent only after the user confirms; cancelling does nothing.
    cancelConfirmationAlert(object : AlertDialogListener {
      override fun onOkClick() {
        transactionhistoryViewModel.callApi(transactionHistory, "", false, position)
      }

      override fun onCancelClick() {

      }
    })

  }

  override fun getLayoutId(): Int = R.layout.pendingtransaction_fragment

  // Streams are subscribed before setupUI installs the adapter and scroll listener, so loads
  // started from scrolling already have handlers.
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    PendingtransactionRouter.setPendingTransactionViewCallback(this)
    bindViewPaymentHistory()
    bindView()
    setupUI()
  }

  private fun bindView() {
    // Each stream is subscribed on the computation scheduler and observed on the main thread, so
    // the handlers can touch views; the subscriptions are kept in compositeDisposable.
    compositeDisposable.add(
      transactionhistoryViewModel.updateOnApprove
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object :
          Consumer<String> {
          override fun accept(transactionID: String) {
            // The PIN verification screen is closed before the approved row is removed.
            transactionhistoryViewModel.confirmationcoreSDK.verifypinViewCallback.finishActivity()
            updateOnSuccessOrReject(transactionID,
              resources.getString(R.string.pendingtransaction_approved_text))
          }

        })
    )
    compositeDisposable.add(
      transactionhistoryViewModel.updateOnApproveFailure
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object :
          Consumer<String> {
          override fun accept(errorMessage: String?) {
            transactionhistoryViewModel.confirmationcoreSDK.verifypinViewCallback.finishActivity()
            // No toast is shown when the fragment is detached, but the list reload below still
            // runs. An empty message falls back to the default approve-failed text.
            if(context != null) {
              if (TextUtils.isEmpty(errorMessage)) {
                PendingtransactionUtils.showToast(requireContext(),
                  resources.getString(R.string.pendingtransaction_approveFailed_text))
              } else {
                PendingtransactionUtils.showToast(requireContext(), errorMessage!!)
              }
            }
            // Reloads without clearing the list or resetting the page counter, unlike callApi.
            transactionhistoryViewModel.callTransactionHistory()
          }

        })
    )

    compositeDisposable.add(
      transactionhistoryViewModel.updateOnReject
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object :
          Consumer<String> {
          // A successful reject only removes the row; there is no PIN screen to close, unlike
          // approve.
          override fun accept(transactionID: String) {
            updateOnSuccessOrReject(transactionID,
              resources.getString(R.string.pendingtransaction_rejected_text))
          }

        })
    )

    compositeDisposable.add(
      transactionhistoryViewModel.updateOnRejectFailure
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object :
          Consumer<String> {
          override fun accept(errorMessage: String?) {
            if(context != null) {
              if (TextUtils.isEmpty(errorMessage)) {
                PendingtransactionUtils.showToast(requireContext(),
                  resources.getString(R.string.pendingtransaction_rejectFailed_text))
              } else {
                PendingtransactionUtils.showToast(requireContext(), errorMessage!!)
              }
            }
            transactionhistoryViewModel.callTransactionHistory()
          }

        })
    )
    bindViewLoader()
  }

  private fun bindViewLoader() {
    compositeDisposable.add(
      transactionhistoryViewModel.pendingtxnoperationsSDK.getPaymerchantPendingTransactionViewModel()
        .showLoading
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object :
          Consumer<Boolean> {
          override fun accept(t: Boolean) {
            // When pendingtxnoperationsSDK.pin is empty, the fragment's own loader is used;
            // otherwise the loader is shown on the PIN verification screen.
            if(transactionhistoryViewModel.pendingtxnoperationsSDK.pin == "") {
                if (t) showLoading() else hideLoading()
            } else {
                if (t) transactionhistoryViewModel.confirmationcoreSDK.verifypinViewCallback.showloader()
                else transactionhistoryViewModel.confirmationcoreSDK.verifypinViewCallback.hideloader()
            }
          }

        })
    )
    compositeDisposable.add(
      transactionhistoryViewModel.paymenthistoryRmaViewModel!!.showLoading
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object :
          Consumer<Boolean> {
          override fun accept(t: Boolean) {
            // true shows the inline progress under the list after a bottom scroll, or the full
            // loader otherwise; false hides both.
            if (t) {
              if (showRecyclerViewLoading) {
                recyclerviewProgress.visibility = View.VISIBLE
              } else {
                showLoading()
              }
            } else {
              recyclerviewProgress.visibility = View.GONE
              hideLoading()
            }
          }

        })
    )
  }

  private fun bindViewPaymentHistory() {
    compositeDisposable.add(
      transactionhistoryViewModel.paymenthistoryRmaViewModel!!.errorDataResponse
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object :
          Consumer<PaymenthistoryErrorUiModel> {
          override fun accept(resultData: PaymenthistoryErrorUiModel?) {
            // An error on the first page replaces the screen with a retryable error view, and
            // message!! throws if it is null. On later pages only "no.data.found" has an effect:
            // it marks the end of paging, and other codes are ignored.
            if (transationHistoryList.isEmpty()) {
              showCustomErrorview(
                resources.getString(R.string.transactionhistory_response_errordescription),
                resultData!!.message!!,
                resources.getDrawable(R.drawable.transactionhistory_error_icon), true
              )
              errorOccured = true
            } else {
              if (resultData!!.code == "no.data.found") {
                endReached = true
              }
            }
          }
        })
    )
    compositeDisposable.add(
      transactionhistoryViewModel.paymenthistoryRmaViewModel!!.throwableResponse
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Consumer<Throwable?> {
          override fun accept(t: Throwable?) {
            // With no rows yet, the error fills the screen; otherwise a toast is shown and the
            // loaded rows stay visible.
            if (transationHistoryList.isEmpty()) {
              handleError(t!!)
            } else {
              if (t is NetworkExceptionHandler.NoInternet) {
                Toast.makeText(
                  requireContext(),
                  resources.getString(R.string.common_no_internet_error_text),
                  Toast.LENGTH_LONG
                )
                  .show()
              } else {
                Toast.makeText(
                  requireContext(),
                  resources.getString(R.string.transactionhistory_response_errortitle),
                  Toast.LENGTH_LONG
                )
                  .show()
              }
            }
          }

        })
    )
  }

  // Only the no-internet case gets the retry button; the server-error view uses the default
  // showActionButton = false.
  private fun handleError(errorMsg: Throwable) {
    pendingtransaction_error_layout.visibility = View.VISIBLE
    if (errorMsg is NetworkExceptionHandler.NoInternet) {
      showCustomErrorview(
        resources.getString(R.string.common_internet_error_title),
        resources.getString(R.string.common_internet_error_description),
        resources.getDrawable(R.drawable.commonerror_nointernet_icon), true
      )
    } else {
      showCustomErrorview(
        resources.getString(R.string.common_error_reason),
        resources.getString(R.string.common_server_error_description),
        resources.getDrawable(R.drawable.common_somethingwentwrong_icon)
      )
    }
    errorOccured = true
  }

  fun showCustomErrorview(
    title: String, description: String,
    drawable: Drawable, showActionButton: Boolean = false
  ) {
    pendingTransactionRecycleview.visibility = View.GONE
    pendingtransaction_error_layout.visibility = View.VISIBLE

    // The click listener is set again each time the error view is shown; retrying calls callApi,
    // which restarts from the first page.
    with(pendingtransaction_error_layout.findViewById<RoundButton>(R.id.mobiquityerror_view_actionbutton)) {
      if (showActionButton) {
        visibility = View.VISIBLE
        this.text = this@PendingtransactionFragment.resources.getString(R.string.transactionhistory_response_errorbutton)
        setOnClickListener {
          callApi()
        }
      } else {
        visibility = View.GONE
      }
    }
    pendingtransaction_error_layout.setErrorImageDrawable(drawable)
    pendingtransaction_error_layout.setErrorDescriptionText(description)
    pendingtransaction_error_layout.setErrorTitleText(title)

  }

  private fun handleSuccess(response: PaymenthistoryDataUiModel) {
    // After an error the list is replaced with a new empty one before this page is added, so rows
    // from before the failure are dropped.
    if (errorOccured) {
      transationHistoryList = ArrayList()
      errorOccured = false
    }
    // Appends the page: with 10 rows already held and 5 received, the list holds 15.
    // paymenthistoryList!! throws if it is null.
    for (i in 0 until response.paymenthistoryList!!.size) {
      transationHistoryList.add(response.paymenthistoryList!![i])
    }
    // The adapter is updated even when the list is empty, so stale rows disappear behind the
    // empty-state view, which has no retry button.
    if (!transationHistoryList.isEmpty()) {
      pendingtransaction_error_layout.visibility = View.GONE
      pendingTransactionRecycleview.visibility = View.VISIBLE
      adapter?.updateAdapter(resetOrderHistoryList(transationHistoryList))
    } else {
      adapter?.updateAdapter(resetOrderHistoryList(transationHistoryList))
      showCustomErrorview(
        resources.getString(R.string.transactionhistory_pendingresponse_emptytitle),
        resources.getString(R.string.transactionhistory_pendingresponse_emptydescription),
        resources.getDrawable(R.drawable.transactionhistory_empty_icon), false
      )
    }

  }

  private fun setupUI() {
    PendingtransactionRouter.setTransactionhistoryClickListener(this)
    // onApiFailed does nothing here; error display comes from the subscriptions in
    // bindViewPaymentHistory.
    transactionhistoryViewModel.transactionhistory
      .setPaymenthistoryCallback(object :
        PaymenthistoryFlowCallBack {
        override fun onApiSuccess(
          paymenthistoryDataUiModel: PaymenthistoryDataUiModel,
          endOfData: Boolean
        ) {
          handleSuccess(paymenthistoryDataUiModel)
        }

        override fun onApiCalled() {
        }

        override fun onApiFailed(paymenthistoryErrorUiModel: PaymenthistoryErrorUiModel) {
        }

      })
    adapter =
      PendingtransactionAdapter(
        transationHistoryList,
        this, transactionhistoryViewModel
      )
    pendingTransactionRecycleview.adapter = adapter
    pendingTransactionRecycleview.layoutManager = LinearLayoutManager(context)
    // The cast throws ClassCastException unless the adapter implements StickyHeaderInterface; the
    // decoration uses it to draw the date headers.
    pendingTransactionRecycleview.addItemDecoration(
      PendingtransactionItemDecoration(
        adapter!! as PendingtransactionItemDecoration.StickyHeaderInterface
      )
    )
    pendingTransactionSwipeContainer.setOnRefreshListener(this)
    pendingTransactionRecycleview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // canScrollVertically(1) is false once the list cannot scroll further down, and dy > 0
        // limits this to downward scrolls. Each such scroll event can request the next page until
        // endReached is set.
        if (!recyclerView.canScrollVertically(1) && dy > 0) {
          showRecyclerViewLoading = true
          if (!endReached) {
            transactionhistoryViewModel.callTransactionHistory()
          }
        }
      }
    })
  }

  private fun cancelConfirmationAlert(listener: AlertDialogListener? = null) {
    // A null listener is replaced with a no-op one, so both dialog buttons are always safe to
    // press.
    MaterialDialog(listener ?: object : AlertDialogListener {
      override fun onOkClick() {}

      override fun onCancelClick() {}

    }).also {
      it.showDialog(activity)
      it.showHideCloseIcon(false)
      it.setTitle(resources.getString(R.string.pendingtransaction_reject_alert_title_text))
      it.setMessage(resources.getString(R.string.pendingtransaction_reject_alert_text))
      it.setDialogIcon(resources.getDrawable(R.drawable.transactionstatus_warning_icon))
      it.setOkButtonText(resources.getString(R.string.pendingtransaction_yes_text))
      it.setCancelButtonText(resources.getString(R.string.pendingtransaction_no_text))
      it.setRoundButtonTextColor(resources.getColor(R.color.white))

      it.setOkButtonBackgroundColor(
        Utils.getDrawableWithPrimaryColor(
          R.drawable.transactionstatus_dialog_reenter_background,
          false, 0
        )
      )
      it.setTitleTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
      it.setMessageTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
    }
  }


  private fun updateOnSuccessOrReject(transactionID: String, alertMessage: String) {
    // Shared by the approve/reject success streams and the router callback: it removes the row,
    // regroups the list and shows the given message.
    val position: Int = getElementPosition(transactionID)
    // With no matching transfer id, getElementPosition returns -1 and no entry is removed.
    // The adapter gets a regrouped copy, not this list.
    if (position >= 0) transationHistoryList.removeAt(position)
    adapter?.updateAdapter(resetOrderHistoryList(transationHistoryList))
    if(context != null) {
      PendingtransactionUtils.showToast(requireContext(), alertMessage)
    }
  }

  // Returns -1 when no item has the given transfer id
  private fun getElementPosition(transactionIdToFind: String): Int {
    // Linear scan that stops at the first row with a matching transferId; every element must be a
    // PaymenthistoryUiModel.
    var position = -1
    for (i in 0 until transationHistoryList.size) {
      if (transactionIdToFind == (transationHistoryList[i] as PaymenthistoryUiModel).transferId) {
        position = i
        break
      }
    }
    return position
  }

  override fun onApproveRejectSuccess(transactionId: String, message: String) {
    super.onApproveRejectSuccess(transactionId, message)
    // Results reported through PendingtransactionViewCallback go through the same removal path as
    // the stream results.
    updateOnSuccessOrReject(transactionId, message)
  }


  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)
    // Loads only when the page becomes visible with no rows, so switching back to a filled page
    // does not refetch.
    if (isVisibleToUser && transationHistoryList.isEmpty()) {
      transactionhistoryViewModel.callTransactionHistory()
    }
  }

  // Builds a new list with a PendingtransactionDateUiModel header before each row whose formatted
  // day differs from the previous row's. For example, rows from days A, A, B give header A, row,
  // row, header B, row. The input must already be ordered by date, because two separated rows from
  // the same day get separate headers.
  private fun resetOrderHistoryList(orderHistoryList: List<Any>): ArrayList<Any> {
    val trxHistoryList: ArrayList<Any> = arrayListOf()
    var title = ""
    for (i in orderHistoryList.indices) {
      val trxHistory = orderHistoryList[i] as PaymenthistoryUiModel
      // The i == 0 check puts a header before the first row whatever title starts as;
      // transferDate!! throws on a null date.
      if (i == 0 || title != getDate(trxHistory.transferDate!!)) {
        title = getDate(trxHistory.transferDate!!)
        val trxDayHistory = PendingtransactionDateUiModel()
        trxDayHistory.transactionDate = title
        trxHistoryList.add(trxDayHistory)
      }
      trxHistoryList.add(orderHistoryList[i] as PaymenthistoryUiModel)
    }
    return trxHistoryList
  }

  private fun getDate(transferDate: String): String {
    // Parses the full timestamp pattern and keeps only day, abbreviated month and year,
    // uppercased. Both formats use the default locale, and parse throws ParseException on any
    // other input format.
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(
      transferDate
    ).let { date ->
      SimpleDateFormat("dd MMM yyyy").format(date)
    }.toUpperCase()
  }
}
