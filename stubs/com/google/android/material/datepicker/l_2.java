// Stand-in for the material date picker class (shrunk name l_2) that ClickHandler action 2 drives.
// Nothing in the app builds one, so only the member ClickHandler calls is declared.
package com.google.android.material.datepicker;

public abstract class l_2 {
    public abstract void T();
}
