package com.taltevo.rest.launchpad;

/** One launchpad item (icon, name, action) of an item group. */
public class LaunchPadItemDTO {
}
