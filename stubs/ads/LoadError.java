// Stand-in for the mobile ads SDK's load error.
package ads;

public class LoadError {
}
