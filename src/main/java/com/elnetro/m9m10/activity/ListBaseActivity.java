/*
 * Paging machinery for list screens: a subclass's RunAction fetch posts its results to the
 * handler, which fills list and refreshes the adapter, while the scroll listener asks for more
 * rows near the end. page, pageSize and isCanUpdateData together let only one next-page request
 * run at a time, and none after a short page. A failure swaps the list for the retry panel, whose
 * button either opens the wireless settings or asks for the current page again.
 */
package com.elnetro.m9m10.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.Toast;

import com.elnetro.m9m10.BaseActivity;
import com.elnetro.m9m10.R;
import com.elnetro.m9m10.adapt.MyBaseAdapt;
import com.elnetro.m9m10.http.NetData;
import com.elnetro.m9m10.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Parent of the list screens. The subclass sets listviewId before onCreate, builds TbaseAdapter
 * over list, calls initListView and starts page 0 through netData, whose tasks report to handler:
 * 0 brings a page of items, 1 the server's error text, -1 a failed call (the retry panel
 * layout_setting shows), 25 asks for the next page and 100 shows the items already held in list.
 * Any other message goes to dispatchOtherMessage.
 */
@SuppressLint("HandlerLeak")
public abstract class ListBaseActivity<T extends MyBaseAdapt<V>, V> extends BaseActivity {
	/**
	 * Read by initListView, showList and the failure case, so it must name a list view in the
	 * current layout; CityActivity changes it when it swaps layouts.
	 */
	protected int listviewId;
	/**
	 * CityActivity's rows read this very list object, so changes made here show after
	 * notifyDataSetChanged.
	 */
	protected List<V> list = new ArrayList<V>();
	protected T TbaseAdapter;
	protected ListView listView;
	protected NetData netData;
	/** The page last asked for, from 0. */
	protected int page = 0;
	/** Size of the last page that came back; 10 means a full page, so there may be more. */
	protected int pageSize = 0;
	/** Set when a page has arrived, cleared while the next one is asked for. */
	protected boolean isCanUpdateData = false;
	/** Set when the last failure found no network, so the retry panel opens the settings. */
	protected boolean isNoInter = false;

	protected Handler handler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				List<V> data = (List<V>) msg.obj;
				// Page 0 starts the list again, so a new query shows only its own rows.
				if (page == 0) {
					list.clear();
				}
				// A null page counts as empty: pageSize becomes 0, which stops further scroll
				// paging.
				if (data != null) {
					list.addAll(data);
				}
				pageSize = data == null ? 0 : data.size();
				showList();
				// Set again only after the rows are shown, so the scroll listener cannot ask for
				// another page while one is loading.
				isCanUpdateData = true;
				break;
			case 1:
				aq.id(R.id.progressBar1).gone();
				// Set again after an error text so that scrolling can ask once more.
				isCanUpdateData = true;
				Toast.makeText(ListBaseActivity.this, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
				break;
			case -1:
				// Checked when the failure arrives, so the retry button chooses between settings
				// and reload.
				isNoInter = !CommonUtils.isNetworkAvailable(ListBaseActivity.this);
				aq.id(R.id.progressBar1).gone();
				aq.id(listviewId).gone();
				aq.id(R.id.layout_setting).visible();
				if (isNoInter) {
					aq.id(R.id.tip_text).text("网络未连接");
					aq.id(R.id.setting).text("设置网络");
				} else {
					aq.id(R.id.tip_text).text(String.valueOf(msg.obj));
					aq.id(R.id.setting).text("重新加载");
				}
				break;
			case 25:
				// page advances before the request; a failure leaves it advanced, and refresh asks
				// for that same page again.
				page++;
				RunAction(page);
				break;
			case 100:
				showList();
				break;
			default:
				dispatchOtherMessage(msg);
				break;
			}
		}
	};

	private void showList() {
		aq.id(R.id.progressBar1).gone();
		aq.id(R.id.layout_setting).gone();
		aq.id(listviewId).visible();
		TbaseAdapter.notifyDataSetChanged();
	}

	/**
	 * Binds the adapter, asks for the next page (message 25) when a full page was shown and the
	 * end of the list is near, passes taps to ItemClicked and makes the retry panel's button
	 * retry.
	 */
	protected void initListView() {
		listView = aq.id(listviewId).getListView();
		aq.id(listviewId).adapter(TbaseAdapter).scrolled(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
					int totalItemCount) {
				// Example: 20 rows with 8 visible from index 11 gives 20 - 19 = 1 < 2, so the next
				// page is asked for. A last page of fewer than 10 rows leaves pageSize below 10
				// and stops paging.
				if (pageSize == 10 && totalItemCount >= 10
						&& totalItemCount - (firstVisibleItem + visibleItemCount) < 2) {
					if (isCanUpdateData) {
						// Cleared before sending, so the many onScroll calls of one fling send
						// only one request.
						isCanUpdateData = false;
						handler.sendEmptyMessage(25);
					}
				}
			}
		});
		aq.id(listviewId).itemClicked(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ItemClicked(parent, view, position, id);
			}
		});
		aq.id(R.id.setting).clicked(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isNoInter) {
					startActivityForResult(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS), 0);
				} else {
					refresh();
				}
			}
		});
	}

	/**
	 * Hides the retry panel, shows the spinner and asks for the current page again.
	 */
	protected void refresh() {
		// Rows already in list stay until a reply arrives; a page-0 reply clears them in the
		// handler.
		aq.id(R.id.progressBar1).visible();
		aq.id(R.id.layout_setting).gone();
		RunAction(page);
	}

	/** Asks netData for the given page. */
	protected abstract void RunAction(int pageNum);

	protected abstract void ItemClicked(AdapterView<?> adapterView, View view, int position, long id);

	/** Messages other than the list's own codes. */
	protected void dispatchOtherMessage(Message msg) {
	}
}
