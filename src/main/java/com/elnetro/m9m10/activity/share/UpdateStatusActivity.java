/*
 * Fills an edit box from the intent. On send it posts the text through UMSnsService for a Sina
 * login, or for any other login through TAPI, with a token rebuilt from TokenStore. The result
 * chooses the toast and whether the screen closes.
 */
package com.elnetro.m9m10.activity.share;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.elnetro.m9m10.BaseActivity;
import com.elnetro.m9m10.R;
import com.elnetro.m9m10.util.M9M10Setting;
import com.elnetro.m9m10.util.TokenStore;
import com.elnetro.m9m10.widget.PopView;
import com.tencent.weibo.api.TAPI;
import com.tencent.weibo.oauthv2.OAuthV2;
import com.umeng.api.sns.UMSnsService;

/**
 * Shares the "content" extra, as the user edits it, to the weibo of the login: Sina
 * (LOGIN_FLAG 2) through UMSnsService, Tencent (3) with the tokens that TokenStore keeps.
 */
public class UpdateStatusActivity extends BaseActivity {
	/** The text being edited; PopView.ShowFaces puts a face in at its cursor. */
	public static EditText eText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.umeng_share_update);
		initMenu(R.drawable.select_back, false, "",
				M9M10Setting.LOGIN_FLAG == 2 ? "分享到新浪微博" : "分享到腾讯微博");
		eText = (EditText) findViewById(R.id.edit);
		eText.setText(getIntent().getStringExtra("content"));
		// Puts the cursor at the end, so typing and faces add after the given text.
		eText.setSelection(eText.length());
	}

	public void showFaces(View v) {
		// Passes whether the login is Sina.
		new PopView(this, v).ShowFaces(M9M10Setting.LOGIN_FLAG == 2);
	}

	/** Sends the text and says whether it went; once it has, the screen closes. */
	public void send(View v) {
		String content = eText.getText().toString();
		boolean sent;
		if (M9M10Setting.LOGIN_FLAG == 2) {
			sent = UMSnsService.update(this, UMSnsService.SHARE_TO.SINA, content);
		} else {
			// Index 0 is used as the access token and index 3 as the openid; the other entries are
			// not read here.
			String[] tokens = TokenStore.fetch(this);
			OAuthV2 oauth = new OAuthV2();
			oauth.setAccessToken(tokens[0]);
			oauth.setOpenid(tokens[3]);
			sent = new TAPI().add(oauth, content);
		}
		Toast.makeText(this, sent ? "分享成功" : "分享失败", Toast.LENGTH_SHORT).show();
		if (sent) {
			finish();
		}
	}
}
