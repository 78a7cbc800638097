// Stand-in for the ads and config SDKs' compiled helpers: logging, and c runs a Callable on an
// executor and returns its task.
package a.g.b.a.c;

import a.g.b.a.j.j;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class k {
    public static void C3(String message) {
        Log.i("Ads", message);
    }

    public static void T3(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static <T> j<T> c(Executor executor, Callable<T> callable) {
        j<T> task = new j<>();
        executor.execute(() -> {
            try {
                task.a(true, callable.call(), null);
            } catch (Exception e) {
                task.a(false, null, e);
            }
        });
        return task;
    }
}
