// Stand-in for an R8-renamed library callback interface (androidx.appcompat.widget.y1_2, no served class of that name).
package androidx.appcompat.widget;

public interface y1_2 {
    void b(int key, long value);
}
