// Stand-in for an androidx.core window-insets helper of the release build: the insets' display cutout.
package androidx.core.view;

import android.view.DisplayCutout;
import android.view.WindowInsets;

public class w3_2 {
    public static DisplayCutout a(WindowInsets insets) {
        return insets == null ? null : insets.getDisplayCutout();
    }
}
