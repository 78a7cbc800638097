// Stand-in for remote config's compiled config: b the executor, f the fetch handler; the getters
// convert the activated values (a missing key gives false, 0 or "").
package a.g.d.v;

import a.g.d.v.q.l;

import android.content.Context;

import org.json.JSONObject;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class j {
    public final Executor b = Executors.newSingleThreadExecutor();
    public final l f;
    public volatile JSONObject activated = new JSONObject();

    public j(Context context) {
        f = new l(context, b);
    }

    public boolean a(String key) {
        return activated.optBoolean(key, false);
    }

    public long b(String key) {
        return activated.optLong(key, 0L);
    }

    public String c(String key) {
        return activated.optString(key, "");
    }
}
