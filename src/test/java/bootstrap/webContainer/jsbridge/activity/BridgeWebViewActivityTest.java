/*
 * Drives BridgeWebViewActivity under Robolectric and checks several behaviours. The page from the
 * WEBURL extra must be loaded, and recreation must leave one fragment. Finishing must open
 * MainActivity with right-slide animations only when ISFROMAD is true. A login call from the page
 * must open UserLoginActivity, and the menu popup must both share and reload the page.
 */
package bootstrap.webContainer.jsbridge.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Window;
import android.webkit.WebView;
import android.widget.PopupWindow;

import bootstrap.webContainer.jsbridge.fragment.BridgeWebViewFragment;

import com.quanonix.pats.R;

import module.home.activity.MainActivity;
import module.user.activity.UserLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class BridgeWebViewActivityTest {
    private static final String URL = "https://example.com/page";

    /**
     * setup() runs the activity through create, start and resume, so the fragment and its WebView
     * exist when this helper returns.
     */
    private static ActivityController<BridgeWebViewActivity> start(boolean fromAd) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BridgeWebViewActivity.class)
                .putExtra(BridgeWebViewActivity.WEBURL, URL).putExtra(BridgeWebViewActivity.ISFROMAD, fromAd);
        return Robolectric.buildActivity(BridgeWebViewActivity.class, intent).setup();
    }

    /**
     * The fragment in contentFrame returns the WebView itself from onCreateView, so its root view
     * is the page.
     */
    private static WebView webView(BridgeWebViewActivity activity) {
        return (WebView) activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame).getView();
    }

    @Test
    public void opensThePageAndGoesHomeOnlyWhenFromAnAd() {
        ActivityController<BridgeWebViewActivity> controller = start(true);
        assertEquals(URL, shadowOf(webView(controller.get())).getLastLoadedUrl());
        // After recreation exactly one fragment must be attached, so restoring state must not add
        // a second one.
        BridgeWebViewActivity activity = controller.recreate().get();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());

        // An activity opened from an ad is expected to start MainActivity when it finishes,
        // sliding in and out to the right.
        activity.finish();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.anim.push_right_in, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.push_right_out, shadow.getPendingTransitionExitAnimationResourceId());

        // Without the ad flag, finishing only closes the screen and starts nothing.
        BridgeWebViewActivity notFromAd = start(false).get();
        notFromAd.finish();
        assertTrue(notFromAd.isFinishing());
        assertNull(shadowOf(notFromAd).getNextStartedActivity());
    }

    @Test
    public void loginCallFromThePageOpensTheLoginScreen() {
        BridgeWebViewActivity activity = start(false).get();
        BridgeWebViewFragment bridge = (BridgeWebViewFragment)
                shadowOf(webView(activity)).getJavascriptInterface("WebViewJavascriptBridge");
        // callHandler posts its work to the WebView, so the main looper is idled before checking;
        // an unregistered name must start nothing.
        bridge.callHandler("unknown", "{}");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The login handler is expected to open UserLoginActivity with needLogin set and the
        // bottom slide animations.
        bridge.callHandler("login", "{}");
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("needLogin", false));
        assertEquals(R.anim.push_buttom_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.push_buttom_out, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

    /**
     * Selects the first options item through the activity, which routes it to the fragment, then
     * fetches the popup that the fragment showed.
     */
    private static PopupWindow openMenu(BridgeWebViewActivity activity) {
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, shadowOf(activity).getOptionsMenu().getItem(0));
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    @Test
    public void menuPopupSharesAndRefreshesThePage() {
        BridgeWebViewActivity activity = start(false).get();
        PopupWindow popup = openMenu(activity);
        // Tapping share is expected to dismiss the popup and start a chooser that wraps an
        // ACTION_SEND whose text is the page URL.
        popup.getContentView().findViewById(R.id.pop_share_layout).performClick();
        assertFalse(popup.isShowing());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(URL, send.getStringExtra(Intent.EXTRA_TEXT));

        // A new popup is opened because the first one was dismissed; tapping refresh must reload
        // the WebView exactly once.
        openMenu(activity).getContentView().findViewById(R.id.pop_renovate_layout).performClick();
        assertEquals(1, shadowOf(webView(activity)).getReloadInvocations());
    }
}
