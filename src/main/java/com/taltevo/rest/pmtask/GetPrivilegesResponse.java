/*
 * Wraps a list of privilege strings; the setter stores the given list reference itself, so later
 * changes to that list show through the getter.
 */
package com.taltevo.rest.pmtask;

import java.util.List;

public class GetPrivilegesResponse {
    private List<String> privileges;

    public List<String> getPrivileges() {
        return privileges;
    }

    public void setPrivileges(List<String> privileges) {
        this.privileges = privileges;
    }
}
