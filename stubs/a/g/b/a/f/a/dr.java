// Stand-in for the ads SDK's compiled flag registry: a is the one instance, d its flag values.
package a.g.b.a.f.a;

public class dr {
    public static final dr a = new dr();
    public final fv d = new fv();
}
