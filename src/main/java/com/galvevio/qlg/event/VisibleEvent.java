/*
 * Holds a single visible flag, set once in the constructor.
 */
package com.galvevio.qlg.event;

public class VisibleEvent {


    public VisibleEvent(boolean visible) {
        this.visible = visible;
    }

    private boolean visible;



}
