/* Stand-in for the Wanglong lift/door Bluetooth SDK (com.itlong.jiarbleaar, ProGuard names), which no registry serves: the result callback. */
package com.itlong.jiarbleaar;

public interface b_2 {
    void onSuccess(String response);

    void onFailed(String error);
}
