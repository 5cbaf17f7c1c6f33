/*
 * Room insert adapter that writes one TbaFailData as a sq_fail_table row, binding its four fields
 * in column order.
 */
package adapters;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.tracking.TbaFailData;
import app.tracking.TbaFailDataDao;

/**
 * Inserts TbaFailData rows into sq_fail_table.
 */
public class EntityInsertAdapter extends EntityInsertionAdapter<TbaFailData> {
    public final TbaFailDataDao dao;
    public final int kind;

    public EntityInsertAdapter(TbaFailDataDao dao, RoomDatabase db, int kind) {
        super(db);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // nullif(?, 0) turns a failId of 0 into NULL, so SQLite picks the next AUTOINCREMENT id;
        // with OR ABORT, a nonzero id that already exists makes the insert fail.
        return "INSERT OR ABORT INTO `sq_fail_table` (`id`,`cacheString`,`cacheTime`,`cacheType`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, TbaFailData data) {
        // Indices follow the column list of the query: 1 id, 2 cacheString, 3 cacheTime, 4
        // cacheType.
        statement.bindLong(1, data.failId);
        statement.bindString(2, data.cacheString);
        statement.bindLong(3, data.cacheTime);
        statement.bindLong(4, data.cacheType);
    }
}
