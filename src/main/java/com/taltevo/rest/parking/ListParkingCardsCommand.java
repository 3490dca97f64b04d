package com.taltevo.rest.parking;

/** The command of /parking/listParkingCards; its callers set no fields. */
public class ListParkingCardsCommand {
}
