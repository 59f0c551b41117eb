/*
 * Tests the recharge screen for a user whose balance loads as 20.00. Preset buttons and the amount
 * box keep each other in step, and the recharge button is enabled only when an amount is present.
 * PayChannel.setPaid decides whether a payment succeeds. It is set through a static call, so
 * @After turns it off again before the next test. A successful payment adds to the balance and
 * shows a share promotion only once. The amount rule is tested directly through
 * RechargeFragment.isValidAmount.
 */
package com.lanlatro.epark.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanlatro.epark.AppTest;
import com.lanlatro.epark.parking.ui.activity.RechargeActivity;
import com.lanlatro.epark.parking.ui.activity.RefreshRechargeActivity;
import com.lanlatro.epark.parking.ui.fragment.RechargeFragment;
import com.lanlatro.epark.prefs.UserPrefs;
import com.lanlatro.epark.xiangyang.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import paychannel.PayChannel;

public class RechargeTest extends AppTest {

    private RechargeActivity screen;

    @Before
    public void signInAndOpen() {
        UserPrefs.getInstance().saveLogin("13800000001", "", "");
        screen = Robolectric.setupActivity(RechargeActivity.class);
        // Each test starts after 20.00 has loaded, so later balances are 20 plus the amounts paid.
        waitFor(() -> "20.00".equals(text(R.id.money_tv)));
    }

    @After
    public void unpaidAgain() {
        PayChannel.setPaid(false);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private EditText amount() {
        return screen.findViewById(R.id.money_rechargeEdit);
    }

    private boolean checked(int id) {
        return ((RadioButton) screen.findViewById(id)).isChecked();
    }

    private void recharge(String money) {
        // Idles a second first so any lock left by an earlier tap on the button has run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        amount().setText(money);
        screen.findViewById(R.id.recharge_btn).performClick();
    }

    @Test
    public void presetsFillTheAmountAndClearingOrTypingUnchecksThem() {
        assertEquals("单笔充值金额为1～1000元", text(R.id.tx_limit_tips));
        screen.findViewById(R.id.getmoney_100).performClick();
        assertEquals("100.00", amount().getText().toString());
        assertTrue(checked(R.id.getmoney_100));
        amount().setText("");
        assertFalse(checked(R.id.getmoney_100));
        assertFalse(screen.findViewById(R.id.recharge_btn).isEnabled());
        screen.findViewById(R.id.getmoney_50).performClick();
        assertTrue(checked(R.id.getmoney_50));
        // Focused before typing, as a user would be. 88 matches no preset, so 50 must be
        // unchecked.
        amount().requestFocus();
        amount().setText("88");
        assertFalse(checked(R.id.getmoney_50));
        assertTrue(screen.findViewById(R.id.recharge_btn).isEnabled());
    }

    @Test
    public void unpaidRechargeFailsAndTheButtonIsLockedAndDebounced() {
        recharge("100");
        // The button locks as soon as it is tapped, so the second click is ignored. A single toast
        // and an unchanged balance show that only one payment ran.
        assertFalse(screen.findViewById(R.id.recharge_btn).isEnabled());
        screen.findViewById(R.id.recharge_btn).performClick();
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Still disabled 2900 ms after the failure and enabled 100 ms later, so the lock lasts
        // about 3 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(screen.findViewById(R.id.recharge_btn).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(screen.findViewById(R.id.recharge_btn).isEnabled());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("20.00", text(R.id.money_tv));
    }

    @Test
    public void paidRechargeGrowsTheBalanceAndShowsThePromotionOnce() {
        PayChannel.setPaid(true);
        recharge("100");
        // 20.00 + 100 = 120.00.
        waitFor(() -> "120.00".equals(text(R.id.money_tv)));
        Dialog promotion = ShadowDialog.getLatestDialog();
        assertEquals("充值成功\n送您一张2元停车券，下次停车自动抵扣", ((TextView) promotion.findViewById(R.id.tv_prompt_message)).getText().toString());
        promotion.findViewById(R.id.btn_prompt_right).performClick();
        // The right button starts a chooser, and the share Intent sits in the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("我在停车助手充值停车费，领停车券一起省钱", share.getStringExtra(Intent.EXTRA_TEXT));
        recharge("50");
        waitFor(() -> "170.00".equals(text(R.id.money_tv)));
        // After 120.00 + 50 = 170.00 no new dialog was made: the latest is still the first
        // promotion.
        assertSame(promotion, ShadowDialog.getLatestDialog());
        assertTrue(promotion.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // head_right_tv opens the recharge record list.
        screen.findViewById(R.id.head_right_tv).performClick();
        assertEquals(RefreshRechargeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void amountsHaveAtMostTwoDecimalsAndNoLeadingZero() {
        // A trailing dot and a single zero before the dot pass. A leading zero before digits,
        // three decimals, an empty string and letters fail.
        for (String valid : new String[]{"12.5", "12.", "0.05", "100"}) {
            assertTrue(valid, RechargeFragment.isValidAmount(valid));
        }
        for (String invalid : new String[]{"012", "12.345", "", "abc"}) {
            assertFalse(invalid, RechargeFragment.isValidAmount(invalid));
        }
    }
}
