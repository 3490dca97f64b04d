/*
 * Mutable id and name pair with plain getters and setters; both fields start null.
 */
package com.taltevo.rest.community;

/**
 * A community found by a community search.
 */
public class CommunityDoc {
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
