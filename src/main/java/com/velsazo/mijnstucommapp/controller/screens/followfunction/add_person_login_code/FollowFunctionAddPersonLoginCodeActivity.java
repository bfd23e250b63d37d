/*
 * Shows a login code from the launching intent as two rows of single-character views.
 * readLoginCodeFromIntent passes the intent's ExternalDeviceLoginDetails to the view model, which
 * splits the code into two LiveData halves. observeCodeHalves sends the first half to
 * firstHalfLayout and the second to secondHalfLayout, both through showCodeCharacters. Each time a
 * half emits, its row is rebuilt from scratch.
 */
package com.velsazo.mijnstucommapp.controller.screens.followfunction.add_person_login_code;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.models.external.ExternalDeviceLoginDetails;

import app.bindingadapters.BaseActivity;
import app.databinding.FollowFunctionLoginCodeBinding2;
import app.databinding.FollowFunctionLoginCodeBinding;

public class FollowFunctionAddPersonLoginCodeActivity extends BaseActivity<FollowFunctionLoginCodeBinding2, FollowFunctionAddPersonLoginCodeViewModel> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Receive ExternalDeviceLoginDetails from the intent
        readLoginCodeFromIntent();

        // Show the code in two halves of six characters each
        observeCodeHalves();

        viewModel.trackActivityScreen(this.getLocalClassName(), "FollowFunctionAddPersonLoginCode");
    }

    private void showCodeCharacters(String code, LinearLayout layout) {
        // Clearing first makes a new emission replace the row instead of adding to it, so the row
        // holds only the latest half.
        layout.removeAllViews();

        // Show every character of the code in a separate view
        for (int index = 0; index < code.length(); index++) {
            // Each character gets its own view: "ABC" gives three inflated views showing "A", "B"
            // and "C", in that order.
            String character = code.substring(index, index + 1);
            FollowFunctionLoginCodeBinding charBinding = FollowFunctionLoginCodeBinding.inflate(getLayoutInflater(), layout, true);
            charBinding.setLoginCode(character);
            charBinding.executePendingBindings();
            // addView rejects a view that already has a parent, so the root is detached from any
            // parent that inflate gave it before it is added.
            if(charBinding.getRoot().getParent() != null) {
                ((ViewGroup) charBinding.getRoot().getParent()).removeView(charBinding.getRoot());
            }
            layout.addView(charBinding.getRoot());
        }
    }

    private void readLoginCodeFromIntent() {
        // A missing "loginCode" extra gives null, which the view model logs and otherwise ignores.
        ExternalDeviceLoginDetails loginDetails = (ExternalDeviceLoginDetails) getIntent().getSerializableExtra("loginCode");
        viewModel.setLoginDetails(loginDetails);
    }

    private void showFirstHalfCode(String code) {
        LinearLayout parent = binding.firstHalfLayout;
        showCodeCharacters(code, parent);
    }

    private void showSecondHalfCode(String code) {
        LinearLayout parent = binding.secondHalfLayout;
        showCodeCharacters(code, parent);
    }

    private void observeCodeHalves() {
        viewModel.getFirstHalf().observe(this, this::showFirstHalfCode);
        viewModel.getSecondHalf().observe(this, this::showSecondHalfCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.follow_function_activity_add_person_login_code;
    }
}
