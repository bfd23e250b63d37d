/*
 * Shows a camera preview and feeds frames to a QR analyzer once camera permission is held, asking
 * for it at start and whenever the view model raises permissionEvent. Decoded URLs move to the
 * main thread before reaching the view model, which decides what follows.
 */
package com.velsazo.mijnstucommapp.controller.screens.check_in.qr_code_scanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.bindingadapters.BaseActivity
import app.databinding.QrScannerBinding
import com.velsazo.mijncheapp.R
import qrcode.scan.QrCodeAnalyzer
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class QRCodeScannerActivity : BaseActivity<QrScannerBinding, QRCodeScannerViewModel>() {

    /**
     * One background thread for frame analysis, so frames are handled in order and off the main
     * thread; it is shut down in onDestroy.
     */
    private val analysisExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    override fun getLayoutId(): Int = R.layout.qr_code_scanner_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.permissionEvent.observe(this) { requestCameraPermission() }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            requestCameraPermission()
        }
    }

    private fun requestCameraPermission() {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), CAMERA_REQUEST)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a grant for this request code starts the camera; a denial or an empty result does
        // nothing here.
        if (requestCode == CAMERA_REQUEST && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        }
    }

    private fun startCamera() {
        val controller = LifecycleCameraController(this)
        controller.setEnabledUseCases(CameraController.IMAGE_ANALYSIS)
        // Results are posted to the main thread, where the view model's LiveData writes belong.
        controller.setImageAnalysisAnalyzer(analysisExecutor, QrCodeAnalyzer { url ->
            runOnUiThread { viewModel.onQrCodeScanned(url) }
        })
        // Binding to the activity's lifecycle lets CameraX open and close the camera as the
        // activity starts and stops.
        controller.bindToLifecycle(this)
        binding.previewView.controller = controller
    }

    override fun onDestroy() {
        super.onDestroy()
        analysisExecutor.shutdown()
    }

    companion object {
        private const val CAMERA_REQUEST = 12
    }
}
