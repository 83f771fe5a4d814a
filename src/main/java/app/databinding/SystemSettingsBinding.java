/*
 * Abstract binding for the system settings screen that keeps an included header, the settings
 * container, eight SwitchViews and two text views. It also exposes a public view model field with
 * no accessors here.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivitySystemSettings;
import com.welvefen.ddstudy.view.SwitchView;

public abstract class SystemSettingsBinding extends ViewDataBinding {
    /**
     * Not assigned in this class; it stays null until set elsewhere.
     */
    public ActivitySystemSettings.SystemSettingsViewModel mViewModel;
    public final HeaderBarBinding headerBinding;
    public final RelativeLayout settingsContainer;
    /**
     * The eight switches form two groups of four, NoWiFi and P2P, each in the order File,
     * ScreenCapture, SpeekStream, Upload.
     */
    public final SwitchView switchAllowNoWiFiPlayFile;
    public final SwitchView switchAllowNoWiFiPlayScreenCapture;
    public final SwitchView switchAllowNoWiFiPlaySpeekStream;
    public final SwitchView switchAllowNoWiFiPlayUpload;
    public final SwitchView switchAllowP2PPlayFile;
    public final SwitchView switchAllowP2PPlayScreenCapture;
    public final SwitchView switchAllowP2PPlaySpeekStream;
    public final SwitchView switchAllowP2PPlayUpload;
    public final TextView textView2;
    public final TextView translateOperation;

    /**
     * All eight SwitchView arguments share a type, so the call site must follow the field order
     * exactly; a swapped pair compiles but binds the wrong switch to a field.
     */
    public SystemSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 HeaderBarBinding headerBinding,
                                 RelativeLayout settingsContainer,
                                 SwitchView switchAllowNoWiFiPlayFile,
                                 SwitchView switchAllowNoWiFiPlayScreenCapture,
                                 SwitchView switchAllowNoWiFiPlaySpeekStream,
                                 SwitchView switchAllowNoWiFiPlayUpload,
                                 SwitchView switchAllowP2PPlayFile,
                                 SwitchView switchAllowP2PPlayScreenCapture,
                                 SwitchView switchAllowP2PPlaySpeekStream,
                                 SwitchView switchAllowP2PPlayUpload,
                                 TextView textView2, TextView translateOperation) {
        // Each argument is kept once in a final field, so the references are fixed after
        // construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.settingsContainer = settingsContainer;
        this.switchAllowNoWiFiPlayFile = switchAllowNoWiFiPlayFile;
        this.switchAllowNoWiFiPlayScreenCapture = switchAllowNoWiFiPlayScreenCapture;
        this.switchAllowNoWiFiPlaySpeekStream = switchAllowNoWiFiPlaySpeekStream;
        this.switchAllowNoWiFiPlayUpload = switchAllowNoWiFiPlayUpload;
        this.switchAllowP2PPlayFile = switchAllowP2PPlayFile;
        this.switchAllowP2PPlayScreenCapture = switchAllowP2PPlayScreenCapture;
        this.switchAllowP2PPlaySpeekStream = switchAllowP2PPlaySpeekStream;
        this.switchAllowP2PPlayUpload = switchAllowP2PPlayUpload;
        this.textView2 = textView2;
        this.translateOperation = translateOperation;
    }
}
