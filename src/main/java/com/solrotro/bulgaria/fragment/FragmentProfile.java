/*
 * Builds the profile screen: an account header plus a themed list of setting rows, where each row
 * runs an action that hands off to the hosting MainActivity or to an intent helper. setUpUI stores
 * the activity, creates the Google sign-in client and calls startLoadData, which fills the header
 * and the list once while the loaded flag is unset. onClick puts both sign-out and account
 * deletion behind a confirm dialog. Deletion signs the user out locally only after the request
 * reports success. The color fields are shared state: buildSettingsList sets them before any
 * addSettingItem call reads them.
 */
package com.solrotro.bulgaria.fragment;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.solrotro.bulgaria.MainActivity;
import com.solrotro.bulgaria.R;
import com.solrotro.bulgaria.ypylibs.fragment.YPYFragment;
import com.solrotro.bulgaria.ypylibs.imageloader.GlideImageLoader;
import com.solrotro.bulgaria.ypylibs.model.ResultModel;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import unnamed.ActionCallback;
import unnamed.AdsManager;
import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.ConsentManager;
import unnamed.FragmentProfileBinding;
import unnamed.IntentUtils;
import unnamed.ItemSettingBinding;
import unnamed.RequestFactory;
import unnamed.SettingManager;
import unnamed.SubscriptionUtils;

/**
 * Implements OnClickListener only for the sign-out and delete-account buttons; setting rows use
 * their own lambdas instead.
 */
public class FragmentProfile extends YPYFragment<FragmentProfileBinding> implements View.OnClickListener {
    private MainActivity mainActivity;
    /**
     * Row colors are resolved in buildSettingsList from the dark-mode flag and read by every
     * addSettingItem call, so rows must be added only after they are set; until then each field
     * holds the int default 0.
     */
    private int listBackgroundColor, accentColor;
    private int mainTextColor, dividerColor, secondaryTextColor;
    private int rippleColor;

    /**
     * Created in setUpUI; signOut checks it for null, so local data is still cleared when the
     * client was never built.
     */
    private GoogleSignInClient signInClient;

