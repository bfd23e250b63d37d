/*
 * Binds one settings section card: the section's ConfigModule is set on the card layout, and its
 * child modules are shown as rows in a nested list. The nested adapter is created once per holder
 * and reused, so bind only swaps its items.
 */
package com.velsazo.mijnstucommapp.controller.screens.settings.main;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.models.config.ConfigModule;

import app.databinding.SettingsSectionCardBinding;

import app.bindingadapters.ItemAdapter;

public class SettingsSectionViewHolder extends RecyclerView.ViewHolder {

    private final SettingsSectionCardBinding binding;

    public SettingsSectionViewHolder(SettingsSectionCardBinding binding, SettingsViewModel viewModel, LifecycleOwner lifecycleOwner) {
        super(binding.getRoot());

        this.binding = binding;
        this.binding.setViewModel(viewModel);
        this.binding.setLifecycleOwner(lifecycleOwner);

        //Adapter is being assigned here, to prevent constantly creating new ItemAdapters
        ItemAdapter itemAdapter = new ItemAdapter<>(R.layout.settings_section_row);
        itemAdapter.setExtraValue(58, viewModel);
        binding.recyclerView.setAdapter(itemAdapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
    }

    public void bind(ConfigModule sectionModule) {
        binding.setConfig(sectionModule);
        // Applies the new config at once rather than on the next frame, so a recycled card does
        // not briefly show the previous section.
        binding.executePendingBindings();

        // A null module still sets a null config on the card but leaves the previous rows in the
        // nested list.
        if (binding.recyclerView.getAdapter() != null && sectionModule != null) {
            //noinspection unchecked
            ((ItemAdapter) binding.recyclerView.getAdapter()).setItems(sectionModule.modules());
        }
    }
}
