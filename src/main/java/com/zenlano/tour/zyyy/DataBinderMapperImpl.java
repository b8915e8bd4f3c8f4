/*
 * Connects layout resource ids to the binding classes for the app's data-bound layouts, in both
 * directions. To bind a view, the caller's R.layout id is first turned into a local number from 1
 * to 38 by INTERNAL_LAYOUT_ID_LOOKUP, and getDataBinder switches on that number. Each case checks
 * that the root view's tag is exactly the expected string before building the matching
 * BindingImpl. InnerLayoutIdLookup works the other way, from that same tag string back to the
 * R.layout id, so the tag literals in the switch and the keys in that map have to stay identical.
 * All tables are filled in static initializers when the classes load and are only read afterwards.
 */
package com.zenlano.tour.zyyy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlano.tour.zyyy.databinding.ActivityAboutUsBindingImpl;
import com.zenlano.tour.zyyy.databinding.ActivityAiTourGuideBindingImpl;
import com.zenlano.tour.zyyy.databinding.ActivityAlgorithmBindingImpl;
import com.zenlano.tour.zyyy.databinding.ActivityCityBindingImpl;
import com.zenlano.tour.zyyy.databinding.ActivityDeleteAccountBindingImpl;
import com.zenlano.tour.zyyy.databinding.ActivityDialogPlayBindingImpl;
import com.zenlano.tour.zyyy.databinding.ActivityFeedbackBindingImpl;
import com.zenlano.tour.zyyy.databinding.ActivityHeadsetAdBindingImpl;
import com.zenlano.tour.zyyy.databinding.ActivityHeadsetSetting2BindingImpl;
import com.zenlano.tour.zyyy.databinding.ActivityHeadsetSettingBindingImpl;
import com.zenlano.tour.zyyy.databinding.ActivityHelpBindingImpl;
import com.zenlano.tour.zyyy.databinding.ActivityLoginBindingImpl;
import com.zenlano.tour.zyyy.databinding.ActivityMainBindingImpl;
import com.zenlano.tour.zyyy.databinding.ActivityPrivacyBindingImpl;
import com.zenlano.tour.zyyy.databinding.ActivityRectifyBindingImpl;
import com.zenlano.tour.zyyy.databinding.ActivityScenerySpotBindingImpl;
import com.zenlano.tour.zyyy.databinding.ActivityScenerySpotClusterBindingImpl;
import com.zenlano.tour.zyyy.databinding.ActivityScenerySpotClusterDemoBindingImpl;
import com.zenlano.tour.zyyy.databinding.ActivitySearchBindingImpl;
import com.zenlano.tour.zyyy.databinding.ActivitySearchCbBindingImpl;
import com.zenlano.tour.zyyy.databinding.ActivitySettingBindingImpl;
import com.zenlano.tour.zyyy.databinding.ActivitySplashBindingImpl;
import com.zenlano.tour.zyyy.databinding.ActivityVipBindingImpl;
import com.zenlano.tour.zyyy.databinding.ActivityWebBindingImpl;
import com.zenlano.tour.zyyy.databinding.ActivityX5webviewBindingImpl;
import com.zenlano.tour.zyyy.databinding.FragmentAiTourGuideBindingImpl;
import com.zenlano.tour.zyyy.databinding.FragmentHeadsetAdBindingImpl;
import com.zenlano.tour.zyyy.databinding.FragmentHomeBindingImpl;
import com.zenlano.tour.zyyy.databinding.FragmentMapTourGuideBindingImpl;
import com.zenlano.tour.zyyy.databinding.FragmentMineBindingImpl;
import com.zenlano.tour.zyyy.databinding.FragmentRouteBindingImpl;
import com.zenlano.tour.zyyy.databinding.FragmentScenicSpotBindingImpl;
import com.zenlano.tour.zyyy.databinding.FragmentScenicSpotPlayBindingImpl;
import com.zenlano.tour.zyyy.databinding.FragmentScenicSpotTextBindingImpl;
import com.zenlano.tour.zyyy.databinding.FragmentTourRouteBindingImpl;
import com.zenlano.tour.zyyy.databinding.FragmentVisitorServicesBindingImpl;
import com.zenlano.tour.zyyy.databinding.PayResultBindingImpl;
import com.zenlano.tour.zyyy.databinding.ViewStickHeadBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves only the layouts listed in its own tables; for any other layout id it returns null or 0,
 * and the mapper returned by collectDependencies is added to cover layouts from the base adapters
 * library.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local numbers run without gaps from 1 to 38 and none of them is 0, because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not a layout of
   * this mapper".
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYAITOURGUIDE = 2;

  private static final int LAYOUT_ACTIVITYALGORITHM = 3;

  private static final int LAYOUT_ACTIVITYCITY = 4;

  private static final int LAYOUT_ACTIVITYDELETEACCOUNT = 5;

  private static final int LAYOUT_ACTIVITYDIALOGPLAY = 6;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 7;

  private static final int LAYOUT_ACTIVITYHEADSETAD = 8;

  private static final int LAYOUT_ACTIVITYHEADSETSETTING = 9;

  private static final int LAYOUT_ACTIVITYHEADSETSETTING2 = 10;

  private static final int LAYOUT_ACTIVITYHELP = 11;

  private static final int LAYOUT_ACTIVITYLOGIN = 12;

  private static final int LAYOUT_ACTIVITYMAIN = 13;

  private static final int LAYOUT_ACTIVITYPRIVACY = 14;

  private static final int LAYOUT_ACTIVITYRECTIFY = 15;

  private static final int LAYOUT_ACTIVITYSCENERYSPOT = 16;

  private static final int LAYOUT_ACTIVITYSCENERYSPOTCLUSTER = 17;

  private static final int LAYOUT_ACTIVITYSCENERYSPOTCLUSTERDEMO = 18;

  private static final int LAYOUT_ACTIVITYSEARCH = 19;

  private static final int LAYOUT_ACTIVITYSEARCHCB = 20;

  private static final int LAYOUT_ACTIVITYSETTING = 21;

  private static final int LAYOUT_ACTIVITYSPLASH = 22;

  private static final int LAYOUT_ACTIVITYVIP = 23;

  private static final int LAYOUT_ACTIVITYWEB = 24;

  private static final int LAYOUT_ACTIVITYX5WEBVIEW = 25;

  private static final int LAYOUT_FRAGMENTAITOURGUIDE = 26;

  private static final int LAYOUT_FRAGMENTHEADSETAD = 27;

  private static final int LAYOUT_FRAGMENTHOME = 28;

  private static final int LAYOUT_FRAGMENTMAPTOURGUIDE = 29;

  private static final int LAYOUT_FRAGMENTMINE = 30;

  private static final int LAYOUT_FRAGMENTROUTE = 31;

  private static final int LAYOUT_FRAGMENTSCENICSPOT = 32;

  private static final int LAYOUT_FRAGMENTSCENICSPOTPLAY = 33;

  private static final int LAYOUT_FRAGMENTSCENICSPOTTEXT = 34;

  private static final int LAYOUT_FRAGMENTTOURROUTE = 35;

  private static final int LAYOUT_FRAGMENTVISITORSERVICES = 36;

  private static final int LAYOUT_PAYRESULT = 37;

  private static final int LAYOUT_VIEWSTICKHEAD = 38;

  /**
   * The initial capacity of 38 equals the number of entries put below, so filling the array needs
   * no growth; the field is public and static, so every instance of the mapper shares this one
   * table.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // Each put links one R.layout id to its local number. Adding a layout takes four matching
    // edits: a new constant, a put here, a case in the single-view getDataBinder, and a tag key in
    // InnerLayoutIdLookup. If any one of them is missing, that layout either gets null or fails
    // its tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_tour_guide, LAYOUT_ACTIVITYAITOURGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_algorithm, LAYOUT_ACTIVITYALGORITHM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city, LAYOUT_ACTIVITYCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delete_account, LAYOUT_ACTIVITYDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dialog_play, LAYOUT_ACTIVITYDIALOGPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_headset_ad, LAYOUT_ACTIVITYHEADSETAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_headset_setting, LAYOUT_ACTIVITYHEADSETSETTING);
    // Here the layout name already ends in "_2", so its tag reads
    // "layout/activity_headset_setting_2_0": the final "_0" is added after the whole layout name,
    // not in place of the "_2".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_headset_setting_2, LAYOUT_ACTIVITYHEADSETSETTING2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rectify, LAYOUT_ACTIVITYRECTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scenery_spot, LAYOUT_ACTIVITYSCENERYSPOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scenery_spot_cluster, LAYOUT_ACTIVITYSCENERYSPOTCLUSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scenery_spot_cluster_demo, LAYOUT_ACTIVITYSCENERYSPOTCLUSTERDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_cb, LAYOUT_ACTIVITYSEARCHCB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_x5webview, LAYOUT_ACTIVITYX5WEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_tour_guide, LAYOUT_FRAGMENTAITOURGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_headset_ad, LAYOUT_FRAGMENTHEADSETAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map_tour_guide, LAYOUT_FRAGMENTMAPTOURGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_route, LAYOUT_FRAGMENTROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scenic_spot, LAYOUT_FRAGMENTSCENICSPOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scenic_spot_play, LAYOUT_FRAGMENTSCENICSPOTPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scenic_spot_text, LAYOUT_FRAGMENTSCENICSPOTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tour_route, LAYOUT_FRAGMENTTOURROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_visitor_services, LAYOUT_FRAGMENTVISITORSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_result, LAYOUT_PAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_stick_head, LAYOUT_VIEWSTICKHEAD);
  }

  /**
   * The result comes from two checks. A layout id with no entry gives null, which leaves it to
   * other mappers. A known id needs a tag on the view: a missing tag throws RuntimeException, and
   * a tag that differs from the expected string throws IllegalArgumentException. Only an exact
   * match builds the binding, passing along the given component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked example: R.layout.activity_main maps to 13, so the LAYOUT_ACTIVITYMAIN case is taken.
    // A layout id from outside this app's table maps to 0, the if below is skipped, and the method
    // returns null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be ours, so views from other layouts are
      // never asked for a tag and never make this method throw.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every number from 1 to 38 has a case, and each case either returns or throws, so a known
      // layout never reaches the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // The literal is on the left of equals, so a tag that is not a String, or any other
          // object, simply fails the comparison and falls through to the IllegalArgumentException
          // rather than causing a ClassCastException.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // The message includes the tag that was received, which shows at once which layout the
          // view actually came from when the wrong layout id was passed in.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAITOURGUIDE: {
          if ("layout/activity_ai_tour_guide_0".equals(tag)) {
            return new ActivityAiTourGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_tour_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALGORITHM: {
          if ("layout/activity_algorithm_0".equals(tag)) {
            return new ActivityAlgorithmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_algorithm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITY: {
          if ("layout/activity_city_0".equals(tag)) {
            return new ActivityCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDELETEACCOUNT: {
          if ("layout/activity_delete_account_0".equals(tag)) {
            return new ActivityDeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIALOGPLAY: {
          if ("layout/activity_dialog_play_0".equals(tag)) {
            return new ActivityDialogPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dialog_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEADSETAD: {
          if ("layout/activity_headset_ad_0".equals(tag)) {
            return new ActivityHeadsetAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_headset_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEADSETSETTING: {
          if ("layout/activity_headset_setting_0".equals(tag)) {
            return new ActivityHeadsetSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_headset_setting is invalid. Received: " + tag);
        }
        // This is the case for LAYOUT_ACTIVITYHEADSETSETTING2 (10), which is separate from case 9.
        // Passing the id of activity_headset_setting together with a view inflated from
        // activity_headset_setting_2 therefore ends in the IllegalArgumentException of case 9.
        case  LAYOUT_ACTIVITYHEADSETSETTING2: {
          if ("layout/activity_headset_setting_2_0".equals(tag)) {
            return new ActivityHeadsetSetting2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_headset_setting_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECTIFY: {
          if ("layout/activity_rectify_0".equals(tag)) {
            return new ActivityRectifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rectify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCENERYSPOT: {
          if ("layout/activity_scenery_spot_0".equals(tag)) {
            return new ActivityScenerySpotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scenery_spot is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCENERYSPOTCLUSTER: {
          if ("layout/activity_scenery_spot_cluster_0".equals(tag)) {
            return new ActivityScenerySpotClusterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scenery_spot_cluster is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCENERYSPOTCLUSTERDEMO: {
          if ("layout/activity_scenery_spot_cluster_demo_0".equals(tag)) {
            return new ActivityScenerySpotClusterDemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scenery_spot_cluster_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHCB: {
          if ("layout/activity_search_cb_0".equals(tag)) {
            return new ActivitySearchCbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_cb is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        // Same pattern as the other cases; the class name ActivityX5webviewBindingImpl keeps the
        // lower-case "webview" of the layout name activity_x5webview.
        case  LAYOUT_ACTIVITYX5WEBVIEW: {
          if ("layout/activity_x5webview_0".equals(tag)) {
            return new ActivityX5webviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_x5webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAITOURGUIDE: {
          if ("layout/fragment_ai_tour_guide_0".equals(tag)) {
            return new FragmentAiTourGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_tour_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEADSETAD: {
          if ("layout/fragment_headset_ad_0".equals(tag)) {
            return new FragmentHeadsetAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_headset_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPTOURGUIDE: {
          if ("layout/fragment_map_tour_guide_0".equals(tag)) {
            return new FragmentMapTourGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map_tour_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROUTE: {
          if ("layout/fragment_route_0".equals(tag)) {
            return new FragmentRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_route is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCENICSPOT: {
          if ("layout/fragment_scenic_spot_0".equals(tag)) {
            return new FragmentScenicSpotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scenic_spot is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCENICSPOTPLAY: {
          if ("layout/fragment_scenic_spot_play_0".equals(tag)) {
            return new FragmentScenicSpotPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scenic_spot_play is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCENICSPOTTEXT: {
          if ("layout/fragment_scenic_spot_text_0".equals(tag)) {
            return new FragmentScenicSpotTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scenic_spot_text is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOURROUTE: {
          if ("layout/fragment_tour_route_0".equals(tag)) {
            return new FragmentTourRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tour_route is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVISITORSERVICES: {
          if ("layout/fragment_visitor_services_0".equals(tag)) {
            return new FragmentVisitorServicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_visitor_services is invalid. Received: " + tag);
        }
        // Unlike the other entries, pay_result and view_stick_head have no activity_ or fragment_
        // prefix, and their tags follow the same rule: "layout/" plus the layout name plus "_0".
        case  LAYOUT_PAYRESULT: {
          if ("layout/pay_result_0".equals(tag)) {
            return new PayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_result is invalid. Received: " + tag);
        }
        // LAYOUT_VIEWSTICKHEAD, 38, is the highest local number and matches the capacity given to
        // both lookup tables.
        case  LAYOUT_VIEWSTICKHEAD: {
          if ("layout/view_stick_head_0".equals(tag)) {
            return new ViewStickHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_stick_head is invalid. Received: " + tag);
        }
      }
    }
    // Only layout ids that have no entry in INTERNAL_LAYOUT_ID_LOOKUP reach this line.
    return null;
  }

  /**
   * Returns the R.layout id for a root tag string. Null and unknown tags both give 0. For example,
   * "layout/fragment_home_0" gives R.layout.fragment_home, while "layout/fragment_home" without
   * the "_0" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A HashMap lookup needs the exact string, so a tag that differs in case or suffix from the
    // keys below finds nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so a missing key returns 0 instead of throwing a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Version for layouts whose root is spread over several views. There is no switch here, so for a
   * known layout id it only checks that the first view has a tag and then returns null; unknown
   * ids also give null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty or null array returns before views[0] is read, which keeps that index access from
    // throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The list holds exactly one mapper, the base adapters one, so layouts and bindings from that
   * library are resolved alongside the ones in this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * SparseArray.get returns null for ids that were never put, so every id other than 0 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Only one BR id, 0, is registered here, with the name "_all"; the initial capacity of 1 matches
   * that single entry.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * The reverse of the switch in getDataBinder: each key has to be character for character the
   * same as the tag literal checked in the matching case, or getLayoutId and getDataBinder will
   * disagree about a layout.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 38 is a starting size for the HashMap, not a limit, and each of the 38 keys
     * is unique.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Each key is "layout/" plus the layout name plus "_0", and each value is the same R.layout
      // id used as a key in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_ai_tour_guide_0", R.layout.activity_ai_tour_guide);
      sKeys.put("layout/activity_algorithm_0", R.layout.activity_algorithm);
      sKeys.put("layout/activity_city_0", R.layout.activity_city);
      sKeys.put("layout/activity_delete_account_0", R.layout.activity_delete_account);
      sKeys.put("layout/activity_dialog_play_0", R.layout.activity_dialog_play);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_headset_ad_0", R.layout.activity_headset_ad);
      sKeys.put("layout/activity_headset_setting_0", R.layout.activity_headset_setting);
      sKeys.put("layout/activity_headset_setting_2_0", R.layout.activity_headset_setting_2);
      sKeys.put("layout/activity_help_0", R.layout.activity_help);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
      sKeys.put("layout/activity_rectify_0", R.layout.activity_rectify);
      sKeys.put("layout/activity_scenery_spot_0", R.layout.activity_scenery_spot);
      sKeys.put("layout/activity_scenery_spot_cluster_0", R.layout.activity_scenery_spot_cluster);
      sKeys.put("layout/activity_scenery_spot_cluster_demo_0", R.layout.activity_scenery_spot_cluster_demo);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_search_cb_0", R.layout.activity_search_cb);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_x5webview_0", R.layout.activity_x5webview);
      sKeys.put("layout/fragment_ai_tour_guide_0", R.layout.fragment_ai_tour_guide);
      sKeys.put("layout/fragment_headset_ad_0", R.layout.fragment_headset_ad);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_map_tour_guide_0", R.layout.fragment_map_tour_guide);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_route_0", R.layout.fragment_route);
      sKeys.put("layout/fragment_scenic_spot_0", R.layout.fragment_scenic_spot);
      sKeys.put("layout/fragment_scenic_spot_play_0", R.layout.fragment_scenic_spot_play);
      sKeys.put("layout/fragment_scenic_spot_text_0", R.layout.fragment_scenic_spot_text);
      sKeys.put("layout/fragment_tour_route_0", R.layout.fragment_tour_route);
      sKeys.put("layout/fragment_visitor_services_0", R.layout.fragment_visitor_services);
      sKeys.put("layout/pay_result_0", R.layout.pay_result);
      // The last of the 38 entries; it pairs with the final put into INTERNAL_LAYOUT_ID_LOOKUP and
      // with the LAYOUT_VIEWSTICKHEAD case.
      sKeys.put("layout/view_stick_head_0", R.layout.view_stick_head);
    }
  }
}
