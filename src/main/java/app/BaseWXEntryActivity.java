package app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * The share screen of every brand flavour: loads the image whose URI is in IMAGE_URI through
 * Fresco's pipeline; the flavour's subscriber keeps a smaller copy in mShareImage.
 */
public abstract class BaseWXEntryActivity extends Activity {
    public static final String IMAGE_URI = "imageUri";

    private static final int SHARE_IMAGE_SIZE = 150;

    public Bitmap mShareImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageRequest request = ImageRequest.fromUri(getIntent().getStringExtra(IMAGE_URI));
        // CallerThreadExecutor runs the subscriber on the thread that delivers the result, which
        // need not be the UI thread.
        ImagePipelineFactory.getInstance().getImagePipeline().fetchDecodedImage(request, this)
                .subscribe(newShareImageSubscriber(), CallerThreadExecutor.getInstance());
    }

    /**
     * Each flavour supplies its own subscriber, one new instance per onCreate.
     */
    protected abstract BaseBitmapDataSubscriber newShareImageSubscriber();

    /** Scales the bitmap down, aspect kept, so that its longer side is at most 150 px. */
    public Bitmap comp(Bitmap bitmap) {
        // A null bitmap gives null rather than failing.
        if (bitmap == null) {
            return null;
        }
        // Scale is capped at 1, so images are never enlarged. For 600x300, 150/600 = 0.25 gives
        // 150x75.
        float scale = Math.min(1f, (float) SHARE_IMAGE_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }
}
