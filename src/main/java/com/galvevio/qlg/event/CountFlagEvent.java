/*
 * Pairs a count with a flag; HomeProductFragement posts count 1 with its add-or-remove direction
 * after a successful cart change.
 */
package com.galvevio.qlg.event;

public class CountFlagEvent {

    public CountFlagEvent(int count,boolean flag) {
        this.count = count;
        this.flag=flag;
    }

    public boolean getFlag(){
        return flag;
    }

    public int getCount() {
        return count;
    }

    private int count;

    private boolean flag;

}
