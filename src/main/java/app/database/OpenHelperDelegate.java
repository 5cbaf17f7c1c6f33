/*
 * Room open-helper delegate for the fail database. Both schema hooks touch only sq_fail_table, so
 * the schema Room creates or drops is just that one table.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The schema of the fail database (sq_fail_table) for Room's open helper.
 */
public class OpenHelperDelegate extends RoomOpenHelper.Delegate {
    public final RoomDatabase database;
    public final int kind;

    public OpenHelperDelegate(RoomDatabase database, int version, int kind) {
        super(version);
        this.database = database;
        this.kind = kind;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // The columns match EntityInsertAdapter's insert; id autoincrements, and the three cache
        // columns are NOT NULL, so every row carries a report string, a time and a type.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sq_fail_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cacheString` TEXT NOT NULL, `cacheTime` INTEGER NOT NULL, `cacheType` INTEGER NOT NULL)");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `sq_fail_table`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
    }
}
