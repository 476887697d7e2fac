/*
 * Checks that the pats share screen decodes an image named by a file URI and keeps a thumbnail of
 * it, then checks comp directly.
 */
package com.quanonix.pats.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes Bitmap encode and decode real PNG data, which the pipeline needs in
 * order to read the file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WXEntryActivityTest {

    @Test
    public void keepsAThumbnailOfTheImageToShare() throws Exception {
        File png = File.createTempFile("share", ".png");
        png.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 600 by 300 image scales by min(1, 150 / 600) = 0.25, which gives the 150 by 75
            // thumbnail checked below.
            Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent().putExtra(WXEntryActivity.IMAGE_URI, Uri.fromFile(png).toString());
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        // Decoding runs off the test thread, so the loop polls up to 200 times at 50 ms, idling
        // the main looper each time.
        for (int i = 0; i < 200 && activity.mShareImage == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(150, activity.mShareImage.getWidth());
        assertEquals(75, activity.mShareImage.getHeight());

        // For 100 by 40, 150 / 100 = 1.5 is capped at 1, so the size is kept.
        Bitmap small = activity.comp(Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888));
        assertEquals(100, small.getWidth());
        assertEquals(40, small.getHeight());
        assertNull(activity.comp(null));
    }
}
