package com.galvevio.cool.adapter;

/**
 * Knows the list position it was last bound to.
 */
public class PositionHolder {

    int position;

    public int getPosition() {
        return position;
    }
}
