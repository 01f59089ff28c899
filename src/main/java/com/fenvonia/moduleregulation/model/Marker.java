package com.fenvonia.moduleregulation.model;

/**
 * Not used by any screen.
 */
public class Marker {

}
