/*
 * Runs the recharge screen: it shows the stored balance, lets the user pick a preset amount or
 * type one, lets them choose a payment way, and hands the payment to a RechargePresenter. initView
 * wires the title bar, the amount field's callbacks and one listener shared by both radio groups,
 * registers a PayManager result callback and asks the presenter to load pay info. A preset tap
 * writes its amount into the field with manualAmount false, while typing, editing or clearing
 * unchecks the presets and sets it true again. The pay button sends the field text and a
 * MultiPayInfo to presenter.pay, and onPaySubmitted locks the button for delayMillis.
 */
package com.lanlatro.epark.parking.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.lanlatro.epark.manager.LocationManager;
import com.lanlatro.epark.http.mode.MultiPayInfo;
import com.lanlatro.epark.parking.contract.RechargeContract;
import com.lanlatro.epark.parking.model.RechargeModel;
import com.lanlatro.epark.parking.presenter.RechargePresenter;
import com.lanlatro.epark.parking.ui.activity.RefreshRechargeActivity;
import com.lanlatro.epark.publics.base.BasisFragment;
import com.lanlatro.epark.publics.helper.mvp.bean.ResPromotionEntity;
import com.lanlatro.epark.util.ClickUtil;
import com.lanlatro.epark.util.MessageUtil;
import com.lanlatro.epark.view.ClearEditTextForWallet;
import com.lanlatro.epark.view.dialog.ShareDialog;
import com.lanlatro.epark.wxapi.PayManager;
import com.lanlatro.epark.xiangyang.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description : 充值 Fragment
 */

public class RechargeFragment<T extends RechargePresenter> extends BasisFragment<T> implements View.OnClickListener, RechargeContract.RechargeView {
    /**
     * Lock time for the pay button after a submit, in milliseconds: 3000 is three seconds.
     */
    public final long delayMillis = 3000L;
    @Bind(R.id.head_title)
    TextView txTitle;
    @Bind(R.id.back_btn)
    Button backButton;
    @Bind(R.id.head_right_tv)
    TextView txHeadRight;
    @Bind(R.id.raido_recharge_way)
    RadioGroup wayGroup;
    @Bind(R.id.raido_recharge_money)
    RadioGroup moneyGroup;
    @Bind(R.id.money_tv)
    TextView moneyUserTv;
    @Bind(R.id.money_rechargeEdit)
    ClearEditTextForWallet moneyEdit;
    @Bind(R.id.recharge_btn)
    Button money_btn;
    @Bind(R.id.tx_limit_tips)
    TextView txLimitTips;
    @Bind(R.id.getmoney_50)
    RadioButton radioButton_50;
    @Bind(R.id.getmoney_100)
    RadioButton radioButton_100;
    @Bind(R.id.getmoney_200)
    RadioButton radioButton_200;
    @Bind(R.id.getmoney_500)
    RadioButton radioButton_500;

