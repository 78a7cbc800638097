// Stand-in for the ads SDK's compiled feature flags (not rebuilt here): every flag keeps its default.
package a.g.b.a.f.a;

import android.content.Context;

public class fv {
    public static final wu<Boolean> j3 = new wu<>(true);

    public static void a(Context context) {
    }

    public <T> T a(wu<T> flag) {
        return flag.b;
    }
}
