/*
 * Holds four observable texts for data binding: title, subtitle, value and a hint typed as
 * CharSequence so it can also carry styled text.
 */
package app.forward;

import androidx.lifecycle.MutableLiveData;

public class ContactInfoViewModel extends androidx.databinding.BaseObservable {
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<String> subtitle = new MutableLiveData<>();
    public final MutableLiveData<CharSequence> hint = new MutableLiveData<>();
    public final MutableLiveData<String> value = new MutableLiveData<>();
}
