package com.taltevo.android.sdk.widget.viewpagerindicator;

/**
 * The adapter type of the activities gallery's banner pager (ActivitiesGalleryView declares a field
 * of it and shows no pages yet).
 */
public class PushBannerAdapter {
}
