/*
 * Shows two popups over a given parent view. One is a full-screen grid of emoticons whose taps
 * insert inline images into the shared status-editing field; the other is a small drop-down with
 * two buttons whose choice reaches a Handler when the popup closes.
 */
package com.elnetro.m9m10.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.share.UpdateStatusActivity;
import com.elnetro.m9m10.util.M9M10Setting;
import com.umeng.api.common.ImageAdapter;
import com.umeng.api.sns.UMSnsService;

public class PopView {
	
	public Context context;
	private View parentView;
	/**
	 * Choice from the home-page popup, shared by its click and dismiss listeners and reset on each
	 * show.
	 */
	private int wineTypeFlag;
	public PopView(Context context,View parentView){
		this.context = context;
		this.parentView = parentView;
	}
	/**
	 * 动画显示表情窗口
	 */
	public void ShowFaces(boolean isSina) {
		View view = LayoutInflater.from(context).inflate(R.layout.popfaces, null);
		GridView gridView = (GridView) view.findViewById(R.id.gridView);
		gridView.setAdapter(new ImageAdapter(context, UMSnsService.SHARE_TO.TENC));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// arg2 is the tapped grid position and picks the image entry, whose text becomes the
			// img source that the getter below parses as an integer drawable resource id.
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
				Html.ImageGetter imgGetter = new Html.ImageGetter() {
					public Drawable getDrawable(String source) {
						int id = Integer.parseInt(source);
						Drawable d = context.getResources().getDrawable(id);
						// Sizes each emoticon to 22 dp square, e.g. 44 px at density 2.0.
						d.setBounds(0, 0, (int)(22 * context.getResources().getDisplayMetrics().density), (int)(22 * context.getResources().getDisplayMetrics().density));
						return d;
					}
				};
				UpdateStatusActivity.eText.setFocusable(true);
				CharSequence cs = Html.fromHtml("<img src='" + ImageAdapter.mImage[arg2] + "'/>", imgGetter, null);
				// Inserts at the selection start, so a selected range is not replaced but follows
				// the emoticon.
				int index = UpdateStatusActivity.eText.getSelectionStart();
				Editable edit = UpdateStatusActivity.eText.getText();
				edit.insert(index, cs);
			}
		});

		final PopupWindow popupWindow = new PopupWindow(view, LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		//动画效果
		popupWindow.setAnimationStyle(R.style.AnimationPreview);
		//点击空白处时，隐藏掉pop窗口  
		ColorDrawable dw = new ColorDrawable(0x00ff0000);
		// The colour has alpha 0, so the window gets a background with nothing visible.
		popupWindow.setBackgroundDrawable(dw);
		popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
		popupWindow.setFocusable(true);//点击窗口以外的地方，隐藏窗口，不执行onclick
		popupWindow.update();

	}
	
	/**
	 * 动画显示标题酒类型
	 * 
	 */
	public void showHomePagePop(final Handler handler){
		// The value the handler receives when the popup closes without either button being
		// pressed.
		wineTypeFlag = -15;
		View view = LayoutInflater.from(context).inflate(R.layout.pop_homepage_wine, null);
		Button btn_allwine = (Button) view.findViewById(R.id.allwine);
		Button btn_brandwine = (Button) view.findViewById(R.id.brandwine);
		
		final PopupWindow popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		//动画效果
		popupWindow.setAnimationStyle(R.style.AnimationPreview);
		//点击空白处时，隐藏掉pop窗口  
		ColorDrawable dw = new ColorDrawable(0x00ff0000);
		popupWindow.setBackgroundDrawable(dw);
		popupWindow.showAsDropDown(parentView, M9M10Setting.SCREEN_WIDTH-view.getWidth(), -8);
		popupWindow.setFocusable(true);//点击窗口以外的地方，隐藏窗口，不执行onclick
		popupWindow.update();
		
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			
			@Override
			public void onDismiss() {
				// The message code is the flag: 3 for the all-wine button, 4 for the brand-wine
				// button, otherwise -15.
				handler.sendEmptyMessage(wineTypeFlag);
				
			}
		});
		
		// Each button records its code before dismissing, because dismissal fires the listener
		// that sends the message.
		btn_allwine.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				wineTypeFlag = 3;
				popupWindow.dismiss();
			}
		});
		btn_brandwine.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				wineTypeFlag = 4;
				popupWindow.dismiss();
			}
		});
	}
}
