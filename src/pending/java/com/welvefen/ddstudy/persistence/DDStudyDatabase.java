package com.welvefen.ddstudy.persistence;

import android.content.Context;

import app.ui.base.DatabaseContextWrapper;
import app.dao.QueriedContactDao;
import app.dao.QueriedGroupDao;
import app.dao.QueriedKeywordDao;

import h.u.h_2;

import java.util.ArrayList;
import java.util.concurrent.locks.Lock;

public abstract class DDStudyDatabase extends h_2 {
	public static DDStudyDatabase instance;

	public abstract QueriedKeywordDao getOrganizationDao();

	public abstract QueriedContactDao getKeywordDao();

	public abstract QueriedGroupDao getGroupDao();

	/**
	 * Synchronized so concurrent first calls build exactly one database.
	 */
	public synchronized static DDStudyDatabase getDatabase(Context ctx) {
		if(instance == null) {
			if(DatabaseContextWrapper.instance == null)
				DatabaseContextWrapper.instance = new DatabaseContextWrapper(ctx.getApplicationContext());

			// The database is always opened through the shared wrapper context, never the caller's
			// context.
			ctx = DatabaseContextWrapper.instance;

			h_2.a builder = new h_2.a<>(ctx, DDStudyDatabase.class, "DDStudy.db");
			h_2.b callback = new h_2.b() {
				@Override
				public void a(h.w.a.b db) {
				}

				@Override
				public void b(h.w.a.b db) {

				}
			};
			if (builder.d == null) {
				builder.d = new ArrayList<>();
			}
			builder.d.add(callback);
			builder.h_3 = true;
			builder.j = false;
			builder.k = true;
			instance = (DDStudyDatabase) builder.a();
		}
		return instance;
	}

	/**
	 * Holds the write lock while closing, so close never overlaps work that takes the same lock.
	 */
	public static synchronized void closeDatabase() {
		if(instance != null) {
			if ((instance).i()) {
				Lock lock = (instance).i.writeLock();
				lock.lock();
				try {
					(instance).e.e();

					(instance).d.close();
				}
				finally {
					lock.unlock();
				}
			}
			// Cleared even when the database was not open, so the next getDatabase call builds a
			// fresh instance.
			instance = null;
		}
	}
}
