// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package s5;

public interface j_2 {
    Builder a(q_2 resources);

    interface Builder {
        Built b();
    }

    class Built {
        public p_2.Provider a;
    }
}
