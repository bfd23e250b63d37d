/*
 * Interface that adds a getContext accessor on top of ContextOwner.
 */
package app.context;

import android.content.Context;

import app.core.ContextOwner;

public interface ContextProvider extends ContextOwner {

  Context getContext();
}
