/*
 * Room entity for the signed-in account, filled by AppRepository from the server's reply and read
 * back through AppDao as LiveData.
 */
package com.dravozo.ucboost.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The signed-in account as the server returns it, kept as a single row.
 */
@Entity(tableName = "login")
public class LoginEntity {
    /**
     * Every instance defaults to id 1, so each save with REPLACE overwrites the same row.
     */
    @PrimaryKey
    private int id = 1;
    private int userID;
    private String name;
    private String email;
    private String phone;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
