package com.dalreza.kowwu.peoyw.batba;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.OpenHelperDelegate;
import app.tracking.TbaFailDataDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SqFailDatabase_Impl extends SqFailDatabase {
    /**
     * The field is volatile so that the double-checked creation in failDao hands other threads a
     * fully built DAO.
     */
    public volatile TbaFailDataDao _failDao;

    @Override // RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        HashMap _columnsFailData = new HashMap<>(0);
        HashMap _foreignKeys = new HashMap<>(0);
        // Only sq_fail_table is tracked for invalidation; it has no column map and no foreign
        // keys.
        return new InvalidationTracker(this, _columnsFailData, _foreignKeys, "sq_fail_table");
    }

    @Override // RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // the two strings are the schema's identity hash and legacy hash
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new OpenHelperDelegate(this, 1, 2), "c87b0bd5a0e21bcc42f8bf742dc0bdfe", "c2f573c38961732b889b07199dbf24e2");
        Context context = configuration.context;
        return configuration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, configuration.name, _openCallback, false, false));
    }

    @Override // RoomDatabase
    public final List<Migration> getAutoMigrations(Map autoMigrationSpecs) {
        // There are no auto-migrations, so this always returns an empty list.
        return Arrays.asList(new Migration[0]);
    }

    @Override // RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap _typeConvertersMap = new HashMap<>();
        // The DAO is listed with an empty converter list because it needs no type converters.
        _typeConvertersMap.put(TbaFailDataDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override // com.dalreza.kowwu.peoyw.batba.SqFailDatabase
    public final TbaFailDataDao failDao() {
        // Once the DAO exists, this fast path skips the lock.
        if (this._failDao != null) {
            return this._failDao;
        } else {
            synchronized(this) {
                // This check is repeated under the lock so two threads racing here still create
                // only one DAO.
                if(this._failDao == null) {
                    this._failDao = new TbaFailDataDao(this, 0);
                }
                return this._failDao;
            }
        }
    }

    @Override // RoomDatabase
    public final void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            db.execSQL("DELETE FROM sq_fail_table");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }
}
