/*
 * Keeps shared, mutable lists of product keys and product info in a singleton, and turns price
 * strings into numbers to compare monthly and yearly plans. Callers reset keys with
 * setProductKeys, fill the public productInfos list directly, then look entries up by id.
 */
package cynevex.sound.effects.musicmixplayer.Premium

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.android.billingclient.api.ProductDetails
import java.io.Serializable

object ProductPurchaseHelper {

    val productKeys: ArrayList<String> = ArrayList()
    val productInfos: ArrayList<ProductInfo> = ArrayList()

    /**
     * Strips everything except digits and dots, so "$4.99" gives 4.99, while empty or "Not Found"
     * gives 0.0.
     */
    fun parsePrice(price: String): Double =
        if (price.isEmpty() || price.contains("Not Found")) 0.0
        else price.replace("[^0-9.]".toRegex(), "").toDouble()

    /**
     * The first entry whose id contains the given id, ignoring case, wins.
     */
    fun findProductById(id: String): ProductInfo? = productInfos.find { it.id.contains(id, true) }
    fun calculateDiscount(monthPrice: String, yearPrice: String, onDiscountCalculated: (Double, String) -> Unit) {
        val monthlyPrice = parsePrice(monthPrice)
        val annualPrice = parsePrice(yearPrice)
        val totalMonthlyCost = monthlyPrice * 12
        // Example: 5.00 monthly and 48.00 yearly give (60 - 48) / 60 * 100 = 20.0.
        val discount = ((totalMonthlyCost - annualPrice) / totalMonthlyCost) * 100
        // Truncates the discount percentage to two decimals
        val discountl = (discount * 100).toInt() / 100.0
        val pricePerMonth = "%.2f".format(annualPrice / 12)
        val priceMonthly = "%.2f".format(monthlyPrice)
        // Keeps the currency text by swapping only the number, so "$5.00" becomes "$4.00".
        val formattedPricePerMonth = monthPrice.replace(priceMonthly, pricePerMonth)
        onDiscountCalculated(discountl,formattedPricePerMonth)
    }


    fun setProductKeys(vararg keys: String) {
        productKeys.removeAll(productKeys.toList())
        productKeys.clear()
        // Drops empty keys.
        productKeys.addAll(keys.filter { it.isNotEmpty() })
    }

    @Keep
    data class ProductInfo(
        @SerializedName("id") @Expose val id: String,
        @SerializedName("formatted_price") @Expose val formattedPrice: String,
        @SerializedName("price_amount_micros") @Expose val priceAmountMicros: Long,
        @SerializedName("price_currency_code") @Expose val priceCurrencyCode: String,
        @SerializedName("billing_period") @Expose val billingPeriod: String,
        @SerializedName("free_trial_period") @Expose val freeTrialPeriod: String,
        @SerializedName("product_detail") @Expose var productDetail: ProductDetails,
    ) : Serializable
}
