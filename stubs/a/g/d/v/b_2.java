// Stand-in for the remote-config SDK's compiled step that passes the fetched values on to activation.
package a.g.d.v;

import a.g.b.a.c.k;
import a.g.b.a.j.j;

import org.json.JSONObject;

import java.util.function.Function;

public class b_2 {
    public static final Function<JSONObject, j<JSONObject>> a_5 = values -> k.c(Runnable::run, () -> values);
}