    int clickCount;
    private List<RadioButton> radioButtons;
    /**
     * The four preset buttons, filled by initRadioGroups; the clear and edit callbacks loop over
     * it to uncheck every preset, so it must exist before the user can type.
     */
    private RadioButton[] moneyButtons;
    private Bundle arguments;
    private RadioGroup.OnCheckedChangeListener checkListener;
    /**
     * True when the field text counts as typed by the user. The preset handler sets it false just
     * before writing an amount, so an onTextInput reached during that write skips the tabCNYOther
     * event; each field callback sets it true again.
     */
    private boolean manualAmount = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = getArguments();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initPresenter() {
        presenter = (T) new RechargePresenter(activity, this, new RechargeModel());
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView(View view) {
        initTitleBar(view);
        money_btn.setOnClickListener(this);
        moneyEdit.setClearListener(new ClearEditTextForWallet.ClearListener() {
            @Override
            public void onClear(int length) {
                // Clearing the field unchecks every preset and locks the pay button until text
                // comes back.
                for (RadioButton button : moneyButtons) {
                    button.setChecked(false);
                }
                setPayButtonDisabled(true);
                manualAmount = true;
            }

            @Override
            public void onTextInput() {
                // Any input unlocks the button. When the text fails isValidAmount, the cursor is
                // put at its end, and the tabCNYOther event is sent only for a typed amount.
                setPayButtonDisabled(false);
                if (!isValidAmount(moneyEdit.getText().toString())) {
                    moneyEdit.setSelection(moneyEdit.getText().toString().length());
                    if (manualAmount) {
                        MobclickAgent.onEvent(getActivity(), "tabCNYOther");
                    }
                }
                manualAmount = true;
            }

            @Override
            public void onTextEdit() {
                // ignoreCheck is raised while the presets are unchecked so the check listener,
                // which reads it, does not write a preset amount back into the field mid-edit;
                // lowering it afterwards lets later preset taps fill the field.
                moneyEdit.ignoreCheck = true;
                for (RadioButton button : moneyButtons) {
                    button.setChecked(false);
                }
                moneyEdit.ignoreCheck = false;
                manualAmount = true;
            }
        });
        // initCheckListener must run before initRadioGroups, which attaches checkListener to both
        // groups; in the other order both would get null.
        initCheckListener(view);
        initRadioGroups();
        initPayManager();
        // The pay button does nothing until this load leaves pay info in the presenter, because
        // onClick checks getPayInfo first.
        requestPayInfo();
        // The button starts usable.
        setPayButtonDisabled(false);
    }

    private void initTitleBar(View view) {
        txTitle.setText("充值");
        backButton.setOnClickListener(this);
        // Bundle.getBoolean gives false for a missing key, so the back button shows only when
        // showback is passed as true.
        if (arguments != null) {
            boolean showBack = arguments.getBoolean("showback");
            backButton.setVisibility(showBack ? View.VISIBLE : View.GONE);
        } else {
            backButton.setVisibility(View.GONE);
        }
        txHeadRight.setText("明细");
        txHeadRight.setCompoundDrawables(null, null, null, null);
        txHeadRight.setVisibility(View.VISIBLE);
        txHeadRight.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    public void setBackVisible(boolean visible) {
        backButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void initPayManager() {
        PayManager.getInstance(getActivity()).setShowDialog(false).register(getActivity(), new PayCallback());
    }

    /**
     * true locks the button and false unlocks it.
     */
    private void setPayButtonDisabled(boolean disabled) {
        if (disabled) {
            money_btn.setEnabled(false);
            money_btn.setClickable(false);
        } else {
            money_btn.setEnabled(true);
            money_btn.setClickable(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadBalance();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment toggled by show and hide gets onHiddenChanged instead of onResume, so the
        // balance is reread here as well when it becomes visible again.
        if (!hidden) {
            loadBalance();
        }
    }

    private void loadBalance() {
        String balance = LocationManager.getInstance().getBalance();
        moneyUserTv.setText(balance);
    }

    protected void initRadioGroups() {
        wayGroup.setOnCheckedChangeListener(checkListener);
        moneyGroup.setOnCheckedChangeListener(checkListener);
        radioButtons = new ArrayList<>();
        moneyButtons = new RadioButton[]{radioButton_500, radioButton_200, radioButton_100, radioButton_50};
    }

    private void initCheckListener(final View view) {
        checkListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkId) {
                RadioButton radioButton = (RadioButton) view.findViewById(group.getCheckedRadioButtonId());
                // Preset ids send an analytics event and, unless ignoreCheck is set, fill the
                // field; every other id, including -1 from a cleared group, goes to handlePayWay.
                if ((checkId == R.id.getmoney_50) || (checkId == R.id.getmoney_100) || (checkId == R.id.getmoney_200) || (checkId == R.id.getmoney_500)) {
                    if (checkId == R.id.getmoney_50) {
                        MobclickAgent.onEvent(getActivity(), "tabCNY50");
                    } else if (checkId == R.id.getmoney_100) {
                        MobclickAgent.onEvent(getActivity(), "tabCNY100");
                    } else if (checkId == R.id.getmoney_200) {
                        MobclickAgent.onEvent(getActivity(), "tabCNY200");
                    } else if (checkId == R.id.getmoney_500) {
                        MobclickAgent.onEvent(getActivity(), "tabCNY500");
                    }
                    if (!moneyEdit.ignoreCheck) {
                        String amount = radioButton.getText().toString();
                        // Keeps the label minus its last character as the amount; a label with no
                        // characters would make substring throw.
                        amount = amount.substring(0, amount.length() - 1);
                        // A decimal number field gets a two-decimal form, e.g. "50" becomes "50.00".
                        if (moneyEdit.getInputType() == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) {
                            amount += ".00";
                        }
                        manualAmount = false;
                        moneyEdit.setText(amount);
                        moneyEdit.setSelection(moneyEdit.getText().toString().length());
                        // Checking the tapped button again after setText keeps it selected even if
                        // a text callback unchecked the presets.
                        radioButton.setChecked(true);
                        moneyEdit.clearFocus();
                    }
                } else {
                    handlePayWay(checkId);
                }
            }
        };
    }

    /**
     * Maps alipay_view to TYPE_ZFB and way_weixin to TYPE_WX; any other id leaves the presenter's
     * pay type as it was.
     */
    protected void handlePayWay(int checkId) {
        if (checkId == R.id.alipay_view) {
            setPayType("TYPE_ZFB");
        } else if (checkId == R.id.way_weixin) {
            setPayType("TYPE_WX");
        }
    }

    public void setPayType(String payType) {
        if (presenter != null) {
            presenter.setPayType(payType);
        }
    }

    /**
     * The whole string must match one of four forms: a number from 1 up with an optional point and
     * at most two decimals, 0 with a point and at most two decimals, a whole number from 1 up, or
     * a lone 0. So "12.5", "1.", "0.75" and "0" pass, while "012", "1.234" and "" fail.
     */
    public static boolean isValidAmount(String amount) {
        String regexp = "^([1-9]\\d*\\.?\\d{0,2})|(0\\.\\d{0,2})|([1-9]\\d*)|0$";
        Pattern p = Pattern.compile(regexp);
        Matcher m = p.matcher(amount);
        return m.matches();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //点击返回按钮
            case R.id.back_btn:
                getActivity().finish();
                break;

            //点击充值按钮
            case R.id.recharge_btn:
                if (!ClickUtil.isFastClick(activity, 10)) {
                    MessageUtil.log("点击了" + (++clickCount) + "次");
                    String money = moneyEdit.getText().toString();
                    // Pays only when the presenter already holds pay info and the MultiPayInfo
                    // built from it reports usable; the field text is passed on unchanged.
                    if (presenter != null && presenter.getPayInfo() != null) {
                        MultiPayInfo info = new MultiPayInfo(presenter.getPayInfo());
                        if (info.isUsable()) {
                            submitPay(info, money);
                        }
                    }
                }
                break;

            // 记录
            case R.id.head_right_tv:
                if (!ClickUtil.isFastClick(activity, 10)) {
                    startActivity(new Intent(activity, RefreshRechargeActivity.class));
                    MobclickAgent.onEvent(getActivity(), "tabPaymentRecord");
                }
                break;
        }
    }

    @Override
    public void onPaySubmitted() {
        setPayButtonDisabled(true);
        // The unlock is posted through the button to the UI thread after delayMillis and is
        // skipped when the activity is gone or finishing by then.
        money_btn.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                setPayButtonDisabled(false);
            }
        }, delayMillis);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            PayManager.getInstance(getActivity()).unregister(getActivity());
        } catch (Exception e) {
            MessageUtil.log("unregister zhifu receiver");
        }
    }

    private void requestPayInfo() {
        presenter.loadPayInfo();
    }

    protected void submitPay(MultiPayInfo payInfo, String amount) {
        presenter.pay(payInfo, amount);
    }

    @Override
    public void showLimitTips(String amountLimitTxt) {
        txLimitTips.setText(amountLimitTxt);
        txLimitTips.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshBalance() {
        moneyUserTv.setText(LocationManager.getInstance().getBalance());
    }

    @Override
    public void showPromotion(ResPromotionEntity promoEntity) {
        // Builds the share dialog once, after filling the entity's local text fields and ref id,
        // and keeps it in dialogHolder; later calls only show the held dialog, so a new
        // promoEntity is not used then.
        if (dialogHolder.getDialog() == null) {
            promoEntity.localPromoresult = "充值成功";
            promoEntity.localPromoShareTitle = "分享给好友";
            promoEntity.refid = presenter.getRefId();
            ShareDialog shareDialog = ShareDialog.create(activity, promoEntity, "1");
            dialogHolder.setDialog(shareDialog);
        } else {
            dialogHolder.getDialog().show();
        }
    }

    /**
     * Result callback registered with PayManager: success is passed to the presenter, failure only
     * shows a toast.
     */
    private class PayCallback implements PayManager.PayResultListener {
        @Override
        public void onSuccess() {
            presenter.onPaySuccess();
        }

        @Override
        public void onFailure() {
            MessageUtil.showToast(activity, "支付失败");
        }
    }
}
