package app.tracking;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import java.util.ArrayList;

import adapters.DeleteStatementAdapter;
import adapters.EntityInsertAdapter;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class TbaFailDataDao {
    public final RoomDatabase database;
    public final SharedSQLiteStatement deleteByStringStatement;
    public final SharedSQLiteStatement deleteByTimeStatement;
    public final EntityInsertAdapter insertAdapter;
    public final int type;

    /**
     * Type 1 builds the insert adapter with 4 and DeleteStatementAdapter deletes; any other type
     * uses 8 and FailDeleteStatement. Both delete fields are always set.
     */
    public TbaFailDataDao(RoomDatabase roomDatabase, int i) {
        this.type = i;
        if (i != 1) {
            this.database = roomDatabase;
            this.insertAdapter = new EntityInsertAdapter(this, roomDatabase, 8);
            this.deleteByTimeStatement = new FailDeleteStatement(roomDatabase, 0);
            this.deleteByStringStatement = new FailDeleteStatement(roomDatabase, 1);
            return;
        }
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertAdapter(this, roomDatabase, 4);
        this.deleteByTimeStatement = new DeleteStatementAdapter(this, roomDatabase, 0);
        this.deleteByStringStatement = new DeleteStatementAdapter(this, roomDatabase, 1);
    }

    public final void deleteByCacheString(String str) {
        RoomDatabase roomDatabase = this.database;
        // Only type 0 uses the string-delete statement. Every other type runs the time-delete
        // statement but still binds str to parameter 1.
        switch (this.type) {
            case 0:
                roomDatabase.assertNotSuspendingTransaction();
                SharedSQLiteStatement stringStatement = this.deleteByStringStatement;
                SupportSQLiteStatement acquire = stringStatement.acquire();
                // A null str binds SQL NULL, and "cacheString = NULL" matches no rows, so nothing
                // is deleted.
                if (str == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, str);
                }
                // The transaction starts after binding. It is marked successful only if the delete
                // did not throw, so an exception rolls the delete back.
                roomDatabase.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                    return;
                } finally {
                    // The transaction ends before the statement goes back to the shared statement.
                    // Both run in finally so neither leaks on failure.
                    roomDatabase.endTransaction();
                    stringStatement.release(acquire);
                }
            default:
                roomDatabase.assertNotSuspendingTransaction();
                SharedSQLiteStatement timeStatement = this.deleteByTimeStatement;
                SupportSQLiteStatement acquire2 = timeStatement.acquire();
                if (str == null) {
                    acquire2.bindNull(1);
                } else {
                    acquire2.bindString(1, str);
                }
                roomDatabase.beginTransaction();
                try {
                    acquire2.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                    return;
                } finally {
                    roomDatabase.endTransaction();
                    timeStatement.release(acquire2);
                }
        }
    }

    /**
     * Returns every row whose cacheType equals i, or an empty list when none match.
     */
    public final ArrayList queryByCacheType(int i) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM sq_fail_table  WHERE cacheType = ?", 1);
        acquire.bindLong(1, i);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(roomDatabase, acquire, false);
        try {
            // Columns are looked up by name once, before reading rows, and a missing column throws
            // instead of reading the wrong index.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "cacheString");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "cacheTime");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "cacheType");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // TbaFailData takes (id, cacheType, cacheTime, cacheString), which is not the
                // column order above.
                TbaFailData tbaFailData = new TbaFailData(query.getInt(columnIndexOrThrow), query.getInt(columnIndexOrThrow4), query.getLong(columnIndexOrThrow3), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                arrayList.add(tbaFailData);
            }
            return arrayList;
        } finally {
            // The cursor is closed before the query is released, even when reading a row throws.
            query.close();
            acquire.release();
        }
    }

    /**
     * Each insert runs in its own transaction, so a throwing adapter leaves no partial row.
     */
    public final void insert(TbaFailData tbaFailData) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.insertAdapter.insert(tbaFailData);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
