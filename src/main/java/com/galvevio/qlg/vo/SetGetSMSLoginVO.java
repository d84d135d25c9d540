/*
 * Pairs a login name with the captcha text entered for it. Both are strings stored as given, so no
 * format or length check happens here.
 */
package com.galvevio.qlg.vo;

/**
 * Request body of /customerAccount/login.do.
 */
public class SetGetSMSLoginVO {
    private String loginName;
    private String captcha;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
