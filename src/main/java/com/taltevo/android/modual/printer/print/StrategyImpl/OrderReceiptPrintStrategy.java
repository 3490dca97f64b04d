/*
 * Parses the inherited JSON content into an Order, builds an ESC/POS receipt from it with the
 * GPrinter EscCommand builder, and passes that command, serialized back to JSON, to
 * ZLPrinterActivity. print() runs the steps in order: convertFromJson, then generateEscCommand,
 * then the activity launch. generateEscCommand lays out the header, the recipient block, one pair
 * of lines per good via addGoodItem, and the total. addBlock pads the price and amount columns so
 * they line up.
 */
package com.taltevo.android.modual.printer.print.StrategyImpl;

import android.app.Activity;

import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.printer.activity.ZLPrinterActivity;
import com.taltevo.android.modual.printer.print.PrintStrategy;
import com.taltevo.android.modual.printer.print.modual.Good;
import com.taltevo.android.modual.printer.print.modual.Order;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gprinter.command.EscCommand;

import java.util.ArrayList;
import java.util.List;

public class OrderReceiptPrintStrategy extends PrintStrategy {

    /**
     * Filled only by convertFromJson or generateTestOrder; stays null while content is null.
     */
    private Order mOrder;

    /**
     * Last command built by print(); null when there was no order to print.
     */
    private EscCommand mCommand;

    public OrderReceiptPrintStrategy(Activity context, String content) {
        super(context, content);
    }

    @Override
    public void print() {
        // When content is null, convertFromJson returns early and mOrder keeps its earlier value,
        // which is null on a first call.
        convertFromJson();
        if (mOrder != null) {
            ELog.e(OrderReceiptPrintStrategy.class.getName(), new Gson().toJson(mOrder));
        }

        // A null order gives a null command, and Gson serializes null as the text "null", which is
        // still passed to the activity.
        mCommand = generateEscCommand(mOrder);

        ZLPrinterActivity.actionActivity(context, 0, new Gson().toJson(mCommand));
    }

    private void convertFromJson() {
        if (content == null) {
            return;
        }
        // Malformed JSON makes Gson throw JsonSyntaxException, which propagates out of print().
        mOrder = new Gson().fromJson(content, new TypeToken<Order>() {
        }.getType());
    }

    private void generateTestOrder() {
        Order order = new Order();
        order.setOrderNo("1447853430517968523");
        order.setTime("2015-12-03 15:07:30");
        order.setRecipient_name("XXX");
        order.setRecipient_phone("138********");
        order.setRecipient_address("示例省示例市示例区测试路1号");
        order.setAmount("533.7");
        List<Good> list = new ArrayList<>();
        list.add(new Good("金针菇", "1", "5.7", "5.7"));
        list.add(new Good("笋骨", "1", "8.4", "8.4"));
        list.add(new Good("精品蔬菜", "1", "5.8", "5.8"));
        list.add(new Good("花青瓜", "1", "5.3", "5.3"));
        list.add(new Good("本地香蕉", "1", "5.1", "5.1"));
        list.add(new Good("紫薯", "1", "4.8", "4.8"));
        list.add(new Good("里脊包装", "1", "5.6", "5.6"));
        list.add(new Good("精品蔬菜", "1", "4.0", "4.0"));
        list.add(new Good("青苹果", "1", "20.0", "20.0"));
        list.add(new Good("Pampas 牛腩(500g)", "1", "96.0", "96.0"));
        list.add(new Good("Pampas 牛肉肠(6根装)", "1", "85.0", "85.0"));
        list.add(new Good("艾丽莎红葡萄酒750ml*6", "1", "288.0", "288.0"));
        order.setGoodList(list);
        mOrder = order;
    }

    /**
     * Returns null for a null order; otherwise builds a new command on each call, leaving
     * justification centered at the end.
     */
    private EscCommand generateEscCommand(Order order) {
        EscCommand esc = null;
        if (order == null) {
            return null;
        }
        esc = new EscCommand();
        esc.addPrintAndLineFeed();
        esc.addPrintAndLineFeed();

        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.ON);
        esc.addText("订单编号：");
        esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.OFF);
        esc.addPrintAndLineFeed();
        esc.addText(order.getOrderNo());
        esc.addPrintAndLineFeed();
        esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.ON);
        esc.addText("时间：");
        esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.OFF);
        esc.addText(order.getTime());
        esc.addPrintAndLineFeed();
        // Fixed 32-character rule, reused above and below the item list.
        esc.addText("--------------------------------");
        esc.addPrintAndLineFeed();
        esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.ON);
        esc.addText("收件人：");
        esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.OFF);
        esc.addText(order.getRecipient_name());
        esc.addPrintAndLineFeed();
        esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.ON);
        esc.addText("联系方式：");
        esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.OFF);
        esc.addText(order.getRecipient_phone());
        esc.addPrintAndLineFeed();
        esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.ON);
        esc.addText("收件地址：");
        esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.OFF);
        esc.addText(order.getRecipient_address());
        esc.addPrintAndLineFeed();
        esc.addText("--------------------------------");
        esc.addPrintAndLineFeed();
        esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.ON);
        esc.addText("商品名称        数量  单价  金额");
        esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.OFF);
        esc.addPrintAndLineFeed();

        // With no good list, the column header prints with no rows under it.
        if (order.getGoodList() == null) {
        } else {
            for (Good good : order.getGoodList()) {
                addGoodItem(esc, good);
            }
        }

        // addGoodItem leaves right justification active, so it is reset before the closing rule.
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addText("--------------------------------");
        esc.addPrintAndLineFeed();
        esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
        esc.addText("总计：" + order.getAmount());
        esc.addPrintAndLineFeed();
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
        esc.addText("祝您生活愉快！");
        esc.addPrintAndLineFeed();

        return esc;
    }

    /**
     * Prints the name on its own left-aligned line, then a right-aligned line assembled from right
     * to left: amount, then price prepended, then count. For count "1", price "5.7" and amount
     * "5.7", the line is "1   5.7    5.7". A null field is skipped, so the remaining columns
     * shift.
     */
    private void addGoodItem(EscCommand esc, Good good) {
        String format = "";

        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addText(good.getName());
        esc.addPrintAndLineFeed();
        esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);

        if (good.getAmount() == null) {
        } else {
            String temp = good.getAmount();
            // Pads to width 7, e.g. "5.7" becomes four spaces plus "5.7".
            temp = addBlock(temp, 7);

            format = temp + format;
        }

        if (good.getPrice() == null) {

        } else {
            String temp = good.getPrice();
            // Width 6 here, so "288.0" gets one space and "96.0" gets two.
            temp = addBlock(temp, 6);

            format = temp + format;
        }

        if (good.getCount() == null) {
        } else {
            // Count is prepended without padding, so it sits directly before the price's leading
            // spaces.
            format = good.getCount() + format;
        }

        esc.addText(format);
        esc.addPrintAndLineFeed();
    }

    // Left-pads the value with spaces up to the given width, or prefixes one space if it is already that wide
    private String addBlock(String value, int size) {
        // The value must be non-null; callers check for null first. The single space in the else
        // branch keeps wide values such as "1234567" at width 7 from touching the column on their
        // left.
        if (value.length() < size) {
            for (int i = 0, max = size - value.length(); i < max; i++) {
                value = " " + value;
            }
        } else {
            value = " " + value;
        }
        return value;
    }
}
