// Hand-written stand-in for the support-library class android.support.v7.widget.Toolbar
// (the support library is not available from any registry here).
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The platform Toolbar under the support-library name, so layouts and casts keep working. */
public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
