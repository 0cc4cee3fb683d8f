// Stand-in for the date picker's calendar (selector mode q0, switched by i0), an internal of a library that app/remote/ui/MultiClickListener was taken from (not served under this name).
package com.google.android.material.datepicker;

public class j {
    public int q0;

    public void i0(int mode) {
        q0 = mode;
    }
}
