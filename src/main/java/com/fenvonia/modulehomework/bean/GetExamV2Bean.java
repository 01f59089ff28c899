package com.fenvonia.modulehomework.bean;

/** Answer of a HomeworkService call that nothing in the build makes. */
public class GetExamV2Bean {
}
