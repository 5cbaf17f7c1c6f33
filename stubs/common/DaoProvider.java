// Stand-in for the VPN engine's profile DAO as the start code uses it: its one statement deletes every stored
// profile (common.ProfileStore) inside a transaction that keeps the change only when marked successful.
package common;

import java.util.HashMap;
import java.util.Map;
import profile.VpnProfile;

public final class DaoProvider {
    private static final DaoProvider INSTANCE = new DaoProvider();

    public final Database database = new Database();
    public final Statement statement = new Statement();

    public static DaoProvider dao() {
        return INSTANCE;
    }

    public final class Database {
        private Map<Long, VpnProfile> before;
        private boolean successful;

        public void checkNotSuspending() {
        }

        /**
         * Calls do not nest here, unlike Android's SQLiteDatabase, where an inner beginTransaction
         * joins the outer one: a second call takes a new snapshot and clears the success mark.
         */
        public synchronized void beginTransaction() {
            before = new HashMap<>(ProfileStore.profiles);
            successful = false;
        }

        public synchronized void setTransactionSuccessful() {
            successful = true;
        }

        public synchronized void endTransaction() {
            if (!successful && before != null) {
                ProfileStore.profiles.clear();
                ProfileStore.profiles.putAll(before);
            }
            before = null;
        }
    }

    public final class Statement {
        public Statement acquire() {
            return this;
        }

        public void release(Statement statement) {
        }

        public int executeUpdateDelete() {
            return ProfileStore.clear();
        }
    }
}
