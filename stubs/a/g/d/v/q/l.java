// Stand-in for remote config's compiled fetch handler: a_5 the default interval (s), g the cache,
// e the executor, i.c the metadata.
package a.g.d.v.q;

import a.g.b.a.c.k;
import a.g.b.a.j.j;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.concurrent.Executor;

public class l {
    public static final long a_5 = 43200L;

    /** Nothing is kept between fetches: the stand-in server is read every time. */
    public static class Cache {
        public j<JSONObject> b() {
            return k.c(Runnable::run, () -> null);
        }
    }

    public static class Metadata {
        public final SharedPreferences c;

        Metadata(SharedPreferences c) {
            this.c = c;
        }
    }

    public final Context context;
    public final Cache g = new Cache();
    public final Executor e;
    public final Metadata i;

    public l(Context context, Executor e) {
        this.context = context;
        this.e = e;
        this.i = new Metadata(context.getSharedPreferences("frc_metadata", 0));
    }
}
