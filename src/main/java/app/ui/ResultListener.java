package app.ui;

/**
 * The handler half of a ListenerPair. No member is called.
 */
public interface ResultListener {
}
