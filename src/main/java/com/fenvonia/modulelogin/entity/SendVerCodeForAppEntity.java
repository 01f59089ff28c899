/*
 * A request body whose username and picture-captcha fields can only be written, through the two
 * setters, before it is sent.
 */
package com.fenvonia.modulelogin.entity;

/**
 * Body of sendVerCodeForApp.json: the phone and the typed picture code.
 */
public class SendVerCodeForAppEntity {

    private String username;
    private String imgCaptcha;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setImgCaptcha(String imgCaptcha) {
        this.imgCaptcha = imgCaptcha;
    }
}
