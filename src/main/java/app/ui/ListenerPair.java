/*
 * Immutable pair of a FlagListener and a ResultListener; the constructor accepts nulls unchecked.
 */
package app.ui;

public final class ListenerPair {
    public final FlagListener listener;
    public final ResultListener handler;

    public ListenerPair(FlagListener listener, ResultListener handler) {
        this.listener = listener;
        this.handler = handler;
    }
}
