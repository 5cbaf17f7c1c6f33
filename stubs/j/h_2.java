// Stand-in for an R8-merged tagged holder; tag 8 holds the wrapped database of a SQLite open helper.
package j;

public final class h_2 {
    public final int tag;
    public Object a;

    public h_2(int tag, Object value) {
        this.tag = tag;
        this.a = value;
    }
}
