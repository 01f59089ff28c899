package com.fenvonia.moduleregulation.model;

/**
 * Plain holder of three strings, code, title and note; all start null and accept any value.
 */
public class PersonnelQuery {

    private String code;

    private String title;

    private String note;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
