/*
 * Holds the views of the QR code card page: the included title bar, the round avatar, the QR code
 * and gender images, and the region and nickname texts, with the card view model that the subclass
 * binds them from.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.forward.CardViewModel;
import com.welvefen.ddstudy.view.CircleImageView;

/**
 * Binding of the QR-code card page: title bar, avatar, QR code, gender icon, region and nickname.
 */
public abstract class UserInfoBindingBase extends ViewDataBinding {
    /**
     * An included binding with its own pass, not a plain view.
     */
    public final HeaderBarBinding toolbar;
    public final CircleImageView avatarImage;
    public final ImageView qrCodeImage;
    public final ImageView genderIcon;
    public final TextView regionCompanyText;
    public final TextView nicknameText;

    /**
     * Public and assigned directly, with no setter here, so it takes effect at the subclass's next
     * binding pass.
     */
    public CardViewModel viewModel;

    protected UserInfoBindingBase(Object bindingComponent, View root, int localFieldCount, HeaderBarBinding toolbar, CircleImageView avatarImage, ImageView qrCodeImage, ImageView genderIcon, TextView regionCompanyText, TextView nicknameText) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.avatarImage = avatarImage;
        this.qrCodeImage = qrCodeImage;
        this.genderIcon = genderIcon;
        this.regionCompanyText = regionCompanyText;
        this.nicknameText = nicknameText;
    }
}
