// Stand-in for the ads SDK's compiled object wrapper.
package a.g.b.a.d;

public class b_2<T> {
    public final T a;

    public b_2(T a) {
        this.a = a;
    }
}
