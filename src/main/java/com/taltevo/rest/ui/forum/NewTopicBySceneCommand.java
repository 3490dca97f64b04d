/*
 * Holds the input for posting a topic: the scene, the target forum, the subject and body text, and
 * optional embedded data, each kept in a plain field with a getter and a setter.
 */
package com.taltevo.rest.ui.forum;

/** Posts a new topic in a forum, for the user's current scene. */
public class NewTopicBySceneCommand {
    private String sceneToken;
    private Long forumId;
    private String subject;
    private String content;
    /**
     * contentType is free text; nothing in this class checks it against a fixed set of codes.
     */
    private String contentType;
    /**
     * embeddedAppId and embeddedJson go together: the id gives the embedded app, and the JSON
     * string holds its data, stored without being parsed.
     */
    private Long embeddedAppId;
    private String embeddedJson;

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public Long getForumId() {
        return forumId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public Long getEmbeddedAppId() {
        return embeddedAppId;
    }

    public void setEmbeddedAppId(Long embeddedAppId) {
        this.embeddedAppId = embeddedAppId;
    }

    public String getEmbeddedJson() {
        return embeddedJson;
    }

    public void setEmbeddedJson(String embeddedJson) {
        this.embeddedJson = embeddedJson;
    }
}
