package com.fenvonia.moduleregulation.model;

/**
 * Has no fields or methods, so instances carry no data.
 */
public class Marker {

}