    /**
     * Inflates one row against layoutSettings without attaching it, so the full-width,
     * wrap-content layout params given to addView are the ones that apply. The row is colored from
     * the shared fields and rows appear in call order. With RTL the title is aligned to the end
     * and the arrow becomes a left chevron, so it points in the reading direction.
     */
    private void addSettingItem(boolean rtlEnabled, int iconResId, int titleResId, ActionCallback action) {
        ItemSettingBinding itemSettingBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_setting, viewBinding.layoutSettings, false);
        itemSettingBinding.layoutRoot.setBackgroundColor(listBackgroundColor);
        itemSettingBinding.layoutRipple.setRippleColor(rippleColor);
        itemSettingBinding.imgIcon.setBackgroundColor(accentColor);
        itemSettingBinding.tvTitle.setTextColor(mainTextColor);
        itemSettingBinding.divider.setBackgroundColor(dividerColor);
        itemSettingBinding.tvArrow.setTextColor(secondaryTextColor);
        itemSettingBinding.imgIcon.setImageResource(iconResId);
        itemSettingBinding.tvTitle.setText(titleResId);
        if (rtlEnabled) {
            itemSettingBinding.tvTitle.setGravity(Gravity.END);
            itemSettingBinding.tvArrow.setText(Html.fromHtml(mainActivity.getString(R.string.icon_chevron_left)));
        }
        viewBinding.layoutSettings.addView(itemSettingBinding.getRoot(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The click goes through invokeAction, which ignores a null action, so a row built without
        // an action does nothing when tapped.
        itemSettingBinding.layoutRoot.setOnClickListener(view -> invokeAction(action, view));
    }

    /**
     * Sends the delete-account request through the activity. Only on success is the user signed out
     * locally; otherwise the error is shown. Exceptions while building the request are only printed,
     * and the user stays signed in.
     */
    private void deleteAccount() {
        try {
            mainActivity.executeAccountRequest(RequestFactory.createDeleteAccountRequest(mainActivity), (ResultModel result) -> onLogoutResult(result));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for the email scope on top of the default sign-in options; the resulting client is used
     * here only by signOut.
     */
    private void setupGoogleSignIn() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        signInClient = GoogleSignIn.getClient(mainActivity, gso);
    }

    private static void invokeAction(ActionCallback action, View view) {
        if (action != null)
            action.onAction();
    }

    /**
     * Callback for the delete-account request. A non-null, ok result triggers the same local
     * sign-out as the sign-out button; anything else, null included, goes to showResultError
     * unchanged.
     */
    private void onLogoutResult(ResultModel result) {
        if (result != null && result.isResultOk())
            signOut();
        else
            mainActivity.showResultError(result);
    }

    private void openSignIn(View view) {
        mainActivity.goToSignIn();
    }

    private void openProVersion() {
        mainActivity.goToPremium();
    }

    private void manageSubscription() {
        SubscriptionUtils.openManageSubscription(mainActivity);
    }

    private void rateApp() {
        // %1$s is filled with getPackageName(), so the link always targets the store listing of
        // the installed app itself.
        String rateUrl = String.format("https://play.google.com/store/apps/details?id=%1$s", mainActivity.getPackageName());
        IntentUtils.openUrl(mainActivity, rateUrl);
    }

    private void openWebsite() {
        mainActivity.goToUrl(mainActivity.getString(R.string.title_website), "");
    }

    private void contactUs() {
        IntentUtils.sendEmail(mainActivity, "support@tuner-hub.example", "Radio Bulagaria", "");
    }

    private void openPrivacyPolicy() {
        mainActivity.goToUrl(mainActivity.getString(R.string.title_privacy_policy), "https://tuner-hub.example/station/privacy_policy.php");
    }

    private void openTermsOfUse() {
        mainActivity.goToUrl(mainActivity.getString(R.string.title_term_of_use), "https://tuner-hub.example/station/term_of_use.php");
    }

    private void openAdsSettings() {
        AdsManager.getInstance().showAdsSettings(mainActivity, null);
    }

    private void scrollToTop() {
        // Scrolls to the origin so the refreshed account header is in view.
        viewBinding.scrollView.smoothScrollTo(0, 0);
    }

    /**
     * Re-reads sign-in and premium state from SettingManager on every call, and signOut relies on
     * this after clearing user data. When signed out, the email line shows the tap-to-login hint
     * and the name line shows the app name. The avatar gets no URL, only the default drawable, and
     * the sign-out and delete rows are hidden.
     */
    private void updateAccountSection() {
        boolean isSignedIn = SettingManager.isSignedIn(mainActivity);
        String accountStatus = isSignedIn ? SettingManager.getUserEmail(mainActivity) : mainActivity.getString(R.string.info_tap_login);
        viewBinding.tvAccountInfo.setText(accountStatus);
        viewBinding.imgPremium.setVisibility(mainActivity.isPremiumMember() ? View.VISIBLE : View.GONE);
        if (mainActivity.isPremiumMember()) {
            int accountLevel = SettingManager.getPremiumLevel(mainActivity);
            // Premium levels are 1-based: level 1 picks PREMIUM_ICONS[0] and level 3 picks
            // PREMIUM_ICONS[2].
            viewBinding.imgPremium.setImageResource(AppConstants.PREMIUM_ICONS[accountLevel - 1]);
        }
        String accountDisplayName = isSignedIn ? SettingManager.getUserName(mainActivity, true) : mainActivity.getString(R.string.app_name);
        viewBinding.tvUserName.setText(accountDisplayName);
        String accountPhotoUrl = isSignedIn ? SettingManager.getUserAvatar(mainActivity) : null;
        GlideImageLoader.displayImage(mainActivity, viewBinding.imgAvatar, accountPhotoUrl, R.drawable.ic_account_default);
        viewBinding.layoutSignOut.setVisibility(isSignedIn ? View.VISIBLE : View.GONE);
        viewBinding.layoutDeleteAccount.setVisibility(isSignedIn ? View.VISIBLE : View.GONE);
        viewBinding.btnDeleteAccount.setOnClickListener(this);
        viewBinding.btnSignOut.setOnClickListener(this);
        // Only a signed-out header opens sign-in on tap; passing null clears any listener left
        // from an earlier call.
        viewBinding.layoutAccount.setOnClickListener(isSignedIn ? null : (View view) -> openSignIn(view));
    }

    /**
     * Rebuilds the list from scratch: removeAllViews first keeps repeated calls from duplicating
     * rows. The six colors are resolved before the first addSettingItem, because every row reads
     * them.
     */
    private void buildSettingsList() {
        viewBinding.layoutSettings.removeAllViews();
        boolean isDarkMode = SettingManager.isDarkMode(mainActivity);
        boolean rtlEnabled = AppUtils.isRtl();
        int accountLevel = SettingManager.getPremiumLevel(mainActivity);
        listBackgroundColor = ContextCompat.getColor(mainActivity, isDarkMode ? R.color.dark_list_bg_color : R.color.light_list_bg_color);
        accentColor = ContextCompat.getColor(mainActivity, isDarkMode ? R.color.dark_color_accent : R.color.light_color_accent);
        dividerColor = ContextCompat.getColor(mainActivity, isDarkMode ? R.color.dark_list_color_divider : R.color.light_list_color_divider);
        mainTextColor = ContextCompat.getColor(mainActivity, isDarkMode ? R.color.dark_list_color_main_text : R.color.light_list_color_main_text);
        secondaryTextColor = ContextCompat.getColor(mainActivity, isDarkMode ? R.color.dark_list_color_secondary_text : R.color.light_list_color_secondary_text);
        rippleColor = ContextCompat.getColor(mainActivity, isDarkMode ? R.color.dark_ripple_button_color : R.color.light_ripple_button_color);
        // Non-premium users get the upgrade row. Premium users get manage-subscription unless
        // their level is 5, and at level 5 neither row is added.
        if (mainActivity.isPremiumMember() == false)
            addSettingItem(rtlEnabled, R.drawable.ic_crown_36dp, R.string.title_pro_version, this::openProVersion);
        else if (accountLevel != 5)
            addSettingItem(rtlEnabled, R.drawable.ic_crown_36dp, R.string.title_manage_subscription, this::manageSubscription);
        addSettingItem(rtlEnabled, R.drawable.ic_heart_white_36dp, R.string.title_rate_me, this::rateApp);
        addSettingItem(rtlEnabled, R.drawable.ic_share_white_24dp, R.string.title_menu_share, this::shareApp);
        if (TextUtils.isEmpty("") == false)
            addSettingItem(rtlEnabled, R.drawable.ic_website_white_36dp, R.string.title_website, this::openWebsite);
        addSettingItem(rtlEnabled, R.drawable.ic_email_24dp, R.string.title_contact_us, this::contactUs);
        addSettingItem(rtlEnabled, R.drawable.ic_policy_white_36dp, R.string.title_privacy_policy, this::openPrivacyPolicy);
        addSettingItem(rtlEnabled, R.drawable.ic_tos_white_36dp, R.string.title_term_of_use, this::openTermsOfUse);
        // The ads-settings row needs both conditions: the user is not premium and ConsentManager
        // reports that privacy options are required.
        boolean privacyOptionsRequired = ConsentManager.getInstance(mainActivity).isPrivacyOptionsRequired();
        if (mainActivity.isPremiumMember() == false && privacyOptionsRequired)
            addSettingItem(rtlEnabled, R.drawable.ic_settings_24dp, R.string.title_setting_ads, this::openAdsSettings);

    }

    private void shareApp() {
        String shareUrl = String.format("https://play.google.com/store/apps/details?id=%1$s", mainActivity.getPackageName());
        String shareMessage = String.format(getString(R.string.info_share_app), getString(R.string.app_name), shareUrl);
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/*");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.title_menu_share)));
    }

    /**
     * Order matters. Local user data is cleared before updateAccountSection, so the header
     * re-reads the signed-out state. The Google sign-out is skipped when no client exists. The
     * scroll is posted to run 100 ms later, after this pass has applied the header changes, and
     * the activity is told last.
     */
    private void signOut() {
        if (signInClient != null)
            signInClient.signOut();
        SettingManager.clearUserData(mainActivity);
        updateAccountSection();
        viewBinding.scrollView.postDelayed(() -> scrollToTop(), 100);
        mainActivity.onSignedOut();
    }

    @Override
    protected FragmentProfileBinding getViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        // The viewGroup argument is not used; the binding is inflated with no parent.
        return FragmentProfileBinding.inflate(inflater);
    }

    @Override
    public void setUpUI() {
        // requireActivity throws when the fragment is not attached, and the cast requires a
        // MainActivity host. All other methods read mainActivity, so this assignment must come
        // first.
        mainActivity = (MainActivity) requireActivity();
        viewBinding.tvVersion.setText(String.format(mainActivity.getString(R.string.format_version), AppUtils.getVersionName(mainActivity)));
        setupGoogleSignIn();
        startLoadData();
    }

    @Override
    public void onClick(View view) {
        // Neither branch acts directly. The sign-out or deletion runs only from the confirm
        // dialog's positive-button callback.
        int viewId = view.getId();
        if (viewId == R.id.btn_sign_out) {
            mainActivity.showConfirmDialog(R.string.title_confirm,
                    getString(R.string.info_logout),
                    R.string.title_sign_out,
                    R.string.title_cancel,
                    this::signOut);
        } else if (viewId == R.id.btn_delete_account) {
            // format_delete_account receives the app name in its placeholder.
            String warningMessage = String.format(getString(R.string.format_delete_account), getString(R.string.app_name));
            mainActivity.showConfirmDialog(R.string.title_confirm,
                    warningMessage,
                    R.string.title_delete_account,
                    R.string.title_cancel,
                    this::deleteAccount);
        }
    }

    @Override
    public void startLoadData() {
        super.startLoadData();
        // The loaded flag makes the header and the list build only once; later calls do nothing
        // while it stays set.
        if (isDataLoaded() == false) {
            setDataLoaded(true);
            updateAccountSection();
            buildSettingsList();
        }
    }
}
