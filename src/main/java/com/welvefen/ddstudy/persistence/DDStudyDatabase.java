/*
 * Declares the Room database with three DAO accessors and keeps one shared instance in a static
 * field. getDatabase builds it on the first call; closeDatabase closes it and clears the field, so
 * the next call builds a fresh one.
 */
package com.welvefen.ddstudy.persistence;

import android.content.Context;

import app.ui.base.DatabaseContextWrapper;
import app.dao.QueriedContactDao;
import app.dao.QueriedGroupDao;
import app.dao.QueriedKeywordDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class DDStudyDatabase extends RoomDatabase {
	public static DDStudyDatabase instance;

	public abstract QueriedKeywordDao getOrganizationDao();

	public abstract QueriedContactDao getKeywordDao();

	public abstract QueriedGroupDao getGroupDao();

	public synchronized static DDStudyDatabase getDatabase(Context ctx) {
		if(instance == null) {
			// The database is opened through a shared DatabaseContextWrapper built around the
			// application context, not through the caller's context.
			if(DatabaseContextWrapper.instance == null)
				DatabaseContextWrapper.instance = new DatabaseContextWrapper(ctx.getApplicationContext());

			ctx = DatabaseContextWrapper.instance;

			RoomDatabase.Callback callback = new RoomDatabase.Callback() {
				@Override
				public void onCreate(SupportSQLiteDatabase db) {
				}

				@Override
				public void onOpen(SupportSQLiteDatabase db) {

				}
			};
			// Main-thread queries are allowed, and a version change without a migration drops and
			// recreates all tables, losing their rows.
			instance = Room.databaseBuilder(ctx, DDStudyDatabase.class, "DDStudy.db").addCallback(callback)
					.allowMainThreadQueries().fallbackToDestructiveMigration().build();
		}
		return instance;
	}

	public static synchronized void closeDatabase() {
		if(instance != null) {
			if (instance.isOpen()) {
				instance.close();
			}
			instance = null;
		}
	}
}
