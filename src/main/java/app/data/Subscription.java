/*
 * Room entity for one subscription row. Room maps each private field through its getter and
 * setter. Each boolean field marked with ColumnInfo is stored under an is-prefixed column name,
 * while its getter keeps the plain is form.
 */
package app.data;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the subscriptions table. The purchased state is the entitlement column, so what
 * SubscriptionRepository merges in from the billing purchases is kept when the row is written back.
 */
@Entity(tableName = "subscriptions")
public class Subscription {
    /**
     * With autoGenerate, Room treats a key of 0 as unset and assigns one on insert, so a new row
     * keeps the default 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int primaryKey;
    private String subscriptionStatusJson;
    private boolean subAlreadyOwned;
    /**
     * The field drops the is prefix so Room pairs it with isLocalPurchase and setLocalPurchase,
     * while the column keeps the prefixed name.
     */
    @ColumnInfo(name = "isLocalPurchase")
    private boolean localPurchase;
    private String sku;
    private String purchaseToken;
    /**
     * This one column also backs isPurchased and setPurchased, so the table has no separate
     * purchased column.
     */
    @ColumnInfo(name = "isEntitlementActive")
    private boolean entitlementActive;
    private boolean willRenew;
    /**
     * A long field, so a row whose value was never set reads back as 0.
     */
    private long activeUntilMillisec;
    @ColumnInfo(name = "isFreeTrial")
    private boolean freeTrial;
    @ColumnInfo(name = "isGracePeriod")
    private boolean gracePeriod;
    @ColumnInfo(name = "isAccountHold")
    private boolean accountHold;

    public int getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(int primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getSubscriptionStatusJson() {
        return subscriptionStatusJson;
    }

    public void setSubscriptionStatusJson(String subscriptionStatusJson) {
        this.subscriptionStatusJson = subscriptionStatusJson;
    }

    public boolean isSubAlreadyOwned() {
        return subAlreadyOwned;
    }

    public void setSubAlreadyOwned(boolean subAlreadyOwned) {
        this.subAlreadyOwned = subAlreadyOwned;
    }

    public boolean isLocalPurchase() {
        return localPurchase;
    }

    public void setLocalPurchase(boolean localPurchase) {
        this.localPurchase = localPurchase;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public boolean isEntitlementActive() {
        return entitlementActive;
    }

    public void setEntitlementActive(boolean entitlementActive) {
        this.entitlementActive = entitlementActive;
    }

    /**
     * Room ignores this getter because no purchased field exists; it returns the entitlement
     * value.
     */
    public boolean isPurchased() {
        return entitlementActive;
    }

    /**
     * Overwrites entitlementActive, so whichever of this and setEntitlementActive runs last
     * decides the stored value.
     */
    public void setPurchased(boolean purchased) {
        this.entitlementActive = purchased;
    }

    public boolean isWillRenew() {
        return willRenew;
    }

    public void setWillRenew(boolean willRenew) {
        this.willRenew = willRenew;
    }

    public long getActiveUntilMillisec() {
        return activeUntilMillisec;
    }

    public void setActiveUntilMillisec(long activeUntilMillisec) {
        this.activeUntilMillisec = activeUntilMillisec;
    }

    public boolean isFreeTrial() {
        return freeTrial;
    }

    public void setFreeTrial(boolean freeTrial) {
        this.freeTrial = freeTrial;
    }

    public boolean isGracePeriod() {
        return gracePeriod;
    }

    public void setGracePeriod(boolean gracePeriod) {
        this.gracePeriod = gracePeriod;
    }

    public boolean isAccountHold() {
        return accountHold;
    }

    public void setAccountHold(boolean accountHold) {
        this.accountHold = accountHold;
    }
}
