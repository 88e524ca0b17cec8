package cynevex.sound.effects.musicmixplayer.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Numbered text rows in the SQLite table "row_store" (id, value). SubscriptionActivity sets every
 * row to "0" after a purchase, by id and by position.
 */
class RowStore(context: Context) : SQLiteOpenHelper(context, "row_store.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE row_store (id INTEGER PRIMARY KEY, value TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * Every row, in id order. The caller closes the cursor.
     */
    fun getAll(): Cursor = readableDatabase.query("row_store", null, null, null, null, null, "id")

    /**
     * Sets the value of the row with the given id; no row has it, nothing changes.
     */
    fun setValue(id: Int, value: String) {
        val values = ContentValues()
        values.put("value", value)
        writableDatabase.update("row_store", values, "id = ?", arrayOf(id.toString()))
    }

    /**
     * Sets the value of the row at the given position in id order; past the last row, nothing
     * changes.
     */
    fun setValueAt(position: Int, value: String) {
        getAll().use { cursor ->
            if (cursor.moveToPosition(position)) {
                setValue(cursor.getInt(cursor.getColumnIndexOrThrow("id")), value)
            }
        }
    }
}
