package androidx.databinding;

/**
 * Stands for the class the data binding compiler generates: DataBindingUtil creates it in its
 * static initialiser and asks it for the app's bindings.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.cynevik.cell.DataBinderMapperImpl());
  }
}
