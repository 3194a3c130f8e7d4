/*
 * Turns screen-level inputs such as page numbers, ids, sort codes and a location fix into request
 * objects, and starts one new asynchronous task per call to send each one. Most methods follow the
 * same order: create the request, call setBaseRequest, fill in the fields that call needs, then
 * pass it to a freshly built task that also receives the Handler given to the constructor. That
 * Handler is the only state held between calls; no method returns a result or waits for its task.
 * Paged lists turn a zero-based page number into a start and end count ten apart.
 */
package com.elnetro.m9m10.http;

import android.os.Handler;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.elnetro.m9m10.data.BusinessAreaListRequest;
import com.elnetro.m9m10.data.CancelCollectRequest;
import com.elnetro.m9m10.data.CityListRequest;
import com.elnetro.m9m10.data.CouponListRequest;
import com.elnetro.m9m10.data.DeleteMyCouponRequest;
import com.elnetro.m9m10.data.DownloadCouponRequest;
import com.elnetro.m9m10.data.EventBelongToShopListRequest;
import com.elnetro.m9m10.data.EventCommentListRequest;
import com.elnetro.m9m10.data.EventCommentRequest;
import com.elnetro.m9m10.data.EventDetailRequest;
import com.elnetro.m9m10.data.InBrandWineListRequest;
import com.elnetro.m9m10.data.InTypeWineListRequest;
import com.elnetro.m9m10.data.LoginRequest;
import com.elnetro.m9m10.data.MyCollectListRequest;
import com.elnetro.m9m10.data.MyCouponDetailRequest;
import com.elnetro.m9m10.data.MyDownloadListRequest;
import com.elnetro.m9m10.data.NearByShopListRequest;
import com.elnetro.m9m10.data.OtherShopListRequest;
import com.elnetro.m9m10.data.PraiseWineRequest;
import com.elnetro.m9m10.data.RecommendWineListRequest;
import com.elnetro.m9m10.data.RegisterRequest;
import com.elnetro.m9m10.data.ShopDetailRequest;
import com.elnetro.m9m10.data.ShopInCateListRequest;
import com.elnetro.m9m10.data.ShopToWineListRequest;
import com.elnetro.m9m10.data.ShopWineIdListRequest;
import com.elnetro.m9m10.data.WineBrandListRequest;
import com.elnetro.m9m10.data.WineCollectRequest;
import com.elnetro.m9m10.data.WineCommentListRequest;
import com.elnetro.m9m10.data.WineCommentRequest;
import com.elnetro.m9m10.data.WineDetailRequest;
import com.elnetro.m9m10.data.WineEventIndexRequest;
import com.elnetro.m9m10.data.WineEventListRequest;
import com.elnetro.m9m10.data.WinePertainToShopListRequest;
import com.elnetro.m9m10.data.WineTypeListRequest;
import com.elnetro.m9m10.task.BusinessAreaListAsyncTask;
import com.elnetro.m9m10.task.CancelCollectAsyncTask;
import com.elnetro.m9m10.task.CityListAsyncTask;
import com.elnetro.m9m10.task.CouponDowmAsyncTask;
import com.elnetro.m9m10.task.CouponListAsyncTask;
import com.elnetro.m9m10.task.EventBelongToShopListAsyncTask;
import com.elnetro.m9m10.task.EventCommentAsyncTask;
import com.elnetro.m9m10.task.EventCommentListAsyncTask;
import com.elnetro.m9m10.task.EventDetailAsyncTask;
import com.elnetro.m9m10.task.InBrandWineListAsyncTask;
import com.elnetro.m9m10.task.InTypeWineListAsyncTask;
import com.elnetro.m9m10.task.LoginAsyncTask;
import com.elnetro.m9m10.task.MyCollectListAsyncTask;
import com.elnetro.m9m10.task.MyCouponDeleteListAsyncTask;
import com.elnetro.m9m10.task.MyCouponDetailAsyncTask;
import com.elnetro.m9m10.task.MyCouponDownloadListAsyncTask;
import com.elnetro.m9m10.task.NearByShopListAsyncTask;
import com.elnetro.m9m10.task.OtherShopListAsyncTask;
import com.elnetro.m9m10.task.PraiseWineAsyncTask;
import com.elnetro.m9m10.task.RecommendWineListAsyncTask;
import com.elnetro.m9m10.task.RegisterAsyncTask;
import com.elnetro.m9m10.task.ShopDetailAsyncTask;
import com.elnetro.m9m10.task.ShopEventListAsyncTask;
import com.elnetro.m9m10.task.ShopInCateListAsyncTask;
import com.elnetro.m9m10.task.ShopToWineListAsyncTask;
import com.elnetro.m9m10.task.ShopWineIdListAsyncTask;
import com.elnetro.m9m10.task.WineBrandListAsyncTask;
import com.elnetro.m9m10.task.WineCollectAsyncTask;
import com.elnetro.m9m10.task.WineCommentAsyncTask;
import com.elnetro.m9m10.task.WineCommentListAsyncTask;
import com.elnetro.m9m10.task.WineDetailAsyncTask;
import com.elnetro.m9m10.task.WineEventIndexAsyncTask;
import com.elnetro.m9m10.task.WineEventListAsyncTask;
import com.elnetro.m9m10.task.WinePertainToShopListAsyncTask;
import com.elnetro.m9m10.task.WineTypeListAsyncTask;

