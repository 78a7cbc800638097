// Stand-in for remote config's compiled fetch step: its server is a JSON file (the property
// remote.config.file, else the files dir's remote_config.json); a missing or broken one fails.
package a.g.d.v.q;

import a.g.b.a.c.k;
import a.g.b.a.j.j;

import org.json.JSONObject;

import java.io.File;
import java.util.Scanner;
import java.util.function.Function;

public class d_2 implements Function<j<JSONObject>, j<JSONObject>> {
    private final l handler;

    /** The stand-in server is local, so every fetch reads it, whatever the interval. */
    public d_2(l handler, long minimumFetchIntervalInSeconds) {
        this.handler = handler;
    }

    @Override
    public j<JSONObject> apply(j<JSONObject> cache) {
        return k.c(Runnable::run, () -> {
            File server = new File(System.getProperty("remote.config.file", new File(handler.context.getFilesDir(), "remote_config.json").getPath()));
            try (Scanner scanner = new Scanner(server, "UTF-8")) {
                return new JSONObject(scanner.useDelimiter("\\A").next());
            }
        });
    }
}
