/*
 * Holds two ints set once by the constructor and exposed only through getters, with no range
 * checks on either value.
 */
package cn.com.gardetix.data.model.entities;

public class PieItemData {
    /**
     * 颜色
     */
    private int color;
    /**
     * 排序
     */
    private int position;

    public PieItemData(int color, int position) {
        this.color = color;
        this.position = position;
    }

    public int getColor() {
        return color;
    }

    public int getPosition() {
        return position;
    }
}