/**
 * 此处为公共数据仓库，调用异步加载数据，数据加载完成后在handler处做后续数据处理
 */
public class NetData
{
	/**
	 * Set once in the constructor and never reassigned, so every task started by one instance is
	 * built around this same Handler.
	 */
	private Handler handler;
	/**
	 * The handler is stored exactly as given, with no null check, and later passed unchanged to
	 * each task.
	 */
	public NetData(Handler handler)
	{
		super();
		this.handler = handler;
	}



	/**
	 * 此处为获取城市列表 *
	 */
	public void runAction_CityList(int page, String city, boolean isGPSE)
	{
		CityListRequest request = new CityListRequest();
		request.setBaseRequest();
		// The flag picks between two request shapes: when true the request is paged and the city
		// is blanked, when false the window is fixed at "0" to "0" and only the given city is
		// sent.
		if (isGPSE)
		{
			// The page number becomes a window of ten as strings; page 0 gives "0" and "10", page
			// 3 gives "30" and "40". Nothing rejects negative pages, so page -1 yields "-10" and
			// "0". Every paged method below uses this same formula.
			request.setStartnum(page * 10 + "");
			request.setEndnum((page + 1) * 10 + "");
			request.setCity("");
		}
		else
		{
			request.setStartnum("0");
			request.setEndnum("0");
			request.setCity(city);
		}
		// A new task is created on every call and no reference is kept, so a request already
		// running cannot be reached or cancelled through this class.
		new CityListAsyncTask(handler).execute(request);
	}

	/**
	 * 此处为酒种列表 *
	 */
	public void runAction_WineTypeList(int page)
	{
		WineTypeListRequest request = new WineTypeListRequest();
		request.setBaseRequest();
		request.setStartnum(page * 10 + "");
		request.setEndnum((page + 1) * 10 + "");
		new WineTypeListAsyncTask(handler).execute(request);
	}

	/**
	 * 此处为酒品牌列表 *
	 */
	public void runAction_WineBrandList(int page)
	{
		WineBrandListRequest request = new WineBrandListRequest();
		request.setBaseRequest();
		request.setStartnum(page * 10 + "");
		request.setEndnum((page + 1) * 10 + "");
		new WineBrandListAsyncTask(handler).execute(request);
	}

	/**
	 * 此处为酒事件列表/店内活动列表 *
	 */
	public void runAction_WineEventList(int eventType, String shopId, int page, String wineTypeId)
	{
		WineEventListRequest request = new WineEventListRequest();
		request.setBaseRequest();
		request.setStartnum(page * 10 + "");
		request.setEndnum((page + 1) * 10 + "");
		// Only the value 1 selects the wine-type event task; the request carries the wine type id
		// and leaves the shop id unset.
		if (eventType == 1)
		{
			request.setWine_type_id(wineTypeId);
			new WineEventListAsyncTask(handler).execute(request);
		}
		else
		{
			// Any other eventType, such as 0 or 2, goes to the shop event task with the same
			// request class, this time carrying only the shop id and ignoring wineTypeId.
			request.setShop_id(shopId);
			new ShopEventListAsyncTask(handler).execute(request);
		}
	}

	/**
	 * 此处为酒所属的店铺列表 *
	 */
	public void runAction_WinePertainToShopList(String wineId, int page)
	{
		WinePertainToShopListRequest request = new WinePertainToShopListRequest();
		request.setBaseRequest();
		// The wine id and the page window are the only filters sent for this list.
		request.setWine_id(wineId);
		request.setStartnum(page * 10 + "");
		request.setEndnum((page + 1) * 10 + "");
		new WinePertainToShopListAsyncTask(handler).execute(request);
	}

