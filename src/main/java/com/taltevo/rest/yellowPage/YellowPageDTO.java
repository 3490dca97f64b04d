package com.taltevo.rest.yellowPage;

/** One yellow page entry; the cache keys it by id and keeps it as JSON. */
public class YellowPageDTO {
    /**
     * Boxed, so an entry without an id carries null here.
     */
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
