// Stand-in for an R8-renamed library callback interface (androidx.appcompat.widget.p_2, no served class of that name).
package androidx.appcompat.widget;

public interface p_2 {
    void g(int key, long startMillis, String message);
}
