package image.decode;

import imageload.ResourceTransform;

import com.bumptech.glide.h_2;

import resources.LoadedResource;

import java.security.MessageDigest;

/** Hands back the resource unchanged and adds nothing to the cache key. */
public final class IdentityTransformation<T> implements ResourceTransform<T> {
    /**
     * Raw-typed shared instance; it keeps no state, so one object can serve every resource type.
     */
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public LoadedResource transform(h_2 glide, LoadedResource resource, int width,
            int height) {
        // The same object is returned, so the caller keeps ownership and no copy is made.
        return resource;
    }

    /**
     * Writes nothing, so applying this transform never changes a cache key.
     */
    @Override
    public void updateDigest(MessageDigest digest) {
    }
}
