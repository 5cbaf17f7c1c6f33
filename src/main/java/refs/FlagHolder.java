/*
 * Lets lambdas set a shared boolean, since captured Java locals must stay final.
 */
package refs;

/**
 * A boolean shared between the callbacks of one load round (set once the round has reported).
 */
public final class FlagHolder {
    public boolean value;
}
