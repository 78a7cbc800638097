// Stand-in for the remote-config SDK's compiled settings: a_5 is the minimum fetch interval in seconds.
package a.g.d.v;

import a.g.d.v.q.l;

public class o {
    public static class b_2 {
        public long a_5 = l.a_5;
    }

    public final long a_5;

    public o(b_2 builder, Object unused) {
        a_5 = builder.a_5;
    }
}
