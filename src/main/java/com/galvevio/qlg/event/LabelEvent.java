/*
 * Holds a single label string, set once and read through getLabel.
 */
package com.galvevio.qlg.event;

public class LabelEvent {

    public LabelEvent(String label) {
        this.label = label;
    }

    public String getLabel(){
        return label;
    }



    private String label;




}