	/**
	 * 此处为其他店铺列表*
	 */
	public void runAction_OtherShopList(String shopid, int page)
	{
		OtherShopListRequest request = new OtherShopListRequest();
		request.setBaseRequest();
		// The shop id given here is sent with the paging window, so the server gets both the
		// reference shop and which slice of results to return.
		request.setShop_id(shopid);
		request.setStartnum(page * 10 + "");
		request.setEndnum((page + 1) * 10 + "");
		new OtherShopListAsyncTask(handler).execute(request);
	}

	public void RunAction_ShopList(int Flag, String wineId, String wine_event_id, String page)
	{

	}

	/**
	 * 此处为店铺详细 *
	 */
	public void runAction_ShopDetail(String shopId)
	{
		ShopDetailRequest request = new ShopDetailRequest();
		request.setBaseRequest();
		// A single shop is fetched by id with no paging fields set.
		request.setShop_id(shopId);
		new ShopDetailAsyncTask(handler).execute(request);
	}

	/**
	 * 此处为店铺下面的酒列表 *
	 */
	public void runAction_ShopToWineList(String shopId, int page)
	{
		ShopToWineListRequest request = new ShopToWineListRequest();
		request.setBaseRequest();
		request.setShop_id(shopId);
		request.setStartnum(page * 10 + "");
		request.setEndnum((page + 1) * 10 + "");
		new ShopToWineListAsyncTask(handler).execute(request);
	}

	/**
	 * 此处为酒详细信息 *
	 */
	public void runAction_WineDetail(String wineId)
	{
		WineDetailRequest wineDetailRequest = new WineDetailRequest();
		wineDetailRequest.setBaseRequest();
		// The detail request carries only the wine id on top of the base fields.
		wineDetailRequest.setWine_id(wineId);
		new WineDetailAsyncTask(handler).execute(wineDetailRequest);
	}

	/**
	 * 此处为品牌下列表 *
	 */
	public void runAction_InBrandWineList(String wine_brand_id, int page)
	{
		InBrandWineListRequest request = new InBrandWineListRequest();
		request.setBaseRequest();
		// The brand id is set before paging; an empty or null id is passed through as given.
		request.setWine_brand_id(wine_brand_id);
		request.setStartnum(page * 10 + "");
		request.setEndnum((page + 1) * 10 + "");
		new InBrandWineListAsyncTask(handler).execute(request);
	}

	/**
	 * 此处为类型下列表*
	 */
	public void runAction_InTypeWineList(String wine_type_id, int page, int sort)
	{
		InTypeWineListRequest request = new InTypeWineListRequest();
		request.setBaseRequest();
		request.setWine_type_id(wine_type_id);
		request.setStartnum(page * 10 + "");
		request.setEndnum((page + 1) * 10 + "");
		// Exactly one of the three sort fields is non-empty for each code: 0 sets system_default
		// "desc", 1 sets popularity "desc", 2 sets price "desc", 3 sets price "asc". For example,
		// sort 3 sends "", "" and "asc".
		if (sort == 0)
		{
			request.setSystem_default("desc");
			request.setPopularity("");
			request.setPrice("");
		}
		else if (sort == 1)
		{
			request.setSystem_default("");
			request.setPopularity("desc");
			request.setPrice("");
		}
		else if (sort == 2)
		{
			request.setSystem_default("");
			request.setPopularity("");
			request.setPrice("desc");
		}
		else if (sort == 3)
		{
			request.setSystem_default("");
			request.setPopularity("");
			request.setPrice("asc");
		}
		else
		{
			request.setSystem_default("desc");
			request.setPopularity("");
			request.setPrice("");
		}
		new InTypeWineListAsyncTask(handler).execute(request);
	}

	/**
	 * 此处为点赞*
	 */
	public void runAction_PraiseWine(String wineId)
	{
		PraiseWineRequest request = new PraiseWineRequest();
		request.setBaseRequest();
		// Only the wine id is sent; no user id is attached to this request.
		request.setWine_id(wineId);
		new PraiseWineAsyncTask(handler).execute(request);
	}

	/**
	 * 此处为收藏酒*
	 */
	public void runAction_WineCollect(String wineId, String userId)
	{
		WineCollectRequest wineCollectRequest = new WineCollectRequest();
		wineCollectRequest.setBaseRequest();
		// Collecting is keyed by wine id plus user id.
		wineCollectRequest.setWine_id(wineId);
		wineCollectRequest.setUser_id(userId);
		new WineCollectAsyncTask(handler).execute(wineCollectRequest);

	}

