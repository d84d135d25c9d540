/*
 * Carries two strings; HomeProductFragement uses first as the id for its product request and
 * second as its title.
 */
package com.galvevio.qlg.event;

public class PairEvent {

    public PairEvent(String first,String second) {
        this.first = first;
        this.second = second;
    }

    public String getSecond(){
        return second;
    }

    public String getFirst() {
        return first;
    }

    private String first;
    private String second;

}
