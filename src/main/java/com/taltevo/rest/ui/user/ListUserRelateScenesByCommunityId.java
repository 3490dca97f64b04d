package com.taltevo.rest.ui.user;

/** Asks for the user's scenes in one community; nothing sets its fields yet. */
public class ListUserRelateScenesByCommunityId {
}
