// Stand-in for the ads SDK's compiled start-up state: e begun, f done (lock c), d the manager.
package a.g.b.a.f.a;

import android.content.Context;

public class st {
    private static st instance;
    public final Object c = new Object();
    public boolean e;
    public boolean f;
    public final rt d = new rt(this);
    public final Object g = new Object();
    public rt h;

    public static synchronized st a() {
        if (instance == null) {
            instance = new st();
        }
        return instance;
    }

    public String b() {
        return "1.0.1";
    }

    public void c(Context context) {
    }
}
