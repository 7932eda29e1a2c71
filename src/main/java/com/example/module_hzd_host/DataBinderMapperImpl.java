/*
 * Resolves data-binding objects for the seven layouts of this module. A layout resource id is
 * first turned into a small local constant, the inflated view's tag is then checked against the
 * expected tag string for that layout, and only a matching tag yields the binding class;
 * getLayoutId runs the other way, from tag string to resource id. Variable ids are turned into
 * names through a fixed table, and collectDependencies lists the mappers of the other libraries
 * and modules this one depends on.
 */
package com.example.module_hzd_host;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_hzd_host.databinding.ActivityBqbTypeBindingImpl;
import com.example.module_hzd_host.databinding.ActivityHpBiaoQingBaoDetailBindingImpl;
import com.example.module_hzd_host.databinding.ActivityHpBiaoQingBaoListMainBindingImpl;
import com.example.module_hzd_host.databinding.ActivityHpQuTuType2BindingImpl;
import com.example.module_hzd_host.databinding.ActivityMoreBqbBindingImpl;
import com.example.module_hzd_host.databinding.FragmentBqbHomepageBindingImpl;
import com.example.module_hzd_host.databinding.FragmentBqbThirdpageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * mean a layout that is not part of this module.
   */
  private static final int LAYOUT_ACTIVITYBQBTYPE = 1;

  private static final int LAYOUT_ACTIVITYHPBIAOQINGBAODETAIL = 2;

  private static final int LAYOUT_ACTIVITYHPBIAOQINGBAOLISTMAIN = 3;

  private static final int LAYOUT_ACTIVITYHPQUTUTYPE2 = 4;

  private static final int LAYOUT_ACTIVITYMOREBQB = 5;

  private static final int LAYOUT_FRAGMENTBQBHOMEPAGE = 6;

  private static final int LAYOUT_FRAGMENTBQBTHIRDPAGE = 7;

  /**
   * Keyed by R.layout resource id; holds exactly the seven layouts handled in the switch below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bqb_type, LAYOUT_ACTIVITYBQBTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hp_biao_qing_bao_detail, LAYOUT_ACTIVITYHPBIAOQINGBAODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hp_biao_qing_bao_list_main, LAYOUT_ACTIVITYHPBIAOQINGBAOLISTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hp_qu_tu_type2, LAYOUT_ACTIVITYHPQUTUTYPE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_bqb, LAYOUT_ACTIVITYMOREBQB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bqb_homepage, LAYOUT_FRAGMENTBQBHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bqb_thirdpage, LAYOUT_FRAGMENTBQBTHIRDPAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_more_bqb gives 5 and takes the activity_more_bqb branch,
    // while any other layout id gives 0, skips the block and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag confirms which layout was inflated: no tag throws RuntimeException, and a tag
      // other than the matching "layout/..._0" string throws IllegalArgumentException naming the
      // layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBQBTYPE: {
          // Each case compares with equals on the tag object, so a tag that is not a String also
          // fails and reaches the exception.
          if ("layout/activity_bqb_type_0".equals(tag)) {
            return new ActivityBqbTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bqb_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHPBIAOQINGBAODETAIL: {
          if ("layout/activity_hp_biao_qing_bao_detail_0".equals(tag)) {
            return new ActivityHpBiaoQingBaoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hp_biao_qing_bao_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHPBIAOQINGBAOLISTMAIN: {
          if ("layout/activity_hp_biao_qing_bao_list_main_0".equals(tag)) {
            return new ActivityHpBiaoQingBaoListMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hp_biao_qing_bao_list_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHPQUTUTYPE2: {
          if ("layout/activity_hp_qu_tu_type2_0".equals(tag)) {
            return new ActivityHpQuTuType2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hp_qu_tu_type2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOREBQB: {
          if ("layout/activity_more_bqb_0".equals(tag)) {
            return new ActivityMoreBqbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_bqb is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBQBHOMEPAGE: {
          if ("layout/fragment_bqb_homepage_0".equals(tag)) {
            return new FragmentBqbHomepageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bqb_homepage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBQBTHIRDPAGE: {
          if ("layout/fragment_bqb_thirdpage_0".equals(tag)) {
            return new FragmentBqbThirdpageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bqb_thirdpage is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the layout; an unknown id never throws here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Variant for layouts with several root views: a null or empty array gives null, only the
    // first view's tag is checked, and the method returns null whatever the layout.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Turns a tag back into a resource id; a null tag and an unknown tag both give 0, while
    // "layout/activity_bqb_type_0" gives R.layout.activity_bqb_type.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 2 map to "_all", "data" and "viewModel"; any other id gives null, the default of
    // SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 17 equals the number of mappers added below, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixlevel.moduleimageeditor.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dongchuangli.lib_koutu.DataBinderMapperImpl());
    result.add(new com.example.lib_aixiutudata.DataBinderMapperImpl());
    result.add(new com.example.module_hp_ascii_image.DataBinderMapperImpl());
    result.add(new com.example.module_hp_img_add_word.DataBinderMapperImpl());
    result.add(new com.fenghuajueli.module_route.DataBinderMapperImpl());
    result.add(new com.torvato.lib_base.DataBinderMapperImpl());
    result.add(new com.torvato.module_hp_img_to_gif.DataBinderMapperImpl());
    result.add(new com.torvato.module_lzqcreation.DataBinderMapperImpl());
    result.add(new com.jtkj.lib_jtkj_common.DataBinderMapperImpl());
    result.add(new com.module.pictureedit.DataBinderMapperImpl());
    result.add(new com.torsavel.tupianlib.DataBinderMapperImpl());
    result.add(new com.sy.module_picedit.DataBinderMapperImpl());
    result.add(new com.xinlan.imageeditlibrarylocality.DataBinderMapperImpl());
    result.add(new org.wysaid.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding variable id to variable name, used by convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Inverse of the tag check in getDataBinder: adding a layout means updating this map, the local
   * constants, INTERNAL_LAYOUT_ID_LOOKUP and the switch together, or tag lookups and binding
   * creation disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_bqb_type_0", R.layout.activity_bqb_type);
      sKeys.put("layout/activity_hp_biao_qing_bao_detail_0", R.layout.activity_hp_biao_qing_bao_detail);
      sKeys.put("layout/activity_hp_biao_qing_bao_list_main_0", R.layout.activity_hp_biao_qing_bao_list_main);
      sKeys.put("layout/activity_hp_qu_tu_type2_0", R.layout.activity_hp_qu_tu_type2);
      sKeys.put("layout/activity_more_bqb_0", R.layout.activity_more_bqb);
      sKeys.put("layout/fragment_bqb_homepage_0", R.layout.fragment_bqb_homepage);
      sKeys.put("layout/fragment_bqb_thirdpage_0", R.layout.fragment_bqb_thirdpage);
    }
  }
}
