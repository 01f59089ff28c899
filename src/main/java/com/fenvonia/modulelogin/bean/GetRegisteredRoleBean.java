package com.fenvonia.modulelogin.bean;

/** Answer of an AccountApi call that nothing makes. */
public class GetRegisteredRoleBean {
}
