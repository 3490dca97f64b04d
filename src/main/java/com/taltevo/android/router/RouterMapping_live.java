/*
 * Registers the live-streaming routes with Router: one path calls Live.prepare directly, the other
 * three open activities. Every registration gets a fresh ExtraTypes whose transfer map is null.
 */
package com.taltevo.android.router;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.plugin.live.Live;
import com.taltevo.android.plugin.live.LiveActivity;
import com.taltevo.android.plugin.live.PlaybackActivity;
import com.taltevo.android.plugin.live.auth.LiveAuthActivity;

import java.util.Map;

public final class RouterMapping_live {
	public static final void map(){
		Map<String, String> transfer = null;
		ExtraTypes extraTypes = new ExtraTypes();
		extraTypes.setTransfer(transfer);
		// A null activity class with a MethodInvoker makes this path call Live.prepare with the
		// caller's context and bundle instead of starting an activity.
		Router.map("internal/live/prepare", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				Live.prepare(context, bundle);
			}
		}, extraTypes);

		transfer = null;
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(transfer);
		Router.map("live", LiveActivity.class, null, extraTypes);

		transfer = null;
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(transfer);
		// Splitting on commas yields a one-element array here, declaring isLive as a boolean extra
		// for the playback route.
		extraTypes.setBooleanExtra("isLive".split(","));
		Router.map("internal/live/playback", PlaybackActivity.class, null, extraTypes);

		transfer = null;
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(transfer);
		Router.map("internal/live/auth", LiveAuthActivity.class, null, extraTypes);
	}
}
