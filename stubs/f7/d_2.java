// Stand-in for the consent SDK's listener for a successful consent information update.
package f7;

public interface d_2 {
    void a();
}
