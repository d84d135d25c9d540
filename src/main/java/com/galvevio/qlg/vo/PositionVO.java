package com.galvevio.qlg.vo;

/**
 * The product chosen within one group of a combo pack (ProductDetails2Activity).
 */
public class PositionVO {
    private int position;

    public PositionVO(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
