// Stand-in for Room's SharedSQLiteStatement under an R8 name (its members are private/protected in the served
// room-runtime): a statement of a database with its SQL.
package j;

public abstract class d_2 {
    /** The database. */
    public final Object a;

    public d_2(Object database) {
        this.a = database;
    }

    /** The SQL of the statement. */
    public abstract String m();
}
