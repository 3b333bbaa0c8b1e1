/*
 * Maps 26 layout resource ids and root view tags to their binding classes. getDataBinder first
 * turns a resource id into a local index from 1 to 26 through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks that the root view's tag equals that layout's exact "layout/<name>_0" string, and only
 * then builds the matching BindingImpl. getLayoutId works the other way, from a tag string to a
 * resource id. convertBrIdToString turns variable ids 0 and 1 into names. collectDependencies adds
 * the base adapters mapper as this mapper's one dependency. All lookup tables are filled in static
 * initializers and are only read after that.
 */
package com.selvoto.homeservicer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvoto.homeservicer.databinding.ActivityBbsDetailBindingImpl;
import com.selvoto.homeservicer.databinding.ActivityBbsMessageBindingImpl;
import com.selvoto.homeservicer.databinding.ActivityChatSysyemBindingImpl;
import com.selvoto.homeservicer.databinding.ActivityCitySlectBindingImpl;
import com.selvoto.homeservicer.databinding.ActivityContactUsBindingImpl;
import com.selvoto.homeservicer.databinding.ActivityImagePreviewBindingImpl;
import com.selvoto.homeservicer.databinding.ActivityLoginBindingImpl;
import com.selvoto.homeservicer.databinding.ActivityMainBindingImpl;
import com.selvoto.homeservicer.databinding.ActivityPostBbsBindingImpl;
import com.selvoto.homeservicer.databinding.ActivityRecordVideoBindingImpl;
import com.selvoto.homeservicer.databinding.ActivityRegisterBindingImpl;
import com.selvoto.homeservicer.databinding.ActivityResetPasswordBindingImpl;
import com.selvoto.homeservicer.databinding.ActivitySameCityBindingImpl;
import com.selvoto.homeservicer.databinding.ActivitySettingBindingImpl;
import com.selvoto.homeservicer.databinding.ActivitySplashBindingImpl;
import com.selvoto.homeservicer.databinding.ActivityUserInfoBindingImpl;
import com.selvoto.homeservicer.databinding.FragmentCalendarBindingImpl;
import com.selvoto.homeservicer.databinding.FragmentCustomerServiceBindingImpl;
import com.selvoto.homeservicer.databinding.FragmentMeBindingImpl;
import com.selvoto.homeservicer.databinding.FragmentOrderHall2BindingImpl;
import com.selvoto.homeservicer.databinding.FragmentOrderHallBindingImpl;
import com.selvoto.homeservicer.databinding.FragmentOrderHallCdListBindingImpl;
import com.selvoto.homeservicer.databinding.FragmentOrderHallListBindingImpl;
import com.selvoto.homeservicer.databinding.RvOilPriceItemBindingImpl;
import com.selvoto.homeservicer.databinding.Webview1BindingImpl;
import com.selvoto.homeservicer.databinding.WebviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 26 in layout-name order, and 0 is left unused. SparseIntArray.get
   * returns 0 for a missing key, so a layout outside this table yields 0 and fails the "> 0" check
   * in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYBBSDETAIL = 1;

  private static final int LAYOUT_ACTIVITYBBSMESSAGE = 2;

  private static final int LAYOUT_ACTIVITYCHATSYSYEM = 3;

  private static final int LAYOUT_ACTIVITYCITYSLECT = 4;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 5;

  private static final int LAYOUT_ACTIVITYIMAGEPREVIEW = 6;

  private static final int LAYOUT_ACTIVITYLOGIN = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYPOSTBBS = 9;

  private static final int LAYOUT_ACTIVITYRECORDVIDEO = 10;

  private static final int LAYOUT_ACTIVITYREGISTER = 11;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 12;

  private static final int LAYOUT_ACTIVITYSAMECITY = 13;

  private static final int LAYOUT_ACTIVITYSETTING = 14;

  private static final int LAYOUT_ACTIVITYSPLASH = 15;

  private static final int LAYOUT_ACTIVITYUSERINFO = 16;

  private static final int LAYOUT_FRAGMENTCALENDAR = 17;

  private static final int LAYOUT_FRAGMENTCUSTOMERSERVICE = 18;

  private static final int LAYOUT_FRAGMENTME = 19;

  private static final int LAYOUT_FRAGMENTORDERHALL = 20;

  private static final int LAYOUT_FRAGMENTORDERHALL2 = 21;

  private static final int LAYOUT_FRAGMENTORDERHALLCDLIST = 22;

  private static final int LAYOUT_FRAGMENTORDERHALLLIST = 23;

  private static final int LAYOUT_RVOILPRICEITEM = 24;

  private static final int LAYOUT_WEBVIEW = 25;

  private static final int LAYOUT_WEBVIEW1 = 26;

  /**
   * Holds resource id to local index for all 26 layouts, so the initial capacity is sized to that
   * count.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Adding a layout means keeping four places in step: a new index constant, a put here, a case
    // in getDataBinder's switch, and a tag entry in InnerLayoutIdLookup. If one is missing, a
    // lookup returns 0 or null, or the switch has no branch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bbs_detail, LAYOUT_ACTIVITYBBSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bbs_message, LAYOUT_ACTIVITYBBSMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_sysyem, LAYOUT_ACTIVITYCHATSYSYEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_slect, LAYOUT_ACTIVITYCITYSLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_preview, LAYOUT_ACTIVITYIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_bbs, LAYOUT_ACTIVITYPOSTBBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_video, LAYOUT_ACTIVITYRECORDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_same_city, LAYOUT_ACTIVITYSAMECITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar, LAYOUT_FRAGMENTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_service, LAYOUT_FRAGMENTCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_hall, LAYOUT_FRAGMENTORDERHALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_hall_2, LAYOUT_FRAGMENTORDERHALL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_hall_cd_list, LAYOUT_FRAGMENTORDERHALLCDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_hall_list, LAYOUT_FRAGMENTORDERHALLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_oil_price_item, LAYOUT_RVOILPRICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview, LAYOUT_WEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview1, LAYOUT_WEBVIEW1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the id of fragment_me maps to 19 and reaches the LAYOUT_FRAGMENTME case. An id
    // not in the table maps to 0, skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. A known layout whose root has no tag throws
      // instead of returning null, so that case is never confused with an unknown layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one exact string through equals on the literal. Any other
      // tag under that index throws IllegalArgumentException with the received tag in the message.
      // For example, a root tagged "layout/webview_0" reaching case 20 throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBBSDETAIL: {
          if ("layout/activity_bbs_detail_0".equals(tag)) {
            return new ActivityBbsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bbs_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBBSMESSAGE: {
          if ("layout/activity_bbs_message_0".equals(tag)) {
            return new ActivityBbsMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bbs_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATSYSYEM: {
          if ("layout/activity_chat_sysyem_0".equals(tag)) {
            return new ActivityChatSysyemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_sysyem is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITYSLECT: {
          if ("layout/activity_city_slect_0".equals(tag)) {
            return new ActivityCitySlectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_slect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTUS: {
          if ("layout/activity_contact_us_0".equals(tag)) {
            return new ActivityContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEPREVIEW: {
          if ("layout/activity_image_preview_0".equals(tag)) {
            return new ActivityImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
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
        case  LAYOUT_ACTIVITYPOSTBBS: {
          if ("layout/activity_post_bbs_0".equals(tag)) {
            return new ActivityPostBbsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_bbs is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDVIDEO: {
          if ("layout/activity_record_video_0".equals(tag)) {
            return new ActivityRecordVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAMECITY: {
          if ("layout/activity_same_city_0".equals(tag)) {
            return new ActivitySameCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_same_city is invalid. Received: " + tag);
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
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALENDAR: {
          if ("layout/fragment_calendar_0".equals(tag)) {
            return new FragmentCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMERSERVICE: {
          if ("layout/fragment_customer_service_0".equals(tag)) {
            return new FragmentCustomerServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer_service is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERHALL: {
          if ("layout/fragment_order_hall_0".equals(tag)) {
            return new FragmentOrderHallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_hall is invalid. Received: " + tag);
        }
        // The tag appends _0 to the full layout name, which already ends in a digit. That gives
        // "layout/fragment_order_hall_2_0", distinct from case 20's
        // "layout/fragment_order_hall_0".
        case  LAYOUT_FRAGMENTORDERHALL2: {
          if ("layout/fragment_order_hall_2_0".equals(tag)) {
            return new FragmentOrderHall2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_hall_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERHALLCDLIST: {
          if ("layout/fragment_order_hall_cd_list_0".equals(tag)) {
            return new FragmentOrderHallCdListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_hall_cd_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERHALLLIST: {
          if ("layout/fragment_order_hall_list_0".equals(tag)) {
            return new FragmentOrderHallListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_hall_list is invalid. Received: " + tag);
        }
        case  LAYOUT_RVOILPRICEITEM: {
          if ("layout/rv_oil_price_item_0".equals(tag)) {
            return new RvOilPriceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_oil_price_item is invalid. Received: " + tag);
        }
        // webview and webview1 are separate indices 25 and 26 with separate tags. Because matching
        // is by exact equals, "layout/webview_0" never satisfies the webview1 case.
        case  LAYOUT_WEBVIEW: {
          if ("layout/webview_0".equals(tag)) {
            return new WebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for webview is invalid. Received: " + tag);
        }
        // Last of the 26 cases. Each index from 1 to 26 has a case, and every case either returns
        // a binding or throws.
        case  LAYOUT_WEBVIEW1: {
          if ("layout/webview1_0".equals(tag)) {
            return new Webview1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for webview1 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local index is 0, meaning the layout is not in
    // INTERNAL_LAYOUT_ID_LOOKUP, because every branch in the switch returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array returns null before any lookup, so views[0] below is always
    // present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for known layouts. A null tag throws;
      // otherwise control falls through. This variant builds no binding: it returns null for known
      // layouts with a tagged first view and for unknown layouts alike.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so the HashMap is never queried with a null
    // key.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // 0 means no layout, the same value INTERNAL_LAYOUT_ID_LOOKUP uses for a miss. The null check
    // also avoids unboxing a null Integer. For example, "layout/webview_0" returns
    // R.layout.webview, and "layout/unknown_0" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id without an entry. So 1 gives "data", 0 gives "_all",
    // and 2 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency. Each call creates a new base adapters mapper instead
    // of reusing one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The names table lives in a nested class, so it is built on first use of InnerBrLookup, not
   * when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys must match the BR constants, _all = 0 and data = 1. If BR gains or renumbers an id,
     * this table has to follow, or convertBrIdToString returns null for it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  /**
   * Built lazily on first use of InnerLayoutIdLookup, on the first non-null tag passed to
   * getLayoutId. It maps each of the 26 tag strings back to its resource id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Each key must equal, character for character, the tag string tested in the matching
      // getDataBinder case. If they differ, getLayoutId resolves a tag that getDataBinder then
      // rejects, or the reverse.
      sKeys.put("layout/activity_bbs_detail_0", R.layout.activity_bbs_detail);
      sKeys.put("layout/activity_bbs_message_0", R.layout.activity_bbs_message);
      sKeys.put("layout/activity_chat_sysyem_0", R.layout.activity_chat_sysyem);
      sKeys.put("layout/activity_city_slect_0", R.layout.activity_city_slect);
      sKeys.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
      sKeys.put("layout/activity_image_preview_0", R.layout.activity_image_preview);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_post_bbs_0", R.layout.activity_post_bbs);
      sKeys.put("layout/activity_record_video_0", R.layout.activity_record_video);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      sKeys.put("layout/activity_same_city_0", R.layout.activity_same_city);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/fragment_calendar_0", R.layout.fragment_calendar);
      sKeys.put("layout/fragment_customer_service_0", R.layout.fragment_customer_service);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_order_hall_0", R.layout.fragment_order_hall);
      sKeys.put("layout/fragment_order_hall_2_0", R.layout.fragment_order_hall_2);
      sKeys.put("layout/fragment_order_hall_cd_list_0", R.layout.fragment_order_hall_cd_list);
      sKeys.put("layout/fragment_order_hall_list_0", R.layout.fragment_order_hall_list);
      sKeys.put("layout/rv_oil_price_item_0", R.layout.rv_oil_price_item);
      sKeys.put("layout/webview_0", R.layout.webview);
      sKeys.put("layout/webview1_0", R.layout.webview1);
    }
  }
}
