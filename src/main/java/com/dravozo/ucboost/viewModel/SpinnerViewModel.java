/*
 * Supplies the eight wheel slices and stores a finished spin, for both spinner view models.
 */
package com.dravozo.ucboost.viewModel;

import android.app.Application;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.dravozo.ucboost.database.entity.LoginEntity;
import com.dravozo.ucboost.database.entity.SpinnersEntity;
import com.dravozo.ucboost.wheel.WheelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * What both reward spinners share: the wheel's slices and storing a spin.
 */
public class SpinnerViewModel extends BaseViewModel {

    /**
     * Paired by index with WHEEL_COLORS. Both arrays hold eight entries, so getWheelData reads
     * them in step; for example, slice 0 is worth 10 and slice 5 is worth 100.
     */
    private static final int[] WHEEL_NUMBERS = {10, 50, 20, 80, 30, 100, 40, 60};
    private static final int[] WHEEL_COLORS = {0xFFE53935, 0xFF1E88E5, 0xFF43A047, 0xFFFB8C00,
            0xFF8E24AA, 0xFF00897B, 0xFFFDD835, 0xFF6D4C41};

    public SpinnerViewModel(@NonNull Application application) {
        super(application);
    }

    public List<WheelItem> getWheelData() {
        // A new list on each call, built from the two arrays.
        List<WheelItem> items = new ArrayList<>();
        for (int i = 0; i < WHEEL_NUMBERS.length; i++) {
            items.add(new WheelItem(WHEEL_COLORS[i], WHEEL_NUMBERS[i]));
        }
        return items;
    }

    /**
     * Stores the spinner row; with a signed-in account also sends the won values.
     */
    protected void saveSpin(LoginEntity loginEntity, SpinnersEntity spinnersEntity) {
        // The spinner row is saved even with no account, so won values stay stored until
        // registering or logging in sends them. The null last argument means no answer LiveData is
        // given.
        repository.saveSpinnerData(spinnersEntity);
        if (loginEntity != null) {
            repository.updatePoints(loginEntity.getUserID(), spinnersEntity, null);
        }
    }
}
