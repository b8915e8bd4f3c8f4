package androidx.databinding;

/** Written by hand as data binding generates it in the app: the mapper DataBindingUtil instantiates. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zenlano.tour.zyyy.DataBinderMapperImpl());
    }
}
