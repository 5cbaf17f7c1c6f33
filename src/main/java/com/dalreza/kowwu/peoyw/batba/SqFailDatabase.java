package com.dalreza.kowwu.peoyw.batba;

import androidx.room.RoomDatabase;

import app.tracking.TbaFailDataDao;

public abstract class SqFailDatabase extends RoomDatabase {
    /**
     * Room generates the implementation, and callers reach the DAO only through this accessor.
     */
    public abstract TbaFailDataDao failDao();
}
