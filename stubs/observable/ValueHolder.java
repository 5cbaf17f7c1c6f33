// Stand-in for the VPN engine's observable value holder (the binder's current service state).
package observable;

public final class ValueHolder {
    public volatile Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
