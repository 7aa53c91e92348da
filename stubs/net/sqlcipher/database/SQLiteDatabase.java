// Stand-in for SQLCipher for Android's net.sqlcipher.database.SQLiteDatabase: the served SQLCipher aar
// carries native libraries for Android devices only, which do not load under Robolectric on the JVM.
// This one opens the file with Android's own android.database.sqlite (real SQLite under Robolectric).
// The password is taken and not applied: the file is a plain, unencrypted SQLite database.
package net.sqlcipher.database;

import android.content.Context;

import java.io.File;

import net.sqlcipher.Cursor;

public class SQLiteDatabase {
    public interface CursorFactory {
    }

    private final android.database.sqlite.SQLiteDatabase database;

    private SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
        this.database = database;
    }

    // SQLCipher loads its native libraries here; Android's SQLite needs none.
    public static void loadLibs(Context context) {
    }

    public static SQLiteDatabase openOrCreateDatabase(File file, String password, CursorFactory factory) {
        return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null));
    }

    public Cursor query(boolean distinct, String table, String[] columns, String selection, String[] selectionArgs,
                        String groupBy, String having, String orderBy, String limit) {
        return new Cursor(database.query(distinct, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit));
    }
}
