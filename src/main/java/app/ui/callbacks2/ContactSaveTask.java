/*
 * Saves a searched keyword as a row tied to the current account, as a Kotlin no-argument function
 * that returns Unit.
 */
package app.ui.callbacks2;

import app.dao.QueriedContact;
import app.util.AccountInfo;

import com.welvefen.ddstudy.android.activity.ActivityShareContactsSearch;
import com.welvefen.ddstudy.persistence.DDStudyDatabase;

public class ContactSaveTask implements kotlin.jvm.functions.Function0 {
  public final ActivityShareContactsSearch.SearchViewModel viewModel;
  public final String keyword;

  public ContactSaveTask(ActivityShareContactsSearch.SearchViewModel viewModel, String keyword) {
    this.viewModel = viewModel;
    this.keyword = keyword;
  }

  @Override
  public Object invoke() {
    try {
      // The key is the account prefix plus the user id, a colon, then the keyword, e.g. prefix
      // "p", user 42 and keyword "math" give "p42:math".
      QueriedContact contact = new QueriedContact(AccountInfo.getCloudIdPrefix()
          + AccountInfo.getUserId() + ":" + keyword);
      contact.account = AccountInfo.getCloudIdPrefix() + AccountInfo.getUserId();
      contact.keyword = keyword;
      DDStudyDatabase.getDatabase(viewModel.getMApplication().getApplicationContext())
          .getKeywordDao().insert(contact);
    } catch (IllegalStateException e) {
      e.printStackTrace();
      DDStudyDatabase.closeDatabase();
    }
    return kotlin.Unit.INSTANCE;
  }
}
