/*
 * Sets an ImageDecoder to allocate its decoded bitmaps in hardware memory.
 */
package image.decode;

import android.graphics.ImageDecoder;

public final class HardwareDecoderConfig {
    public static void configureHardwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }
}
