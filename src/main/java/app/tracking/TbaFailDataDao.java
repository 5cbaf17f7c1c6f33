/*
 * Reads and writes the fail table that holds payloads waiting to be resent. The constructor's type
 * picks the insert adapter and the two delete statements, and type 0 also picks which statement
 * deleteByCacheString runs. Each write runs in its own transaction that commits only when the
 * statement returns without throwing. Every acquired statement or query is released in finally so
 * it can be reused.
 */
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
     * Type 1 uses DeleteStatementAdapter with insert adapter code 4. Any other type uses
     * FailDeleteStatement, with mode 0 for the time delete and mode 1 for the string delete, and
     * adapter code 8.
     */
    public TbaFailDataDao(RoomDatabase roomDatabase, int type) {
        this.type = type;
        if (type != 1) {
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

    public final void deleteByCacheString(String cacheString) {
        RoomDatabase roomDatabase = this.database;
        // Only type 0 uses the string-delete statement. Every other type runs the time-delete
        // statement but still binds cacheString to parameter 1.
        switch (this.type) {
            case 0:
                roomDatabase.assertNotSuspendingTransaction();
                SharedSQLiteStatement stringStatement = this.deleteByStringStatement;
                // acquire hands out the shared compiled statement, and the release in finally
                // makes it available again even when the delete throws.
                SupportSQLiteStatement stringDelete = stringStatement.acquire();
                // A null cacheString binds SQL NULL, and "cacheString = NULL" matches no rows, so
                // nothing is deleted.
                if (cacheString == null) {
                    stringDelete.bindNull(1);
                } else {
                    stringDelete.bindString(1, cacheString);
                }
                // If setTransactionSuccessful is not reached, endTransaction rolls the delete
                // back, so an exception leaves the table unchanged.
                roomDatabase.beginTransaction();
                try {
                    stringDelete.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                    return;
                } finally {
                    roomDatabase.endTransaction();
                    stringStatement.release(stringDelete);
                }
            default:
                roomDatabase.assertNotSuspendingTransaction();
                SharedSQLiteStatement timeStatement = this.deleteByTimeStatement;
                SupportSQLiteStatement timeDelete = timeStatement.acquire();
                if (cacheString == null) {
                    timeDelete.bindNull(1);
                } else {
                    timeDelete.bindString(1, cacheString);
                }
                roomDatabase.beginTransaction();
                try {
                    timeDelete.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                    return;
                } finally {
                    roomDatabase.endTransaction();
                    timeStatement.release(timeDelete);
                }
        }
    }

    /**
     * Returns every row of the given cacheType, or an empty list when none match.
     */
    public final ArrayList queryByCacheType(int cacheType) {
        // The pooled query is sized for one argument, which is bound to cacheType. For example,
        // queryByCacheType(3) runs the select with ? = 3.
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM sq_fail_table  WHERE cacheType = ?", 1);
        sqlQuery.bindLong(1, cacheType);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        // false means the cursor is read directly rather than copied first.
        Cursor cursor = DBUtil.query(roomDatabase, sqlQuery, false);
        try {
            // Column indices are looked up by name once, before the loop, and a missing column
            // throws instead of returning -1.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int cacheStringColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cacheString");
            int cacheTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cacheTime");
            int cacheTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cacheType");
            ArrayList rows = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Arguments follow the constructor order id, type, time, string, not the column
                // lookup order above.
                TbaFailData row = new TbaFailData(cursor.getInt(idColumn), cursor.getInt(cacheTypeColumn), cursor.getLong(cacheTimeColumn), cursor.isNull(cacheStringColumn) ? null : cursor.getString(cacheStringColumn));
                rows.add(row);
            }
            return rows;
        } finally {
            cursor.close();
            sqlQuery.release();
        }
    }

    /**
     * If insertAdapter.insert throws, endTransaction runs without a commit and the row is not
     * written.
     */
    public final void insert(TbaFailData data) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.insertAdapter.insert(data);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
