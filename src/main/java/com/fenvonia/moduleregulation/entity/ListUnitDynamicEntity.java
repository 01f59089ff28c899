package com.fenvonia.moduleregulation.entity;

/**
 * Asks for a unit's change history.
 */
public class ListUnitDynamicEntity {

}
