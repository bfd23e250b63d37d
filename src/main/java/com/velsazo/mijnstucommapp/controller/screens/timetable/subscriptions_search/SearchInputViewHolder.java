/*
 * Holds the inflated search card; giving its binding the lifecycle owner lets LiveData expressions
 * in that layout update the card while the owner is active.
 */
package com.velsazo.mijnstucommapp.controller.screens.timetable.subscriptions_search;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TimetableSearchCardBinding;

class SearchInputViewHolder extends RecyclerView.ViewHolder {

    public SearchInputViewHolder(TimetableSearchCardBinding binding, LifecycleOwner lifecycleOwner) {
        super(binding.getRoot());
        binding.setLifecycleOwner(lifecycleOwner);
    }
}
