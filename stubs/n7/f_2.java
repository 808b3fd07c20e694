// Stand-in for the image slider library's indicator animations.
package n7;

public enum f_2 {
    SLIDE
}
