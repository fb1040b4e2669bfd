/*
 * Room access to the two single-row tables: each table has an observable read, and spinners also
 * has a blocking read. Saves replace the existing row.
 */
package com.dravozo.ucboost.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dravozo.ucboost.database.entity.LoginEntity;
import com.dravozo.ucboost.database.entity.SpinnersEntity;

@Dao
public interface AppDao {
    /**
     * Observed through LiveData, so Room re-emits whenever the spinners table changes.
     */
    @Query("SELECT * FROM spinners LIMIT 1")
    LiveData<SpinnersEntity> getSpinnerData();

    /**
     * Blocking variant used from the repository's background executor, since Room rejects queries
     * on the main thread by default.
     */
    @Query("SELECT * FROM spinners LIMIT 1")
    SpinnersEntity loadSpinnerData();

    /**
     * Rows use a fixed id, so REPLACE overwrites the single existing row instead of adding one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveSpinnerData(SpinnersEntity spinnersEntity);

    @Query("SELECT * FROM login LIMIT 1")
    LiveData<LoginEntity> getLoginData();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveLoginData(LoginEntity loginEntity);
}
