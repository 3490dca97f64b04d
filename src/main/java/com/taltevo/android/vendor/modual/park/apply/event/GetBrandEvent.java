package com.taltevo.android.vendor.modual.park.apply.event;

/**
 * A car brand and series, picked from the list or typed by hand, for the month-card application
 * form. A series typed by hand has id 0.
 */
public class GetBrandEvent {

    /**
     * CategoryFragment posts this with the brand taken from its activity's "car_brand" extra.
     */
    public final String carBrand;
    public final String name;
    public final long id;

    public GetBrandEvent(String carBrand, String name, long id) {
        this.carBrand = carBrand;
        this.name = name;
        this.id = id;
    }
}
