package com.taltevo.rest.asset;

/** Lists the unpaid bills of an address. */
public class ListNotSettledBillCommand {
    /**
     * The address whose unpaid bills are listed. It has only a setter.
     */
    private Long addressId;

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }
}
