package com.taltevo.android.modual.address.model;

import java.io.Serializable;

/**
 * A place picked on the map: its address text.
 */
public class Address implements Serializable {
    private static final long serialVersionUID = 1L;

    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
