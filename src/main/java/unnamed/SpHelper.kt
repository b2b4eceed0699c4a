package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.renranex.roar.ui.base.application.RoarBaseApplication

/**
 * The app's one SharedPreferences file. [init] may be skipped; the application context is then
 * taken on first use.
 */
object SpHelper {

    private const val FILE_NAME = "app_settings"

    private var prefs: SharedPreferences? = null

    @JvmStatic
    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    }

    private fun sp(): SharedPreferences {
        return prefs ?: RoarBaseApplication.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
            .also { prefs = it }
    }

    @JvmStatic
    fun edit(): SharedPreferences.Editor = sp().edit()

    /** The type argument only names what the caller is about to store. */
    @JvmName("editFor")
    fun <T> edit(): SharedPreferences.Editor = sp().edit()

    @JvmStatic
    fun edit(context: Context?): SharedPreferences.Editor {
        if (prefs == null && context != null) init(context)
        return sp().edit()
    }

    /** A non-null default gives a non-null result; a null default may come back as null. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T : String?> getString(key: String, defValue: T): T = sp().getString(key, defValue) as T

    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean): Boolean = sp().getBoolean(key, defValue)

    @JvmStatic
    fun getLong(key: String, defValue: Long): Long = sp().getLong(key, defValue)

    @JvmStatic
    fun getInt(key: String, defValue: Int): Int = sp().getInt(key, defValue)
}
