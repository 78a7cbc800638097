// Stand-in for the ads SDK's compiled feature flag: b is its default value.
package a.g.b.a.f.a;

public class wu<T> {
    public final T b;

    public wu(T b) {
        this.b = b;
    }
}
