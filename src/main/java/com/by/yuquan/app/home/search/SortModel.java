package com.by.yuquan.app.home.search;

/**
 * One sort choice: its name and whether it is the chosen one.
 */
public class SortModel {
    private String name;
    private boolean select;

    public SortModel(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
