// Stand-in for the consent SDK's form error: a code and a message.
package f7;

public class f_2 {
    public final int a;
    public final String b;

    public f_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
