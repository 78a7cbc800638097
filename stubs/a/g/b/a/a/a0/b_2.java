// Stand-in for the ads SDK's compiled interstitial load callback: a failed, b loaded.
package a.g.b.a.a.a0;

public interface b_2 extends a.g.b.a.a.u.a_2.a_3 {
}
