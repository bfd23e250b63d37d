/*
 * Runs the activity side of attaching a photo to an issue report. It reacts to view-model events
 * by checking for a camera, asking for camera or storage permission, and launching the camera or a
 * gallery chooser. Results come back through onRequestPermissionsResult and onActivityResult.
 * These show the bitmap as a preview and pass it to saveAttachment, which shrinks it until the
 * saved file is at most 1000 KiB and then hands the path to the view model. The activity also
 * rebuilds the category dropdown whenever categories arrive, and shows or dismisses it when the
 * view model signals.
 */
package com.velsazo.mijnstucommapp.controller.screens.student_support.report_issue

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.bindingadapters.BaseActivity
import app.databinding.TorvaLinReportIssueBinding
import app.util.DateTimeUtil
import app.util.ViewUtils
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.student_support.Category
import dialog.DropdownDialog
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

class TorvaLinReportIssueActivity : BaseActivity<TorvaLinReportIssueBinding, TorvaLinReportIssueViewModel>() {

    companion object {

        // Scales the bitmap so that its longest side equals the given size, keeping the aspect ratio
        private fun scaleBitmap(bitmap: Bitmap?, i: Int): Bitmap {
            // A null bitmap makes the !! on the next line throw, so callers must pass a decoded
            // bitmap.
            val width = bitmap?.width
            val height = bitmap?.height
            // Width over height, so a ratio above 1 means a landscape image.
            val ratio = width!!.toFloat() / height!!.toFloat()

            val newWidth: Int
            val newHeight: Int

            // Example with 2000x1000 and i=1000: ratio 2, so the result is 1000x500. A portrait
            // 1000x2000 gives ratio 0.5, so it becomes 500x1000. A square image takes the else
            // branch and becomes i by i.
            if (ratio > 1f) {
                newWidth = i
                newHeight = (newWidth / ratio).toInt()
            } else {
                newHeight = i
                newWidth = (newHeight * ratio).toInt()
            }
            // The true flag asks for filtered scaling, which gives smoother results when
            // shrinking.
            return Bitmap.createScaledBitmap(bitmap!!, newWidth, newHeight, true)
        }

    }

    private var categoryDialog: DropdownDialog<Category>? = null

