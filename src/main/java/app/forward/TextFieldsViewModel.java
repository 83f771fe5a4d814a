/*
 * Holds four observable string values, first through fourth, for a layout to bind to; each starts
 * unset.
 */
package app.forward;

import androidx.lifecycle.MutableLiveData;

public class TextFieldsViewModel extends androidx.databinding.BaseObservable {
    public final MutableLiveData<String> first = new MutableLiveData<>();
    public final MutableLiveData<String> second = new MutableLiveData<>();
    public final MutableLiveData<String> third = new MutableLiveData<>();
    public final MutableLiveData<String> fourth = new MutableLiveData<>();
}
