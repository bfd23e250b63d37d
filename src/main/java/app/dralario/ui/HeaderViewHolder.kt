/*
 * Shows one section-header string from the adapter's list by setting it on the header binding.
 */
package app.dralario.ui

import androidx.recyclerview.widget.RecyclerView

import app.databinding.DralaRioHeaderBinding

class HeaderViewHolder(private val binding: DralaRioHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(text: String) {
        binding.text = text
    }
}
