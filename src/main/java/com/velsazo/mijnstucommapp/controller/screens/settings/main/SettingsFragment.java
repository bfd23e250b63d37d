/*
 * Shows the settings list and the theme picker. A SettingsAdapter renders the view model's
 * settingsModules list, and a dropdown dialog lists the theme options. A themeSelection emission
 * opens that dialog with the current theme selected. A themeChanged emission closes the dialog and
 * rebinds every row.
 */
package com.velsazo.mijnstucommapp.controller.screens.settings.main;

import android.os.Bundle;
import android.view.View;

import com.velsazo.mijncheapp.R;

import app.databinding.SettingsBinding2;

import app.util.DarkModeUtils.ThemeType;

import dialog.DropdownDialog;

import app.bindingadapters.BaseFragment;

public class SettingsFragment extends BaseFragment<SettingsBinding2, SettingsViewModel> {

    private DropdownDialog<ThemeType> themeDialog;
    private SettingsAdapter adapter;

    @Override
    protected void onDataReady() {
        binding.scrollView.smoothScrollTo(0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.settings_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The dialog is built before the observers are registered, because showThemeDialog and
        // dismissDialogAndRefresh both use it.
        themeDialog = new DropdownDialog<>(getContext());
        themeDialog.setup(
                viewModel.getThemeOptions(),
                R.layout.setting_theme_type_dropdown_dialog_list_item,
                viewModel
        );

        // setupAdapter must run before observeViewModel, because the method reference
        // adapter::setItems reads the field when it is created and would throw if the field were
        // still null.
        setupAdapter();
        observeViewModel();
    }

    private void setupAdapter() {
        adapter = new SettingsAdapter(viewModel, getViewLifecycleOwner());
        binding.recyclerView.setAdapter(adapter);
        // Scrolling is left to the enclosing scroll view, which onDataReady resets to the top.
        binding.recyclerView.setNestedScrollingEnabled(false);
    }

    private void observeViewModel() {
        viewModel.settingsModules.observe(getViewLifecycleOwner(), adapter::setItems);
        viewModel.themeSelection.observe(getViewLifecycleOwner(), this::showThemeDialog);
        viewModel.themeChanged.observe(getViewLifecycleOwner(), v -> onThemeChanged(v));
    }

    private void showThemeDialog(ThemeType theme) {
        themeDialog.selectItem(theme.getId());
        themeDialog.show();
    }

    private void onThemeChanged(Object v) {
        dismissDialogAndRefresh();
    }

    private void dismissDialogAndRefresh() {
        themeDialog.dismiss();
        adapter.notifyDataSetChanged();
    }
}
