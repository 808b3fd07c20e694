// Stand-in for a shrunk type that was placed in the image loader's package (not in the real
// library).
package com.bumptech.glide.manager;

public class c_2 {
}
