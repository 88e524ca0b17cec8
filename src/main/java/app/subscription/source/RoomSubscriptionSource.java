/*
 * Stores Subscription objects in the Room table subscriptions. update writes a batch with INSERT
 * OR REPLACE in one transaction, refresh deletes every row, and getSubscriptions returns LiveData
 * that reruns SELECT * whenever Room's invalidation tracker sees the table change, so both writes
 * reach observers. Booleans are stored as 1 or 0, and the twelve columns are bound by position but
 * read back by name.
 */
package app.subscription.source;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.Subscription;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RoomSubscriptionSource implements SubscriptionSource {
    public final RoomDatabase db;
    public final SharedSQLiteStatement deleteAdapter;
    public final EntityInsertionAdapter<Subscription> insertionAdapter;

    public RoomSubscriptionSource(RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        // Parameter numbers follow the column order in createQuery below, so adding or moving a
        // column means changing both together.
        this.insertionAdapter = new EntityInsertionAdapter<Subscription>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Subscription entity) {
                // The query wraps this in nullif(?, 0), so a key of 0 reaches the table as NULL
                // rather than 0, while any other key that already exists makes INSERT OR REPLACE
                // overwrite that row.
                supportSQLiteStatement.bindLong(1, entity.getPrimaryKey());
                // Null strings need bindNull, since the platform's bindString rejects null with an
                // exception.
                if (entity.getSubscriptionStatusJson() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, entity.getSubscriptionStatusJson());
                }
                // Booleans become 1 or 0; getSubscriptions maps any nonzero value back to true.
                supportSQLiteStatement.bindLong(3, entity.isSubAlreadyOwned() ? 1 : 0);
                supportSQLiteStatement.bindLong(4, entity.isLocalPurchase() ? 1 : 0);
                if (entity.getSku() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, entity.getSku());
                }
                if (entity.getPurchaseToken() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, entity.getPurchaseToken());
                }
                supportSQLiteStatement.bindLong(7, entity.isEntitlementActive() ? 1 : 0);
                supportSQLiteStatement.bindLong(8, entity.isWillRenew() ? 1 : 0);
                supportSQLiteStatement.bindLong(9, entity.getActiveUntilMillisec());
                supportSQLiteStatement.bindLong(10, entity.isFreeTrial() ? 1 : 0);
                supportSQLiteStatement.bindLong(11, entity.isGracePeriod() ? 1 : 0);
                supportSQLiteStatement.bindLong(12, entity.isAccountHold() ? 1 : 0);
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `subscriptions` (`primaryKey`,`subscriptionStatusJson`,`subAlreadyOwned`,`isLocalPurchase`,`sku`,`purchaseToken`,`isEntitlementActive`,`willRenew`,`activeUntilMillisec`,`isFreeTrial`,`isGracePeriod`,`isAccountHold`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // The statement is shared, so refresh must acquire it and release it after each use.
        this.deleteAdapter = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM subscriptions";
            }
        };
    }

    public static RoomDatabase getDatabase(RoomSubscriptionSource source) {
        return source.db;
    }

    @Override
    public void update(List<? extends Subscription> subscriptions) {
        // Room throws here if a suspending transaction is open on this call, instead of nesting
        // this blocking one inside it.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        // The batch commits as a whole: if any row fails, endTransaction runs without
        // setTransactionSuccessful and rolls every row back. An empty list commits nothing.
        try {
            this.insertionAdapter.insert(subscriptions);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void refresh() {
        this.db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally, so the shared statement goes
        // back for reuse even when the delete throws.
        SupportSQLiteStatement acquire = this.deleteAdapter.acquire();
        this.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteAdapter.release(acquire);
        }
    }

    @Override
    public LiveData<List<Subscription>> getSubscriptions() {
        // Acquired once for the life of the LiveData and reused on every rerun; finalize below
        // hands it back.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM subscriptions", 0);
        // false means each rerun queries outside a transaction; Room runs the callable on its
        // query executor while the LiveData has active observers.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"subscriptions"}, false, new Callable<List<Subscription>>() {
            @Override
            public List<Subscription> call() throws Exception {
                Cursor c2 = DBUtil.query(getDatabase(RoomSubscriptionSource.this), acquire, false, null);
                try {
                    // Indexes are found by name on each run, so the column order of SELECT * does
                    // not matter, and a missing column throws instead of reading the wrong field.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(c2, "primaryKey");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(c2, "subscriptionStatusJson");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(c2, "subAlreadyOwned");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(c2, "isLocalPurchase");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(c2, "sku");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(c2, "purchaseToken");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(c2, "isEntitlementActive");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(c2, "willRenew");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(c2, "activeUntilMillisec");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(c2, "isFreeTrial");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(c2, "isGracePeriod");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(c2, "isAccountHold");
                    // Presized to the row count; an empty table yields an empty list, not null.
                    ArrayList arrayList = new ArrayList(c2.getCount());
                    while (c2.moveToNext()) {
                        Subscription subscription = new Subscription();
                        subscription.setPrimaryKey(c2.getInt(columnIndexOrThrow));
                        subscription.setSubscriptionStatusJson(c2.getString(columnIndexOrThrow2));
                        // Starts true and is cleared when the column reads 0, the same
                        // nonzero-means-true rule as the other flags.
                        boolean z = true;
                        subscription.setSubAlreadyOwned(c2.getInt(columnIndexOrThrow3) != 0);
                        subscription.setLocalPurchase(c2.getInt(columnIndexOrThrow4) != 0);
                        subscription.setSku(c2.getString(columnIndexOrThrow5));
                        subscription.setPurchaseToken(c2.getString(columnIndexOrThrow6));
                        subscription.setEntitlementActive(c2.getInt(columnIndexOrThrow7) != 0);
                        subscription.setWillRenew(c2.getInt(columnIndexOrThrow8) != 0);
                        subscription.setActiveUntilMillisec(c2.getLong(columnIndexOrThrow9));
                        subscription.setFreeTrial(c2.getInt(columnIndexOrThrow10) != 0);
                        subscription.setGracePeriod(c2.getInt(columnIndexOrThrow11) != 0);
                        if (c2.getInt(columnIndexOrThrow12) == 0) {
                            z = false;
                        }
                        subscription.setAccountHold(z);
                        arrayList.add(subscription);
                    }
                    return arrayList;
                } finally {
                    // Closed in finally so a failure while mapping a row does not leave the cursor
                    // open.
                    c2.close();
                }
            }

            // Runs when the garbage collector reclaims the callable, returning the query object to
            // Room's pool.
            public void finalize() {
                acquire.release();
            }
        });
    }
}
