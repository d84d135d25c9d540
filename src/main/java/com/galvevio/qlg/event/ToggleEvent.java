/*
 * Holds one enabled flag, fixed at construction and read back through getEnabled.
 */
package com.galvevio.qlg.event;

public class ToggleEvent {

    public ToggleEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }

    private boolean enabled;


}
