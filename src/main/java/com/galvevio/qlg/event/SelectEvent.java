/*
 * Carries a selected flag; AllOrderFragement reloads page one of its orders when it is true.
 */
package com.galvevio.qlg.event;

public class SelectEvent {

    public SelectEvent(boolean selected) {
        this.selected = selected;
    }

    public boolean getSelected(){
        return selected;
    }



    private boolean selected;



}
