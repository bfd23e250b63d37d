/*
 * Runs a buddy profile screen where six text inputs are checked when they lose focus, with any
 * message from ValidField shown on the matching input layout and the field passed to the view
 * model. Choosing a profile photo passes back and forth between view model events and fragment
 * actions: a hardware check, a permission check or system prompt (request codes 10 and 11), then a
 * camera or gallery activity (result codes 1 and 2). The returned bitmap is shown at once,
 * circle-cropped, then scaled, written as a PNG under the app files directory and handed to the
 * view model. Otherwise the avatar follows the view model's hasPhoto flag.
 */
package com.velsazo.mijnstucommapp.controller.screens.buddy.master

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.fields.Fields
import com.velsazo.mijnstucommapp.models.fields.ValidField
import app.databinding.BuddyProfileBinding
import app.bindingadapters.BaseFragment
import app.util.DateTimeUtil
import app.util.ViewUtils
import com.bumptech.glide.request.RequestOptions
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

class BuddyProfileFragment : BaseFragment<BuddyProfileBinding, BuddyProfileViewModel>() {

    /**
     * The five on...Requested handlers only adapt an observer callback to a no-argument action;
     * the event payload is never read.
     */
    private fun onGalleryRequested(@Suppress("UNUSED_PARAMETER") ignoredEvent: Any?) = startGalleryPick()

    private fun onCaptureRequested(@Suppress("UNUSED_PARAMETER") ignoredEvent: Any?) = startCameraCapture()

    private fun onStoragePermissionRequested(@Suppress("UNUSED_PARAMETER") ignoredEvent: Any?) = requestStoragePermission()

    private fun onCameraPermissionRequested(@Suppress("UNUSED_PARAMETER") ignoredEvent: Any?) = requestCameraPermission()

    private fun onCameraCheckRequested(@Suppress("UNUSED_PARAMETER") ignoredEvent: Any?) = checkCameraHardware()

    /**
     * On true it loads the view model's attachment if set, otherwise its imageUrl, circle-cropped;
     * on false it clears whatever Glide put in the avatar view.
     */
    private fun showAvatar(hasPhoto: Boolean) {
        if (!hasPhoto) {
            Glide.with(binding.ivProfileAvatar).clear(binding.ivProfileAvatar)
        } else {
            Glide.with(binding.ivProfileAvatar).load(viewModel.profile.value?.attachment ?: viewModel.profile.value?.imageUrl).apply(
                RequestOptions.circleCropTransform()).into(binding.ivProfileAvatar)
        }
    }

    /**
     * Acts only when the field loses focus. Comments gets no required message, so no error is
     * shown and the value only goes to the view model.
     */
    private fun validateComments(view: View, focus: Boolean) {
        if (!focus) {
            val field = (view as TextInputEditText).editableText
            val validField = ValidField(field, field = Fields.COMMENTS)
            viewModel.updateField(validField)
        }
    }

    private fun validateHobbies(view: View, focus: Boolean) {
        if (!focus) {
            val textInput = (view as TextInputEditText)
            val field = textInput.editableText
            val validField = ValidField(field, R.string.buddy_profile_hobby_required, field = Fields.HOBBIES)
            // validate() yields a string resource id or null, and null clears the layout error, so
            // the message disappears once the input passes.
            binding.inputLayout3.error = getStringOrNull(validField.validate())
            viewModel.updateField(validField)
        }
    }

    private fun validateEducation(view: View, focus: Boolean) {
        if (!focus) {
            val textInput = (view as TextInputEditText)
            val field = textInput.editableText
            val validField = ValidField(field, R.string.buddy_profile_education_required, field = Fields.EDUCATION)
            binding.inputLayout1.error = getStringOrNull(validField.validate())
            viewModel.updateField(validField)
        }
    }

    /**
     * Phone number and email pass both a required and an invalid message id, so ValidField can
     * report either an empty or a malformed value.
     */
    private fun validatePhoneNumber(view: View, focus: Boolean) {
        if (!focus) {
            val textInput = (view as TextInputEditText)
            val field = textInput.editableText
            val validField = ValidField(field,
                R.string.buddy_profile_telephone_number_required,
                R.string.buddy_profile_telephone_number_invalid,
                Fields.PHONE_NUMBER)
            binding.inputLayout5.error = getStringOrNull(validField.validate())
            viewModel.updateField(validField)
        }
    }

    private fun validateEmail(view: View, focus: Boolean) {
        if (!focus) {
            val field = (view as TextInputEditText).editableText
            val validField = ValidField(field,
                R.string.buddy_profile_email_required,
                R.string.buddy_profile_email_invalid,
                Fields.EMAIL)
            binding.inputLayout2.error = getStringOrNull(validField.validate())
            viewModel.updateField(validField)
        }
    }

    private fun validateName(view: View, focus: Boolean) {
        if (!focus) {
            val field = (view as TextInputEditText).editableText
            val validField = ValidField(field, R.string.buddy_profile_name_required, field = Fields.NAME)
            binding.inputLayout4.error = getStringOrNull(validField.validate())
            viewModel.updateField(validField)
        }
    }

