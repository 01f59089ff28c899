/*
 * Request body with just a position id; no field in it names the member.
 */
package com.fenvonia.moduleregulation.entity;

/**
 * Asks for the signed-in member's certificates for their position.
 */
public class ListLearningCertMemberEntity {

    private String positionId;

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }
}
