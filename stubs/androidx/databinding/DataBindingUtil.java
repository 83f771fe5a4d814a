// Stand-in for the unserved data-binding runtime: inflates or takes a layout's views and builds their
// binding through the app's mapper, com.welvefen.ddstudy.DataBinderMapperImpl (and the mappers it
// names as dependencies).
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvefen.ddstudy.R;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {

    private static final String APP_MAPPER = "com.welvefen.ddstudy.DataBinderMapperImpl";
    private static List<DataBinderMapper> mappers;
    private static DataBindingComponent defaultComponent;

    private DataBindingUtil() {
    }

    /** The app's mapper and, after it, the mappers it depends on. */
    private static synchronized List<DataBinderMapper> mappers() {
        if (mappers == null) {
            List<DataBinderMapper> list = new ArrayList<>();
            try {
                add(list, (DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("The app's data binder mapper is not in the build: " + APP_MAPPER, e);
            }
            mappers = list;
        }
        return mappers;
    }

    private static void add(List<DataBinderMapper> list, DataBinderMapper mapper) {
        for (DataBinderMapper known : list) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        list.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            add(list, dependency);
        }
    }

    public static void setDefaultComponent(DataBindingComponent component) {
        defaultComponent = component;
    }

    public static DataBindingComponent getDefaultComponent() {
        return defaultComponent;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, defaultComponent);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent, DataBindingComponent component) {
        boolean intoParent = parent != null && attachToParent;
        int first = intoParent ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (intoParent) {
            return bindToAddedViews(component, parent, first, layoutId);
        }
        return bind(component, view, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        return setContentView(activity, layoutId, defaultComponent);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId,
                                                               DataBindingComponent component) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindToAddedViews(component, content, 0, layoutId);
    }

    /** Binds a view whose root tag names its layout ("layout/<name>_0"); returns its binding if it has one. */
    public static <T extends ViewDataBinding> T bind(View root) {
        return bind(root, defaultComponent);
    }

    public static <T extends ViewDataBinding> T bind(View root, DataBindingComponent component) {
        T binding = getBinding(root);
        if (binding != null) {
            return binding;
        }
        Object tag = root.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        String name = ((String) tag).substring("layout/".length());
        name = name.substring(0, Math.max(name.lastIndexOf('_'), 0));
        // Looks the layout up by resource name in the app's package, where the data-binding
        // runtime asks its mapper to turn the tag into a layout id. A name that is not a layout
        // resource gives 0 and throws below.
        int layoutId = root.getResources().getIdentifier(name, "layout", root.getContext().getPackageName());
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        return bind(component, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(component, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View[] roots, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(component, roots, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    private static <T extends ViewDataBinding> T bindToAddedViews(DataBindingComponent component, ViewGroup parent,
                                                                  int first, int layoutId) {
        int count = parent.getChildCount() - first;
        if (count == 1) {
            return bind(component, parent.getChildAt(first), layoutId);
        }
        View[] roots = new View[count];
        for (int i = 0; i < count; i++) {
            roots[i] = parent.getChildAt(first + i);
        }
        return bind(component, roots, layoutId);
    }

    /** The binding built for this root view, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) view.getTag(R.id.dataBinding);
    }

    /** The binding of the nearest bound view at or above this view, or null. */
    public static <T extends ViewDataBinding> T findBinding(View view) {
        // Keeps climbing past a layout root that has no binding, unlike the data-binding runtime,
        // which stops and returns null at such an unbound root.
        while (view != null) {
            T binding = getBinding(view);
            if (binding != null) {
                return binding;
            }
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return null;
    }
}
