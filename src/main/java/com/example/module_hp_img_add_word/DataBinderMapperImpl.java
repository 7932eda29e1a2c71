/*
 * Maps the module's single data-binding layout to its binding class. getDataBinder turns a global
 * layout id into a local constant, checks the root view's tag and builds the Impl. getLayoutId and
 * convertBrIdToString are the reverse lookups, by tag and by variable id. collectDependencies
 * supplies the base-adapters mapper, so a merged mapper consults that mapper too.
 */
package com.example.module_hp_img_add_word;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_hp_img_add_word.databinding.ActivityHpImgAddWordMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYHPIMGADDWORDMAIN = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_hp_img_add_word.R.layout.activity_hp_img_add_word_main, LAYOUT_ACTIVITYHPIMGADDWORDMAIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for ids it doesn't hold, so other modules' layouts fall through
    // to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHPIMGADDWORDMAIN: {
          // Only the exact tag builds this binding; any other tag throws instead of binding a view
          // tree of the wrong shape.
          if ("layout/activity_hp_img_add_word_main_0".equals(tag)) {
            return new ActivityHpImgAddWordMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hp_img_add_word_main is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts bound from several root views are not handled here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag returns 0, the same as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Unknown ids give null, because SparseArray.get returns null for missing keys.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is made on every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_hp_img_add_word_main_0", com.example.module_hp_img_add_word.R.layout.activity_hp_img_add_word_main);
    }
  }
}
