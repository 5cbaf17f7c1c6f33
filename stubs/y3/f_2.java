// Stand-in for an R8-merged tagged library class (y3.f_2) that keeps its tag and target.
package y3;

public final class f_2 {
    public final int tag;
    public final z3.e0_2 target;

    public f_2(int tag, z3.e0_2 target) {
        this.tag = tag;
        this.target = target;
    }
}
