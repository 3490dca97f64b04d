package com.taltevo.android.forum.activity;

import com.taltevo.android.router.RouteTargetActivity;

/**
 * The screen of route "post/new", showing what it was opened with.
 */
public class PostEditorActivity extends RouteTargetActivity {
}