    override fun getLayoutId() = R.layout.student_support_report_issue_activity

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        ViewUtils.applySwipeRefreshColors(binding.srlTorvaLinReportIssue)
        ViewUtils.setProgressBarColor(binding.pbTorvaLinReportIssue, viewModel.iconColor)
        ViewUtils.setupHideKeyboardOnTouch(binding.srlTorvaLinReportIssue, this)
        observeViewModel()
        viewModel.trackActivityScreen(localClassName, "TorvaLinReportIssue")
        applyHeaderColor(viewModel.getHeaderBackgroundColor())
    }

    /**
     * The request codes 10 and 11 must match the ones passed to requestPermissions in
     * requestCameraPermission and requestStoragePermission.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            10 -> handleCameraPermissionResult(permissions, grantResults)
            11 -> handleStoragePermissionResult(permissions, grantResults)
            else -> viewModel.logger.logError("${logTag}onRequestPermissionResult() - unknown requestCode is called: $requestCode", IllegalStateException())
        }
    }

    private fun requestCameraPermission() {
        // If the permission is already held, the system dialog is skipped and capture starts
        // directly through the view model's event chain.
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            viewModel.onCameraPermissionGranted()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 10)
        }
    }

    private fun checkCameraFeature() {
        // FEATURE_CAMERA_ANY accepts a front or back camera. The permission request happens only
        // after the view model relays notifyCameraAvailable back through cameraAvailableEvent.
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            viewModel.notifyCameraAvailable()
        } else {
            viewModel.showNoCameraError()
        }
    }

    private fun requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            viewModel.onStoragePermissionGranted()
        } else {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 11
            )
        }
    }

    private fun saveBitmapToFile(bitmap: Bitmap?, file: File) {
        try {
            // use closes the stream even if compress throws. If the bitmap is null, the file is
            // still opened and left empty.
            FileOutputStream(file).use { stream -> bitmap?.compress(Bitmap.CompressFormat.PNG, 100, stream) }
        } catch (ex: Exception) {
            viewModel.logger.logError("${logTag}createFileForBitmap() while - something went wrong: $ex", ex)
        }
    }

    private fun saveAttachment(bitmap: Bitmap?) {
        // A cancelled or undecodable pick reaches here as null, and no file is written for it.
        if (bitmap == null) return
        // The current time in milliseconds names the file, so each attachment gets its own file in
        // internal storage.
        val dateFormat = DateTimeUtil.now().millis.toString()
        val path = "${filesDir.absolutePath}/$dateFormat.png"
        var file = File(path)

        try {
            FileOutputStream(file).use { stream ->
                var result = bitmap

                // Scale file if necessary
                var sizeInPixels = 1000
                // The first pass caps the longest side at 1000 px. For example, 3000x2000 becomes
                // 1000x666 before the first compress.
                if (result.height > sizeInPixels || result.width > sizeInPixels) {
                    result = scaleBitmap(result, sizeInPixels)
                }
                result.compress(Bitmap.CompressFormat.PNG, 100, stream)

                // Check file size
                while (file.length() / 1024 > 1000) {
                    sizeInPixels -= 10
                    result = scaleBitmap(result, sizeInPixels)
                    file = File(path)
                    this.saveBitmapToFile(result, file)
                }

                // Save result
                viewModel.setAttachmentFile(file)
            }
        } catch (ex: Exception) {
            viewModel.logger.logError("${logTag}createFileForBitmap() - something went wrong: $ex", ex)
        }
    }

    /**
     * Only a missing file is caught here. BitmapFactory returns null for data it cannot decode, so
     * a picked non-image also yields null.
     */
    private fun getBitmapFromGallery(intent: Intent?): Bitmap? {
        try {
            val uri = intent?.data
            if (uri != null) {
                val imageStream = contentResolver.openInputStream(uri)
                return BitmapFactory.decodeStream(imageStream)
            }
        } catch (ex: FileNotFoundException) {
            viewModel.logger.logError("${logTag}getBitmapForGalleryRequest() - something went wrong: $ex", ex)
        }
        return null
    }

    private fun handleCameraPermissionResult(permissions: Array<out String>, grantResults: IntArray) {
        // Only the first entry is checked, because exactly one permission was requested with this
        // code.
        if (permissions.isNotEmpty() && permissions[0] == Manifest.permission.CAMERA && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            viewModel.onCameraPermissionGranted()
        } else {
            viewModel.showCameraPermissionDenied()
        }
    }

    private fun handleStoragePermissionResult(permissions: Array<out String>, grantResults: IntArray) {
        if (permissions.isNotEmpty() && permissions[0] == Manifest.permission.READ_EXTERNAL_STORAGE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            viewModel.onStoragePermissionGranted()
        } else {
            viewModel.showStoragePermissionDenied()
        }
    }

    /**
     * Each categories emission replaces the dialog with a new one. The view model is passed into
     * setup, which lets the dialog report selections back to it.
     */
    private fun showCategoryDialog(categories: List<Category>) {
        categoryDialog = DropdownDialog<Category>(this).apply {
            setup(categories, R.layout.student_support_report_issue_dropdown_dialog_list_item, viewModel)
        }
    }

    private fun observeViewModel() {
        // Handle categories response
        viewModel.categories.observe(this) { categories -> showCategoryDialog(categories) }
        // Any change to the selected index closes the dialog. When the initial null value is
        // delivered, categoryDialog may not exist yet, and the ?. calls do nothing.
        viewModel.selectedCategoryIndex.observe(this) { categoryDialog?.dismiss() }

        // Handle selection of category
        viewModel.getCategorySelectedEvent().observe(this) { index -> selectDialogItem(index) }

        // Handle camera permissions
        viewModel.getCameraCheckEvent().observe(this) { checkCameraFeature() }
        // The camera path runs in order: check event, feature check, available event, permission
        // request, and finally the capture event.
        viewModel.getCameraAvailableEvent().observe(this) { requestCameraPermission() }

        // Handle storage permissions
        viewModel.getStoragePermissionEvent().observe(this) { requestStoragePermission() }

        // Handle camera procedure
        viewModel.getCameraCaptureEvent().observe(this) { startCameraCapture() }

        // Handle actions from gallery
        viewModel.getGalleryPickEvent().observe(this) { startGalleryPick() }
    }

    /**
     * The item is marked before the dialog is shown, so the previous choice appears preselected.
     */
    private fun selectDialogItem(index: Int?) {
        categoryDialog?.selectItem(index)
        categoryDialog?.show()
    }

    private fun startCameraCapture() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Request code 1 must match the camera branch in onActivityResult.
        startActivityForResult(intent, 1)
    }

    private fun startGalleryPick() {
        val intent = Intent(Intent.ACTION_PICK)
        val title = getString(R.string.student_support_report_issue_overlay_attachment_gallery_chooser_title)
        // The MIME filter limits the picker to images. The chooser wraps it so the user can pick
        // which gallery app opens.
        intent.type = "image/*"
        val gallery = Intent.createChooser(intent, title)
        startActivityForResult(gallery, 2)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        var bitmap: Bitmap? = null
        when {
            // The camera returns only a small bitmap in the "data" extra, because no output URI is
            // supplied with the capture intent.
            requestCode == 1 && resultCode == Activity.RESULT_OK && intent?.extras != null -> {
                // Pick from camera
                bitmap = intent.extras!!["data"] as Bitmap?
            }
            // The gallery returns a content URI, which is decoded through the content resolver.
            requestCode == 2 && resultCode == Activity.RESULT_OK && intent?.data != null -> {
                // Pick from gallery
                bitmap = getBitmapFromGallery(intent)
            }
            else -> {
                // Cannot handle requestCode
                viewModel.logger.logError("${logTag}onActivityResult() - unknown requestCode is called: $requestCode", IllegalStateException())
                // Any result other than RESULT_OK also lands here, so cancelling the camera or
                // gallery returns without touching the preview or the attachment.
                return
            }
        }
        // The preview is set before saving, and a null bitmap clears it.
        binding.errorState.leftIcon.setImageBitmap(bitmap)
        saveAttachment(bitmap)
    }
}
