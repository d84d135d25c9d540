/*
 * Holds a single boolean flag, set once and read through getFlag.
 */
package com.galvevio.qlg.event;

public class FlagEvent {

    public FlagEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag(){
        return flag;
    }



    private boolean flag;



}
