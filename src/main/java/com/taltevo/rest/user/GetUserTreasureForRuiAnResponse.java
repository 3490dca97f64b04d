/*
 * Holds point, task, order and coupon amounts and a VIP level text, where every amount but task
 * has a url beside it. Every field is boxed and has only a getter, so any of them may read null.
 */
package com.taltevo.rest.user;

/**
 * The signed-in user's amounts on the RuiAn account page, with the page url of each.
 */
public class GetUserTreasureForRuiAnResponse {
    private Long point;
    /**
     * Kept as text, unlike the numeric amounts, and paired with vipUrl.
     */
    private String vipLevelText;
    private Long task;
    private Long order;
    private Long coupon;
    private String pointUrl;
    private String vipUrl;
    private String orderUrl;
    private String couponUrl;

    public Long getPoint() {
        return point;
    }

    public String getVipLevelText() {
        return vipLevelText;
    }

    public Long getTask() {
        return task;
    }

    public Long getOrder() {
        return order;
    }

    public Long getCoupon() {
        return coupon;
    }

    public String getPointUrl() {
        return pointUrl;
    }

    public String getVipUrl() {
        return vipUrl;
    }

    public String getOrderUrl() {
        return orderUrl;
    }

    public String getCouponUrl() {
        return couponUrl;
    }
}
