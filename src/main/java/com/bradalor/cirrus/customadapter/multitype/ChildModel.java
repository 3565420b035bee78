package com.bradalor.cirrus.customadapter.multitype;

/**
 * One choice under a group row of MutiTypeExpandableAdapter: its text and whether it is the
 * checked one.
 */
public class ChildModel {

    private String name;
    private boolean check;

    public ChildModel() {
    }

    public ChildModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
