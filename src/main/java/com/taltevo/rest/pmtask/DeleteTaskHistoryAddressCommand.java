/*
 * Mutable holder of one id, a boxed Long that stays null until set.
 */
package com.taltevo.rest.pmtask;

public class DeleteTaskHistoryAddressCommand {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
