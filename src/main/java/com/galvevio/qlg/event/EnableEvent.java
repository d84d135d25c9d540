/*
 * Holds a single enabled flag, set once in the constructor.
 */
package com.galvevio.qlg.event;

public class EnableEvent {

    public EnableEvent(boolean enabled) {
        this.enabled = enabled;
    }

    private boolean enabled;

}
