// Stand-in for the remote-config SDK's compiled app instance (its server is not served here): one
// per running application; g is its component registry.
package a.g.d;

import a.g.d.v.p;

import android.app.ActivityThread;
import android.content.Context;

public class g_2 {
    private static g_2 instance;
    public final Context context;
    public final g_2 g = this;
    private final p config;

    private g_2(Context context) {
        this.context = context;
        this.config = new p(context);
    }

    public static synchronized g_2 b() {
        Context application = ActivityThread.currentApplication();
        if (instance == null || instance.context != application) {
            instance = new g_2(application);
        }
        return instance;
    }

    public void a() {
        if (context == null) {
            throw new IllegalStateException("No application is running");
        }
    }

    public <T> T a(Class<T> component) {
        return component.cast(config);
    }
}
