/*
 * Pairs a list of ParkingCardRequestTypeDTO with one free-text String. The two fields are
 * independent, either may be null, and the list is stored and returned without copying.
 */
package com.taltevo.rest.parking;

import java.util.List;

public class ListParkingCardRequestTypesResponse {
    private List<ParkingCardRequestTypeDTO> cardTypes;
    private String cardTypeTip;

    public List<ParkingCardRequestTypeDTO> getCardTypes() {
        return cardTypes;
    }

    public void setCardTypes(List<ParkingCardRequestTypeDTO> cardTypes) {
        this.cardTypes = cardTypes;
    }

    public String getCardTypeTip() {
        return cardTypeTip;
    }

    public void setCardTypeTip(String cardTypeTip) {
        this.cardTypeTip = cardTypeTip;
    }
}
