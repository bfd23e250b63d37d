/*
 * Maps this app's 199 data-bound layouts to binding objects, and maps root-view tags back to
 * layout ids. A static SparseIntArray is filled once at class load and turns each R.layout int
 * into an internal id from 1 to 199. getDataBinder looks up that id, requires a tag on the root
 * view, and picks one of four factory methods by the id's block of 50. The chosen factory's switch
 * compares the tag with the single tag that layout carries, then either builds the matching
 * binding class or throws. getLayoutId works in reverse: it reads R.layout by reflection and
 * accepts the result only if the table knows it. convertBrIdToString scans BR's public fields, and
 * collectDependencies names one further mapper.
 */
package com.velsazo.mijnstucommapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;

import app.databinding.BuddyProfileBinding2;
import app.databinding.ContactsOverviewBinding2;
import app.databinding.TimetableCardBinding2;
import app.databinding.EventsFragmentBinding;
import app.databinding.TextViewBinding;
import app.databinding.LecturerSearchBinding;
import app.databinding.FullscreenOverlayBinding2;
import app.databinding.PrivacyScreenBinding;
import app.databinding.RoomAvailabilityItemBinding;
import app.databinding.StudentCardBinding2;
import app.databinding.AbsenceCardBinding;
import app.databinding.StudyProgressItemBinding;
import app.databinding.TalentDetailBinding2;
import app.databinding.TalentWizardStepFragmentMultipleChoiceBinding;
import app.databinding.TimetableOverviewRowItemViewBinding;
import app.databinding.TimetableSubscriptionSearchBinding2;
import app.databinding.BuddyStartBinding2;
import app.databinding.ContactCardBinding2;
import app.databinding.ForcedUpdateBinding;
import app.databinding.EventItemBinding2;
import app.databinding.FollowFunctionPersonCardBinding;
import app.databinding.LecturerOverviewBinding3;
import app.databinding.IndicatorItemBinding;
import app.databinding.QrCodeScannerBinding;
import app.databinding.RoomSearchBinding;
import app.databinding.StudentCardBinding4;
import app.databinding.LoginFormBinding;
import app.databinding.FrameContainerBinding;
import app.databinding.TalentCompanyBinding;
import app.databinding.TalentStepPreferencesBinding;
import app.databinding.TimetableItemsBinding;
import app.databinding.WalkThroughBinding2;
import app.databinding.CampusMapBinding2;
import app.databinding.ContactItemBinding;
import app.databinding.FullscreenOverlayBinding4;
import app.databinding.DralaRioBinding2;
import app.databinding.FollowFunctionItemBinding;
import app.databinding.LecturerOverviewBinding4;
import app.databinding.DialogContentBinding;
import app.databinding.FullscreenOverlayBinding5;
import app.databinding.SettingsSwitchBinding;
import app.databinding.StudentCardLibraryBinding;
import app.databinding.LoginBinding3;
import app.databinding.StudyProgressRowBinding;
import app.databinding.TalentDetailBinding4;
import app.databinding.TalentWizardStepSingleChoiceBinding2;
import app.databinding.TimetableSettingsBinding2;
import app.databinding.WhatsNewBinding2;
import app.databinding.CampusMapFloorBinding;
import app.databinding.CustomHeaderBinding2;
import app.databinding.DisclaimerFragmentBinding;
import app.databinding.DralaRioDetailBinding;
import app.databinding.FullscreenOverlayBindingImpl;
import app.databinding.StaffMemberItemBinding;
import app.databinding.NotificationCenterBindingImpl;
import app.databinding.RegistrationProgressBinding;
import app.databinding.SettingsBinding3;
import app.databinding.TorvaLinDetailBinding2;
import app.databinding.LoginBinding5;
import app.databinding.StudyProgressOverviewFragmentBinding;
import app.databinding.TalentLocationRadiusCircleBinding;
import app.databinding.TalentWizardStepInterestSelectedBinding;
import app.databinding.SubscriptionDetailBinding;
import app.databinding.WhatsNewFeatureBinding;
import app.databinding.CampusMapBinding5;
import app.databinding.DashboardCardBinding;
import app.databinding.DropdownCardBinding2;
import app.databinding.DralaRioItemBinding;
import app.databinding.ItemNotificationSettingBinding;
import app.databinding.ActivityLoginBinding;
import app.databinding.ItemNotificationCenterBinding;
import app.databinding.RegistrationBinding2;
import app.databinding.SettingsSectionBinding;
import app.databinding.FullscreenOverlayBinding9;
import app.databinding.LoginBindingImpl;
import app.databinding.StudyProgressBindingImpl;
import app.databinding.TalentOverviewBinding2;
import app.databinding.TalentWizardInterestBinding;
import app.databinding.TimetableSubscriptionBinding;
import app.databinding.CampusMapItemBinding;
import app.databinding.DashboardEnrollmentBinding;
import app.databinding.DynamicContentBinding2;
import app.databinding.FullscreenOverlayBinding11;
import app.databinding.ResultItemBinding;
import app.databinding.MainBinding;
import app.databinding.NotificationSettingsBinding3;
import app.databinding.EnrollmentProgressBinding2;
import app.databinding.SettingsItemBinding2;
import app.databinding.TorvaLinCardBinding2;
import app.databinding.WebViewBinding2;
import app.databinding.StudyProgressItemBinding2;
import app.databinding.TalentMatchBinding2;
import app.databinding.TimetableEventBinding;
import app.databinding.TimetableSubscriptionBinding3;
import app.databinding.CampusMapFloorBindingImpl;
import app.databinding.EnrollmentProgressCardBindingImpl;
import app.databinding.DynamicContentFragmentBinding;
import app.databinding.DralaRioOverviewHeaderBinding;
import app.databinding.SurveyOverviewItemBinding2;
import app.databinding.MenuItemBinding;
import app.databinding.GearAnimationBinding;
import app.databinding.EnrollmentProgressBinding3;
import app.databinding.SplashScreenBinding2;
import app.databinding.TorvaLinOverviewBinding2;
import app.databinding.AttendanceFragmentBinding;
import app.databinding.StudyProgressItemBinding3;
import app.databinding.TalentStartBinding2;
import app.databinding.TransparentHeaderBinding;
import app.databinding.SearchResultItemBinding;
import app.databinding.AttendanceItemBinding2;
import app.databinding.TitleIconCardBinding;
import app.databinding.EnrollmentProgressItemBinding2;
import app.databinding.DynamicContentHeaderBinding;
import app.databinding.FaqScreenBinding;
import app.databinding.WalkThroughScreenBinding;
import app.databinding.ModalDialogFragmentBinding;
import app.databinding.PageIndicatorStudentCardBinding;
import app.databinding.ResultDetailBinding2;
import app.databinding.SsoLoginBinding;
import app.databinding.TorvaLinOverviewBinding3;
import app.databinding.SurveyActivityBinding;
import app.databinding.TalentWizardActivityBinding;
import app.databinding.TimetableEventCardLayoutBinding;
import app.databinding.TimetableSubscriptionSearchBinding3;
import app.databinding.PlaceholderCardBinding;
import app.databinding.DashboardBinding3;
import app.databinding.DynamicContentItemBinding;
import app.databinding.FaqItemBinding;
import app.databinding.ZoomImageBinding;
import app.databinding.MoreMenuBinding2;
import app.databinding.WeightBinding;
import app.databinding.ResultsSearchBinding;
import app.databinding.ModalDialogBinding3;
import app.databinding.TorvaLinIssueBinding;
import app.databinding.AttendanceBinding2;
import app.databinding.SurveyOverviewBinding2;
import app.databinding.TalentAnswerItemBinding;
import app.databinding.TimetableEventDetailBinding;
import app.databinding.TimetableOptionBinding;
import app.databinding.CardPlaceholderBindingImpl;
import app.databinding.DashboardNewsBinding;
import app.databinding.DynamicContentItemBinding2;
import app.databinding.FollowFunctionAddPersonBinding2;
import app.databinding.FullscreenOverlayFragmentBinding;
import app.databinding.MyBuddyFragmentBinding;
import app.databinding.PassCodeStartupFragmentBinding;
import app.databinding.ResultsOverviewFragmentBinding;
import app.databinding.StudentCardBinding7;
import app.databinding.TorvaLinReportIssueBinding2;
import app.databinding.BetaTesterBinding2;
import app.databinding.TalentContactMeBinding2;
import app.databinding.TalentWizardLocationItemBinding;
import app.databinding.TalentWizardEmptyBinding;
import app.databinding.TimetableSubscriptionWizardBinding3;
import app.databinding.CardPlaceholderBinding2;
import app.databinding.NewsItemBinding;
import app.databinding.DynamicContentItemBinding3;
import app.databinding.FollowFunctionLoginCodeBinding3;
import app.databinding.ItemBinding;
import app.databinding.NewsDetailBinding2;
import app.databinding.PassCodeBinding2;
import app.databinding.ResultsOverviewBinding2;
import app.databinding.DetailListRowBinding;
import app.databinding.ReportIssueCategoryBinding;
import app.databinding.BuddyBeginnerBinding2;
import app.databinding.TalentContactMeBinding4;
import app.databinding.TalentWizardAnswerBinding;
import app.databinding.TimetableEventCardBinding;
import app.databinding.TimetableSubscriptionItemBinding;
import app.databinding.CheckInSpaceItemBinding2;
import app.databinding.DashboardResultsBinding;
import app.databinding.DynamicContentItemBinding4;
import app.databinding.FollowFunctionEditPersonBinding2;
import app.databinding.LecturerInfoBinding;
import app.databinding.NewsBinding2;
import app.databinding.SettingsPassCodeBinding2;
import app.databinding.RoomAvailabilityDetailBinding2;
import app.databinding.StudentCardStudyProgramBindingImpl;
import app.databinding.TorvaLinReportIssueBinding5;
import app.databinding.BuddyBeginnerDetailBindingImpl;
import app.databinding.TalentContactMeBinding6;
import app.databinding.TalentWizardStepInterestsBinding4;
import app.databinding.TimetableOverviewBinding3;
import app.databinding.SubscriptionSearchResultBinding;
import app.databinding.CheckInOverviewBinding2;
import app.databinding.DashboardResultBinding;
import app.databinding.EventDetailBinding2;
import app.databinding.FollowFunctionOverviewBinding3;
import app.databinding.StaffMemberItemBinding2;
import app.databinding.NewsItemBinding2;
import app.databinding.PresenceRegistrationBinding2;
import app.databinding.RoomAvailabilityOverviewBindingImpl;
import app.databinding.StudentCardOverviewBinding;
import app.databinding.StudyProgressDetailBinding2;
import app.databinding.BuddyBeginnerItemBinding;
import app.databinding.TalentContactMeBinding8;
import app.databinding.TalentWizardStepLocationBinding2;
import app.databinding.TimetableOverviewBindingImpl;
import app.databinding.TimetableSubscriptionSearchItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract. Each override either answers for a layout
 * found in INTERNAL_LAYOUT_ID_LOOKUP, or returns null or 0 so the request counts as unknown to
 * this mapper. The class has no instance fields, and all shared data is static and built once when
 * the class loads. Any instance therefore behaves the same, and the order of calls does not
 * matter.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a key that was never put. So
   * 0 means "not a layout of this mapper", which is why getDataBinder and getLayoutId both test
   * for a value above 0. Id 1 is handled by createBindingFor1To50, since (1 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ABSENCEFRAGMENT = 1;

  /**
   * The ids run from 1 to 199 with no gaps or repeats, and each one is a case label in exactly one
   * factory switch. Adding a layout takes three steps: a new constant, a new put in the static
   * block, and a new case in the factory whose block of 50 covers the new number.
   */
  private static final int LAYOUT_ACTIVITYLOGINDEMO = 2;

  /**
   * Ids 2 to 5 are four login screens, each with its own binding class. activity_login_demo builds
   * LoginFormBinding, activity_login_external builds LoginBinding3, activity_login_ldap builds
   * LoginBinding5 and activity_login_sso builds LoginBindingImpl. login_activity, id 83, is a
   * separate layout bound by ActivityLoginBinding.
   */
  private static final int LAYOUT_ACTIVITYLOGINEXTERNAL = 3;

  private static final int LAYOUT_ACTIVITYLOGINLDAP = 4;

  private static final int LAYOUT_ACTIVITYLOGINSSO = 5;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 6;

  /**
   * The three attendance layouts, ids 7 to 9, map to AttendanceFragmentBinding,
   * AttendanceItemBinding2 and AttendanceBinding2. Absence_fragment, id 1, builds
   * AbsenceCardBinding, so the class name does not repeat the layout name.
   */
  private static final int LAYOUT_ATTENDANCEFRAGMENT = 7;

  private static final int LAYOUT_ATTENDANCELISTITEMRECENTABSENCE = 8;

  private static final int LAYOUT_ATTENDANCEPROGRESSBAR = 9;

  private static final int LAYOUT_BETATESTERACTIVITY = 10;

  private static final int LAYOUT_BUDDYBEGINNEROVERVIEWFRAGMENT = 11;

  private static final int LAYOUT_BUDDYDETAILFRAGMENT = 12;

  private static final int LAYOUT_BUDDYOVERVIEWLISTITEM = 13;

  private static final int LAYOUT_BUDDYPROFILEFRAGMENT = 14;

  private static final int LAYOUT_BUDDYSTARTFRAGMENT = 15;

  private static final int LAYOUT_CAMPUSMAPDETAILFRAGMENT = 16;

  private static final int LAYOUT_CAMPUSMAPFLOORSDROPDOWNDIALOGLISTITEM = 17;

  private static final int LAYOUT_CAMPUSMAPOVERVIEWFRAGMENT = 18;

  private static final int LAYOUT_CAMPUSMAPOVERVIEWLISTITEM = 19;

  private static final int LAYOUT_CAMPUSMAPOVERVIEWSUBLISTITEM = 20;

  /**
   * Ids 21 to 24 are four placeholder layouts with four separate bindings. card_placeholder builds
   * TitleIconCardBinding and card_placeholder_full_screen builds PlaceholderCardBinding. The
   * no-margin variant builds CardPlaceholderBindingImpl and the student-support variant builds
   * CardPlaceholderBinding2.
   */
  private static final int LAYOUT_CARDPLACEHOLDER = 21;

  private static final int LAYOUT_CARDPLACEHOLDERFULLSCREEN = 22;

  private static final int LAYOUT_CARDPLACEHOLDERFULLSCREENNOMARGIN = 23;

  private static final int LAYOUT_CARDPLACEHOLDERSTUDENTSUPPORT = 24;

  private static final int LAYOUT_CHECKINLISTITEM = 25;

  private static final int LAYOUT_CHECKINOVERVIEWFRAGMENT = 26;

  private static final int LAYOUT_CONTACTSOVERVIEWFRAGMENT = 27;

  private static final int LAYOUT_CONTACTSOVERVIEWHEADERITEM = 28;

  private static final int LAYOUT_CONTACTSOVERVIEWLISTITEM = 29;

  private static final int LAYOUT_CUSTOMHEADER = 30;

  private static final int LAYOUT_DASHBOARDDEPRECATEDNOTIFICATIONCARD = 31;

  private static final int LAYOUT_DASHBOARDENROLLMENTPROGRESSCARD = 32;

  private static final int LAYOUT_DASHBOARDENROLLMENTPROGRESSCARDITEMLAYOUT = 33;

  private static final int LAYOUT_DASHBOARDENROLLMENTPROGRESSSTATUSACTIONLISTITEM = 34;

  private static final int LAYOUT_DASHBOARDFRAGMENT = 35;

  private static final int LAYOUT_DASHBOARDNEWSRECYCLER = 36;

  private static final int LAYOUT_DASHBOARDNEWSRECYCLERCARDITEM = 37;

  private static final int LAYOUT_DASHBOARDRESULTSCARD = 38;

  private static final int LAYOUT_DASHBOARDRESULTSCARDLISTITEM = 39;

  private static final int LAYOUT_DASHBOARDTIMETABLECARD = 40;

  private static final int LAYOUT_DASHBOARDUPDATENOTIFICATIONCARD = 41;

  /**
   * Six layouts use classes named FullscreenOverlayBinding plus a suffix. deprecated_overlay here
   * uses 4, exam_registration_overlay (id 58) uses 11, and forced_update_overlay (id 69) uses
   * Impl. no_config_overlay (id 92) uses 2, qr_code_scanner_register_overlay (id 107) uses 5 and
   * student_support_issue_report_overlay (id 135) uses 9. The suffix does not follow the id, so
   * copy it from the case, not by pattern.
   */
  private static final int LAYOUT_DEPRECATEDOVERLAY = 42;

  private static final int LAYOUT_DISCLAIMERFRAGMENT = 43;

  private static final int LAYOUT_DROPDOWNCARD = 44;

  private static final int LAYOUT_DYNAMICCONTENTDROPDOWNDIALOGITEM = 45;

  private static final int LAYOUT_DYNAMICCONTENTFRAGMENT = 46;

  private static final int LAYOUT_DYNAMICCONTENTFRAGMENTHEADER = 47;

  private static final int LAYOUT_DYNAMICCONTENTITEMHEADER = 48;

  private static final int LAYOUT_DYNAMICCONTENTITEMIMAGE = 49;

  /**
   * Id 50 is the last id of the first block: (50 - 1) / 50 = 0, so createBindingFor1To50 handles
   * it. Its neighbour 51 gives (51 - 1) / 50 = 1 and moves to the next factory method.
   */
  private static final int LAYOUT_DYNAMICCONTENTITEMTEXT = 50;

  /**
   * Id 51 is the first id of createBindingFor51To100. The four dynamic_content_item layouts
   * straddle the block edge. Header, image and text (ids 48 to 50) build
   * DynamicContentItemBinding, ...2 and ...3 in the first method, while url builds
   * DynamicContentItemBinding4 in the second.
   */
  private static final int LAYOUT_DYNAMICCONTENTITEMURL = 51;

  private static final int LAYOUT_EVENTSDETAILFRAGMENT = 52;

  private static final int LAYOUT_EVENTSOVERVIEWFRAGMENT = 53;

  private static final int LAYOUT_EVENTSOVERVIEWITEM = 54;

  /**
   * The exam_registration layouts, ids 55 to 59, are bound by classes whose names start with
   * DralaRio, with one exception. The overlay, id 58, builds FullscreenOverlayBinding11 instead.
   */
  private static final int LAYOUT_EXAMREGISTRATIONFRAGMENT = 55;

  private static final int LAYOUT_EXAMREGISTRATIONFRAGMENTDETAIL = 56;

  private static final int LAYOUT_EXAMREGISTRATIONLISTITEMOVERVIEW = 57;

  private static final int LAYOUT_EXAMREGISTRATIONOVERLAY = 58;

  private static final int LAYOUT_EXAMREGISTRATIONOVERVIEWLISTHEADER = 59;

  private static final int LAYOUT_FAQFRAGMENT = 60;

  private static final int LAYOUT_FAQLISTITEM = 61;

  private static final int LAYOUT_FOLLOWFUNCTIONACTIVITYADDPERSON = 62;

  private static final int LAYOUT_FOLLOWFUNCTIONACTIVITYADDPERSONLOGINCODE = 63;

  private static final int LAYOUT_FOLLOWFUNCTIONACTIVITYEDITPERSON = 64;

  private static final int LAYOUT_FOLLOWFUNCTIONFRAGMENTOVERVIEW = 65;

  private static final int LAYOUT_FOLLOWFUNCTIONIMAGEVIEWLOGINCODE = 66;

  private static final int LAYOUT_FOLLOWFUNCTIONPERSONFOLLOWINGITEM = 67;

  private static final int LAYOUT_FOLLOWFUNCTIONTITLEITEM = 68;

  private static final int LAYOUT_FORCEDUPDATEOVERLAY = 69;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSSETTINGSITEM = 70;

  private static final int LAYOUT_FRAGMENTRESULTSLISTITEM = 71;

  private static final int LAYOUT_FRAGMENTSURVEYOVERVIEWLISTITEM = 72;

  private static final int LAYOUT_FRAGMENTWALKTHROUGHSLIDEMVVM = 73;

  private static final int LAYOUT_FULLSCREENIMAGEACTIVITY = 74;

  /**
   * fullscreen_overlay_fragment builds FullscreenOverlayFragmentBinding. That class is separate
   * from the FullscreenOverlayBinding-suffixed classes used by the six overlay layouts.
   */
  private static final int LAYOUT_FULLSCREENOVERLAYFRAGMENT = 75;

  private static final int LAYOUT_ITEMGENERICDETAIL = 76;

  private static final int LAYOUT_LECTURERINFOFRAGMENTDETAIL = 77;

  /**
   * Two lecturer list items use StaffMemberItemBinding classes. lecturer_info_list_item builds
   * StaffMemberItemBinding2 and lecturer_overview_list_item (id 82) builds StaffMemberItemBinding.
   * The suffix is the only difference, so keep the pairing intact when editing either case.
   */
  private static final int LAYOUT_LECTURERINFOLISTITEM = 78;

  private static final int LAYOUT_LECTUREROVERVIEWCARDSEARCHTABS = 79;

  private static final int LAYOUT_LECTUREROVERVIEWFRAGMENT = 80;

  private static final int LAYOUT_LECTUREROVERVIEWLISTHEADER = 81;

  private static final int LAYOUT_LECTUREROVERVIEWLISTITEM = 82;

  private static final int LAYOUT_LOGINACTIVITY = 83;

  private static final int LAYOUT_MAINACTIVITY = 84;

  private static final int LAYOUT_MENUMORELISTITEM = 85;

  private static final int LAYOUT_MODALDIALOGFRAGMENT = 86;

  private static final int LAYOUT_MOREMENUFRAGMENT = 87;

  private static final int LAYOUT_MYBUDDYFRAGMENT = 88;

  private static final int LAYOUT_NEWSDETAILFRAGMENT = 89;

  private static final int LAYOUT_NEWSOVERVIEWFRAGMENT = 90;

  private static final int LAYOUT_NEWSOVERVIEWITEM = 91;

  private static final int LAYOUT_NOCONFIGOVERLAY = 92;

  /**
   * Four notice layouts in this range are bound by classes named for something other than their
   * layout. no_internet_message builds IndicatorItemBinding, no_internet_overlay (id 94) builds
   * DialogContentBinding and obsolete_overlay (id 98) builds GearAnimationBinding.
   * no_config_overlay (id 92) builds FullscreenOverlayBinding2.
   */
  private static final int LAYOUT_NOINTERNETMESSAGE = 93;

  private static final int LAYOUT_NOINTERNETOVERLAY = 94;

  private static final int LAYOUT_NOTIFICATIONCENTERFRAGMENT = 95;

  private static final int LAYOUT_NOTIFICATIONCENTERLISTITEM = 96;

  private static final int LAYOUT_NOTIFICATIONSETTINGSFRAGMENTOVERVIEW = 97;

  private static final int LAYOUT_OBSOLETEOVERLAY = 98;

  private static final int LAYOUT_PAGEINDICATORSTUDENTCARD = 99;

  /**
   * Id 100 closes the second block: (100 - 1) / 50 = 1. page_progress_bar is bound by
   * WeightBinding.
   */
  private static final int LAYOUT_PAGEPROGRESSBAR = 100;

  /**
   * (101 - 1) / 50 = 2, so from here on the ids go to createBindingFor101To150. passcode_activity
   * builds PassCodeStartupFragmentBinding, passcode_fragment builds PassCodeBinding2 and
   * passcode_fragment_settings builds SettingsPassCodeBinding2.
   */
  private static final int LAYOUT_PASSCODEACTIVITY = 101;

  private static final int LAYOUT_PASSCODEFRAGMENT = 102;

  private static final int LAYOUT_PASSCODEFRAGMENTSETTINGS = 103;

  private static final int LAYOUT_PRESENCEREGISTRATIONFRAGMENT = 104;

  private static final int LAYOUT_PRIVACYFRAGMENT = 105;

  private static final int LAYOUT_QRCODESCANNERACTIVITY = 106;

  private static final int LAYOUT_QRCODESCANNERREGISTEROVERLAY = 107;

  private static final int LAYOUT_REGISTRATIONDROPDOWNDIALOGITEM = 108;

  /**
   * The registration layouts use enrollment-named and registration-named classes.
   * registration_dropdown_dialog_item builds RegistrationProgressBinding and registration_fragment
   * builds RegistrationBinding2. The header builds EnrollmentProgressBinding2 and the item builds
   * EnrollmentProgressBinding3.
   */
  private static final int LAYOUT_REGISTRATIONFRAGMENT = 109;

  private static final int LAYOUT_REGISTRATIONFRAGMENTHEADER = 110;

  private static final int LAYOUT_REGISTRATIONFRAGMENTITEM = 111;

  private static final int LAYOUT_RESULTFRAGMENTDETAIL = 112;

  private static final int LAYOUT_RESULTSCARDSEARCHTABS = 113;

  private static final int LAYOUT_RESULTSOVERVIEWFRAGMENT = 114;

  private static final int LAYOUT_RESULTSOVERVIEWLISTHEADER = 115;

  private static final int LAYOUT_ROOMAVAILABILITYDETAILFRAGMENT = 116;

  private static final int LAYOUT_ROOMAVAILABILITYOVERVIEWFRAGMENT = 117;

  private static final int LAYOUT_ROOMAVAILABILITYOVERVIEWLISTITEM = 118;

  private static final int LAYOUT_ROOMAVAILABILITYSEARCHCARD = 119;

  private static final int LAYOUT_SETTINGTHEMETYPEDROPDOWNDIALOGLISTITEM = 120;

  private static final int LAYOUT_SETTINGSFRAGMENT = 121;

  private static final int LAYOUT_SETTINGSSECTIONCARD = 122;

  private static final int LAYOUT_SETTINGSSECTIONROW = 123;

  private static final int LAYOUT_SPLASHACTIVITY = 124;

  private static final int LAYOUT_SSOACTIVITY = 125;

  private static final int LAYOUT_STATUSMESSAGEFRAGMENT = 126;

  /**
   * The three student_card layouts that use StudentCardBinding classes take different suffixes.
   * The container fragment builds 7, the properties card (id 131) builds 2 and the properties list
   * fragment (id 132) builds 4.
   */
  private static final int LAYOUT_STUDENTCARDCONTAINERFRAGMENT = 127;

  private static final int LAYOUT_STUDENTCARDDETAILITEM = 128;

  private static final int LAYOUT_STUDENTCARDDROPDOWNDIALOGLISTITEM = 129;

  private static final int LAYOUT_STUDENTCARDOVERVIEWFRAGMENT = 130;

  private static final int LAYOUT_STUDENTCARDPROPERTIESCARD = 131;

  private static final int LAYOUT_STUDENTCARDPROPERTIESLISTFRAGMENT = 132;

  private static final int LAYOUT_STUDENTLIBRARYCARDFRAGMENT = 133;

  /**
   * The student_support layouts, ids 134 to 142, mostly build classes named TorvaLin plus a
   * suffix. The exceptions are the issue report overlay (FullscreenOverlayBinding9) and the
   * report-issue dropdown item (ReportIssueCategoryBinding).
   */
  private static final int LAYOUT_STUDENTSUPPORTDETAILFRAGMENT = 134;

  private static final int LAYOUT_STUDENTSUPPORTISSUEREPORTOVERLAY = 135;

  private static final int LAYOUT_STUDENTSUPPORTOVERVIEWASKQUESTIONSCARD = 136;

  private static final int LAYOUT_STUDENTSUPPORTOVERVIEWFRAGMENT = 137;

  private static final int LAYOUT_STUDENTSUPPORTOVERVIEWHEADERITEM = 138;

  private static final int LAYOUT_STUDENTSUPPORTOVERVIEWQUESTIONITEM = 139;

  private static final int LAYOUT_STUDENTSUPPORTREPORTISSUEACTIVITY = 140;

  private static final int LAYOUT_STUDENTSUPPORTREPORTISSUEDROPDOWNDIALOGLISTITEM = 141;

  private static final int LAYOUT_STUDENTSUPPORTREPORTISSUEFORM = 142;

  private static final int LAYOUT_STUDYPROGRESSDETAILFRAGMENT = 143;

  private static final int LAYOUT_STUDYPROGRESSDETAILLISTITEM = 144;

  private static final int LAYOUT_STUDYPROGRESSLISTITEMHEADERROW = 145;

  private static final int LAYOUT_STUDYPROGRESSLISTITEMROW = 146;

  private static final int LAYOUT_STUDYPROGRESSOVERVIEWFRAGMENT = 147;

  private static final int LAYOUT_STUDYPROGRESSPROGRAMCARD = 148;

  private static final int LAYOUT_STUDYPROGRESSDETAILDROPDOWNDIALOGLISTITEM = 149;

  /**
   * Id 150 is the last in createBindingFor101To150: (150 - 1) / 50 = 2. The two studyprogress
   * dropdown items build StudyProgressItemBinding2 (id 149) and ...3 (id 150). Plain
   * StudyProgressItemBinding belongs to study_progress_detail_list_item, id 144.
   */
  private static final int LAYOUT_STUDYPROGRESSDROPDOWNDIALOGLISTITEM = 150;

  /**
   * (151 - 1) / 50 = 3 sends ids 151 to 199 to createBindingFor151To199, a block one id short of
   * 50. A 200th id gives (200 - 1) / 50 = 3 and fits the same method. Id 201 gives (201 - 1) / 50
   * = 4, which matches no case in getDataBinder, so it returns null.
   */
  private static final int LAYOUT_SURVEYACTIVITY = 151;

  private static final int LAYOUT_SURVEYOVERVIEWFRAGMENT = 152;

  /**
   * The four talent contact layouts, ids 153 to 156, build TalentContactMeBinding2, 4, 6 and 8, in
   * that order: activity, mail, phone, then the last one.
   */
  private static final int LAYOUT_TALENTDETAILCONTACTMEACTIVITY = 153;

  private static final int LAYOUT_TALENTDETAILCONTACTMEMAIL = 154;

  private static final int LAYOUT_TALENTDETAILCONTACTMEPHONE = 155;

  private static final int LAYOUT_TALENTDETAILCONTACTMEWHATSAPP = 156;

  private static final int LAYOUT_TALENTDETAILFRAGMENT = 157;

  private static final int LAYOUT_TALENTDETAILSUBVIEWTABCOMPANY = 158;

  private static final int LAYOUT_TALENTDETAILSUBVIEWTABFUNCTION = 159;

  private static final int LAYOUT_TALENTLOCATIONRADIUSCIRCLE = 160;

  private static final int LAYOUT_TALENTOVERVIEWFRAGMENT = 161;

  private static final int LAYOUT_TALENTOVERVIEWLISTITEM = 162;

  private static final int LAYOUT_TALENTSTARTFRAGMENT = 163;

  private static final int LAYOUT_TALENTWIZARDACTIVITY = 164;

  private static final int LAYOUT_TALENTWIZARDLISTITEMSTEPCHOICE = 165;

  private static final int LAYOUT_TALENTWIZARDLISTITEMSTEPLOCATION = 166;

  private static final int LAYOUT_TALENTWIZARDLISTITEMSTEPMULTIPLECHOICE = 167;

  private static final int LAYOUT_TALENTWIZARDSTEPFRAGMENTINTERESTS = 168;

  private static final int LAYOUT_TALENTWIZARDSTEPFRAGMENTLOCATION = 169;

  private static final int LAYOUT_TALENTWIZARDSTEPFRAGMENTMULTIPLECHOICE = 170;

  private static final int LAYOUT_TALENTWIZARDSTEPFRAGMENTPREFERENCES = 171;

  private static final int LAYOUT_TALENTWIZARDSTEPFRAGMENTSINGLECHOICE = 172;

  private static final int LAYOUT_TALENTWIZARDSTEPINTERESTSELECTED = 173;

  private static final int LAYOUT_TALENTWIZARDSTEPLISTITEMINTEREST = 174;

  private static final int LAYOUT_TIMETABLECARDEVENTITEMLAYOUT = 175;

  private static final int LAYOUT_TIMETABLECARDTRANSPARENTHEADEROVERLAY = 176;

  private static final int LAYOUT_TIMETABLEEVENTCARDLAYOUT = 177;

  private static final int LAYOUT_TIMETABLEEVENTDETAILLAYOUT = 178;

  /**
   * timetable_month_view is bound by TalentWizardEmptyBinding, and timetable_new_day_header (id
   * 180) by TimetableEventCardBinding. timetable_event_card_layout (id 177) builds
   * TimetableEventCardLayoutBinding. Find the pairing in the factory case, not by matching names.
   */
  private static final int LAYOUT_TIMETABLEMONTHVIEW = 179;

  private static final int LAYOUT_TIMETABLENEWDAYHEADER = 180;

  private static final int LAYOUT_TIMETABLEOVERVIEWEVENTNEW = 181;

  private static final int LAYOUT_TIMETABLEOVERVIEWFRAGMENT = 182;

  private static final int LAYOUT_TIMETABLEOVERVIEWROWITEMVIEW = 183;

  private static final int LAYOUT_TIMETABLEROWVIEW = 184;

  private static final int LAYOUT_TIMETABLESETTINGSFRAGMENT = 185;

  private static final int LAYOUT_TIMETABLESUBSCRIPTIONDETAILFRAGMENT = 186;

  private static final int LAYOUT_TIMETABLESUBSCRIPTIONDETAILITEM = 187;

  private static final int LAYOUT_TIMETABLESUBSCRIPTIONITEM = 188;

  private static final int LAYOUT_TIMETABLESUBSCRIPTIONSEARCHRESULTITEM = 189;

  private static final int LAYOUT_TIMETABLESUBSCRIPTIONSEARCHSEARCHCARD = 190;

  private static final int LAYOUT_TIMETABLESUBSCRIPTIONSEARCHTIMETABLEOPTIONITEM = 191;

  private static final int LAYOUT_TIMETABLESUBSCRIPTIONWIZARDACTIVITY = 192;

  private static final int LAYOUT_TIMETABLESUBSCRIPTIONWIZARDLISTITEM = 193;

  private static final int LAYOUT_TIMETABLESUBSCRIPTIONWIZARDRESULTITEM = 194;

  private static final int LAYOUT_TIMETABLESUBSCRIPTIONSSEARCHDROPDOWNDIALOGLISTITEM = 195;

  private static final int LAYOUT_TIMETABLESUBSCRIPTIONSSEARCHFRAGMENT = 196;

  private static final int LAYOUT_WALKTHROUGHACTIVITY = 197;

  private static final int LAYOUT_WHATSNEWACTIVITY = 198;

  /**
   * 199 is the highest id and equals the SparseIntArray capacity set below. (199 - 1) / 50 = 3
   * keeps it in the last factory method.
   */
  private static final int LAYOUT_WHATSNEWLISTITEM = 199;

  /**
   * Keys are R.layout ints and values are the internal ids above. The initial capacity of 199
   * matches the 199 puts, so filling the array needs no growth; a longer list would still work and
   * just grow the array. A lookup runs a binary search over the sorted keys and returns 0 for any
   * key that was never put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(199);

  static {
    // Runs once when the class is initialised, before any method can read the table. Put order
    // does not affect lookups, because SparseIntArray keeps its keys sorted. A second put with the
    // same key would overwrite the first value, so each layout must appear once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.absence_fragment, LAYOUT_ABSENCEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_demo, LAYOUT_ACTIVITYLOGINDEMO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_external, LAYOUT_ACTIVITYLOGINEXTERNAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_ldap, LAYOUT_ACTIVITYLOGINLDAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_sso, LAYOUT_ACTIVITYLOGINSSO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attendance_fragment, LAYOUT_ATTENDANCEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attendance_list_item_recent_absence, LAYOUT_ATTENDANCELISTITEMRECENTABSENCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attendance_progress_bar, LAYOUT_ATTENDANCEPROGRESSBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.beta_tester_activity, LAYOUT_BETATESTERACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buddy_beginner_overview_fragment, LAYOUT_BUDDYBEGINNEROVERVIEWFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buddy_detail_fragment, LAYOUT_BUDDYDETAILFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buddy_overview_list_item, LAYOUT_BUDDYOVERVIEWLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buddy_profile_fragment, LAYOUT_BUDDYPROFILEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buddy_start_fragment, LAYOUT_BUDDYSTARTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.campus_map_detail_fragment, LAYOUT_CAMPUSMAPDETAILFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.campus_map_floors_dropdown_dialog_list_item, LAYOUT_CAMPUSMAPFLOORSDROPDOWNDIALOGLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.campus_map_overview_fragment, LAYOUT_CAMPUSMAPOVERVIEWFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.campus_map_overview_list_item, LAYOUT_CAMPUSMAPOVERVIEWLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.campus_map_overview_sub_list_item, LAYOUT_CAMPUSMAPOVERVIEWSUBLISTITEM);
        // This key and the tag "layout/card_placeholder_0" checked in createBindingFor1To50 name
        // the same layout. Renaming the layout means changing the put, the case tag and the
        // exception text together.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_placeholder, LAYOUT_CARDPLACEHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_placeholder_full_screen, LAYOUT_CARDPLACEHOLDERFULLSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_placeholder_full_screen_no_margin, LAYOUT_CARDPLACEHOLDERFULLSCREENNOMARGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_placeholder_student_support, LAYOUT_CARDPLACEHOLDERSTUDENTSUPPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_in_list_item, LAYOUT_CHECKINLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_in_overview_fragment, LAYOUT_CHECKINOVERVIEWFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contacts_overview_fragment, LAYOUT_CONTACTSOVERVIEWFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contacts_overview_header_item, LAYOUT_CONTACTSOVERVIEWHEADERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contacts_overview_list_item, LAYOUT_CONTACTSOVERVIEWLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_header, LAYOUT_CUSTOMHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_deprecated_notification_card, LAYOUT_DASHBOARDDEPRECATEDNOTIFICATIONCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_enrollment_progress_card, LAYOUT_DASHBOARDENROLLMENTPROGRESSCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_enrollment_progress_card_item_layout, LAYOUT_DASHBOARDENROLLMENTPROGRESSCARDITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_enrollment_progress_status_action_list_item, LAYOUT_DASHBOARDENROLLMENTPROGRESSSTATUSACTIONLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_fragment, LAYOUT_DASHBOARDFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_news_recycler, LAYOUT_DASHBOARDNEWSRECYCLER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_news_recycler_card_item, LAYOUT_DASHBOARDNEWSRECYCLERCARDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_results_card, LAYOUT_DASHBOARDRESULTSCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_results_card_list_item, LAYOUT_DASHBOARDRESULTSCARDLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_timetable_card, LAYOUT_DASHBOARDTIMETABLECARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_update_notification_card, LAYOUT_DASHBOARDUPDATENOTIFICATIONCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deprecated_overlay, LAYOUT_DEPRECATEDOVERLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.disclaimer_fragment, LAYOUT_DISCLAIMERFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dropdown_card, LAYOUT_DROPDOWNCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_content_dropdown_dialog_item, LAYOUT_DYNAMICCONTENTDROPDOWNDIALOGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_content_fragment, LAYOUT_DYNAMICCONTENTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_content_fragment_header, LAYOUT_DYNAMICCONTENTFRAGMENTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_content_item_header, LAYOUT_DYNAMICCONTENTITEMHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_content_item_image, LAYOUT_DYNAMICCONTENTITEMIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_content_item_text, LAYOUT_DYNAMICCONTENTITEMTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_content_item_url, LAYOUT_DYNAMICCONTENTITEMURL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.events_detail_fragment, LAYOUT_EVENTSDETAILFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.events_overview_fragment, LAYOUT_EVENTSOVERVIEWFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.events_overview_item, LAYOUT_EVENTSOVERVIEWITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_registration_fragment, LAYOUT_EXAMREGISTRATIONFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_registration_fragment_detail, LAYOUT_EXAMREGISTRATIONFRAGMENTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_registration_list_item_overview, LAYOUT_EXAMREGISTRATIONLISTITEMOVERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_registration_overlay, LAYOUT_EXAMREGISTRATIONOVERLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_registration_overview_list_header, LAYOUT_EXAMREGISTRATIONOVERVIEWLISTHEADER);
        // getLayoutId rebuilds this key from the tag "layout/faq_fragment_0" by reading the
        // R.layout field named faq_fragment. It then confirms the key is here, where it maps to
        // 60, so the two directions agree.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.faq_fragment, LAYOUT_FAQFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.faq_list_item, LAYOUT_FAQLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_function_activity_add_person, LAYOUT_FOLLOWFUNCTIONACTIVITYADDPERSON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_function_activity_add_person_login_code, LAYOUT_FOLLOWFUNCTIONACTIVITYADDPERSONLOGINCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_function_activity_edit_person, LAYOUT_FOLLOWFUNCTIONACTIVITYEDITPERSON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_function_fragment_overview, LAYOUT_FOLLOWFUNCTIONFRAGMENTOVERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_function_image_view_login_code, LAYOUT_FOLLOWFUNCTIONIMAGEVIEWLOGINCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_function_person_following_item, LAYOUT_FOLLOWFUNCTIONPERSONFOLLOWINGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_function_title_item, LAYOUT_FOLLOWFUNCTIONTITLEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forced_update_overlay, LAYOUT_FORCEDUPDATEOVERLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications_settings_item, LAYOUT_FRAGMENTNOTIFICATIONSSETTINGSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_results_list_item, LAYOUT_FRAGMENTRESULTSLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_survey_overview_list_item, LAYOUT_FRAGMENTSURVEYOVERVIEWLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_walkthrough_slide_mvvm, LAYOUT_FRAGMENTWALKTHROUGHSLIDEMVVM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fullscreen_image_activity, LAYOUT_FULLSCREENIMAGEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fullscreen_overlay_fragment, LAYOUT_FULLSCREENOVERLAYFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_generic_detail, LAYOUT_ITEMGENERICDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lecturer_info_fragment_detail, LAYOUT_LECTURERINFOFRAGMENTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lecturer_info_list_item, LAYOUT_LECTURERINFOLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lecturer_overview_card_search_tabs, LAYOUT_LECTUREROVERVIEWCARDSEARCHTABS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lecturer_overview_fragment, LAYOUT_LECTUREROVERVIEWFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lecturer_overview_list_header, LAYOUT_LECTUREROVERVIEWLISTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lecturer_overview_list_item, LAYOUT_LECTUREROVERVIEWLISTITEM);
        // login_activity is a different R.layout entry from the four activity_login_* entries
        // above. Each entry has its own internal id and binding class.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity, LAYOUT_LOGINACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_more_list_item, LAYOUT_MENUMORELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.modal_dialog_fragment, LAYOUT_MODALDIALOGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_menu_fragment, LAYOUT_MOREMENUFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_buddy_fragment, LAYOUT_MYBUDDYFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_detail_fragment, LAYOUT_NEWSDETAILFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_overview_fragment, LAYOUT_NEWSOVERVIEWFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_overview_item, LAYOUT_NEWSOVERVIEWITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_config_overlay, LAYOUT_NOCONFIGOVERLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_internet_message, LAYOUT_NOINTERNETMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_internet_overlay, LAYOUT_NOINTERNETOVERLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_center_fragment, LAYOUT_NOTIFICATIONCENTERFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_center_list_item, LAYOUT_NOTIFICATIONCENTERLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_settings_fragment_overview, LAYOUT_NOTIFICATIONSETTINGSFRAGMENTOVERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obsolete_overlay, LAYOUT_OBSOLETEOVERLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_indicator_student_card, LAYOUT_PAGEINDICATORSTUDENTCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_progress_bar, LAYOUT_PAGEPROGRESSBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.passcode_activity, LAYOUT_PASSCODEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.passcode_fragment, LAYOUT_PASSCODEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.passcode_fragment_settings, LAYOUT_PASSCODEFRAGMENTSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.presence_registration_fragment, LAYOUT_PRESENCEREGISTRATIONFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacy_fragment, LAYOUT_PRIVACYFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_code_scanner_activity, LAYOUT_QRCODESCANNERACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_code_scanner_register_overlay, LAYOUT_QRCODESCANNERREGISTEROVERLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_dropdown_dialog_item, LAYOUT_REGISTRATIONDROPDOWNDIALOGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_fragment, LAYOUT_REGISTRATIONFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_fragment_header, LAYOUT_REGISTRATIONFRAGMENTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_fragment_item, LAYOUT_REGISTRATIONFRAGMENTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.result_fragment_detail, LAYOUT_RESULTFRAGMENTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.results_card_search_tabs, LAYOUT_RESULTSCARDSEARCHTABS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.results_overview_fragment, LAYOUT_RESULTSOVERVIEWFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.results_overview_list_header, LAYOUT_RESULTSOVERVIEWLISTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_availability_detail_fragment, LAYOUT_ROOMAVAILABILITYDETAILFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_availability_overview_fragment, LAYOUT_ROOMAVAILABILITYOVERVIEWFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_availability_overview_list_item, LAYOUT_ROOMAVAILABILITYOVERVIEWLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_availability_search_card, LAYOUT_ROOMAVAILABILITYSEARCHCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_theme_type_dropdown_dialog_list_item, LAYOUT_SETTINGTHEMETYPEDROPDOWNDIALOGLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_fragment, LAYOUT_SETTINGSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_section_card, LAYOUT_SETTINGSSECTIONCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_section_row, LAYOUT_SETTINGSSECTIONROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_activity, LAYOUT_SPLASHACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sso_activity, LAYOUT_SSOACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.status_message_fragment, LAYOUT_STATUSMESSAGEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.student_card_container_fragment, LAYOUT_STUDENTCARDCONTAINERFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.student_card_detail_item, LAYOUT_STUDENTCARDDETAILITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.student_card_dropdown_dialog_list_item, LAYOUT_STUDENTCARDDROPDOWNDIALOGLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.student_card_overview_fragment, LAYOUT_STUDENTCARDOVERVIEWFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.student_card_properties_card, LAYOUT_STUDENTCARDPROPERTIESCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.student_card_properties_list_fragment, LAYOUT_STUDENTCARDPROPERTIESLISTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.student_library_card_fragment, LAYOUT_STUDENTLIBRARYCARDFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.student_support_detail_fragment, LAYOUT_STUDENTSUPPORTDETAILFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.student_support_issue_report_overlay, LAYOUT_STUDENTSUPPORTISSUEREPORTOVERLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.student_support_overview_ask_questions_card, LAYOUT_STUDENTSUPPORTOVERVIEWASKQUESTIONSCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.student_support_overview_fragment, LAYOUT_STUDENTSUPPORTOVERVIEWFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.student_support_overview_header_item, LAYOUT_STUDENTSUPPORTOVERVIEWHEADERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.student_support_overview_question_item, LAYOUT_STUDENTSUPPORTOVERVIEWQUESTIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.student_support_report_issue_activity, LAYOUT_STUDENTSUPPORTREPORTISSUEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.student_support_report_issue_dropdown_dialog_list_item, LAYOUT_STUDENTSUPPORTREPORTISSUEDROPDOWNDIALOGLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.student_support_report_issue_form, LAYOUT_STUDENTSUPPORTREPORTISSUEFORM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_progress_detail_fragment, LAYOUT_STUDYPROGRESSDETAILFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_progress_detail_list_item, LAYOUT_STUDYPROGRESSDETAILLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_progress_list_item_header_row, LAYOUT_STUDYPROGRESSLISTITEMHEADERROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_progress_list_item_row, LAYOUT_STUDYPROGRESSLISTITEMROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_progress_overview_fragment, LAYOUT_STUDYPROGRESSOVERVIEWFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_progress_program_card, LAYOUT_STUDYPROGRESSPROGRAMCARD);
        // studyprogress without an underscore names different R.layout fields from study_progress.
        // getLayoutId needs the exact spelling, for example
        // "layout/studyprogress_dropdown_dialog_list_item_0", to find this key.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.studyprogress_detail_dropdown_dialog_list_item, LAYOUT_STUDYPROGRESSDETAILDROPDOWNDIALOGLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.studyprogress_dropdown_dialog_list_item, LAYOUT_STUDYPROGRESSDROPDOWNDIALOGLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.survey_activity, LAYOUT_SURVEYACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.survey_overview_fragment, LAYOUT_SURVEYOVERVIEWFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_detail_contact_me_activity, LAYOUT_TALENTDETAILCONTACTMEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_detail_contact_me_mail, LAYOUT_TALENTDETAILCONTACTMEMAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_detail_contact_me_phone, LAYOUT_TALENTDETAILCONTACTMEPHONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_detail_contact_me_whatsapp, LAYOUT_TALENTDETAILCONTACTMEWHATSAPP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_detail_fragment, LAYOUT_TALENTDETAILFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_detail_subview_tab_company, LAYOUT_TALENTDETAILSUBVIEWTABCOMPANY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_detail_subview_tab_function, LAYOUT_TALENTDETAILSUBVIEWTABFUNCTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_location_radius_circle, LAYOUT_TALENTLOCATIONRADIUSCIRCLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_overview_fragment, LAYOUT_TALENTOVERVIEWFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_overview_list_item, LAYOUT_TALENTOVERVIEWLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_start_fragment, LAYOUT_TALENTSTARTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_wizard_activity, LAYOUT_TALENTWIZARDACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_wizard_list_item_step_choice, LAYOUT_TALENTWIZARDLISTITEMSTEPCHOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_wizard_list_item_step_location, LAYOUT_TALENTWIZARDLISTITEMSTEPLOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_wizard_list_item_step_multiple_choice, LAYOUT_TALENTWIZARDLISTITEMSTEPMULTIPLECHOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_wizard_step_fragment_interests, LAYOUT_TALENTWIZARDSTEPFRAGMENTINTERESTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_wizard_step_fragment_location, LAYOUT_TALENTWIZARDSTEPFRAGMENTLOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_wizard_step_fragment_multiple_choice, LAYOUT_TALENTWIZARDSTEPFRAGMENTMULTIPLECHOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_wizard_step_fragment_preferences, LAYOUT_TALENTWIZARDSTEPFRAGMENTPREFERENCES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_wizard_step_fragment_single_choice, LAYOUT_TALENTWIZARDSTEPFRAGMENTSINGLECHOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_wizard_step_interest_selected, LAYOUT_TALENTWIZARDSTEPINTERESTSELECTED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_wizard_step_list_item_interest, LAYOUT_TALENTWIZARDSTEPLISTITEMINTEREST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timetable_card_event_item_layout, LAYOUT_TIMETABLECARDEVENTITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timetable_card_transparent_header_overlay, LAYOUT_TIMETABLECARDTRANSPARENTHEADEROVERLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timetable_event_card_layout, LAYOUT_TIMETABLEEVENTCARDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timetable_event_detail_layout, LAYOUT_TIMETABLEEVENTDETAILLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timetable_month_view, LAYOUT_TIMETABLEMONTHVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timetable_new_day_header, LAYOUT_TIMETABLENEWDAYHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timetable_overview_event_new, LAYOUT_TIMETABLEOVERVIEWEVENTNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timetable_overview_fragment, LAYOUT_TIMETABLEOVERVIEWFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timetable_overview_row_item_view, LAYOUT_TIMETABLEOVERVIEWROWITEMVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timetable_row_view, LAYOUT_TIMETABLEROWVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timetable_settings_fragment, LAYOUT_TIMETABLESETTINGSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timetable_subscription_detail_fragment, LAYOUT_TIMETABLESUBSCRIPTIONDETAILFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timetable_subscription_detail_item, LAYOUT_TIMETABLESUBSCRIPTIONDETAILITEM);
        // timetable_subscription_item, timetable_subscription_detail_item and
        // timetable_subscription_wizard_list_item are three separate entries. Each maps to its own
        // internal id (188, 187 and 193) and its own binding class.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timetable_subscription_item, LAYOUT_TIMETABLESUBSCRIPTIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timetable_subscription_search_result_item, LAYOUT_TIMETABLESUBSCRIPTIONSEARCHRESULTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timetable_subscription_search_search_card, LAYOUT_TIMETABLESUBSCRIPTIONSEARCHSEARCHCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timetable_subscription_search_timetable_option_item, LAYOUT_TIMETABLESUBSCRIPTIONSEARCHTIMETABLEOPTIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timetable_subscription_wizard_activity, LAYOUT_TIMETABLESUBSCRIPTIONWIZARDACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timetable_subscription_wizard_list_item, LAYOUT_TIMETABLESUBSCRIPTIONWIZARDLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timetable_subscription_wizard_result_item, LAYOUT_TIMETABLESUBSCRIPTIONWIZARDRESULTITEM);
        // The two timetable_subscriptions entries (plural) are separate R.layout fields from the
        // timetable_subscription entries (singular) above. Their tags carry the plural spelling
        // too.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timetable_subscriptions_search_dropdown_dialog_list_item, LAYOUT_TIMETABLESUBSCRIPTIONSSEARCHDROPDOWNDIALOGLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timetable_subscriptions_search_fragment, LAYOUT_TIMETABLESUBSCRIPTIONSSEARCHFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.walk_through_activity, LAYOUT_WALKTHROUGHACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.whats_new_activity, LAYOUT_WHATSNEWACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.whats_new_list_item, LAYOUT_WHATSNEWLISTITEM);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case compares the root view's tag with the
   * one tag that layout's root carries. A match constructs the binding from the component and the
   * root view; a mismatch throws IllegalArgumentException naming the layout and the tag received.
   * An id outside 1 to 50 matches no case and falls through to null, but getDataBinder only passes
   * ids in this range.
   */
  private ViewDataBinding createBindingFor1To50(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId must be a value read from INTERNAL_LAYOUT_ID_LOOKUP, because the case labels are
    // the internal constants, not R.layout ints.
    switch(internalId) {
      // Every case has the same shape: a string check, a constructor call, then a throw. Each
      // block returns or throws, so control never falls into the next case.
      case  LAYOUT_ABSENCEFRAGMENT: {
        // Calling equals on the literal keeps the check null-safe and type-safe. A tag that is not
        // a String, or a String for another layout such as "layout/activity_login_demo_0", gives
        // false instead of an exception. getDataBinder has already rejected a null tag before this
        // runs.
        if ("layout/absence_fragment_0".equals(tag)) {
          return new AbsenceCardBinding(component, view);
        }
        // The message names both the expected layout and the tag actually received. That makes it
        // easy to spot a root inflated from a different layout, or carrying a tag with a prefix
        // other than "layout/". The concatenation prints the tag through its toString.
        throw new IllegalArgumentException("The tag for absence_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINDEMO: {
        if ("layout/activity_login_demo_0".equals(tag)) {
          return new LoginFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_demo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINEXTERNAL: {
        if ("layout/activity_login_external_0".equals(tag)) {
          return new LoginBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_external is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINLDAP: {
        if ("layout/activity_login_ldap_0".equals(tag)) {
          return new LoginBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_ldap is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINSSO: {
        if ("layout/activity_login_sso_0".equals(tag)) {
          // activity_login_sso builds LoginBindingImpl. sso_activity (id 125) is a different
          // layout, bound by SsoLoginBinding in createBindingFor101To150.
          return new LoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_sso is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new WebViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_ATTENDANCEFRAGMENT: {
        if ("layout/attendance_fragment_0".equals(tag)) {
          return new AttendanceFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for attendance_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ATTENDANCELISTITEMRECENTABSENCE: {
        if ("layout/attendance_list_item_recent_absence_0".equals(tag)) {
          return new AttendanceItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for attendance_list_item_recent_absence is invalid. Received: " + tag);
      }
      case  LAYOUT_ATTENDANCEPROGRESSBAR: {
        if ("layout/attendance_progress_bar_0".equals(tag)) {
          return new AttendanceBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for attendance_progress_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_BETATESTERACTIVITY: {
        if ("layout/beta_tester_activity_0".equals(tag)) {
          return new BetaTesterBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for beta_tester_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_BUDDYBEGINNEROVERVIEWFRAGMENT: {
        if ("layout/buddy_beginner_overview_fragment_0".equals(tag)) {
          // The buddy layouts use mostly beginner-named classes. buddy_beginner_overview_fragment
          // builds BuddyBeginnerBinding2, buddy_detail_fragment builds
          // BuddyBeginnerDetailBindingImpl and buddy_overview_list_item builds
          // BuddyBeginnerItemBinding. my_buddy_fragment (id 88) builds MyBuddyFragmentBinding.
          return new BuddyBeginnerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for buddy_beginner_overview_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUDDYDETAILFRAGMENT: {
        if ("layout/buddy_detail_fragment_0".equals(tag)) {
          return new BuddyBeginnerDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for buddy_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUDDYOVERVIEWLISTITEM: {
        if ("layout/buddy_overview_list_item_0".equals(tag)) {
          return new BuddyBeginnerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for buddy_overview_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BUDDYPROFILEFRAGMENT: {
        if ("layout/buddy_profile_fragment_0".equals(tag)) {
          return new BuddyProfileBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for buddy_profile_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUDDYSTARTFRAGMENT: {
        if ("layout/buddy_start_fragment_0".equals(tag)) {
          return new BuddyStartBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for buddy_start_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMPUSMAPDETAILFRAGMENT: {
        if ("layout/campus_map_detail_fragment_0".equals(tag)) {
          // The campus map detail fragment builds CampusMapBinding2 and the overview fragment
          // below builds CampusMapBinding5. These are two separate classes tied to two layouts.
          return new CampusMapBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for campus_map_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMPUSMAPFLOORSDROPDOWNDIALOGLISTITEM: {
        if ("layout/campus_map_floors_dropdown_dialog_list_item_0".equals(tag)) {
          // The floors dropdown item builds CampusMapFloorBinding, while
          // campus_map_overview_sub_list_item (id 20) builds CampusMapFloorBindingImpl. The two
          // classes belong to different layouts and cannot be swapped.
          return new CampusMapFloorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for campus_map_floors_dropdown_dialog_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMPUSMAPOVERVIEWFRAGMENT: {
        if ("layout/campus_map_overview_fragment_0".equals(tag)) {
          return new CampusMapBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for campus_map_overview_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMPUSMAPOVERVIEWLISTITEM: {
        if ("layout/campus_map_overview_list_item_0".equals(tag)) {
          return new CampusMapItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for campus_map_overview_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMPUSMAPOVERVIEWSUBLISTITEM: {
        if ("layout/campus_map_overview_sub_list_item_0".equals(tag)) {
          return new CampusMapFloorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for campus_map_overview_sub_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDPLACEHOLDER: {
        if ("layout/card_placeholder_0".equals(tag)) {
          return new TitleIconCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_placeholder is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDPLACEHOLDERFULLSCREEN: {
        if ("layout/card_placeholder_full_screen_0".equals(tag)) {
          return new PlaceholderCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_placeholder_full_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDPLACEHOLDERFULLSCREENNOMARGIN: {
        if ("layout/card_placeholder_full_screen_no_margin_0".equals(tag)) {
          return new CardPlaceholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_placeholder_full_screen_no_margin is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDPLACEHOLDERSTUDENTSUPPORT: {
        if ("layout/card_placeholder_student_support_0".equals(tag)) {
          return new CardPlaceholderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for card_placeholder_student_support is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKINLISTITEM: {
        if ("layout/check_in_list_item_0".equals(tag)) {
          // check_in_list_item builds CheckInSpaceItemBinding2 and check_in_overview_fragment
          // builds CheckInOverviewBinding2.
          return new CheckInSpaceItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for check_in_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKINOVERVIEWFRAGMENT: {
        if ("layout/check_in_overview_fragment_0".equals(tag)) {
          return new CheckInOverviewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for check_in_overview_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTSOVERVIEWFRAGMENT: {
        if ("layout/contacts_overview_fragment_0".equals(tag)) {
          return new ContactsOverviewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for contacts_overview_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTSOVERVIEWHEADERITEM: {
        if ("layout/contacts_overview_header_item_0".equals(tag)) {
          // contacts_overview_header_item builds ContactCardBinding2, while the list item below
          // builds ContactItemBinding and the fragment builds ContactsOverviewBinding2.
          return new ContactCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for contacts_overview_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTSOVERVIEWLISTITEM: {
        if ("layout/contacts_overview_list_item_0".equals(tag)) {
          return new ContactItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for contacts_overview_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMHEADER: {
        if ("layout/custom_header_0".equals(tag)) {
          return new CustomHeaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_header is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDDEPRECATEDNOTIFICATIONCARD: {
        if ("layout/dashboard_deprecated_notification_card_0".equals(tag)) {
          // dashboard_deprecated_notification_card builds DashboardCardBinding.
          // dashboard_update_notification_card (id 41) builds ForcedUpdateBinding, a different
          // class from the FullscreenOverlayBindingImpl built for forced_update_overlay (id 69).
          return new DashboardCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_deprecated_notification_card is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDENROLLMENTPROGRESSCARD: {
        if ("layout/dashboard_enrollment_progress_card_0".equals(tag)) {
          return new DashboardEnrollmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_enrollment_progress_card is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDENROLLMENTPROGRESSCARDITEMLAYOUT: {
        if ("layout/dashboard_enrollment_progress_card_item_layout_0".equals(tag)) {
          // The enrollment card layouts split across two classes. The card itself builds
          // DashboardEnrollmentBinding, its item layout builds EnrollmentProgressCardBindingImpl
          // and the status-action list item builds EnrollmentProgressItemBinding2.
          return new EnrollmentProgressCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_enrollment_progress_card_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDENROLLMENTPROGRESSSTATUSACTIONLISTITEM: {
        if ("layout/dashboard_enrollment_progress_status_action_list_item_0".equals(tag)) {
          return new EnrollmentProgressItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_enrollment_progress_status_action_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDFRAGMENT: {
        if ("layout/dashboard_fragment_0".equals(tag)) {
          return new DashboardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDNEWSRECYCLER: {
        if ("layout/dashboard_news_recycler_0".equals(tag)) {
          return new DashboardNewsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_news_recycler is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDNEWSRECYCLERCARDITEM: {
        if ("layout/dashboard_news_recycler_card_item_0".equals(tag)) {
          // The dashboard news card item builds NewsItemBinding, while news_overview_item (id 91)
          // builds NewsItemBinding2.
          return new NewsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_news_recycler_card_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDRESULTSCARD: {
        if ("layout/dashboard_results_card_0".equals(tag)) {
          return new DashboardResultsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_results_card is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDRESULTSCARDLISTITEM: {
        if ("layout/dashboard_results_card_list_item_0".equals(tag)) {
          return new DashboardResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_results_card_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDTIMETABLECARD: {
        if ("layout/dashboard_timetable_card_0".equals(tag)) {
          // dashboard_timetable_card builds TimetableCardBinding2.
          return new TimetableCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_timetable_card is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDUPDATENOTIFICATIONCARD: {
        if ("layout/dashboard_update_notification_card_0".equals(tag)) {
          return new ForcedUpdateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_update_notification_card is invalid. Received: " + tag);
      }
      case  LAYOUT_DEPRECATEDOVERLAY: {
        if ("layout/deprecated_overlay_0".equals(tag)) {
          return new FullscreenOverlayBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for deprecated_overlay is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCLAIMERFRAGMENT: {
        if ("layout/disclaimer_fragment_0".equals(tag)) {
          return new DisclaimerFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for disclaimer_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DROPDOWNCARD: {
        if ("layout/dropdown_card_0".equals(tag)) {
          // dropdown_card builds DropdownCardBinding2, and dynamic_content_dropdown_dialog_item
          // below builds DynamicContentBinding2. The two classes are distinct despite the similar
          // suffix.
          return new DropdownCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dropdown_card is invalid. Received: " + tag);
      }
      case  LAYOUT_DYNAMICCONTENTDROPDOWNDIALOGITEM: {
        if ("layout/dynamic_content_dropdown_dialog_item_0".equals(tag)) {
          return new DynamicContentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_content_dropdown_dialog_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DYNAMICCONTENTFRAGMENT: {
        if ("layout/dynamic_content_fragment_0".equals(tag)) {
          return new DynamicContentFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_content_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DYNAMICCONTENTFRAGMENTHEADER: {
        if ("layout/dynamic_content_fragment_header_0".equals(tag)) {
          return new DynamicContentHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_content_fragment_header is invalid. Received: " + tag);
      }
      case  LAYOUT_DYNAMICCONTENTITEMHEADER: {
        if ("layout/dynamic_content_item_header_0".equals(tag)) {
          return new DynamicContentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_content_item_header is invalid. Received: " + tag);
      }
      case  LAYOUT_DYNAMICCONTENTITEMIMAGE: {
        if ("layout/dynamic_content_item_image_0".equals(tag)) {
          return new DynamicContentItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_content_item_image is invalid. Received: " + tag);
      }
      case  LAYOUT_DYNAMICCONTENTITEMTEXT: {
        if ("layout/dynamic_content_item_text_0".equals(tag)) {
          // The last case of this method, id 50. Any id above 50 reaching this switch matches
          // nothing and ends at the return below.
          return new DynamicContentItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_content_item_text is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is not one of the fifty case labels. getDataBinder never sends
    // such an id here, because it chooses the method by (id - 1) / 50.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 100, with the same tag check and exception as
   * createBindingFor1To50. For example, internal id 60 with tag "layout/faq_fragment_0" returns a
   * new FaqScreenBinding. The same id with any other tag throws.
   */
  private ViewDataBinding createBindingFor51To100(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_DYNAMICCONTENTITEMURL: {
        if ("layout/dynamic_content_item_url_0".equals(tag)) {
          // dynamic_content_item_url builds DynamicContentItemBinding4. Its three sibling item
          // layouts are handled in createBindingFor1To50 because their ids are 48 to 50.
          return new DynamicContentItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_content_item_url is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTSDETAILFRAGMENT: {
        if ("layout/events_detail_fragment_0".equals(tag)) {
          return new EventDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for events_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTSOVERVIEWFRAGMENT: {
        if ("layout/events_overview_fragment_0".equals(tag)) {
          return new EventsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for events_overview_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTSOVERVIEWITEM: {
        if ("layout/events_overview_item_0".equals(tag)) {
          return new EventItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for events_overview_item is invalid. Received: " + tag);
      }
      case  LAYOUT_EXAMREGISTRATIONFRAGMENT: {
        if ("layout/exam_registration_fragment_0".equals(tag)) {
          // exam_registration_fragment builds DralaRioBinding2, the detail fragment builds
          // DralaRioDetailBinding, the list item builds DralaRioItemBinding and the list header
          // builds DralaRioOverviewHeaderBinding.
          return new DralaRioBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_registration_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EXAMREGISTRATIONFRAGMENTDETAIL: {
        if ("layout/exam_registration_fragment_detail_0".equals(tag)) {
          return new DralaRioDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_registration_fragment_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_EXAMREGISTRATIONLISTITEMOVERVIEW: {
        if ("layout/exam_registration_list_item_overview_0".equals(tag)) {
          return new DralaRioItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_registration_list_item_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_EXAMREGISTRATIONOVERLAY: {
        if ("layout/exam_registration_overlay_0".equals(tag)) {
          // exam_registration_overlay builds FullscreenOverlayBinding11, one of the six suffixed
          // overlay classes.
          return new FullscreenOverlayBinding11(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_registration_overlay is invalid. Received: " + tag);
      }
      case  LAYOUT_EXAMREGISTRATIONOVERVIEWLISTHEADER: {
        if ("layout/exam_registration_overview_list_header_0".equals(tag)) {
          return new DralaRioOverviewHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_registration_overview_list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_FAQFRAGMENT: {
        if ("layout/faq_fragment_0".equals(tag)) {
          return new FaqScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for faq_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FAQLISTITEM: {
        if ("layout/faq_list_item_0".equals(tag)) {
          return new FaqItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for faq_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWFUNCTIONACTIVITYADDPERSON: {
        if ("layout/follow_function_activity_add_person_0".equals(tag)) {
          // The add-person screen builds FollowFunctionAddPersonBinding2, its login-code variant
          // builds FollowFunctionLoginCodeBinding3 and the edit screen builds
          // FollowFunctionEditPersonBinding2.
          return new FollowFunctionAddPersonBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for follow_function_activity_add_person is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWFUNCTIONACTIVITYADDPERSONLOGINCODE: {
        if ("layout/follow_function_activity_add_person_login_code_0".equals(tag)) {
          return new FollowFunctionLoginCodeBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for follow_function_activity_add_person_login_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWFUNCTIONACTIVITYEDITPERSON: {
        if ("layout/follow_function_activity_edit_person_0".equals(tag)) {
          return new FollowFunctionEditPersonBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for follow_function_activity_edit_person is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWFUNCTIONFRAGMENTOVERVIEW: {
        if ("layout/follow_function_fragment_overview_0".equals(tag)) {
          return new FollowFunctionOverviewBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for follow_function_fragment_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWFUNCTIONIMAGEVIEWLOGINCODE: {
        if ("layout/follow_function_image_view_login_code_0".equals(tag)) {
          // follow_function_image_view_login_code builds TextViewBinding.
          return new TextViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for follow_function_image_view_login_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWFUNCTIONPERSONFOLLOWINGITEM: {
        if ("layout/follow_function_person_following_item_0".equals(tag)) {
          return new FollowFunctionPersonCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for follow_function_person_following_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWFUNCTIONTITLEITEM: {
        if ("layout/follow_function_title_item_0".equals(tag)) {
          return new FollowFunctionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for follow_function_title_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FORCEDUPDATEOVERLAY: {
        if ("layout/forced_update_overlay_0".equals(tag)) {
          // forced_update_overlay builds FullscreenOverlayBindingImpl, the one overlay class with
          // Impl in place of a number.
          return new FullscreenOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forced_update_overlay is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONSSETTINGSITEM: {
        if ("layout/fragment_notifications_settings_item_0".equals(tag)) {
          return new ItemNotificationSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notifications_settings_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESULTSLISTITEM: {
        if ("layout/fragment_results_list_item_0".equals(tag)) {
          return new ResultItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_results_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSURVEYOVERVIEWLISTITEM: {
        if ("layout/fragment_survey_overview_list_item_0".equals(tag)) {
          return new SurveyOverviewItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_survey_overview_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWALKTHROUGHSLIDEMVVM: {
        if ("layout/fragment_walkthrough_slide_mvvm_0".equals(tag)) {
          // fragment_walkthrough_slide_mvvm builds WalkThroughScreenBinding, while
          // walk_through_activity (id 197) builds WalkThroughBinding2 in the last factory method.
          return new WalkThroughScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_walkthrough_slide_mvvm is invalid. Received: " + tag);
      }
      case  LAYOUT_FULLSCREENIMAGEACTIVITY: {
        if ("layout/fullscreen_image_activity_0".equals(tag)) {
          return new ZoomImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fullscreen_image_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FULLSCREENOVERLAYFRAGMENT: {
        if ("layout/fullscreen_overlay_fragment_0".equals(tag)) {
          return new FullscreenOverlayFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fullscreen_overlay_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGENERICDETAIL: {
        if ("layout/item_generic_detail_0".equals(tag)) {
          return new ItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_generic_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LECTURERINFOFRAGMENTDETAIL: {
        if ("layout/lecturer_info_fragment_detail_0".equals(tag)) {
          // lecturer_info_fragment_detail builds LecturerInfoBinding. lecturer_info_list_item,
          // next, builds StaffMemberItemBinding2.
          return new LecturerInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lecturer_info_fragment_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LECTURERINFOLISTITEM: {
        if ("layout/lecturer_info_list_item_0".equals(tag)) {
          return new StaffMemberItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for lecturer_info_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LECTUREROVERVIEWCARDSEARCHTABS: {
        if ("layout/lecturer_overview_card_search_tabs_0".equals(tag)) {
          return new LecturerSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lecturer_overview_card_search_tabs is invalid. Received: " + tag);
      }
      case  LAYOUT_LECTUREROVERVIEWFRAGMENT: {
        if ("layout/lecturer_overview_fragment_0".equals(tag)) {
          // The lecturer overview fragment builds LecturerOverviewBinding3 and its list header
          // builds LecturerOverviewBinding4. The card search tabs layout builds
          // LecturerSearchBinding.
          return new LecturerOverviewBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for lecturer_overview_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LECTUREROVERVIEWLISTHEADER: {
        if ("layout/lecturer_overview_list_header_0".equals(tag)) {
          return new LecturerOverviewBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for lecturer_overview_list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LECTUREROVERVIEWLISTITEM: {
        if ("layout/lecturer_overview_list_item_0".equals(tag)) {
          // lecturer_overview_list_item builds StaffMemberItemBinding, without a suffix, unlike
          // lecturer_info_list_item.
          return new StaffMemberItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lecturer_overview_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINACTIVITY: {
        if ("layout/login_activity_0".equals(tag)) {
          return new ActivityLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINACTIVITY: {
        if ("layout/main_activity_0".equals(tag)) {
          return new MainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MENUMORELISTITEM: {
        if ("layout/menu_more_list_item_0".equals(tag)) {
          return new MenuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_more_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MODALDIALOGFRAGMENT: {
        if ("layout/modal_dialog_fragment_0".equals(tag)) {
          // modal_dialog_fragment builds ModalDialogFragmentBinding. status_message_fragment (id
          // 126) builds ModalDialogBinding3.
          return new ModalDialogFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for modal_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MOREMENUFRAGMENT: {
        if ("layout/more_menu_fragment_0".equals(tag)) {
          return new MoreMenuBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for more_menu_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MYBUDDYFRAGMENT: {
        if ("layout/my_buddy_fragment_0".equals(tag)) {
          return new MyBuddyFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for my_buddy_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSDETAILFRAGMENT: {
        if ("layout/news_detail_fragment_0".equals(tag)) {
          return new NewsDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for news_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSOVERVIEWFRAGMENT: {
        if ("layout/news_overview_fragment_0".equals(tag)) {
          // news_overview_fragment builds NewsBinding2 and news_detail_fragment builds
          // NewsDetailBinding2.
          return new NewsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for news_overview_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSOVERVIEWITEM: {
        if ("layout/news_overview_item_0".equals(tag)) {
          return new NewsItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for news_overview_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NOCONFIGOVERLAY: {
        if ("layout/no_config_overlay_0".equals(tag)) {
          return new FullscreenOverlayBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for no_config_overlay is invalid. Received: " + tag);
      }
      case  LAYOUT_NOINTERNETMESSAGE: {
        if ("layout/no_internet_message_0".equals(tag)) {
          return new IndicatorItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for no_internet_message is invalid. Received: " + tag);
      }
      case  LAYOUT_NOINTERNETOVERLAY: {
        if ("layout/no_internet_overlay_0".equals(tag)) {
          return new DialogContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for no_internet_overlay is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONCENTERFRAGMENT: {
        if ("layout/notification_center_fragment_0".equals(tag)) {
          // notification_center_fragment builds NotificationCenterBindingImpl and its list item
          // builds ItemNotificationCenterBinding. The notification settings overview builds
          // NotificationSettingsBinding3.
          return new NotificationCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_center_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONCENTERLISTITEM: {
        if ("layout/notification_center_list_item_0".equals(tag)) {
          return new ItemNotificationCenterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_center_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONSETTINGSFRAGMENTOVERVIEW: {
        if ("layout/notification_settings_fragment_overview_0".equals(tag)) {
          return new NotificationSettingsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_settings_fragment_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_OBSOLETEOVERLAY: {
        if ("layout/obsolete_overlay_0".equals(tag)) {
          // obsolete_overlay builds GearAnimationBinding, not one of the FullscreenOverlayBinding
          // classes.
          return new GearAnimationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for obsolete_overlay is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEINDICATORSTUDENTCARD: {
        if ("layout/page_indicator_student_card_0".equals(tag)) {
          return new PageIndicatorStudentCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for page_indicator_student_card is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEPROGRESSBAR: {
        if ("layout/page_progress_bar_0".equals(tag)) {
          // The last case of this method, id 100. page_progress_bar builds WeightBinding.
          return new WeightBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for page_progress_bar is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 51 to 100, which getDataBinder does not send here.
    return null;
  }

  /**
   * Builds bindings for internal ids 101 to 150, with the same tag check and exception as the
   * other factory methods. Its switch covers the passcode, registration, results, room, settings,
   * student card, student support and study progress layouts.
   */
  private ViewDataBinding createBindingFor101To150(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_PASSCODEACTIVITY: {
        if ("layout/passcode_activity_0".equals(tag)) {
          // passcode_activity builds PassCodeStartupFragmentBinding. Its tag is still
          // "layout/passcode_activity_0", so the tag follows the layout name, not the class name.
          return new PassCodeStartupFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for passcode_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PASSCODEFRAGMENT: {
        if ("layout/passcode_fragment_0".equals(tag)) {
          return new PassCodeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for passcode_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PASSCODEFRAGMENTSETTINGS: {
        if ("layout/passcode_fragment_settings_0".equals(tag)) {
          return new SettingsPassCodeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for passcode_fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_PRESENCEREGISTRATIONFRAGMENT: {
        if ("layout/presence_registration_fragment_0".equals(tag)) {
          return new PresenceRegistrationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for presence_registration_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PRIVACYFRAGMENT: {
        if ("layout/privacy_fragment_0".equals(tag)) {
          return new PrivacyScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for privacy_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_QRCODESCANNERACTIVITY: {
        if ("layout/qr_code_scanner_activity_0".equals(tag)) {
          return new QrCodeScannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for qr_code_scanner_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_QRCODESCANNERREGISTEROVERLAY: {
        if ("layout/qr_code_scanner_register_overlay_0".equals(tag)) {
          // qr_code_scanner_register_overlay builds FullscreenOverlayBinding5. The scanner
          // activity above builds QrCodeScannerBinding.
          return new FullscreenOverlayBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for qr_code_scanner_register_overlay is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTRATIONDROPDOWNDIALOGITEM: {
        if ("layout/registration_dropdown_dialog_item_0".equals(tag)) {
          return new RegistrationProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for registration_dropdown_dialog_item is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTRATIONFRAGMENT: {
        if ("layout/registration_fragment_0".equals(tag)) {
          return new RegistrationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for registration_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTRATIONFRAGMENTHEADER: {
        if ("layout/registration_fragment_header_0".equals(tag)) {
          return new EnrollmentProgressBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for registration_fragment_header is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTRATIONFRAGMENTITEM: {
        if ("layout/registration_fragment_item_0".equals(tag)) {
          return new EnrollmentProgressBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for registration_fragment_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RESULTFRAGMENTDETAIL: {
        if ("layout/result_fragment_detail_0".equals(tag)) {
          // result_fragment_detail (singular "result") builds ResultDetailBinding2. The results
          // layouts that follow build ResultsSearchBinding, ResultsOverviewFragmentBinding and
          // ResultsOverviewBinding2.
          return new ResultDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for result_fragment_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_RESULTSCARDSEARCHTABS: {
        if ("layout/results_card_search_tabs_0".equals(tag)) {
          return new ResultsSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for results_card_search_tabs is invalid. Received: " + tag);
      }
      case  LAYOUT_RESULTSOVERVIEWFRAGMENT: {
        if ("layout/results_overview_fragment_0".equals(tag)) {
          return new ResultsOverviewFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for results_overview_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_RESULTSOVERVIEWLISTHEADER: {
        if ("layout/results_overview_list_header_0".equals(tag)) {
          return new ResultsOverviewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for results_overview_list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMAVAILABILITYDETAILFRAGMENT: {
        if ("layout/room_availability_detail_fragment_0".equals(tag)) {
          return new RoomAvailabilityDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for room_availability_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMAVAILABILITYOVERVIEWFRAGMENT: {
        if ("layout/room_availability_overview_fragment_0".equals(tag)) {
          // room_availability_overview_fragment builds RoomAvailabilityOverviewBindingImpl. The
          // detail fragment builds RoomAvailabilityDetailBinding2, the list item builds
          // RoomAvailabilityItemBinding and the search card builds RoomSearchBinding.
          return new RoomAvailabilityOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_availability_overview_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMAVAILABILITYOVERVIEWLISTITEM: {
        if ("layout/room_availability_overview_list_item_0".equals(tag)) {
          return new RoomAvailabilityItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for room_availability_overview_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMAVAILABILITYSEARCHCARD: {
        if ("layout/room_availability_search_card_0".equals(tag)) {
          return new RoomSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for room_availability_search_card is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGTHEMETYPEDROPDOWNDIALOGLISTITEM: {
        if ("layout/setting_theme_type_dropdown_dialog_list_item_0".equals(tag)) {
          // setting_theme_type_dropdown_dialog_list_item builds SettingsSwitchBinding.
          // settings_fragment builds SettingsBinding3.
          return new SettingsSwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_theme_type_dropdown_dialog_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSFRAGMENT: {
        if ("layout/settings_fragment_0".equals(tag)) {
          return new SettingsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSSECTIONCARD: {
        if ("layout/settings_section_card_0".equals(tag)) {
          return new SettingsSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_section_card is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSSECTIONROW: {
        if ("layout/settings_section_row_0".equals(tag)) {
          return new SettingsItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_section_row is invalid. Received: " + tag);
      }
      case  LAYOUT_SPLASHACTIVITY: {
        if ("layout/splash_activity_0".equals(tag)) {
          return new SplashScreenBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SSOACTIVITY: {
        if ("layout/sso_activity_0".equals(tag)) {
          return new SsoLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sso_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_STATUSMESSAGEFRAGMENT: {
        if ("layout/status_message_fragment_0".equals(tag)) {
          // status_message_fragment builds ModalDialogBinding3.
          return new ModalDialogBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for status_message_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_STUDENTCARDCONTAINERFRAGMENT: {
        if ("layout/student_card_container_fragment_0".equals(tag)) {
          return new StudentCardBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for student_card_container_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_STUDENTCARDDETAILITEM: {
        if ("layout/student_card_detail_item_0".equals(tag)) {
          // student_card_detail_item builds DetailListRowBinding and the dropdown list item builds
          // StudentCardStudyProgramBindingImpl.
          return new DetailListRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for student_card_detail_item is invalid. Received: " + tag);
      }
      case  LAYOUT_STUDENTCARDDROPDOWNDIALOGLISTITEM: {
        if ("layout/student_card_dropdown_dialog_list_item_0".equals(tag)) {
          return new StudentCardStudyProgramBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for student_card_dropdown_dialog_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_STUDENTCARDOVERVIEWFRAGMENT: {
        if ("layout/student_card_overview_fragment_0".equals(tag)) {
          return new StudentCardOverviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for student_card_overview_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_STUDENTCARDPROPERTIESCARD: {
        if ("layout/student_card_properties_card_0".equals(tag)) {
          return new StudentCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for student_card_properties_card is invalid. Received: " + tag);
      }
      case  LAYOUT_STUDENTCARDPROPERTIESLISTFRAGMENT: {
        if ("layout/student_card_properties_list_fragment_0".equals(tag)) {
          return new StudentCardBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for student_card_properties_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_STUDENTLIBRARYCARDFRAGMENT: {
        if ("layout/student_library_card_fragment_0".equals(tag)) {
          return new StudentCardLibraryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for student_library_card_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_STUDENTSUPPORTDETAILFRAGMENT: {
        if ("layout/student_support_detail_fragment_0".equals(tag)) {
          return new TorvaLinDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for student_support_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_STUDENTSUPPORTISSUEREPORTOVERLAY: {
        if ("layout/student_support_issue_report_overlay_0".equals(tag)) {
          // student_support_issue_report_overlay builds FullscreenOverlayBinding9.
          return new FullscreenOverlayBinding9(component, view);
        }
        throw new IllegalArgumentException("The tag for student_support_issue_report_overlay is invalid. Received: " + tag);
      }
      case  LAYOUT_STUDENTSUPPORTOVERVIEWASKQUESTIONSCARD: {
        if ("layout/student_support_overview_ask_questions_card_0".equals(tag)) {
          return new TorvaLinCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for student_support_overview_ask_questions_card is invalid. Received: " + tag);
      }
      case  LAYOUT_STUDENTSUPPORTOVERVIEWFRAGMENT: {
        if ("layout/student_support_overview_fragment_0".equals(tag)) {
          // The student support overview fragment builds TorvaLinOverviewBinding2 and its header
          // item builds TorvaLinOverviewBinding3. The report-issue activity and form build
          // TorvaLinReportIssueBinding2 and TorvaLinReportIssueBinding5.
          return new TorvaLinOverviewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for student_support_overview_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_STUDENTSUPPORTOVERVIEWHEADERITEM: {
        if ("layout/student_support_overview_header_item_0".equals(tag)) {
          return new TorvaLinOverviewBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for student_support_overview_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_STUDENTSUPPORTOVERVIEWQUESTIONITEM: {
        if ("layout/student_support_overview_question_item_0".equals(tag)) {
          return new TorvaLinIssueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for student_support_overview_question_item is invalid. Received: " + tag);
      }
      case  LAYOUT_STUDENTSUPPORTREPORTISSUEACTIVITY: {
        if ("layout/student_support_report_issue_activity_0".equals(tag)) {
          return new TorvaLinReportIssueBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for student_support_report_issue_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_STUDENTSUPPORTREPORTISSUEDROPDOWNDIALOGLISTITEM: {
        if ("layout/student_support_report_issue_dropdown_dialog_list_item_0".equals(tag)) {
          return new ReportIssueCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for student_support_report_issue_dropdown_dialog_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_STUDENTSUPPORTREPORTISSUEFORM: {
        if ("layout/student_support_report_issue_form_0".equals(tag)) {
          return new TorvaLinReportIssueBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for student_support_report_issue_form is invalid. Received: " + tag);
      }
      case  LAYOUT_STUDYPROGRESSDETAILFRAGMENT: {
        if ("layout/study_progress_detail_fragment_0".equals(tag)) {
          return new StudyProgressDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for study_progress_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_STUDYPROGRESSDETAILLISTITEM: {
        if ("layout/study_progress_detail_list_item_0".equals(tag)) {
          return new StudyProgressItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for study_progress_detail_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_STUDYPROGRESSLISTITEMHEADERROW: {
        if ("layout/study_progress_list_item_header_row_0".equals(tag)) {
          // study_progress_list_item_header_row builds FrameContainerBinding.
          // study_progress_list_item_row builds StudyProgressRowBinding.
          return new FrameContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for study_progress_list_item_header_row is invalid. Received: " + tag);
      }
      case  LAYOUT_STUDYPROGRESSLISTITEMROW: {
        if ("layout/study_progress_list_item_row_0".equals(tag)) {
          return new StudyProgressRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for study_progress_list_item_row is invalid. Received: " + tag);
      }
      case  LAYOUT_STUDYPROGRESSOVERVIEWFRAGMENT: {
        if ("layout/study_progress_overview_fragment_0".equals(tag)) {
          return new StudyProgressOverviewFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for study_progress_overview_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_STUDYPROGRESSPROGRAMCARD: {
        if ("layout/study_progress_program_card_0".equals(tag)) {
          // study_progress_program_card builds StudyProgressBindingImpl, while the overview
          // fragment builds StudyProgressOverviewFragmentBinding.
          return new StudyProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for study_progress_program_card is invalid. Received: " + tag);
      }
      case  LAYOUT_STUDYPROGRESSDETAILDROPDOWNDIALOGLISTITEM: {
        if ("layout/studyprogress_detail_dropdown_dialog_list_item_0".equals(tag)) {
          return new StudyProgressItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for studyprogress_detail_dropdown_dialog_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_STUDYPROGRESSDROPDOWNDIALOGLISTITEM: {
        if ("layout/studyprogress_dropdown_dialog_list_item_0".equals(tag)) {
          return new StudyProgressItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for studyprogress_dropdown_dialog_list_item is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 101 to 150.
    return null;
  }

  /**
   * Builds bindings for internal ids 151 to 199, 49 cases in all, with the same tag check and
   * exception as the other factory methods.
   */
  private ViewDataBinding createBindingFor151To199(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_SURVEYACTIVITY: {
        if ("layout/survey_activity_0".equals(tag)) {
          return new SurveyActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for survey_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SURVEYOVERVIEWFRAGMENT: {
        if ("layout/survey_overview_fragment_0".equals(tag)) {
          return new SurveyOverviewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for survey_overview_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TALENTDETAILCONTACTMEACTIVITY: {
        if ("layout/talent_detail_contact_me_activity_0".equals(tag)) {
          // The contact-me activity builds TalentContactMeBinding2. The mail, phone and third
          // contact layouts below build TalentContactMeBinding4, 6 and 8.
          return new TalentContactMeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_detail_contact_me_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TALENTDETAILCONTACTMEMAIL: {
        if ("layout/talent_detail_contact_me_mail_0".equals(tag)) {
          return new TalentContactMeBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_detail_contact_me_mail is invalid. Received: " + tag);
      }
      case  LAYOUT_TALENTDETAILCONTACTMEPHONE: {
        if ("layout/talent_detail_contact_me_phone_0".equals(tag)) {
          return new TalentContactMeBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_detail_contact_me_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_TALENTDETAILCONTACTMEWHATSAPP: {
        if ("layout/talent_detail_contact_me_whatsapp_0".equals(tag)) {
          return new TalentContactMeBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_detail_contact_me_whatsapp is invalid. Received: " + tag);
      }
      case  LAYOUT_TALENTDETAILFRAGMENT: {
        if ("layout/talent_detail_fragment_0".equals(tag)) {
          return new TalentDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TALENTDETAILSUBVIEWTABCOMPANY: {
        if ("layout/talent_detail_subview_tab_company_0".equals(tag)) {
          // The company tab builds TalentCompanyBinding and the function tab builds
          // TalentDetailBinding4. talent_detail_fragment builds TalentDetailBinding2.
          return new TalentCompanyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_detail_subview_tab_company is invalid. Received: " + tag);
      }
      case  LAYOUT_TALENTDETAILSUBVIEWTABFUNCTION: {
        if ("layout/talent_detail_subview_tab_function_0".equals(tag)) {
          return new TalentDetailBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_detail_subview_tab_function is invalid. Received: " + tag);
      }
      case  LAYOUT_TALENTLOCATIONRADIUSCIRCLE: {
        if ("layout/talent_location_radius_circle_0".equals(tag)) {
          return new TalentLocationRadiusCircleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_location_radius_circle is invalid. Received: " + tag);
      }
      case  LAYOUT_TALENTOVERVIEWFRAGMENT: {
        if ("layout/talent_overview_fragment_0".equals(tag)) {
          return new TalentOverviewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_overview_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TALENTOVERVIEWLISTITEM: {
        if ("layout/talent_overview_list_item_0".equals(tag)) {
          // talent_overview_list_item builds TalentMatchBinding2, while the overview fragment
          // builds TalentOverviewBinding2.
          return new TalentMatchBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_overview_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TALENTSTARTFRAGMENT: {
        if ("layout/talent_start_fragment_0".equals(tag)) {
          return new TalentStartBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_start_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TALENTWIZARDACTIVITY: {
        if ("layout/talent_wizard_activity_0".equals(tag)) {
          return new TalentWizardActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_wizard_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TALENTWIZARDLISTITEMSTEPCHOICE: {
        if ("layout/talent_wizard_list_item_step_choice_0".equals(tag)) {
          // The single-choice wizard list item builds TalentAnswerItemBinding and the
          // multiple-choice list item builds TalentWizardAnswerBinding. The location list item
          // builds TalentWizardLocationItemBinding.
          return new TalentAnswerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_wizard_list_item_step_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_TALENTWIZARDLISTITEMSTEPLOCATION: {
        if ("layout/talent_wizard_list_item_step_location_0".equals(tag)) {
          return new TalentWizardLocationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_wizard_list_item_step_location is invalid. Received: " + tag);
      }
      case  LAYOUT_TALENTWIZARDLISTITEMSTEPMULTIPLECHOICE: {
        if ("layout/talent_wizard_list_item_step_multiple_choice_0".equals(tag)) {
          return new TalentWizardAnswerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_wizard_list_item_step_multiple_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_TALENTWIZARDSTEPFRAGMENTINTERESTS: {
        if ("layout/talent_wizard_step_fragment_interests_0".equals(tag)) {
          // talent_wizard_step_fragment_interests builds TalentWizardStepInterestsBinding4. The
          // preferences step builds TalentStepPreferencesBinding, not a TalentWizardStep class.
          return new TalentWizardStepInterestsBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_wizard_step_fragment_interests is invalid. Received: " + tag);
      }
      case  LAYOUT_TALENTWIZARDSTEPFRAGMENTLOCATION: {
        if ("layout/talent_wizard_step_fragment_location_0".equals(tag)) {
          return new TalentWizardStepLocationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_wizard_step_fragment_location is invalid. Received: " + tag);
      }
      case  LAYOUT_TALENTWIZARDSTEPFRAGMENTMULTIPLECHOICE: {
        if ("layout/talent_wizard_step_fragment_multiple_choice_0".equals(tag)) {
          return new TalentWizardStepFragmentMultipleChoiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_wizard_step_fragment_multiple_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_TALENTWIZARDSTEPFRAGMENTPREFERENCES: {
        if ("layout/talent_wizard_step_fragment_preferences_0".equals(tag)) {
          return new TalentStepPreferencesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_wizard_step_fragment_preferences is invalid. Received: " + tag);
      }
      case  LAYOUT_TALENTWIZARDSTEPFRAGMENTSINGLECHOICE: {
        if ("layout/talent_wizard_step_fragment_single_choice_0".equals(tag)) {
          return new TalentWizardStepSingleChoiceBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_wizard_step_fragment_single_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_TALENTWIZARDSTEPINTERESTSELECTED: {
        if ("layout/talent_wizard_step_interest_selected_0".equals(tag)) {
          return new TalentWizardStepInterestSelectedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_wizard_step_interest_selected is invalid. Received: " + tag);
      }
      case  LAYOUT_TALENTWIZARDSTEPLISTITEMINTEREST: {
        if ("layout/talent_wizard_step_list_item_interest_0".equals(tag)) {
          return new TalentWizardInterestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_wizard_step_list_item_interest is invalid. Received: " + tag);
      }
      case  LAYOUT_TIMETABLECARDEVENTITEMLAYOUT: {
        if ("layout/timetable_card_event_item_layout_0".equals(tag)) {
          return new TimetableEventBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for timetable_card_event_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TIMETABLECARDTRANSPARENTHEADEROVERLAY: {
        if ("layout/timetable_card_transparent_header_overlay_0".equals(tag)) {
          return new TransparentHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for timetable_card_transparent_header_overlay is invalid. Received: " + tag);
      }
      case  LAYOUT_TIMETABLEEVENTCARDLAYOUT: {
        if ("layout/timetable_event_card_layout_0".equals(tag)) {
          return new TimetableEventCardLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for timetable_event_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TIMETABLEEVENTDETAILLAYOUT: {
        if ("layout/timetable_event_detail_layout_0".equals(tag)) {
          return new TimetableEventDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for timetable_event_detail_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TIMETABLEMONTHVIEW: {
        if ("layout/timetable_month_view_0".equals(tag)) {
          // timetable_month_view builds TalentWizardEmptyBinding.
          return new TalentWizardEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for timetable_month_view is invalid. Received: " + tag);
      }
      case  LAYOUT_TIMETABLENEWDAYHEADER: {
        if ("layout/timetable_new_day_header_0".equals(tag)) {
          return new TimetableEventCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for timetable_new_day_header is invalid. Received: " + tag);
      }
      case  LAYOUT_TIMETABLEOVERVIEWEVENTNEW: {
        if ("layout/timetable_overview_event_new_0".equals(tag)) {
          // timetable_overview_event_new builds TimetableOverviewBinding3 and
          // timetable_overview_fragment builds TimetableOverviewBindingImpl. The row item view
          // builds TimetableOverviewRowItemViewBinding.
          return new TimetableOverviewBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for timetable_overview_event_new is invalid. Received: " + tag);
      }
      case  LAYOUT_TIMETABLEOVERVIEWFRAGMENT: {
        if ("layout/timetable_overview_fragment_0".equals(tag)) {
          return new TimetableOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for timetable_overview_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TIMETABLEOVERVIEWROWITEMVIEW: {
        if ("layout/timetable_overview_row_item_view_0".equals(tag)) {
          return new TimetableOverviewRowItemViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for timetable_overview_row_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_TIMETABLEROWVIEW: {
        if ("layout/timetable_row_view_0".equals(tag)) {
          // timetable_row_view builds TimetableItemsBinding.
          return new TimetableItemsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for timetable_row_view is invalid. Received: " + tag);
      }
      case  LAYOUT_TIMETABLESETTINGSFRAGMENT: {
        if ("layout/timetable_settings_fragment_0".equals(tag)) {
          return new TimetableSettingsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for timetable_settings_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TIMETABLESUBSCRIPTIONDETAILFRAGMENT: {
        if ("layout/timetable_subscription_detail_fragment_0".equals(tag)) {
          return new SubscriptionDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for timetable_subscription_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TIMETABLESUBSCRIPTIONDETAILITEM: {
        if ("layout/timetable_subscription_detail_item_0".equals(tag)) {
          // The subscription detail item builds TimetableSubscriptionBinding and the subscription
          // item builds TimetableSubscriptionBinding3. The detail fragment builds
          // SubscriptionDetailBinding.
          return new TimetableSubscriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for timetable_subscription_detail_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TIMETABLESUBSCRIPTIONITEM: {
        if ("layout/timetable_subscription_item_0".equals(tag)) {
          return new TimetableSubscriptionBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for timetable_subscription_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TIMETABLESUBSCRIPTIONSEARCHRESULTITEM: {
        if ("layout/timetable_subscription_search_result_item_0".equals(tag)) {
          return new SearchResultItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for timetable_subscription_search_result_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TIMETABLESUBSCRIPTIONSEARCHSEARCHCARD: {
        if ("layout/timetable_subscription_search_search_card_0".equals(tag)) {
          // The search card builds TimetableSubscriptionSearchBinding3, while
          // timetable_subscriptions_search_fragment (id 196) builds
          // TimetableSubscriptionSearchBinding2.
          return new TimetableSubscriptionSearchBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for timetable_subscription_search_search_card is invalid. Received: " + tag);
      }
      case  LAYOUT_TIMETABLESUBSCRIPTIONSEARCHTIMETABLEOPTIONITEM: {
        if ("layout/timetable_subscription_search_timetable_option_item_0".equals(tag)) {
          return new TimetableOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for timetable_subscription_search_timetable_option_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TIMETABLESUBSCRIPTIONWIZARDACTIVITY: {
        if ("layout/timetable_subscription_wizard_activity_0".equals(tag)) {
          return new TimetableSubscriptionWizardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for timetable_subscription_wizard_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TIMETABLESUBSCRIPTIONWIZARDLISTITEM: {
        if ("layout/timetable_subscription_wizard_list_item_0".equals(tag)) {
          return new TimetableSubscriptionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for timetable_subscription_wizard_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TIMETABLESUBSCRIPTIONWIZARDRESULTITEM: {
        if ("layout/timetable_subscription_wizard_result_item_0".equals(tag)) {
          // The wizard result item builds SubscriptionSearchResultBinding. The search result item
          // (id 189) builds SearchResultItemBinding.
          return new SubscriptionSearchResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for timetable_subscription_wizard_result_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TIMETABLESUBSCRIPTIONSSEARCHDROPDOWNDIALOGLISTITEM: {
        if ("layout/timetable_subscriptions_search_dropdown_dialog_list_item_0".equals(tag)) {
          return new TimetableSubscriptionSearchItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for timetable_subscriptions_search_dropdown_dialog_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TIMETABLESUBSCRIPTIONSSEARCHFRAGMENT: {
        if ("layout/timetable_subscriptions_search_fragment_0".equals(tag)) {
          return new TimetableSubscriptionSearchBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for timetable_subscriptions_search_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_WALKTHROUGHACTIVITY: {
        if ("layout/walk_through_activity_0".equals(tag)) {
          return new WalkThroughBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for walk_through_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_WHATSNEWACTIVITY: {
        if ("layout/whats_new_activity_0".equals(tag)) {
          return new WhatsNewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for whats_new_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_WHATSNEWLISTITEM: {
        if ("layout/whats_new_list_item_0".equals(tag)) {
          // The last case overall, id 199. whats_new_list_item builds WhatsNewFeatureBinding and
          // whats_new_activity builds WhatsNewBinding2.
          return new WhatsNewFeatureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for whats_new_list_item is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 151 to 199.
    return null;
  }

  /**
   * Returns a new list each call, holding one new mapper instance. The list's caller can modify it
   * without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because this dependency's simple name is also DataBinderMapperImpl,
    // the same as the enclosing class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Trace for a known layout: R.layout.faq_fragment is looked up as 60. The tag is read, then (60
   * - 1) / 50 = 1 selects createBindingFor51To100, which returns a FaqScreenBinding when the tag
   * is "layout/faq_fragment_0". An unknown layoutId skips all of this and returns null without
   * reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId missing from the table yields 0, so no separate contains check is needed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag of the root view passed in is what each factory case compares against its expected
      // string.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails here with a plain RuntimeException, before any
      // factory method runs. A wrong but non-null tag fails later, with an
      // IllegalArgumentException from the factory.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are handled in groups of 50 per factory method.
      switch((localizedLayoutId - 1) / 50) {
        // Ids 1 to 50 give (id - 1) / 50 = 0. For example, 1 gives 0 and 50 gives 49 / 50 = 0.
        case 0: {
          return createBindingFor1To50(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100 give 1. For example, 51 gives 50 / 50 = 1 and 100 gives 99 / 50 = 1.
        case 1: {
          return createBindingFor51To100(component, view, localizedLayoutId, tag);
        }
        // Ids 101 to 150 give 2. For example, 101 gives 100 / 50 = 2 and 150 gives 149 / 50 = 2.
        case 2: {
          return createBindingFor101To150(component, view, localizedLayoutId, tag);
        }
        // Ids 151 to 199 give 3. For example, 151 gives 150 / 50 = 3 and 199 gives 198 / 50 = 3.
        case 3: {
          return createBindingFor151To199(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for a layoutId with no table entry. It is also returned for an internal id of 201
    // or more, whose quotient matches no case in the switch.
    return null;
  }

  /**
   * Overload for a layout given as an array of root views. Only the first view's tag is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for a null or empty array before any lookup, so views[0] below is never read on
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked; the tags of later views in the array are not
      // read.
      final Object tag = views[0].getTag();
      // A known layout whose first root has no tag throws, the same as in the single-view
      // overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for a layout this mapper does not know and for a known layout whose first view
    // is tagged. No path in this method builds a binding.
    return null;
  }

  /**
   * Returns the layout id for a root tag "layout/<name>_0" of one of this module's layouts, else 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Rejects anything that is not "layout/" plus a name plus "_0". Passing both checks needs at
    // least 9 characters, because the "/" ending the prefix cannot also start the "_0" suffix.
    // That guarantees the end index below is never smaller than the start index.
    if(tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // Index 7 is the length of "layout/", and length - 2 drops the "_0". For example,
      // "layout/faq_fragment_0" has length 21, so substring(7, 19) gives "faq_fragment". getField
      // finds only public fields, and getInt(null) reads a static field without an instance.
      int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // The reflected int is returned only if the table knows it. An R.layout field with no entry
      // here gives 0, just like an unknown name.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
    } catch(ReflectiveOperationException e) {
      // A name that is not a public field of R.layout, such as one containing "-", raises
      // NoSuchFieldException. That exception, and IllegalAccessException, both fall under
      // ReflectiveOperationException and give 0.
      return 0;
    }
  }

  /**
   * Returns the BR field name for a variable id, or null when BR names none.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Scans every public field of BR on each call, so the cost grows with the number of fields.
    // Nothing is cached between calls.
    for(java.lang.reflect.Field field : com.velsazo.mijncheapp.BR.class.getFields()) {
      try {
        // getInt(null) reads each field as a static int. If two fields held the same value, the
        // name returned would depend on getFields order, which reflection does not fix.
        if(field.getInt(null) == localId) {
          // Returns the first matching field name and stops scanning.
          return field.getName();
        }
      } catch(IllegalAccessException e) {
        // An IllegalAccessException on any field ends the whole scan with null, even if a later
        // field would have matched.
        return null;
      }
    }
    // Returned when no public field of BR holds localId.
    return null;
  }
}
