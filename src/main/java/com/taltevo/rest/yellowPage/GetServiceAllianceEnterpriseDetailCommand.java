/*
 * Holds the single boxed id of the enterprise whose detail is requested; null until set.
 */
package com.taltevo.rest.yellowPage;

/** Asks for one service-alliance enterprise. */
public class GetServiceAllianceEnterpriseDetailCommand {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
