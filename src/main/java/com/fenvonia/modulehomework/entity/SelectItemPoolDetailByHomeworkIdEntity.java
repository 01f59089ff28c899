/*
 * Carries the homework's ids, the member's role id and the 0-based item number as strings.
 */
package com.fenvonia.modulehomework.entity;

/**
 * Body of selectItemPoolDetailByHomeworkId.json: one item of a homework, by its 0-based number.
 */
public class SelectItemPoolDetailByHomeworkIdEntity {

    /**
     * For example, the first item is "0".
     */
    private String itemNo;
    private String homeworkId;
    private String homeworkClassId;
    private String memberRoleId;

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public void setHomeworkClassId(String homeworkClassId) {
        this.homeworkClassId = homeworkClassId;
    }

    public void setMemberRoleId(String memberRoleId) {
        this.memberRoleId = memberRoleId;
    }
}
