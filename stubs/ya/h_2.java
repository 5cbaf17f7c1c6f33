// Stand-in for a kotlinx-coroutines channels type (the declared type of ResolveContinuation.handle;
// nothing reads or writes it).
package ya;

public interface h_2 {
}
