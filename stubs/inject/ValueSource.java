// Stand-in for a dependency-injection provider interface of an outside library (not on the class path).
package inject;

public interface ValueSource {
    Object get();
}
