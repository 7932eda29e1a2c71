package androidx.databinding;

/**
 * The app's data binding mapper, which DataBindingUtil loads: it collects the modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.torvato.module_home.DataBinderMapperImpl());
  }
}
