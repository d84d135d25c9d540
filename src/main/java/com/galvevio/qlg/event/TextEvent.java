/*
 * Holds a single text string, set once in the constructor.
 */
package com.galvevio.qlg.event;

public class TextEvent {

    public TextEvent(String text) {
        this.text = text;
    }

    private String text;


}
