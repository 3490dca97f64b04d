package com.taltevo.rest.ui.forum;

/** Asks for the scopes the user can send a post to, in the scene. */
public class GetTopicSentScopesCommand {
    private String sceneToken;

    /**
     * The command carries nothing but the scene token.
     */
    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }
}
