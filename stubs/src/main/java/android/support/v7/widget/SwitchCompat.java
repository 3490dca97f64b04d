// Hand-written stand-in for the support-library class android.support.v7.widget.SwitchCompat
// (the support library is not available from any registry here).
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The platform Switch under the support-library name, so layouts and casts keep working. */
public class SwitchCompat extends android.widget.Switch {
    public SwitchCompat(Context context) {
        super(context);
    }

    public SwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
