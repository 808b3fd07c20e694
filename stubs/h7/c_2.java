// Stand-in for the image slider library's adapter: makes and binds the page holders.
package h7;

import android.view.View;
import android.view.ViewGroup;

public abstract class c_2<VH extends c_2.a_2> {
    /** Number of pages. */
    public abstract int c();

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH holder, int position);

    public abstract static class a_2 {
        public final View itemView;

        public a_2(View itemView) {
            this.itemView = itemView;
        }
    }
}
