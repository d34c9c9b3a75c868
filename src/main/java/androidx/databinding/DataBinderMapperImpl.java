package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name. The data-binding compiler would generate it; the
 * app has no such compiler, so it is written here and hands every layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    public DataBinderMapperImpl() {
        addMapper(new com.mirerio.youtubestats.DataBinderMapperImpl());
    }
}
