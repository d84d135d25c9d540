/*
 * Exposes a single text field through getText and has no constructor parameters.
 */
package com.galvevio.qlg.event;

public class TextEvent2 {

    public String getText() {
        return text;
    }

    private String text;


}
