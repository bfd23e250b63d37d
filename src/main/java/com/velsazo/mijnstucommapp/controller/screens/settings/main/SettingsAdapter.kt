package com.velsazo.mijnstucommapp.controller.screens.settings.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SettingsSectionCardBinding
import com.velsazo.mijnstucommapp.models.config.ConfigModule

/**
 * A general adapter for the settings sections.
 * Every config module is shown by a [SettingsSectionViewHolder].
 *
 * property viewModel - a general viewmodel passed on to the view holders.
 * property items - the config modules to show.
 * property lifecycleOwner - a scoped reference (see [LifecycleOwner]).
 */
class SettingsAdapter(private val viewModel: SettingsViewModel,
                      private val lifecycleOwner: LifecycleOwner) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter keeps its own list so later changes to the caller's list do not alter what is
     * shown.
     */
    private val items = arrayListOf<ConfigModule>()

    /**
     * Replaces the sections shown by the adapter
     */
    fun setItems(modules: List<ConfigModule>) {
        this.items.clear()
        this.items.addAll(modules)
        // The whole list is replaced, so a full refresh is signalled rather than per-item changes.
        notifyDataSetChanged()
    }

    /** @suppress */
    override fun getItemCount(): Int = items.size

    /** @suppress */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SettingsSectionViewHolder).bind(items[position])
    }

    /** @suppress */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SettingsSectionCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Every position uses this one view holder type, which onBindViewHolder relies on when it
        // casts.
        return SettingsSectionViewHolder(binding, viewModel, lifecycleOwner)
    }
}
