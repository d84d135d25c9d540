/*
 * Holds an order id and three ratings (product quality, delivery speed and service attitude), each
 * as a string. The class sets no scale for the ratings and checks none, so a value like "5" or
 * "abc" is kept as given. Unset ratings read back as null.
 */
package com.galvevio.qlg.vo;

/**
 * Request body of /orderEvaluation/evaluation.do.
 */
public class SetGetRatingVO {
    private String orderId;
    private String productQuality;
    private String deliverySpeed;
    private String serviceAttitude;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProductQuality() {
        return productQuality;
    }

    public void setProductQuality(String productQuality) {
        this.productQuality = productQuality;
    }

    public String getDeliverySpeed() {
        return deliverySpeed;
    }

    public void setDeliverySpeed(String deliverySpeed) {
        this.deliverySpeed = deliverySpeed;
    }

    public String getServiceAttitude() {
        return serviceAttitude;
    }

    public void setServiceAttitude(String serviceAttitude) {
        this.serviceAttitude = serviceAttitude;
    }
}