	/**
	 * 此处为取消收藏*
	 */
	public void runAction_CanCollect(String collectId, String userId)
	{
		CancelCollectRequest collectRequest = new CancelCollectRequest();
		collectRequest.setBaseRequest();
		// Cancelling uses a collect id rather than the wine id that runAction_WineCollect takes,
		// so the caller needs the id of the collection entry itself.
		collectRequest.setCollect_id(collectId);
		collectRequest.setUser_id(userId);
		new CancelCollectAsyncTask(handler).execute(collectRequest);
	}

	/**
	 * 此处获取我的收藏列表*
	 */
	public void runAction_MyCollectList(String userId, int page)
	{
		MyCollectListRequest request = new MyCollectListRequest();
		request.setBaseRequest();
		// The user id scopes the list, and the usual ten-per-page window selects the slice.
		request.setUser_id(userId);
		request.setStartnum(page * 10 + "");
		request.setEndnum((page + 1) * 10 + "");
		new MyCollectListAsyncTask(handler).execute(request);
	}

	/**
	 * 此处酒事件首页*
	 */
	public void runAction_WineEventIndex(int page)
	{
		WineEventIndexRequest request = new WineEventIndexRequest();
		request.setBaseRequest();
		// This index list is selected by paging alone, with no id or filter.
		request.setStartnum(page * 10 + "");
		request.setEndnum((page + 1) * 10 + "");
		new WineEventIndexAsyncTask(handler).execute(request);
	}

	/**
	 * 此处酒评论*
	 */
	public void runAction_WineComment(String userId, String WineId, String Content)
	{
		WineCommentRequest request = new WineCommentRequest();
		request.setBaseRequest();
		// User, wine and text are all passed through unchecked; an empty content string is sent as
		// is.
		request.setUser_id(userId);
		request.setWine_id(WineId);
		request.setContent(Content);
		new WineCommentAsyncTask(handler).execute(request);
	}

	/**
	 * 此处酒评论列表*
	 */
	public void runAction_WineCommenList(String wineId, int page)
	{
		WineCommentListRequest request = new WineCommentListRequest();
		request.setBaseRequest();
		// Comments are listed per wine id, ten per page.
		request.setWine_id(wineId);
		request.setStartnum(page * 10 + "");
		request.setEndnum((page + 1) * 10 + "");
		new WineCommentListAsyncTask(handler).execute(request);
	}

	/**
	 * 此处为推荐页列表 *
	 */
	public void runAction_RecommendWineList(String wineType, int page, int sort)
	{
		RecommendWineListRequest request = new RecommendWineListRequest();
		request.setBaseRequest();
		request.setStartnum(page * 10 + "");
		request.setEndnum((page + 1) * 10 + "");
		// The sort codes map to the three sort fields exactly as in runAction_InTypeWineList,
		// including the fallback to system_default "desc" for unknown codes.
		if (sort == 0)
		{
			request.setSystem_default("desc");
			request.setPopularity("");
			request.setPrice("");
		}
		else if (sort == 1)
		{
			request.setSystem_default("");
			request.setPopularity("desc");
			request.setPrice("");
		}
		else if (sort == 2)
		{
			request.setSystem_default("");
			request.setPopularity("");
			request.setPrice("desc");
		}
		else if (sort == 3)
		{
			request.setSystem_default("");
			request.setPopularity("");
			request.setPrice("asc");
		}
		else
		{
			request.setSystem_default("desc");
			request.setPopularity("");
			request.setPrice("");
		}

		// TextUtils.isEmpty is true for both null and "", so a null wine type is sent as "" rather
		// than null.
		if (TextUtils.isEmpty(wineType))
		{
			request.setWine_type("");
		}
		else
		{
			request.setWine_type(wineType);
		}
		new RecommendWineListAsyncTask(handler).execute(request);
	}

	/**
	 * 酒列表：点击推荐或者 类型酒，分别获取列表*
	 */
	public void runAction_RecommendAndTypeWine(int flag, String wineTypeId, int page, int sort)
	{
		// Writes all four arguments to standard output before dispatching, on every call.
		System.out.println("type：" + flag + "wineTypeId:" + wineTypeId + "page:" + page + "sortFlag:" + sort);
		// The flag selects the list source: 1 routes wineTypeId into the recommend list as its
		// wine type, 2 routes it into the per-type list as the type id. Any other flag starts no
		// request at all, so the Handler receives nothing for that call.
		switch (flag)
		{
			case 1:
				runAction_RecommendWineList(wineTypeId, page, sort);
				break;
			case 2:
				runAction_InTypeWineList(wineTypeId, page, sort);
				break;
			default:
				break;
		}
	}

