/*
 * Holds a single boolean flag, set once and read through getFlag.
 */
package com.galvevio.qlg.event;

public class FlagChangeEvent {

    public FlagChangeEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag(){
        return flag;
    }



    private boolean flag;



}
