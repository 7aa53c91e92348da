// Stand-in for SQLCipher for Android's net.sqlcipher.Cursor: the served SQLCipher aar carries native
// libraries for Android devices only, which do not load under Robolectric on the JVM. This one hands
// each call that the app makes on to a cursor of Android's own android.database.sqlite.
package net.sqlcipher;

public class Cursor {
    private final android.database.Cursor cursor;

    public Cursor(android.database.Cursor cursor) {
        this.cursor = cursor;
    }

    public int getCount() {
        return cursor.getCount();
    }

    public boolean moveToNext() {
        return cursor.moveToNext();
    }

    public int getColumnIndex(String columnName) {
        return cursor.getColumnIndex(columnName);
    }

    public String getString(int columnIndex) {
        return cursor.getString(columnIndex);
    }

    public float getFloat(int columnIndex) {
        return cursor.getFloat(columnIndex);
    }

    public void close() {
        cursor.close();
    }
}
