/*
 * Groups helpers for the KYC upload flow: RxPermissions prompts, bitmap writing, scaling and
 * rotating, resolving string resources by name, and mapping between document codes and localized
 * names. The mapping helpers scan DataManager.documentList. getDocumentListFromJson seeds
 * MoneyPlatformDataManager's list from a bundled asset when that list is empty. Resource text
 * comes from the CoreSDK instance's context.
 */
package com.evdelia.mobiquityuploadkyccore.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Build
import android.os.Environment
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityuploadkyccore.R
import com.evdelia.mobiquityuploadkyccore.UploadkycConstant
import com.evdelia.mobiquityuploadkyccore.uploadkycdata.DataManager
import com.evdelia.mobiquityuploadkyccore.uploadkycdata.model.DocumentModelList
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.moneyplatformsdk.mobiquitybase.model.DocumentTypeModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.fasterxml.jackson.databind.ObjectMapper
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object Utility {
    private var noPath: String = "Select Image"

    /**
     * Requests storage write permission, then requests camera permission once that result arrives,
     * whether granted or not. Neither result is acted on.
     */
    @SuppressLint("CheckResult")
    fun storagePermission(fragment: Fragment, supportFragmentManager: FragmentManager) {
        RxPermissions(fragment).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe {
                    cameraPermission(fragment, supportFragmentManager)
                }
    }

    @SuppressLint("CheckResult")
    fun cameraPermission(fragment: Fragment, supportFragmentManager: FragmentManager) {
        RxPermissions(fragment).request(Manifest.permission.CAMERA)
                .subscribe { }
    }

    /**
     * Compresses the bitmap to JPEG at a quality of 0 to 100 into the app's external DCIM files
     * directory, or the public storage root below API 10, and returns the File. An IOException is
     * only logged, so the returned file may be missing or partial.
     */
    fun saveImage(activity: Activity, bitmap: Bitmap, imageName: String, quality: Int): File {
        var directoryName =
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
                    activity.getExternalFilesDir(
                            Environment.DIRECTORY_DCIM
                    ).toString()
                } else {
                    Environment.getExternalStorageDirectory().toString()
                }
        val file = File(directoryName, imageName)
        try {
            FileOutputStream(file).use { stream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
            }
        } catch (e: IOException) {
            Log.e("FILE ERROR", e.message, e)
        }
        return file
    }


    /**
     * Keeps the aspect ratio, sets the longer side to maxSize and truncates the other side. For
     * example, 4000x2000 with maxSize 1000 gives ratio 2.0 and 1000x500, 2000x4000 gives 500x1000,
     * and a square becomes maxSize on both sides.
     */
    fun getResizedBitmap(image: Bitmap, maxSize: Int): Bitmap {
        val rotatedImage = image.copy(image.config, image.isMutable)
        val imageRatio = image.width.toFloat() / image.height
        val (newWidth, newHeight) =
                if (imageRatio > 1) {
                    Pair(maxSize, (maxSize / imageRatio.toDouble()).toInt())
                } else {
                    Pair((maxSize * imageRatio.toDouble()).toInt(), maxSize)
                }
        return Bitmap.createScaledBitmap(rotatedImage, newWidth, newHeight, true)
    }

    /**
     * preScale places the vertical flip before postRotate's rotation by angle degrees.
     * createBitmap returns a new filtered bitmap sized to the transformed bounds.
     */
    fun rotateImage(source: Bitmap, angle: Float, flip: Boolean = false): Bitmap {
        val matrix = Matrix()
        if (flip) {
            matrix.preScale(1f, -1f)
        }
        matrix.postRotate(angle)
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    /**
     * getIdentifier yields 0 for an unknown name, and getString then throws
     * Resources.NotFoundException.
     */
    fun getStringFormId(id: String): String {
        return CoreSDK.getInstance().context.resources.getString(
                CoreSDK.getInstance().context.resources.getIdentifier(
                        id, "string", CoreSDK.getInstance().context.packageName
                )
        )
    }

    /**
     * Scans the list linearly, and the first match wins. Falls back to the given name when nothing
     * matches or the match's code is null.
     */
    fun getDocumentCodeFromID(documentName: String): String {
        for (document in DataManager.documentList) {
            if (document.documentLocalName == documentName) {
                return document.documentCode ?: documentName
            }
        }
        return documentName
    }

    /**
     * Reverse of getDocumentCodeFromID, with the same first-match rule and fallback to the input.
     */
    fun getDocumentIdFromCode(documentCode: String): String {
        for (document in DataManager.documentList) {
            if (document.documentCode == documentCode) {
                return document.documentLocalName ?: documentCode
            }
        }
        return documentCode
    }

    /**
     * Matches on document code despite the name. Returns an empty string when nothing matches or
     * the grace period is null.
     */
    fun getKycGracePeriodFromID(documentCode: String): String {
        for (document in DataManager.documentList) {
            if (document.documentCode == documentCode) {
                return document.kycGracePeriod ?: ""
            }
        }
        return ""
    }

    /**
     * Divides the byte length by IMAGE_SIZE_KB once for KB and again for MB. Below IMAGE_SIZE_KB
     * kilobytes it shows whole KB, truncated. Otherwise it shows MB with two decimals in the
     * default locale. Both are followed by a localized unit.
     */
    fun getImageSize(file: File): String {
        val fileSizeInKB = (file.length().toFloat() / UploadkycConstant.IMAGE_SIZE_KB)
        val fileSizeInMB = fileSizeInKB / UploadkycConstant.IMAGE_SIZE_KB
        return if (fileSizeInKB < UploadkycConstant.IMAGE_SIZE_KB) {
            fileSizeInKB.toInt()
                    .toString() + " " +
                    CoreSDK.getInstance().context.resources.getString(R.string.upload_document_kb_text)
        } else {
            String.format("%.2f", fileSizeInMB) + " " +
                    CoreSDK.getInstance().context.resources.getString(R.string.upload_document_mb_text)
        }
    }

     /**
      * Does nothing if the platform list is already filled. Otherwise Jackson parses the
      * documentList.json asset, which must hold a list whose entries all have documentLocalName.
      * Each name becomes its localized text, and a null grace period becomes an empty string.
      */
     fun getDocumentListFromJson() {
        if (MoneyPlatformDataManager.getDocumentTypeModelList().isEmpty()) {
            val kycDocumentList = ObjectMapper().readValue(
                    MobiquityUtils.getJsonDataFromAsset("documentList.json"),
                    DocumentModelList::class.java
            )
            val documentList: MutableList<DocumentTypeModel> = ArrayList()
            for (doc in kycDocumentList.getDocumentList()!!) {
                documentList.add(
                        DocumentTypeModel(doc.documentCode
                                .toString(),
                                getStringFormId(doc.documentLocalName!!), doc.kycGracePeriod
                                ?: "", false)
                )
            }
            MoneyPlatformDataManager.setDocumentTypeModelList(documentList)
        }
    }
}
