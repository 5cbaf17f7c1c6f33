// Stand-in for sqlite-framework's FrameworkSQLiteOpenHelper under an R8 name (private members in the served
// library): the open-helper configuration; builds the helper once and hands out its writable database.
package x1;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.factory.ComponentFactory;

public class g_2 {
    public final Context a;
    /** Database name; may be null (in-memory). */
    public final String b;
    public final SupportSQLiteOpenHelper.Callback c;
    /** Put the database under noBackupFilesDir. */
    public final boolean d;
    /** Allow data loss on recovery. */
    public final boolean F;
    /** Write-ahead logging. */
    public final boolean H;
    private SQLiteOpenHelper helper;

    public g_2(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean useNoBackupDirectory,
               boolean allowDataLossOnRecovery, boolean writeAheadLogging) {
        this.a = context;
        this.b = name;
        this.c = callback;
        this.d = useNoBackupDirectory;
        this.F = allowDataLossOnRecovery;
        this.H = writeAheadLogging;
    }

    /** The writable database of the helper, which is built on first use. */
    public synchronized SupportDatabase a0() {
        if (helper == null) {
            helper = (SQLiteOpenHelper) new ComponentFactory(3, this).invoke();
        }
        // Wraps the database anew on every call, unlike the library, which hands out the single
        // wrapper its open helper keeps.
        return new SupportDatabase(helper.getWritableDatabase());
    }
}
