/*
 * An activity that captures a document photo with the camera or takes one from the gallery, shows
 * it for review and passes the result to the upload flow callback. onCreate checks camera
 * permission, lays out the preview for circle or rectangular mode, builds the Fotoapparat instance
 * and wires the buttons, while onStart and onStop run the camera only once permission is known to
 * be granted. Shutter results and gallery results both go through updatedImageForUpload, which
 * resizes, rotates and saves the image and fills the fields that the select button later reads.
 */
package com.evdelia.mobiquityuploadkyccore.document

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.mobiquityuploadkyccore.R
import com.evdelia.mobiquityuploadkyccore.UploadkycConstant
import com.evdelia.mobiquityuploadkyccore.UploadkycRouter
import com.evdelia.mobiquityuploadkyccore.util.Camera
import com.evdelia.mobiquityuploadkyccore.util.PermissionsDelegate
import com.evdelia.mobiquityuploadkyccore.util.Utility
import com.evdelia.mobiquityuploadkyccore.util.onClick
import com.evdelia.uisdk.Utils
import com.github.dhaval2404.imagepicker.ImagePicker

import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.UpdateConfiguration
import io.fotoapparat.selector.firstAvailable
import io.fotoapparat.selector.off
import io.fotoapparat.selector.torch

import kotlinx.android.synthetic.main.upload_document_camera_view.*

class DocumentCamera: AppCompatActivity() {

    // Lateinit and set only in updatedImageForUpload, like bitmapImage, so the select button
    // relies on an image having been processed first.
    private lateinit var imageSizeStr: String
    private val permissionsDelegate = PermissionsDelegate(this)
    // Gates fotoapparat start and stop; it becomes true either here at creation or later in
    // onRequestPermissionsResult.
    private var permissionsGranted: Boolean = false
    private lateinit var bitmapImage: Bitmap
    // Back by default; circle mode switches it to Front before Fotoapparat is built, and
    // changeCamera toggles it. takePicture also uses it to decide mirroring.
    internal var activeCamera: Camera = Camera.Back
    internal lateinit var fotoapparat: Fotoapparat
    // True after a toggle that requested the torch, so the next toggle sends off.
    private var isTorchOff = false
    // Absolute path of the last saved JPEG; empty until updatedImageForUpload runs.
    private var cameraPicturePath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setContentView(R.layout.upload_document_camera_view)

