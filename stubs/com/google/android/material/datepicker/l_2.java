// Stand-in for the material date picker class (shrunk name l_2) that ClickHandler action 2 drives.
// Nothing in the app builds one, so only the members ClickHandler reads and calls are declared.
package com.google.android.material.datepicker;

public abstract class l_2 {
    public static int j1;

    public abstract void T();
}
