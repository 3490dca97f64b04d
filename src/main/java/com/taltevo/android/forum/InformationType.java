package com.taltevo.android.forum;

/**
 * A kind of information in the feed filter: its type id (0 all, 1 topic, 1010 activity, 1011 vote)
 * and title.
 */
public class InformationType {

    /**
     * Both fields are final, so an InformationType never changes after construction.
     */
    private final long id;
    private final String title;

    public InformationType(long id, String title) {
        this.id = id;
        this.title = title;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
