package com.zalnelin.bluebird.base.drawer;

/**
 * One entry of the drawer menu: its icon, title and the count its badge shows.
 */
public class DrawerItem {
    private final int iconRes;
    private final int title;
    private int count;

    public DrawerItem(int iconRes, int title) {
        this.iconRes = iconRes;
        this.title = title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCountText() {
        return String.valueOf(count);
    }
}
