/*
 * The constructor registers two module mappers, home first and host second; the class keeps no
 * other state and needs no setup.
 */
package androidx.databinding;

/**
 * The app's data binding mapper, which DataBindingUtil loads: it collects the modules' mappers
 * (each adds the mappers of the modules it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.torvato.module_home.DataBinderMapperImpl());
    addMapper(new com.example.module_hzd_host.DataBinderMapperImpl());
  }
}
