/*
 * Bean of a nullable Long id and a String name, read and written through plain getters and setters
 * with no checks.
 */
package com.taltevo.rest.parking;

/**
 * An invoice type a parking lot offers.
 */
public class ParkingInvoiceTypeDTO {
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
