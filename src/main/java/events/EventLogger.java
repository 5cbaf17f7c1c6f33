package events;

/**
 * The tracking reporter's own type under the name the callers declare it with; AdReporter implements it.
 */
public interface EventLogger {
}
