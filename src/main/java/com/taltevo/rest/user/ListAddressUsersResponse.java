/*
 * Holds the user's addresses as a list of AddressDTO, with only a getter.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.address.AddressDTO;

import java.util.List;

public class ListAddressUsersResponse {
    private List<AddressDTO> dtos;

    public List<AddressDTO> getDtos() {
        return dtos;
    }
}
