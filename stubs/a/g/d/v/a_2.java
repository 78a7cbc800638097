// Stand-in for the remote-config SDK's compiled step that applies settings to the fetch metadata.
package a.g.d.v;

import java.util.concurrent.Callable;

public class a_2 implements Callable<Void> {
    private final j config;
    private final o settings;

    public a_2(j config, o settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.f.i.c.edit().putLong("minimum_fetch_interval_in_seconds", settings.a_5).commit();
        return null;
    }
}
