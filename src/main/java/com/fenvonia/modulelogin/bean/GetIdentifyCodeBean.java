/*
 * Holds the single result string of the captcha request, which is read through getResult.
 */
package com.fenvonia.modulelogin.bean;

/**
 * Answer of getIdentifyCode.json: the picture captcha as a Base64 image.
 */
public class GetIdentifyCodeBean {

    private String result;

    public String getResult() {
        return result;
    }
}
