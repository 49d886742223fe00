package androidx.databinding;

/** As the data binding compiler generates it in the app module: merges the per-module mappers. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zalnelin.bluebird.DataBinderMapperImpl());
    }
}
