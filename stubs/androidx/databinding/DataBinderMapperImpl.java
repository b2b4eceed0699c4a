// Stand-in for the app-level mapper that the data-binding compiler generates in androidx.databinding:
// it merges the app module's mapper (com.renranex.roar.DataBinderMapperImpl) and its dependencies.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    static final String APP_MAPPER = "com.renranex.roar.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        addMapper(APP_MAPPER);
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
