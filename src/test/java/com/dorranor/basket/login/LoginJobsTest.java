/*
 * Drives the app's login, registration, password-reset and delivery-centre screens under
 * Robolectric by clicking real views and typing into EditTexts. After each action it checks
 * toasts, the session uuid in SharedPreferencesUtils and the test server's JSON state. The shown,
 * loginScreen and passCodeScreen helpers chain the screens: launch on a tab, wait for a fragment,
 * fill its fields, then tap. The activity field is set by a launch and read by later helpers, so
 * every flow must start with a launch or with loginScreen.
 */
package com.dorranor.basket.login;

import static com.dorranor.basket.AppTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorranor.basket.AppTest;
import com.dorranor.basket.act.DeliveryCenteChoserAct;
import com.dorranor.basket.act.DeliveryCenterAct;
import com.dorranor.basket.act.R;
import com.dorranor.basket.model.DeliveryCenter;
import com.dorranor.basket.ui.MainActivity;
import com.dorranor.basket.ui.fragment.login.DeliveryCenterFragment;
import com.dorranor.basket.ui.fragment.login.ForgetPwdFragment;
import com.dorranor.basket.ui.fragment.login.LoginFragment;
import com.dorranor.basket.ui.fragment.login.RegistFragment;
import com.dorranor.basket.ui.fragment.login.RegisterSuccessFragment;
import com.dorranor.basket.ui.fragment.login.SetPwdAndNameFragment;
import com.dorranor.basket.ui.fragment.main.MainFragment;
import com.dorranor.basket.ui.fragment.main.StateFragment;
import com.dorranor.basket.utils.GlobalParams;
import com.dorranor.basket.utils.SharedPreferencesUtils;
import com.dorranor.basket.utils.VegetableApplication;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 20-23: login, register, forgot password, delivery-centre screens. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

	/**
	 * Written by loginScreen or by a test's own launch. Read by shown and the uuid checks, so none
	 * of those may run before a launch.
	 */
	private MainActivity activity;

	/** The visible fragment's view, once it is shown. */
	private View shown(Class<? extends Fragment> type) {
		// Screen changes land asynchronously, so this polls until the fragment is attached. The
		// find below then relies on it still being there.
		AppTest.waitFor(type.getSimpleName(), () -> AppTest.find(activity, type) != null);
		return AppTest.find(activity, type).getView();
	}

	/** Launches the app and taps the account tab, which shows the login while logged out. */
	private View loginScreen() {
		activity = AppTest.launch(2);
		activity.findViewById(R.id.main_tab_rdoBtn_state).performClick();
		return shown(LoginFragment.class);
	}

	/**
	 * Fails with a ClassCastException if the id does not belong to an EditText.
	 */
	private static void type(View root, int id, String text) {
		((EditText) root.findViewById(id)).setText(text);
	}

	private static String newPhone() {
		// Builds an 11-digit number from 139 plus the last 8 decimal digits of nanoTime,
		// zero-padded. For example, 1234567890123 % 100000000 = 67890123 gives 13967890123, and
		// 4567 becomes 00004567. Each call yields a phone the server has not seen yet.
		return "139" + String.format("%08d", System.nanoTime() % 100000000L);
	}

	private static JsonObject member(String phone) {
		// Scans the server's members linearly. Every member must carry a phone string, or
		// getAsString fails.
		for (JsonElement m : AppTest.server().state().getAsJsonArray("members")) {
			if (phone.equals(m.getAsJsonObject().get("phone").getAsString())) {
				return m.getAsJsonObject();
			}
		}
		// A null result is how registerRefuses... proves that a refused registration created no
		// member.
		return null;
	}

	@Test
	public void loginShowsTheMembersAccount() {
		// Clears the in-memory user so the launch below starts logged out.
		GlobalParams.getInstance().setUser(null);// as at a fresh start
		activity = AppTest.launch(4); // the account tab shows the login screen, then the member
		AppTest.login(activity);
		TextView name = (TextView) shown(StateFragment.class).findViewById(R.id.member_name);
		// The member's details arrive after login, so the name is polled rather than read at once.
		AppTest.waitFor("member name", () -> "测试会员".equals(name.getText().toString()));
		// A successful login sets the JPush alias to the member's phone.
		assertEquals(AppTest.PHONE, JPushInterface.getAlias());
		// Switching away and back must land straight on StateFragment. The null check proves
		// LoginFragment is no longer attached.
		activity.findViewById(R.id.main_tab_rdoBtn_home).performClick();
		activity.findViewById(R.id.main_tab_rdoBtn_state).performClick();
		shown(StateFragment.class);
		assertNull(AppTest.find(activity, LoginFragment.class));

		activity = AppTest.launch(4); // opened anew on the account tab while logged in
		TextView again = (TextView) shown(StateFragment.class).findViewById(R.id.member_name);
		// The login survives a fresh launch, so the account tab again shows the member without
		// logging in.
		AppTest.waitFor("member name again", () -> "测试会员".equals(again.getText().toString()));
	}

	@Test
	public void loginRefusesEmptyFieldsAndAWrongPassword() {
		View login = loginScreen();
		login.findViewById(R.id.login_img_login).performClick();
		// The phone is checked before the password, so the empty form shows the phone toast first.
		assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
		type(login, R.id.login_username, AppTest.PHONE);
		login.findViewById(R.id.login_img_login).performClick();
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		// Any password other than the seed member's one, so the server refuses it.
		type(login, R.id.login_pwd, "654321");
		login.findViewById(R.id.login_img_login).performClick();
		// The local checks above read the latest toast directly. The server's refusal is checked
		// through AppTest.toast instead.
		toast("用户名或密码错误");
		// An empty uuid means no session was stored after the refusal.
		assertEquals("", SharedPreferencesUtils.getUuid(activity));
		assertNotNull(AppTest.find(activity, LoginFragment.class));
	}

	@Test
	public void registerWithTheIssuedCodeChoosesACentreAndEndsLoggedIn() {
		String phone = newPhone();
		loginScreen().findViewById(R.id.login_tv_reg).performClick();
		passCodeScreen(phone);
		View setPwd = shown(SetPwdAndNameFragment.class);
		type(setPwd, R.id.login_pwd, "abc123");
		type(setPwd, R.id.input_user_edittext, "新会员");
		// Submitting the password and name leads on to the centre list, where registration
		// completes.
		setPwd.findViewById(R.id.login_reset_img_tij).performClick();

		ListView centres = (ListView) shown(DeliveryCenterFragment.class).findViewById(R.id.deliverys);
		AppTest.waitFor("centres", () -> centres.getAdapter() != null && centres.getCount() > 0);
		// The id of position 1 is passed to the click. The assertion below ties that same id to
		// the stored member's centre field.
		long centre = centres.getItemIdAtPosition(1);
		centres.performItemClick(null, 1, centre);
		View success = shown(RegisterSuccessFragment.class);
		// The success text is the phone followed by " 注册成功".
		assertEquals(phone + " 注册成功", ((TextView) success.findViewById(R.id.register_suc_text)).getText().toString());
		JsonObject m = member(phone);
		assertEquals("新会员", m.get("name").getAsString());
		assertEquals(centre, m.get("centre").getAsLong());
		// The server stores VegetableApplication.md5 of the typed password, not the text itself.
		assertEquals(VegetableApplication.md5("abc123"), m.get("password").getAsString());

		success.findViewById(R.id.register_suc_btn).performClick();
		shown(StateFragment.class);
		// Leaving the success screen ends on the account tab with a session, so registration also
		// logs in.
		assertTrue(!SharedPreferencesUtils.getUuid(activity).isEmpty());
	}

	@Test
	public void registerRefusesMissingInputShortPasswordWrongCodeAndTakenPhone() {
		loginScreen().findViewById(R.id.login_tv_reg).performClick();
		View regist = shown(RegistFragment.class);
		regist.findViewById(R.id.regist_next).performClick();
		assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
		String phone = newPhone();
		type(regist, R.id.phone, phone);
		regist.findViewById(R.id.regist_next).performClick();
		assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
		// This code was never issued for the phone. The code screen does not check it, so the form
		// moves on and the refusal comes only on submit.
		type(regist, R.id.regist_authorcode, "123456");
		regist.findViewById(R.id.regist_next).performClick();
		View setPwd = shown(SetPwdAndNameFragment.class);
		// A three-character password is refused locally, before any server call.
		type(setPwd, R.id.login_pwd, "abc");
		type(setPwd, R.id.input_user_edittext, "新会员");
		setPwd.findViewById(R.id.login_reset_img_tij).performClick();
		assertEquals("密码长度不合法", ShadowToast.getTextOfLatestToast());
		type(setPwd, R.id.login_pwd, "abc123");
		setPwd.findViewById(R.id.login_reset_img_tij).performClick();
		toast("验证码错误");
		// The wrong-code refusal leaves no member behind.
		assertNull(member(phone));

		// Pending work is drained before going back, so onBackPressed pops to the RegistFragment.
		AppTest.settle();
		activity.onBackPressed();
		// The seed phone replaces the new one. The code field still holds 123456 from above, and
		// next is tapped on the earlier view reference, which is the same RegistFragment shown
		// again.
		type(shown(RegistFragment.class), R.id.phone, AppTest.PHONE);
		regist.findViewById(R.id.regist_next).performClick();
		setPwd = shown(SetPwdAndNameFragment.class);
		type(setPwd, R.id.login_pwd, "abc123");
		type(setPwd, R.id.input_user_edittext, "新会员");
		setPwd.findViewById(R.id.login_reset_img_tij).performClick();
		// Only the server catches a phone that is already registered, after the password step.
		toast("该手机号已被注册");
		// The refusal leaves no session.
		assertEquals("", SharedPreferencesUtils.getUuid(activity));
	}

	@Test
	public void forgotPasswordResetsWithACodeAndTheNewPasswordLogsIn() {
		String phone = newPhone();
		// Creates the member directly on the server by requesting a code and then registering with
		// that code.
		call("/register/authorcode.jhtml?phonenumber=" + phone, null);
		call("/register/register.jhtml", "{\"phonenumber\":\"" + phone + "\",\"password\":\""
				+ VegetableApplication.md5("abc123") + "\",\"authorcode\":\"" + AppTest.server().lastCode(phone) + "\"}");

		// The reset link opens the same RegistFragment code screen that registration uses.
		loginScreen().findViewById(R.id.login_tv_resetpasswd).performClick();
		passCodeScreen(phone);
		View reset = shown(ForgetPwdFragment.class);
		type(reset, R.id.login_pwd, "xyz789");
		// On this screen the second field is the confirmation. A mismatch is refused locally.
		type(reset, R.id.input_user_edittext, "xyz780");
		reset.findViewById(R.id.login_reset_img_tij).performClick();
		assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
		type(reset, R.id.input_user_edittext, "xyz789");
		reset.findViewById(R.id.login_reset_img_tij).performClick();

		// A successful reset logs the member in.
		AppTest.waitFor("logged in", () -> !SharedPreferencesUtils.getUuid(activity).isEmpty());
		// The new password replaces the old one as its md5.
		assertEquals(VegetableApplication.md5("xyz789"), member(phone).get("password").getAsString());
		// The reset screen must be gone and the main tabs shown.
		AppTest.waitFor("main tabs", () -> AppTest.find(activity, ForgetPwdFragment.class) == null
				&& AppTest.find(activity, MainFragment.class) != null);
	}

	@Test
	public void deliveryCentreScreensListTheCitysCentresAndReturnTheChosenOne() {
		AppTest.server();
		DeliveryCenterAct located = Robolectric.buildActivity(DeliveryCenterAct.class).setup().get();
		ListView areas = (ListView) located.findViewById(R.id.areas);
		ListView centres = (ListView) located.findViewById(R.id.deliverys);
		// The located screen loads two areas. Before any area is tapped, the centre list already
		// holds two centres.
		AppTest.waitFor("areas", () -> areas.getAdapter() != null && areas.getCount() == 2);
		assertEquals(2, centres.getCount());
		// Tapping the area at position 1 narrows the centres to the single one named below.
		areas.performItemClick(null, 1, 1);
		assertEquals(1, centres.getCount());
		assertEquals("人民大街提货点", ((DeliveryCenter.DeliveryCenterItem) centres.getItemAtPosition(0)).getName());

		// The chooser lists both centres. Tapping position 1 sets result code 101, puts the item
		// under deliveryCenter inside a data bundle, and finishes.
		DeliveryCenteChoserAct choser = Robolectric.buildActivity(DeliveryCenteChoserAct.class).setup().get();
		ListView list = (ListView) choser.findViewById(R.id.deliverys);
		AppTest.waitFor("centres", () -> list.getAdapter() != null && list.getCount() == 2);
		list.performItemClick(null, 1, list.getItemIdAtPosition(1));
		assertEquals(101, shadowOf(choser).getResultCode());
		DeliveryCenter.DeliveryCenterItem item = (DeliveryCenter.DeliveryCenterItem) shadowOf(choser)
				.getResultIntent().getBundleExtra("data").getSerializable("deliveryCenter");
		assertEquals("通达路提货点", item.getName());
		assertTrue(choser.isFinishing());
	}

	/** The code screen that register and forgot password share: the phone, the code the server issued, next. */
	private void passCodeScreen(String phone) {
		View regist = shown(RegistFragment.class);
		type(regist, R.id.phone, phone);
		regist.findViewById(R.id.regist_getcode).performClick();
		// Waits until the server has issued a code for this phone, then types that exact code. The
		// caller must already have opened RegistFragment.
		AppTest.waitFor("code", () -> AppTest.server().lastCode(phone) != null);
		type(regist, R.id.regist_authorcode, AppTest.server().lastCode(phone));
		regist.findViewById(R.id.regist_next).performClick();
	}

	/** Sets up a member straight on the stub server (GET, or POST of a JSON body). */
	private static void call(String path, String json) {
		// No uuid is passed, so these calls run without a member session.
		assertEquals("1", AppTest.post(path, json, null).get("status").getAsString());
	}
}
