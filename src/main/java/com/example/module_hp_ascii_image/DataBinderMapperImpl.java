/*
 * Maps this module's two activity layouts to their generated binding classes. A layout resource id
 * is first turned into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's
 * tag must then equal the expected "layout/..._0" string before a binding is built. getLayoutId
 * does the reverse mapping, from tag string to resource id, and convertBrIdToString turns variable
 * ids 0–2 back into names. collectDependencies returns six other packages' mappers for the
 * framework to consult as well.
 */
package com.example.module_hp_ascii_image;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_hp_ascii_image.databinding.ActivityHpAsciiImageMainBindingImpl;
import com.example.module_hp_ascii_image.databinding.ActivityHpSketchImageMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYHPASCIIIMAGEMAIN = 1;

  private static final int LAYOUT_ACTIVITYHPSKETCHIMAGEMAIN = 2;

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of this module's.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_hp_ascii_image.R.layout.activity_hp_ascii_image_main, LAYOUT_ACTIVITYHPASCIIIMAGEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_hp_ascii_image.R.layout.activity_hp_sketch_image_main, LAYOUT_ACTIVITYHPSKETCHIMAGEMAIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout id falls through to return null without inspecting the view's tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHPASCIIIMAGEMAIN: {
          // Both the resource id and the exact tag string must match. A known id with any other
          // tag throws instead of returning null.
          if ("layout/activity_hp_ascii_image_main_0".equals(tag)) {
            return new ActivityHpAsciiImageMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hp_ascii_image_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHPSKETCHIMAGEMAIN: {
          if ("layout/activity_hp_sketch_image_main_0".equals(tag)) {
            return new ActivityHpSketchImageMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hp_sketch_image_main is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] from being
    // read out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a known layout id with a non-null tag ends in return
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as any tag missing from the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for any id other than 0, 1 or 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 6 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.lib_aixiutudata.DataBinderMapperImpl());
    result.add(new com.fenghuajueli.module_route.DataBinderMapperImpl());
    result.add(new com.torvato.lib_base.DataBinderMapperImpl());
    result.add(new com.jtkj.lib_jtkj_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so this table is built on the first call to convertBrIdToString rather
   * than when the mapper loads.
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
   * Built on the first getLayoutId call. Its keys are the same tag strings that getDataBinder
   * checks, mapped to the module's layout resource ids.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_hp_ascii_image_main_0", com.example.module_hp_ascii_image.R.layout.activity_hp_ascii_image_main);
      sKeys.put("layout/activity_hp_sketch_image_main_0", com.example.module_hp_ascii_image.R.layout.activity_hp_sketch_image_main);
    }
  }
}
