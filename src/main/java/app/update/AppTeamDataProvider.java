/*
 * Answers the chat kit's team-name queries by passing teamId and account straight to TeamHelper,
 * with no caching or fallback of its own. The AppContext given to the constructor is neither
 * stored nor used.
 */
package app.update;

import com.welvefen.ddstudy.AppContext;
import com.netease.nim.avchatkit.model.ITeamDataProvider;
import com.netease.nim.uikit.business.team.helper.TeamHelper;

public class AppTeamDataProvider extends ITeamDataProvider {
    public AppTeamDataProvider(AppContext appContext) {
    }

    @Override // com.netease.nim.avchatkit.model.ITeamDataProvider
    public String getDisplayNameWithoutMe(String teamId, String account) {
        return TeamHelper.getDisplayNameWithoutMe(teamId, account);
    }

    @Override // com.netease.nim.avchatkit.model.ITeamDataProvider
    public String getTeamMemberDisplayName(String teamId, String account) {
        return TeamHelper.getTeamMemberDisplayName(teamId, account);
    }
}
