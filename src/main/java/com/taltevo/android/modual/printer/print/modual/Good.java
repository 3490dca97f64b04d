package com.taltevo.android.modual.printer.print.modual;

/** One line of an order receipt. */
public class Good {
    private String name;
    private String count;
    private String price;
    private String amount;

    /**
     * All four values are kept as text exactly as given, so formatting happens before
     * construction.
     */
    public Good(String name, String count, String price, String amount) {
        this.name = name;
        this.count = count;
        this.price = price;
        this.amount = amount;
    }

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }

    public String getPrice() {
        return price;
    }

    public String getAmount() {
        return amount;
    }
}
