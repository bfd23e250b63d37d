package app.bindingadapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.ViewUtils

class SimpleViewHolder : RecyclerView.ViewHolder {
  /**
   * Grows the row by the status bar height; layoutParams must already be set, or this throws.
   */
  constructor(row: View) : super(row) { row.layoutParams.height += ViewUtils.getStatusBarHeight() }
  /** With collapse set, the row is shrunk to zero height and loses its margins. */
  constructor(row: View, collapse: Boolean) : super(row) {
    // Requires RecyclerView.LayoutParams on the row, or the cast throws. Without collapse, the
    // row's layout is left as it is.
    if (collapse) {
      val layoutParams = row.layoutParams as RecyclerView.LayoutParams
      layoutParams.height = 0
      layoutParams.setMargins(MARGIN_NONE, MARGIN_NONE, MARGIN_NONE, MARGIN_NONE)
      row.setLayoutParams(layoutParams)
      row.requestLayout()
    }
  }

  companion object {
    const val MARGIN_NONE = 0
  }

}
