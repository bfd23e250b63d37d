/*
 * Lets DataBindingUtil resolve the app's layouts to their generated bindings by adding one
 * package's mapper at construction.
 */
package androidx.databinding;

/** The merge point DataBindingUtil loads: it registers the app's mapper by its package (the library adds the class name). */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.velsazo.mijnstucommapp");
  }
}
