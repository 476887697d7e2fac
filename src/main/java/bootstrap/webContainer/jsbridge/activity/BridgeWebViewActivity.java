/*
 * Hosts a BridgeWebViewFragment in the content frame and reads the ISFROMAD extra, so that
 * finishing this screen also opens MainActivity with a slide-right transition when the launch set
 * that flag. The other constants are extra keys for callers; this class reads only ISFROMAD.
 */
package bootstrap.webContainer.jsbridge.activity;

import android.content.Intent;
import android.os.Bundle;

import app.BaseFragmentActivity;

import bootstrap.webContainer.jsbridge.fragment.BridgeWebViewFragment;

import com.quanonix.pats.R;

import module.home.activity.MainActivity;

import uikit.component.ActivityUtils;

public class BridgeWebViewActivity extends BaseFragmentActivity {

    public static final String WEBTITLE = "webtitle";
    public static final String WEBURL = "weburl";
    public static final String WEBDATA = "webdata";

    public static final String IS_SHARE = "isShare";
    public static final String ISFROMAD = "isFromAD";

    public static final String ISFROM_PREVIEW = "isfrom_preview";

    private boolean isFromAD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_frame);
        BridgeWebViewFragment webViewFragment =
                (BridgeWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // After recreation the fragment manager restores the fragment, so a new one is added only
        // when the frame is empty, which avoids a stacked duplicate.
        if (webViewFragment == null) {
            webViewFragment = new BridgeWebViewFragment();

            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), webViewFragment, R.id.contentFrame);
        }

        // A missing extra gives false, so finish then only closes this screen.
        isFromAD = getIntent().getBooleanExtra(ISFROMAD,false);
    }

    @Override
    public void finish() {
        if (isFromAD){
            startActivity(new Intent(this, MainActivity.class));
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
        super.finish();
    }
}
