package image.decode;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

/** Hands back the resource unchanged and adds nothing to the cache key. */
public final class IdentityTransformation<T> implements Transformation<T> {
    /**
     * Raw-typed shared instance; it keeps no state, so one object can serve every resource type.
     */
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public Resource<T> transform(Context context, Resource<T> resource, int width,
            int height) {
        // The same object is returned, so the caller keeps ownership and no copy is made.
        return resource;
    }

    /**
     * Writes nothing, so applying this transform never changes a cache key.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
    }
}
