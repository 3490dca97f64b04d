package com.taltevo.android.router;

import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragmentActivity;

import java.util.TreeSet;

/**
 * Base of the small screens that routes and actions open where the app has no fuller screen yet:
 * it shows the screen's title (displayName, else its name) and the extras it was opened with.
 */
public class RouteTargetActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        String title = extras == null ? null : extras.getString("displayName");
        // With no displayName extra, the class's simple name is the title.
        setTitle(title == null ? getClass().getSimpleName() : title);
        TextView view = new TextView(this);
        view.setText(describe(extras));
        setContentView(view);
    }

    /** Starts a screen with the route's parameters as extras. */
    public static void start(android.content.Context context, Class<?> screen, Bundle extras) {
        android.content.Intent intent = new android.content.Intent(context, screen).putExtras(extras);
        // A context that is not an activity has no task of its own to start in, so the screen is
        // given a new task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** One "key = value" line per extra, sorted by key. */
    public static String describe(Bundle extras) {
        StringBuilder sb = new StringBuilder();
        if (extras != null) {
            // Sorting the keys makes the text the same whatever order the bundle keeps them in;
            // null extras give an empty text.
            for (String key : new TreeSet<>(extras.keySet())) {
                sb.append(key).append(" = ").append(extras.get(key)).append('\n');
            }
        }
        return sb.toString();
    }
}
