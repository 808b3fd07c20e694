// Stand-in for the image slider library's page transformations.
package h7;

public enum a_2 {
    CUBEINDEPTHTRANSFORMATION
}
