/*
 * Holds a PunchMemberDTO list behind a getter only, so the field is filled from outside this
 * class's methods.
 */
package com.taltevo.rest.techpark.punch;

import java.util.List;

public class ListPunchStatusMembersResponse {
    private List<PunchMemberDTO> members;

    public List<PunchMemberDTO> getMembers() {
        return members;
    }
}
