package com.lanlatro.epark.mine.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.lanlatro.epark.configure.ConfigureHelper;
import com.lanlatro.epark.configure.entity.AboutConfigure;
import com.lanlatro.epark.http.mode.ResAppUpdate;
import com.lanlatro.epark.mine.contract.AboutUsContract;
import com.lanlatro.epark.mine.model.AboutUsModel;
import com.lanlatro.epark.mine.presenter.AboutUsPresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.helper.mvp.contract.UpdateContract;
import com.lanlatro.epark.publics.helper.mvp.model.UpdateModel;
import com.lanlatro.epark.publics.helper.mvp.presenter.UpdatePresenter;
import com.lanlatro.epark.publics.helper.mvp.presenter.WebContentPresenter;
import com.lanlatro.epark.util.ClickUtil;
import com.lanlatro.epark.util.TitleBar;
import com.lanlatro.epark.view.PromptDialog;
import com.lanlatro.epark.xiangyang.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The annotation makes PermissionsDispatcher generate AboutUsNewActivityPermissionsDispatcher,
 * which calls the annotated storage methods below, so those methods must stay non-private.
 */
@RuntimePermissions
public class AboutUsNewActivity extends BasisActivity<AboutUsPresenter> implements View.OnClickListener ,AboutUsContract.IView, UpdateContract.IView {
    /**
     * Made unclickable while a check is in flight, so it can't be tapped again until an update
     * callback restores it.
     */
    private RelativeLayout updateItem;
    private ProgressBar progressBar;
    /**
     * Holds the hot-line number; onClick reads it back to build the dial URI, so whatever
     * applyConfigure writes here is the number dialed.
     */
    private TextView phoneText;
    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us_new2;
    }

    @Override
    public void initPresenter() {
        // The main presenter goes into the base class field. The two extra presenters are kept in
        // fields for direct calls and are also registered through addPresenter.
        presenter = new AboutUsPresenter( this,this,new AboutUsModel( ));
        updatePresenter = new UpdatePresenter(this, this, new UpdateModel());
        addPresenter(updatePresenter);
        // Given a null model; this class only ever calls loadContent on it.
        businessScopePresenter = new WebContentPresenter(this, this, null);
        addPresenter(businessScopePresenter);
    }
    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        // Relies on item_customer and txCpTime already being bound, since both are dereferenced in
        // this method.
        TitleBar.init("关于我们",this,null);
        findViewById(R.id.manual_item).setOnClickListener(this);
        findViewById(R.id.portals_item).setOnClickListener(this);
        item_customer.setOnClickListener(this);
        findViewById(R.id.scope_of_business_item).setVisibility(View.GONE);
        findViewById(R.id.scope_of_business_line).setVisibility(View.GONE);
        phoneText = (TextView) findViewById(R.id.tv_phone);
        phoneText.setText("000-0000000");
        // The checked literal is non-empty, so the else branch runs and the hot-line row starts
        // visible.
        if (TextUtils.isEmpty("000-0000000")) {
            item_customer.setVisibility(View.GONE);
        } else {
            item_customer.setVisibility(View.VISIBLE);
        }
        TextView enterprisename= (TextView) findViewById(R.id.tx_enterprise_name);
        enterprisename.setText("示例企业");
        updateItem = (RelativeLayout) findViewById(R.id.update_item);
        updateItem.setOnClickListener(this);
        TextView version = (TextView) findViewById(R.id.about_us_version);
        version.setText("1.2.0");
        progressBar = (ProgressBar) findViewById(R.id.version_progress);
        // This fixed text is overwritten at once by updateCopyrightYear with the device clock's
        // year.
        txCpTime.setText("版权所有 Copyright ©2017");
        updateCopyrightYear();
        // Runs last so the configuration can override the defaults set above; a null about section
        // leaves them unchanged.
        applyConfigure(ConfigureHelper.getConfigure().getAbout());
    }
    /**
     * Package-private so the generated ViewBinder can assign it and clear it.
     */
    @Bind(R.id.customer_hot_item)
    View item_customer;
    @Bind(R.id.tx_copyright_time)
    TextView txCpTime;

    /**
     * Each optional row is looked up first and skipped if the layout lacks it. Where the row has a
     * divider, the divider is toggled together with it, and a row gets the click listener only
     * when it is shown.
     */
    private void applyConfigure(AboutConfigure configure) {
        if (configure == null) {
            return;
        }


        View attentionWeChatItem = findViewById(R.id.attention_wechat_item);
        if (attentionWeChatItem != null) {
            if (configure.hasAttentionWechat()) {
                attentionWeChatItem.setOnClickListener(this);
                attentionWeChatItem.setVisibility(View.VISIBLE);
                findViewById(R.id.attention_wechat_line).setVisibility(View.VISIBLE);
            } else {
                attentionWeChatItem.setVisibility(View.GONE);
                findViewById(R.id.attention_wechat_line).setVisibility(View.GONE);
            }
        }


        View aboutAppItem = findViewById(R.id.about_app_item);
        if (aboutAppItem != null) {
            if (configure.hasAboutApp()) {
                ((TextView) findViewById(R.id.about_app_tv)).setText(getString(R.string.about_application, getString(R.string.app_name)));
                aboutAppItem.setOnClickListener(this);
                aboutAppItem.setVisibility(View.VISIBLE);
                findViewById(R.id.about_app_line).setVisibility(View.VISIBLE);
            } else {
                aboutAppItem.setVisibility(View.GONE);
                findViewById(R.id.about_app_line).setVisibility(View.GONE);
            }
        }


        // Writes the configured phone only when one is present and the row is not already visible;
        // a visible row keeps the number set in initView.
        if (item_customer != null && phoneText != null) {
            String phone = configure.getServicePhoneNum();
            if (!TextUtils.isEmpty(phone) && item_customer.getVisibility() != View.VISIBLE) {
                phoneText.setText(phone);
                item_customer.setOnClickListener(this);
                item_customer.setVisibility(View.VISIBLE);
            }
        }


        // Shown only for a non-empty website address; onClick reads the address from the
        // configuration again instead of caching it.
        View officialWebsiteItem = findViewById(R.id.official_website_item);
        if (officialWebsiteItem != null) {
            if (!TextUtils.isEmpty(configure.getOfficialWebsiteAddress())) {
                officialWebsiteItem.setOnClickListener(this);
                officialWebsiteItem.setVisibility(View.VISIBLE);
            } else {
                officialWebsiteItem.setVisibility(View.GONE);
            }
        }
    }

    private void updateCopyrightYear() {
        Date currentTime = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");


        String currentYear = simpleDateFormat.format(currentTime);


        txCpTime.setText(String.format("版权所有 Copyright ©%s", currentYear));
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.customer_hot_item: {
                // ACTION_DIAL only fills the dialer with the number and needs no call permission.
                // The number comes from the text view, so a configured number is used whenever
                // applyConfigure set one.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneText.getText().toString()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            }

            case R.id.portals_item: {
                Intent intent = new Intent(this, WebViewActivity.class);
                // WebViewActivity receives the page through the url and title extras.
                intent.putExtra("url", "www.company.example");
                intent.putExtra("title", "官方信息");
                startActivity(intent);
                break;
            }
            case R.id.update_item:
                startUpdate();
                break;
            case R.id.manual_item:
                openManual();
                break;
            case R.id.scope_of_business_item:
                openBusinessScope();
                break;
            case R.id.attention_wechat_item:
                openWechat();
                break;
            case R.id.about_app_item:
                openAboutApp();
                break;
            case R.id.official_website_item: {
                AboutConfigure config = ConfigureHelper.getConfigure().getAbout();
                if (!TextUtils.isEmpty(config.getOfficialWebsiteAddress())) {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("url", config.getOfficialWebsiteAddress());
                    intent.putExtra("title", "公司官网");
                    startActivity(intent);
                }
                break;
            }
        }
    }
    /**
     * Called by the generated dispatcher once both storage permissions are granted. It is reached
     * after onUpdateAvailable and downloads the APK described by the update presenter's update
     * info.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onStoragePermitted() {
        TitleBar.downloadApk(updatePresenter.getUpdateInfo(), this);
    }

    /**
     * Shown when the system advises explaining the request. proceed asks again, while cancel ends
     * the request and leads to the denied callback.
     */
    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showStorageRationale(final PermissionRequest request) {
        ClickUtil.showDialog(this, "需要您授权SD卡权限", new ClickUtil.OnDialogClickListener() {
            @Override
            public void onClick() {
                request.proceed();
            }
        }, new ClickUtil.OnDialogClickListener() {
            @Override
            public void onClick() {
                request.cancel();
            }
        }, false, "", "");
    }
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onStoragePermissionDenied() {
        Toast.makeText(this, "未授权", Toast.LENGTH_SHORT).show();
    }

    /**
     * Once the user has blocked further prompts, the app's settings page is the only way left to
     * grant storage.
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onStorageNeverAskAgain() {
        showSettingsDialog();
    }

    /**
     * Without this forwarding the dispatcher never learns the result, and none of the annotated
     * callbacks run.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Delegate the permission handling to the generated dispatcher
        AboutUsNewActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
    /**
     * Created on first need and reused afterwards, so repeated never-ask-again results don't stack
     * dialogs.
     */
    PromptDialog permissionDialog;
    private void showSettingsDialog() {
        if (permissionDialog == null) {
            permissionDialog = new PromptDialog(this);
            permissionDialog.setCanceledOnTouchOutside(false);
            // Shown before its listeners and texts are set; those setters then act on the already
            // visible dialog.
            permissionDialog.show();
            permissionDialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    permissionDialog.dismiss();
                }
            });
            permissionDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Failures opening settings are printed and swallowed so the dialog still
                    // closes.
                    try {
                        TitleBar.openAppSettings(AboutUsNewActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    permissionDialog.dismiss();
                }
            });
            permissionDialog.setLeftText("取消");
            permissionDialog.setRightText("去设置");
            permissionDialog.setMessage("是否去设置SD卡权限?");
        } else if (!permissionDialog.isShowing()) {
            permissionDialog.show();
        }
    }

    /**
     * true ends the busy state: INVISIBLE hides the spinner but keeps its layout space, and the
     * row becomes tappable again. false shows the spinner and blocks taps.
     */
    private void showProgress(boolean complete){
        if (complete) {
            progressBar.setVisibility( View.INVISIBLE);
            updateItem.setClickable(true);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            updateItem.setClickable(false);
        }
    }

    @Override
    public void onUpdateAvailable(ResAppUpdate update) {
        showProgress(true);
        // The dispatcher calls onStoragePermitted at once if both permissions are already held;
        // otherwise it requests them first.
        AboutUsNewActivityPermissionsDispatcher.onStoragePermittedWithPermissionCheck(this);
    }

    @Override
    public void onNoUpdate(ResAppUpdate update) {
        showMessage(update.msg);
        showProgress(true);
    }

    @Override
    public void onTimeout() {
        showMessage("请求超时");
        showProgress(true);
    }

    private void openManual() {
        presenter.showManual();

    }

    private void openBusinessScope() {
        // Loads content under the businessscope key.
        businessScopePresenter.loadContent("businessscope");
    }

    private void openAboutApp() {
        presenter.showAboutApp();
    }

    private void openWechat() {
        presenter.showAttentionWechat();
    }
    private UpdatePresenter updatePresenter;
    private WebContentPresenter businessScopePresenter;
    /**
     * Disables the row before checking so a second tap can't start another check; each of the
     * three update callbacks above re-enables it.
     */
    private void startUpdate() {
        showProgress(false);
        updatePresenter.checkUpdate(true);
    }
}
