/*
 * Provides an encrypted SQLCipher database of soil and crop nutrient data, copied once from the
 * app assets into the app's external files directory, with lookups for location and crop choices.
 * initialize must run first: it stores the context, reads the language preference, loads the
 * native libraries and opens the database, and every query method depends on the database and
 * language fields it sets. Non-English languages switch the name columns to suffixed ones, so
 * callers must pass names in the language currently in effect.
 */
package com.meldevo.krishisewa;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

public class SoilDatabase {
    SQLiteDatabase database;
    Context context;
    String dbName = "soildb.db";
    String language;

    /**
     * Copies in chunks of up to BUFFER_SIZE bytes until read returns -1, writing only the c bytes
     * actually read; closing both streams is left to the caller.
     */
    private void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[BUFFER_SIZE];
        int c = 0;
        while ((c = in.read(buf)) != -1) {
            out.write(buf, 0, c);
        }
    }

    protected static final int BUFFER_SIZE = 1024;


    public void initialize(Context context) {
        this.context=context;
        AssetManager assetManager;
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this.context.getApplicationContext());
        // The "LANGUAGE" preference defaults to "en", which selects the plain column names.
        language = sharedPref.getString("LANGUAGE", "en");
        // The native libraries must be loaded before any SQLCipher database is opened.
        SQLiteDatabase.loadLibs(this.context);
        InputStream inputStream = null;

        assetManager = this.context.getAssets();
        // Remove the database files soilp.db, soild.db and soil.db
        try {
            File oldDatabaseFile = new File(
                    this.context.getExternalFilesDir(null), "soilp.db");
            if (oldDatabaseFile.exists()) {
                oldDatabaseFile.delete();
            }
            oldDatabaseFile = new File(
                    this.context.getExternalFilesDir(null), "soild.db");
            if (oldDatabaseFile.exists()) {
                oldDatabaseFile.delete();
            }
            oldDatabaseFile = new File(
                    this.context.getExternalFilesDir(null), "soil.db");
            if (oldDatabaseFile.exists()) {
                oldDatabaseFile.delete();
            }
        } catch (Exception ignored) {
        }

        File databaseFile = new File(
                this.context.getExternalFilesDir(null), dbName);


        // The asset is copied only when no copy exists yet; an existing file is opened as is.
        if (!databaseFile.exists()) {
            // Creates the external files directory if it is missing, so the FileOutputStream can
            // be created.
            databaseFile.getParentFile().mkdirs();
            OutputStream myOutput = null;
            try {
                inputStream = assetManager.open(dbName);

                myOutput = new FileOutputStream(databaseFile);
                copyStream(inputStream, myOutput);
            } catch (IOException e) {
                Log.e("tag", "Failed to copy asset file: " + dbName, e);
                // Keep no partial copy, so that the next start copies the asset again
                databaseFile.delete();
                // Returning here leaves database unset, so the query methods need a later
                // successful initialize.
                return;
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                    }
                }

                if (myOutput != null) {
                    try {
                        myOutput.close();
                    } catch (IOException e) {
                    }
                }
            }

            // Opens the freshly copied file with the same key used for an existing copy.
            database = SQLiteDatabase.openOrCreateDatabase(databaseFile, "DB_PASSWORD_PLACEHOLDER", null);
        } else {
            database = SQLiteDatabase.openOrCreateDatabase(databaseFile, "DB_PASSWORD_PLACEHOLDER", null);
        }
    }

    CharSequence[] getStates(){
        String[] states;
        String column="state";
        // With a language value L the column becomes state_L, so the table needs one such column
        // for each supported language.
        if (!language.equals("en")){
            column=column+"_"+language;
        }
        // Distinct with grouping by the name column yields one row per distinct value; the result
        // array is sized from the row count before filling.
        Cursor cursor=database.query(true,"soildata", null, null, null, column, null, null, null);
        states = new String[cursor.getCount()];
        int i=0;
        while (cursor.moveToNext())  {
            states[i] = cursor.getString(cursor.getColumnIndex(column));
            i++;
        }
        cursor.close();
        return states;
    }

    CharSequence[] getDistricts(String stateName){
        String[] districts;
        String column="district",column1="state",selectionArgs[]={stateName};
        if (!language.equals("en")){
            column=column+"_"+language;
            column1=column1+"_"+language;
        }
        // The state name is bound as a selection argument, while the column names come from fixed
        // strings plus the language suffix.
        String selection=column1+"=?";
        Cursor cursor=database.query(true,"soildata", null, selection, selectionArgs, column, null, null, null);
        districts = new String[cursor.getCount()];
        int i=0;
        while (cursor.moveToNext())  {
            districts[i] = cursor.getString(cursor.getColumnIndex(column));
            i++;
        }
        cursor.close();
        return districts;
    }

    CharSequence[] getBlocks(String stateName, String districtName){
        String[] blocks;
        String column="block",column1="state",column2="district";
        if (!language.equals("en")){
            column=column+"_"+language;
            column1=column1+"_"+language;
            column2=column2+"_"+language;
        }
        String selection=column1+"=? AND "+column2+"=?", selectionArgs[]={stateName,districtName};
        Cursor cursor=database.query(true,"soildata", null, selection, selectionArgs, column, null, null, null);
        blocks = new String[cursor.getCount()];
        int i=0;
        while (cursor.moveToNext())  {
            blocks[i] = cursor.getString(cursor.getColumnIndex(column));
            i++;
        }
        cursor.close();
        return blocks;
    }
    /**
     * Returns {n, p, k} for the matching block; with several matching rows the last one read wins,
     * and with none all three entries stay null.
     */
    Float[] getSoilNpk(String stateName, String districtName, String blockName){
        Float[] values = new Float[3];
        String column="block",column1="state",column2="district";
        if (!language.equals("en")){
            column=column+"_"+language;
            column1=column1+"_"+language;
            column2=column2+"_"+language;
        }
        String selection=column1+"=? AND "+column2+"=? AND "+column+"=?", selectionArgs[]={stateName,districtName,blockName};
        Cursor cursor=database.query(true,"soildata", null, selection, selectionArgs, null, null, null, null);
        int i=0;
        while (cursor.moveToNext())  {
            values[0] = cursor.getFloat(cursor.getColumnIndex("n"));
            values[1] = cursor.getFloat(cursor.getColumnIndex("p"));
            values[2] = cursor.getFloat(cursor.getColumnIndex("k"));
            i++;
        }
        cursor.close();
        return values;
    }

    CharSequence[] getCategories(){
        String[] categories;
        String column="category";
        if (!language.equals("en")){
            column=column+"_"+language;
        }
        Cursor cursor=database.query(true,"cropdata", null, null, null, column, null, null, null);
        categories = new String[cursor.getCount()];
        int i=0;
        while (cursor.moveToNext())  {
            categories[i] = cursor.getString(cursor.getColumnIndex(column));
            i++;
        }
        cursor.close();
        return categories;
    }


    /**
     * Same lookup pattern as getSoilNpk, on cropdata, keyed by category and crop names in the
     * current language.
     */
    Float[] getCropNpk(String category, String crop){
        Float[] values = new Float[3];
        String column="crop",column1="category",selectionArgs[]={category,crop};
        if (!language.equals("en")){
            column=column+"_"+language;
            column1=column1+"_"+language;
        }
        String selection=column1+"=? AND "+column+"=?";
        Cursor cursor=database.query(true,"cropdata", null, selection, selectionArgs, null, null, null, null);
        int i=0;
        while (cursor.moveToNext())  {
            values[0] = cursor.getFloat(cursor.getColumnIndex("n"));
            values[1] = cursor.getFloat(cursor.getColumnIndex("p"));
            values[2] = cursor.getFloat(cursor.getColumnIndex("k"));
            i++;
        }
        cursor.close();
        return values;
    }

    /**
     * Returns two parallel arrays: row 0 holds crop names and row 1 the area_or_tree value at the
     * same index, one entry per distinct crop name in the category.
     */
    CharSequence[] [] getCropsByCategory(String category){
        String[] [] crops;
        String column="crop",column1="category";
        if (!language.equals("en")){
            column=column+"_"+language;
            column1=column1+"_"+language;
        }
        String selection=column1+"=?";
        Cursor cursor=database.query(true,"cropdata", null, selection, new String[]{category}, column, null, null, null);
        crops = new String[2][cursor.getCount()];
        int i=0;
        while (cursor.moveToNext())  {
            crops[0][i] = cursor.getString(cursor.getColumnIndex(column));
            // area_or_tree is read under its plain name in every language.
            crops[1][i] = cursor.getString(cursor.getColumnIndex("area_or_tree"));
            i++;
        }
        cursor.close();
        return crops;
    }
}
