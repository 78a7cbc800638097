// Stand-in for the ads SDK's compiled start-up listener (not rebuilt here).
package a.g.b.a.f.a;

public class m50 {
}
