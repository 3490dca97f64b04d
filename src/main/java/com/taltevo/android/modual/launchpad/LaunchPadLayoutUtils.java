package com.taltevo.android.modual.launchpad;

import android.content.Context;

import com.taltevo.android.events.launchpad.LaunchpadUpdateEvent;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpad.LaunchPadLayoutGroupDTO;

import org.greenrobot.eventbus.EventBus;

/**
 * Reads a layout group's instance config, and tells the launchpad to reload an item group.
 */
public class LaunchPadLayoutUtils {

    /** The group's instance config as JSON text, or "" when it has none. */
    public static String getInstanceConfigString(LaunchPadLayoutGroupDTO group) {
        // A config may arrive as JSON text or as an already parsed object. Objects are turned back
        // into JSON so that either form can be parsed into a class.
        if (group == null || group.getInstanceConfig() == null) {
            return "";
        }
        Object config = group.getInstanceConfig();
        return config instanceof String ? (String) config : GsonHelper.toJson(config);
    }

    public static <T> T getInstanceConfig(LaunchPadLayoutGroupDTO group, Class<T> clazz) {
        String json = getInstanceConfigString(group);
        // A group without config yields null rather than an object with empty fields.
        return json.isEmpty() ? null : GsonHelper.fromJson(json, clazz);
    }

    /**
     * Posts on the default EventBus; any launchpad subscribed there for this group and location
     * reloads it.
     */
    public static void notifyUpdateLaunchPad(Context context, String itemGroup, String itemLocation) {
        LaunchpadUpdateEvent event = new LaunchpadUpdateEvent();
        event.itemGroup = itemGroup;
        event.itemLocation = itemLocation;
        EventBus.getDefault().post(event);
    }
}
