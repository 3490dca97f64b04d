package com.taltevo.android.card.event;

/** Posted after the user's start-up config (smart card display) has been saved. */
public class UpdateUserConfigEvent {
}
