/*
 * Hosts the splash screen layout with SplashScreenViewModel. It draws edge to edge behind a
 * transparent navigation bar and reports the screen to analytics on each resume.
 */
package com.velsazo.mijnstucommapp.controller.screens.splash_screen

import android.graphics.Color
import android.view.WindowManager
import app.bindingadapters.BaseActivity
import app.databinding.SplashScreenBinding
import com.velsazo.mijncheapp.R

class SplashScreenActivity : BaseActivity<SplashScreenBinding, SplashScreenViewModel>() {

    override fun onResume() {
        super.onResume()
        viewModel.trackActivityScreen(localClassName, "Splashscreen")
        // Passing zero for both animation resources removes the transition animation for this
        // activity.
        overridePendingTransition(0, 0)
    }

    override fun getLayoutId(): Int {
        return R.layout.splash_activity
    }

    override fun onNavigateBack() {
        // popBackStack returns a non-null Boolean, so finish() runs only when navController is
        // null.
        navController?.popBackStack() ?: finish()
    }

    override fun configureWindow() {
        window.navigationBarColor = Color.TRANSPARENT
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }

}
