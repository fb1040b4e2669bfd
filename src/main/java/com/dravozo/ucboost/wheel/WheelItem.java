package com.dravozo.ucboost.wheel;

/** One slice of the {@link SpinningWheel}: the number it is worth and the colour (ARGB) it is drawn in. */
public class WheelItem {

    private final int color;
    private final int number;

    public WheelItem(int color, int number) {
        this.color = color;
        this.number = number;
    }

    public int getColor() {
        return color;
    }

    public int getNumber() {
        return number;
    }
}
