/*
 * Ad event kinds carried by SqAdEvent; adding or reordering constants shifts the ordinals the
 * screens switch on.
 */
package app.ads;

/**
 * Kind of an SqAdEvent. The screens switch on ordinal(), so the order is fixed: 0/1 insert load
 * result, 2 insert dismissed, 3/4 open load result, 5 open dismissed, 6 native loaded, 7 native
 * clicked.
 */
public enum AdEventType {
    INSERT_SUCCESS,
    INSERT_FAIL,
    INSERT_DISMISS,
    OPEN_SUCCESS,
    OPEN_FAIL,
    OPEN_DISMISS,
    NATIVE_SUCCESS,
    NATIVE_CLICK
}
