// Hand-written stand-in for the support-library class android.support.v7.widget.SearchView
// (the support library is not available from any registry here).
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The platform SearchView under the support-library name, so layouts and casts keep working. */
public class SearchView extends android.widget.SearchView {
    public SearchView(Context context) {
        super(context);
        exposeInnerIds();
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        exposeInnerIds();
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        exposeInnerIds();
    }

    /**
     * appcompat gives the inner views ids of the app's own R (search_plate, search_src_text, ...):
     * where the app defines such an id, the framework's inner view takes it.
     */
    private void exposeInnerIds() {
        android.content.res.Resources res = getResources();
        // Unlike appcompat, the close, go and voice buttons keep framework ids here.
        for (String name : new String[]{"search_plate", "search_src_text"}) {
            int appId = res.getIdentifier(name, "id", getContext().getPackageName());
            android.view.View inner = findViewById(res.getIdentifier(name, "id", "android"));
            if (appId != 0 && inner != null) {
                inner.setId(appId);
            }
        }
    }
}
