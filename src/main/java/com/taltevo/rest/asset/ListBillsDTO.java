package com.taltevo.rest.asset;

/** A bill, the payload of CreateBillRestResponse; nothing reads its fields yet. */
public class ListBillsDTO {
}
