// Stand-in for the measurement SDK's bundled Optional type (not on the class path).
package optional;

public abstract class OptionalValue {
    public abstract boolean isPresent();

    /** The value; IllegalStateException when absent. */
    public abstract Object get();
}
