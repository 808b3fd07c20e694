// Stand-in for the consent SDK's listener for a failed consent information update.
package f7;

public interface c_2 {
    void a(f_2 error);
}
