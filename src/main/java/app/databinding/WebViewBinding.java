/*
 * Base binding for a layout with a web view; the constructor accepts the WebView but does not keep
 * it, so this class exposes no views.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