        setupToolbar()
        // When permission is missing the preview stays hidden; the grant callback later shows it
        // and starts the camera.
        permissionsGranted = permissionsDelegate.hasCameraPermission()
        if (permissionsGranted) {
            camera_view.visibility = View.VISIBLE
        } else {
            permissionsDelegate.requestCameraPermission()
        }
        // Circle mode uses the front lens with no frame background and shows the label.
        // Rectangular mode stretches the wrapper to full width at a fixed height, drops its
        // foreground and sets the corner radius to 0 dp.
        if (UploadkycRouter.uploadkycDependency.isCircleCamera) {
            activeCamera = Camera.Front
            camera_view.background = null
            documentLabel.visibility = View.VISIBLE
        } else {
            val cameraWrapperParams = cameraWrapper.layoutParams
            camera_view.background = resources.getDrawable(R.drawable.camera_background_view)
            cameraWrapperParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            cameraWrapperParams.height = resources.getDimension(R.dimen.camera_view_height).toInt()
            cameraWrapper.foreground = null
            cameraWrapper.layoutParams = cameraWrapperParams
            cameraWrapper.radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0F, resources.displayMetrics)
        }

        // Built after activeCamera is settled so the first lens matches the mode, and before
        // onStart, which calls start on it.
        fotoapparat = Fotoapparat(
            context = this,
            view = camera_view, // view which will draw the camera preview
            lensPosition = activeCamera.lensPosition,
            cameraConfiguration = activeCamera.configuration,
            cameraErrorCallback = {
                // camera errors are ignored
            }
        )


        // takePicture, changeCamera and toggleFlash run once here and return the lambdas that
        // execute on each click.
        snap.onClick(takePicture())

        switch_camera.onClick(changeCamera())

        flash.onClick(toggleFlash())

        gallery.onClick { openGallery() }

        // Returns to the live camera layout; the stored path, size and bitmap stay until the next
        // capture overwrites them.
        deleteImageView.setOnClickListener {
            cameraCapturePictureBottomLayout.visibility = View.GONE
            cameraFunctionalityBottomLayout.visibility = View.VISIBLE
            camera_view.visibility = View.VISIBLE
            cameraImageResult.setImageBitmap(null)
            cameraImageResult.visibility = View.GONE
        }


        selectImageView.setOnClickListener {

            // Sends the path, size string and bitmap from the latest updatedImageForUpload call,
            // then closes the screen.
            UploadkycRouter.uploadkycDependency.documentUploadFlowCallBack.onImageSelected(
                cameraPicturePath,
                imageSizeStr,
                bitmapImage
            )
            finish()
        }
    }

    private fun setupToolbar() {

        // The title is shown only in rectangular mode.
        if (!UploadkycRouter.uploadkycDependency.isCircleCamera) {
            cameraToolbar.setTitleText(resources.getString(R.string.camera_title_text))
        }

        cameraToolbar.setTextSize(Utils.getDimensionSize(R.dimen.uploaddocument_title_size).toFloat())
        cameraToolbar.setTitleTextColor(resources.getColor(R.color.camera_title_color))
        cameraToolbar.isTextAlignmentCenter(true)
        cameraToolbar.setToolbarIcon(
            resources.getDrawable(R.drawable.camera_back_icon))
        cameraToolbar.setToobarColor(
            resources.getColor(R.color.camera_toolbar_background)
        )

        // The toolbar icon behaves like the system back action.
        cameraToolbar.toolbarImageView.setOnClickListener {
            onBackPressed()
        }
    }

    private fun takePicture(): () -> Unit {
        return {
            // A null result is skipped, leaving the live preview in place. The angle is negated,
            // so a frame reported at 90 degrees reaches rotateImage as -90f, and flipping happens
            // only for the front lens.
            fotoapparat.autoFocus().takePicture().toBitmap().whenAvailable {
                it?.let {
                    updatedImageForUpload(
                        it.bitmap,
                        -it.rotationDegrees.toFloat(),
                        Camera.Front == activeCamera
                    )
                }
            }
        }
    }

    private fun changeCamera(): () -> Unit {
        return {
            // The same Fotoapparat instance is switched to the other lens rather than rebuilt.
            activeCamera = when (activeCamera) {
                Camera.Back -> {
                    Camera.Front
                }
                Camera.Front -> {
                    Camera.Back
                }
            }
            fotoapparat.switchTo(
                lensPosition = activeCamera.lensPosition,
                cameraConfiguration = activeCamera.configuration
            )
        }
    }

    private fun toggleFlash(): () -> Unit {
        return {
            // The first tap asks for torch, falling back to off when the device has no torch; the
            // next tap sets off.
            fotoapparat.updateConfiguration(
                UpdateConfiguration(
                    flashMode = if (!isTorchOff) {
                        isTorchOff = true
                        firstAvailable(torch(), off())
                    } else {
                        isTorchOff = false
                        off()
                    }
                )
            )
        }
    }

    override fun onStart() {
        super.onStart()
        if (permissionsGranted) {
            fotoapparat.start()

        }
    }

    override fun onStop() {
        super.onStop()
        if (permissionsGranted) {
            fotoapparat.stop()
        }
    }

    // The camera is started here because onStart ran while permission was still missing.
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (permissionsDelegate.resultGranted(requestCode, permissions, grantResults)) {
            permissionsGranted = true
            fotoapparat.start()
            camera_view.visibility = View.VISIBLE


        } else {
            // On denial the preview stays hidden and the camera is never started.
            Toast.makeText(
                this,
                R.string.document_permission_camera_storage_denied,
                Toast.LENGTH_LONG
            ).show()

        }
    }

    private fun openGallery() {
        // The picked image is cropped first; the result arrives in onActivityResult under
        // ImagePicker.REQUEST_CODE.
        ImagePicker.with(this)
            .crop()
            .galleryOnly()
            .start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Gallery images use angle 0 and no flip. If the stream cannot be decoded into a bitmap,
        // the screen is left unchanged.
        if (requestCode == ImagePicker.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val uri = data?.data
            val bitmap = BitmapFactory.decodeStream(uri?.let {
                contentResolver.openInputStream(
                    it
                )
            })
            if (bitmap != null) {
                updatedImageForUpload(bitmap, 0F)
            }
        } else if (resultCode == ImagePicker.RESULT_ERROR) {
            Toast.makeText(
                this,
                ImagePicker.getError(data),
                Toast.LENGTH_SHORT
            ).show()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    // Switches the screen from live camera to review mode and makes this image the one the select
    // button will send.
    internal fun updatedImageForUpload(bitmap: Bitmap, angle: Float, flip: Boolean = false) {
        cameraImageResult.visibility = View.VISIBLE
        cameraCapturePictureBottomLayout.visibility = View.VISIBLE
        cameraFunctionalityBottomLayout.visibility = View.GONE
        camera_view.visibility = View.GONE
        if (UploadkycRouter.uploadkycDependency.isCircleCamera) {
            camera_view.background = null
            documentLabel.visibility = View.GONE
        }
        cameraImageResult.scaleType = ImageView.ScaleType.FIT_CENTER
        // The limit resource is multiplied by 1024, so a value of 2 passes 2048 to
        // getResizedBitmap.
        val newBMP = Utility.getResizedBitmap(
            bitmap,
            resources.getInteger(R.integer.document_upload_size_limit_mb)*1024
        )
        // Rotation and flip are applied after resizing, so they work on the smaller bitmap.
        val rotBitmap = Utility.rotateImage(newBMP, angle, flip)
        // The file name depends only on POSITION, so every image for one POSITION value gets the
        // same name.
        val imageFile = Utility.saveImage(
            this,
            rotBitmap,
            "document" + UploadkycConstant.POSITION + ".jpg",
            UploadkycConstant.CAMERA_QUALITY
        )
        cameraImageResult.setImageBitmap(rotBitmap)
        cameraPicturePath = imageFile.absolutePath
        bitmapImage = rotBitmap

        // Measured on the saved file, so the size reflects JPEG compression at CAMERA_QUALITY
        // rather than the in-memory bitmap.
        imageSizeStr = Utility.getImageSize(imageFile)

    }
}
