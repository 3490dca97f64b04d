/*
 * Registers two video-conference routes with Router, each opening an activity; only the internal
 * route declares typed extras.
 */
package com.taltevo.android.router;

import com.taltevo.android.plugin.videoconf.VmMainActivity;
import com.taltevo.android.plugin.videoconf.WebAccessVideoConfActivity;

import java.util.Map;

public final class RouterMapping_video_conference {
	public static final void map() {
		Map<String, String> transfer = null;
		ExtraTypes extraTypes = new ExtraTypes();
		extraTypes.setTransfer(transfer);
		// The comma lists become name arrays: namespace and paymentPlatform are int extras, and
		// currentCommunityId and entityContextId are long extras.
		extraTypes.setIntExtra("namespace,paymentPlatform".split(","));
        extraTypes.setLongExtra("currentCommunityId,entityContextId".split(","));
		Router.map("internal/video-conference", VmMainActivity.class, null, extraTypes);

		transfer = null;
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(transfer);
		Router.map("zlconf/joinconf", WebAccessVideoConfActivity.class, null, extraTypes);
	}
}
