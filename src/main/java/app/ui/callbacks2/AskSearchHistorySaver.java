/*
 * Stores a searched keyword as search history for the current account in the local database, as a
 * Function0 that returns Unit. The record's id joins the account string and the keyword with a
 * colon, so the same keyword repeated by one account yields the same id.
 */
package app.ui.callbacks2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.util.AccountInfo;
import app.dao.QueriedKeyword;
import com.welvefen.ddstudy.android.activity.ActivityAskSearch;
import com.welvefen.ddstudy.persistence.DDStudyDatabase;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AskSearchHistorySaver implements Function0 {
    public final ActivityAskSearch.AskSearchViewModel activity;
    public final String keyword;

    public AskSearchHistorySaver(ActivityAskSearch.AskSearchViewModel activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    public final Object invoke() {
        AndroidViewModel askSearchViewModel = this.activity;
        String keyword = this.keyword;

        // A null view model throws here, outside the try, so this failure is not swallowed like
        // the later ones.
        Objects.requireNonNull(askSearchViewModel);

        try {
            Application context = askSearchViewModel.getApplication();

            DDStudyDatabase database = DDStudyDatabase.getDatabase(context.getApplicationContext());
            // For example, prefix p, user 42 and keyword math give the id p42:math and the account
            // p42.
            QueriedKeyword queriedKeyword = new QueriedKeyword(AccountInfo.getCloudIdPrefix() + AccountInfo.getUserId() + ":" + keyword);
            queriedKeyword.account = AccountInfo.getCloudIdPrefix() + AccountInfo.getUserId();
            queriedKeyword.keyword = keyword;

            // Any exception from the database lookup or the insert is printed, and the call still
            // returns Unit.
            database.getOrganizationDao().insert(queriedKeyword);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Unit.INSTANCE;
    }
}
