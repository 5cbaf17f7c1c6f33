// Stand-in for sqlite-framework's FrameworkSQLiteDatabase under an R8 name (the source never names it): wraps a
// SQLiteDatabase.
package x1;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public final class SupportDatabase {
    public final SQLiteDatabase db;

    public SupportDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    /** Compiles sql. */
    public SQLiteStatement u(String sql) {
        // Returns the bare platform statement, where the library wraps it in its own statement
        // type.
        return db.compileStatement(sql);
    }
}
