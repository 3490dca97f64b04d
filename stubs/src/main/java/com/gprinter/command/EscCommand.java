// Stand-in for the Gprinter SDK's EscCommand (not served by any registry here): the members the app calls.
package com.gprinter.command;

import java.nio.charset.Charset;
import java.util.Vector;

/** Builds the ESC/POS bytes of a receipt. */
public class EscCommand {

    public enum JUSTIFICATION {
        LEFT(0), CENTER(1), RIGHT(2);
        private final int value;

        JUSTIFICATION(int value) {
            this.value = value;
        }
    }

    public enum ENABLE {
        OFF(0), ON(1);
        private final int value;

        ENABLE(int value) {
            this.value = value;
        }
    }

    private final Vector<Byte> Command = new Vector<>();

    private void add(byte... bytes) {
        for (byte b : bytes) {
            Command.add(b);
        }
    }

    public void addPrintAndLineFeed() {
        add((byte) 0x0A);
    }

    public void addSelectJustification(JUSTIFICATION justification) {
        add((byte) 0x1B, (byte) 0x61, (byte) justification.value);
    }

    public void addTurnEmphasizedModeOnOrOff(ENABLE enable) {
        add((byte) 0x1B, (byte) 0x45, (byte) enable.value);
    }

    public void addText(String text) {
        if (text != null) {
            add(text.getBytes(Charset.forName("GB18030")));
        }
    }

    /** The bytes built so far, in order. */
    public Vector<Byte> getCommand() {
        return Command;
    }
}
