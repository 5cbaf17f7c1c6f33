/*
 * Single-method callback that receives one boolean value per notification.
 */
package app.ui;

public interface FlagListener {
    void onFlagChanged(boolean flag);
}
