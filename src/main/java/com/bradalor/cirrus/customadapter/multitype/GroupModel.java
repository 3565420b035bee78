package com.bradalor.cirrus.customadapter.multitype;

import java.util.List;

/**
 * One group row of MutiTypeExpandableAdapter: its row type (0 to 3, see the adapter's TYPE_
 * constants), its name, its value (a text, the index of the chosen choice, or the checked state
 * of a switch row), whether it shows an arrow to open its choices, and the choices themselves.
 */
public class GroupModel {

    private int type;
    private boolean showArrow;
    private String nameType;
    private String valueText;
    private int value;
    private boolean checked;
    private List<ChildModel> childModels;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isShowArrow() {
        return showArrow;
    }

    public void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
    }

    public String getNameType() {
        return nameType;
    }

    public void setNameType(String nameType) {
        this.nameType = nameType;
    }

    public String getValueText() {
        return valueText;
    }

    public void setValueText(String valueText) {
        this.valueText = valueText;
    }

    /**
     * The index of the chosen choice.
     */
    public void setValue(int value) {
        this.value = value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<ChildModel> getChildModels() {
        return childModels;
    }

    public void setChildModels(List<ChildModel> childModels) {
        this.childModels = childModels;
    }
}
