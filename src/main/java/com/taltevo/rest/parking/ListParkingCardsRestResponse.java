package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

/** The envelope of the reply of /parking/listParkingCards. */
public class ListParkingCardsRestResponse extends RestResponseBase {
}
