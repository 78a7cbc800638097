// Stand-in for the remote-config SDK's compiled component: c gives the config.
package a.g.d.v;

import android.content.Context;

public class p {
    private final j config;

    public p(Context context) {
        config = new j(context);
    }

    public j c() {
        return config;
    }
}
