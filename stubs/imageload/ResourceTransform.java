// Stand-in for an image loader's transformation type under its shrunk name; only the members
// that this tree's image code calls.
package imageload;

import com.bumptech.glide.h_2;
import java.security.MessageDigest;
import resources.LoadedResource;

public interface ResourceTransform<T> {
    LoadedResource transform(h_2 glide, LoadedResource resource, int width, int height);

    void updateDigest(MessageDigest digest);
}
