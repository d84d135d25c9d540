/*
 * Holds a single text string, set once and read through getText.
 */
package com.galvevio.qlg.event;

public class TextValueEvent {

    public TextValueEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    private String text;

}
