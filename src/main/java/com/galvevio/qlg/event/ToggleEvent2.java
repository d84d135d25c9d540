/*
 * Holds a single enabled flag, set once in the constructor.
 */
package com.galvevio.qlg.event;

public class ToggleEvent2 {

    public ToggleEvent2(boolean enabled) {
        this.enabled = enabled;
    }

    private boolean enabled;


}
