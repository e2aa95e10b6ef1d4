/*
 * Package-private constructor adds a single mapper, a same-named class from another package, to
 * the merged set.
 */
package androidx.databinding;

/**
 * The app's root mapper, which DataBindingUtil creates: the app module's mapper, and through its
 * collectDependencies every module's and library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.obtara.picapica.DataBinderMapperImpl());
  }
}
