package androidx.databinding;

/**
 * The app's root mapper, which DataBindingUtil creates: it adds the mapper of every module in the
 * build, and through their collectDependencies the libraries' ones.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.obtara.base.DataBinderMapperImpl());
    addMapper(new com.obtara.common.DataBinderMapperImpl());
    addMapper(new com.obtara.config.DataBinderMapperImpl());
    addMapper(new com.obtara.picapica.home.DataBinderMapperImpl());
    addMapper(new com.obtara.picapica.chatroom.DataBinderMapperImpl());
    addMapper(new com.obtara.picapica.gift.DataBinderMapperImpl());
    addMapper(new com.obtara.widget.DataBinderMapperImpl());
  }
}
