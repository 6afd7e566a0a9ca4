package androidx.databinding;

/**
 * The app's mapper, the one DataBindingUtil uses: it hands each layout on to this module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.selsanex.DataBinderMapperImpl());
    }
}
