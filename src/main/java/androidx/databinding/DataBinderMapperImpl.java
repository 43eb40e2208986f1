package androidx.databinding;

/**
 * What the app's build generates for the data-binding runtime: DataBindingUtil news this up in its
 * static initializer; it joins the modules' mappers (each brings its own dependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // A layout is bound only by the mapper of the module that owns it, so both modules need an
        // entry.
        addMapper(new com.calvafen.home.DataBinderMapperImpl());
        addMapper(new com.calvafen.game.DataBinderMapperImpl());
    }
}
