/*
 * Resolves this module's three layout ids to their binding classes. getDataBinder maps the
 * resource id to a local index, checks the root view's tag against the single variant each layout
 * has, and builds the matching binding. Ids it does not know return null, so the mapper from
 * collectDependencies can try them. getLayoutId and convertBrIdToString are reverse lookups, from
 * tag to layout id and from variable id to name.
 */
package com.torvato.module_lzqcreation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvato.module_lzqcreation.databinding.FragmentFuguBindingImpl;
import com.torvato.module_lzqcreation.databinding.JmChangeimageActivityLayoutBindingImpl;
import com.torvato.module_lzqcreation.databinding.JmCreationbiaoqingActivityLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 marks
   * an unknown layout.
   */
  private static final int LAYOUT_FRAGMENTFUGU = 1;

  private static final int LAYOUT_JMCHANGEIMAGEACTIVITYLAYOUT = 2;

  private static final int LAYOUT_JMCREATIONBIAOQINGACTIVITYLAYOUT = 3;


  /**
   * The key is the resource id and the value the local index; its three entries must match the
   * three switch cases.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvato.module_lzqcreation.R.layout.fragment_fugu, LAYOUT_FRAGMENTFUGU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvato.module_lzqcreation.R.layout.jm_changeimage_activity_layout, LAYOUT_JMCHANGEIMAGEACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvato.module_lzqcreation.R.layout.jm_creationbiaoqing_activity_layout, LAYOUT_JMCREATIONBIAOQINGACTIVITYLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Bindings are chosen by root tag, so an untagged view cannot be matched to a layout
        // variant.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTFUGU: {
          // A known layout with a wrong tag throws instead of falling through, so a view is never
          // bound by another layout's class.
          if ("layout/fragment_fugu_0".equals(tag)) {
            return new FragmentFuguBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fugu is invalid. Received: " + tag);
        }
        case  LAYOUT_JMCHANGEIMAGEACTIVITYLAYOUT: {
          if ("layout/jm_changeimage_activity_layout_0".equals(tag)) {
            return new JmChangeimageActivityLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for jm_changeimage_activity_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_JMCREATIONBIAOQINGACTIVITYLAYOUT: {
          if ("layout/jm_creationbiaoqing_activity_layout_0".equals(tag)) {
            return new JmCreationbiaoqingActivityLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for jm_creationbiaoqing_activity_layout is invalid. Received: " + tag);
        }
      }
    }
    // Returns null, not an exception, for layouts outside this module.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of these layouts is bound across several root views, so this form always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The tag layout/fragment_fugu_0 gives R.layout.fragment_fugu, and an unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Variable ids 0 to 2 give names; any other id gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is returned so that lookups this class cannot answer can be tried
    // there.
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
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_fugu_0", com.torvato.module_lzqcreation.R.layout.fragment_fugu);
      sKeys.put("layout/jm_changeimage_activity_layout_0", com.torvato.module_lzqcreation.R.layout.jm_changeimage_activity_layout);
      sKeys.put("layout/jm_creationbiaoqing_activity_layout_0", com.torvato.module_lzqcreation.R.layout.jm_creationbiaoqing_activity_layout);
    }
  }
}
