/*
 * Hosts a WebView that loads the address given in its activity's intent and lets the page's
 * scripts call named native handlers through it. Names are registered in onCreate, script calls
 * are moved onto the UI thread and looked up by name, and names with no entry are dropped. Its one
 * menu item opens a popup that reloads the page or shares its title and address.
 */
package bootstrap.webContainer.jsbridge.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import bootstrap.webContainer.jsbridge.activity.BridgeWebViewActivity;
import bootstrap.webContainer.jsbridge.base.BridgeHandler;
import bootstrap.webContainer.jsbridge.view.WebViewPopWindow;

import com.quanonix.pats.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the page of its activity's WEBURL and is the page's JavaScript bridge
 * (WebViewJavascriptBridge.callHandler).
 */
public class BridgeWebViewFragment extends Fragment {
    /**
     * Keyed by the name the page passes to callHandler; filled in onCreate and otherwise only read
     * inside posted runnables, so every access happens on the UI thread.
     */
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // called.
        setHasOptionsMenu(true);
        handlers.put("login", new LoginRedirectHandler(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        // Added before loadUrl because an injected object only becomes visible to script on the
        // next page load; scripts then reach callHandler as WebViewJavascriptBridge.callHandler.
        webView.addJavascriptInterface(this, "WebViewJavascriptBridge");
        webView.loadUrl(getActivity().getIntent().getStringExtra(BridgeWebViewActivity.WEBURL));
        return webView;
    }

    /** Called by the page on a background thread; the handler runs on the UI thread. */
    @JavascriptInterface
    public void callHandler(final String handlerName, final String data) {
        // The map lookup is done inside the runnable as well, which keeps HashMap access off the
        // script thread.
        webView.post(() -> {
            BridgeHandler handler = handlers.get(handlerName);
            if (handler != null) {
                // No handler answers the page yet, so none is given a callback.
                handler.handler(data, null);
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.add(R.string.web_menu).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        WebViewPopWindow popWindow = new WebViewPopWindow(getActivity(),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null);
        popWindow.setItemListener(position -> {
            // Any position other than 0 falls through to sharing, with the page title as subject
            // and the URL as text.
            if (position == 0) {
                webView.reload();
            } else {
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, webView.getTitle())
                        .putExtra(Intent.EXTRA_TEXT, webView.getUrl());
                startActivity(Intent.createChooser(send, null));
            }
        });
        popWindow.showAtLocation(webView, Gravity.TOP | Gravity.END, 0, 0);
        return true;
    }
}
