// Stand-in for the SDKs' compiled task (not served by any registry here): a result that completes
// once, and steps that run on the given executors when it does.
package a.g.b.a.j;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Function;

public class j<T> {
    private boolean done;
    private boolean success;
    private T result;
    private Exception error;
    private final List<Runnable> waiting = new ArrayList<>();

    public void a(boolean success, T result, Exception error) {
        List<Runnable> run;
        synchronized (this) {
            done = true;
            this.success = success;
            this.result = result;
            this.error = error;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : run) {
            r.run();
        }
    }

    private void then(Executor executor, Runnable step) {
        synchronized (this) {
            if (!done) {
                waiting.add(() -> executor.execute(step));
                return;
            }
        }
        executor.execute(step);
    }

    private <R> void follow(j<R> next, j<R> out) {
        next.then(Runnable::run, () -> out.a(next.success, next.result, next.error));
    }

    public <R> j<R> g(Executor executor, Function<j<T>, j<R>> step) {
        j<R> out = new j<>();
        then(executor, () -> {
            try {
                follow(step.apply(this), out);
            } catch (RuntimeException e) {
                out.a(false, null, e);
            }
        });
        return out;
    }

    public <R> j<R> n(Function<T, j<R>> step) {
        return o(Runnable::run, step);
    }

    public <R> j<R> o(Executor executor, Function<T, j<R>> step) {
        return g(executor, task -> {
            if (!task.success) {
                j<R> failed = new j<>();
                failed.a(false, null, task.error);
                return failed;
            }
            return step.apply(task.result);
        });
    }

    public j<T> b(Activity activity, e_2<T> listener) {
        then(activity::runOnUiThread, () -> listener.a(this));
        return this;
    }

    public synchronized boolean m() {
        return success;
    }
}
