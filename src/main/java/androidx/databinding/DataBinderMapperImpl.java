package androidx.databinding;

/** The merge point DataBindingUtil loads: it registers the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.velsazo.mijnstucommapp.DataBinderMapperImpl());
  }
}
