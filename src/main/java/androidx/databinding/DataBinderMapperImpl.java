package androidx.databinding;

/** The merge point DataBindingUtil loads: it registers the app's mapper by name. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.velsazo.mijnstucommapp.DataBinderMapperImpl");
  }
}
