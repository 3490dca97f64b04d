/* Stand-in for the Wanglong lift/door Bluetooth SDK (com.itlong.jiarbleaar, ProGuard names), which no registry serves: a device to look for. */
package com.itlong.jiarbleaar.a;

public class a_2 {
    public String devUnique;
    public int standardValue;

    public void a(String devUnique) {
        this.devUnique = devUnique;
    }

    public void a(int standardValue) {
        this.standardValue = standardValue;
    }
}
