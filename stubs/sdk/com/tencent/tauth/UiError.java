// Stand-in for the QQ SDK error report (com.tencent.tauth.UiError). The share stand-ins never
// report one.
package com.tencent.tauth;

public class UiError {

    public String errorMessage;
}
