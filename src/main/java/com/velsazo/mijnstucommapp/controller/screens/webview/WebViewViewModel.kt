/*
 * Adds nothing to the navigation view model it extends.
 */
package com.velsazo.mijnstucommapp.controller.screens.webview

import app.bindingadapters.NavigationViewModel

internal class WebViewViewModel : NavigationViewModel()
