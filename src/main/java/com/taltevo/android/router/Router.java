/*
 * Keeps a static route table and opens its entries: map registers an activity, fragment or
 * MethodInvoker under a path, and open turns a URL or Route into that path, converts its query
 * parameters into a Bundle through the target's ExtraTypes, and starts or invokes the target,
 * reporting each stage to an optional RouterCallback. resolveFragment builds a fragment target
 * without launching it. A path must be mapped before it is opened or resolved.
 */
package com.taltevo.android.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.taltevo.android.base.FragmentLaunch;

import java.util.HashMap;
import java.util.Map;

/**
 * The route table: a path ("workflow/detail", the host and path of "zl://workflow/detail?id=1")
 * maps to an activity, a fragment or a method. Opening a route hands its query parameters on as
 * typed extras. A fragment target is kept apart, so that a path can be a tab (resolveFragment)
 * and also open something else; otherwise the later mapping of a path wins.
 */
public class Router {

    /**
     * One registered destination; when invoker is set, open runs it and ignores clazz.
     */
    private static final class Target {
        final Class<?> clazz;
        final MethodInvoker invoker;
        final ExtraTypes types;

        Target(Class<?> clazz, MethodInvoker invoker, ExtraTypes types) {
            this.clazz = clazz;
            this.invoker = invoker;
            // Without types every parameter stays a String under its own name, since an empty
            // ExtraTypes converts and renames nothing.
            this.types = types == null ? new ExtraTypes() : types;
        }
    }

    /**
     * Both tables are static, so mappings last for the process; a path can sit in each table at
     * once, and put makes a second mapping of a path in the same table replace the first.
     */
    private static final Map<String, Target> OPEN_TARGETS = new HashMap<>();
    private static final Map<String, Target> FRAGMENT_TARGETS = new HashMap<>();

    public static void map(String path, Class<?> clazz, MethodInvoker invoker, ExtraTypes types) {
        Target target = new Target(clazz, invoker, types);
        // A null class, as on an invoker-only route, or a non-fragment class goes to the open
        // table.
        if (clazz != null && Fragment.class.isAssignableFrom(clazz)) {
            FRAGMENT_TARGETS.put(path, target);
        } else {
            OPEN_TARGETS.put(path, target);
        }
    }

    private static String pathOf(Uri uri) {
        String path = (uri.getHost() == null ? "" : uri.getHost()) + (uri.getPath() == null ? "" : uri.getPath());
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return path;
    }

    private static Bundle extrasOf(Uri uri, ExtraTypes types) {
        Bundle bundle = new Bundle();
        // An opaque URI such as "mailto:x" has no query parameters to read, so it yields an empty
        // bundle.
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                // With "id" listed as int, "id=7" is put as int 7, while "id=x" fails to parse,
                // comes back as text and is put as a String; a repeated name yields only its first
                // value.
                Object value = types.valueOf(name, uri.getQueryParameter(name));
                String key = types.keyOf(name);
                if (value instanceof Integer) {
                    bundle.putInt(key, (Integer) value);
                } else if (value instanceof Long) {
                    bundle.putLong(key, (Long) value);
                } else if (value instanceof Boolean) {
                    bundle.putBoolean(key, (Boolean) value);
                } else if (value instanceof Byte) {
                    bundle.putByte(key, (Byte) value);
                } else {
                    // The cast holds because valueOf returns the raw String whenever it converts
                    // nothing.
                    bundle.putString(key, (String) value);
                }
            }
        }
        return bundle;
    }

    public static void open(Context context, String url) {
        open(context, url, null);
    }

    public static void open(Context context, String url, RouterCallback callback) {
        open(new Route.Builder(context).path(url).build(), callback);
    }

    public static void open(Route route) {
        open(route, null);
    }

    public static void open(Route route, RouterCallback callback) {
        Context context = route.getContext();
        Uri uri = route.getUri();
        String path = pathOf(uri);
        // An open target shadows a fragment target of the same path here, whereas resolveFragment
        // reads only the fragment table.
        Target target = OPEN_TARGETS.containsKey(path) ? OPEN_TARGETS.get(path) : FRAGMENT_TARGETS.get(path);
        // beforeOpen fires even when the path turns out to be unmapped.
        if (callback != null) {
            callback.beforeOpen(context, uri);
        }
        if (target == null) {
            if (callback != null) {
                callback.notFound(context, uri);
            }
            return;
        }
        try {
            Bundle extras = extrasOf(uri, target.types);
            // An invoker receives the converted extras and replaces any launch.
            if (target.invoker != null) {
                target.invoker.invoke(context, extras);
            } else if (Fragment.class.isAssignableFrom(target.clazz)) {
                FragmentLaunch.launch(context, target.clazz.getName(), extras);
            } else {
                Intent intent = new Intent(context, target.clazz).putExtras(extras);
                // Starting an activity from a context that is not an activity, such as the
                // application, requires FLAG_ACTIVITY_NEW_TASK.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
            if (callback != null) {
                callback.afterOpen(context, uri);
            }
        } catch (RuntimeException e) {
            if (callback != null) {
                callback.error(context, uri, e);
            } else {
                throw e;
            }
        }
    }

    /** The fragment a route names, with its query parameters as arguments; null for other routes. */
    public static Fragment resolveFragment(Uri uri) {
        Target target = FRAGMENT_TARGETS.get(pathOf(uri));
        if (target == null) {
            return null;
        }
        try {
            // newInstance needs an accessible no-argument constructor; any reflective failure
            // returns null, as an unmapped path does.
            Fragment fragment = (Fragment) target.clazz.newInstance();
            fragment.setArguments(extrasOf(uri, target.types));
            return fragment;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
