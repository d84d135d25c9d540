/*
 * Holds a single title string, set once and read through getTitle.
 */
package com.galvevio.qlg.event;

public class TitleEvent {

    public TitleEvent(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    private String title;



}
