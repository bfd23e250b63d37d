/*
 * Binds one DralaRio into the overview layout: the view model is set once per holder, and each
 * bind swaps only the item.
 */
package app.dralario.ui

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import app.databinding.DralaRioOverviewBinding

import com.velsazo.mijnstucommapp.controller.screens.dralario.DralaRioViewModel
import com.velsazo.mijnstucommapp.models.dralario.DralaRio

class DralaRioViewHolder(
    private val binding: DralaRioOverviewBinding,
    viewModel: DralaRioViewModel,
    private val viewLifecycleOwner: LifecycleOwner
) : RecyclerView.ViewHolder(binding.root) {
    private val tag = DralaRioViewHolder::class.java.simpleName

    init {
        binding.setViewModel(viewModel)
    }

    fun bind(dralaRio: DralaRio) {
        binding.dralaRio = dralaRio
        // Applies the item immediately instead of on the next frame, so a recycled row does not
        // show its previous item.
        binding.executePendingBindings()
        binding.setLifecycleOwner(viewLifecycleOwner)
    }
}
