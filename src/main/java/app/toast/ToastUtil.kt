/*
 * Every factory returns Toast.makeText for the given context, message and duration without showing
 * it, so the caller must call show.
 */
package app.toast

import android.content.Context
import android.widget.Toast

/**
 * Plain toasts; the kinds (info, error, success, warning) differ only in name.
 */
object ToastUtil {
    /**
     * The duration is passed through unchanged, so it takes Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    @JvmStatic
    fun makeText(context: Context?, message: CharSequence, duration: Int): Toast =
        Toast.makeText(context, message, duration)

    /**
     * withIcon defaults to true and is not read. JvmOverloads gives Java callers a three-argument
     * form as well.
     */
    @JvmStatic
    @JvmOverloads
    fun makeToast(context: Context?, message: CharSequence, duration: Int, withIcon: Boolean = true): Toast =
        makeText(context, message, duration)

    @JvmStatic
    fun makeErrorToast(context: Context?, message: CharSequence, duration: Int): Toast = makeText(context, message, duration)

    @JvmStatic
    fun makeInfoToast(context: Context?, message: CharSequence, duration: Int): Toast = makeText(context, message, duration)

    @JvmStatic
    fun success(context: Context?, message: CharSequence, duration: Int): Toast = makeText(context, message, duration)

    @JvmStatic
    fun warning(context: Context?, message: CharSequence, duration: Int): Toast = makeText(context, message, duration)
}
