// Stand-in for an image loader type under its shrunk name (not in the real library).
package com.bumptech.glide;

public class h_2 {
}
