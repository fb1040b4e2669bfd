package com.dravozo.ucboost.utils;

public final class AppConstants {

    // Both arrays name the same slice: rotating to SPINNER_SELECT_POSITION_ARRAY[t] stops slice SPINNER_GET_ITEM_ARRAY[t] under the pointer.
    public static final int[] SPINNER_SELECT_POSITION_ARRAY = {0, 3, 6};
    public static final int[] SPINNER_GET_ITEM_ARRAY = {0, 3, 6};

    private AppConstants() {
    }
}
