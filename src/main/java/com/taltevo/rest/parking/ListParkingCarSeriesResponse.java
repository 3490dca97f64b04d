/*
 * Plain holder of a list of ParkingCarSerieDTO; the setter keeps the caller's list itself, not a
 * copy.
 */
package com.taltevo.rest.parking;

import java.util.List;

public class ListParkingCarSeriesResponse {
    private List<ParkingCarSerieDTO> carSeries;

    public List<ParkingCarSerieDTO> getCarSeries() {
        return carSeries;
    }

    public void setCarSeries(List<ParkingCarSerieDTO> carSeries) {
        this.carSeries = carSeries;
    }
}
