// Stand-in for the remote-config SDK's compiled fetch step. Its server is a JSON object of key ->
// value in a file: the system property remote.config.file, else remote_config.json in the app's
// files dir. A missing or broken file fails the task; within the minimum interval the last fetch
// is used again.
package a.g.d.v.q;

import a.g.b.a.c.k;
import a.g.b.a.j.j;

import android.content.SharedPreferences;

import org.json.JSONObject;

import java.io.File;
import java.util.Scanner;
import java.util.function.Function;

public class d_2 implements Function<j<JSONObject>, j<JSONObject>> {
    private final l handler;
    private final long minimumFetchIntervalInSeconds;

    public d_2(l handler, long minimumFetchIntervalInSeconds) {
        this.handler = handler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    @Override
    public j<JSONObject> apply(j<JSONObject> cache) {
        return k.c(Runnable::run, () -> {
            SharedPreferences metadata = handler.i.c;
            long now = System.currentTimeMillis();
            if (handler.g.fetched != null && now - metadata.getLong("last_fetch_time_in_millis", 0L) < minimumFetchIntervalInSeconds * 1000) {
                return handler.g.fetched;
            }
            File server = new File(System.getProperty("remote.config.file", new File(handler.context.getFilesDir(), "remote_config.json").getPath()));
            try (Scanner scanner = new Scanner(server, "UTF-8")) {
                handler.g.fetched = new JSONObject(scanner.useDelimiter("\\A").next());
            }
            metadata.edit().putLong("last_fetch_time_in_millis", now).commit();
            return handler.g.fetched;
        });
    }
}
