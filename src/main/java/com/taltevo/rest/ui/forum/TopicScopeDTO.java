package com.taltevo.rest.ui.forum;

/** A scope a topic can be posted to (a park or a company): its id and name. */
public class TopicScopeDTO {
    /**
     * Whether the id names a park or a company depends on the group it came in.
     */
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
