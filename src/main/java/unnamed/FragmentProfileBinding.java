/*
 * View binding for the profile layout. inflate builds the view tree, and the constructor looks up
 * each named view once, so callers use the fields instead of calling findViewById.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.solrotro.bulgaria.R;

public final class FragmentProfileBinding implements ViewBinding {
  public final NestedScrollView scrollView;

  public final LinearLayout layoutSettings;

  public final View layoutAccount, layoutSignOut, layoutDeleteAccount, btnSignOut, btnDeleteAccount;

  public final ImageView imgAvatar, imgPremium;

  public final TextView tvUserName, tvAccountInfo, tvVersion;

  /**
   * A view missing from the layout leaves its field null.
   */
  private FragmentProfileBinding(NestedScrollView rootView) {
    scrollView = rootView;
    layoutSettings = rootView.findViewById(R.id.layout_settings);
    layoutAccount = rootView.findViewById(R.id.layout_account);
    layoutSignOut = rootView.findViewById(R.id.layout_sign_out);
    layoutDeleteAccount = rootView.findViewById(R.id.layout_delete_account);
    btnSignOut = rootView.findViewById(R.id.btn_sign_out);
    btnDeleteAccount = rootView.findViewById(R.id.btn_delete_account);
    imgAvatar = rootView.findViewById(R.id.img_avatar);
    imgPremium = rootView.findViewById(R.id.img_premium);
    tvUserName = rootView.findViewById(R.id.tv_user_name);
    tvAccountInfo = rootView.findViewById(R.id.tv_account_info);
    tvVersion = rootView.findViewById(R.id.tv_version);
  }

  @Override
  public NestedScrollView getRoot() {
    return scrollView;
  }

  public static FragmentProfileBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters do not apply until it is
    // attached; the layout root must be a NestedScrollView or the cast throws.
    return new FragmentProfileBinding((NestedScrollView) inflater.inflate(R.layout.fragment_profile, null, false));
  }
}
