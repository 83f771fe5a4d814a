// Stand-in for the unserved data-binding runtime: a layout-id-to-binding mapper, such as the app's
// com.welvefen.ddstudy.DataBinderMapperImpl.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /** Returns the binding of a layout with one root view, or null when the layout is not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    /** Returns the binding of a layout with several root views, or null when the layout is not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    /** Mappers of libraries that this mapper's layouts build on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
