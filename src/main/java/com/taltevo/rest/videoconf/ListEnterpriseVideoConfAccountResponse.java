/*
 * Holds the ConfAccountDTO list by reference, so changes to the list show through both the
 * setter's argument and the getter.
 */
package com.taltevo.rest.videoconf;

import java.util.List;

public class ListEnterpriseVideoConfAccountResponse {
    private List<ConfAccountDTO> confAccounts;

    public List<ConfAccountDTO> getConfAccounts() {
        return confAccounts;
    }

    public void setConfAccounts(List<ConfAccountDTO> confAccounts) {
        this.confAccounts = confAccounts;
    }
}