	/**
	 * 此处某个酒在哪几家店铺中*
	 */
	public void runAction_ShopInCateList(String shopID, String wineId)
	{
		// Both the wine id and the shop id are sent in one unpaged request.
		ShopInCateListRequest request = new ShopInCateListRequest();
		request.setBaseRequest();
		request.setWine_id(wineId);
		request.setShop_id(shopID);
		new ShopInCateListAsyncTask(handler).execute(request);
	}

	/**
	 * 此处某个店铺的所有酒Id*
	 */
	public void runAction_ShopWineIdList(String shopId)
	{
		ShopWineIdListRequest request = new ShopWineIdListRequest();
		request.setBaseRequest();
		// Only the shop id is sent; the request is not paged.
		request.setShop_id(shopId);
		new ShopWineIdListAsyncTask(handler).execute(request);
	}

	/**
	 * 此处按店评论 */
	public void runAction_EventComment(String userId, String shopId, String words)
	{
		// Although the request and task classes are named for events, this comment is addressed by
		// user id and shop id only, with no event id.
		EventCommentRequest request = new EventCommentRequest();
		request.setBaseRequest();
		request.setUser_id(userId);
		request.setShop_id(shopId);
		request.setContent(words);
		new EventCommentAsyncTask(handler).execute(request);
	}

	/**
	 * 此处按店评论列表 */
	public void runAction_EventCommentList(String shopId, int page)
	{
		EventCommentListRequest request = new EventCommentListRequest();
		request.setBaseRequest();
		// Comments are listed per shop id, using the standard ten-per-page window.
		request.setShop_id(shopId);
		request.setStartnum(page * 10 + "");
		request.setEndnum((page + 1) * 10 + "");
		new EventCommentListAsyncTask(handler).execute(request);
	}

	/**
	 * 此处注册 *
	 */
	public void runAction_Register(String userName, String nickname, String password, String image, String age,
			String sex, String phone)
	{
		// All seven values, including age and sex, are passed as strings exactly as received; no
		// field is validated or defaulted here.
		RegisterRequest request = new RegisterRequest();
		request.setBaseRequest();
		request.setNickname(nickname);
		request.setUsername(userName);
		request.setPassword(password);
		request.setImage(image);
		request.setAge(age);
		request.setSex(sex);
		request.setPhone(phone);
		new RegisterAsyncTask(handler).execute(request);
	}

	/**
	 * 此处登录*
	 */
	public void runAction_Login(String usersource, String userName, String password, String accountid, String nickname,
			String avatarurl)
	{
		// All six values are set on every call, with no check for which are empty, so an account
		// id and avatar URL travel alongside username and password even when unused.
		LoginRequest request = new LoginRequest();
		request.setBaseRequest();
		request.setUsername(userName);
		request.setPassword(password);
		request.setUsersource(usersource);
		request.setAccountid(accountid);
		request.setNickname(nickname);
		request.setAvatarurl(avatarurl);
		new LoginAsyncTask(handler).execute(request);
	}

	/**
	 * 此处某个优惠券所属的店铺*
	 */
	public void runAction_EventBelongToShopList(String wine_event_id, int page)
	{
		EventBelongToShopListRequest request = new EventBelongToShopListRequest();
		request.setBaseRequest();
		// The wine event id selects which event's shops are listed, paged like the other lists.
		request.setWine_event_id(wine_event_id);
		request.setStartnum(page * 10 + "");
		request.setEndnum((page + 1) * 10 + "");
		new EventBelongToShopListAsyncTask(handler).execute(request);
	}

	/**
	 * 此处获取优惠券列表
	 */
	public void runAction_CouponList(int page, String search)
	{
		// Null and empty search text are both normalised to "", so the request never carries a
		// null search field.
		if (TextUtils.isEmpty(search))
		{
			search = "";
		}
		CouponListRequest request = new CouponListRequest();
		request.setBaseRequest();
		request.setSearch(search);
		request.setStartnum(page * 10 + "");
		request.setEndnum((page + 1) * 10 + "");
		new CouponListAsyncTask(handler).execute(request);
	}

