package com.galvevio.qlg.vo;

/**
 * Event: the ice box slot at this position is to be removed from the collection.
 */
public class ICEPositionVO {
    private int position;

    public ICEPositionVO(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
