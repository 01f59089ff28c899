package com.fenvonia.modulehomework.event;

/**
 * A piece of text; no screen posts or receives this class.
 */
public class TextHolder {

    private String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
