/*
 * Maps Android layout resources to their data-binding classes, and maps root-view tag strings back
 * to layout ids. getLayoutId turns a tag of the form "layout/<name>_0" into an R.layout id.
 * getDataBinder takes such an id, a root view and a DataBindingComponent, and hands the view and
 * component to the matching binding class's static bind(); it returns null for any id it does not
 * list, and its View[] overload returns null for every input. convertBrIdToString turns a numeric
 * property id into its name by indexing a fixed string table. The class keeps no per-instance
 * state, so its methods can be called in any order and on any instance with the same results.
 */
package android.databinding;

import android.view.View;

import com.valvovik.football.R;
import com.valvovik.football.databinding.ActivityAboutUsBinding;
import com.valvovik.football.databinding.ActivityActiveDetailBinding;
import com.valvovik.football.databinding.ActivityAddAndChangeAccreditBinding;
import com.valvovik.football.databinding.ActivityAddAndChangeAwardsBinding;
import com.valvovik.football.databinding.ActivityAddOrChangeTeamBinding;
import com.valvovik.football.databinding.ActivityAdministratorAccreditBinding;
import com.valvovik.football.databinding.ActivityAgainstPlanBinding;
import com.valvovik.football.databinding.ActivityApplyMatchBinding;
import com.valvovik.football.databinding.ActivityAttentionBinding;
import com.valvovik.football.databinding.ActivityAwardsManageBinding;
import com.valvovik.football.databinding.ActivityBlackListBinding;
import com.valvovik.football.databinding.ActivityBleConnectedOkBinding;
import com.valvovik.football.databinding.ActivityBleManageBinding;
import com.valvovik.football.databinding.ActivityBleOadUpgradeBinding;
import com.valvovik.football.databinding.ActivityBleScanBinding;
import com.valvovik.football.databinding.ActivityBmiExplainBinding;
import com.valvovik.football.databinding.ActivityBodyRecordBinding;
import com.valvovik.football.databinding.ActivityChangeMatchScheduleBinding;
import com.valvovik.football.databinding.ActivityChangePwdBinding;
import com.valvovik.football.databinding.ActivityCompetitionDetailBinding;
import com.valvovik.football.databinding.ActivityCompetitionListBinding;
import com.valvovik.football.databinding.ActivityConscribePlayerBinding;
import com.valvovik.football.databinding.ActivityConscribeSearchTeamBinding;
import com.valvovik.football.databinding.ActivityConscribeSelectPlaceBinding;
import com.valvovik.football.databinding.ActivityConscribeSelectTeamBinding;
import com.valvovik.football.databinding.ActivityContactMatchBinding;
import com.valvovik.football.databinding.ActivityCreateMatchBinding;
import com.valvovik.football.databinding.ActivityCreateNewNoticeBinding;
import com.valvovik.football.databinding.ActivityCreateSportsPlaceBinding;
import com.valvovik.football.databinding.ActivityCreateTopicBinding;
import com.valvovik.football.databinding.ActivityCupMatchProcessManageBinding;
import com.valvovik.football.databinding.ActivityDynamicMessageBinding;
import com.valvovik.football.databinding.ActivityEditPlayerInfoBinding;
import com.valvovik.football.databinding.ActivityEnteringMatchScoreBinding;
import com.valvovik.football.databinding.ActivityEnteringWarScoreBinding;
import com.valvovik.football.databinding.ActivityEventDetailBinding;
import com.valvovik.football.databinding.ActivityFansBinding;
import com.valvovik.football.databinding.ActivityFindPlayerBinding;
import com.valvovik.football.databinding.ActivityFirstRoundBinding;
import com.valvovik.football.databinding.ActivityForgetPwdBinding;
import com.valvovik.football.databinding.ActivityFormationBinding;
import com.valvovik.football.databinding.ActivityHotVideoBinding;
import com.valvovik.football.databinding.ActivityImChatBinding;
import com.valvovik.football.databinding.ActivityImListBinding;
import com.valvovik.football.databinding.ActivityImPlayerInfoBinding;
import com.valvovik.football.databinding.ActivityImTeamInfoBinding;
import com.valvovik.football.databinding.ActivityImageViewBinding;
import com.valvovik.football.databinding.ActivityJoinTeamBinding;
import com.valvovik.football.databinding.ActivityLoginBinding;
import com.valvovik.football.databinding.ActivityLookPhotoOrVideoBinding;
import com.valvovik.football.databinding.ActivityMatchEnterApplyBinding;
import com.valvovik.football.databinding.ActivityMatchRecordBinding;
import com.valvovik.football.databinding.ActivityMatchRuleBinding;
import com.valvovik.football.databinding.ActivityMatchScheduleManageBinding;
import com.valvovik.football.databinding.ActivityMatchTeamBinding;
import com.valvovik.football.databinding.ActivityMatchTeamCheckBinding;
import com.valvovik.football.databinding.ActivityMatchTeamPlayerBinding;
import com.valvovik.football.databinding.ActivityMessageBinding;
import com.valvovik.football.databinding.ActivityMessageCenterBinding;
import com.valvovik.football.databinding.ActivityMessageReceiveBinding;
import com.valvovik.football.databinding.ActivityModifyMatchPlayerBinding;
import com.valvovik.football.databinding.ActivityMovementDetailBinding;
import com.valvovik.football.databinding.ActivityMyApplyOrManageMatchBinding;
import com.valvovik.football.databinding.ActivityMyDeviceBinding;
import com.valvovik.football.databinding.ActivityMyDynamicMessageBinding;
import com.valvovik.football.databinding.ActivityMyHonourBinding;
import com.valvovik.football.databinding.ActivityMyJoinedTeamBinding;
import com.valvovik.football.databinding.ActivityMyMarketBinding;
import com.valvovik.football.databinding.ActivityMyMovementBinding;
import com.valvovik.football.databinding.ActivityMyTopicBinding;
import com.valvovik.football.databinding.ActivityNoticeBinding;
import com.valvovik.football.databinding.ActivityOperationiGuideBinding;
import com.valvovik.football.databinding.ActivityPerfectPersonInfoBinding;
import com.valvovik.football.databinding.ActivityPerfectPersonPlaceBinding;
import com.valvovik.football.databinding.ActivityPerfectPhoneBinding;
import com.valvovik.football.databinding.ActivityPersonDataBinding;
import com.valvovik.football.databinding.ActivityPlayerCircleRankBinding;
import com.valvovik.football.databinding.ActivityPlayerClothesBinding;
import com.valvovik.football.databinding.ActivityPlayerDataSetBinding;
import com.valvovik.football.databinding.ActivityPlayerHomeBinding;
import com.valvovik.football.databinding.ActivityPlayerInfoBinding;
import com.valvovik.football.databinding.ActivityPlayerRankBinding;
import com.valvovik.football.databinding.ActivityPublishGroupMatchOutTeamBinding;
import com.valvovik.football.databinding.ActivityPublishScheduleBinding;
import com.valvovik.football.databinding.ActivityPublishTextBinding;
import com.valvovik.football.databinding.ActivityRegistBinding;
import com.valvovik.football.databinding.ActivityScheduleBinding;
import com.valvovik.football.databinding.ActivitySearchMatchBinding;
import com.valvovik.football.databinding.ActivitySearchSportsBinding;
import com.valvovik.football.databinding.ActivitySearchUserBinding;
import com.valvovik.football.databinding.ActivitySelectMovementCityBinding;
import com.valvovik.football.databinding.ActivitySelectMovementTeamBinding;
import com.valvovik.football.databinding.ActivitySelectOutLineTeamBinding;
import com.valvovik.football.databinding.ActivitySelectWarTeamBinding;
import com.valvovik.football.databinding.ActivitySetPersonAbilityBinding;
import com.valvovik.football.databinding.ActivitySettingBinding;
import com.valvovik.football.databinding.ActivityShowSportReportBinding;
import com.valvovik.football.databinding.ActivityShowWebBinding;
import com.valvovik.football.databinding.ActivitySportsDataBinding;
import com.valvovik.football.databinding.ActivitySportsPersonBinding;
import com.valvovik.football.databinding.ActivitySportsPlaceBinding;
import com.valvovik.football.databinding.ActivitySportsPlaceDetailBinding;
import com.valvovik.football.databinding.ActivitySportsReportBinding;
import com.valvovik.football.databinding.ActivitySportsRunningBinding;
import com.valvovik.football.databinding.ActivitySubmitCompetionPlayerBinding;
import com.valvovik.football.databinding.ActivitySyncDataBinding;
import com.valvovik.football.databinding.ActivityTakePhotoOrVideoBinding;
import com.valvovik.football.databinding.ActivityTeamCupRankBinding;
import com.valvovik.football.databinding.ActivityTeamCupScheduleBinding;
import com.valvovik.football.databinding.ActivityTeamInfoBinding;
import com.valvovik.football.databinding.ActivityTeamMatchBinding;
import com.valvovik.football.databinding.ActivityTeamMemberBinding;
import com.valvovik.football.databinding.ActivityTeamQrCodeBinding;
import com.valvovik.football.databinding.ActivityTeamRankBinding;
import com.valvovik.football.databinding.ActivityTopicDetailBinding;
import com.valvovik.football.databinding.ActivityTopicSearchBinding;
import com.valvovik.football.databinding.ActivityTransferMarketBinding;
import com.valvovik.football.databinding.ActivityUnionMatchBinding;
import com.valvovik.football.databinding.ActivityViewVideoBinding;
import com.valvovik.football.databinding.ActivityWarDetailBinding;
import com.valvovik.football.databinding.ActivityZhenxingBinding;
import com.valvovik.football.databinding.DialogListBottomLayoutBinding;
import com.valvovik.football.databinding.DialogSaveFormationBinding;
import com.valvovik.football.databinding.DialogVideoOperateBottomLayoutBinding;
import com.valvovik.football.databinding.FragmentActivityBinding;
import com.valvovik.football.databinding.FragmentBleScanBinding;
import com.valvovik.football.databinding.FragmentCardBinding;
import com.valvovik.football.databinding.FragmentCompetition1Binding;
import com.valvovik.football.databinding.FragmentCompetitionAnalyseBinding;
import com.valvovik.football.databinding.FragmentCompetitionBinding;
import com.valvovik.football.databinding.FragmentCompetitionDetailBinding;
import com.valvovik.football.databinding.FragmentCompetitionGradeBinding;
import com.valvovik.football.databinding.FragmentCompetitionListBinding;
import com.valvovik.football.databinding.FragmentCompetitionVideoBinding;
import com.valvovik.football.databinding.FragmentDynamicMessageBinding;
import com.valvovik.football.databinding.FragmentEventDetailBinding;
import com.valvovik.football.databinding.FragmentEventInformationBinding;
import com.valvovik.football.databinding.FragmentEventJoinTeamBinding;
import com.valvovik.football.databinding.FragmentEventRankBinding;
import com.valvovik.football.databinding.FragmentEventScheduleBinding;
import com.valvovik.football.databinding.FragmentEventSqueraBinding;
import com.valvovik.football.databinding.FragmentFirstRoundBinding;
import com.valvovik.football.databinding.FragmentGradeBinding;
import com.valvovik.football.databinding.FragmentGroupMatchBinding;
import com.valvovik.football.databinding.FragmentGroupMatchProcessManageBinding;
import com.valvovik.football.databinding.FragmentGuideBinding;
import com.valvovik.football.databinding.FragmentHomeTeamBinding;
import com.valvovik.football.databinding.FragmentKnockoutMatchBinding;
import com.valvovik.football.databinding.FragmentKnockoutMatchProcessManageBinding;
import com.valvovik.football.databinding.FragmentMatchEventBinding;
import com.valvovik.football.databinding.FragmentMatchOrSchedulePlayerListBinding;
import com.valvovik.football.databinding.FragmentMemberBinding;
import com.valvovik.football.databinding.FragmentMessageReceiveBinding;
import com.valvovik.football.databinding.FragmentMyCenterBinding;
import com.valvovik.football.databinding.FragmentMyInviteBinding;
import com.valvovik.football.databinding.FragmentMyPublishBinding;
import com.valvovik.football.databinding.FragmentNearOrHotPlayerBinding;
import com.valvovik.football.databinding.FragmentNearOrHotTeamBinding;
import com.valvovik.football.databinding.FragmentPersonCenterBinding;
import com.valvovik.football.databinding.FragmentPlayerCircleBinding;
import com.valvovik.football.databinding.FragmentPlayerCircleRankBinding;
import com.valvovik.football.databinding.FragmentPlayerDynamicBinding;
import com.valvovik.football.databinding.FragmentPlayerRankBinding;
import com.valvovik.football.databinding.FragmentTeamDataBinding;
import com.valvovik.football.databinding.FragmentTeamHonourBinding;
import com.valvovik.football.databinding.FragmentTeamMatchBinding;
import com.valvovik.football.databinding.FragmentTeamNoticeBinding;
import com.valvovik.football.databinding.FragmentTeamScheduleBinding;
import com.valvovik.football.databinding.FragmentTopicBinding;
import com.valvovik.football.databinding.FragmentTopicPlayerDynamicBinding;
import com.valvovik.football.databinding.FragmentTransferMarketBinding;
import com.valvovik.football.databinding.FragmentWarBinding;
import com.valvovik.football.databinding.ItemActivityBinding;
import com.valvovik.football.databinding.ItemAttentionBinding;
import com.valvovik.football.databinding.ItemAwardsManageBinding;
import com.valvovik.football.databinding.ItemBlackListBinding;
import com.valvovik.football.databinding.ItemBleDeviceBinding;
import com.valvovik.football.databinding.ItemChildEventScheduleBinding;
import com.valvovik.football.databinding.ItemChildGroupMatchLayoutBinding;
import com.valvovik.football.databinding.ItemChildGroupMatchProcessManegeLayoutBinding;
import com.valvovik.football.databinding.ItemCommentDetailBinding;
import com.valvovik.football.databinding.ItemCompetition1Binding;
import com.valvovik.football.databinding.ItemCompetitionBinding;
import com.valvovik.football.databinding.ItemCompetitionListLayoutBinding;
import com.valvovik.football.databinding.ItemCompetitionVideoBinding;
import com.valvovik.football.databinding.ItemConscribeSelectBinding;
import com.valvovik.football.databinding.ItemContactMatchBinding;
import com.valvovik.football.databinding.ItemDynamicBinding;
import com.valvovik.football.databinding.ItemEnterScorePlayerBinding;
import com.valvovik.football.databinding.ItemEventDetailPlayerRankBinding;
import com.valvovik.football.databinding.ItemEventTeamBinding;
import com.valvovik.football.databinding.ItemEventTeamRankingBinding;
import com.valvovik.football.databinding.ItemFansBinding;
import com.valvovik.football.databinding.ItemFindPlayerBinding;
import com.valvovik.football.databinding.ItemFirstRoundBinding;
import com.valvovik.football.databinding.ItemGroupListBinding;
import com.valvovik.football.databinding.ItemGroupMatchBinding;
import com.valvovik.football.databinding.ItemGroupMatchProcessManageBinding;
import com.valvovik.football.databinding.ItemHomeTeamBinding;
import com.valvovik.football.databinding.ItemHotVideoBinding;
import com.valvovik.football.databinding.ItemImChatBinding;
import com.valvovik.football.databinding.ItemImListLayoutBinding;
import com.valvovik.football.databinding.ItemImageLayoutBinding;
import com.valvovik.football.databinding.ItemMatchEventBinding;
import com.valvovik.football.databinding.ItemMatchInformationBinding;
import com.valvovik.football.databinding.ItemMatchListBinding;
import com.valvovik.football.databinding.ItemMatchManagePermissionBinding;
import com.valvovik.football.databinding.ItemMatchTeamBinding;
import com.valvovik.football.databinding.ItemMatchTeamCheckBinding;
import com.valvovik.football.databinding.ItemMessageReceivePlayerBinding;
import com.valvovik.football.databinding.ItemModifyMatchPlayerBinding;
import com.valvovik.football.databinding.ItemMovementFavorBinding;
import com.valvovik.football.databinding.ItemMovementTeamBinding;
import com.valvovik.football.databinding.ItemMyDynamicMessageBinding;
import com.valvovik.football.databinding.ItemMyHonourBinding;
import com.valvovik.football.databinding.ItemMyInviteBinding;
import com.valvovik.football.databinding.ItemMyJoinedTeamBinding;
import com.valvovik.football.databinding.ItemMyPublishBinding;
import com.valvovik.football.databinding.ItemMyTopicBinding;
import com.valvovik.football.databinding.ItemNoticeBinding;
import com.valvovik.football.databinding.ItemPersonCenterDynamicBinding;
import com.valvovik.football.databinding.ItemPictureSelectBinding;
import com.valvovik.football.databinding.ItemPlayerCircleRankBinding;
import com.valvovik.football.databinding.ItemPlayerClothesNumBinding;
import com.valvovik.football.databinding.ItemPlayerFormationLayoutBinding;
import com.valvovik.football.databinding.ItemPlayerGradeBinding;
import com.valvovik.football.databinding.ItemPlayerQiuyiBinding;
import com.valvovik.football.databinding.ItemPlayerRankBinding;
import com.valvovik.football.databinding.ItemPopupEventScheduleBinding;
import com.valvovik.football.databinding.ItemScheduleBinding;
import com.valvovik.football.databinding.ItemScheduleHeaderBinding;
import com.valvovik.football.databinding.ItemScheduleManageBinding;
import com.valvovik.football.databinding.ItemScheduleManageHeaderBinding;
import com.valvovik.football.databinding.ItemSearchUserLayoutBinding;
import com.valvovik.football.databinding.ItemSelectApplyTeamBinding;
import com.valvovik.football.databinding.ItemSelectCupOutLineTeamBinding;
import com.valvovik.football.databinding.ItemSelectWarTeamSearchBinding;
import com.valvovik.football.databinding.ItemSetPlayerScoreLayoutBinding;
import com.valvovik.football.databinding.ItemSportsDataBinding;
import com.valvovik.football.databinding.ItemSportsLayoutBinding;
import com.valvovik.football.databinding.ItemSportsPlaceBinding;
import com.valvovik.football.databinding.ItemSubmitCompetePlayerLayoutBinding;
import com.valvovik.football.databinding.ItemTeamAnnounceBinding;
import com.valvovik.football.databinding.ItemTeamLayoutBinding;
import com.valvovik.football.databinding.ItemTeamMatchAllBinding;
import com.valvovik.football.databinding.ItemTeamMatchBinding;
import com.valvovik.football.databinding.ItemTeamMatchInfoBinding;
import com.valvovik.football.databinding.ItemTeamMessageBinding;
import com.valvovik.football.databinding.ItemTeamNameLayoutBinding;
import com.valvovik.football.databinding.ItemTeamNoticeBinding;
import com.valvovik.football.databinding.ItemTeamZhenxingBinding;
import com.valvovik.football.databinding.ItemTopicBinding;
import com.valvovik.football.databinding.ItemTopicDynamicBinding;
import com.valvovik.football.databinding.ItemTopicSearchBinding;
import com.valvovik.football.databinding.ItemTransferMarketBinding;
import com.valvovik.football.databinding.ItemUnionMatchBinding;
import com.valvovik.football.databinding.ItemWarRankBinding;
import com.valvovik.football.databinding.ItemWonderfulLiveListBinding;
import com.valvovik.football.databinding.LayoutDynamicDealBinding;
import com.valvovik.football.databinding.LayoutDynamicInformBinding;

