package com.fenvonia.modulehomework.entity;

/** Body of a HomeworkService call that nothing in the build makes. */
public class ListExamItemV2Entity {
}
