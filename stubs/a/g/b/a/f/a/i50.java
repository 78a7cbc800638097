// Stand-in for the ads SDK's compiled mediation start-up (not rebuilt here): a is the one instance.
package a.g.b.a.f.a;

import android.content.Context;

public class i50 {
    public static i50 a;

    public void a(Context context, String appId) {
    }
}
