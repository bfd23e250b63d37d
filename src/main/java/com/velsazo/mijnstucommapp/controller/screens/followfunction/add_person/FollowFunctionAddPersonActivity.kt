/*
 * Waits for the view model to publish login details, then opens the login code screen with those
 * details as the "loginCode" extra; each resume records a screen view.
 */
package com.velsazo.mijnstucommapp.controller.screens.followfunction.add_person

import android.content.Intent
import android.os.Bundle
import com.velsazo.mijncheapp.R
import app.bindingadapters.BaseActivity
import app.databinding.FollowFunctionAddPersonBinding
import com.velsazo.mijnstucommapp.controller.screens.followfunction.add_person_login_code.FollowFunctionAddPersonLoginCodeActivity

class FollowFunctionAddPersonActivity : BaseActivity<FollowFunctionAddPersonBinding, FollowFunctionAddPersonViewModel>() {

    override fun getLayoutId() = R.layout.follow_function_activity_add_person

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loginDetails.observe(this) { details ->
            startActivity(Intent(this, FollowFunctionAddPersonLoginCodeActivity::class.java).putExtra("loginCode", details))
            // Closing this screen right after starting the next one keeps it off the back stack,
            // so pressing back there does not return here.
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackActivityScreen(localClassName, "FollowFunctionAddPerson")
    }
}
