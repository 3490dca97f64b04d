/* Stand-in for the Wanglong lift/door Bluetooth SDK (com.itlong.jiarbleaar, ProGuard names), which no registry serves: the SDK manager. */
package com.itlong.jiarbleaar;

import java.util.ArrayList;

public interface a_2 {
    /** Scans (mode, rssi floor) for the listed devices; onSuccess once per device found, as JSON {"devUnique","devType"}. */
    void a(int mode, int rssi, ArrayList<com.itlong.jiarbleaar.a.a_2> devices, b_2 callback);

    /** Ends the scan. */
    void a(b_2 callback);

    /** Opens the door (cmdType "1") or calls the lift ("2") with floors [target, first, count, floors...]. */
    void a(String devUnique, String userId, String keyU, String cmdType, byte[] floors, b_2 callback);
}
