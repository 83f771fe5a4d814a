/*
 * Maps Android layout resource ids to data binding objects for the app's screens, dialogs and list
 * rows. A static table turns each R.layout id into a dense code from 1 to 281. getDataBinder looks
 * that code up and requires the root view to carry a tag. It builds the binding class fixed for
 * that code only when the tag equals the expected string. Codes 1 to 100 are switched on directly,
 * and higher codes go in blocks of 50 to four helper methods. An unknown layout gives null, a null
 * or mismatched tag throws, and one further mapper is offered through collectDependencies.
 */
package com.welvefen.ddstudy;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AboutUsBinding;
import app.databinding.ActivityAddFriendsBinding;
import app.databinding.AddUserActionRecordBinding2;
import app.databinding.AppointmentDetailsBinding2;
import app.databinding.AppointmentListBinding2;
import app.databinding.ActivityAppointmentTimeBindingImpl;
import app.databinding.ArticleDetailBinding9;
import app.databinding.ArticlesOfUserBinding2;
import app.databinding.ActivityAskSearchBinding;
import app.databinding.EmailBinding;
import app.databinding.BindingPhoneBinding3;
import app.databinding.BindPhoneNumberBinding;
import app.databinding.BlacklistBinding3;
import app.databinding.BusinessManagementBinding;
import app.databinding.BusinessMarksBinding;
import app.databinding.CancelAccountBindingImpl;
import app.databinding.ChangeAppointmentInfoBinding2;
import app.databinding.ChangePasswordBinding2;
import app.databinding.ActivityChangeStudentInfoBinding;
import app.databinding.ChoiceRemindBinding2;
import app.databinding.InvitationRecentContactsBinding;
import app.databinding.ChooseExpertsBinding3;
import app.databinding.ToolbarBinding;
import app.databinding.StudentInfoBinding4;
import app.databinding.ComplaintsBinding3;
import app.databinding.ConsultationOverviewBinding8;
import app.databinding.CooperativeTeachersBinding;
import app.databinding.EditGroupNoticeBinding2;
import app.databinding.EditIntroductionBindingImpl;
import app.databinding.EditNotesBinding2;
import app.databinding.ExpertIdentificationBinding2;
import app.databinding.ActivityFeedbackBinding;
import app.databinding.FinishRegisterBinding2;
import app.databinding.ForgetPasswordBinding2;
import app.databinding.InvitationContactsBinding;
import app.databinding.ActivityForwardContactsSearchBinding;
import app.databinding.ForwardRecentContactsBindingImpl;
import app.databinding.FriendVerificationBinding2;
import app.databinding.FriendsInviteBinding3;
import app.databinding.GroupInfoBinding;
import app.databinding.ActivityGroupIntroductionBinding;
import app.databinding.ActivityGroupManagementBinding;
import app.databinding.GroupMemberInfoBinding2;
import app.databinding.GroupMembersBinding2;
import app.databinding.ActivityGroupNicknameBinding;
import app.databinding.NoticeDetailBinding;
import app.databinding.GroupShareBinding2;
import app.databinding.ActivityInputStudentInfoBinding;
import app.databinding.ActivityInterestSettingsBinding2;
import app.databinding.InvitationToAnswerBindingImpl;
import app.databinding.LoginActivityBinding;
import app.databinding.ProfileEditBinding2;
import app.databinding.LoginBinding;
import app.databinding.TabsContainerBinding;
import app.databinding.ActivityManageCustomExpressionsBinding;
import app.databinding.ModifyAccountBinding2;
import app.databinding.MoreExpertBinding;
import app.databinding.MyContactBinding;
import app.databinding.MyGroupsBinding2;
import app.databinding.NotificationListBinding4;
import app.databinding.ActivityOneMinuteVideoBinding;
import app.databinding.ActivityOperationsLogBinding;
import app.databinding.P2PMessageMenuBindingImpl;
import app.databinding.ActivityPersonalInfoSettingsBinding;
import app.databinding.PersonalInfoSettingsBindingImpl;
import app.databinding.UserInfoBinding;
import app.databinding.QuestionDetailsBinding3;
import app.databinding.ActivityQuestionListBinding;
import app.databinding.RecommendedGroupsBinding2;
import app.databinding.RegionsBinding2;
import app.databinding.SearchBinding;
import app.databinding.SearchGroupsBinding2;
import app.databinding.SearchResultsBinding2;
import app.databinding.SecurityCodeActivityBinding;
import app.databinding.ActivitySendingArticlesBinding;
import app.databinding.SetGroupManagerBindingImpl;
import app.databinding.SetNewPasswordBinding2;
import app.databinding.ActivityShareBinding;
import app.databinding.InviteContactsBinding;
import app.databinding.ShareContactsSearchBinding2;
import app.databinding.ActivityShareRecentContactsBinding;
import app.databinding.HeaderCommonBinding;
import app.databinding.StrategyDetailsBinding2;
import app.databinding.StrategyListBinding2;
import app.databinding.StudentIdentificationBinding2;
import app.databinding.SwitchAccountsBinding;
import app.databinding.SystemSettingsActivityBinding;
import app.databinding.ActivityUpdateBinding;
import app.databinding.UserActionsRecordBindingImpl;
import app.databinding.PhotoPreviewBinding;
import app.databinding.UserInfoDetailsBinding15;
import app.databinding.UserSearchBinding2;
import app.databinding.UserSearchBinding4;
import app.databinding.ActivityUserxiyiBinding;
import app.databinding.ActivityWebViewBinding;
import app.databinding.WelcomePagesBinding3;
import app.databinding.AitContactSelectorBinding2;
import app.databinding.SpacerBinding;
import app.databinding.AppointmentDetailsBinding4;
import app.databinding.TextHolderWithDialogBinding;
import app.databinding.MentionInputBinding;
import app.databinding.BusinessManagementBinding6;
import app.databinding.WheelOptionsBinding2;
import app.databinding.InputFieldBinding;
import app.databinding.ComplaintsBinding;
import app.databinding.NotificationListBinding2;
import app.databinding.EditItemBinding;
import app.databinding.DoubleWheelBinding;
import app.databinding.SearchFieldBinding;
import app.databinding.ContactSearchBinding;
import app.databinding.EducationAttainmentsBinding;
import app.databinding.ProgressBarBinding;
import app.databinding.RecyclerListBindingImpl;
import app.databinding.AnswerListBinding;
import app.databinding.AgreementItemBinding;
import app.databinding.AppointmentDialogBinding;
import app.databinding.SendingSmsDialogBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.ShareSomethingToGroupBinding;
import app.databinding.ItemCardBinding;
import app.databinding.WheelOptionBinding;
import app.databinding.ConsultationOverviewBinding2;
import app.databinding.ListItemBinding;
import app.databinding.FileBrowserBinding;
import app.databinding.FileDownloadItemBinding;
import app.databinding.FooterBinding2;
import app.databinding.QuestionDetailsBindingImpl;
import app.databinding.CollectingStudentInfoBinding3;
import app.databinding.ArticlesBinding5;
import app.databinding.AskSearchBinding5;
import app.databinding.AskSearchBinding;
import app.databinding.FragmentAskSomeoneBinding;
import app.databinding.EmailActivityBinding;
import app.databinding.ActivityBindingPhoneBinding;
import app.databinding.TagsBinding;
import app.databinding.ActivityEmailBindingImpl;
import app.databinding.PhoneLoginBinding;
import app.databinding.CollectingRequirementsBinding;
import app.databinding.ActivityCollectingStudentInfoBinding;
import app.databinding.StudentInfoBinding3;
import app.databinding.EducationAttainmentsBinding2;
import app.databinding.EducationAttainmentsBinding3;
import app.databinding.FindSomeoneBinding10;
import app.databinding.AddressFormBinding;
import app.databinding.ActivityInvitationContactsBinding;
import app.databinding.InvitationSearchBinding;
import app.databinding.InvitationToAnswerBinding4;
import app.databinding.ReloadBinding;
import app.databinding.FragmentRecentContactsBindingImpl;
import app.databinding.ActivitySearchBinding;
import app.databinding.SearchHistoryBinding;
import app.databinding.ActivitySearchBinding2;
import app.databinding.OptionRowBinding;
import app.databinding.SearchBarBinding;
import app.databinding.SearchBarBinding2;
import app.databinding.ImagePreviewBinding;
import app.databinding.MaskedImageBinding;
import app.databinding.ActivityP2PMessageBinding;
import app.databinding.RatingRemarkBinding;
import app.databinding.TeamMessageBinding;
import app.databinding.AccountItemBinding;
import app.databinding.ItemBusinessMarksBindingImpl;
import app.databinding.AitContactItemBinding2;
import app.databinding.QuestionDetailsBinding8;
import app.databinding.FragmentFindSomeoneItemBinding;
import app.databinding.AppointmentListItemBinding;
import app.databinding.AppointmentDetailsBinding6;
import app.databinding.AppointmentTimeBinding3;
import app.databinding.AppointmentItemBinding;
import app.databinding.ItemArticleBindingImpl;
import app.databinding.ArticleDetailBinding;
import app.databinding.ArticleActionBinding;
import app.databinding.ArticleDetailBinding4;
import app.databinding.ArticleDetailBinding7;
import app.databinding.QuestionArticleBinding;
import app.databinding.FragmentArticlesItemBinding;
import app.databinding.UserInfoDetailsBinding5;
import app.databinding.ArticleTabItemBinding;
import app.databinding.AskSearchItemBinding;
import app.databinding.AskSearchItemBinding2;
import app.databinding.BlacklistItemBinding;
import app.databinding.FrameBinding;
import app.databinding.FrameContainerBinding;
import app.databinding.ActivityBusinessManagementBindingImpl;
import app.databinding.BusinessMarksBinding3;
import app.databinding.ManagementItemBinding;
import app.databinding.BusinessManagementBinding5;
import app.databinding.BusinessMarkBinding;
import app.databinding.BusinessMarksBinding6;
import app.databinding.TextItemBinding2;
import app.databinding.UserInfoDetailsBinding7;
import app.databinding.UserInfoItemBinding3;
import app.databinding.ConsultationOverviewBinding6;
import app.databinding.FindSomeoneBinding7;
import app.databinding.ConsultationOverviewBinding9;
import app.databinding.ContactRowBinding;
import app.databinding.ItemTeacherBindingImpl;
import app.databinding.ChooseExpertsBinding2;
import app.databinding.FriendsInviteItemBinding;
import app.databinding.GroupItemBinding;
import app.databinding.GroupMemberBinding;
import app.databinding.GroupItemBinding3;
import app.databinding.GroupShareItemBinding2;
import app.databinding.ConsultationOverviewBinding4;
import app.databinding.UserInfoDetailsBinding9;
import app.databinding.AskSomeoneBinding6;
import app.databinding.FindSomeoneBinding8;
import app.databinding.ActivityUserInfoDetailsBinding2;
import app.databinding.RecentContactsBinding;
import app.databinding.QuestionDetailBinding;
import app.databinding.ExpertCardBinding;
import app.databinding.CustomExpressionItemBinding;
import app.databinding.FindSomeoneHeaderBinding;
import app.databinding.PhotoViewBinding2;
import app.databinding.AskSomeoneBinding4;
import app.databinding.GroupNicknameBinding3;
import app.databinding.ActivityInterestSettingsBinding;
import app.databinding.GroupMemberItemBinding;
import app.databinding.GroupNicknameItemBinding;
import app.databinding.UserInfoDetailsBinding11;
import app.databinding.UserInfoDetailsBinding16;
import app.databinding.UserInfoItemBinding;
import app.databinding.UserProfileBinding;
import app.databinding.WelcomePagesBinding2;
import app.databinding.UserItemBinding;
import app.databinding.MyContactHeaderBinding;
import app.databinding.GroupItemBinding2;
import app.databinding.ViewholderNotesBinding;
import app.databinding.NotificationItemBinding2;
import app.databinding.ItemOneMinuteVideoBinding;
import app.databinding.OperationsLogItemBinding;
import app.databinding.OperationsLogItemBinding2;
import app.databinding.RegionSelectBinding;
import app.databinding.UserInfoPhotosBinding2;
import app.databinding.RowClickableTextBinding;
import app.databinding.ItemTextBinding;
import app.databinding.QuestionDetailsBinding5;
import app.databinding.QuestionItemBinding;
import app.databinding.AskSomeoneItemBinding;
import app.databinding.TextItemBinding;
import app.databinding.RecentContactItemBinding2;
import app.databinding.UserInfoPhotosBinding;
import app.databinding.ViewPagerItemBinding;
import app.databinding.ItemMessageBinding;
import app.databinding.SearchResultItemBinding;
import app.databinding.ItemSearchResultBinding;
import app.databinding.SendingArticleItemBinding;
import app.databinding.GroupMemberRowBinding;
import app.databinding.ItemCountBinding;
import app.databinding.PersonalInfoSettingsBinding;
import app.databinding.UserInfoDetailBinding;
import app.databinding.CircleAvatarBinding2;
import app.databinding.MaskImageBinding2;
import app.databinding.DrawableTextBinding;
import app.databinding.SkillsBinding;
import app.databinding.ItemStrategyArticleBinding;
import app.databinding.ItemArticleImageBinding;
import app.databinding.StrategyItemBinding;
import app.databinding.UserInfoDetailsBinding12;
import app.databinding.EmptyLayoutBinding2;
import app.databinding.QuestionAnswerBinding;
import app.databinding.RefreshListBinding2;
import app.databinding.FindSomeoneBinding2;
import app.databinding.FragmentFindSomeoneBinding;
import app.databinding.FragmentFindSomeoneBindingImpl;
import app.databinding.FragmentFindSomeoneBinding3;
import app.databinding.FindSomeoneItemBinding2;
import app.databinding.NameBinding;
import app.databinding.FrameLayoutBinding2;
import app.databinding.ActivityUserActionsRecordBinding2;
import app.databinding.ItemArticleCoverBinding;
import app.databinding.ArticleItemBinding;
import app.databinding.ContactItemBinding;
import app.databinding.ViewholderUserRatingsBinding;
import app.databinding.UserSearchItemBinding;
import app.databinding.UserSearchItemBinding2;
import app.databinding.ArticleDetailBinding5;
import app.databinding.WebViewActivityBindingImpl;
import app.databinding.WelcomePagesBinding4;
import app.databinding.UserInfoHeaderBinding;
import app.databinding.WorkingExperiencesBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides the DataBinderMapper lookups with a table-and-switch scheme. Its only state is the
 * static code table, which is filled once during class initialisation and only read after that.
 * Each successful lookup creates a new binding object with new and keeps no reference to it, so
 * two calls on the same view return two distinct instances.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are R.layout resource ids and values are the codes the switches below test. The
     * capacity of 281 equals the number of entries put in the static block, so the array does not
     * need to grow while it is filled. SparseIntArray.get returns 0 for a key that was never put,
     * and codes start at 1, so 0 stands for an unknown layout. Every code must stay unique and
     * positive for the block arithmetic in getDataBinder to route it. A code above 300 would reach
     * no helper and would return null without any error.
     */
    public static final SparseIntArray layoutCodes = new SparseIntArray(281);
    static {
        // Codes are given in the order the layouts are listed here, which is sorted by resource
        // name, starting at 1. For example, R.layout.activity_about_us maps to 1, so getDataBinder
        // takes the first case of its first switch and expects the root tag
        // layout/activity_about_us_0. Each value is written out explicitly, so inserting a layout
        // does not renumber the others by itself. A new code also needs a matching case in
        // whichever switch its number falls into.
        layoutCodes.put(R.layout.activity_about_us, 1);
        layoutCodes.put(R.layout.activity_add_friends, 2);
        layoutCodes.put(R.layout.activity_add_user_action_record, 3);
        layoutCodes.put(R.layout.activity_appointment_details, 4);
        layoutCodes.put(R.layout.activity_appointment_list, 5);
        layoutCodes.put(R.layout.activity_appointment_time1, 6);
        layoutCodes.put(R.layout.activity_article_detail, 7);
        layoutCodes.put(R.layout.activity_articles_of_an_user, 8);
        layoutCodes.put(R.layout.activity_ask_search, 9);
        layoutCodes.put(R.layout.activity_binding_email, 10);
        // activity_binding_phone and activity_binding_phone_number are separate resources with
        // codes 11 and 12. Their expected tags differ only by the _number part, and the tags are
        // compared in full, so neither layout's view passes the other's check.
        layoutCodes.put(R.layout.activity_binding_phone, 11);
        layoutCodes.put(R.layout.activity_binding_phone_number, 12);
        layoutCodes.put(R.layout.activity_blacklist, 13);
        layoutCodes.put(R.layout.activity_business_management, 14);
        layoutCodes.put(R.layout.activity_business_marks, 15);
        layoutCodes.put(R.layout.activity_cancel_account, 16);
        layoutCodes.put(R.layout.activity_change_appointment_info, 17);
        layoutCodes.put(R.layout.activity_change_password, 18);
        layoutCodes.put(R.layout.activity_change_student_info, 19);
        layoutCodes.put(R.layout.activity_choice_remind, 20);
        layoutCodes.put(R.layout.activity_choice_remind_recent_contacts, 21);
        layoutCodes.put(R.layout.activity_choose_experts_to_consult, 22);
        layoutCodes.put(R.layout.activity_collecting_student_info, 23);
        // activity_collecting_student_info and its _new variant get the separate codes 23 and 24.
        // Each has its own case and its own binding class, and both sit in the first hundred, so
        // both are decoded inside getDataBinder.
        layoutCodes.put(R.layout.activity_collecting_student_info_new, 24);
        layoutCodes.put(R.layout.activity_complaints, 25);
        layoutCodes.put(R.layout.activity_consultation_overview, 26);
        layoutCodes.put(R.layout.activity_cooperative_teachers, 27);
        layoutCodes.put(R.layout.activity_edit_group_notice, 28);
        layoutCodes.put(R.layout.activity_edit_introduction, 29);
        layoutCodes.put(R.layout.activity_edit_notes, 30);
        layoutCodes.put(R.layout.activity_expert_identification, 31);
        layoutCodes.put(R.layout.activity_feedback, 32);
        layoutCodes.put(R.layout.activity_finish_register, 33);
        layoutCodes.put(R.layout.activity_forget_password_new, 34);
        layoutCodes.put(R.layout.activity_forward_contacts_list, 35);
        layoutCodes.put(R.layout.activity_forward_contacts_search, 36);
        layoutCodes.put(R.layout.activity_forward_recent_contacts, 37);
        layoutCodes.put(R.layout.activity_friend_verification, 38);
        layoutCodes.put(R.layout.activity_friends_invite, 39);
        layoutCodes.put(R.layout.activity_group_info, 40);
        layoutCodes.put(R.layout.activity_group_introduction, 41);
        layoutCodes.put(R.layout.activity_group_management, 42);
        layoutCodes.put(R.layout.activity_group_member_info, 43);
        layoutCodes.put(R.layout.activity_group_members, 44);
        layoutCodes.put(R.layout.activity_group_nickname, 45);
        layoutCodes.put(R.layout.activity_group_notice, 46);
        layoutCodes.put(R.layout.activity_group_share, 47);
        layoutCodes.put(R.layout.activity_input_student_info, 48);
        layoutCodes.put(R.layout.activity_interest_settings, 49);
        layoutCodes.put(R.layout.activity_invitation_to_answer, 50);
        layoutCodes.put(R.layout.activity_login1_new, 51);
        layoutCodes.put(R.layout.activity_login2, 52);
        layoutCodes.put(R.layout.activity_login_with_password, 53);
        layoutCodes.put(R.layout.activity_main2, 54);
        layoutCodes.put(R.layout.activity_manage_custom_expressions, 55);
        layoutCodes.put(R.layout.activity_modify_account, 56);
        layoutCodes.put(R.layout.activity_more_expert, 57);
        layoutCodes.put(R.layout.activity_my_contact, 58);
        layoutCodes.put(R.layout.activity_my_groups, 59);
        layoutCodes.put(R.layout.activity_notification_list, 60);
        layoutCodes.put(R.layout.activity_one_minute_video, 61);
        layoutCodes.put(R.layout.activity_operations_log, 62);
        layoutCodes.put(R.layout.activity_p2p_message_menu, 63);
        layoutCodes.put(R.layout.activity_personal_info_settings, 64);
        layoutCodes.put(R.layout.activity_personal_info_settings2, 65);
        layoutCodes.put(R.layout.activity_qrcode, 66);
        layoutCodes.put(R.layout.activity_question_details, 67);
        layoutCodes.put(R.layout.activity_question_list, 68);
        layoutCodes.put(R.layout.activity_recommended_groups, 69);
        layoutCodes.put(R.layout.activity_region, 70);
        layoutCodes.put(R.layout.activity_search, 71);
        layoutCodes.put(R.layout.activity_search_groups, 72);
        layoutCodes.put(R.layout.activity_search_results, 73);
        layoutCodes.put(R.layout.activity_security_code, 74);
        layoutCodes.put(R.layout.activity_sending_articles, 75);
        layoutCodes.put(R.layout.activity_set_group_manager, 76);
        layoutCodes.put(R.layout.activity_set_new_password, 77);
        layoutCodes.put(R.layout.activity_share, 78);
        layoutCodes.put(R.layout.activity_share_contacts_list, 79);
        layoutCodes.put(R.layout.activity_share_contacts_search, 80);
        layoutCodes.put(R.layout.activity_share_recent_contacts, 81);
        layoutCodes.put(R.layout.activity_splash_new, 82);
        layoutCodes.put(R.layout.activity_strategy_details, 83);
        layoutCodes.put(R.layout.activity_strategy_list, 84);
        layoutCodes.put(R.layout.activity_student_identification, 85);
        layoutCodes.put(R.layout.activity_switch_accounts, 86);
        layoutCodes.put(R.layout.activity_system_settings, 87);
        layoutCodes.put(R.layout.activity_update, 88);
        layoutCodes.put(R.layout.activity_user_actions_record, 89);
        layoutCodes.put(R.layout.activity_user_actions_record_image_preview, 90);
        layoutCodes.put(R.layout.activity_user_info_details, 91);
        // activity_user_search_native (92) and activity_user_search_new (93) are activity layouts
        // resolved in the direct switch. The row layouts viewholder_user_search and
        // viewholder_user_search_native, at 275 and 276, are resolved through
        // getViewHolderBinderPartTwo instead.
        layoutCodes.put(R.layout.activity_user_search_native, 92);
        layoutCodes.put(R.layout.activity_user_search_new, 93);
        layoutCodes.put(R.layout.activity_userxiyi, 94);
        layoutCodes.put(R.layout.activity_web_view, 95);
        layoutCodes.put(R.layout.activity_welcome_pages, 96);
        layoutCodes.put(R.layout.ait_contact_selector_activity, 97);
        layoutCodes.put(R.layout.blank_activity, 98);
        // dialog_abort_appointment (99) and dialog_activation (100) fall within the first hundred
        // codes, so their cases sit in getDataBinder itself. The other dialog_ layouts, from 101
        // on, are matched in getDialogOrFragmentBinder. The split follows the numbering, not the
        // name prefix.
        layoutCodes.put(R.layout.dialog_abort_appointment, 99);
        layoutCodes.put(R.layout.dialog_activation, 100);
        // dialog_article_comment at 101 is the first entry served by a helper. Because (101 - 1) /
        // 50 is 2, the block switch hands it to getDialogOrFragmentBinder.
        layoutCodes.put(R.layout.dialog_article_comment, 101);
        layoutCodes.put(R.layout.dialog_business_conditions, 102);
        layoutCodes.put(R.layout.dialog_collection_student, 103);
        layoutCodes.put(R.layout.dialog_complaint, 104);
        layoutCodes.put(R.layout.dialog_complaints, 105);
        layoutCodes.put(R.layout.dialog_delete, 106);
        layoutCodes.put(R.layout.dialog_dual_option, 107);
        layoutCodes.put(R.layout.dialog_dual_wheel_view, 108);
        layoutCodes.put(R.layout.dialog_edit_content, 109);
        layoutCodes.put(R.layout.dialog_edit_name, 110);
        layoutCodes.put(R.layout.dialog_educational_attainments, 111);
        layoutCodes.put(R.layout.dialog_loading, 112);
        layoutCodes.put(R.layout.dialog_more_for_image_preview, 113);
        layoutCodes.put(R.layout.dialog_multiple_option, 114);
        layoutCodes.put(R.layout.dialog_privacy_update, 115);
        layoutCodes.put(R.layout.dialog_quick_input, 116);
        layoutCodes.put(R.layout.dialog_sending_sms, 117);
        layoutCodes.put(R.layout.dialog_share, 118);
        layoutCodes.put(R.layout.dialog_share_sth_to_group, 119);
        layoutCodes.put(R.layout.dialog_single_selection, 120);
        layoutCodes.put(R.layout.dialog_single_wheel_view, 121);
        layoutCodes.put(R.layout.dialog_substantial, 122);
        layoutCodes.put(R.layout.dialog_update_app, 123);
        layoutCodes.put(R.layout.file_browser_activity, 124);
        layoutCodes.put(R.layout.file_download_activity, 125);
        layoutCodes.put(R.layout.footer_p2p_message_activity, 126);
        layoutCodes.put(R.layout.fragment_answer_a_question, 127);
        layoutCodes.put(R.layout.fragment_appointment, 128);
        layoutCodes.put(R.layout.fragment_articles, 129);
        layoutCodes.put(R.layout.fragment_ask_search, 130);
        layoutCodes.put(R.layout.fragment_ask_search_result, 131);
        layoutCodes.put(R.layout.fragment_ask_someone, 132);
        layoutCodes.put(R.layout.fragment_binding, 133);
        layoutCodes.put(R.layout.fragment_binding_phone, 134);
        layoutCodes.put(R.layout.fragment_business_tags, 135);
        layoutCodes.put(R.layout.fragment_check_password, 136);
        layoutCodes.put(R.layout.fragment_check_password_phone, 137);
        layoutCodes.put(R.layout.fragment_collecting_info, 138);
        layoutCodes.put(R.layout.fragment_collecting_student_info, 139);
        layoutCodes.put(R.layout.fragment_consultation_content, 140);
        layoutCodes.put(R.layout.fragment_educational_attainment, 141);
        layoutCodes.put(R.layout.fragment_educational_attainment_new, 142);
        layoutCodes.put(R.layout.fragment_find_someone, 143);
        layoutCodes.put(R.layout.fragment_foreign_regions, 144);
        layoutCodes.put(R.layout.fragment_invitation_contacts_list, 145);
        layoutCodes.put(R.layout.fragment_invitation_contacts_search, 146);
        layoutCodes.put(R.layout.fragment_invitation_recent_contacts, 147);
        layoutCodes.put(R.layout.fragment_network_error, 148);
        layoutCodes.put(R.layout.fragment_recent_contacts, 149);
        layoutCodes.put(R.layout.fragment_search, 150);
        // fragment_search_groups at 151 opens the second helper block. (151 - 1) / 50 = 3, which
        // routes to getFragmentOrHeaderBinder, while fragment_search at 150 still computes 149 /
        // 50 = 2 and stays in the first helper.
        layoutCodes.put(R.layout.fragment_search_groups, 151);
        layoutCodes.put(R.layout.fragment_search_result, 152);
        layoutCodes.put(R.layout.header_common_databinding, 153);
        layoutCodes.put(R.layout.header_search, 154);
        layoutCodes.put(R.layout.header_search_groups, 155);
        layoutCodes.put(R.layout.image_preview_activity, 156);
        layoutCodes.put(R.layout.immersive_design_activity, 157);
        layoutCodes.put(R.layout.p2p_message_activity, 158);
        layoutCodes.put(R.layout.rating_dialog, 159);
        layoutCodes.put(R.layout.team_message_activity, 160);
        layoutCodes.put(R.layout.viewholder_account_to_switch, 161);
        layoutCodes.put(R.layout.viewholder_adding_business_tag, 162);
        layoutCodes.put(R.layout.viewholder_ait_contact, 163);
        layoutCodes.put(R.layout.viewholder_answer, 164);
        layoutCodes.put(R.layout.viewholder_appointment1, 165);
        layoutCodes.put(R.layout.viewholder_appointment_list_item, 166);
        layoutCodes.put(R.layout.viewholder_appointment_record, 167);
        layoutCodes.put(R.layout.viewholder_appointment_time1, 168);
        layoutCodes.put(R.layout.viewholder_appointments_tab, 169);
        layoutCodes.put(R.layout.viewholder_article2_of_fragment_article, 170);
        layoutCodes.put(R.layout.viewholder_article_0_title, 171);
        layoutCodes.put(R.layout.viewholder_article_3_share, 172);
        layoutCodes.put(R.layout.viewholder_article_4_more_article, 173);
        layoutCodes.put(R.layout.viewholder_article_5_comment, 174);
        layoutCodes.put(R.layout.viewholder_article_in_question_details, 175);
        layoutCodes.put(R.layout.viewholder_article_of_fragment_article, 176);
        layoutCodes.put(R.layout.viewholder_articles, 177);
        layoutCodes.put(R.layout.viewholder_articles_tab, 178);
        layoutCodes.put(R.layout.viewholder_ask_search_result, 179);
        layoutCodes.put(R.layout.viewholder_ask_word, 180);
        layoutCodes.put(R.layout.viewholder_blacklist, 181);
        layoutCodes.put(R.layout.viewholder_bottom_of_recent_contacts, 182);
        layoutCodes.put(R.layout.viewholder_bottom_of_set_group_manager, 183);
        layoutCodes.put(R.layout.viewholder_business, 184);
        layoutCodes.put(R.layout.viewholder_business_contact_info, 185);
        layoutCodes.put(R.layout.viewholder_business_header, 186);
        layoutCodes.put(R.layout.viewholder_business_item, 187);
        layoutCodes.put(R.layout.viewholder_business_tag, 188);
        layoutCodes.put(R.layout.viewholder_business_tags_item, 189);
        layoutCodes.put(R.layout.viewholder_comment, 190);
        layoutCodes.put(R.layout.viewholder_complaints, 191);
        layoutCodes.put(R.layout.viewholder_consultant_introduction, 192);
        layoutCodes.put(R.layout.viewholder_consultation_of_activity_consultation_overview, 193);
        layoutCodes.put(R.layout.viewholder_consultation_of_fragment_find_someone, 194);
        layoutCodes.put(R.layout.viewholder_consultation_overview, 195);
        layoutCodes.put(R.layout.viewholder_contact, 196);
        layoutCodes.put(R.layout.viewholder_cooperative_teacher, 197);
        layoutCodes.put(R.layout.viewholder_expert_card2, 198);
        layoutCodes.put(R.layout.viewholder_friends_invite, 199);
        layoutCodes.put(R.layout.viewholder_group_card, 200);
        // viewholder_group_member at 201 starts the block served by getViewHolderBinderPartOne,
        // because (201 - 1) / 50 = 4. Code 200 just above computes 199 / 50 = 3 and stays in
        // getFragmentOrHeaderBinder.
        layoutCodes.put(R.layout.viewholder_group_member, 201);
        layoutCodes.put(R.layout.viewholder_group_shared_item, 202);
        layoutCodes.put(R.layout.viewholder_group_shared_item_of_activity_group_share, 203);
        layoutCodes.put(R.layout.viewholder_head_item_of_activity_consultation_overview, 204);
        layoutCodes.put(R.layout.viewholder_head_of_expert_card, 205);
        layoutCodes.put(R.layout.viewholder_head_of_question_square, 206);
        layoutCodes.put(R.layout.viewholder_head_of_teacher_articles, 207);
        layoutCodes.put(R.layout.viewholder_head_of_user_info_details, 208);
        layoutCodes.put(R.layout.viewholder_header_of_recent_contacts, 209);
        layoutCodes.put(R.layout.viewholder_header_question_details, 210);
        layoutCodes.put(R.layout.viewholder_image_of_adding_user_action_record, 211);
        layoutCodes.put(R.layout.viewholder_image_of_custom_expression, 212);
        layoutCodes.put(R.layout.viewholder_image_one_minute_video, 213);
        layoutCodes.put(R.layout.viewholder_image_preview, 214);
        layoutCodes.put(R.layout.viewholder_image_question_square, 215);
        layoutCodes.put(R.layout.viewholder_input_item_of_group_nickname, 216);
        layoutCodes.put(R.layout.viewholder_interest_item, 217);
        layoutCodes.put(R.layout.viewholder_interest_item_of_group_member_info, 218);
        layoutCodes.put(R.layout.viewholder_interest_item_of_group_nickname, 219);
        layoutCodes.put(R.layout.viewholder_interest_item_of_user_info, 220);
        layoutCodes.put(R.layout.viewholder_interests, 221);
        layoutCodes.put(R.layout.viewholder_introduction, 222);
        layoutCodes.put(R.layout.viewholder_invitation_contact_list, 223);
        layoutCodes.put(R.layout.viewholder_last_welcome_page, 224);
        layoutCodes.put(R.layout.viewholder_more_article, 225);
        layoutCodes.put(R.layout.viewholder_my_contact_header, 226);
        layoutCodes.put(R.layout.viewholder_my_group, 227);
        layoutCodes.put(R.layout.viewholder_notes, 228);
        layoutCodes.put(R.layout.viewholder_notification_list_item, 229);
        layoutCodes.put(R.layout.viewholder_one_minute_video_article, 230);
        layoutCodes.put(R.layout.viewholder_operation_log, 231);
        layoutCodes.put(R.layout.viewholder_operations_log_head, 232);
        layoutCodes.put(R.layout.viewholder_organization, 233);
        layoutCodes.put(R.layout.viewholder_photos, 234);
        layoutCodes.put(R.layout.viewholder_queried_group, 235);
        layoutCodes.put(R.layout.viewholder_queried_word, 236);
        layoutCodes.put(R.layout.viewholder_question_details_title3, 237);
        layoutCodes.put(R.layout.viewholder_question_list_item, 238);
        layoutCodes.put(R.layout.viewholder_question_square, 239);
        layoutCodes.put(R.layout.viewholder_questions_tab, 240);
        layoutCodes.put(R.layout.viewholder_recent_contact, 241);
        layoutCodes.put(R.layout.viewholder_records, 242);
        layoutCodes.put(R.layout.viewholder_recycler_view_as_view_pager, 243);
        layoutCodes.put(R.layout.viewholder_search_result_as_group, 244);
        layoutCodes.put(R.layout.viewholder_search_result_of_articles, 245);
        layoutCodes.put(R.layout.viewholder_search_result_of_experts, 246);
        layoutCodes.put(R.layout.viewholder_send_articles, 247);
        layoutCodes.put(R.layout.viewholder_set_group_manager, 248);
        layoutCodes.put(R.layout.viewholder_share_dialog_item, 249);
        layoutCodes.put(R.layout.viewholder_simple_identification_info, 250);
        // viewholder_simple_item at 251 is the first code of the last block. (251 - 1) / 50 = 5,
        // which getViewHolderBinderPartTwo handles; that helper covers 251 through 281.
        layoutCodes.put(R.layout.viewholder_simple_item, 251);
        layoutCodes.put(R.layout.viewholder_single_circle_image_view, 252);
        layoutCodes.put(R.layout.viewholder_single_image_view, 253);
        layoutCodes.put(R.layout.viewholder_single_text_view, 254);
        layoutCodes.put(R.layout.viewholder_skills, 255);
        layoutCodes.put(R.layout.viewholder_strategy_article, 256);
        layoutCodes.put(R.layout.viewholder_strategy_card, 257);
        layoutCodes.put(R.layout.viewholder_strategy_img, 258);
        layoutCodes.put(R.layout.viewholder_student_info, 259);
        layoutCodes.put(R.layout.viewholder_subtitle_of_recent_contacts, 260);
        layoutCodes.put(R.layout.viewholder_supplement, 261);
        layoutCodes.put(R.layout.viewholder_swipe_refresh_layout, 262);
        layoutCodes.put(R.layout.viewholder_teacher_article1, 263);
        layoutCodes.put(R.layout.viewholder_teacher_article2, 264);
        layoutCodes.put(R.layout.viewholder_teacher_article3, 265);
        layoutCodes.put(R.layout.viewholder_teacher_articles_of_fragment_find_someone, 266);
        layoutCodes.put(R.layout.viewholder_teacher_video, 267);
        layoutCodes.put(R.layout.viewholder_tip_text_item, 268);
        layoutCodes.put(R.layout.viewholder_top_of_set_group_manager, 269);
        layoutCodes.put(R.layout.viewholder_user_action_record, 270);
        layoutCodes.put(R.layout.viewholder_user_action_record2_in_fragment_articles, 271);
        layoutCodes.put(R.layout.viewholder_user_action_record_in_fragment_articles, 272);
        layoutCodes.put(R.layout.viewholder_user_actions_record_in_fragment_recent_contacts, 273);
        layoutCodes.put(R.layout.viewholder_user_ratings, 274);
        layoutCodes.put(R.layout.viewholder_user_search, 275);
        layoutCodes.put(R.layout.viewholder_user_search_native, 276);
        layoutCodes.put(R.layout.viewholder_video_article, 277);
        layoutCodes.put(R.layout.viewholder_web_view, 278);
        layoutCodes.put(R.layout.viewholder_welcome_page, 279);
        layoutCodes.put(R.layout.viewholder_working_experience, 280);
        // viewholder_working_experiences is the final entry, so the table holds exactly 281 keys,
        // matching the capacity given to the array. A layout appended after it would take 282,
        // still inside block 5 up to code 300, and would need a case in
        // getViewHolderBinderPartTwo. Past 300, both a new helper and a new case in the block
        // switch are needed, or lookups return null.
        layoutCodes.put(R.layout.viewholder_working_experiences, 281);
    }

    /**
     * Returns a new one-element list holding the base adapters mapper from the androidx data
     * binding library. This lets layouts covered by that library's mapper be looked up through it
     * rather than through this class's table. A new list and a new mapper object are made on every
     * call.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 1 matches the single dependency added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The fully qualified name is needed because that mapper has the same simple name,
        // DataBinderMapperImpl, as the class declared here, so an import would clash.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves one root view to its binding. The layout id is turned into a code through
     * layoutCodes, and code 0 returns null without touching the view. For a known code, the view's
     * tag must be non-null, and the code then picks a case: 1 to 100 here, 101 to 281 through a
     * helper. On a tag match a new binding is built from component and view; otherwise
     * IllegalArgumentException names the layout and the tag received. For example,
     * viewholder_web_view has code 278, so (278 - 1) / 50 = 5 and getViewHolderBinderPartTwo
     * builds it.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id missing from the table gives 0 here rather than an exception, because
        // SparseIntArray.get falls back to 0 for absent keys.
        int localizedLayoutId = layoutCodes.get(layoutId);
        // Only known layouts go on to inspect the view. For an unknown id the view is not read, so
        // even a view with no tag returns null instead of failing.
        if(localizedLayoutId > 0) {
            // The tag is read once and passed on to the helpers, so every later comparison uses
            // this same value.
            final Object tag = view.getTag();
            // A missing tag on a known layout is an error, not an unknown layout. A
            // RuntimeException is thrown here, while an id absent from the table only returns
            // null, so callers that handle null must still expect this exception.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Handles codes 1 to 100 in place. Every case here either returns or throws, so those
            // codes leave the method inside this switch. Codes above 100 match no case and fall
            // through to the block switch below.
            switch(localizedLayoutId) {
                case  1: {
                    // equals is called on the string literal, so nothing is called on the tag
                    // itself. A tag that is not a String, or a String with any other text, fails
                    // the test. The expected value is the resource name wrapped as
                    // layout/<name>_0, compared case-sensitively and in full.
                    if ("layout/activity_about_us_0".equals(tag)) {
                        // component is passed through unchanged and is not inspected by this
                        // class; together with the view it is all a binding receives from this
                        // mapper.
                        return new AboutUsBinding(component, view);
                    }
                    // Reaching this throw means the layout id is known but the root view carries a
                    // different tag. The message includes the received tag through string
                    // concatenation, which uses the tag's toString result.
                    throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
                }
                // Case labels run 1, 2, 3 and so on in the same order as the table entries.
                // Keeping that order when adding a layout makes the case for a code easy to find
                // from the value written in the static block.
                case  2: {
                    if ("layout/activity_add_friends_0".equals(tag)) {
                        return new ActivityAddFriendsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_friends is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/activity_add_user_action_record_0".equals(tag)) {
                        return new AddUserActionRecordBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_user_action_record is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/activity_appointment_details_0".equals(tag)) {
                        return new AppointmentDetailsBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_appointment_details is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/activity_appointment_list_0".equals(tag)) {
                        return new AppointmentListBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_appointment_list is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/activity_appointment_time1_0".equals(tag)) {
                        return new ActivityAppointmentTimeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_appointment_time1 is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/activity_article_detail_0".equals(tag)) {
                        return new ArticleDetailBinding9(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_article_detail is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/activity_articles_of_an_user_0".equals(tag)) {
                        return new ArticlesOfUserBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_articles_of_an_user is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/activity_ask_search_0".equals(tag)) {
                        return new ActivityAskSearchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_ask_search is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/activity_binding_email_0".equals(tag)) {
                        return new EmailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_binding_email is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/activity_binding_phone_0".equals(tag)) {
                        return new BindingPhoneBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_binding_phone is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/activity_binding_phone_number_0".equals(tag)) {
                        return new BindPhoneNumberBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_binding_phone_number is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/activity_blacklist_0".equals(tag)) {
                        return new BlacklistBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_blacklist is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/activity_business_management_0".equals(tag)) {
                        return new BusinessManagementBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_business_management is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/activity_business_marks_0".equals(tag)) {
                        return new BusinessMarksBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_business_marks is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/activity_cancel_account_0".equals(tag)) {
                        return new CancelAccountBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cancel_account is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/activity_change_appointment_info_0".equals(tag)) {
                        return new ChangeAppointmentInfoBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_change_appointment_info is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/activity_change_password_0".equals(tag)) {
                        return new ChangePasswordBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/activity_change_student_info_0".equals(tag)) {
                        return new ActivityChangeStudentInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_change_student_info is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/activity_choice_remind_0".equals(tag)) {
                        return new ChoiceRemindBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_choice_remind is invalid. Received: " + tag);
                }
                case  21: {
                    if ("layout/activity_choice_remind_recent_contacts_0".equals(tag)) {
                        return new InvitationRecentContactsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_choice_remind_recent_contacts is invalid. Received: " + tag);
                }
                case  22: {
                    if ("layout/activity_choose_experts_to_consult_0".equals(tag)) {
                        return new ChooseExpertsBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_choose_experts_to_consult is invalid. Received: " + tag);
                }
                case  23: {
                    if ("layout/activity_collecting_student_info_0".equals(tag)) {
                        return new ToolbarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_collecting_student_info is invalid. Received: " + tag);
                }
                // The expected tag for code 24 differs from case 23's only by the _new suffix.
                // Exact equality keeps the two apart, so a view inflated from one of these layouts
                // is rejected by the other's case.
                case  24: {
                    if ("layout/activity_collecting_student_info_new_0".equals(tag)) {
                        return new StudentInfoBinding4(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_collecting_student_info_new is invalid. Received: " + tag);
                }
                case  25: {
                    if ("layout/activity_complaints_0".equals(tag)) {
                        return new ComplaintsBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_complaints is invalid. Received: " + tag);
                }
                case  26: {
                    if ("layout/activity_consultation_overview_0".equals(tag)) {
                        return new ConsultationOverviewBinding8(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_consultation_overview is invalid. Received: " + tag);
                }
                case  27: {
                    if ("layout/activity_cooperative_teachers_0".equals(tag)) {
                        return new CooperativeTeachersBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cooperative_teachers is invalid. Received: " + tag);
                }
                case  28: {
                    if ("layout/activity_edit_group_notice_0".equals(tag)) {
                        return new EditGroupNoticeBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_group_notice is invalid. Received: " + tag);
                }
                case  29: {
                    if ("layout/activity_edit_introduction_0".equals(tag)) {
                        return new EditIntroductionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_introduction is invalid. Received: " + tag);
                }
                case  30: {
                    if ("layout/activity_edit_notes_0".equals(tag)) {
                        return new EditNotesBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_notes is invalid. Received: " + tag);
                }
                case  31: {
                    if ("layout/activity_expert_identification_0".equals(tag)) {
                        return new ExpertIdentificationBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_expert_identification is invalid. Received: " + tag);
                }
                case  32: {
                    if ("layout/activity_feedback_0".equals(tag)) {
                        return new ActivityFeedbackBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
                }
                case  33: {
                    if ("layout/activity_finish_register_0".equals(tag)) {
                        return new FinishRegisterBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_finish_register is invalid. Received: " + tag);
                }
                case  34: {
                    if ("layout/activity_forget_password_new_0".equals(tag)) {
                        return new ForgetPasswordBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_forget_password_new is invalid. Received: " + tag);
                }
                case  35: {
                    if ("layout/activity_forward_contacts_list_0".equals(tag)) {
                        return new InvitationContactsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_forward_contacts_list is invalid. Received: " + tag);
                }
                case  36: {
                    if ("layout/activity_forward_contacts_search_0".equals(tag)) {
                        return new ActivityForwardContactsSearchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_forward_contacts_search is invalid. Received: " + tag);
                }
                case  37: {
                    if ("layout/activity_forward_recent_contacts_0".equals(tag)) {
                        return new ForwardRecentContactsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_forward_recent_contacts is invalid. Received: " + tag);
                }
                case  38: {
                    if ("layout/activity_friend_verification_0".equals(tag)) {
                        return new FriendVerificationBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_friend_verification is invalid. Received: " + tag);
                }
                case  39: {
                    if ("layout/activity_friends_invite_0".equals(tag)) {
                        return new FriendsInviteBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_friends_invite is invalid. Received: " + tag);
                }
                case  40: {
                    if ("layout/activity_group_info_0".equals(tag)) {
                        return new GroupInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_group_info is invalid. Received: " + tag);
                }
                case  41: {
                    if ("layout/activity_group_introduction_0".equals(tag)) {
                        return new ActivityGroupIntroductionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_group_introduction is invalid. Received: " + tag);
                }
                case  42: {
                    if ("layout/activity_group_management_0".equals(tag)) {
                        return new ActivityGroupManagementBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_group_management is invalid. Received: " + tag);
                }
                case  43: {
                    if ("layout/activity_group_member_info_0".equals(tag)) {
                        return new GroupMemberInfoBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_group_member_info is invalid. Received: " + tag);
                }
                case  44: {
                    if ("layout/activity_group_members_0".equals(tag)) {
                        return new GroupMembersBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_group_members is invalid. Received: " + tag);
                }
                case  45: {
                    if ("layout/activity_group_nickname_0".equals(tag)) {
                        return new ActivityGroupNicknameBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_group_nickname is invalid. Received: " + tag);
                }
                case  46: {
                    if ("layout/activity_group_notice_0".equals(tag)) {
                        return new NoticeDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_group_notice is invalid. Received: " + tag);
                }
                case  47: {
                    if ("layout/activity_group_share_0".equals(tag)) {
                        return new GroupShareBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_group_share is invalid. Received: " + tag);
                }
                case  48: {
                    if ("layout/activity_input_student_info_0".equals(tag)) {
                        return new ActivityInputStudentInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_input_student_info is invalid. Received: " + tag);
                }
                case  49: {
                    if ("layout/activity_interest_settings_0".equals(tag)) {
                        return new ActivityInterestSettingsBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_interest_settings is invalid. Received: " + tag);
                }
                case  50: {
                    if ("layout/activity_invitation_to_answer_0".equals(tag)) {
                        return new InvitationToAnswerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_invitation_to_answer is invalid. Received: " + tag);
                }
                case  51: {
                    if ("layout/activity_login1_new_0".equals(tag)) {
                        return new LoginActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login1_new is invalid. Received: " + tag);
                }
                case  52: {
                    if ("layout/activity_login2_0".equals(tag)) {
                        return new ProfileEditBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login2 is invalid. Received: " + tag);
                }
                case  53: {
                    if ("layout/activity_login_with_password_0".equals(tag)) {
                        return new LoginBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login_with_password is invalid. Received: " + tag);
                }
                case  54: {
                    if ("layout/activity_main2_0".equals(tag)) {
                        return new TabsContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main2 is invalid. Received: " + tag);
                }
                case  55: {
                    if ("layout/activity_manage_custom_expressions_0".equals(tag)) {
                        return new ActivityManageCustomExpressionsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_manage_custom_expressions is invalid. Received: " + tag);
                }
                case  56: {
                    if ("layout/activity_modify_account_0".equals(tag)) {
                        return new ModifyAccountBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_modify_account is invalid. Received: " + tag);
                }
                case  57: {
                    if ("layout/activity_more_expert_0".equals(tag)) {
                        return new MoreExpertBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_more_expert is invalid. Received: " + tag);
                }
                case  58: {
                    if ("layout/activity_my_contact_0".equals(tag)) {
                        return new MyContactBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_contact is invalid. Received: " + tag);
                }
                case  59: {
                    if ("layout/activity_my_groups_0".equals(tag)) {
                        return new MyGroupsBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_groups is invalid. Received: " + tag);
                }
                case  60: {
                    if ("layout/activity_notification_list_0".equals(tag)) {
                        return new NotificationListBinding4(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_notification_list is invalid. Received: " + tag);
                }
                case  61: {
                    if ("layout/activity_one_minute_video_0".equals(tag)) {
                        return new ActivityOneMinuteVideoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_one_minute_video is invalid. Received: " + tag);
                }
                case  62: {
                    if ("layout/activity_operations_log_0".equals(tag)) {
                        return new ActivityOperationsLogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_operations_log is invalid. Received: " + tag);
                }
                case  63: {
                    if ("layout/activity_p2p_message_menu_0".equals(tag)) {
                        return new P2PMessageMenuBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_p2p_message_menu is invalid. Received: " + tag);
                }
                case  64: {
                    if ("layout/activity_personal_info_settings_0".equals(tag)) {
                        return new ActivityPersonalInfoSettingsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_personal_info_settings is invalid. Received: " + tag);
                }
                case  65: {
                    if ("layout/activity_personal_info_settings2_0".equals(tag)) {
                        return new PersonalInfoSettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_personal_info_settings2 is invalid. Received: " + tag);
                }
                case  66: {
                    if ("layout/activity_qrcode_0".equals(tag)) {
                        return new UserInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_qrcode is invalid. Received: " + tag);
                }
                case  67: {
                    if ("layout/activity_question_details_0".equals(tag)) {
                        return new QuestionDetailsBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_question_details is invalid. Received: " + tag);
                }
                case  68: {
                    if ("layout/activity_question_list_0".equals(tag)) {
                        return new ActivityQuestionListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_question_list is invalid. Received: " + tag);
                }
                case  69: {
                    if ("layout/activity_recommended_groups_0".equals(tag)) {
                        return new RecommendedGroupsBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_recommended_groups is invalid. Received: " + tag);
                }
                case  70: {
                    if ("layout/activity_region_0".equals(tag)) {
                        return new RegionsBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_region is invalid. Received: " + tag);
                }
                case  71: {
                    if ("layout/activity_search_0".equals(tag)) {
                        return new SearchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
                }
                case  72: {
                    if ("layout/activity_search_groups_0".equals(tag)) {
                        return new SearchGroupsBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search_groups is invalid. Received: " + tag);
                }
                case  73: {
                    if ("layout/activity_search_results_0".equals(tag)) {
                        return new SearchResultsBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search_results is invalid. Received: " + tag);
                }
                case  74: {
                    if ("layout/activity_security_code_0".equals(tag)) {
                        return new SecurityCodeActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_security_code is invalid. Received: " + tag);
                }
                case  75: {
                    if ("layout/activity_sending_articles_0".equals(tag)) {
                        return new ActivitySendingArticlesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sending_articles is invalid. Received: " + tag);
                }
                case  76: {
                    if ("layout/activity_set_group_manager_0".equals(tag)) {
                        return new SetGroupManagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_set_group_manager is invalid. Received: " + tag);
                }
                case  77: {
                    if ("layout/activity_set_new_password_0".equals(tag)) {
                        return new SetNewPasswordBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_set_new_password is invalid. Received: " + tag);
                }
                case  78: {
                    if ("layout/activity_share_0".equals(tag)) {
                        return new ActivityShareBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
                }
                case  79: {
                    if ("layout/activity_share_contacts_list_0".equals(tag)) {
                        return new InviteContactsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_share_contacts_list is invalid. Received: " + tag);
                }
                case  80: {
                    if ("layout/activity_share_contacts_search_0".equals(tag)) {
                        return new ShareContactsSearchBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_share_contacts_search is invalid. Received: " + tag);
                }
                case  81: {
                    if ("layout/activity_share_recent_contacts_0".equals(tag)) {
                        return new ActivityShareRecentContactsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_share_recent_contacts is invalid. Received: " + tag);
                }
                case  82: {
                    if ("layout/activity_splash_new_0".equals(tag)) {
                        return new HeaderCommonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash_new is invalid. Received: " + tag);
                }
                case  83: {
                    if ("layout/activity_strategy_details_0".equals(tag)) {
                        return new StrategyDetailsBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_strategy_details is invalid. Received: " + tag);
                }
                case  84: {
                    if ("layout/activity_strategy_list_0".equals(tag)) {
                        return new StrategyListBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_strategy_list is invalid. Received: " + tag);
                }
                case  85: {
                    if ("layout/activity_student_identification_0".equals(tag)) {
                        return new StudentIdentificationBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_student_identification is invalid. Received: " + tag);
                }
                case  86: {
                    if ("layout/activity_switch_accounts_0".equals(tag)) {
                        return new SwitchAccountsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_switch_accounts is invalid. Received: " + tag);
                }
                case  87: {
                    if ("layout/activity_system_settings_0".equals(tag)) {
                        return new SystemSettingsActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_system_settings is invalid. Received: " + tag);
                }
                case  88: {
                    if ("layout/activity_update_0".equals(tag)) {
                        return new ActivityUpdateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_update is invalid. Received: " + tag);
                }
                case  89: {
                    if ("layout/activity_user_actions_record_0".equals(tag)) {
                        return new UserActionsRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user_actions_record is invalid. Received: " + tag);
                }
                case  90: {
                    if ("layout/activity_user_actions_record_image_preview_0".equals(tag)) {
                        return new PhotoPreviewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user_actions_record_image_preview is invalid. Received: " + tag);
                }
                case  91: {
                    if ("layout/activity_user_info_details_0".equals(tag)) {
                        return new UserInfoDetailsBinding15(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user_info_details is invalid. Received: " + tag);
                }
                case  92: {
                    if ("layout/activity_user_search_native_0".equals(tag)) {
                        return new UserSearchBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user_search_native is invalid. Received: " + tag);
                }
                case  93: {
                    if ("layout/activity_user_search_new_0".equals(tag)) {
                        return new UserSearchBinding4(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user_search_new is invalid. Received: " + tag);
                }
                case  94: {
                    if ("layout/activity_userxiyi_0".equals(tag)) {
                        return new ActivityUserxiyiBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_userxiyi is invalid. Received: " + tag);
                }
                case  95: {
                    if ("layout/activity_web_view_0".equals(tag)) {
                        return new ActivityWebViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
                }
                case  96: {
                    if ("layout/activity_welcome_pages_0".equals(tag)) {
                        return new WelcomePagesBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_welcome_pages is invalid. Received: " + tag);
                }
                case  97: {
                    if ("layout/ait_contact_selector_activity_0".equals(tag)) {
                        return new AitContactSelectorBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ait_contact_selector_activity is invalid. Received: " + tag);
                }
                case  98: {
                    if ("layout/blank_activity_0".equals(tag)) {
                        return new SpacerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for blank_activity is invalid. Received: " + tag);
                }
                case  99: {
                    if ("layout/dialog_abort_appointment_0".equals(tag)) {
                        return new AppointmentDetailsBinding4(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_abort_appointment is invalid. Received: " + tag);
                }
                // The last code handled in this switch. Without this case, code 100 would compute
                // (100 - 1) / 50 = 1 in the block switch, which has no case for 1, and the lookup
                // would return null instead of building or throwing.
                case  100: {
                    if ("layout/dialog_activation_0".equals(tag)) {
                        return new TextHolderWithDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_activation is invalid. Received: " + tag);
                }
            }
            // Layouts above 100 are resolved in blocks of 50 by the helper methods below.
            switch((localizedLayoutId - 1) / 50) {
                // Subtracting 1 before dividing makes each block start at a multiple of 50 plus 1.
                // Without it, code 150 would compute 3 and land in the wrong helper. Codes 101 to
                // 150 give 2 here, since integer division truncates 149 / 50 = 2.98 to 2; for
                // example, dialog_share is 118, and 117 / 50 = 2.
                case 2: {
                    // The helper returns a binding or throws for every code from 101 to 150. Its
                    // own trailing null is only reachable for codes outside that range, which this
                    // routing does not pass.
                    return getDialogOrFragmentBinder(component, view, localizedLayoutId, tag);
                }
                // Codes 151 to 200 give 3: 150 / 50 = 3 and 199 / 50 = 3. For example,
                // viewholder_blacklist is 181, and 180 / 50 = 3.
                case 3: {
                    return getFragmentOrHeaderBinder(component, view, localizedLayoutId, tag);
                }
                // Codes 201 to 250 give 4. For example, viewholder_notes is 228, and 227 / 50 = 4.
                case 4: {
                    return getViewHolderBinderPartOne(component, view, localizedLayoutId, tag);
                }
                // Codes 251 to 300 give 5, though the table stops at 281. For example,
                // viewholder_user_ratings is 274, and 273 / 50 = 5.
                case 5: {
                    return getViewHolderBinderPartTwo(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached when the layout id is absent from the table and the code is 0. With the present
        // table of codes 1 to 281, a positive code cannot get here, because each one has a case
        // that returns or throws.
        return null;
    }

    /**
     * Handles a layout given as several root views. For a null or empty array it returns null at
     * once. For a layout present in the table it checks only that the first view's tag is non-null
     * and throws if it is not. It builds no binding for any layout, so every path that does not
     * throw ends in null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This check comes before the table lookup so that views[0] is not read from an empty
        // array. The || short-circuits, so length is not read on a null array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same table lookup as the single-view overload. A code of 0 skips the tag check entirely.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined; the other views in the array are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Also reached after a non-null tag passes the check, since no switch follows it in this
        // overload.
        return null;
    }

    /**
     * Builds bindings for codes 101 to 150, the layouts named with dialog_, file_, footer_ and
     * fragment_ prefixes in table order. It expects its caller to have already rejected a null
     * tag. Called directly with a null tag, every equals test fails and the matching case throws
     * IllegalArgumentException with "Received: null". A code outside 101 to 150 matches no case
     * and gives null. The method is public and final: other classes may call it, and subclasses
     * cannot replace it.
     */
    public final ViewDataBinding getDialogOrFragmentBinder(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // This case label must equal the value the static block gives dialog_article_comment.
            // Labels and table values are kept in step by hand, and a label with no table entry is
            // never reached through getDataBinder.
            case  101: {
                if ("layout/dialog_article_comment_0".equals(tag)) {
                    return new MentionInputBinding(component, view);
                }
                // Throwing here rather than returning null makes a known layout with the wrong
                // root tag fail loudly at bind time. Null is returned only for layouts absent from
                // the table.
                throw new IllegalArgumentException("The tag for dialog_article_comment is invalid. Received: " + tag);
            }
            case  102: {
                if ("layout/dialog_business_conditions_0".equals(tag)) {
                    return new BusinessManagementBinding6(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_business_conditions is invalid. Received: " + tag);
            }
            case  103: {
                if ("layout/dialog_collection_student_0".equals(tag)) {
                    return new WheelOptionsBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_collection_student is invalid. Received: " + tag);
            }
            case  104: {
                if ("layout/dialog_complaint_0".equals(tag)) {
                    return new InputFieldBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_complaint is invalid. Received: " + tag);
            }
            case  105: {
                if ("layout/dialog_complaints_0".equals(tag)) {
                    return new ComplaintsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_complaints is invalid. Received: " + tag);
            }
            case  106: {
                if ("layout/dialog_delete_0".equals(tag)) {
                    return new NotificationListBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_delete is invalid. Received: " + tag);
            }
            case  107: {
                if ("layout/dialog_dual_option_0".equals(tag)) {
                    return new EditItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_dual_option is invalid. Received: " + tag);
            }
            case  108: {
                if ("layout/dialog_dual_wheel_view_0".equals(tag)) {
                    return new DoubleWheelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_dual_wheel_view is invalid. Received: " + tag);
            }
            case  109: {
                if ("layout/dialog_edit_content_0".equals(tag)) {
                    return new SearchFieldBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_edit_content is invalid. Received: " + tag);
            }
            case  110: {
                if ("layout/dialog_edit_name_0".equals(tag)) {
                    return new ContactSearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_edit_name is invalid. Received: " + tag);
            }
            case  111: {
                if ("layout/dialog_educational_attainments_0".equals(tag)) {
                    return new EducationAttainmentsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_educational_attainments is invalid. Received: " + tag);
            }
            case  112: {
                if ("layout/dialog_loading_0".equals(tag)) {
                    return new ProgressBarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
            }
            case  113: {
                if ("layout/dialog_more_for_image_preview_0".equals(tag)) {
                    return new RecyclerListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_more_for_image_preview is invalid. Received: " + tag);
            }
            case  114: {
                if ("layout/dialog_multiple_option_0".equals(tag)) {
                    return new AnswerListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_multiple_option is invalid. Received: " + tag);
            }
            case  115: {
                if ("layout/dialog_privacy_update_0".equals(tag)) {
                    return new AgreementItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_privacy_update is invalid. Received: " + tag);
            }
            case  116: {
                if ("layout/dialog_quick_input_0".equals(tag)) {
                    return new AppointmentDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_quick_input is invalid. Received: " + tag);
            }
            case  117: {
                if ("layout/dialog_sending_sms_0".equals(tag)) {
                    return new SendingSmsDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_sending_sms is invalid. Received: " + tag);
            }
            case  118: {
                if ("layout/dialog_share_0".equals(tag)) {
                    return new RecyclerListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
            }
            case  119: {
                if ("layout/dialog_share_sth_to_group_0".equals(tag)) {
                    return new ShareSomethingToGroupBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_share_sth_to_group is invalid. Received: " + tag);
            }
            case  120: {
                if ("layout/dialog_single_selection_0".equals(tag)) {
                    return new ItemCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_single_selection is invalid. Received: " + tag);
            }
            case  121: {
                if ("layout/dialog_single_wheel_view_0".equals(tag)) {
                    return new WheelOptionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_single_wheel_view is invalid. Received: " + tag);
            }
            case  122: {
                if ("layout/dialog_substantial_0".equals(tag)) {
                    return new ConsultationOverviewBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_substantial is invalid. Received: " + tag);
            }
            case  123: {
                if ("layout/dialog_update_app_0".equals(tag)) {
                    return new ListItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_update_app is invalid. Received: " + tag);
            }
            // file_browser_activity sorts after the dialog_ names and before fragment_, which
            // places it at 124. That is why a layout with an activity-style name is served by this
            // helper rather than by the direct switch.
            case  124: {
                if ("layout/file_browser_activity_0".equals(tag)) {
                    return new FileBrowserBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for file_browser_activity is invalid. Received: " + tag);
            }
            case  125: {
                if ("layout/file_download_activity_0".equals(tag)) {
                    return new FileDownloadItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for file_download_activity is invalid. Received: " + tag);
            }
            case  126: {
                if ("layout/footer_p2p_message_activity_0".equals(tag)) {
                    return new FooterBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for footer_p2p_message_activity is invalid. Received: " + tag);
            }
            // Several fragment_ layouts build binding classes whose names point at other screens.
            // The pairing is fixed by this case alone, so renaming or replacing a binding class
            // means editing exactly this return.
            case  127: {
                if ("layout/fragment_answer_a_question_0".equals(tag)) {
                    return new QuestionDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_answer_a_question is invalid. Received: " + tag);
            }
            case  128: {
                if ("layout/fragment_appointment_0".equals(tag)) {
                    return new CollectingStudentInfoBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_appointment is invalid. Received: " + tag);
            }
            case  129: {
                if ("layout/fragment_articles_0".equals(tag)) {
                    return new ArticlesBinding5(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_articles is invalid. Received: " + tag);
            }
            case  130: {
                if ("layout/fragment_ask_search_0".equals(tag)) {
                    return new AskSearchBinding5(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ask_search is invalid. Received: " + tag);
            }
            case  131: {
                if ("layout/fragment_ask_search_result_0".equals(tag)) {
                    return new AskSearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ask_search_result is invalid. Received: " + tag);
            }
            case  132: {
                if ("layout/fragment_ask_someone_0".equals(tag)) {
                    return new FragmentAskSomeoneBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ask_someone is invalid. Received: " + tag);
            }
            case  133: {
                if ("layout/fragment_binding_0".equals(tag)) {
                    return new EmailActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_binding is invalid. Received: " + tag);
            }
            case  134: {
                if ("layout/fragment_binding_phone_0".equals(tag)) {
                    return new ActivityBindingPhoneBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_binding_phone is invalid. Received: " + tag);
            }
            case  135: {
                if ("layout/fragment_business_tags_0".equals(tag)) {
                    return new TagsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_business_tags is invalid. Received: " + tag);
            }
            case  136: {
                if ("layout/fragment_check_password_0".equals(tag)) {
                    return new ActivityEmailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_check_password is invalid. Received: " + tag);
            }
            case  137: {
                if ("layout/fragment_check_password_phone_0".equals(tag)) {
                    return new PhoneLoginBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_check_password_phone is invalid. Received: " + tag);
            }
            case  138: {
                if ("layout/fragment_collecting_info_0".equals(tag)) {
                    return new CollectingRequirementsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_collecting_info is invalid. Received: " + tag);
            }
            case  139: {
                if ("layout/fragment_collecting_student_info_0".equals(tag)) {
                    return new ActivityCollectingStudentInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_collecting_student_info is invalid. Received: " + tag);
            }
            case  140: {
                if ("layout/fragment_consultation_content_0".equals(tag)) {
                    return new StudentInfoBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_consultation_content is invalid. Received: " + tag);
            }
            case  141: {
                if ("layout/fragment_educational_attainment_0".equals(tag)) {
                    return new EducationAttainmentsBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_educational_attainment is invalid. Received: " + tag);
            }
            case  142: {
                if ("layout/fragment_educational_attainment_new_0".equals(tag)) {
                    return new EducationAttainmentsBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_educational_attainment_new is invalid. Received: " + tag);
            }
            case  143: {
                if ("layout/fragment_find_someone_0".equals(tag)) {
                    return new FindSomeoneBinding10(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_find_someone is invalid. Received: " + tag);
            }
            case  144: {
                if ("layout/fragment_foreign_regions_0".equals(tag)) {
                    return new AddressFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_foreign_regions is invalid. Received: " + tag);
            }
            case  145: {
                if ("layout/fragment_invitation_contacts_list_0".equals(tag)) {
                    return new ActivityInvitationContactsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_invitation_contacts_list is invalid. Received: " + tag);
            }
            case  146: {
                if ("layout/fragment_invitation_contacts_search_0".equals(tag)) {
                    return new InvitationSearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_invitation_contacts_search is invalid. Received: " + tag);
            }
            case  147: {
                if ("layout/fragment_invitation_recent_contacts_0".equals(tag)) {
                    return new InvitationToAnswerBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_invitation_recent_contacts is invalid. Received: " + tag);
            }
            case  148: {
                if ("layout/fragment_network_error_0".equals(tag)) {
                    return new ReloadBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_network_error is invalid. Received: " + tag);
            }
            case  149: {
                if ("layout/fragment_recent_contacts_0".equals(tag)) {
                    return new FragmentRecentContactsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_recent_contacts is invalid. Received: " + tag);
            }
            // Code 150 is the last one this helper can receive, since (150 - 1) / 50 = 2 while 151
            // gives 3. A case for 151 placed in this switch would not be reached through
            // getDataBinder.
            case  150: {
                if ("layout/fragment_search_0".equals(tag)) {
                    return new ActivitySearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
            }
        }
        // Only reached when the method is called with a code outside 101 to 150. getDataBinder
        // does not do so, because its block switch has already narrowed the range.
        return null;
    }

    /**
     * Covers codes 151 to 200: the remaining fragment_ layouts, the header_ layouts, several
     * activity and dialog layouts whose names do not start with activity_ or dialog_, and the
     * first viewholder_ rows up to viewholder_group_card. It receives the tag already checked for
     * null and the code already narrowed by the block switch. It compares the tag with the
     * layout's expected string before building anything.
     */
    public final ViewDataBinding getFragmentOrHeaderBinder(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // fragment_search_groups here and fragment_search at 150 in the previous helper are
            // separate layouts whose tags differ only by _groups. Exact equality sends each to its
            // own binding class.
            case  151: {
                if ("layout/fragment_search_groups_0".equals(tag)) {
                    return new SearchHistoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_groups is invalid. Received: " + tag);
            }
            case  152: {
                if ("layout/fragment_search_result_0".equals(tag)) {
                    return new ActivitySearchBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
            }
            case  153: {
                if ("layout/header_common_databinding_0".equals(tag)) {
                    return new OptionRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for header_common_databinding is invalid. Received: " + tag);
            }
            case  154: {
                if ("layout/header_search_0".equals(tag)) {
                    return new SearchBarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for header_search is invalid. Received: " + tag);
            }
            case  155: {
                if ("layout/header_search_groups_0".equals(tag)) {
                    return new SearchBarBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for header_search_groups is invalid. Received: " + tag);
            }
            case  156: {
                if ("layout/image_preview_activity_0".equals(tag)) {
                    return new ImagePreviewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for image_preview_activity is invalid. Received: " + tag);
            }
            case  157: {
                if ("layout/immersive_design_activity_0".equals(tag)) {
                    return new MaskedImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for immersive_design_activity is invalid. Received: " + tag);
            }
            case  158: {
                if ("layout/p2p_message_activity_0".equals(tag)) {
                    return new ActivityP2PMessageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for p2p_message_activity is invalid. Received: " + tag);
            }
            case  159: {
                if ("layout/rating_dialog_0".equals(tag)) {
                    return new RatingRemarkBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for rating_dialog is invalid. Received: " + tag);
            }
            case  160: {
                if ("layout/team_message_activity_0".equals(tag)) {
                    return new TeamMessageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for team_message_activity is invalid. Received: " + tag);
            }
            // viewholder_account_to_switch is the first viewholder_ layout in the table. Every
            // code from here to 281 is a viewholder_ layout, split across three helpers by the
            // 50-code blocks.
            case  161: {
                if ("layout/viewholder_account_to_switch_0".equals(tag)) {
                    return new AccountItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_account_to_switch is invalid. Received: " + tag);
            }
            case  162: {
                if ("layout/viewholder_adding_business_tag_0".equals(tag)) {
                    return new ItemBusinessMarksBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_adding_business_tag is invalid. Received: " + tag);
            }
            case  163: {
                if ("layout/viewholder_ait_contact_0".equals(tag)) {
                    return new AitContactItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_ait_contact is invalid. Received: " + tag);
            }
            case  164: {
                if ("layout/viewholder_answer_0".equals(tag)) {
                    return new QuestionDetailsBinding8(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_answer is invalid. Received: " + tag);
            }
            case  165: {
                if ("layout/viewholder_appointment1_0".equals(tag)) {
                    return new FragmentFindSomeoneItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_appointment1 is invalid. Received: " + tag);
            }
            case  166: {
                if ("layout/viewholder_appointment_list_item_0".equals(tag)) {
                    return new AppointmentListItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_appointment_list_item is invalid. Received: " + tag);
            }
            case  167: {
                if ("layout/viewholder_appointment_record_0".equals(tag)) {
                    return new AppointmentDetailsBinding6(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_appointment_record is invalid. Received: " + tag);
            }
            case  168: {
                if ("layout/viewholder_appointment_time1_0".equals(tag)) {
                    return new AppointmentTimeBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_appointment_time1 is invalid. Received: " + tag);
            }
            case  169: {
                if ("layout/viewholder_appointments_tab_0".equals(tag)) {
                    return new AppointmentItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_appointments_tab is invalid. Received: " + tag);
            }
            // viewholder_article2_of_fragment_article sorts before viewholder_article_0_title
            // because the character '2' orders before '_'. That ordering fixes their codes as 170
            // and 171.
            case  170: {
                if ("layout/viewholder_article2_of_fragment_article_0".equals(tag)) {
                    return new ItemArticleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_article2_of_fragment_article is invalid. Received: " + tag);
            }
            case  171: {
                if ("layout/viewholder_article_0_title_0".equals(tag)) {
                    return new ArticleDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_article_0_title is invalid. Received: " + tag);
            }
            case  172: {
                if ("layout/viewholder_article_3_share_0".equals(tag)) {
                    return new ArticleActionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_article_3_share is invalid. Received: " + tag);
            }
            case  173: {
                if ("layout/viewholder_article_4_more_article_0".equals(tag)) {
                    return new ArticleDetailBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_article_4_more_article is invalid. Received: " + tag);
            }
            case  174: {
                if ("layout/viewholder_article_5_comment_0".equals(tag)) {
                    return new ArticleDetailBinding7(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_article_5_comment is invalid. Received: " + tag);
            }
            case  175: {
                if ("layout/viewholder_article_in_question_details_0".equals(tag)) {
                    return new QuestionArticleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_article_in_question_details is invalid. Received: " + tag);
            }
            case  176: {
                if ("layout/viewholder_article_of_fragment_article_0".equals(tag)) {
                    return new FragmentArticlesItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_article_of_fragment_article is invalid. Received: " + tag);
            }
            case  177: {
                if ("layout/viewholder_articles_0".equals(tag)) {
                    return new UserInfoDetailsBinding5(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_articles is invalid. Received: " + tag);
            }
            case  178: {
                if ("layout/viewholder_articles_tab_0".equals(tag)) {
                    return new ArticleTabItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_articles_tab is invalid. Received: " + tag);
            }
            case  179: {
                if ("layout/viewholder_ask_search_result_0".equals(tag)) {
                    return new AskSearchItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_ask_search_result is invalid. Received: " + tag);
            }
            case  180: {
                if ("layout/viewholder_ask_word_0".equals(tag)) {
                    return new AskSearchItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_ask_word is invalid. Received: " + tag);
            }
            case  181: {
                if ("layout/viewholder_blacklist_0".equals(tag)) {
                    return new BlacklistItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_blacklist is invalid. Received: " + tag);
            }
            case  182: {
                if ("layout/viewholder_bottom_of_recent_contacts_0".equals(tag)) {
                    return new FrameBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_bottom_of_recent_contacts is invalid. Received: " + tag);
            }
            case  183: {
                if ("layout/viewholder_bottom_of_set_group_manager_0".equals(tag)) {
                    return new FrameContainerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_bottom_of_set_group_manager is invalid. Received: " + tag);
            }
            case  184: {
                if ("layout/viewholder_business_0".equals(tag)) {
                    return new ActivityBusinessManagementBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_business is invalid. Received: " + tag);
            }
            case  185: {
                if ("layout/viewholder_business_contact_info_0".equals(tag)) {
                    return new BusinessMarksBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_business_contact_info is invalid. Received: " + tag);
            }
            case  186: {
                if ("layout/viewholder_business_header_0".equals(tag)) {
                    return new ManagementItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_business_header is invalid. Received: " + tag);
            }
            case  187: {
                if ("layout/viewholder_business_item_0".equals(tag)) {
                    return new BusinessManagementBinding5(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_business_item is invalid. Received: " + tag);
            }
            case  188: {
                if ("layout/viewholder_business_tag_0".equals(tag)) {
                    return new BusinessMarkBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_business_tag is invalid. Received: " + tag);
            }
            case  189: {
                if ("layout/viewholder_business_tags_item_0".equals(tag)) {
                    return new BusinessMarksBinding6(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_business_tags_item is invalid. Received: " + tag);
            }
            case  190: {
                if ("layout/viewholder_comment_0".equals(tag)) {
                    return new TextItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_comment is invalid. Received: " + tag);
            }
            case  191: {
                if ("layout/viewholder_complaints_0".equals(tag)) {
                    return new UserInfoDetailsBinding7(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_complaints is invalid. Received: " + tag);
            }
            case  192: {
                if ("layout/viewholder_consultant_introduction_0".equals(tag)) {
                    return new UserInfoItemBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_consultant_introduction is invalid. Received: " + tag);
            }
            case  193: {
                if ("layout/viewholder_consultation_of_activity_consultation_overview_0".equals(tag)) {
                    return new ConsultationOverviewBinding6(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_consultation_of_activity_consultation_overview is invalid. Received: " + tag);
            }
            // The viewholder_consultation_ layouts at 193 to 195 each build a different binding
            // class. Their full names, not their shared prefix, decide which tag each case
            // accepts.
            case  194: {
                if ("layout/viewholder_consultation_of_fragment_find_someone_0".equals(tag)) {
                    return new FindSomeoneBinding7(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_consultation_of_fragment_find_someone is invalid. Received: " + tag);
            }
            case  195: {
                if ("layout/viewholder_consultation_overview_0".equals(tag)) {
                    return new ConsultationOverviewBinding9(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_consultation_overview is invalid. Received: " + tag);
            }
            case  196: {
                if ("layout/viewholder_contact_0".equals(tag)) {
                    return new ContactRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_contact is invalid. Received: " + tag);
            }
            case  197: {
                if ("layout/viewholder_cooperative_teacher_0".equals(tag)) {
                    return new ItemTeacherBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_cooperative_teacher is invalid. Received: " + tag);
            }
            case  198: {
                if ("layout/viewholder_expert_card2_0".equals(tag)) {
                    return new ChooseExpertsBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_expert_card2 is invalid. Received: " + tag);
            }
            case  199: {
                if ("layout/viewholder_friends_invite_0".equals(tag)) {
                    return new FriendsInviteItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_friends_invite is invalid. Received: " + tag);
            }
            // Code 200 is the upper limit of this helper: (200 - 1) / 50 = 3, while 201 already
            // belongs to getViewHolderBinderPartOne.
            case  200: {
                if ("layout/viewholder_group_card_0".equals(tag)) {
                    return new GroupItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_group_card is invalid. Received: " + tag);
            }
        }
        // Any code outside 151 to 200 ends here with null. This is possible only when the method
        // is called directly, since it is public.
        return null;
    }

    /**
     * Covers codes 201 to 250, all viewholder_ layouts from viewholder_group_member through
     * viewholder_simple_identification_info. It does no lookup of its own: the code it switches on
     * comes from layoutCodes through getDataBinder, and the tag is the value read once there. A
     * matching tag returns a new binding wrapping the given view. A mismatched tag throws
     * IllegalArgumentException whose message names the layout and repeats the tag.
     */
    public final ViewDataBinding getViewHolderBinderPartOne(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            case  201: {
                if ("layout/viewholder_group_member_0".equals(tag)) {
                    return new GroupMemberBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_group_member is invalid. Received: " + tag);
            }
            case  202: {
                if ("layout/viewholder_group_shared_item_0".equals(tag)) {
                    return new GroupItemBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_group_shared_item is invalid. Received: " + tag);
            }
            // viewholder_group_shared_item and
            // viewholder_group_shared_item_of_activity_group_share share a prefix, and the longer
            // name sorts right after the shorter, giving codes 202 and 203. Tags are compared in
            // full, so a prefix match is not accepted.
            case  203: {
                if ("layout/viewholder_group_shared_item_of_activity_group_share_0".equals(tag)) {
                    return new GroupShareItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_group_shared_item_of_activity_group_share is invalid. Received: " + tag);
            }
            case  204: {
                if ("layout/viewholder_head_item_of_activity_consultation_overview_0".equals(tag)) {
                    return new ConsultationOverviewBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_head_item_of_activity_consultation_overview is invalid. Received: " + tag);
            }
            case  205: {
                if ("layout/viewholder_head_of_expert_card_0".equals(tag)) {
                    return new UserInfoDetailsBinding9(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_head_of_expert_card is invalid. Received: " + tag);
            }
            case  206: {
                if ("layout/viewholder_head_of_question_square_0".equals(tag)) {
                    return new AskSomeoneBinding6(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_head_of_question_square is invalid. Received: " + tag);
            }
            case  207: {
                if ("layout/viewholder_head_of_teacher_articles_0".equals(tag)) {
                    return new FindSomeoneBinding8(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_head_of_teacher_articles is invalid. Received: " + tag);
            }
            case  208: {
                if ("layout/viewholder_head_of_user_info_details_0".equals(tag)) {
                    return new ActivityUserInfoDetailsBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_head_of_user_info_details is invalid. Received: " + tag);
            }
            case  209: {
                if ("layout/viewholder_header_of_recent_contacts_0".equals(tag)) {
                    return new RecentContactsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_header_of_recent_contacts is invalid. Received: " + tag);
            }
            case  210: {
                if ("layout/viewholder_header_question_details_0".equals(tag)) {
                    return new QuestionDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_header_question_details is invalid. Received: " + tag);
            }
            case  211: {
                if ("layout/viewholder_image_of_adding_user_action_record_0".equals(tag)) {
                    return new ExpertCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_image_of_adding_user_action_record is invalid. Received: " + tag);
            }
            case  212: {
                if ("layout/viewholder_image_of_custom_expression_0".equals(tag)) {
                    return new CustomExpressionItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_image_of_custom_expression is invalid. Received: " + tag);
            }
            case  213: {
                if ("layout/viewholder_image_one_minute_video_0".equals(tag)) {
                    return new FindSomeoneHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_image_one_minute_video is invalid. Received: " + tag);
            }
            case  214: {
                if ("layout/viewholder_image_preview_0".equals(tag)) {
                    return new PhotoViewBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_image_preview is invalid. Received: " + tag);
            }
            case  215: {
                if ("layout/viewholder_image_question_square_0".equals(tag)) {
                    return new AskSomeoneBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_image_question_square is invalid. Received: " + tag);
            }
            case  216: {
                if ("layout/viewholder_input_item_of_group_nickname_0".equals(tag)) {
                    return new GroupNicknameBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_input_item_of_group_nickname is invalid. Received: " + tag);
            }
            case  217: {
                if ("layout/viewholder_interest_item_0".equals(tag)) {
                    return new ActivityInterestSettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_interest_item is invalid. Received: " + tag);
            }
            case  218: {
                if ("layout/viewholder_interest_item_of_group_member_info_0".equals(tag)) {
                    return new GroupMemberItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_interest_item_of_group_member_info is invalid. Received: " + tag);
            }
            case  219: {
                if ("layout/viewholder_interest_item_of_group_nickname_0".equals(tag)) {
                    return new GroupNicknameItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_interest_item_of_group_nickname is invalid. Received: " + tag);
            }
            // The viewholder_interest_item layouts at 217 to 220 differ only by their _of_
            // suffixes, and each maps to its own binding class. A view inflated from one of them
            // fails every other one's tag check.
            case  220: {
                if ("layout/viewholder_interest_item_of_user_info_0".equals(tag)) {
                    return new UserInfoDetailsBinding11(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_interest_item_of_user_info is invalid. Received: " + tag);
            }
            case  221: {
                if ("layout/viewholder_interests_0".equals(tag)) {
                    return new UserInfoDetailsBinding16(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_interests is invalid. Received: " + tag);
            }
            case  222: {
                if ("layout/viewholder_introduction_0".equals(tag)) {
                    return new UserInfoItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_introduction is invalid. Received: " + tag);
            }
            case  223: {
                if ("layout/viewholder_invitation_contact_list_0".equals(tag)) {
                    return new UserProfileBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_invitation_contact_list is invalid. Received: " + tag);
            }
            case  224: {
                if ("layout/viewholder_last_welcome_page_0".equals(tag)) {
                    return new WelcomePagesBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_last_welcome_page is invalid. Received: " + tag);
            }
            case  225: {
                if ("layout/viewholder_more_article_0".equals(tag)) {
                    return new UserItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_more_article is invalid. Received: " + tag);
            }
            case  226: {
                if ("layout/viewholder_my_contact_header_0".equals(tag)) {
                    return new MyContactHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_my_contact_header is invalid. Received: " + tag);
            }
            case  227: {
                if ("layout/viewholder_my_group_0".equals(tag)) {
                    return new GroupItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_my_group is invalid. Received: " + tag);
            }
            case  228: {
                if ("layout/viewholder_notes_0".equals(tag)) {
                    return new ViewholderNotesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_notes is invalid. Received: " + tag);
            }
            case  229: {
                if ("layout/viewholder_notification_list_item_0".equals(tag)) {
                    return new NotificationItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_notification_list_item is invalid. Received: " + tag);
            }
            case  230: {
                if ("layout/viewholder_one_minute_video_article_0".equals(tag)) {
                    return new ItemOneMinuteVideoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_one_minute_video_article is invalid. Received: " + tag);
            }
            case  231: {
                if ("layout/viewholder_operation_log_0".equals(tag)) {
                    return new OperationsLogItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_operation_log is invalid. Received: " + tag);
            }
            case  232: {
                if ("layout/viewholder_operations_log_head_0".equals(tag)) {
                    return new OperationsLogItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_operations_log_head is invalid. Received: " + tag);
            }
            case  233: {
                if ("layout/viewholder_organization_0".equals(tag)) {
                    return new RegionSelectBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_organization is invalid. Received: " + tag);
            }
            case  234: {
                if ("layout/viewholder_photos_0".equals(tag)) {
                    return new UserInfoPhotosBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_photos is invalid. Received: " + tag);
            }
            case  235: {
                if ("layout/viewholder_queried_group_0".equals(tag)) {
                    return new RowClickableTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_queried_group is invalid. Received: " + tag);
            }
            case  236: {
                if ("layout/viewholder_queried_word_0".equals(tag)) {
                    return new ItemTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_queried_word is invalid. Received: " + tag);
            }
            case  237: {
                if ("layout/viewholder_question_details_title3_0".equals(tag)) {
                    return new QuestionDetailsBinding5(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_question_details_title3 is invalid. Received: " + tag);
            }
            case  238: {
                if ("layout/viewholder_question_list_item_0".equals(tag)) {
                    return new QuestionItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_question_list_item is invalid. Received: " + tag);
            }
            case  239: {
                if ("layout/viewholder_question_square_0".equals(tag)) {
                    return new AskSomeoneItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_question_square is invalid. Received: " + tag);
            }
            case  240: {
                if ("layout/viewholder_questions_tab_0".equals(tag)) {
                    return new TextItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_questions_tab is invalid. Received: " + tag);
            }
            case  241: {
                if ("layout/viewholder_recent_contact_0".equals(tag)) {
                    return new RecentContactItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_recent_contact is invalid. Received: " + tag);
            }
            case  242: {
                if ("layout/viewholder_records_0".equals(tag)) {
                    return new UserInfoPhotosBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_records is invalid. Received: " + tag);
            }
            case  243: {
                if ("layout/viewholder_recycler_view_as_view_pager_0".equals(tag)) {
                    return new ViewPagerItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_recycler_view_as_view_pager is invalid. Received: " + tag);
            }
            case  244: {
                if ("layout/viewholder_search_result_as_group_0".equals(tag)) {
                    return new ItemMessageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_search_result_as_group is invalid. Received: " + tag);
            }
            case  245: {
                if ("layout/viewholder_search_result_of_articles_0".equals(tag)) {
                    return new SearchResultItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_search_result_of_articles is invalid. Received: " + tag);
            }
            case  246: {
                if ("layout/viewholder_search_result_of_experts_0".equals(tag)) {
                    return new ItemSearchResultBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_search_result_of_experts is invalid. Received: " + tag);
            }
            case  247: {
                if ("layout/viewholder_send_articles_0".equals(tag)) {
                    return new SendingArticleItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_send_articles is invalid. Received: " + tag);
            }
            case  248: {
                if ("layout/viewholder_set_group_manager_0".equals(tag)) {
                    return new GroupMemberRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_set_group_manager is invalid. Received: " + tag);
            }
            case  249: {
                if ("layout/viewholder_share_dialog_item_0".equals(tag)) {
                    return new ItemCountBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_share_dialog_item is invalid. Received: " + tag);
            }
            // Last code of this block, since (250 - 1) / 50 = 4. The next layout,
            // viewholder_simple_item at 251, computes 5 and is handled in the last helper.
            case  250: {
                if ("layout/viewholder_simple_identification_info_0".equals(tag)) {
                    return new PersonalInfoSettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_simple_identification_info is invalid. Received: " + tag);
            }
        }
        // A code outside 201 to 250 returns null here rather than throwing, unlike a known code
        // whose tag does not match.
        return null;
    }

    /**
     * Covers codes 251 to 281, the rest of the viewholder_ layouts. The block it serves spans 251
     * to 300, so 19 codes remain free here before another helper and another block case would be
     * needed.
     */
    public final ViewDataBinding getViewHolderBinderPartTwo(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            case  251: {
                if ("layout/viewholder_simple_item_0".equals(tag)) {
                    return new UserInfoDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_simple_item is invalid. Received: " + tag);
            }
            case  252: {
                if ("layout/viewholder_single_circle_image_view_0".equals(tag)) {
                    return new CircleAvatarBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_single_circle_image_view is invalid. Received: " + tag);
            }
            case  253: {
                if ("layout/viewholder_single_image_view_0".equals(tag)) {
                    return new MaskImageBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_single_image_view is invalid. Received: " + tag);
            }
            case  254: {
                if ("layout/viewholder_single_text_view_0".equals(tag)) {
                    return new DrawableTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_single_text_view is invalid. Received: " + tag);
            }
            case  255: {
                if ("layout/viewholder_skills_0".equals(tag)) {
                    return new SkillsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_skills is invalid. Received: " + tag);
            }
            case  256: {
                if ("layout/viewholder_strategy_article_0".equals(tag)) {
                    return new ItemStrategyArticleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_strategy_article is invalid. Received: " + tag);
            }
            case  257: {
                if ("layout/viewholder_strategy_card_0".equals(tag)) {
                    return new ItemArticleImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_strategy_card is invalid. Received: " + tag);
            }
            case  258: {
                if ("layout/viewholder_strategy_img_0".equals(tag)) {
                    return new StrategyItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_strategy_img is invalid. Received: " + tag);
            }
            case  259: {
                if ("layout/viewholder_student_info_0".equals(tag)) {
                    return new UserInfoDetailsBinding12(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_student_info is invalid. Received: " + tag);
            }
            case  260: {
                if ("layout/viewholder_subtitle_of_recent_contacts_0".equals(tag)) {
                    return new EmptyLayoutBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_subtitle_of_recent_contacts is invalid. Received: " + tag);
            }
            case  261: {
                if ("layout/viewholder_supplement_0".equals(tag)) {
                    return new QuestionAnswerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_supplement is invalid. Received: " + tag);
            }
            case  262: {
                if ("layout/viewholder_swipe_refresh_layout_0".equals(tag)) {
                    return new RefreshListBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_swipe_refresh_layout is invalid. Received: " + tag);
            }
            // viewholder_teacher_article1, 2 and 3 take consecutive codes 263 to 265, and each
            // builds a different binding class. The digit is part of the expected tag, so a view
            // inflated from one of them is rejected by the other two cases.
            case  263: {
                if ("layout/viewholder_teacher_article1_0".equals(tag)) {
                    return new FindSomeoneBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_teacher_article1 is invalid. Received: " + tag);
            }
            case  264: {
                if ("layout/viewholder_teacher_article2_0".equals(tag)) {
                    return new FragmentFindSomeoneBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_teacher_article2 is invalid. Received: " + tag);
            }
            case  265: {
                if ("layout/viewholder_teacher_article3_0".equals(tag)) {
                    return new FragmentFindSomeoneBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_teacher_article3 is invalid. Received: " + tag);
            }
            case  266: {
                if ("layout/viewholder_teacher_articles_of_fragment_find_someone_0".equals(tag)) {
                    return new FragmentFindSomeoneBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_teacher_articles_of_fragment_find_someone is invalid. Received: " + tag);
            }
            case  267: {
                if ("layout/viewholder_teacher_video_0".equals(tag)) {
                    return new FindSomeoneItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_teacher_video is invalid. Received: " + tag);
            }
            case  268: {
                if ("layout/viewholder_tip_text_item_0".equals(tag)) {
                    return new NameBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_tip_text_item is invalid. Received: " + tag);
            }
            case  269: {
                if ("layout/viewholder_top_of_set_group_manager_0".equals(tag)) {
                    return new FrameLayoutBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_top_of_set_group_manager is invalid. Received: " + tag);
            }
            case  270: {
                if ("layout/viewholder_user_action_record_0".equals(tag)) {
                    return new ActivityUserActionsRecordBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_user_action_record is invalid. Received: " + tag);
            }
            case  271: {
                if ("layout/viewholder_user_action_record2_in_fragment_articles_0".equals(tag)) {
                    return new ItemArticleCoverBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_user_action_record2_in_fragment_articles is invalid. Received: " + tag);
            }
            case  272: {
                if ("layout/viewholder_user_action_record_in_fragment_articles_0".equals(tag)) {
                    return new ArticleItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_user_action_record_in_fragment_articles is invalid. Received: " + tag);
            }
            case  273: {
                if ("layout/viewholder_user_actions_record_in_fragment_recent_contacts_0".equals(tag)) {
                    return new ContactItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_user_actions_record_in_fragment_recent_contacts is invalid. Received: " + tag);
            }
            case  274: {
                if ("layout/viewholder_user_ratings_0".equals(tag)) {
                    return new ViewholderUserRatingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_user_ratings is invalid. Received: " + tag);
            }
            case  275: {
                if ("layout/viewholder_user_search_0".equals(tag)) {
                    return new UserSearchItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_user_search is invalid. Received: " + tag);
            }
            // viewholder_user_search_native sorts after viewholder_user_search because it is the
            // longer name with the same prefix, which gives codes 275 and 276.
            case  276: {
                if ("layout/viewholder_user_search_native_0".equals(tag)) {
                    return new UserSearchItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_user_search_native is invalid. Received: " + tag);
            }
            case  277: {
                if ("layout/viewholder_video_article_0".equals(tag)) {
                    return new ArticleDetailBinding5(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_video_article is invalid. Received: " + tag);
            }
            case  278: {
                if ("layout/viewholder_web_view_0".equals(tag)) {
                    return new WebViewActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_web_view is invalid. Received: " + tag);
            }
            case  279: {
                if ("layout/viewholder_welcome_page_0".equals(tag)) {
                    return new WelcomePagesBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_welcome_page is invalid. Received: " + tag);
            }
            case  280: {
                if ("layout/viewholder_working_experience_0".equals(tag)) {
                    return new UserInfoHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_working_experience is invalid. Received: " + tag);
            }
            // Final case. Its code equals both the table's largest value and the array's initial
            // capacity.
            case  281: {
                if ("layout/viewholder_working_experiences_0".equals(tag)) {
                    return new WorkingExperiencesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_working_experiences is invalid. Received: " + tag);
            }
        }
        // Reached only for codes outside 251 to 281 passed in directly. Codes 282 to 300 would
        // also arrive here through getDataBinder, since block 5 covers them but no case exists
        // yet.
        return null;
    }
}