    /**
     * Maps a nullable string resource id to its text; null stays null, which is what clears a
     * TextInputLayout error.
     */
    private fun getStringOrNull(integer: Int?): String? = integer?.let { getString(it) }

    /**
     * Event names and actions do not match by name: cameraEvent runs the hardware check,
     * dismissEvent the camera permission check, galleryEvent the storage permission check, and the
     * two permission events launch the camera or the gallery picker.
     */
    private fun observeViewModel() {
        viewModel.cameraEvent.observe(viewLifecycleOwner, ::onCameraCheckRequested)
        viewModel.dismissEvent.observe(viewLifecycleOwner, ::onCameraPermissionRequested)
        viewModel.galleryEvent.observe(viewLifecycleOwner, ::onStoragePermissionRequested)
        viewModel.cameraPermissionEvent.observe(viewLifecycleOwner, ::onCaptureRequested)
        viewModel.storagePermissionEvent.observe(viewLifecycleOwner, ::onGalleryRequested)
        // Avatar loading touches binding, so it follows the view lifecycle. The other events
        // follow it too, since this runs each time the view is created.
        viewModel.hasPhoto.observe(viewLifecycleOwner, ::showAvatar)
    }

    /**
     * Input field and layout numbers differ for the same item (inputField5 is validated against
     * inputLayout4, for example), so the pairs here and in the validators must change together.
     */
    private fun setupFocusListeners() {
        binding.inputField5.setOnFocusChangeListener(::validateName)
        binding.inputField3.setOnFocusChangeListener(::validateEmail)
        binding.inputField6.setOnFocusChangeListener(::validatePhoneNumber)
        binding.inputField2.setOnFocusChangeListener(::validateEducation)
        binding.inputField4.setOnFocusChangeListener(::validateHobbies)
        binding.inputField1.setOnFocusChangeListener(::validateComments)
    }

