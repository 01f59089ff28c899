package com.fenvonia.modulecourse.bean;

/**
 * Answer of listPlatformGather: the same shape as listPlatformGatherV2's.
 */
public class ListPlatformGatherReturnBean extends ListPlatformGatherV2Bean {
}
