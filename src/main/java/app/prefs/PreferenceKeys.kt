package app.prefs

/**
 * Keys of the "SubscriptionLocal" preferences. "subscribed" is the key every ad check reads.
 */
class PreferenceKeys {
    companion object {
        fun getCodeKey() = "code"
        fun getTimestampKey() = "timestamp"
        fun getBasePriceKey() = "basePrice"
        fun getBaseTrialKey() = "baseTrial"
        fun getPromoPriceKey() = "promoPrice"
        fun getTrialEndKey() = "trialEnd"
        fun getPromoTrialKey() = "promoTrial"
        fun getDiscountPriceKey() = "discountPrice"
        fun getDiscountTrialKey() = "discountTrial"
        fun getSubscribedKey() = "subscribed"
        fun getLastCheckKey() = "lastCheck"
    }
}
