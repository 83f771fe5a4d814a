// Stand-in for the unserved data-binding runtime (androidx.databinding:databinding-runtime): the base of
// every generated binding class. It maps an inflated view tree onto a binding's slots, watches the
// LiveData and Observable values that a binding registers in its local field slots, marks the binding
// dirty when one changes and runs executeBindings again on the main thread, for the lifecycle owner.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.R;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class ViewDataBinding extends BaseObservable {

    private final View mRoot;
    private final FieldListener[] mLocalFieldObservers;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private StartListener mStartListener;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private boolean mInRegistration;
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLocalFieldObservers = new FieldListener[localFieldCount];
    }

    /** Writes the values of the bound variables into the views. */
    protected abstract void executeBindings();

    /** Marks the binding dirty for a change of the value registered in slot localFieldId; true when it matters. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public abstract boolean setVariable(int variableId, Object value);

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * Binds LiveData values for this owner: they are observed while it is started, and pending
     * bindings run when it starts.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null && mStartListener != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        for (FieldListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.setLifecycleOwner(lifecycleOwner);
            }
        }
        if (lifecycleOwner != null) {
            if (mStartListener == null) {
                mStartListener = new StartListener(this);
            }
            lifecycleOwner.getLifecycle().addObserver(mStartListener);
        }
    }

    /**
     * Runs executeBindings now if the binding (or the one that contains it) has changes waiting; an
     * included binding that its container flushes while binding runs its own.
     */
    public void executePendingBindings() {
        if (mContainingBinding != null && !mContainingBinding.mIsExecutingPendingBindings) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Runs the pending bindings of an included binding. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other != null) {
            other.executeBindingsInternal();
        }
    }

    /** Makes an included binding send its rebinds through this one. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /** Schedules executePendingBindings on the main thread, or for the owner's start. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        LifecycleOwner owner = mLifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        new Handler(Looper.getMainLooper()).post(mRebindRunnable);
    }

    /** Stops watching every registered value. */
    public void unbind() {
        for (int i = 0; i < mLocalFieldObservers.length; i++) {
            unregisterFrom(i);
        }
    }

    protected void setRootTag(View view) {
        view.setTag(R.id.dataBinding, this);
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            view.setTag(R.id.dataBinding, this);
        }
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        return updateRegistration(localFieldId, observable, LIVE_DATA);
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable, PROPERTY);
    }

    protected boolean updateRegistration(int localFieldId, ObservableList observable) {
        return updateRegistration(localFieldId, observable, LIST);
    }

    private boolean updateRegistration(int localFieldId, Object observable, int kind) {
        if (observable == null) {
            return unregisterFrom(localFieldId);
        }
        FieldListener listener = mLocalFieldObservers[localFieldId];
        if (listener != null && listener.target == observable) {
            return false;
        }
        unregisterFrom(localFieldId);
        listener = new FieldListener(this, localFieldId, kind);
        mLocalFieldObservers[localFieldId] = listener;
        mInRegistration = true;
        try {
            listener.register(observable, mLifecycleOwner);
        } finally {
            mInRegistration = false;
        }
        return true;
    }

    protected boolean unregisterFrom(int localFieldId) {
        FieldListener listener = mLocalFieldObservers[localFieldId];
        if (listener == null) {
            return false;
        }
        mLocalFieldObservers[localFieldId] = null;
        listener.unregister();
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mInRegistration) {
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /**
     * Fills an array of numBindings slots from the view tree under root: the root by the number that
     * ends its "layout/<name>_<n>" tag, bound views by their "binding_<n>" tags, other views by
     * viewsWithIds, and included layouts by includes, bound to their own bindings.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    private static void mapBindings(DataBindingComponent component, View view, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (DataBindingUtil.getBinding(view) != null) {
            return;
        }
        Object tagObject = view.getTag();
        String tag = tagObject instanceof String ? (String) tagObject : null;
        int index = -1;
        if (tag != null && tag.startsWith("layout")) {
            if (!isRoot) {
                return; // the root of another binding's layout
            }
            index = parseIndex(tag, tag.lastIndexOf('_') + 1);
        } else if (tag != null && tag.startsWith("binding_")) {
            index = parseIndex(tag, "binding_".length());
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] includedNames = includes != null && index >= 0 ? includes.layouts[index] : null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = includedNames == null ? -1 : findInclude(child, includedNames, includes.indexes[index], bindings);
            if (include >= 0) {
                bindings[includes.indexes[index][include]] =
                        DataBindingUtil.bind(component, child, includes.layoutIds[index][include]);
            } else {
                mapBindings(component, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** The first include of this name whose slot is still empty, for a child tagged "layout/<name>_<n>". */
    private static int findInclude(View child, String[] names, int[] slots, Object[] bindings) {
        Object tag = child.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) {
            return -1;
        }
        String name = ((String) tag).substring("layout/".length());
        int end = name.lastIndexOf('_');
        if (end >= 0) {
            name = name.substring(0, end);
        }
        for (int k = 0; k < names.length; k++) {
            if (names[k].equals(name) && bindings[slots[k]] == null) {
                return k;
            }
        }
        return -1;
    }

    private static int parseIndex(String tag, int start) {
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    protected static <T> T getFromList(List<T> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    public static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }

    public static int safeUnbox(Integer value) {
        return value == null ? 0 : value;
    }

    public static long safeUnbox(Long value) {
        return value == null ? 0L : value;
    }

    public static float safeUnbox(Float value) {
        return value == null ? 0f : value;
    }

    public static double safeUnbox(Double value) {
        return value == null ? 0d : value;
    }

    public static char safeUnbox(Character value) {
        return value == null ? '\u0000' : value;
    }

    public static short safeUnbox(Short value) {
        return value == null ? 0 : value;
    }

    public static byte safeUnbox(Byte value) {
        return value == null ? 0 : value;
    }

    /** Which layouts are included under which slot, and which slot each included binding fills. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    private static final int LIVE_DATA = 0, PROPERTY = 1, LIST = 2;

    /** Watches the value in one local field slot for its binding, which it holds weakly. */
    private static final class FieldListener extends ObservableList.OnListChangedCallback<ObservableList>
            implements Observer<Object> {
        final WeakReference<ViewDataBinding> binding;
        final int localFieldId;
        final int kind;
        Object target;
        LifecycleOwner owner;
        final Observable.OnPropertyChangedCallback propertyCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                changed(sender, propertyId);
            }
        };

        FieldListener(ViewDataBinding binding, int localFieldId, int kind) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
            this.kind = kind;
        }

        void register(Object target, LifecycleOwner owner) {
            this.target = target;
            if (kind == PROPERTY) {
                ((Observable) target).addOnPropertyChangedCallback(propertyCallback);
            } else if (kind == LIST) {
                ((ObservableList) target).addOnListChangedCallback(this);
            } else {
                setLifecycleOwner(owner);
            }
        }

        void unregister() {
            if (kind == PROPERTY) {
                ((Observable) target).removeOnPropertyChangedCallback(propertyCallback);
            } else if (kind == LIST) {
                ((ObservableList) target).removeOnListChangedCallback(this);
            } else {
                ((LiveData<?>) target).removeObserver(this);
            }
            target = null;
        }

        /** LiveData is observed for the binding's lifecycle owner, and not at all without one. */
        void setLifecycleOwner(LifecycleOwner newOwner) {
            if (kind != LIVE_DATA) {
                return;
            }
            LiveData<?> liveData = (LiveData<?>) target;
            if (owner != null) {
                liveData.removeObserver(this);
            }
            owner = newOwner;
            if (newOwner != null) {
                liveData.observe(newOwner, this);
            }
        }

        void changed(Object sender, int fieldId) {
            ViewDataBinding b = binding.get();
            if (b == null) {
                unregister();
            } else if (target == sender) {
                b.handleFieldChange(localFieldId, sender, fieldId);
            }
        }

        @Override
        public void onChanged(Object value) {
            changed(target, 0);
        }

        @Override
        public void onChanged(ObservableList sender) {
            changed(sender, 0);
        }

        @Override
        public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
            changed(sender, 0);
        }

        @Override
        public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
            changed(sender, 0);
        }

        @Override
        public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
            changed(sender, 0);
        }

        @Override
        public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
            changed(sender, 0);
        }
    }

    /** Runs the pending bindings when the lifecycle owner starts. */
    private static final class StartListener implements LifecycleEventObserver {
        final WeakReference<ViewDataBinding> binding;

        StartListener(ViewDataBinding binding) {
            this.binding = new WeakReference<>(binding);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            ViewDataBinding b = binding.get();
            if (event == Lifecycle.Event.ON_START && b != null) {
                b.executePendingBindings();
            }
        }
    }
}
