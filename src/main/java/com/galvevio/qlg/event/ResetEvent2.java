/*
 * Holds a single reset flag, set once in the constructor.
 */
package com.galvevio.qlg.event;

public class ResetEvent2 {

    public ResetEvent2(boolean reset) {
        this.reset = reset;
    }



    private boolean reset;


}
