package com.taltevo.rest.ui.forum;

/**
 * One choice of the forum topic filter (scope) of a scene: a group (leafFlag 0) or an entry under
 * its parent group; the default choice has defaultFlag 1.
 */
public class TopicFilterDTO {
    private Long id;
    private Long parentId;
    private String name;
    private Byte leafFlag;
    private Byte defaultFlag;

    public Long getId() {
        return id;
    }

    public Long getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    /**
     * Both flags are Byte and may be null; check for null before unboxing to compare with 0 or 1.
     */
    public Byte getLeafFlag() {
        return leafFlag;
    }

    public Byte getDefaultFlag() {
        return defaultFlag;
    }
}
