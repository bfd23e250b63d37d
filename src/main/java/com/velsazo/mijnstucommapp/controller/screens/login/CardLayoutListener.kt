/*
 * Slides a login card up from below the screen into place on its first layout with a nonzero
 * height, then unregisters itself.
 */
package com.velsazo.mijnstucommapp.controller.screens.login

import android.view.View
import android.view.ViewTreeObserver

class CardLayoutListener(private val view: View, private val activity: LoginActivity) :
    ViewTreeObserver.OnGlobalLayoutListener {
  override fun onGlobalLayout() {
    val cardHeight = view.measuredHeight
    if (cardHeight > 0) {
      // Only the first card to lay out starts off-screen, because this shared height stays nonzero
      // afterwards.
      if (activity.lastLayoutHeight == 0) {
        view.translationY = cardHeight.toFloat() + LoginActivity.offsetPx
      }

      activity.lastLayoutHeight = cardHeight
      view
          .animate()
          .translationY(0f)
          .setDuration(325L)
          .start()

      // Release the listener
      view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
  }
}
