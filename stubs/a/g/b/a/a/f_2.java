// Stand-in for the ads SDK's compiled ad request (not served by any registry here).
package a.g.b.a.a;

public class f_2 {
    public static class a_2 {
    }

    public f_2(a_2 builder) {
    }
}
