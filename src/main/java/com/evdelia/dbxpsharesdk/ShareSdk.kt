package com.evdelia.dbxpsharesdk

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View

import androidx.core.content.FileProvider
import androidx.core.widget.NestedScrollView

import hollowsoft.print.print

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/*
* Class ShareSdk  for Screenshot sharing SDK
*/
object ShareSdk {

    /**
     *  Returns the TAG for the SDK
     */
    const val TAG: String = "ShareSdk"

    /**
     * Optional value to override to provide changes to the shared image name
     * Default value - temp.jpeg
     */


    private var screenshotImageName = "temp.jpeg"

    /**
     * Call back to communicate with external world
     *
     */
    private var shareFlowCallBack: ShareFlowCallBack? = null

    /**
     * Returns the value of Screenshot Image Name
     */
    fun getScreenshotImageName(): String {
        // Returns "temp.jpeg" unless setScreenshotImageName has been called.
        return screenshotImageName
    }

    /**
     * Set the screenshot Image Name.
     *
     * @param screenshotImageName screenshot image file name
     */
    fun setScreenshotImageName(screenshotImageName: String) {
        ShareSdk.screenshotImageName = screenshotImageName
    }


    /**
     * This method share the screenshot
     *
     * @param activity       the activity from which we are doing the actual screenshot share (Activity)
     * @param viewToCapture  View of the screen which needs to be captured (View)
     * @param viewsToHide    the optional views that should not be visible when the screenshot is taken (List<View>)
     */
    fun shareScreenshot(activity: Activity, viewToCapture: View, viewsToHide: List<View>) {
        // Views are hidden before print() so they are absent from the bitmap, and shown again
        // once the share attempt has finished.
        try {
            hideViews(viewsToHide)
            val screenshot = viewToCapture.print()
            shareBitmap(activity, screenshot)
        } catch (e: Exception) {
            // Without a registered callback the failure is dropped silently.
            val shareFlowCallBack = getShareFlowCallBack()
            shareFlowCallBack?.onShareFailure(e)
        } finally {
            showViews(viewsToHide)
        }

    }

    /**
     * This method shares a scrolling screenshot
     *
     * @param activity        the activity from which we are doing the actual screenshot share (Activity)
     * @param viewToCapture   View of the screen which needs to be captured (NestedScrollView)
     * @param viewsToHide     the optional views that should not be visible when the screenshot is taken (List<View>)
     * @param backgroundColor screenshot background color (Int)
     */
    fun shareScrollingScreenshot(
        activity: Activity,
        viewToCapture: NestedScrollView,
        viewsToHide: List<View>,
        backgroundColor: Int = Integer.MIN_VALUE
    ) {
        // Current scroll offsets are saved so the user's position can be restored after
        // capturing from the top.
        val scrollX = viewToCapture.getScrollX()
        val scrollY = viewToCapture.getScrollY()
        val background = viewToCapture.background
        try {
            hideViews(viewsToHide)
            // Capture starts from the top-left of the scroll content.
            viewToCapture.scrollTo(0, 0)

            val backColor: Int
            // Integer.MIN_VALUE means no color was passed. The view's own solid color is used, or
            // white when its background is not a ColorDrawable. That exact ARGB value therefore
            // cannot be requested as a color.
            if (backgroundColor == Integer.MIN_VALUE) {
                if (background is ColorDrawable) backColor = background.color else backColor =
                    Color.WHITE
            } else {
                backColor = backgroundColor
            }

            viewToCapture.background = ColorDrawable(backColor)
            val screenshot = viewToCapture.print()
            shareBitmap(activity, screenshot)
        } catch (e: Exception) {
            val shareFlowCallBack = getShareFlowCallBack()
            shareFlowCallBack?.onShareFailure(e)

        } finally {
            viewToCapture.scrollTo(scrollX, scrollY)
            viewToCapture.background = background
            showViews(viewsToHide)
        }

    }

    /**
     * This method is used to share the text.
     * @param activity the activity from which we are doing the actual text share
     * @param text shared text
     */
    fun shareText(activity: Activity, text: String) {
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        sharingIntent.putExtra(Intent.EXTRA_TEXT, text)
        sharingIntent.type = "text/plain"
        try {
            // Only ActivityNotFoundException, raised when no app handles a text/plain send, is
            // reported. Other exceptions propagate to the caller.
            activity.startActivity(sharingIntent)
        } catch (e: ActivityNotFoundException) {
            val shareFlowCallBack = getShareFlowCallBack()
            shareFlowCallBack?.onShareFailure(e)
        }

    }

    /**
     * Sets the callback notified about share flow failures.
     *
     * @param shareFlowCallBack - callback for share flow events
     */
    fun setShareFlowCallBack(shareFlowCallBack: ShareFlowCallBack) {
        ShareSdk.shareFlowCallBack = shareFlowCallBack
    }

    /*
     * Hide the specified views
     *
     * @param hiddenViews  views to be hidden
     */
    private fun hideViews(hiddenViews: List<View>) {
        for (v in hiddenViews) {
            // INVISIBLE keeps the view's layout space, so the rest of the capture does not shift.
            v.visibility = View.INVISIBLE
        }
    }

    /**
     * Set the views as visible again after taking screenshot
     *
     * @param hiddenViews the views to be shown
     */
    private fun showViews(hiddenViews: List<View>) {
        for (v in hiddenViews) {
            // Views end up VISIBLE regardless of their visibility before hiding.
            v.visibility = View.VISIBLE
        }
    }


    /**
     * this method shares the intent to share bitmap
     *
     * @param activity activity
     * @param bitmap   bitmap of view
     */
    @Throws(IOException::class)
    private fun shareBitmap(activity: Activity, bitmap: Bitmap) {

        // The same file name is reused for every share, so each screenshot overwrites the previous
        // one in the external cache directory.
        val file = File(activity.externalCacheDir, getScreenshotImageName())
        val fileOutputStream = FileOutputStream(file)
        // JPEG at quality 100 matches the image/jpeg type declared on the intent.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
        fileOutputStream.flush()
        fileOutputStream.close()
        val share = Intent(Intent.ACTION_SEND)
        share.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        share.type = "image/jpeg"
        // The host app must declare a FileProvider with authority "<package>.provider" whose paths
        // cover the external cache. Otherwise getUriForFile throws and the share fails through
        // onShareFailure.
        val uri = FileProvider.getUriForFile(
            activity,
            activity.applicationContext.packageName.toString() + ".provider",
            file
        )
        share.setDataAndType(uri, "image/jpeg")
        // Lets the receiving app read the content URI without any storage permission of its own.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        share.putExtra(Intent.EXTRA_STREAM, uri)
        activity.startActivity(share)
    }

    /**
     * Get the callback of the sdk
     *
     */
    private fun getShareFlowCallBack(): ShareFlowCallBack? {
        return shareFlowCallBack
    }

}
