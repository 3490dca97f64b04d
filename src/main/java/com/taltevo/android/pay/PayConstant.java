package com.taltevo.android.pay;

import com.taltevo.android.plugin.videoconf.common.VideoConfPayConstant;

/**
 * The online pay styles and order types of the pay hub: the video-conference plugin's
 * VideoConfPayConstant under the name the pay screens use.
 */
public class PayConstant extends VideoConfPayConstant {
}
