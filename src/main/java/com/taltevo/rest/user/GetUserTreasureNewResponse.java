package com.taltevo.rest.user;

/**
 * The signed-in user's amounts shown on the "Me" page.
 */
public class GetUserTreasureNewResponse {
    /**
     * Boxed Longs: a null amount means the server sent none, which is not the same as zero.
     */
    private Long point;
    private Long orderCount;
    private Long couponCount;

    public Long getPoint() {
        return point;
    }

    public Long getOrderCount() {
        return orderCount;
    }

    public Long getCouponCount() {
        return couponCount;
    }
}
