/*
 * Command whose only field is a Long id; if the id is null, toParams leaves it out.
 */
package com.taltevo.rest.aclink;

public class AclinkDeleteByIdCommand {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
