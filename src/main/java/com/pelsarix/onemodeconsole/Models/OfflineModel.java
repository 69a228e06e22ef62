package com.pelsarix.onemodeconsole.Models;

/**
 * One row of the fixed console list: a title, a description (often the address) and an icon.
 */
public class OfflineModel {
    private final String title;
    private final String desc;
    private final String icon;

    public OfflineModel(String title, String desc, String icon) {
        this.title = title;
        this.desc = desc;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }
}
