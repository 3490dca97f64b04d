// Hand-written stand-in for the support-library class android.support.v7.widget.AppCompatButton
// (the support library is not available from any registry here).
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The platform Button under the support-library name, so layouts and casts keep working. */
public class AppCompatButton extends android.widget.Button {
    public AppCompatButton(Context context) {
        // No AppCompat background tinting is applied here, unlike AppCompatButton.
        super(context);
    }

    public AppCompatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
