/*
 * Carries the category id that the counter request asks about.
 */
package com.fenvonia.modulehomework.entity;

/**
 * Body of examInfoV2.json: the category whose counters are asked for.
 */
public class ExamInfoV2Entity {

    private String categoryId;

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
