/*
 * Deletes the stored QueriedKeyword of a SearchTextWatcher from the database in the background and
 * returns Unit.
 */
package com.welvefen.ddstudy.android.activity;

import com.welvefen.ddstudy.persistence.DDStudyDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DeleteQueriedKeywordTask implements Function0 {
    public final ActivityAskSearch.SearchTextWatcher watcher;

    public DeleteQueriedKeywordTask(final ActivityAskSearch.SearchTextWatcher argWatcher) {
        watcher = argWatcher;
    }

    @Override
    public Object invoke() {
        try {
            DDStudyDatabase.getDatabase(watcher.viewModel.getApplication().getApplicationContext()).getOrganizationDao().delete(watcher.textSource);
        } catch (final IllegalStateException e) {
            e.printStackTrace();
            DDStudyDatabase.closeDatabase();
        }
        return Unit.INSTANCE;
    }
}
