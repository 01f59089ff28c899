package com.fenvonia.modulelogin.entity;

/** Body of an AccountApi call that nothing makes. */
public class RegisterRoleEntity {
}
