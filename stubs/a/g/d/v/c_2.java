// Stand-in for the remote-config SDK's compiled activate step: the fetched values become the config's.
package a.g.d.v;

import a.g.b.a.c.k;

import org.json.JSONObject;

import java.util.function.Function;

public class c_2 implements Function<JSONObject, a.g.b.a.j.j<Boolean>> {
    private final j config;

    public c_2(j config) {
        this.config = config;
    }

    @Override
    public a.g.b.a.j.j<Boolean> apply(JSONObject values) {
        config.activated = values;
        return k.c(Runnable::run, () -> true);
    }
}
