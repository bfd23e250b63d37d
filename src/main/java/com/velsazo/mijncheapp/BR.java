/*
 * Ids passed to ViewDataBinding.setVariable; viewModel is the one DataBindingFragment uses.
 */
package com.velsazo.mijncheapp;

/** Data-binding variable ids, written by hand with the values the binding classes pass. */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 58;
}
