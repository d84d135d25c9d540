/*
 * Plain holder for one carousel entry: an id, the image address, its text and the address it
 * points to, each stored as a String and set field by field.
 */
package com.galvevio.cool.bean;

/**
 * 轮播图信息
 */
public class CoolADInfo {

    private String id;
    private String imgUrl;
    private String content;
    private String targetUrl;

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
