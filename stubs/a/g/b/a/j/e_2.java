// Stand-in for the SDKs' compiled task listener: a is called once the task is complete.
package a.g.b.a.j;

public interface e_2<T> {
    void a(j<T> task);
}
