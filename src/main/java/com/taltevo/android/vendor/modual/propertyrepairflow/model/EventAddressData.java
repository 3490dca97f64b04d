/*
 * A plain holder posted through EventBus. NewAddressActivity fills in type, the address, id 0L and
 * newAddress true, and leaves extra null and refresh false.
 */
package com.taltevo.android.vendor.modual.propertyrepairflow.model;

/**
 * EventBus event carrying an address picked or typed in the address screens; type tells which
 * screen asked (ChooseAddressActivity.TYPE_NORMAL / TYPE_CONTACT).
 */
public class EventAddressData {

    private int type;
    private String address;
    /**
     * Boxed Long, so it is null when never set; readers that unbox it need a set value.
     */
    private Long addressId;
    private String extra;
    /**
     * Both flags are false unless the sender sets them.
     */
    private boolean refresh;
    private boolean newAddress;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isNewAddress() {
        return newAddress;
    }

    public void setNewAddress(boolean newAddress) {
        this.newAddress = newAddress;
    }
}
