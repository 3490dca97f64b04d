package com.taltevo.android.forum.activity;

import com.taltevo.android.router.RouteTargetActivity;

/**
 * The screen of route "post/d", "post/detail", showing what it was opened with.
 */
public class PostDetailActivity extends RouteTargetActivity {
}
