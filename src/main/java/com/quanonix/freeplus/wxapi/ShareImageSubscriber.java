/*
 * Image pipeline subscriber that passes each loaded bitmap through WXEntryActivity.comp and stores
 * the result in that activity's mShareImage field. A failed load leaves the field unchanged.
 */
package com.quanonix.freeplus.wxapi;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;

import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;

class ShareImageSubscriber extends BaseBitmapDataSubscriber {
    final WXEntryActivity activity;

    ShareImageSubscriber(WXEntryActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onNewResultImpl(@Nullable Bitmap bitmap) {
            // The result goes into shared activity state that the activity reads later.
            activity.mShareImage = activity.comp(bitmap);
    }

    @Override
    public void onFailureImpl(DataSource dataSource) {

    }
}
