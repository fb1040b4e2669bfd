/*
 * Room entity holding all spinner state in one row, read and written through AppDao and changed by
 * the spinner screens and by withdrawals in AppRepository.
 */
package com.dravozo.ucboost.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The spinner state, kept as a single row: today's spin counts, the won values and the
 * withdrawal thresholds of UC and BC, and the time of the last spin of each.
 */
@Entity(tableName = "spinners")
public class SpinnersEntity {
    /**
     * Defaults to 1, so REPLACE keeps overwriting the same single row.
     */
    @PrimaryKey
    private int id = 1;
    /**
     * Spins counted since the last new-day reset. The mobile screen's binding allows spinning
     * while this is below 2.
     */
    private int dailyCountUC;
    /**
     * The BC screen offers the interstitial when this is 1 and resets it to 0 once a new day
     * starts.
     */
    private int dailyCountBC;
    private int wonValueUC;
    private int wonValueBC;
    /**
     * These defaults apply to a new entity. Room fills a loaded row through the setters, so stored
     * values replace them.
     */
    private int maxValueUC = 600;
    private int maxValueBC = 300;
    /**
     * Milliseconds since the epoch, as a String.
     */
    private String lastSpinTimestampUC;
    /**
     * Same format as the UC value; LiteSpinnerActivity parses it with Long.parseLong to compare
     * days.
     */
    private String lastSpinTimestampBC;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDailyCountUC() {
        return dailyCountUC;
    }

    public void setDailyCountUC(int dailyCountUC) {
        this.dailyCountUC = dailyCountUC;
    }

    public int getDailyCountBC() {
        return dailyCountBC;
    }

    public void setDailyCountBC(int dailyCountBC) {
        this.dailyCountBC = dailyCountBC;
    }

    public int getWonValueUC() {
        return wonValueUC;
    }

    public void setWonValueUC(int wonValueUC) {
        this.wonValueUC = wonValueUC;
    }

    public int getWonValueBC() {
        return wonValueBC;
    }

    public void setWonValueBC(int wonValueBC) {
        this.wonValueBC = wonValueBC;
    }

    public int getMaxValueUC() {
        return maxValueUC;
    }

    public void setMaxValueUC(int maxValueUC) {
        this.maxValueUC = maxValueUC;
    }

    public int getMaxValueBC() {
        return maxValueBC;
    }

    public void setMaxValueBC(int maxValueBC) {
        this.maxValueBC = maxValueBC;
    }

    public String getLastSpinTimestampUC() {
        return lastSpinTimestampUC;
    }

    public void setLastSpinTimestampUC(String lastSpinTimestampUC) {
        this.lastSpinTimestampUC = lastSpinTimestampUC;
    }

    public String getLastSpinTimestampBC() {
        return lastSpinTimestampBC;
    }

    public void setLastSpinTimestampBC(String lastSpinTimestampBC) {
        this.lastSpinTimestampBC = lastSpinTimestampBC;
    }
}
