package app.util;

import android.database.sqlite.SQLiteOpenHelper;

/**
 * Passes no context, name or factory to the superclass, with version zero.
 */
public abstract class AppDatabaseHelper extends SQLiteOpenHelper {

    public static final int DATABASE_VERSION;
    static {
        DATABASE_VERSION = 0;
    }

    protected AppDatabaseHelper() {
        // All four arguments are null or zero.
        super(null, null, 0, null);
    }
}