    /**
     * If the permission is already granted it calls the same view model method as a granted result
     * in handleCameraPermissionResult, so both routes continue alike; otherwise it asks the system
     * with code 10. A null context also takes the request branch.
     */
    private fun requestCameraPermission() {
        val context = context
        if (context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            viewModel.requestCameraPermission()
        } else {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 10)
        }
    }

    private fun checkCameraHardware() {
        // FEATURE_CAMERA_ANY accepts front, back or external cameras; a null context or package
        // manager counts as no camera.
        if (context?.packageManager?.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) == true) {
            viewModel.dismissDialog()
        } else {
            viewModel.showNoCamera()
        }
    }

    /**
     * Same pattern as requestCameraPermission, with code 11 and handleStoragePermissionResult.
     */
    private fun requestStoragePermission() {
        val context = context
        if (context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            viewModel.requestStoragePermission()
        } else {
            requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 11)
        }
    }

    /**
     * A new FileOutputStream truncates the file, so it is rewritten from the start; a null bitmap
     * leaves it empty. Any failure is logged and not rethrown.
     */
    private fun saveBitmapToFile(bitmap: Bitmap?, file: File) {
        try {
            FileOutputStream(file).use {
                bitmap?.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        } catch (e: Exception) {
            viewModel.logger.logError("${logTag}_createFileForBitmap() while - something went wrong: $e",
                Throwable(e))
        }
    }

    /**
     * Does nothing for a null bitmap. The file name is the current time in milliseconds, so each
     * save creates a new file in filesDir.
     */
    private fun saveProfileImage(bitmap: Bitmap?) = bitmap?.let {
        val now = DateTimeUtil.now().millis.toString()
        val tempFilePath = "${context?.filesDir?.absolutePath}/$now.png"
        var tempFile = File(tempFilePath)
        try {
            FileOutputStream(tempFile).use { outputStream ->
                var finalBitmap = it

                // Limit in pixels for the longer side, and the starting size for the shrink loop
                // below.
                var targetSize = 1000

                // Example: a 3000x2000 bitmap becomes 1000x666 via scaleBitmap; a bitmap within
                // 1000x1000 is written at its own size.
                if (finalBitmap.height > targetSize || finalBitmap.width > targetSize) {
                    finalBitmap = scaleBitmap(finalBitmap, targetSize)
                }

                // PNG is lossless, so the quality 100 argument has no effect and only pixel size
                // changes the file length.
                finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)

                // Shrink and rewrite the file until it is at most 1000 KB
                while ((tempFile.length() / 1024) > 1000) {
                    // Each pass takes 10 px off the longer side and rescales the already scaled
                    // bitmap; length / 1024 is integer division, so the loop stops once the file
                    // is below 1,025,024 bytes.
                    targetSize -= 10
                    finalBitmap = scaleBitmap(finalBitmap, targetSize)
                    tempFile = File(tempFilePath)
                    // saveBitmapToFile reopens the same path and replaces what the outer stream
                    // wrote.
                    saveBitmapToFile(finalBitmap, tempFile)
                }

                // Reached only if writing and shrinking threw nothing; otherwise the error is
                // logged and no photo is attached.
                viewModel.attachPhoto(tempFile)
            }
        } catch (e: Exception) {
            viewModel.logger.logError("${logTag}_createFileForBitmap() - something went wrong: $e", Throwable(e))
        }
        Unit
    }


    /**
     * Returns null when the intent has no URI or the picked file is not found; only
     * FileNotFoundException is caught, so other errors from the resolver propagate.
     */
    private fun loadBitmapFromGallery(data: Intent?): Bitmap? {
        try {
            return data?.data?.let {
                val imageStream = context?.contentResolver?.openInputStream(it)
                BitmapFactory.decodeStream(imageStream)
            }
        } catch (e: FileNotFoundException) {
            viewModel.logger.logError("${logTag}_getBitmapForGalleryRequest() - something went wrong: $e", e)
        }
        return null
    }

    private fun startGalleryPick() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(Intent.createChooser(intent,
            getString(R.string.buddy_profile_overlay_attachment_gallery_chooser_title)),
            2)
    }

    private fun startCameraCapture() {
        // Without EXTRA_OUTPUT the camera app returns only a small thumbnail bitmap in the "data"
        // extra, read under request code 1.
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        startActivityForResult(takePictureIntent, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Code 1 reads the camera thumbnail, code 2 decodes the picked URI. Any other case,
        // including a cancelled camera or picker, is logged and returns before the avatar or
        // stored photo change.
        val bitmap: Bitmap? = if (requestCode == 1 && resultCode == Activity.RESULT_OK && data?.extras != null) {
            data.extras!!.get("data") as Bitmap?
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK && data?.data != null) {
            loadBitmapFromGallery(data)
        } else {
            viewModel.logger.logError("${logTag}_onActivityResult() - unknown requestCode is called: $requestCode",
                IllegalStateException())
            return
        }

        // The bitmap is shown before saving; a null bitmap from a failed gallery decode also gets
        // here, and saveProfileImage then skips it.
        Glide.with(binding.ivProfileAvatar).load(bitmap).apply(RequestOptions.circleCropTransform()).into(binding.ivProfileAvatar)
        saveProfileImage(bitmap)
    }

    private fun handleCameraPermissionResult(permissions: Array<out String>, grantResults: IntArray) {
        // Only the first permission and result are checked; empty arrays, as after an interrupted
        // request, count as a denial.
        val isGranted = permissions.isNotEmpty() && permissions.first() == Manifest.permission.CAMERA &&
            grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED
        if (isGranted) {
            viewModel.requestCameraPermission()
        } else {
            viewModel.showCameraPermissionDenied()
        }
    }

    private fun handleStoragePermissionResult(permissions: Array<out String>, grantResults: IntArray) {
        val isGranted = permissions.isNotEmpty() && permissions.first() == Manifest.permission.READ_EXTERNAL_STORAGE &&
            grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED
        if (isGranted) {
            viewModel.requestStoragePermission()
        } else {
            viewModel.showStoragePermissionDenied()
        }
    }

    /**
     * Dispatches by the codes used in requestCameraPermission (10) and requestStoragePermission
     * (11).
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            10 -> handleCameraPermissionResult(permissions, grantResults)
            11 -> handleStoragePermissionResult(permissions, grantResults)
            else -> viewModel.logger.logError("${logTag}_onRequestPermissionResult() - unknown requestCode is called: $requestCode",
                IllegalStateException())
        }
    }

    override fun getLayoutId(): Int = R.layout.buddy_profile_fragment
    /**
     * Focus listeners and observers are set up again on each view creation, after the
     * keyboard-hiding touch handler on the content.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buddyProfileContent.apply {
            ViewUtils.setupHideKeyboardOnTouch(this, activity)
        }
        setupFocusListeners()
        observeViewModel()

        selectTab(viewModel.defaultTab())
    }

    companion object {
        /**
         * Sets the longer side to targetSize and keeps the aspect ratio, truncating the other
         * side; it can enlarge as well as shrink.
         */
        private fun scaleBitmap(bitmap: Bitmap, targetSize: Int): Bitmap {
            val width = bitmap.width
            val height = bitmap.height
            val aspectRatio = width.toFloat() / height.toFloat()

            val newWidth: Int
            val newHeight: Int

            if (aspectRatio > 1) {
                // Width is greater, so scale based on width
                newWidth = targetSize
                // Example: 3000x2000 gives ratio 1.5, so the result is 1000x666.
                newHeight = (targetSize / aspectRatio).toInt()
            } else {
                // Height is greater or equal, so scale based on height
                newHeight = targetSize
                // Example: 2000x3000 gives ratio about 0.667, so 666x1000; a square gets
                // targetSize on both sides.
                newWidth = (targetSize * aspectRatio).toInt()
            }

            // Passing true turns on bilinear filtering for a smoother scaled image.
            return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
        }
    }
}
