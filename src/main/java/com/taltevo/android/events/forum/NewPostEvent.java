package com.taltevo.android.events.forum;

/** Posted when the user has published a new post, so post lists reload their first page. */
public class NewPostEvent {
}
