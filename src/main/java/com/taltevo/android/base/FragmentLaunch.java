package com.taltevo.android.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * A screen that shows one fragment, named by class, with the given arguments (also kept as the
 * screen's extras, so a fragment reading the intent finds them too).
 */
public class FragmentLaunch extends BaseFragmentActivity {
    /** The extra that names the fragment, as the screens that build this intent themselves put it. */
    public static final String KEY_FRAGMENT = "fragmentName";

    public static void launch(Context context, String fragmentClassName) {
        launch(context, fragmentClassName, null);
    }

    public static void launch(Context context, Class<?> fragmentClass) {
        launch(context, fragmentClass.getName(), null);
    }

    public static void launch(Context context, String fragmentClassName, Bundle args) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        if (args != null) intent.putExtras(args);
        // Put after the args, so a "fragmentName" among them cannot replace the chosen fragment.
        intent.putExtra(KEY_FRAGMENT, fragmentClassName);
        // Starting from a context that is not an activity needs a new task.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void launchForResult(Activity activity, String fragmentClassName, Bundle args, int requestCode) {
        activity.startActivityForResult(buildIntent(activity, fragmentClassName, args), requestCode);
    }

    /** The intent that shows the fragment, for starting it for a result. */
    public static Intent buildIntent(Context context, String fragmentClassName, Bundle args) {
        // Unlike launch, adds no new-task flag; start it from an activity.
        Intent intent = new Intent(context, FragmentLaunch.class);
        if (args != null) intent.putExtras(args);
        intent.putExtra(KEY_FRAGMENT, fragmentClassName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getIntent().getExtras();
        String name = args == null ? null : args.getString(KEY_FRAGMENT);
        // Without a fragment name there is nothing to show, so the screen closes.
        if (name == null) {
            finish();
            return;
        }
        // After re-creation the fragment manager restores the fragment itself; replacing it would
        // lose its state.
        if (savedInstanceState != null) return;
        // The whole extras, fragmentName included, become the fragment's arguments.
        Fragment fragment = Fragment.instantiate(this, name, args);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }
}
