package core;

import kotlin.Pair;

/**
 * A key and its value, as handed to the map builders.
 */
public final class KeyValuePair {
    public final Object first;
    public final Object second;

    public KeyValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public Pair<Object, Object> toPair() {
        return new Pair<>(this.first, this.second);
    }

    @Override
    public String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}