	/**
	 * 此处获取我的下载列表 *
	 */
	public void runAction_MyDownloadList(String user_id, int page)
	{
		// Builds the same request type and starts the same task as runAction_MyCouponList; only
		// the order in which fields are set differs.
		MyDownloadListRequest request = new MyDownloadListRequest();
		request.setBaseRequest();
		request.setStartnum(page * 10 + "");
		request.setEndnum((page + 1) * 10 + "");
		request.setUser_id(user_id);
		new MyCouponDownloadListAsyncTask(handler).execute(request);
	}

	/**
	 * 此处获取附近的店铺 *
	 */
	public void runAction_NearByShopList(BDLocation result, int page)
	{
		NearByShopListRequest request = new NearByShopListRequest();
		// The location is dereferenced without a null check, so a null result throws here before
		// any request is sent.
		System.out.println("bdLocation.getLocType()" + result.getLocType());
		// 定位类型167表示定位失败，此时不传经纬度
		if (result.getLocType() == 167)
		{
			request.setLatitude("");
			request.setLongitude("");
		}
		else
		{
			// Each double is turned into its decimal string, for example a latitude of 31.2304
			// becomes "31.2304".
			request.setLatitude(result.getLatitude() + "");
			request.setLongitude(result.getLongitude() + "");
		}
		// Here the base request is set after the coordinates rather than straight after
		// construction as in the other methods.
		request.setBaseRequest();
		request.setStartnum(page * 10 + "");
		request.setEndnum((page + 1) * 10 + "");
		new NearByShopListAsyncTask(handler).execute(request);
	}

	/**
	 * 此处酒事件详情 *
	 */
	public void runAction_WineEventDetail(String event_id, String shopId)
	{
		EventDetailRequest request = new EventDetailRequest();
		request.setBaseRequest();
		// The event is looked up together with a shop id, so the same event id can be fetched in
		// the context of different shops.
		request.setEvent_id(event_id);
		request.setShop_id(shopId);
		new EventDetailAsyncTask(handler).execute(request);
	}

	/**
	 * 此处为下载优惠券*
	 */
	public void runAction_DownCoupon(String userId, String eventId, String shopId)
	{
		DownloadCouponRequest request = new DownloadCouponRequest();
		request.setBaseRequest();
		// Downloading needs the user, shop and event ids together; the coupon is identified by the
		// event, not by a coupon id.
		request.setUser_id(userId);
		request.setShop_id(shopId);
		request.setEvent_id(eventId);
		new CouponDowmAsyncTask(handler).execute(request);
	}

	/**
	 * 此处为取消我的优惠券 *
	 */
	public void runAction_DeleteCoupon(String userId, String eventId, String couponId)
	{
		DeleteMyCouponRequest request = new DeleteMyCouponRequest();
		request.setBaseRequest();
		// Unlike the download call, removal names the coupon id as well as the user and event ids.
		request.setUser_id(userId);
		request.setEvent_id(eventId);
		request.setCoupon_id(couponId);
		new MyCouponDeleteListAsyncTask(handler).execute(request);
	}

	/**
	 * 此处我的优惠券列表 *
	 */
	public void runAction_MyCouponList(String userId, int page)
	{
		// Reuses the download list request and task, so this list and runAction_MyDownloadList
		// send identical requests for the same user and page.
		MyDownloadListRequest request = new MyDownloadListRequest();
		request.setBaseRequest();
		request.setUser_id(userId);
		request.setStartnum(page * 10 + "");
		request.setEndnum((page + 1) * 10 + "");
		new MyCouponDownloadListAsyncTask(handler).execute(request);

	}

	/**
	 * 此处我的优惠券详情*
	 */
	public void runAction_MyCouponDetail(String userId, String couponId)
	{
		MyCouponDetailRequest request = new MyCouponDetailRequest();
		request.setBaseRequest();
		// The detail is scoped to both user id and coupon id.
		request.setUser_id(userId);
		request.setCoupon_id(couponId);
		new MyCouponDetailAsyncTask(handler).execute(request);
	}

	/**
	 * 此处 商圈列表 */
	public void runAction_BusinessAreaList(int page)
	{
		BusinessAreaListRequest request = new BusinessAreaListRequest();
		request.setBaseRequest();
		// Business areas are requested by page alone, with no city or location filter.
		request.setStartnum(page * 10 + "");
		request.setEndnum((page + 1) * 10 + "");
		new BusinessAreaListAsyncTask(handler).execute(request);
	}

}
