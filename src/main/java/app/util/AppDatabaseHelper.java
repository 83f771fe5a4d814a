package app.util;

import android.database.sqlite.SQLiteOpenHelper;

/**
 * Passes no context, name or factory to the superclass, with version one.
 */
public abstract class AppDatabaseHelper extends SQLiteOpenHelper {

    public static final int DATABASE_VERSION;
    static {
        DATABASE_VERSION = 0;
    }

    protected AppDatabaseHelper() {
        // Context, name and open params are null; the version is one.
        super(null, null, 1, null);
    }
}
