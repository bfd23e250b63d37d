/*
 * Holds the overlay's state and an events signal. dispatch runs the given callback when there is
 * one, and fires the events signal only when there is none.
 */
package com.velsazo.mijnstucommapp.views.fullscreen_overlay

import androidx.lifecycle.MutableLiveData
import app.bindingadapters.NavigationViewModel
import livedata.ObservableBooleanValue
import overlay.FullscreenOverlayState

class FullscreenOverlayViewModel : NavigationViewModel() {
    val state = MutableLiveData<FullscreenOverlayState>()
    val events = ObservableBooleanValue<Any>()

    fun dispatch(doOnComplete: Runnable?) {
        doOnComplete?.run()
        if (doOnComplete == null) {
            notifyEvent()
        }
    }

    fun notifyEvent() {
        events.call()
    }
}
