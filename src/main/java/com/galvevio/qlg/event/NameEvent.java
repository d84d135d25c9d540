/*
 * Holds a single name string, set once and read through getName.
 */
package com.galvevio.qlg.event;

public class NameEvent {

    public NameEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    private String name;

}
