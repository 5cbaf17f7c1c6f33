// Stand-in for a dependency-injection provider interface of an outside library (not on the class path) that
// provides the Application.
package inject;

public interface ContextSource {
    Object get();
}
