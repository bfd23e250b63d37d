/*
 * Callback that reports a selection by the chosen position.
 */
package app.bindingadapters

interface SelectionListener {
  fun onSelected(position: Int)
}
