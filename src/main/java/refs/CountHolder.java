/*
 * Lets lambdas change a shared int, since captured Java locals must stay final.
 */
package refs;

/**
 * A counter shared between the callbacks of one load round (failures so far).
 */
public final class CountHolder {
    public int value;
}
