// Stand-in for an R8-renamed library class (l3.m_2) built with an int tag in CoreUtils' static setup.
package l3;

public final class m_2 {
    public final int tag;

    public m_2(int tag) {
        this.tag = tag;
    }
}
