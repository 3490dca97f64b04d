package com.taltevo.rest.family;

/** A member of a family. */
public class FamilyMemberDTO {
    /**
     * memberUid has no accessor. Only memberName can be read.
     */
    private Long memberUid;
    private String memberName;

    public String getMemberName() {
        return memberName;
    }
}
