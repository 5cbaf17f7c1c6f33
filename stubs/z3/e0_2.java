// Stand-in for an R8-renamed library class (z3.e0_2); only its type is used.
package z3;

public class e0_2 {
}