/**
 * Package-private, so only classes in android.databinding can call it. It declares no instance
 * fields and its public constructor sets nothing up, so every instance answers every call
 * identically.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 21;
  public DataBinderMapper() {
  }

  /**
   * Dispatches only on layoutId and makes one call, to the chosen class's static bind(),
   * forwarding view and bindingComponent exactly as received. Case labels must be compile-time
   * constants, so this switch compiles only while every R.layout field used here is a static final
   * int. Java also rejects two labels with the same value, so every layout id listed is distinct.
   * Example: R.layout.activity_login returns ActivityLoginBinding.bind(view, bindingComponent),
   * while an id that matches no label reaches the null return after the switch.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Every branch returns directly, so none falls through into the next and the order of branches
    // cannot change which one runs. They are kept alphabetical by layout name, the same order
    // getLayoutId uses for the tags, which makes the two lists easy to keep in step.
    switch(layoutId) {
      // getLayoutId resolves the tag "layout/activity_about_us_0" to this id, so a root carrying
      // that tag is handed to ActivityAboutUsBinding here.
      case  R.layout.activity_about_us: {
        return ActivityAboutUsBinding.bind(view, bindingComponent);
      }
      // activity_active_detail is its own id, separate from activity_event_detail further down.
      // Similar names never share a branch because each label is a distinct constant.
      case  R.layout.activity_active_detail: {
        return ActivityActiveDetailBinding.bind(view, bindingComponent);
      }
      // activity_add_and_change_accredit and activity_administrator_accredit are different ids
      // with different binding classes. Passing one id where the other was meant yields the other
      // class.
      case  R.layout.activity_add_and_change_accredit: {
        return ActivityAddAndChangeAccreditBinding.bind(view, bindingComponent);
      }
      // Reached for the tag "layout/activity_add_and_change_awards_0". bindingComponent goes
      // through exactly as the caller passed it; this method neither checks nor replaces it.
      case  R.layout.activity_add_and_change_awards: {
        return ActivityAddAndChangeAwardsBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_add_or_change_team: {
        return ActivityAddOrChangeTeamBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_administrator_accredit: {
        return ActivityAdministratorAccreditBinding.bind(view, bindingComponent);
      }
      // Every branch uses the static bind(View, DataBindingComponent) of one class. Adding a
      // layout therefore means adding both a branch of this kind and a matching tag case in
      // getLayoutId.
      case  R.layout.activity_against_plan: {
        return ActivityAgainstPlanBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_apply_match: {
        return ActivityApplyMatchBinding.bind(view, bindingComponent);
      }
      // activity_attention here and item_attention in the item group are distinct ids bound by
      // different classes.
      case  R.layout.activity_attention: {
        return ActivityAttentionBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_awards_manage: {
        return ActivityAwardsManageBinding.bind(view, bindingComponent);
      }
      // A root tagged "layout/activity_black_list_0" arrives here. item_black_list is a separate
      // layout with its own branch.
      case  R.layout.activity_black_list: {
        return ActivityBlackListBinding.bind(view, bindingComponent);
      }
      // The four activity_ble_* layouts are separate ids. fragment_ble_scan and item_ble_device
      // have their own branches in later groups.
      case  R.layout.activity_ble_connected_ok: {
        return ActivityBleConnectedOkBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_ble_manage: {
        return ActivityBleManageBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_ble_oad_upgrade: {
        return ActivityBleOadUpgradeBinding.bind(view, bindingComponent);
      }
      // activity_ble_scan and fragment_ble_scan are different layouts. An activity root and a
      // fragment root built from them resolve to different binding classes.
      case  R.layout.activity_ble_scan: {
        return ActivityBleScanBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_bmi_explain: {
        return ActivityBmiExplainBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_body_record: {
        return ActivityBodyRecordBinding.bind(view, bindingComponent);
      }
      // Paired with the tag "layout/activity_change_match_schedule_0". A tag with any other
      // suffix, such as "_1", gets 0 from getLayoutId and never reaches this branch.
      case  R.layout.activity_change_match_schedule: {
        return ActivityChangeMatchScheduleBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_change_pwd: {
        return ActivityChangePwdBinding.bind(view, bindingComponent);
      }
      // activity_competition_detail, fragment_competition_detail and the item_competition layouts
      // are all distinct ids. The prefix in the layout name decides which branch runs.
      case  R.layout.activity_competition_detail: {
        return ActivityCompetitionDetailBinding.bind(view, bindingComponent);
      }
      // activity_competition_list, fragment_competition_list and item_competition_list_layout are
      // three different layouts with three different binding classes.
      case  R.layout.activity_competition_list: {
        return ActivityCompetitionListBinding.bind(view, bindingComponent);
      }
      // The four activity_conscribe_* layouts each have a branch. item_conscribe_select is the
      // only item layout sharing that prefix.
      case  R.layout.activity_conscribe_player: {
        return ActivityConscribePlayerBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_conscribe_search_team: {
        return ActivityConscribeSearchTeamBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_conscribe_select_place: {
        return ActivityConscribeSelectPlaceBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_conscribe_select_team: {
        return ActivityConscribeSelectTeamBinding.bind(view, bindingComponent);
      }
      // activity_contact_match here and item_contact_match below are distinct. The tag
      // "layout/activity_contact_match_0" selects this one.
      case  R.layout.activity_contact_match: {
        return ActivityContactMatchBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_create_match: {
        return ActivityCreateMatchBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_create_new_notice: {
        return ActivityCreateNewNoticeBinding.bind(view, bindingComponent);
      }
      // activity_create_sports_place is distinct from activity_sports_place and
      // activity_sports_place_detail, which have branches of their own.
      case  R.layout.activity_create_sports_place: {
        return ActivityCreateSportsPlaceBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_create_topic: {
        return ActivityCreateTopicBinding.bind(view, bindingComponent);
      }
      // activity_cup_match_process_manage stands alone here. The group and knockout process-manage
      // layouts are fragment layouts with their own branches.
      case  R.layout.activity_cup_match_process_manage: {
        return ActivityCupMatchProcessManageBinding.bind(view, bindingComponent);
      }
      // activity_dynamic_message, activity_my_dynamic_message, fragment_dynamic_message and
      // item_my_dynamic_message are four separate ids.
      case  R.layout.activity_dynamic_message: {
        return ActivityDynamicMessageBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_edit_player_info: {
        return ActivityEditPlayerInfoBinding.bind(view, bindingComponent);
      }
      // activity_entering_match_score and activity_entering_war_score are two ids with two binding
      // classes, and neither falls through to the other.
      case  R.layout.activity_entering_match_score: {
        return ActivityEnteringMatchScoreBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_entering_war_score: {
        return ActivityEnteringWarScoreBinding.bind(view, bindingComponent);
      }
      // Resolved from "layout/activity_event_detail_0". fragment_event_detail has its own branch
      // in the fragment group.
      case  R.layout.activity_event_detail: {
        return ActivityEventDetailBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_fans: {
        return ActivityFansBinding.bind(view, bindingComponent);
      }
      // activity_find_player here and item_find_player in the item group are bound by different
      // classes.
      case  R.layout.activity_find_player: {
        return ActivityFindPlayerBinding.bind(view, bindingComponent);
      }
      // activity_first_round, fragment_first_round and item_first_round are three ids, one for
      // each kind of root.
      case  R.layout.activity_first_round: {
        return ActivityFirstRoundBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_forget_pwd: {
        return ActivityForgetPwdBinding.bind(view, bindingComponent);
      }
      // activity_formation differs from dialog_save_formation and item_player_formation_layout,
      // and each maps to its own binding class.
      case  R.layout.activity_formation: {
        return ActivityFormationBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_hot_video: {
        return ActivityHotVideoBinding.bind(view, bindingComponent);
      }
      // Each activity_im_* layout gets its own branch. item_im_chat and item_im_list_layout are
      // item layouts handled further down.
      case  R.layout.activity_im_chat: {
        return ActivityImChatBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_im_list: {
        return ActivityImListBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_im_player_info: {
        return ActivityImPlayerInfoBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_im_team_info: {
        return ActivityImTeamInfoBinding.bind(view, bindingComponent);
      }
      // activity_image_view and item_image_layout are separate ids with separate binding classes.
      case  R.layout.activity_image_view: {
        return ActivityImageViewBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_join_team: {
        return ActivityJoinTeamBinding.bind(view, bindingComponent);
      }
      // Worked path: getLayoutId("layout/activity_login_0") returns R.layout.activity_login, and
      // passing that id here returns ActivityLoginBinding.bind(view, bindingComponent).
      case  R.layout.activity_login: {
        return ActivityLoginBinding.bind(view, bindingComponent);
      }
      // activity_look_photo_or_video and activity_take_photo_or_video are different layouts with
      // different binding classes.
      case  R.layout.activity_look_photo_or_video: {
        return ActivityLookPhotoOrVideoBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_match_enter_apply: {
        return ActivityMatchEnterApplyBinding.bind(view, bindingComponent);
      }
      // The activity_match_* layouts run from activity_match_enter_apply to
      // activity_match_team_player. Each label is an exact constant, so activity_match_team and
      // activity_match_team_check never share a branch.
      case  R.layout.activity_match_record: {
        return ActivityMatchRecordBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_match_rule: {
        return ActivityMatchRuleBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_match_schedule_manage: {
        return ActivityMatchScheduleManageBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_match_team: {
        return ActivityMatchTeamBinding.bind(view, bindingComponent);
      }
      // activity_match_team_check and item_match_team_check are different layouts. This id selects
      // ActivityMatchTeamCheckBinding.
      case  R.layout.activity_match_team_check: {
        return ActivityMatchTeamCheckBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_match_team_player: {
        return ActivityMatchTeamPlayerBinding.bind(view, bindingComponent);
      }
      // activity_message, activity_message_center and activity_message_receive are three ids.
      // fragment_message_receive and item_message_receive_player are separate again.
      case  R.layout.activity_message: {
        return ActivityMessageBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_message_center: {
        return ActivityMessageCenterBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_message_receive: {
        return ActivityMessageReceiveBinding.bind(view, bindingComponent);
      }
      // Tag "layout/activity_modify_match_player_0" leads here. item_modify_match_player binds
      // through ItemModifyMatchPlayerBinding instead.
      case  R.layout.activity_modify_match_player: {
        return ActivityModifyMatchPlayerBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_movement_detail: {
        return ActivityMovementDetailBinding.bind(view, bindingComponent);
      }
      // The activity_my_* layouts begin here. Each is matched on its full constant, so a shared
      // prefix has no effect on dispatch.
      case  R.layout.activity_my_apply_or_manage_match: {
        return ActivityMyApplyOrManageMatchBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_my_device: {
        return ActivityMyDeviceBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_my_dynamic_message: {
        return ActivityMyDynamicMessageBinding.bind(view, bindingComponent);
      }
      // activity_my_honour and item_my_honour are separate ids, as are activity_my_joined_team and
      // item_my_joined_team.
      case  R.layout.activity_my_honour: {
        return ActivityMyHonourBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_my_joined_team: {
        return ActivityMyJoinedTeamBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_my_market: {
        return ActivityMyMarketBinding.bind(view, bindingComponent);
      }
      // activity_my_movement here and activity_movement_detail above are different layouts.
      case  R.layout.activity_my_movement: {
        return ActivityMyMovementBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_my_topic: {
        return ActivityMyTopicBinding.bind(view, bindingComponent);
      }
      // activity_notice is distinct from activity_create_new_notice, fragment_team_notice,
      // item_notice and item_team_notice.
      case  R.layout.activity_notice: {
        return ActivityNoticeBinding.bind(view, bindingComponent);
      }
      // The layout name activity_operationi_guide is used exactly as spelled. The tag that
      // getLayoutId compares against carries the same spelling.
      case  R.layout.activity_operationi_guide: {
        return ActivityOperationiGuideBinding.bind(view, bindingComponent);
      }
      // The three activity_perfect_* layouts each have their own binding class.
      case  R.layout.activity_perfect_person_info: {
        return ActivityPerfectPersonInfoBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_perfect_person_place: {
        return ActivityPerfectPersonPlaceBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_perfect_phone: {
        return ActivityPerfectPhoneBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_person_data: {
        return ActivityPersonDataBinding.bind(view, bindingComponent);
      }
      // activity_player_circle_rank, fragment_player_circle_rank and item_player_circle_rank are
      // three distinct ids.
      case  R.layout.activity_player_circle_rank: {
        return ActivityPlayerCircleRankBinding.bind(view, bindingComponent);
      }
      // activity_player_clothes differs from item_player_clothes_num, which binds through
      // ItemPlayerClothesNumBinding.
      case  R.layout.activity_player_clothes: {
        return ActivityPlayerClothesBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_player_data_set: {
        return ActivityPlayerDataSetBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_player_home: {
        return ActivityPlayerHomeBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_player_info: {
        return ActivityPlayerInfoBinding.bind(view, bindingComponent);
      }
      // activity_player_rank, fragment_player_rank and item_player_rank resolve to three different
      // binding classes.
      case  R.layout.activity_player_rank: {
        return ActivityPlayerRankBinding.bind(view, bindingComponent);
      }
      // The activity_publish_* layouts are three ids, and each of their tags in getLayoutId ends
      // in "_0".
      case  R.layout.activity_publish_group_match_out_team: {
        return ActivityPublishGroupMatchOutTeamBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_publish_schedule: {
        return ActivityPublishScheduleBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_publish_text: {
        return ActivityPublishTextBinding.bind(view, bindingComponent);
      }
      // The layout name activity_regist is used as spelled, both in this label and in the tag
      // "layout/activity_regist_0".
      case  R.layout.activity_regist: {
        return ActivityRegistBinding.bind(view, bindingComponent);
      }
      // activity_schedule, item_schedule and the schedule-manage layouts are distinct. Only this
      // id gives ActivityScheduleBinding.
      case  R.layout.activity_schedule: {
        return ActivityScheduleBinding.bind(view, bindingComponent);
      }
      // The three activity_search_* layouts have separate branches. item_search_user_layout is an
      // item layout further down.
      case  R.layout.activity_search_match: {
        return ActivitySearchMatchBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_search_sports: {
        return ActivitySearchSportsBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_search_user: {
        return ActivitySearchUserBinding.bind(view, bindingComponent);
      }
      // activity_select_movement_city and activity_select_movement_team are separate ids, as are
      // activity_select_out_line_team and activity_select_war_team, which follow.
      case  R.layout.activity_select_movement_city: {
        return ActivitySelectMovementCityBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_select_movement_team: {
        return ActivitySelectMovementTeamBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_select_out_line_team: {
        return ActivitySelectOutLineTeamBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_select_war_team: {
        return ActivitySelectWarTeamBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_set_person_ability: {
        return ActivitySetPersonAbilityBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_setting: {
        return ActivitySettingBinding.bind(view, bindingComponent);
      }
      // activity_show_sport_report and activity_sports_report are different layouts with different
      // binding classes.
      case  R.layout.activity_show_sport_report: {
        return ActivityShowSportReportBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_show_web: {
        return ActivityShowWebBinding.bind(view, bindingComponent);
      }
      // The activity_sports_* layouts run to activity_sports_running. activity_sports_data and
      // item_sports_data are separate ids.
      case  R.layout.activity_sports_data: {
        return ActivitySportsDataBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_sports_person: {
        return ActivitySportsPersonBinding.bind(view, bindingComponent);
      }
      // activity_sports_place and activity_sports_place_detail are two ids. Exact label matching
      // keeps the shorter name from catching the longer one.
      case  R.layout.activity_sports_place: {
        return ActivitySportsPlaceBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_sports_place_detail: {
        return ActivitySportsPlaceDetailBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_sports_report: {
        return ActivitySportsReportBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_sports_running: {
        return ActivitySportsRunningBinding.bind(view, bindingComponent);
      }
      // The name activity_submit_competion_player is used as spelled.
      // item_submit_compete_player_layout is a different layout with its own branch.
      case  R.layout.activity_submit_competion_player: {
        return ActivitySubmitCompetionPlayerBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_sync_data: {
        return ActivitySyncDataBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_take_photo_or_video: {
        return ActivityTakePhotoOrVideoBinding.bind(view, bindingComponent);
      }
      // activity_team_cup_rank and activity_team_cup_schedule begin the activity_team_* run, which
      // ends at activity_team_rank.
      case  R.layout.activity_team_cup_rank: {
        return ActivityTeamCupRankBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_team_cup_schedule: {
        return ActivityTeamCupScheduleBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_team_info: {
        return ActivityTeamInfoBinding.bind(view, bindingComponent);
      }
      // activity_team_match, fragment_team_match and the item_team_match* layouts all resolve to
      // different classes.
      case  R.layout.activity_team_match: {
        return ActivityTeamMatchBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_team_member: {
        return ActivityTeamMemberBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_team_qr_code: {
        return ActivityTeamQrCodeBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_team_rank: {
        return ActivityTeamRankBinding.bind(view, bindingComponent);
      }
      // activity_topic_detail and activity_topic_search are separate ids. activity_create_topic
      // and activity_my_topic have branches above.
      case  R.layout.activity_topic_detail: {
        return ActivityTopicDetailBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_topic_search: {
        return ActivityTopicSearchBinding.bind(view, bindingComponent);
      }
      // activity_transfer_market, fragment_transfer_market and item_transfer_market are three ids,
      // each with one binding class.
      case  R.layout.activity_transfer_market: {
        return ActivityTransferMarketBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_union_match: {
        return ActivityUnionMatchBinding.bind(view, bindingComponent);
      }
      // activity_view_video differs from activity_hot_video and item_hot_video above.
      case  R.layout.activity_view_video: {
        return ActivityViewVideoBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_war_detail: {
        return ActivityWarDetailBinding.bind(view, bindingComponent);
      }
      // Last activity_* layout. The name activity_zhenxing is used as spelled, and
      // item_team_zhenxing is a different layout further down.
      case  R.layout.activity_zhenxing: {
        return ActivityZhenxingBinding.bind(view, bindingComponent);
      }
      // The three dialog_* layouts follow the activity group and bind like every other branch: one
      // static bind() call with the caller's view and component.
      case  R.layout.dialog_list_bottom_layout: {
        return DialogListBottomLayoutBinding.bind(view, bindingComponent);
      }
      // dialog_save_formation is not activity_formation; each has its own id and binding class.
      case  R.layout.dialog_save_formation: {
        return DialogSaveFormationBinding.bind(view, bindingComponent);
      }
      case  R.layout.dialog_video_operate_bottom_layout: {
        return DialogVideoOperateBottomLayoutBinding.bind(view, bindingComponent);
      }
      // The fragment_* group starts here. fragment_activity is a layout name, not the activity
      // group, and maps only to FragmentActivityBinding.
      case  R.layout.fragment_activity: {
        return FragmentActivityBinding.bind(view, bindingComponent);
      }
      case  R.layout.fragment_ble_scan: {
        return FragmentBleScanBinding.bind(view, bindingComponent);
      }
      case  R.layout.fragment_card: {
        return FragmentCardBinding.bind(view, bindingComponent);
      }
      // fragment_competition and fragment_competition1 are two different layouts. The label is an
      // exact constant, so the shorter name never catches the longer one.
      case  R.layout.fragment_competition: {
        return FragmentCompetitionBinding.bind(view, bindingComponent);
      }
      case  R.layout.fragment_competition1: {
        return FragmentCompetition1Binding.bind(view, bindingComponent);
      }
      case  R.layout.fragment_competition_analyse: {
        return FragmentCompetitionAnalyseBinding.bind(view, bindingComponent);
      }
      case  R.layout.fragment_competition_detail: {
        return FragmentCompetitionDetailBinding.bind(view, bindingComponent);
      }
      // fragment_competition_grade, fragment_grade and item_player_grade are three different ids.
      case  R.layout.fragment_competition_grade: {
        return FragmentCompetitionGradeBinding.bind(view, bindingComponent);
      }
      case  R.layout.fragment_competition_list: {
        return FragmentCompetitionListBinding.bind(view, bindingComponent);
      }
      // fragment_competition_video and item_competition_video bind through different classes.
      case  R.layout.fragment_competition_video: {
        return FragmentCompetitionVideoBinding.bind(view, bindingComponent);
      }
      case  R.layout.fragment_dynamic_message: {
        return FragmentDynamicMessageBinding.bind(view, bindingComponent);
      }
      // The fragment_event_* layouts run to fragment_event_squera, each with its own branch. The
      // name fragment_event_squera is used as spelled.
      case  R.layout.fragment_event_detail: {
        return FragmentEventDetailBinding.bind(view, bindingComponent);
      }
      case  R.layout.fragment_event_information: {
        return FragmentEventInformationBinding.bind(view, bindingComponent);
      }
      case  R.layout.fragment_event_join_team: {
        return FragmentEventJoinTeamBinding.bind(view, bindingComponent);
      }
      case  R.layout.fragment_event_rank: {
        return FragmentEventRankBinding.bind(view, bindingComponent);
      }
      case  R.layout.fragment_event_schedule: {
        return FragmentEventScheduleBinding.bind(view, bindingComponent);
      }
      case  R.layout.fragment_event_squera: {
        return FragmentEventSqueraBinding.bind(view, bindingComponent);
      }
      case  R.layout.fragment_first_round: {
        return FragmentFirstRoundBinding.bind(view, bindingComponent);
      }
      case  R.layout.fragment_grade: {
        return FragmentGradeBinding.bind(view, bindingComponent);
      }
      // fragment_group_match, fragment_group_match_process_manage, item_group_match and
      // item_group_match_process_manage are four separate ids.
      case  R.layout.fragment_group_match: {
        return FragmentGroupMatchBinding.bind(view, bindingComponent);
      }
      case  R.layout.fragment_group_match_process_manage: {
        return FragmentGroupMatchProcessManageBinding.bind(view, bindingComponent);
      }
      case  R.layout.fragment_guide: {
        return FragmentGuideBinding.bind(view, bindingComponent);
      }
      // fragment_home_team and item_home_team are distinct layouts with distinct binding classes.
      case  R.layout.fragment_home_team: {
        return FragmentHomeTeamBinding.bind(view, bindingComponent);
      }
      // fragment_knockout_match and fragment_knockout_match_process_manage are two ids. Labels
      // compare whole values, so one is never mistaken for the other.
      case  R.layout.fragment_knockout_match: {
        return FragmentKnockoutMatchBinding.bind(view, bindingComponent);
      }
      case  R.layout.fragment_knockout_match_process_manage: {
        return FragmentKnockoutMatchProcessManageBinding.bind(view, bindingComponent);
      }
      case  R.layout.fragment_match_event: {
        return FragmentMatchEventBinding.bind(view, bindingComponent);
      }
      case  R.layout.fragment_match_or_schedule_player_list: {
        return FragmentMatchOrSchedulePlayerListBinding.bind(view, bindingComponent);
      }
      // fragment_member differs from activity_team_member, and each tag resolves to its own id.
      case  R.layout.fragment_member: {
        return FragmentMemberBinding.bind(view, bindingComponent);
      }
      case  R.layout.fragment_message_receive: {
        return FragmentMessageReceiveBinding.bind(view, bindingComponent);
      }
      case  R.layout.fragment_my_center: {
        return FragmentMyCenterBinding.bind(view, bindingComponent);
      }
      // fragment_my_invite and fragment_my_publish have item_my_invite and item_my_publish
      // counterparts, which have branches of their own.
      case  R.layout.fragment_my_invite: {
        return FragmentMyInviteBinding.bind(view, bindingComponent);
      }
      case  R.layout.fragment_my_publish: {
        return FragmentMyPublishBinding.bind(view, bindingComponent);
      }
      // fragment_near_or_hot_player and fragment_near_or_hot_team are separate ids.
      case  R.layout.fragment_near_or_hot_player: {
        return FragmentNearOrHotPlayerBinding.bind(view, bindingComponent);
      }
      case  R.layout.fragment_near_or_hot_team: {
        return FragmentNearOrHotTeamBinding.bind(view, bindingComponent);
      }
      // fragment_person_center differs from item_person_center_dynamic further down.
      case  R.layout.fragment_person_center: {
        return FragmentPersonCenterBinding.bind(view, bindingComponent);
      }
      // fragment_player_circle and fragment_player_circle_rank are two layouts, and exact labels
      // keep them apart.
      case  R.layout.fragment_player_circle: {
        return FragmentPlayerCircleBinding.bind(view, bindingComponent);
      }
      case  R.layout.fragment_player_circle_rank: {
        return FragmentPlayerCircleRankBinding.bind(view, bindingComponent);
      }
      // fragment_player_dynamic and fragment_topic_player_dynamic are separate ids.
      case  R.layout.fragment_player_dynamic: {
        return FragmentPlayerDynamicBinding.bind(view, bindingComponent);
      }
      case  R.layout.fragment_player_rank: {
        return FragmentPlayerRankBinding.bind(view, bindingComponent);
      }
      // The fragment_team_* layouts run to fragment_team_schedule, each bound by its own class.
      case  R.layout.fragment_team_data: {
        return FragmentTeamDataBinding.bind(view, bindingComponent);
      }
      case  R.layout.fragment_team_honour: {
        return FragmentTeamHonourBinding.bind(view, bindingComponent);
      }
      case  R.layout.fragment_team_match: {
        return FragmentTeamMatchBinding.bind(view, bindingComponent);
      }
      case  R.layout.fragment_team_notice: {
        return FragmentTeamNoticeBinding.bind(view, bindingComponent);
      }
      case  R.layout.fragment_team_schedule: {
        return FragmentTeamScheduleBinding.bind(view, bindingComponent);
      }
      // fragment_topic and fragment_topic_player_dynamic are two ids. item_topic is a third layout
      // in the item group.
      case  R.layout.fragment_topic: {
        return FragmentTopicBinding.bind(view, bindingComponent);
      }
      case  R.layout.fragment_topic_player_dynamic: {
        return FragmentTopicPlayerDynamicBinding.bind(view, bindingComponent);
      }
      case  R.layout.fragment_transfer_market: {
        return FragmentTransferMarketBinding.bind(view, bindingComponent);
      }
      // Last fragment_* branch. fragment_war is a separate layout from activity_war_detail and
      // item_war_rank.
      case  R.layout.fragment_war: {
        return FragmentWarBinding.bind(view, bindingComponent);
      }
      // The item_* group starts here and is the largest run of branches. item_activity maps only
      // to ItemActivityBinding, despite the word in its name.
      case  R.layout.item_activity: {
        return ItemActivityBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_attention: {
        return ItemAttentionBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_awards_manage: {
        return ItemAwardsManageBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_black_list: {
        return ItemBlackListBinding.bind(view, bindingComponent);
      }
      // item_ble_device is the only item layout among the ble-named layouts.
      case  R.layout.item_ble_device: {
        return ItemBleDeviceBinding.bind(view, bindingComponent);
      }
      // The item_child_* layouts are three ids. Their non-child counterparts, such as
      // item_group_match, have their own branches.
      case  R.layout.item_child_event_schedule: {
        return ItemChildEventScheduleBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_child_group_match_layout: {
        return ItemChildGroupMatchLayoutBinding.bind(view, bindingComponent);
      }
      // The name item_child_group_match_process_manege_layout is used as spelled, both in this
      // label and in its tag in getLayoutId.
      case  R.layout.item_child_group_match_process_manege_layout: {
        return ItemChildGroupMatchProcessManegeLayoutBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_comment_detail: {
        return ItemCommentDetailBinding.bind(view, bindingComponent);
      }
      // item_competition and item_competition1 are distinct layouts, and ItemCompetitionBinding
      // and ItemCompetition1Binding are not interchangeable.
      case  R.layout.item_competition: {
        return ItemCompetitionBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_competition1: {
        return ItemCompetition1Binding.bind(view, bindingComponent);
      }
      case  R.layout.item_competition_list_layout: {
        return ItemCompetitionListLayoutBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_competition_video: {
        return ItemCompetitionVideoBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_conscribe_select: {
        return ItemConscribeSelectBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_contact_match: {
        return ItemContactMatchBinding.bind(view, bindingComponent);
      }
      // item_dynamic differs from item_my_dynamic_message, item_topic_dynamic and
      // item_person_center_dynamic, each of which has its own branch.
      case  R.layout.item_dynamic: {
        return ItemDynamicBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_enter_score_player: {
        return ItemEnterScorePlayerBinding.bind(view, bindingComponent);
      }
      // item_event_detail_player_rank, item_event_team and item_event_team_ranking are three
      // separate ids.
      case  R.layout.item_event_detail_player_rank: {
        return ItemEventDetailPlayerRankBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_event_team: {
        return ItemEventTeamBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_event_team_ranking: {
        return ItemEventTeamRankingBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_fans: {
        return ItemFansBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_find_player: {
        return ItemFindPlayerBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_first_round: {
        return ItemFirstRoundBinding.bind(view, bindingComponent);
      }
      // item_group_list, item_group_match and item_group_match_process_manage each bind through
      // their own class.
      case  R.layout.item_group_list: {
        return ItemGroupListBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_group_match: {
        return ItemGroupMatchBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_group_match_process_manage: {
        return ItemGroupMatchProcessManageBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_home_team: {
        return ItemHomeTeamBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_hot_video: {
        return ItemHotVideoBinding.bind(view, bindingComponent);
      }
      // item_im_chat and item_im_list_layout resemble activity_im_chat and activity_im_list only
      // by name; each id has its own binding class.
      case  R.layout.item_im_chat: {
        return ItemImChatBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_im_list_layout: {
        return ItemImListLayoutBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_image_layout: {
        return ItemImageLayoutBinding.bind(view, bindingComponent);
      }
      // The item_match_* layouts run to item_match_team_check. item_match_event is separate from
      // fragment_match_event.
      case  R.layout.item_match_event: {
        return ItemMatchEventBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_match_information: {
        return ItemMatchInformationBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_match_list: {
        return ItemMatchListBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_match_manage_permission: {
        return ItemMatchManagePermissionBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_match_team: {
        return ItemMatchTeamBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_match_team_check: {
        return ItemMatchTeamCheckBinding.bind(view, bindingComponent);
      }
      // item_message_receive_player is distinct from activity_message_receive and
      // fragment_message_receive.
      case  R.layout.item_message_receive_player: {
        return ItemMessageReceivePlayerBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_modify_match_player: {
        return ItemModifyMatchPlayerBinding.bind(view, bindingComponent);
      }
      // item_movement_favor and item_movement_team are two ids with two binding classes.
      case  R.layout.item_movement_favor: {
        return ItemMovementFavorBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_movement_team: {
        return ItemMovementTeamBinding.bind(view, bindingComponent);
      }
      // The item_my_* layouts run to item_my_topic, each matching an exact constant.
      case  R.layout.item_my_dynamic_message: {
        return ItemMyDynamicMessageBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_my_honour: {
        return ItemMyHonourBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_my_invite: {
        return ItemMyInviteBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_my_joined_team: {
        return ItemMyJoinedTeamBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_my_publish: {
        return ItemMyPublishBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_my_topic: {
        return ItemMyTopicBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_notice: {
        return ItemNoticeBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_person_center_dynamic: {
        return ItemPersonCenterDynamicBinding.bind(view, bindingComponent);
      }
      // item_picture_select is bound by ItemPictureSelectBinding, and no other branch shares its
      // id.
      case  R.layout.item_picture_select: {
        return ItemPictureSelectBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_player_circle_rank: {
        return ItemPlayerCircleRankBinding.bind(view, bindingComponent);
      }
      // The item_player_* layouts run to item_player_rank. The name item_player_qiuyi is used as
      // spelled.
      case  R.layout.item_player_clothes_num: {
        return ItemPlayerClothesNumBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_player_formation_layout: {
        return ItemPlayerFormationLayoutBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_player_grade: {
        return ItemPlayerGradeBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_player_qiuyi: {
        return ItemPlayerQiuyiBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_player_rank: {
        return ItemPlayerRankBinding.bind(view, bindingComponent);
      }
      // item_popup_event_schedule differs from item_child_event_schedule and
      // fragment_event_schedule.
      case  R.layout.item_popup_event_schedule: {
        return ItemPopupEventScheduleBinding.bind(view, bindingComponent);
      }
      // item_schedule, item_schedule_header, item_schedule_manage and item_schedule_manage_header
      // are four ids. Each header layout binds through its own header class.
      case  R.layout.item_schedule: {
        return ItemScheduleBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_schedule_header: {
        return ItemScheduleHeaderBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_schedule_manage: {
        return ItemScheduleManageBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_schedule_manage_header: {
        return ItemScheduleManageHeaderBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_search_user_layout: {
        return ItemSearchUserLayoutBinding.bind(view, bindingComponent);
      }
      // The three item_select_* layouts are separate. item_select_cup_out_line_team differs from
      // activity_select_out_line_team.
      case  R.layout.item_select_apply_team: {
        return ItemSelectApplyTeamBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_select_cup_out_line_team: {
        return ItemSelectCupOutLineTeamBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_select_war_team_search: {
        return ItemSelectWarTeamSearchBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_set_player_score_layout: {
        return ItemSetPlayerScoreLayoutBinding.bind(view, bindingComponent);
      }
      // item_sports_data, item_sports_layout and item_sports_place are distinct from the similarly
      // named activity_sports_* layouts.
      case  R.layout.item_sports_data: {
        return ItemSportsDataBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_sports_layout: {
        return ItemSportsLayoutBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_sports_place: {
        return ItemSportsPlaceBinding.bind(view, bindingComponent);
      }
      // The name item_submit_compete_player_layout is used as spelled, and it differs from
      // activity_submit_competion_player.
      case  R.layout.item_submit_compete_player_layout: {
        return ItemSubmitCompetePlayerLayoutBinding.bind(view, bindingComponent);
      }
      // The item_team_* layouts run to item_team_zhenxing. item_team_announce and item_team_notice
      // are separate ids.
      case  R.layout.item_team_announce: {
        return ItemTeamAnnounceBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_team_layout: {
        return ItemTeamLayoutBinding.bind(view, bindingComponent);
      }
      // item_team_match, item_team_match_all and item_team_match_info are three layouts. Exact
      // labels stop the shortest name from catching the others.
      case  R.layout.item_team_match: {
        return ItemTeamMatchBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_team_match_all: {
        return ItemTeamMatchAllBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_team_match_info: {
        return ItemTeamMatchInfoBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_team_message: {
        return ItemTeamMessageBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_team_name_layout: {
        return ItemTeamNameLayoutBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_team_notice: {
        return ItemTeamNoticeBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_team_zhenxing: {
        return ItemTeamZhenxingBinding.bind(view, bindingComponent);
      }
      // item_topic, item_topic_dynamic and item_topic_search each bind through their own class.
      case  R.layout.item_topic: {
        return ItemTopicBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_topic_dynamic: {
        return ItemTopicDynamicBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_topic_search: {
        return ItemTopicSearchBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_transfer_market: {
        return ItemTransferMarketBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_union_match: {
        return ItemUnionMatchBinding.bind(view, bindingComponent);
      }
      case  R.layout.item_war_rank: {
        return ItemWarRankBinding.bind(view, bindingComponent);
      }
      // Last item_* branch. item_wonderful_live_list has no activity or fragment counterpart among
      // the listed layouts.
      case  R.layout.item_wonderful_live_list: {
        return ItemWonderfulLiveListBinding.bind(view, bindingComponent);
      }
      // The two layout_* layouts close the switch. Their tags are "layout/layout_dynamic_deal_0"
      // and "layout/layout_dynamic_inform_0", with the word layout appearing twice.
      case  R.layout.layout_dynamic_deal: {
        return LayoutDynamicDealBinding.bind(view, bindingComponent);
      }
      case  R.layout.layout_dynamic_inform: {
        return LayoutDynamicInformBinding.bind(view, bindingComponent);
      }
    }
    // Any id not listed falls out of the switch and yields null, including 0 from a failed
    // getLayoutId lookup. Callers must check for null before using the binding.
    return null;
  }

  /**
   * Returns null for every input, including every layout id the single-view overload handles, so
   * none of these layouts is bound from an array of root views through this class. Callers of this
   * overload must expect null.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  // Switches on the tag's hash code first, then confirms with equals(); 0 when the tag is unknown.
  int getLayoutId(String tag) {
    // A null tag returns 0 before hashCode() is called; calling it on null would otherwise throw
    // NullPointerException.
    if (tag == null) {
      return 0;
    }
    // Computed once and reused as the switch key. String.hashCode() depends only on the
    // characters, so equal tags always reach the same case.
    final int code = tag.hashCode();
    // A tag enters a case only when its hash equals that label. A different string that happens to
    // share the hash then fails equals() and is sent by break to the final return. Java rejects
    // duplicate labels, so each hash value appears once. Matching is exact and case-sensitive:
    // "layout/activity_login_0" matches, but "Layout/activity_login_0" and
    // "layout/activity_login_1" do not.
    switch(code) {
      // Worked path: "layout/activity_about_us_0" reaches this label, passes equals() and returns
      // R.layout.activity_about_us, which getDataBinder turns into ActivityAboutUsBinding.
      case 1018757388: {
        if(tag.equals("layout/activity_about_us_0")) {
          return R.layout.activity_about_us;
        }
        // Leaves the switch when the hash matched but the text did not. The tag then gets 0 at the
        // end instead of falling into the next case.
        break;
      }
      // The "layout/" prefix and "_0" suffix are part of every compared string, so a bare layout
      // name such as "activity_active_detail" returns 0.
      case -1934032144: {
        if(tag.equals("layout/activity_active_detail_0")) {
          return R.layout.activity_active_detail;
        }
        break;
      }
      // The two accredit tags differ in text and in hash label, and each returns the id for its
      // own layout.
      case -565727030: {
        if(tag.equals("layout/activity_add_and_change_accredit_0")) {
          return R.layout.activity_add_and_change_accredit;
        }
        break;
      }
      // Returns activity_add_and_change_awards. "layout/activity_awards_manage_0" and
      // "layout/item_awards_manage_0" are other tags with their own cases.
      case -1199388251: {
        if(tag.equals("layout/activity_add_and_change_awards_0")) {
          return R.layout.activity_add_and_change_awards;
        }
        break;
      }
      case 1117590474: {
        if(tag.equals("layout/activity_add_or_change_team_0")) {
          return R.layout.activity_add_or_change_team;
        }
        break;
      }
      // Returns activity_administrator_accredit, the id that getDataBinder hands to
      // ActivityAdministratorAccreditBinding.
      case 508098761: {
        if(tag.equals("layout/activity_administrator_accredit_0")) {
          return R.layout.activity_administrator_accredit;
        }
        break;
      }
      case -78042077: {
        if(tag.equals("layout/activity_against_plan_0")) {
          return R.layout.activity_against_plan;
        }
        break;
      }
      // Returns activity_apply_match. "layout/activity_my_apply_or_manage_match_0" contains the
      // same words but is a different string with a different case.
      case -405447750: {
        if(tag.equals("layout/activity_apply_match_0")) {
          return R.layout.activity_apply_match;
        }
        break;
      }
      // Resolves to activity_attention. The item tag "layout/item_attention_0" has its own case in
      // the item run.
      case -728095260: {
        if(tag.equals("layout/activity_attention_0")) {
          return R.layout.activity_attention;
        }
        break;
      }
      case 1888831060: {
        if(tag.equals("layout/activity_awards_manage_0")) {
          return R.layout.activity_awards_manage;
        }
        break;
      }
      case 1266718490: {
        if(tag.equals("layout/activity_black_list_0")) {
          return R.layout.activity_black_list;
        }
        break;
      }
      // The four ble activity tags have separate hash labels, and each equals() check accepts
      // exactly one string.
      case -1133323470: {
        if(tag.equals("layout/activity_ble_connected_ok_0")) {
          return R.layout.activity_ble_connected_ok;
        }
        break;
      }
      case 135706693: {
        if(tag.equals("layout/activity_ble_manage_0")) {
          return R.layout.activity_ble_manage;
        }
        break;
      }
      case -631148399: {
        if(tag.equals("layout/activity_ble_oad_upgrade_0")) {
          return R.layout.activity_ble_oad_upgrade;
        }
        break;
      }
      // Returns activity_ble_scan. "layout/fragment_ble_scan_0" is a different string with its own
      // case and id.
      case 1603554077: {
        if(tag.equals("layout/activity_ble_scan_0")) {
          return R.layout.activity_ble_scan;
        }
        break;
      }
      // Negative labels are ordinary int hash values. String.hashCode() can be any int, and the
      // switch treats negative keys like any others.
      case -2057594692: {
        if(tag.equals("layout/activity_bmi_explain_0")) {
          return R.layout.activity_bmi_explain;
        }
        break;
      }
      case 1046760724: {
        if(tag.equals("layout/activity_body_record_0")) {
          return R.layout.activity_body_record;
        }
        break;
      }
      // Only the "_0" form is listed, so a tag for the same layout ending in another number
      // returns 0.
      case 989014278: {
        if(tag.equals("layout/activity_change_match_schedule_0")) {
          return R.layout.activity_change_match_schedule;
        }
        break;
      }
      case -425320342: {
        if(tag.equals("layout/activity_change_pwd_0")) {
          return R.layout.activity_change_pwd;
        }
        break;
      }
      // Returns activity_competition_detail. The fragment tag with the same base name returns
      // fragment_competition_detail instead.
      case 425494861: {
        if(tag.equals("layout/activity_competition_detail_0")) {
          return R.layout.activity_competition_detail;
        }
        break;
      }
      case 1614162202: {
        if(tag.equals("layout/activity_competition_list_0")) {
          return R.layout.activity_competition_list;
        }
        break;
      }
      case -1902084112: {
        if(tag.equals("layout/activity_conscribe_player_0")) {
          return R.layout.activity_conscribe_player;
        }
        break;
      }
      // Each of the four conscribe activity tags has its own label. equals() keeps
      // "layout/activity_conscribe_select_place_0" and "layout/activity_conscribe_select_team_0"
      // apart.
      case 276781671: {
        if(tag.equals("layout/activity_conscribe_search_team_0")) {
          return R.layout.activity_conscribe_search_team;
        }
        break;
      }
      case -268780077: {
        if(tag.equals("layout/activity_conscribe_select_place_0")) {
          return R.layout.activity_conscribe_select_place;
        }
        break;
      }
      case -316250989: {
        if(tag.equals("layout/activity_conscribe_select_team_0")) {
          return R.layout.activity_conscribe_select_team;
        }
        break;
      }
      case 521513260: {
        if(tag.equals("layout/activity_contact_match_0")) {
          return R.layout.activity_contact_match;
        }
        break;
      }
      case 1514735422: {
        if(tag.equals("layout/activity_create_match_0")) {
          return R.layout.activity_create_match;
        }
        break;
      }
      case 633949760: {
        if(tag.equals("layout/activity_create_new_notice_0")) {
          return R.layout.activity_create_new_notice;
        }
        break;
      }
      case 1473529392: {
        if(tag.equals("layout/activity_create_sports_place_0")) {
          return R.layout.activity_create_sports_place;
        }
        break;
      }
      case -465385432: {
        if(tag.equals("layout/activity_create_topic_0")) {
          return R.layout.activity_create_topic;
        }
        break;
      }
      // equals() compares the full tag, so any extra characters after "_0" make it fail and the
      // tag gets 0.
      case -2112782132: {
        if(tag.equals("layout/activity_cup_match_process_manage_0")) {
          return R.layout.activity_cup_match_process_manage;
        }
        break;
      }
      case 199410381: {
        if(tag.equals("layout/activity_dynamic_message_0")) {
          return R.layout.activity_dynamic_message;
        }
        break;
      }
      case 1822542931: {
        if(tag.equals("layout/activity_edit_player_info_0")) {
          return R.layout.activity_edit_player_info;
        }
        break;
      }
      // Returns activity_entering_match_score. The war-score tag is a separate case with its own
      // id.
      case 603769887: {
        if(tag.equals("layout/activity_entering_match_score_0")) {
          return R.layout.activity_entering_match_score;
        }
        break;
      }
      case -1663719486: {
        if(tag.equals("layout/activity_entering_war_score_0")) {
          return R.layout.activity_entering_war_score;
        }
        break;
      }
      case 1839878930: {
        if(tag.equals("layout/activity_event_detail_0")) {
          return R.layout.activity_event_detail;
        }
        break;
      }
      // Short tags follow the same rule as long ones: "layout/activity_fans_0" must match
      // character for character.
      case 223502780: {
        if(tag.equals("layout/activity_fans_0")) {
          return R.layout.activity_fans;
        }
        break;
      }
      case 819332461: {
        if(tag.equals("layout/activity_find_player_0")) {
          return R.layout.activity_find_player;
        }
        break;
      }
      // Returns activity_first_round. The fragment and item first-round tags return their own ids
      // further down.
      case 1836339845: {
        if(tag.equals("layout/activity_first_round_0")) {
          return R.layout.activity_first_round;
        }
        break;
      }
      case -2068280089: {
        if(tag.equals("layout/activity_forget_pwd_0")) {
          return R.layout.activity_forget_pwd;
        }
        break;
      }
      case 1584526519: {
        if(tag.equals("layout/activity_formation_0")) {
          return R.layout.activity_formation;
        }
        break;
      }
      case 1179014159: {
        if(tag.equals("layout/activity_hot_video_0")) {
          return R.layout.activity_hot_video;
        }
        break;
      }
      case -1392332199: {
        if(tag.equals("layout/activity_im_chat_0")) {
          return R.layout.activity_im_chat;
        }
        break;
      }
      case -1133210081: {
        if(tag.equals("layout/activity_im_list_0")) {
          return R.layout.activity_im_list;
        }
        break;
      }
      // Each im activity tag is compared in full, so "layout/activity_im_player_info_0" and
      // "layout/activity_im_team_info_0" never share a result.
      case 1486482605: {
        if(tag.equals("layout/activity_im_player_info_0")) {
          return R.layout.activity_im_player_info;
        }
        break;
      }
      case 292130225: {
        if(tag.equals("layout/activity_im_team_info_0")) {
          return R.layout.activity_im_team_info;
        }
        break;
      }
      case 152412805: {
        if(tag.equals("layout/activity_image_view_0")) {
          return R.layout.activity_image_view;
        }
        break;
      }
      case 2037567512: {
        if(tag.equals("layout/activity_join_team_0")) {
          return R.layout.activity_join_team;
        }
        break;
      }
      // Worked path: "layout/activity_login_0" returns R.layout.activity_login here, and
      // getDataBinder maps that id to ActivityLoginBinding.
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return R.layout.activity_login;
        }
        break;
      }
      case 152064818: {
        if(tag.equals("layout/activity_look_photo_or_video_0")) {
          return R.layout.activity_look_photo_or_video;
        }
        break;
      }
      case 1066062803: {
        if(tag.equals("layout/activity_match_enter_apply_0")) {
          return R.layout.activity_match_enter_apply;
        }
        break;
      }
      case 403972167: {
        if(tag.equals("layout/activity_match_record_0")) {
          return R.layout.activity_match_record;
        }
        break;
      }
      case 788638066: {
        if(tag.equals("layout/activity_match_rule_0")) {
          return R.layout.activity_match_rule;
        }
        break;
      }
      case -800798311: {
        if(tag.equals("layout/activity_match_schedule_manage_0")) {
          return R.layout.activity_match_schedule_manage;
        }
        break;
      }
      // Returns activity_match_team only for the exact text. The check and player variants are
      // longer strings that this equals() rejects.
      case 830800019: {
        if(tag.equals("layout/activity_match_team_0")) {
          return R.layout.activity_match_team;
        }
        break;
      }
      case -619923236: {
        if(tag.equals("layout/activity_match_team_check_0")) {
          return R.layout.activity_match_team_check;
        }
        break;
      }
      case -1695363953: {
        if(tag.equals("layout/activity_match_team_player_0")) {
          return R.layout.activity_match_team_player;
        }
        break;
      }
      // Returns activity_message only for the exact tag. "layout/activity_message_center_0"
      // reaches another label and is handled in its own case.
      case -67825715: {
        if(tag.equals("layout/activity_message_0")) {
          return R.layout.activity_message;
        }
        break;
      }
      case 1247128713: {
        if(tag.equals("layout/activity_message_center_0")) {
          return R.layout.activity_message_center;
        }
        break;
      }
      case 1361015921: {
        if(tag.equals("layout/activity_message_receive_0")) {
          return R.layout.activity_message_receive;
        }
        break;
      }
      case -868682746: {
        if(tag.equals("layout/activity_modify_match_player_0")) {
          return R.layout.activity_modify_match_player;
        }
        break;
      }
      case 1393434151: {
        if(tag.equals("layout/activity_movement_detail_0")) {
          return R.layout.activity_movement_detail;
        }
        break;
      }
      case 1626663903: {
        if(tag.equals("layout/activity_my_apply_or_manage_match_0")) {
          return R.layout.activity_my_apply_or_manage_match;
        }
        break;
      }
      // Each activity_my_* tag is matched individually; sharing "layout/activity_my_" gives no
      // partial match.
      case 714046031: {
        if(tag.equals("layout/activity_my_device_0")) {
          return R.layout.activity_my_device;
        }
        break;
      }
      case -1315049168: {
        if(tag.equals("layout/activity_my_dynamic_message_0")) {
          return R.layout.activity_my_dynamic_message;
        }
        break;
      }
      // Returns activity_my_honour, while "layout/item_my_honour_0" gives the item id instead.
      case -842488354: {
        if(tag.equals("layout/activity_my_honour_0")) {
          return R.layout.activity_my_honour;
        }
        break;
      }
      case 555654076: {
        if(tag.equals("layout/activity_my_joined_team_0")) {
          return R.layout.activity_my_joined_team;
        }
        break;
      }
      case -148173131: {
        if(tag.equals("layout/activity_my_market_0")) {
          return R.layout.activity_my_market;
        }
        break;
      }
      case 1666898024: {
        if(tag.equals("layout/activity_my_movement_0")) {
          return R.layout.activity_my_movement;
        }
        break;
      }
      case 1203298904: {
        if(tag.equals("layout/activity_my_topic_0")) {
          return R.layout.activity_my_topic;
        }
        break;
      }
      case 798250004: {
        if(tag.equals("layout/activity_notice_0")) {
          return R.layout.activity_notice;
        }
        break;
      }
      // The compared string carries the layout name exactly as spelled, activity_operationi_guide,
      // matching the label in getDataBinder.
      case 186206747: {
        if(tag.equals("layout/activity_operationi_guide_0")) {
          return R.layout.activity_operationi_guide;
        }
        break;
      }
      case -1179930964: {
        if(tag.equals("layout/activity_perfect_person_info_0")) {
          return R.layout.activity_perfect_person_info;
        }
        break;
      }
      case -362789173: {
        if(tag.equals("layout/activity_perfect_person_place_0")) {
          return R.layout.activity_perfect_person_place;
        }
        break;
      }
      case 685450626: {
        if(tag.equals("layout/activity_perfect_phone_0")) {
          return R.layout.activity_perfect_phone;
        }
        break;
      }
      case -810248102: {
        if(tag.equals("layout/activity_person_data_0")) {
          return R.layout.activity_person_data;
        }
        break;
      }
      // Returns activity_player_circle_rank. The fragment and item circle-rank tags return their
      // own ids.
      case -1548250791: {
        if(tag.equals("layout/activity_player_circle_rank_0")) {
          return R.layout.activity_player_circle_rank;
        }
        break;
      }
      case -151690586: {
        if(tag.equals("layout/activity_player_clothes_0")) {
          return R.layout.activity_player_clothes;
        }
        break;
      }
      case -2000503887: {
        if(tag.equals("layout/activity_player_data_set_0")) {
          return R.layout.activity_player_data_set;
        }
        break;
      }
      case -1199124669: {
        if(tag.equals("layout/activity_player_home_0")) {
          return R.layout.activity_player_home;
        }
        break;
      }
      case -1171617966: {
        if(tag.equals("layout/activity_player_info_0")) {
          return R.layout.activity_player_info;
        }
        break;
      }
      case -925726896: {
        if(tag.equals("layout/activity_player_rank_0")) {
          return R.layout.activity_player_rank;
        }
        break;
      }
      case 1722268628: {
        if(tag.equals("layout/activity_publish_group_match_out_team_0")) {
          return R.layout.activity_publish_group_match_out_team;
        }
        break;
      }
      case -634522749: {
        if(tag.equals("layout/activity_publish_schedule_0")) {
          return R.layout.activity_publish_schedule;
        }
        break;
      }
      case 1801457177: {
        if(tag.equals("layout/activity_publish_text_0")) {
          return R.layout.activity_publish_text;
        }
        break;
      }
      // The tag text "layout/activity_regist_0" is compared as spelled, and any other spelling
      // returns 0.
      case -1477233358: {
        if(tag.equals("layout/activity_regist_0")) {
          return R.layout.activity_regist;
        }
        break;
      }
      // Returns activity_schedule only for this exact tag. "layout/activity_publish_schedule_0"
      // and the team-cup schedule tag have their own cases.
      case -1098930861: {
        if(tag.equals("layout/activity_schedule_0")) {
          return R.layout.activity_schedule;
        }
        break;
      }
      case -1546362902: {
        if(tag.equals("layout/activity_search_match_0")) {
          return R.layout.activity_search_match;
        }
        break;
      }
      case 1473056316: {
        if(tag.equals("layout/activity_search_sports_0")) {
          return R.layout.activity_search_sports;
        }
        break;
      }
      // Returns activity_search_user. "layout/item_search_user_layout_0" is a different string
      // with a different id.
      case 2135003784: {
        if(tag.equals("layout/activity_search_user_0")) {
          return R.layout.activity_search_user;
        }
        break;
      }
      case -108385548: {
        if(tag.equals("layout/activity_select_movement_city_0")) {
          return R.layout.activity_select_movement_city;
        }
        break;
      }
      case 374038374: {
        if(tag.equals("layout/activity_select_movement_team_0")) {
          return R.layout.activity_select_movement_team;
        }
        break;
      }
      case 806646032: {
        if(tag.equals("layout/activity_select_out_line_team_0")) {
          return R.layout.activity_select_out_line_team;
        }
        break;
      }
      case -1003653123: {
        if(tag.equals("layout/activity_select_war_team_0")) {
          return R.layout.activity_select_war_team;
        }
        break;
      }
      case 1734349625: {
        if(tag.equals("layout/activity_set_person_ability_0")) {
          return R.layout.activity_set_person_ability;
        }
        break;
      }
      case -1398886442: {
        if(tag.equals("layout/activity_setting_0")) {
          return R.layout.activity_setting;
        }
        break;
      }
      // Returns activity_show_sport_report, not activity_sports_report; the two tags differ in
      // text and in label.
      case -264368793: {
        if(tag.equals("layout/activity_show_sport_report_0")) {
          return R.layout.activity_show_sport_report;
        }
        break;
      }
      case 717156110: {
        if(tag.equals("layout/activity_show_web_0")) {
          return R.layout.activity_show_web;
        }
        break;
      }
      case 698632432: {
        if(tag.equals("layout/activity_sports_data_0")) {
          return R.layout.activity_sports_data;
        }
        break;
      }
      case 24708251: {
        if(tag.equals("layout/activity_sports_person_0")) {
          return R.layout.activity_sports_person;
        }
        break;
      }
      // Returns activity_sports_place. "layout/activity_sports_place_detail_0" is a longer string,
      // so this equals() rejects it even though the two share a prefix.
      case -1754648189: {
        if(tag.equals("layout/activity_sports_place_0")) {
          return R.layout.activity_sports_place;
        }
        break;
      }
      case 590581519: {
        if(tag.equals("layout/activity_sports_place_detail_0")) {
          return R.layout.activity_sports_place_detail;
        }
        break;
      }
      case -845495622: {
        if(tag.equals("layout/activity_sports_report_0")) {
          return R.layout.activity_sports_report;
        }
        break;
      }
      case -137516677: {
        if(tag.equals("layout/activity_sports_running_0")) {
          return R.layout.activity_sports_running;
        }
        break;
      }
      // Compared as spelled. The resulting id selects ActivitySubmitCompetionPlayerBinding in
      // getDataBinder.
      case -1277658365: {
        if(tag.equals("layout/activity_submit_competion_player_0")) {
          return R.layout.activity_submit_competion_player;
        }
        break;
      }
      case -1819848812: {
        if(tag.equals("layout/activity_sync_data_0")) {
          return R.layout.activity_sync_data;
        }
        break;
      }
      case -253136310: {
        if(tag.equals("layout/activity_take_photo_or_video_0")) {
          return R.layout.activity_take_photo_or_video;
        }
        break;
      }
      case 2035184437: {
        if(tag.equals("layout/activity_team_cup_rank_0")) {
          return R.layout.activity_team_cup_rank;
        }
        break;
      }
      case -160112928: {
        if(tag.equals("layout/activity_team_cup_schedule_0")) {
          return R.layout.activity_team_cup_schedule;
        }
        break;
      }
      // The activity_team_* tags run through activity_team_rank, and each returns its own id.
      case -1556443754: {
        if(tag.equals("layout/activity_team_info_0")) {
          return R.layout.activity_team_info;
        }
        break;
      }
      case -2109665697: {
        if(tag.equals("layout/activity_team_match_0")) {
          return R.layout.activity_team_match;
        }
        break;
      }
      case -1921476926: {
        if(tag.equals("layout/activity_team_member_0")) {
          return R.layout.activity_team_member;
        }
        break;
      }
      case -692090331: {
        if(tag.equals("layout/activity_team_qr_code_0")) {
          return R.layout.activity_team_qr_code;
        }
        break;
      }
      case -1310552684: {
        if(tag.equals("layout/activity_team_rank_0")) {
          return R.layout.activity_team_rank;
        }
        break;
      }
      case 1465782301: {
        if(tag.equals("layout/activity_topic_detail_0")) {
          return R.layout.activity_topic_detail;
        }
        break;
      }
      case 1309696948: {
        if(tag.equals("layout/activity_topic_search_0")) {
          return R.layout.activity_topic_search;
        }
        break;
      }
      // Returns activity_transfer_market. The fragment and item transfer-market tags are separate
      // cases.
      case 147781526: {
        if(tag.equals("layout/activity_transfer_market_0")) {
          return R.layout.activity_transfer_market;
        }
        break;
      }
      case -430359013: {
        if(tag.equals("layout/activity_union_match_0")) {
          return R.layout.activity_union_match;
        }
        break;
      }
      case 1776788445: {
        if(tag.equals("layout/activity_view_video_0")) {
          return R.layout.activity_view_video;
        }
        break;
      }
      case -495138492: {
        if(tag.equals("layout/activity_war_detail_0")) {
          return R.layout.activity_war_detail;
        }
        break;
      }
      // Last activity tag; its text is compared exactly as spelled.
      case 398801277: {
        if(tag.equals("layout/activity_zhenxing_0")) {
          return R.layout.activity_zhenxing;
        }
        break;
      }
      // The dialog tags follow the same "layout/<name>_0" pattern. Each returns the id that
      // getDataBinder dispatches to its dialog binding class.
      case 2095371136: {
        if(tag.equals("layout/dialog_list_bottom_layout_0")) {
          return R.layout.dialog_list_bottom_layout;
        }
        break;
      }
      case 1100902034: {
        if(tag.equals("layout/dialog_save_formation_0")) {
          return R.layout.dialog_save_formation;
        }
        break;
      }
      case -2076289410: {
        if(tag.equals("layout/dialog_video_operate_bottom_layout_0")) {
          return R.layout.dialog_video_operate_bottom_layout;
        }
        break;
      }
      // Fragment tags start here. "layout/fragment_activity_0" returns fragment_activity, not any
      // activity layout.
      case -1124633110: {
        if(tag.equals("layout/fragment_activity_0")) {
          return R.layout.fragment_activity;
        }
        break;
      }
      case -1157826244: {
        if(tag.equals("layout/fragment_ble_scan_0")) {
          return R.layout.fragment_ble_scan;
        }
        break;
      }
      case -1271920981: {
        if(tag.equals("layout/fragment_card_0")) {
          return R.layout.fragment_card;
        }
        break;
      }
      // Returns fragment_competition. "layout/fragment_competition1_0" differs by one character
      // and has its own label and case.
      case 1723714182: {
        if(tag.equals("layout/fragment_competition_0")) {
          return R.layout.fragment_competition;
        }
        break;
      }
      // Reached only for the tag with the digit 1 before "_0"; this equals() check rejects
      // "layout/fragment_competition_0".
      case 1895489389: {
        if(tag.equals("layout/fragment_competition1_0")) {
          return R.layout.fragment_competition1;
        }
        break;
      }
      case -1016648774: {
        if(tag.equals("layout/fragment_competition_analyse_0")) {
          return R.layout.fragment_competition_analyse;
        }
        break;
      }
      // Returns fragment_competition_detail. The activity tag with the same base name returned
      // activity_competition_detail above.
      case -873112404: {
        if(tag.equals("layout/fragment_competition_detail_0")) {
          return R.layout.fragment_competition_detail;
        }
        break;
      }
      case 633758622: {
        if(tag.equals("layout/fragment_competition_grade_0")) {
          return R.layout.fragment_competition_grade;
        }
        break;
      }
      case 1264207929: {
        if(tag.equals("layout/fragment_competition_list_0")) {
          return R.layout.fragment_competition_list;
        }
        break;
      }
      case 806559554: {
        if(tag.equals("layout/fragment_competition_video_0")) {
          return R.layout.fragment_competition_video;
        }
        break;
      }
      case 742310862: {
        if(tag.equals("layout/fragment_dynamic_message_0")) {
          return R.layout.fragment_dynamic_message;
        }
        break;
      }
      case 1791023537: {
        if(tag.equals("layout/fragment_event_detail_0")) {
          return R.layout.fragment_event_detail;
        }
        break;
      }
      case 1850981710: {
        if(tag.equals("layout/fragment_event_information_0")) {
          return R.layout.fragment_event_information;
        }
        break;
      }
      // Each fragment event tag is compared in full, so "layout/fragment_event_join_team_0"
      // returns only fragment_event_join_team.
      case -318568652: {
        if(tag.equals("layout/fragment_event_join_team_0")) {
          return R.layout.fragment_event_join_team;
        }
        break;
      }
      case 944059020: {
        if(tag.equals("layout/fragment_event_rank_0")) {
          return R.layout.fragment_event_rank;
        }
        break;
      }
      case -759293257: {
        if(tag.equals("layout/fragment_event_schedule_0")) {
          return R.layout.fragment_event_schedule;
        }
        break;
      }
      // Compared as spelled, fragment_event_squera. The returned id selects
      // FragmentEventSqueraBinding.
      case -38902147: {
        if(tag.equals("layout/fragment_event_squera_0")) {
          return R.layout.fragment_event_squera;
        }
        break;
      }
      case -936182778: {
        if(tag.equals("layout/fragment_first_round_0")) {
          return R.layout.fragment_first_round;
        }
        break;
      }
      case -1048794338: {
        if(tag.equals("layout/fragment_grade_0")) {
          return R.layout.fragment_grade;
        }
        break;
      }
      case -1269704884: {
        if(tag.equals("layout/fragment_group_match_0")) {
          return R.layout.fragment_group_match;
        }
        break;
      }
      case -1044098806: {
        if(tag.equals("layout/fragment_group_match_process_manage_0")) {
          return R.layout.fragment_group_match_process_manage;
        }
        break;
      }
      case -955518717: {
        if(tag.equals("layout/fragment_guide_0")) {
          return R.layout.fragment_guide;
        }
        break;
      }
      case 192784516: {
        if(tag.equals("layout/fragment_home_team_0")) {
          return R.layout.fragment_home_team;
        }
        break;
      }
      // Returns fragment_knockout_match. The process-manage variant is a longer tag and fails this
      // equals().
      case -1516778917: {
        if(tag.equals("layout/fragment_knockout_match_0")) {
          return R.layout.fragment_knockout_match;
        }
        break;
      }
      case 721813019: {
        if(tag.equals("layout/fragment_knockout_match_process_manage_0")) {
          return R.layout.fragment_knockout_match_process_manage;
        }
        break;
      }
      case 1570229287: {
        if(tag.equals("layout/fragment_match_event_0")) {
          return R.layout.fragment_match_event;
        }
        break;
      }
      case -1871134851: {
        if(tag.equals("layout/fragment_match_or_schedule_player_list_0")) {
          return R.layout.fragment_match_or_schedule_player_list;
        }
        break;
      }
      case 1108150581: {
        if(tag.equals("layout/fragment_member_0")) {
          return R.layout.fragment_member;
        }
        break;
      }
      case 1903916402: {
        if(tag.equals("layout/fragment_message_receive_0")) {
          return R.layout.fragment_message_receive;
        }
        break;
      }
      // Returns fragment_my_center, which getDataBinder maps to FragmentMyCenterBinding.
      case -951010737: {
        if(tag.equals("layout/fragment_my_center_0")) {
          return R.layout.fragment_my_center;
        }
        break;
      }
      case 532824067: {
        if(tag.equals("layout/fragment_my_invite_0")) {
          return R.layout.fragment_my_invite;
        }
        break;
      }
      case -1608880489: {
        if(tag.equals("layout/fragment_my_publish_0")) {
          return R.layout.fragment_my_publish;
        }
        break;
      }
      case 1524386611: {
        if(tag.equals("layout/fragment_near_or_hot_player_0")) {
          return R.layout.fragment_near_or_hot_player;
        }
        break;
      }
      case 1526384623: {
        if(tag.equals("layout/fragment_near_or_hot_team_0")) {
          return R.layout.fragment_near_or_hot_team;
        }
        break;
      }
      case -1120641082: {
        if(tag.equals("layout/fragment_person_center_0")) {
          return R.layout.fragment_person_center;
        }
        break;
      }
      case 460446581: {
        if(tag.equals("layout/fragment_player_circle_0")) {
          return R.layout.fragment_player_circle;
        }
        break;
      }
      // Returns fragment_player_circle_rank. "layout/fragment_player_circle_0" is shorter and
      // returns fragment_player_circle in its own case.
      case 1448109240: {
        if(tag.equals("layout/fragment_player_circle_rank_0")) {
          return R.layout.fragment_player_circle_rank;
        }
        break;
      }
      case -1909575748: {
        if(tag.equals("layout/fragment_player_dynamic_0")) {
          return R.layout.fragment_player_dynamic;
        }
        break;
      }
      case 596717777: {
        if(tag.equals("layout/fragment_player_rank_0")) {
          return R.layout.fragment_player_rank;
        }
        break;
      }
      case -1414635693: {
        if(tag.equals("layout/fragment_team_data_0")) {
          return R.layout.fragment_team_data;
        }
        break;
      }
      case -196935538: {
        if(tag.equals("layout/fragment_team_honour_0")) {
          return R.layout.fragment_team_honour;
        }
        break;
      }
      case -1506365250: {
        if(tag.equals("layout/fragment_team_match_0")) {
          return R.layout.fragment_team_match;
        }
        break;
      }
      case 1835676929: {
        if(tag.equals("layout/fragment_team_notice_0")) {
          return R.layout.fragment_team_notice;
        }
        break;
      }
      case -564068608: {
        if(tag.equals("layout/fragment_team_schedule_0")) {
          return R.layout.fragment_team_schedule;
        }
        break;
      }
      // Returns fragment_topic only. "layout/fragment_topic_player_dynamic_0" fails this equals()
      // and has its own case.
      case 1826931318: {
        if(tag.equals("layout/fragment_topic_0")) {
          return R.layout.fragment_topic;
        }
        break;
      }
      case 955789644: {
        if(tag.equals("layout/fragment_topic_player_dynamic_0")) {
          return R.layout.fragment_topic_player_dynamic;
        }
        break;
      }
      case 690682007: {
        if(tag.equals("layout/fragment_transfer_market_0")) {
          return R.layout.fragment_transfer_market;
        }
        break;
      }
      // Last fragment tag; the item run follows.
      case -438201489: {
        if(tag.equals("layout/fragment_war_0")) {
          return R.layout.fragment_war;
        }
        break;
      }
      // Item tags start here. "layout/item_activity_0" returns item_activity, a different id from
      // fragment_activity and from every activity layout.
      case 1257757383: {
        if(tag.equals("layout/item_activity_0")) {
          return R.layout.item_activity;
        }
        break;
      }
      case 408121960: {
        if(tag.equals("layout/item_attention_0")) {
          return R.layout.item_attention;
        }
        break;
      }
      case 1712107736: {
        if(tag.equals("layout/item_awards_manage_0")) {
          return R.layout.item_awards_manage;
        }
        break;
      }
      case 2129713942: {
        if(tag.equals("layout/item_black_list_0")) {
          return R.layout.item_black_list;
        }
        break;
      }
      case 1984627954: {
        if(tag.equals("layout/item_ble_device_0")) {
          return R.layout.item_ble_device;
        }
        break;
      }
      case -1304220329: {
        if(tag.equals("layout/item_child_event_schedule_0")) {
          return R.layout.item_child_event_schedule;
        }
        break;
      }
      case -966600609: {
        if(tag.equals("layout/item_child_group_match_layout_0")) {
          return R.layout.item_child_group_match_layout;
        }
        break;
      }
      // The longest item tag is compared as spelled, including "manege". A one-character
      // difference makes equals() fail, and the method then returns 0.
      case 1709508893: {
        if(tag.equals("layout/item_child_group_match_process_manege_layout_0")) {
          return R.layout.item_child_group_match_process_manege_layout;
        }
        break;
      }
      case -959478743: {
        if(tag.equals("layout/item_comment_detail_0")) {
          return R.layout.item_comment_detail;
        }
        break;
      }
      // Returns item_competition. "layout/item_competition1_0" has its own label two cases down.
      case 1184324745: {
        if(tag.equals("layout/item_competition_0")) {
          return R.layout.item_competition;
        }
        break;
      }
      case -1940681270: {
        if(tag.equals("layout/item_competition1_0")) {
          return R.layout.item_competition1;
        }
        break;
      }
      case 831509941: {
        if(tag.equals("layout/item_competition_list_layout_0")) {
          return R.layout.item_competition_list_layout;
        }
        break;
      }
      case -173415675: {
        if(tag.equals("layout/item_competition_video_0")) {
          return R.layout.item_competition_video;
        }
        break;
      }
      // Returns item_conscribe_select, the only item tag among the conscribe layouts.
      case -1724426681: {
        if(tag.equals("layout/item_conscribe_select_0")) {
          return R.layout.item_conscribe_select;
        }
        break;
      }
      case 344789936: {
        if(tag.equals("layout/item_contact_match_0")) {
          return R.layout.item_contact_match;
        }
        break;
      }
      case 1350754185: {
        if(tag.equals("layout/item_dynamic_0")) {
          return R.layout.item_dynamic;
        }
        break;
      }
      case 1021385901: {
        if(tag.equals("layout/item_enter_score_player_0")) {
          return R.layout.item_enter_score_player;
        }
        break;
      }
      case -1156433191: {
        if(tag.equals("layout/item_event_detail_player_rank_0")) {
          return R.layout.item_event_detail_player_rank;
        }
        break;
      }
      case 1264321050: {
        if(tag.equals("layout/item_event_team_0")) {
          return R.layout.item_event_team;
        }
        break;
      }
      case -727508399: {
        if(tag.equals("layout/item_event_team_ranking_0")) {
          return R.layout.item_event_team_ranking;
        }
        break;
      }
      case -1688972616: {
        if(tag.equals("layout/item_fans_0")) {
          return R.layout.item_fans;
        }
        break;
      }
      case 1802387697: {
        if(tag.equals("layout/item_find_player_0")) {
          return R.layout.item_find_player;
        }
        break;
      }
      case -1475572215: {
        if(tag.equals("layout/item_first_round_0")) {
          return R.layout.item_first_round;
        }
        break;
      }
      // Each item_group_* tag returns its own id; the item_child_group_* tags are separate cases
      // above.
      case -218159978: {
        if(tag.equals("layout/item_group_list_0")) {
          return R.layout.item_group_list;
        }
        break;
      }
      case -1809094321: {
        if(tag.equals("layout/item_group_match_0")) {
          return R.layout.item_group_match;
        }
        break;
      }
      case -368437081: {
        if(tag.equals("layout/item_group_match_process_manage_0")) {
          return R.layout.item_group_match_process_manage;
        }
        break;
      }
      case 1032445767: {
        if(tag.equals("layout/item_home_team_0")) {
          return R.layout.item_home_team;
        }
        break;
      }
      case -1979735917: {
        if(tag.equals("layout/item_hot_video_0")) {
          return R.layout.item_hot_video;
        }
        break;
      }
      case 1089294301: {
        if(tag.equals("layout/item_im_chat_0")) {
          return R.layout.item_im_chat;
        }
        break;
      }
      case -1881048696: {
        if(tag.equals("layout/item_im_list_layout_0")) {
          return R.layout.item_im_list_layout;
        }
        break;
      }
      case -1637618938: {
        if(tag.equals("layout/item_image_layout_0")) {
          return R.layout.item_image_layout;
        }
        break;
      }
      // Returns item_match_event, which is distinct from the fragment_match_event id returned for
      // "layout/fragment_match_event_0".
      case 1030839850: {
        if(tag.equals("layout/item_match_event_0")) {
          return R.layout.item_match_event;
        }
        break;
      }
      case 1403814140: {
        if(tag.equals("layout/item_match_information_0")) {
          return R.layout.item_match_information;
        }
        break;
      }
      case 1468999312: {
        if(tag.equals("layout/item_match_list_0")) {
          return R.layout.item_match_list;
        }
        break;
      }
      case 1017616953: {
        if(tag.equals("layout/item_match_manage_permission_0")) {
          return R.layout.item_match_manage_permission;
        }
        break;
      }
      // item_match_team and item_match_team_check share a prefix but not a string, so each tag
      // returns only its own id.
      case 1693795471: {
        if(tag.equals("layout/item_match_team_0")) {
          return R.layout.item_match_team;
        }
        break;
      }
      case 245436376: {
        if(tag.equals("layout/item_match_team_check_0")) {
          return R.layout.item_match_team_check;
        }
        break;
      }
      case 1973685485: {
        if(tag.equals("layout/item_message_receive_player_0")) {
          return R.layout.item_message_receive_player;
        }
        break;
      }
      case 665807754: {
        if(tag.equals("layout/item_modify_match_player_0")) {
          return R.layout.item_modify_match_player;
        }
        break;
      }
      case -1831047834: {
        if(tag.equals("layout/item_movement_favor_0")) {
          return R.layout.item_movement_favor;
        }
        break;
      }
      case -1040665353: {
        if(tag.equals("layout/item_movement_team_0")) {
          return R.layout.item_movement_team;
        }
        break;
      }
      case 1366849836: {
        if(tag.equals("layout/item_my_dynamic_message_0")) {
          return R.layout.item_my_dynamic_message;
        }
        break;
      }
      case 293728866: {
        if(tag.equals("layout/item_my_honour_0")) {
          return R.layout.item_my_honour;
        }
        break;
      }
      case 1372485318: {
        if(tag.equals("layout/item_my_invite_0")) {
          return R.layout.item_my_invite;
        }
        break;
      }
      case -627801672: {
        if(tag.equals("layout/item_my_joined_team_0")) {
          return R.layout.item_my_joined_team;
        }
        break;
      }
      case -1349185484: {
        if(tag.equals("layout/item_my_publish_0")) {
          return R.layout.item_my_publish;
        }
        break;
      }
      // Returns item_my_topic, while "layout/activity_my_topic_0" returned the activity id
      // instead.
      case 824309076: {
        if(tag.equals("layout/item_my_topic_0")) {
          return R.layout.item_my_topic;
        }
        break;
      }
      case 1155397136: {
        if(tag.equals("layout/item_notice_0")) {
          return R.layout.item_notice;
        }
        break;
      }
      case -897192951: {
        if(tag.equals("layout/item_person_center_dynamic_0")) {
          return R.layout.item_person_center_dynamic;
        }
        break;
      }
      case 1511962197: {
        if(tag.equals("layout/item_picture_select_0")) {
          return R.layout.item_picture_select;
        }
        break;
      }
      case 1133648213: {
        if(tag.equals("layout/item_player_circle_rank_0")) {
          return R.layout.item_player_circle_rank;
        }
        break;
      }
      case -2045596375: {
        if(tag.equals("layout/item_player_clothes_num_0")) {
          return R.layout.item_player_clothes_num;
        }
        break;
      }
      case -170438752: {
        if(tag.equals("layout/item_player_formation_layout_0")) {
          return R.layout.item_player_formation_layout;
        }
        break;
      }
      case 1079061169: {
        if(tag.equals("layout/item_player_grade_0")) {
          return R.layout.item_player_grade;
        }
        break;
      }
      // Compared as spelled. Returns item_player_qiuyi, which getDataBinder maps to
      // ItemPlayerQiuyiBinding.
      case 1125600903: {
        if(tag.equals("layout/item_player_qiuyi_0")) {
          return R.layout.item_player_qiuyi;
        }
        break;
      }
      case 57328340: {
        if(tag.equals("layout/item_player_rank_0")) {
          return R.layout.item_player_rank;
        }
        break;
      }
      case -1501740089: {
        if(tag.equals("layout/item_popup_event_schedule_0")) {
          return R.layout.item_popup_event_schedule;
        }
        break;
      }
      // Returns item_schedule only. The header and manage variants differ in text and reach their
      // own cases.
      case -1477920689: {
        if(tag.equals("layout/item_schedule_0")) {
          return R.layout.item_schedule;
        }
        break;
      }
      // Returns item_schedule_header. The manage-header tag differs in text and returns
      // item_schedule_manage_header.
      case 1294153215: {
        if(tag.equals("layout/item_schedule_header_0")) {
          return R.layout.item_schedule_header;
        }
        break;
      }
      case -1762288937: {
        if(tag.equals("layout/item_schedule_manage_0")) {
          return R.layout.item_schedule_manage;
        }
        break;
      }
      case -1848382857: {
        if(tag.equals("layout/item_schedule_manage_header_0")) {
          return R.layout.item_schedule_manage_header;
        }
        break;
      }
      case 2038499071: {
        if(tag.equals("layout/item_search_user_layout_0")) {
          return R.layout.item_search_user_layout;
        }
        break;
      }
      case 1185720123: {
        if(tag.equals("layout/item_select_apply_team_0")) {
          return R.layout.item_select_apply_team;
        }
        break;
      }
      case -561650677: {
        if(tag.equals("layout/item_select_cup_out_line_team_0")) {
          return R.layout.item_select_cup_out_line_team;
        }
        break;
      }
      case 1316317416: {
        if(tag.equals("layout/item_select_war_team_search_0")) {
          return R.layout.item_select_war_team_search;
        }
        break;
      }
      case 367791554: {
        if(tag.equals("layout/item_set_player_score_layout_0")) {
          return R.layout.item_set_player_score_layout;
        }
        break;
      }
      // Returns item_sports_data, not activity_sports_data; the part of the tag after "layout/"
      // decides.
      case 1681687668: {
        if(tag.equals("layout/item_sports_data_0")) {
          return R.layout.item_sports_data;
        }
        break;
      }
      case -1886442060: {
        if(tag.equals("layout/item_sports_layout_0")) {
          return R.layout.item_sports_layout;
        }
        break;
      }
      case -1344706945: {
        if(tag.equals("layout/item_sports_place_0")) {
          return R.layout.item_sports_place;
        }
        break;
      }
      case 50713345: {
        if(tag.equals("layout/item_submit_compete_player_layout_0")) {
          return R.layout.item_submit_compete_player_layout;
        }
        break;
      }
      case -54136427: {
        if(tag.equals("layout/item_team_announce_0")) {
          return R.layout.item_team_announce;
        }
        break;
      }
      case -1580245290: {
        if(tag.equals("layout/item_team_layout_0")) {
          return R.layout.item_team_layout;
        }
        break;
      }
      // item_team_match, item_team_match_all and item_team_match_info each need their full tag; a
      // prefix alone never matches.
      case -1246670245: {
        if(tag.equals("layout/item_team_match_0")) {
          return R.layout.item_team_match;
        }
        break;
      }
      case 10479037: {
        if(tag.equals("layout/item_team_match_all_0")) {
          return R.layout.item_team_match_all;
        }
        break;
      }
      case 555568532: {
        if(tag.equals("layout/item_team_match_info_0")) {
          return R.layout.item_team_match_info;
        }
        break;
      }
      case -1808532771: {
        if(tag.equals("layout/item_team_message_0")) {
          return R.layout.item_team_message;
        }
        break;
      }
      case 1132339700: {
        if(tag.equals("layout/item_team_name_layout_0")) {
          return R.layout.item_team_name_layout;
        }
        break;
      }
      case 1296287492: {
        if(tag.equals("layout/item_team_notice_0")) {
          return R.layout.item_team_notice;
        }
        break;
      }
      case -2023509907: {
        if(tag.equals("layout/item_team_zhenxing_0")) {
          return R.layout.item_team_zhenxing;
        }
        break;
      }
      // Returns item_topic only for the exact tag. The dynamic and search variants are longer
      // strings with their own cases.
      case -876031303: {
        if(tag.equals("layout/item_topic_0")) {
          return R.layout.item_topic;
        }
        break;
      }
      case 1782878649: {
        if(tag.equals("layout/item_topic_dynamic_0")) {
          return R.layout.item_topic_dynamic;
        }
        break;
      }
      case 1719638192: {
        if(tag.equals("layout/item_topic_search_0")) {
          return R.layout.item_topic_search;
        }
        break;
      }
      case 2115359002: {
        if(tag.equals("layout/item_transfer_market_0")) {
          return R.layout.item_transfer_market;
        }
        break;
      }
      case 552696223: {
        if(tag.equals("layout/item_union_match_0")) {
          return R.layout.item_union_match;
        }
        break;
      }
      case 951516635: {
        if(tag.equals("layout/item_war_rank_0")) {
          return R.layout.item_war_rank;
        }
        break;
      }
      // Last item tag; the two layout_* tags follow.
      case -338467714: {
        if(tag.equals("layout/item_wonderful_live_list_0")) {
          return R.layout.item_wonderful_live_list;
        }
        break;
      }
      // The compared string begins "layout/layout_", and both parts are required for a match.
      case -253632083: {
        if(tag.equals("layout/layout_dynamic_deal_0")) {
          return R.layout.layout_dynamic_deal;
        }
        break;
      }
      // Final case. A tag that matched none of the labels, or matched a label but failed equals(),
      // goes on to the return after the switch.
      case 740963690: {
        if(tag.equals("layout/layout_dynamic_inform_0")) {
          return R.layout.layout_dynamic_inform;
        }
        break;
      }
    }
    // 0 is never a valid Android resource id, so callers can tell an unrecognised tag apart from
    // any real layout. getDataBinder likewise returns null when given 0.
    return 0;
  }

  /**
   * Looks an id up by position in InnerBrLookup.sKeys, which holds 78 names, so valid ids run from
   * 0 to 77. Examples: 0 returns "_all", 3 returns "data" and 77 returns "teamCityClick", while -1
   * and 78 both return null.
   */
  String convertBrIdToString(int id) {
    // Both bounds are checked before indexing, so an out-of-range id returns null instead of
    // throwing ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Nested static holder. Java initialises it only on first use, so the name table is built the
   * first time convertBrIdToString runs rather than when DataBinderMapper is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Each entry's index is the id that names it, so inserting, removing or reordering entries
     * changes the string returned for every later id. The entries are in character-code order,
     * which puts "_all" first because '_' sorts before lowercase letters.
     */
    static String[] sKeys = new String[] {
      "_all"
      ,"addOrChangeSubmitClick"
      ,"addOrChangeTeamLogoClick"
      ,"data"
      ,"isLeader"
      ,"onAgreementClick"
      ,"onBmiHelpClick"
      ,"onBtnConnectClick"
      ,"onBtnDataClick"
      ,"onBtnFastConnectClick"
      ,"onBtnSportsClick"
      ,"onCloseClick"
      ,"onEventPlanClick"
      ,"onEyesClick"
      ,"onForgetPwdClick"
      ,"onGenderClick"
      ,"onGoRegisterClick"
      ,"onHeadImgClick"
      ,"onLlAttentionClick"
      ,"onLlBodyFileClick"
      ,"onLlDynamicNumClick"
      ,"onLlFansNumClick"
      ,"onLlJoinedTeamClick"
      ,"onLlLeftFarClick"
      ,"onLlLeftNearClick"
      ,"onLlMatchDataClick"
      ,"onLlMyDeviceClick"
      ,"onLlMyHonourClick"
      ,"onLlPlayerHomeClick"
      ,"onLlRightFarClick"
      ,"onLlRightNearClick"
      ,"onLlSmartDeviceClick"
      ,"onLlSportsClick"
      ,"onLlSportsDataClick"
      ,"onLlSportsPlaceClick"
      ,"onLlTopicNumClick"
      ,"onLoginClick"
      ,"onMyAbilityModelClick"
      ,"onNextClick"
      ,"onNoticeClick"
      ,"onPersonRuleClick"
      ,"onPlaceRuleClick"
      ,"onPrivacyPolicyClick"
      ,"onRegisterClick"
      ,"onResetLeftFarClick"
      ,"onResetLeftNearClick"
      ,"onResetRightFarClick"
      ,"onResetRightNearClick"
      ,"onRlChatMessageClick"
      ,"onRlDynamicMessageClick"
      ,"onRlPlayDataClick"
      ,"onRlShareClick"
      ,"onScanClick"
      ,"onSelectCityClick"
      ,"onSelectSiteClick"
      ,"onSettingClick"
      ,"onShareClick"
      ,"onSubmitClick"
      ,"onSureLeftFarClick"
      ,"onSureLeftNearClick"
      ,"onSureRightFarClick"
      ,"onSureRightNearClick"
      ,"onTvAttentionClick"
      ,"onTvChatClick"
      ,"onTvDeleteClick"
      ,"onTvDisconnectClick"
      ,"onTvEditClick"
      ,"onTvEndSportsClick"
      ,"onTvLookReportClick"
      ,"onTvPullBlackClick"
      ,"onTvRelieveClick"
      ,"onTvSaveClick"
      ,"onTvStartSportsClick"
      ,"onTvSyncDataClick"
      ,"onTvUnFollowClick"
      ,"onWbLoginClick"
      ,"onWxLoginClick"
      ,"teamCityClick"};
  }
}
