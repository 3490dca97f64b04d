package com.taltevo.android.modual.printer.print.modual;

import java.util.List;

/** An order as printed on a receipt. */
public class Order {
    /**
     * Every field is text as printed on the receipt and stays null until its setter runs.
     */
    private String orderNo;
    private String time;
    private String recipient_name;
    private String recipient_phone;
    private String recipient_address;
    private String amount;
    /**
     * The setter keeps the list it is given, so later changes to that list show here.
     */
    private List<Good> goodList;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRecipient_name() {
        return recipient_name;
    }

    public void setRecipient_name(String recipient_name) {
        this.recipient_name = recipient_name;
    }

    public String getRecipient_phone() {
        return recipient_phone;
    }

    public void setRecipient_phone(String recipient_phone) {
        this.recipient_phone = recipient_phone;
    }

    public String getRecipient_address() {
        return recipient_address;
    }

    public void setRecipient_address(String recipient_address) {
        this.recipient_address = recipient_address;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public List<Good> getGoodList() {
        return goodList;
    }

    public void setGoodList(List<Good> goodList) {
        this.goodList = goodList;
    }
}
