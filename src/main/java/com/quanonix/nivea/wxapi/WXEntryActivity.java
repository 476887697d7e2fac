/*
 * Supplies this brand's share screen with a ShareImageSubscriber built around the activity itself.
 */
package com.quanonix.nivea.wxapi;

import app.BaseWXEntryActivity;

public class WXEntryActivity extends BaseWXEntryActivity {

    @Override
    protected ShareImageSubscriber newShareImageSubscriber() {
        return new ShareImageSubscriber(this);
    }
}
