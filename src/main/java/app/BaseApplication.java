package app;

import android.app.Application;

import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

public class BaseApplication extends Application {

    /**
     * Runs before any activity, so the pipeline exists when BaseWXEntryActivity fetches through
     * it.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // The app ships no native libraries, so the pipeline decodes without them.
        ImagePipelineFactory.initialize(
                ImagePipelineConfig.newBuilder(this).experiment().setNativeCodeDisabled(true).build());
    }
}
