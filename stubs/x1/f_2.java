// Stand-in for sqlite-framework's FrameworkSQLiteOpenHelper.OpenHelper under an R8 name (private in the served
// library): a SQLiteOpenHelper that forwards to a SupportSQLiteOpenHelper.Callback.
package x1;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class f_2 extends SQLiteOpenHelper {
    /** Holder of the wrapped database (tag 8). */
    public final j.h_2 dbRef;
    public final SupportSQLiteOpenHelper.Callback callback;
    public final boolean allowDataLossOnRecovery;

    public f_2(Context context, String name, j.h_2 dbRef, SupportSQLiteOpenHelper.Callback callback,
               boolean allowDataLossOnRecovery) {
        // Passes no error handler, so corruption never reaches callback.onCorruption as it does in
        // the library, and allowDataLossOnRecovery is stored but never read, where the library
        // deletes and reopens the file.
        super(context, name, null, callback.version);
        this.dbRef = dbRef;
        this.callback = callback;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }

    /** The wrapper of db, made once and kept in dbRef. */
    private FrameworkSQLiteDatabase wrapped(SQLiteDatabase db) {
        FrameworkSQLiteDatabase current = (FrameworkSQLiteDatabase) dbRef.a;
        if (current == null || !current.isDelegate(db)) {
            current = new FrameworkSQLiteDatabase(db);
            dbRef.a = current;
        }
        return current;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        callback.onConfigure(wrapped(db));
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(wrapped(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(wrapped(db), oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onDowngrade(wrapped(db), oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.onOpen(wrapped(db));
    }
}
