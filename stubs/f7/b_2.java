// Stand-in for the consent SDK's listener for a dismissed consent form.
package f7;

public interface b_2 {
    void a(f_2 error);
}
