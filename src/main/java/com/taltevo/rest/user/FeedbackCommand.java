/*
 * Input for sending feedback: its kind, the target it concerns, its text and a URI for a proof
 * resource.
 */
package com.taltevo.rest.user;

/**
 * Feedback about a target (e.g. a complaint about an address), with an optional proof picture.
 */
public class FeedbackCommand {
    private Byte feedbackType;
    /**
     * targetType and targetId together identify the target; both are boxed, so either can be null
     * when unset.
     */
    private Byte targetType;
    private Long targetId;
    private String content;
    /**
     * Holds a resource URI as a string and stays null when no proof is attached.
     */
    private String proofResourceUri;

    public Byte getFeedbackType() {
        return feedbackType;
    }

    public void setFeedbackType(Byte feedbackType) {
        this.feedbackType = feedbackType;
    }

    public void setTargetType(Byte targetType) {
        this.targetType = targetType;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getProofResourceUri() {
        return proofResourceUri;
    }

    public void setProofResourceUri(String proofResourceUri) {
        this.proofResourceUri = proofResourceUri;
    }
}
