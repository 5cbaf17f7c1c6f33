package app.tracking;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class FailDeleteStatement extends SharedSQLiteStatement {
    public final int mode;

    public FailDeleteStatement(RoomDatabase roomDatabase, int mode) {
        super(roomDatabase);
        this.mode = mode;
    }

    // Mode 0 deletes entries older than a time, any other mode deletes by cache string.
    @Override
    public final String createQuery() {
        // Both queries bind exactly one parameter at index 1; the mode only picks which column it
        // compares against.
        switch (mode) {
            case 0:
                return "DELETE FROM sq_fail_table WHERE cacheTime < ?";
            default:
                return "DELETE FROM sq_fail_table WHERE cacheString = ?";
        }
    }
}
