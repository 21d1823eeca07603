/*
 * Reads the ringtone catalogue from a SQLite database that SQLiteAssetHelper supplies from the
 * app's assets, opened once in the constructor. getListRingtone turns each row of the ringtone
 * table into a RingtoneMusic, reading the columns by name.
 */
package com.brarelix.ghostsoundringtone;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteAssetHelper {
    public SQLiteDatabase db;
    private static final String DATABASE_NAME = "db.db";
    private static final int DATABASE_VERSION = 1;

    public static final String ITEM_ID = "id";
    public static final String ITEM_IMAGE = "image";
    public static final String ITEM_SOUND = "sound";
    public static final String ITEM_TITLE = "name";


    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null , DATABASE_VERSION);
        // The database is opened eagerly so the db field is ready before any query, which means
        // constructing the helper performs the open on the calling thread.
        db = getReadableDatabase();
    }

    public List<RingtoneMusic> getListRingtone() {
        List<RingtoneMusic> listRingtone = new ArrayList<>();

        Cursor c = db.rawQuery("SELECT * FROM ringtone", null);

        // On an empty table moveToFirst returns false, so the do-while is skipped and an empty
        // list is returned.
        if (c.moveToFirst()) {
            do {
                int id = c.getInt(c.getColumnIndex(ITEM_ID));
                String title = c.getString(c.getColumnIndex(ITEM_TITLE));
                String image = c.getString(c.getColumnIndex(ITEM_IMAGE));
                String sound = c.getString(c.getColumnIndex(ITEM_SOUND));

                RingtoneMusic m = new RingtoneMusic(id, title, image, sound);
                listRingtone.add(m);
            } while(c.moveToNext());
        }
        c.close();

        return listRingtone;
    }

}
