/*
 * Holds a confirmId, a pingChannel and a couponId, all strings kept as given. The class does not
 * check that the confirmation or coupon exists, and any field never set reads back as null.
 */
package com.galvevio.qlg.vo;

/**
 * Request body of /order/place.do.
 */
public class SetGetPayMoneyVO {
    private String confirmId;
    private String pingChannel;
    private String couponId;

    public String getConfirmId() {
        return confirmId;
    }

    public void setConfirmId(String confirmId) {
        this.confirmId = confirmId;
    }

    public String getPingChannel() {
        return pingChannel;
    }

    public void setPingChannel(String pingChannel) {
        this.pingChannel = pingChannel;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }
}
