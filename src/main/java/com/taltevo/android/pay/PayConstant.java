package com.taltevo.android.pay;

/**
 * The online pay styles and order types of the pay hub (the same as the video-conference plugin's
 * VideoConfPayConstant).
 */
public class PayConstant {

    public enum OnLinePayStyleNo {
        ALIPAY("alipay"),
        WECHAT("wechat");
        private String styleNo;

        OnLinePayStyleNo(String styleNo) {
            this.styleNo = styleNo;
        }

        public String getTypeNo() {
            return styleNo;
        }

        /**
         * Matches on the enum constant name, ignoring case, not on the style string; unknown or
         * null input yields null.
         */
        public static OnLinePayStyleNo fromCode(String method) {
            for(OnLinePayStyleNo t : OnLinePayStyleNo.values()) {
                if(t.name().equalsIgnoreCase(method)) {
                    return t;
                }
            }
            return null;
        }
    }

    /**
     * Each order type pairs a string code with a numeric code; both lookups rely on these being
     * distinct.
     */
    public enum OrderType {
        DIANSHANG("dianshang", 1),
        WUYE("wuye", 2),
        VideoConf("videoConf", 3);

        private String orderType;
        private int jsCode;

        OrderType(String orderType, int jsCode) {
            this.orderType = orderType;
            this.jsCode = jsCode;
        }

        public String getCode() {
            return orderType;
        }
        /**
         * Maps a numeric code to its order type string, for example 3 gives "videoConf"; an
         * unmatched code gives null.
         */
        public static String getCode(int jsCode) {
            OrderType type = formJsCode(jsCode);
            if (type == null) {
                return null;
            }
            return type.orderType;
        }


        /**
         * Compares against the lower-case type string ignoring case, so "VIDEOCONF" matches; null
         * or unknown input returns null.
         */
        public static OrderType fromCode(String method) {
            for(OrderType t : OrderType.values()) {
                if(t.orderType.equalsIgnoreCase(method)) {
                    return t;
                }
            }
            return null;
        }

        /**
         * Linear scan over the constants; the first with an equal code wins, so codes must stay
         * unique.
         */
        public static OrderType formJsCode(int jsCode){
            for(OrderType t : OrderType.values()) {
                if(t.jsCode == jsCode) {
                    return t;
                }
            }
            return null;
        }
    }
}
