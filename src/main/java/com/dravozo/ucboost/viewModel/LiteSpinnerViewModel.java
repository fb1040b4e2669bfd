/*
 * updateBCPoints only forwards to SpinnerViewModel.saveSpin. That stores the spinner row and, when
 * an account is given, passes its won values to repository.updatePoints.
 */
package com.dravozo.ucboost.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dravozo.ucboost.database.entity.LoginEntity;
import com.dravozo.ucboost.database.entity.SpinnersEntity;

public class LiteSpinnerViewModel extends SpinnerViewModel {

    public LiteSpinnerViewModel(@NonNull Application application) {
        super(application);
    }

    public void updateBCPoints(LoginEntity loginEntity, SpinnersEntity spinnersEntity) {
        saveSpin(loginEntity, spinnersEntity);
    }
}
