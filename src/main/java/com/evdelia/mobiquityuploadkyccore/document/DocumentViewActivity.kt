/*
 * Shows a full-screen preview of the image in DataManager.selectedImage and offers two exits. The
 * delete label calls the host's delete callback from UploadkycRouter and then closes the screen,
 * while the icon only closes it. The screen keeps no state of its own, so selectedImage must be
 * set before it is launched.
 */
package com.evdelia.mobiquityuploadkyccore.document

import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.coresdk.utils.ImageUtils
import com.evdelia.mobiquityuploadkyccore.R
import com.evdelia.mobiquityuploadkyccore.UploadkycRouter
import com.evdelia.mobiquityuploadkyccore.uploadkycdata.DataManager
import com.evdelia.uisdk.imageview.CustomImageview
import com.evdelia.uisdk.textviews.TextViewTitleRegularMedium

class DocumentViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(
            this,
            resources.getColor(R.color.white)
        )
        val window: Window = window
        val decorView = window.decorView
        // Assigning this single flag clears any other system UI flags, leaving dark status bar
        // icons on the white bar set above.
        val uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.systemUiVisibility = uiOptions
        setContentView(R.layout.document_view_activity)
        findViewById<TextViewTitleRegularMedium>(R.id.documentviewDelte)
            .setTextColor(resources.getColor(R.color.uploaddocument_button_text_color))
        // The callback is optional; when it is null, the screen still closes.
        findViewById<TextViewTitleRegularMedium>(R.id.documentviewDelte).setOnClickListener {
            UploadkycRouter.uploadkycDependency.documentDeleteFlowCallBack?.onDocumentDeleteClicked()
            finish()
        }
        findViewById<CustomImageview>(R.id.documentViewIcon).setOnClickListener {
            finish()
        }
        // The image is read once here, so a later change to selectedImage does not refresh an open
        // screen.
        ImageUtils.loadImageBitmap(
            this,
            DataManager.selectedImage, findViewById<CustomImageview>(R.id.ducumentViewImage)
        )
    }
}
