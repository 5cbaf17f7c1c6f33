/*
 * A reusable Room delete statement for sq_fail_table whose query is fixed by mode when the adapter
 * is built.
 */
package adapters;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import app.tracking.TbaFailDataDao;

/**
 * Deletes sq_fail_table rows by time (mode 0) or by cached string.
 */
public class DeleteStatementAdapter extends SharedSQLiteStatement {
    public final TbaFailDataDao dao;
    public final int mode;

    public DeleteStatementAdapter(TbaFailDataDao dao, RoomDatabase db, int mode) {
        super(db);
        this.dao = dao;
        this.mode = mode;
    }

    @Override
    public String createQuery() {
        // Any mode other than 0 deletes by cacheString, so mode 1 removes every row holding an
        // equal report string; the caller binds the single ? parameter before running it.
        return mode == 0 ? "DELETE FROM sq_fail_table WHERE cacheTime < ?" : "DELETE FROM sq_fail_table WHERE cacheString = ?";
    }
}
