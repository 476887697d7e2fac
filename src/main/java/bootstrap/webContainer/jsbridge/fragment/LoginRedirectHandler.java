/*
 * Bridge handler that ignores the page's data and opens UserLoginActivity from the fragment's host
 * activity with needLogin set to true and a bottom slide animation. The callback function is never
 * invoked.
 */
package bootstrap.webContainer.jsbridge.fragment;

import android.content.Intent;

import bootstrap.webContainer.jsbridge.base.BridgeHandler;
import bootstrap.webContainer.jsbridge.base.CallBackFunction;

import com.quanonix.pats.R;

import module.user.activity.UserLoginActivity;

class LoginRedirectHandler implements BridgeHandler {
    final BridgeWebViewFragment fragment;

    LoginRedirectHandler(BridgeWebViewFragment fragment)
    {
        this.fragment = fragment;
    }

    public void handler(String data, CallBackFunction function)
    {
        // getActivity() returns null once the fragment is detached, so this needs an attached
        // fragment.
        Intent intent = new Intent(this.fragment.getActivity(), UserLoginActivity.class);
        intent.putExtra("needLogin", true);
        this.fragment.getActivity().startActivity(intent);
        this.fragment.getActivity().overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
    }
}
