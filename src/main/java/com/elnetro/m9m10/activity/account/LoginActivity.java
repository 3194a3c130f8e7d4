/*
 * Three login paths all call netData.runAction_Login, with source "1", "2" or "3" and the fields
 * that each path has. One handler takes the replies and stores the user. The register form reuses
 * this activity: onChoosed swaps the layout and attaches the pinch listener, choosePicture and
 * onActivityResult load a bitmap into the clip view, and register saves the clip to a cache file
 * whose path it sends.
 */
package com.elnetro.m9m10.activity.account;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.elnetro.common.Box;
import com.elnetro.m9m10.BaseActivity;
import com.elnetro.m9m10.R;
import com.elnetro.m9m10.data.User;
import com.elnetro.m9m10.http.NetData;
import com.elnetro.m9m10.util.M9M10Setting;
import com.elnetro.m9m10.util.TokenStore;
import com.elnetro.m9m10.widget.OnScaleListener;
import com.elnetro.m9m10.widget.PictureChangeView;
import com.tencent.weibo.oauthv2.OAuthV2;
import com.umeng.api.sns.UMSnsService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Logs in with an account of the app, Sina weibo or Tencent weibo; the title bar's choose button
 * turns the screen into the register form, whose avatar is the part of a picked picture that the
 * user moves and pinches into the clip view. A login or register that succeeds keeps the user in
 * M9M10Setting and TokenStore and closes the screen.
 */
@SuppressLint("HandlerLeak")
public class LoginActivity extends BaseActivity {
	private NetData netData;
	private PictureChangeView pictureView;
	/**
	 * Handed both to the touch listener and to setPicture, so the two work on one rectangle.
	 */
	private Box box = new Box();

	/** 0 brings the logged-in User; 1 and -1 a text to show. */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				User user = (User) msg.obj;
				// Kept in static settings for other screens and also saved through TokenStore.
				M9M10Setting.USERID = user.getUserid();
				M9M10Setting.USERNICK = user.getNickname();
				M9M10Setting.USERICON = user.getUserpic();
				M9M10Setting.LOGIN_FLAG = user.getUsersource();
				TokenStore.saveUserInfo(LoginActivity.this, M9M10Setting.USERID, M9M10Setting.USERNICK,
						M9M10Setting.USERICON, M9M10Setting.LOGIN_FLAG);
				toast("登录成功");
				finish();
			} else {
				toast(String.valueOf(msg.obj));
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		initMenu(R.drawable.select_back, true, "注册", "登录");
		netData = new NetData(handler);
	}

	private void toast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	private String text(int id) {
		// Trimmed, so input of only spaces counts as empty.
		return aq.id(id).getText().toString().trim();
	}

	public void login(View view) {
		if (TextUtils.isEmpty(text(R.id.username)) || TextUtils.isEmpty(text(R.id.pwd))) {
			toast("请输入账号和密码");
			return;
		}
		// Source "1" is the app's own account; the three third-party fields stay empty.
		netData.runAction_Login("1", text(R.id.username), text(R.id.pwd), "", "", "");
	}

	public void loginSina(View view) {
		UMSnsService.oauthSina(this, new UMSnsService.OauthCallbackListener() {
			@Override
			public void onComplete(Bundle value, UMSnsService.SHARE_TO platform) {
				// Source "2" sends the Sina uid, screen name and avatar URL from the auth bundle,
				// with no name or password.
				netData.runAction_Login("2", "", "", value.getString("uid"), value.getString("screen_name"),
						value.getString("profile_image_url"));
			}

			@Override
			public void onError(UMSnsService.UMSNSException e, UMSnsService.SHARE_TO platform) {
				toast(e.getMessage());
			}
		});
	}

	public void loginTencent(View view) {
		OAuthV2 oauth = new OAuthV2();
		// A failed authorize stops here, before anything is stored.
		if (!oauth.authorize()) {
			toast("授权失败");
			return;
		}
		// Stored before login, so UpdateStatusActivity can later rebuild the token from
		// TokenStore.fetch.
		TokenStore.store(this, oauth);
		netData.runAction_Login("3", "", "", oauth.getOpenid(), oauth.getNick(), oauth.getHead());
	}

	/** Shows the register form. */
	@Override
	protected void onChoosed() {
		// Replaces the login layout in place; initMenu then wires the bar again for the new
		// layout, with no choose button.
		setContentView(R.layout.register);
		initMenu(R.drawable.select_back, false, "", "注册");
		pictureView = (PictureChangeView) findViewById(R.id.clipview);
		pictureView.setOnTouchListener(new OnScaleListener(box, pictureView));
	}

	/** Asks the system for a picture from the gallery, or from the camera. */
	public void choosePicture(View view) {
		// Only the camera button takes a photo; every other caller opens the gallery, filtered to
		// images. Both use request code 0.
		Intent intent = view.getId() == R.id.choose_from_camera ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
				: new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
		startActivityForResult(intent, 0);
	}

	/** The gallery answers with the picture's Uri, the camera with a "data" bitmap. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or an empty result returns without the error toast.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		try {
			// openInputStream throws an IOException when the Uri cannot be opened, and
			// decodeStream returns null for data that is not an image; either way the toast below
			// shows.
			Bitmap picture = data.getData() != null
					? BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()))
					: (Bitmap) data.getExtras().get("data");
			if (picture != null) {
				pictureView.setPicture(picture, box);
				return;
			}
		} catch (IOException e) {
		}
		toast("无法读取图片");
	}

	/** Registers with the form's fields and, when a picture was placed, its clip as the avatar. */
	public void register(View view) {
		String name = text(R.id.edittext1), password = text(R.id.edittext2), nickname = text(R.id.nickName);
		if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password) || TextUtils.isEmpty(nickname)) {
			toast("请填写用户名、密码和昵称");
			return;
		}
		String image = null;
		// A null clip sends no image path.
		Bitmap avatar = pictureView.clip();
		if (avatar != null) {
			// The same cache file is overwritten on each register.
			File file = new File(getCacheDir(), "avatar.png");
			try {
				FileOutputStream out = new FileOutputStream(file);
				// PNG is lossless, so the quality value 100 has no effect.
				avatar.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.close();
				image = file.getPath();
			} catch (IOException e) {
				toast("无法保存头像");
				return;
			}
		}
		netData.runAction_Register(name, nickname, password, image, "", "", "");
	}
}
