package com.fenvonia.modulehomework.event;

/**
 * Text is set only through the constructor and has no setter, so it stays fixed.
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
