/*
 * Shows one event, passed in the arguments under "events", using the shared EventsViewModel.
 * onViewCreated binds the event, sizes the header and description from the image, observes
 * selectedEvents to share events and sets a gradient foreground on the image. bindEventArguments
 * must run before setupHeaderImage, which reads binding.event.
 */
package com.velsazo.mijnstucommapp.controller.screens.events.detail

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.events.EventsViewModel
import com.velsazo.mijnstucommapp.models.event.Event
import app.databinding.EventDetailBinding
import app.util.CommonIntentsUtils
import app.util.GeneralUtils
import app.bindingadapters.BaseFragment

class EventsDetailFragment : BaseFragment<EventDetailBinding, EventsViewModel>() {

    private fun bindEventArguments() {
        arguments?.let {
            // A missing or non-Event value under this key makes the cast throw.
            val itemPassed = requireArguments().getSerializable("events") as Event
            binding.event = itemPassed
            // Applies the binding now, so the layout reflects the event before setupHeaderImage
            // reads and measures it.
            binding.executePendingBindings()
        } ?: run {
            // Without arguments the error is only logged; binding.event stays unset and
            // setupHeaderImage treats the event as having no image.
            val errorMsg = "${logTag}_setPassedEventsItemOnBinding: getArguments == null!"
            viewModel.logger.logError(errorMsg, IllegalStateException(errorMsg))
        }
    }

    private fun setupHeaderImage() {
        // The header height is reserved only when there is an image URL.
        if (!binding.event?.imageUrl.isNullOrEmpty()) {
            val minimumHeight = resources.getDimensionPixelSize(R.dimen.news_detail_header_image_height_with_image)
            binding.scrollView.setTransparentHeaderHeight(minimumHeight)
        }

        val observer = binding.root.viewTreeObserver
        if (observer.isAlive) {
            // The listener stays registered while the view is attached, so it runs on every layout
            // pass, not just the first; it lays the description out again only when its height is
            // to change.
            val listener = ViewTreeObserver.OnGlobalLayoutListener {
                val currentHeight = binding.image.measuredHeight
                val padding = GeneralUtils.dpToPx(20)
                // A measured height of 0 means the image has not been laid out yet; the inequality
                // check stops the requestLayout below from setting off endless layout passes.
                if (currentHeight > 0 && binding.descriptionText.layoutParams.height != currentHeight - padding) {
                    // measuredHeight has loaded
                    // A 300 px image with 20 dp padding converted to 60 px leaves a 240 px
                    // description height.
                    binding.descriptionText.layoutParams.height = currentHeight - padding
                    binding.descriptionText.requestLayout()
                }
            }
            observer.addOnGlobalLayoutListener(listener)
            // Removing the listener on detach keeps it from outliving the view it resizes.
            binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) = Unit
                override fun onViewDetachedFromWindow(v: View) {
                    v.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                }
            })
        }
    }

    private fun observeEvent() {
        // Each event emitted on selectedEvents is shared; a null emission is ignored.
        viewModel.selectedEvents.observe(viewLifecycleOwner, Observer { event ->
            shareEventDetail(event)
        })
    }

    private fun shareEventDetail(event: Event?) {
        event?.let {
            CommonIntentsUtils.shareText(it.title, event.description ?: "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindEventArguments()
        setupHeaderImage()
        observeEvent()

        // View.foreground on views other than FrameLayout exists from API 23, so older devices get
        // no gradient.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A detached fragment has no context, and the foreground is then set to null.
            binding.image.foreground = context?.let { ContextCompat.getDrawable(it, R.drawable.header_gradient) }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.events_detail_fragment
    }
}
