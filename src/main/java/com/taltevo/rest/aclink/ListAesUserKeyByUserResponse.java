/*
 * Holds the AesUserKeyDTO list that both ListAesUserKeyRestResponse and
 * ListAdminAesUserKeyRestResponse carry as their payload.
 */
package com.taltevo.rest.aclink;

import java.util.List;

public class ListAesUserKeyByUserResponse {
    private List<AesUserKeyDTO> aesUserKeys;

    public List<AesUserKeyDTO> getAesUserKeys() {
        return aesUserKeys;
    }

    public void setAesUserKeys(List<AesUserKeyDTO> aesUserKeys) {
        this.aesUserKeys = aesUserKeys;
    }
}
