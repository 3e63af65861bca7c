/*
 * Receives the results of export and download requests and turns them into UI on the export dialog
 * fragment. An export either starts a document download through the fragment or, for emailed
 * statements, shows a toast and closes the dialog. A downloaded body is written to disk on an IO
 * coroutine. Then, on the main thread, the file is exposed through a FileProvider and offered in a
 * chooser that mixes share targets with save-as-document targets. Each coroutine stage re-checks
 * that the fragment is still added before touching it.
 */
package com.evdelia.dbxpaccountsdk.transactions

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.content.pm.LabeledIntent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.Toast

import androidx.core.content.FileProvider

import com.evdelia.dbxpaccountsdk.R
import com.evdelia.dbxpaccountsdk.account.model.ExportUIError
import com.evdelia.dbxpaccountsdk.transactions.model.ExportResponse
import com.evdelia.dbxpaccountsdk.transactions.model.TransactionsResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import java.io.File

class ExportTransactionsCallback(private val fragment: ExportDialogFragment) : TransactionsFlowCallBack{

    /**
     * Loading is cleared first on both paths. The action string is compared with the download
     * enum's name to choose between fetching the document and confirming an email.
     */
    override fun onExportTransactionSuccess(exportResponse:ExportResponse, action:String) {
        fragment.showLoading(false)
        val msg = fragment.resources.getString(R.string.statement_emailed)
        if (action == ExportDialogFragment.ActionType.download.toString()) {
            val url = exportResponse.documentUrl
            // documentUrl must be non-null for download responses, because !! throws otherwise.
            fragment.downloadLink(url!!)
        } else {
            Toast.makeText(fragment.requireContext(), msg, Toast.LENGTH_SHORT).show()
            fragment.dismiss()
        }
    }

    /**
     * Maps three error shapes onto handleError: a Throwable passes through, an ExportUIError
     * contributes its message, and anything else is cast to String and used as the message.
     */
    override fun onExportTransactionFailure(error: Any?) {
        fragment.showLoading(false)
        if (error is Throwable) fragment.handleError(error)
        else if (error is ExportUIError) fragment.handleError(Throwable(),error.message)
        else fragment.handleError(Throwable(),error as String)

    }



    @SuppressLint("QueryPermissionsNeeded")
    override fun onDownloadDocReceived(response: ResponseBody?) {
        // The file is written on the IO dispatcher, and UI work is relaunched on Main because
        // toasts and activity launches need the main thread.
        GlobalScope.launch(Dispatchers.IO){
            // The fragment may have detached while the request ran, so every stage checks isAdded
            // before using it.
            if (!fragment.isAdded) return@launch
            val fileName = fragment.writeResponseBodyToDisk(response!!)
            // An empty name means nothing usable was written, so the user only gets the empty-file
            // toast.
            if (fileName.isNotEmpty()){
                GlobalScope.launch(Dispatchers.Main) {
                    if (!fragment.isAdded) return@launch
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.resources.getString(R.string.downloaded_file_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                    // The name is resolved against the activity's external cache directory, so the
                    // written file is expected to be there.
                    val cachepath = File(fragment.requireActivity().externalCacheDir, fileName)
                    // The authority is the package name plus ".provider" and must match a
                    // FileProvider declared for the app, or getUriForFile throws.
                    val uri = FileProvider.getUriForFile(
                        fragment.requireContext(),
                        fragment.requireActivity().packageName + ".provider",
                        cachepath
                    )
                    val sharingIntent: Intent = Intent(Intent.ACTION_SEND).apply {
                        type = "*/*"
                        putExtra(Intent.EXTRA_EMAIL, arrayOf("Share File"))
                        putExtra(
                            Intent.EXTRA_SUBJECT,
                            "File Name"
                        )
                        putExtra(Intent.EXTRA_STREAM, uri)
                    }
                    // Used only to find which activities can create documents; this intent is
                    // never launched itself.
                    val saveIntent: Intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
                        type = "*/*"
                        addCategory(Intent.CATEGORY_OPENABLE)
                        putExtra(Intent.EXTRA_TITLE, fileName)
                        putExtra(Intent.EXTRA_STREAM, uri)
                    }
                    // Replaces the host activity's intent so that later code can read the URI and
                    // file name back under these two keys.
                    val resultIntent: Intent = Intent().putExtra("EXTRA_URI", uri)
                        .putExtra("EXTRA_FILE_NAME", fileName)
                    fragment.activity?.intent = resultIntent
                    // Create a chooser
                    val forSaving = " (for saving)"
                    val spannable = SpannableString(forSaving)
                    // set color
                    spannable.setSpan(
                        ForegroundColorSpan(Color.CYAN),
                        0, spannable.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    val packageManager = fragment.requireActivity().packageManager
                    val resInfo = packageManager.queryIntentActivities(saveIntent, 0)
                    val chooserTitle: String = "Share File"
                    val chooserIntent: Intent? = sharingIntent

                    // Sized to the query result, so the loop fills every slot; with two matching
                    // activities the chooser gains two extra entries.
                    val intentArray = kotlin.arrayOfNulls<Intent>(resInfo.size)

                    for (i in resInfo.indices) {
                        val resolveInfo = resInfo[i]
                        val packageName = resolveInfo.activityInfo.packageName
                        val intent = Intent().apply {
                            component = ComponentName(packageName, resolveInfo.activityInfo.name)
                            action = Intent.ACTION_CREATE_DOCUMENT
                            putExtra(Intent.EXTRA_TITLE, fileName)
                            setDataAndType(uri, "*/*")
                        }

                        // Each label joins the app's label with the suffix, so a label X becomes
                        // "X (for saving)" and save targets stand apart from share targets.
                        intentArray[i] =
                            LabeledIntent(
                                intent,
                                packageName,
                                TextUtils.concat(
                                    resolveInfo.loadLabel(packageManager),
                                    spannable.toString()
                                ).toString(),
                                resolveInfo.icon
                            )
                    }
                    // The initial intents are listed alongside the share targets resolved for the
                    // ACTION_SEND base intent.
                    val chooser = Intent.createChooser(chooserIntent, chooserTitle).apply {
                        putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
                    }
                    // The request code lets the fragment recognise this chooser's result.
                    fragment.startActivityForResult(chooser, ExportDialogFragment.WRITE_FILE_REQUEST_CODE)
                }
            } else {
                GlobalScope.launch(Dispatchers.Main){
                    if (!fragment.isAdded) return@launch
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.resources.getString(R.string.error_empty_file),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Shows the error's localized message as given, and changes neither the loading state nor the
     * dialog.
     */
    override fun onDownloadDocError(error: Throwable?) {
        Toast.makeText(fragment.requireContext(), error?.localizedMessage, Toast.LENGTH_SHORT).show()
    }

    /**
     * Transaction list events are ignored by this export callback.
     */
    override fun onTransactionsFetched(transactionResponse: TransactionsResponse) {

    }

    override fun onTransactionsFetchFailed(error: Any?) {

    }

}
