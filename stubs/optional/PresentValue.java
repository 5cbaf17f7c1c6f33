// Stand-in for the measurement SDK's bundled Optional type, present case (not on the class path).
package optional;

public final class PresentValue extends OptionalValue {
    private final Object value;

    public PresentValue(Object value) {
        if (value == null) {
            throw new NullPointerException("value");
        }
        this.value = value;
    }

    @Override
    public boolean isPresent() {
        return true;
    }

    @Override
    public Object get() {
        return value;
    }
}
