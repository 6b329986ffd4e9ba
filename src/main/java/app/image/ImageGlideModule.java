package app.image;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: from it Glide's annotation processor generates GlideRequests and the
 * other typed request classes that GlideHelper returns.
 */
@GlideModule
public final class ImageGlideModule extends AppGlideModule {
}
