/*
 * Wraps each backend endpoint of the apiService held by app.network.ApiClient.getInstance() in a
 * callback-style method. Each method takes the Retrofit Observable, runs it on the RxJava IO
 * scheduler, delivers results on the Android main thread and disposes on the IO scheduler. Inside
 * a BaseNetObserver, onSuccess unwraps BaseResponse.getData() into BaseNetCallBack.onSuccess and
 * onFailure passes the HttpError on. A few methods reshape the data first, for example by
 * flattening comment threads or grouped lists into one adapter-ready list. Endpoints that return a
 * bare BaseBean go through a plain DisposableObserver, and only the methods that return a
 * Disposable let a caller cancel.
 */
package app.network.api;

import com.cynevik.cell.entity.AdBean;
import com.cynevik.cell.entity.AddCartRequestBean;
import com.cynevik.cell.entity.AddCommentRequestBean;
import com.cynevik.cell.entity.AddReplyRequestBean;
import com.cynevik.cell.entity.AddressListBean;
import com.cynevik.cell.entity.AddressListRequestBean1;
import com.cynevik.cell.entity.AddressListResponseBean;
import com.cynevik.cell.entity.ApplyRefundRequestBean;
import com.cynevik.cell.entity.AuthRequestBean;
import com.cynevik.cell.entity.BannerResponseBean;
import com.cynevik.cell.entity.BaseBean;
import com.cynevik.cell.entity.BasketIdsRequestBean;
import com.cynevik.cell.entity.BindRequestBean;
import com.cynevik.cell.entity.BlackRequestBean;
import com.cynevik.cell.entity.BrandResponseBean;
import com.cynevik.cell.entity.CalculatePriceRequestBean;
import com.cynevik.cell.entity.CalculatePriceResponseBean;
import com.cynevik.cell.entity.CartCouponBean;
import com.cynevik.cell.entity.CartCouponRequestBean;
import com.cynevik.cell.entity.CartInfoRequestBean;
import com.cynevik.cell.entity.CartResponseBean;
import com.cynevik.cell.entity.CartSkuBean;
import com.cynevik.cell.entity.CartSkuRequestBean;
import com.cynevik.cell.entity.ClassifyBean;
import com.cynevik.cell.entity.ClassifyChildrenBean;
import com.cynevik.cell.entity.CoinDetailResponseBean1;
import com.cynevik.cell.entity.CollectRequestBean;
import com.cynevik.cell.entity.CollectionResponseBean;
import com.cynevik.cell.entity.CommentBean;
import com.cynevik.cell.entity.CommentRequestBean;
import com.cynevik.cell.entity.CommentResponseBean;
import com.cynevik.cell.entity.ConfigInfoBean;
import com.cynevik.cell.entity.CouponBean;
import com.cynevik.cell.entity.CouponDialogBean;
import com.cynevik.cell.entity.CouponRequestBean;
import com.cynevik.cell.entity.CrazyValueBean;
import com.cynevik.cell.entity.CreateOrderRequestBean;
import com.cynevik.cell.entity.CreateOrderResponseBean;
import com.cynevik.cell.entity.CreateOrderV2RequestBean;
import com.cynevik.cell.entity.DaySignResponseBean;
import com.cynevik.cell.entity.DelCommentRequestBean;
import com.cynevik.cell.entity.DelReplyRequestBean;
import com.cynevik.cell.entity.DeleteAddressRequestBean;
import com.cynevik.cell.entity.DrawBackReasonBean;
import com.cynevik.cell.entity.DrawListRequestBean;
import com.cynevik.cell.entity.DrawListResponseBean;
import com.cynevik.cell.entity.DrawResponseBean;
import com.cynevik.cell.entity.DynamicListBean;
import com.cynevik.cell.entity.DynamicRequestBean;
import com.cynevik.cell.entity.FanRequestBean;
import com.cynevik.cell.entity.FansAndFollowResponseBean;
import com.cynevik.cell.entity.FeedBackResponseBean;
import com.cynevik.cell.entity.FeedbackRequestBean;
import com.cynevik.cell.entity.FollowBrandRequestBean;
import com.cynevik.cell.entity.FollowShopRequestBean;
import com.cynevik.cell.entity.FollowStoreBean;
import com.cynevik.cell.entity.FollowTopicRequestBean;
import com.cynevik.cell.entity.FollowTopicResponseBean;
import com.cynevik.cell.entity.ForeShowResponseBean1;
import com.cynevik.cell.entity.GoodsBalanceRequestBean;
import com.cynevik.cell.entity.GoodsBalanceResponseBean;
import com.cynevik.cell.entity.GoodsCancelRefund;
import com.cynevik.cell.entity.GoodsDynamicRequestBean;
import com.cynevik.cell.entity.GoodsInfoBean;
import com.cynevik.cell.entity.GoodsInfoRequestBean;
import com.cynevik.cell.entity.GoodsRequestBean;
import com.cynevik.cell.entity.GoodsScreen1Bean;
import com.cynevik.cell.entity.GroupDetailBean;
import com.cynevik.cell.entity.GroupRequestBean;
import com.cynevik.cell.entity.HandPriceResponseBean;
import com.cynevik.cell.entity.HelpDrawRequestBean;
import com.cynevik.cell.entity.HotSearchResponseBean;
import com.cynevik.cell.entity.InfoRequestBean;
import com.cynevik.cell.entity.InfoRequestBean1;
import com.cynevik.cell.entity.InfoRequestBean2;
import com.cynevik.cell.entity.InfoResponseBean;
import com.cynevik.cell.entity.InfoResponseBean1;
import com.cynevik.cell.entity.InfoTypeResponseBean;
import com.cynevik.cell.entity.InterestBean;
import com.cynevik.cell.entity.InviteCodeBean;
import com.cynevik.cell.entity.IpInfoRequestBean;
import com.cynevik.cell.entity.IpInfoResponseBean;
import com.cynevik.cell.entity.LimitedBean;
import com.cynevik.cell.entity.ListRequestBean;
import com.cynevik.cell.entity.LoginInfo;
import com.cynevik.cell.entity.LoginRequestBean;
import com.cynevik.cell.entity.LoginRequestBean1;
import com.cynevik.cell.entity.LoginRequestBean2;
import com.cynevik.cell.entity.LogisticListResponseBean;
import com.cynevik.cell.entity.LogisticsBasicInfoBean;
import com.cynevik.cell.entity.LogisticsBean;
import com.cynevik.cell.entity.MallClassify1Bean;
import com.cynevik.cell.entity.MallClassify2Bean;
import com.cynevik.cell.entity.MallDataBean;
import com.cynevik.cell.entity.MallDetailBean;
import com.cynevik.cell.entity.MallGoods1Bean;
import com.cynevik.cell.entity.MallGoodsBean;
import com.cynevik.cell.entity.MallHomeRequestBean;
import com.cynevik.cell.entity.MessageFansBean;
import com.cynevik.cell.entity.MessageFansRequestBean;
import com.cynevik.cell.entity.MessageHomeBean;
import com.cynevik.cell.entity.MessageIndexResponseBean;
import com.cynevik.cell.entity.MessageLikeRequestBean;
import com.cynevik.cell.entity.MessageLikeResponseBean;
import com.cynevik.cell.entity.MessageRequestBean;
import com.cynevik.cell.entity.MessageResponseBean;
import com.cynevik.cell.entity.MyDrawRequestBean;
import com.cynevik.cell.entity.MyInviteCodeBean;
import com.cynevik.cell.entity.MySubscribeRequestBean;
import com.cynevik.cell.entity.NewCountRequestBean;
import com.cynevik.cell.entity.NoticeRequestBean;
import com.cynevik.cell.entity.OrderDetailNewResponseBean;
import com.cynevik.cell.entity.OrderDetailResponseBean;
import com.cynevik.cell.entity.OrderListRequestBean;
import com.cynevik.cell.entity.OrderListResponseBean;
import com.cynevik.cell.entity.OrderNumResponseBean;
import com.cynevik.cell.entity.OrderRelatedGoodsBean;
import com.cynevik.cell.entity.OrderResponseBean;
import com.cynevik.cell.entity.PersonalDynamicRequestBean;
import com.cynevik.cell.entity.PraiseRequestBean;
import com.cynevik.cell.entity.PreSaleResponseBean;
import com.cynevik.cell.entity.ProdCountResponseBean;
import com.cynevik.cell.entity.PublishSearchGoodsRequestBean;
import com.cynevik.cell.entity.PublishSearchGoodsResponseBean;
import com.cynevik.cell.entity.QueryByDayRequestBean;
import com.cynevik.cell.entity.QueryByDayResponseBean;
import com.cynevik.cell.entity.RealPriceRequestBean;
import com.cynevik.cell.entity.RealPriceResponseBean;
import com.cynevik.cell.entity.RecommendPeopleBean;
import com.cynevik.cell.entity.RecommendRelatedRequestBean;
import com.cynevik.cell.entity.RecommendRequestBean;
import com.cynevik.cell.entity.RefundRequestBean;
import com.cynevik.cell.entity.ReplyRequestBean;
import com.cynevik.cell.entity.ReplyResponseBean;
import com.cynevik.cell.entity.ReportRequestBean;
import com.cynevik.cell.entity.RequestAddAddressBean;
import com.cynevik.cell.entity.RequestCallPayBean;
import com.cynevik.cell.entity.RequestCheckingPayResultBean;
import com.cynevik.cell.entity.SaveMyInterestRequestBean;
import com.cynevik.cell.entity.SaveUserInterestRequestBean;
import com.cynevik.cell.entity.ScreenRequestBean;
import com.cynevik.cell.entity.SearchDynamicResponseBean;
import com.cynevik.cell.entity.SellResponseBean;
import com.cynevik.cell.entity.SignTaskResponseBean;
import com.cynevik.cell.entity.SkuRequestBean;
import com.cynevik.cell.entity.StoreDetailBean;
import com.cynevik.cell.entity.SubScribeResponseBean;
import com.cynevik.cell.entity.SystemNotificationResponseBean;
import com.cynevik.cell.entity.TaskResponseBean1;
import com.cynevik.cell.entity.TopicDetailResponseBean;
import com.cynevik.cell.entity.TopicListRequestBean;
import com.cynevik.cell.entity.TopicRequestBean;
import com.cynevik.cell.entity.TopicResponseBean;
import com.cynevik.cell.entity.TotalPayResponseBean;
import com.cynevik.cell.entity.UpdateAddressRequestBean;
import com.cynevik.cell.entity.UpdateUserInfoRequestBean;
import com.cynevik.cell.entity.UpgradeRequestBean;
import com.cynevik.cell.entity.UpgradeResponseBean;
import com.cynevik.cell.entity.UseResponseBean;
import com.cynevik.cell.entity.UserInfoBean;
import com.cynevik.cell.entity.UserInfoBean1;
import com.cynevik.cell.entity.UserRequestBean;
import com.cynevik.cell.entity.VersionUpdateResponseBean;
import com.cynevik.cell.entity.VideoRequestBean;
import com.cynevik.cell.entity.VoteRequestBean;
import com.cynevik.cell.entity.WeChatResponseBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.BaseNetObserver;
import com.cynevik.cell.network.base.BaseResponse;
import com.cynevik.cell.network.base.HttpError;

import app.business.BusinessUtils;
import app.common.util.LogUtils;
import app.common.util.StringUtils;
import app.common.util.TimeUtils;
import app.common.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.QueryMap;

/***
 * Retrofit 接口调用
 *
 */

public class ApiClient {
    /**
     * Fetches the counter from countUserTask, which takes no arguments, and hands the
     * CrazyValueBean to the callback without its BaseResponse envelope. Because subscribe returns
     * nothing here, the caller gets no handle and cannot cancel the request once it has started.
     */
    public void getCrazyValue(BaseNetCallBack<CrazyValueBean> callback) {
        // subscribeOn(io) keeps the blocking HTTP work off the UI thread, and
        // observeOn(mainThread) makes both callbacks safe for touching views. unsubscribeOn(io)
        // moves disposal work off the main thread. Nearly every method below repeats this same
        // three-step chain.
        app.network.ApiClient.getInstance().apiService.countUserTask().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<CrazyValueBean>>() {
                    // BaseNetObserver decides which of its two methods runs for a response. This
                    // override only strips the envelope, so any null data passes through to the
                    // caller unchanged.
                    @Override
                    public void onSuccess(BaseResponse<CrazyValueBean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Makes no request at all. The fixed image address reaches onSuccess synchronously on the
     * calling thread, before this method returns, unlike the network-backed methods, whose
     * callbacks arrive later on the main thread.
     */
    public void getPlaceholderImage(BaseNetCallBack<String> callBack) {
        String httpUrl = "https://img.zcool.cn/community/013de756fb63036ac7257948747896.jpg";
        callBack.onSuccess(httpUrl);
    }

    /**
     * Sends the params map unchanged to getExpressInfo, so the caller must supply whatever keys
     * that endpoint expects. The LogisticsBean from the response body arrives on the main thread,
     * and any HttpError is forwarded to onFailure as received.
     */
    public void getLogistics(Map<String, String> params, BaseNetCallBack<LogisticsBean> callback) {
        app.network.ApiClient.getInstance().apiService.getExpressInfo(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<LogisticsBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<LogisticsBean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Submits a CreateOrderRequestBean through apiService.createOrder and returns the
     * CreateOrderResponseBean from the body. A failed submission reaches onFailure as an
     * HttpError, so callers should not treat the order as created until onSuccess runs.
     */
    public void createOrder(CreateOrderRequestBean requestBean, final BaseNetCallBack<CreateOrderResponseBean> callback) {
        app.network.ApiClient.getInstance().apiService.createOrder(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<CreateOrderResponseBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<CreateOrderResponseBean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Unlike most methods here, this one uses subscribeWith and returns the observer as a
     * Disposable. A screen can dispose it when it closes, and the callback then does not run. The
     * member is looked up through getMemberIndexById with an Object-valued params map, so
     * non-string values can be passed.
     */
    public Disposable getUserInfo(Map<String, Object> params, final BaseNetCallBack<UserInfoBean1> callback) {
        return app.network.ApiClient.getInstance().apiService.getMemberIndexById(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeWith(new BaseNetObserver<BaseResponse<UserInfoBean1>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserInfoBean1> userInfoBean1BaseResponse) {
                        callback.onSuccess(userInfoBean1BaseResponse.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Queries searchGoodsDynamics and delivers only the records list taken from the paged
     * SearchDynamicResponseBean, dropping the paging fields around it.
     */
    public void getGoodsDynamics(GoodsDynamicRequestBean requestBean, BaseNetCallBack<List<DynamicListBean>> callback) {
        app.network.ApiClient.getInstance().apiService.searchGoodsDynamics(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<SearchDynamicResponseBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<SearchDynamicResponseBean> response) {
                        // When the data body is null, an empty list is substituted and still
                        // reported through onSuccess rather than onEmptyData, so callers see a
                        // success with zero items.
                        if (response.getData() == null) {
                            List<DynamicListBean> list = new ArrayList<>();
                            callback.onSuccess(list);
                        } else {
                            callback.onSuccess(response.getData().getRecords());
                        }
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * A second order-creation path. It returns the same CreateOrderResponseBean as createOrder but
     * takes a CreateOrderV2RequestBean and calls createOrderV2, so callers choose the method that
     * matches the request bean they built.
     */
    public void createOrderV2(CreateOrderV2RequestBean requestBean, final BaseNetCallBack<CreateOrderResponseBean> callback) {
        app.network.ApiClient.getInstance().apiService.createOrderV2(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<CreateOrderResponseBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<CreateOrderResponseBean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts the CouponRequestBean to listMemberCoupons and returns the member's coupons as a List
     * of CouponBean. The list object comes straight from the response and may be null when the
     * server sends no data.
     */
    public void getCoupons(CouponRequestBean requestBean, BaseNetCallBack<List<CouponBean>> callback) {
        app.network.ApiClient.getInstance().apiService.listMemberCoupons(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<CouponBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<CouponBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Calls listHotSearchWords with a ListRequestBean, which is reused by several list endpoints
     * in this class, and returns the hot search words as HotSearchResponseBean items.
     */
    public void getHotSearchWords(ListRequestBean requestBean, BaseNetCallBack<List<HotSearchResponseBean>> callback) {
        app.network.ApiClient.getInstance().apiService.listHotSearchWords(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<HotSearchResponseBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<HotSearchResponseBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Requests getDaySign with no parameters and hands the DaySignResponseBean to the callback on
     * the main thread. Errors arrive as an HttpError through onFailure.
     */
    public void getDaySign(BaseNetCallBack<DaySignResponseBean> callback) {
        app.network.ApiClient.getInstance().apiService.getDaySign().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<DaySignResponseBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<DaySignResponseBean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Fetches the message-centre summary from getMsgCenter and passes the MessageHomeBean to
     * onSuccess. This chain has no unsubscribeOn step, so disposal work runs on whichever thread
     * triggers it.
     */
    public void getMessageHome(BaseNetCallBack<MessageHomeBean> callback) {
        app.network.ApiClient.getInstance().apiService.getMsgCenter().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseResponse<MessageHomeBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MessageHomeBean> messageHomeBeanBaseResponse) {
                        callback.onSuccess(messageHomeBeanBaseResponse.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {

                    }
                });
    }

    /**
     * Calls listLevel2Articles with an InfoRequestBean2 and returns InfoResponseBean items.
     * getInfoFeed, getInfoRecommend and getGroupedInfo return the same element type from other
     * endpoints.
     */
    public void getInfoList(InfoRequestBean2 requestBean2, BaseNetCallBack<List<InfoResponseBean>> callback) {
        app.network.ApiClient.getInstance().apiService.listLevel2Articles(requestBean2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<InfoResponseBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<InfoResponseBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Sends params to apiService.deleteDynamic and hands back the String data field of the
     * response as the result. The text is whatever the server puts in data, and it may be null.
     */
    public void queryText(Map<String, String> params, BaseNetCallBack<String> callback) {
        app.network.ApiClient.getInstance().apiService.deleteDynamic(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts the GoodsBalanceRequestBean to getOrderBalanceV2 and returns a
     * GoodsBalanceResponseBean. getGoodsBalanceInfo sends the same bean type to updateOrderBalance
     * instead.
     */
    public void getGoodsBalance(GoodsBalanceRequestBean requestBean, BaseNetCallBack<GoodsBalanceResponseBean> callback) {
        app.network.ApiClient.getInstance().apiService.getOrderBalanceV2(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<GoodsBalanceResponseBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<GoodsBalanceResponseBean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Calls listNavigationCategories with a ListRequestBean and returns ClassifyChildrenBean
     * entries exactly as the server ordered them.
     */
    public void getClassifyChildren(ListRequestBean requestBean, BaseNetCallBack<List<ClassifyChildrenBean>> callback) {
        app.network.ApiClient.getInstance().apiService.listNavigationCategories(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<ClassifyChildrenBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<ClassifyChildrenBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Sends a BasketIdsRequestBean to deleteExpiredCartProducts. With a Void data type the
     * callback carries no payload, so its only job is to report completion or an HttpError.
     */
    public void removeFromBasket(BasketIdsRequestBean requestBean, BaseNetCallBack<Void> callback) {
        app.network.ApiClient.getInstance().apiService.deleteExpiredCartProducts(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Looks up an order through getOrderDetail with string params and returns an
     * OrderDetailResponseBean. getOrderDetailNew calls getOrderDetailV2 and returns the other
     * detail type.
     */
    public void getOrderDetail(Map<String, String> params, final BaseNetCallBack<OrderDetailResponseBean> callback) {
        app.network.ApiClient.getInstance().apiService.getOrderDetail(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<OrderDetailResponseBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<OrderDetailResponseBean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });

    }

    public void submitParams(@QueryMap Map<String, String> params, BaseNetCallBack<Void> callback) {
        app.network.ApiClient.getInstance().apiService.followOrCancelBrand(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Calls deleteMember, which takes no arguments, and reports completion through a Void
     * callback, or an HttpError on failure.
     */
    public void clearSession(BaseNetCallBack<Void> callback) {
        app.network.ApiClient.getInstance().apiService.deleteMember().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Fetches order detail through getOrderDetailV2 and returns an OrderDetailNewResponseBean. The
     * params map is passed through unchanged.
     */
    public void getOrderDetailNew(Map<String, String> params, final BaseNetCallBack<OrderDetailNewResponseBean> callback) {
        app.network.ApiClient.getInstance().apiService.getOrderDetailV2(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<OrderDetailNewResponseBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<OrderDetailNewResponseBean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a RecommendRelatedRequestBean to listRecommendedRelatedGoods and returns MallGoodsBean
     * items, the same element type used by the several shop-goods listings below.
     */
    public void getRecommendedGoods(RecommendRelatedRequestBean requestBean, BaseNetCallBack<List<MallGoodsBean>> callback) {
        app.network.ApiClient.getInstance().apiService.listRecommendedRelatedGoods(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<MallGoodsBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<MallGoodsBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Calls deleteAllCartItems with no request body. Completion is signalled through the Void
     * callback, and an HttpError goes to onFailure.
     */
    public void markAllRead(BaseNetCallBack<Void> callback) {
        app.network.ApiClient.getInstance().apiService.deleteAllCartItems().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Lists orders through listOrders as OrderResponseBean items. getOrderList sends the same
     * OrderListRequestBean to listOrdersV2 and gets OrderListResponseBean items.
     */
    public void getOrders(OrderListRequestBean orderListRequestBean, final BaseNetCallBack<List<OrderResponseBean>> callback) {
        app.network.ApiClient.getInstance().apiService.listOrders(orderListRequestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<OrderResponseBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<OrderResponseBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Submits a RefundRequestBean to submitRefund. applyRefund sends an ApplyRefundRequestBean to
     * submitRefundWithReason instead.
     */
    public void submitRefund(RefundRequestBean requestBean, final BaseNetCallBack<Void> callback) {
        app.network.ApiClient.getInstance().apiService.submitRefund(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * The deleteComment endpoint yields a bare BaseBean rather than a BaseResponse, so a plain
     * DisposableObserver is used and the bean is not unwrapped.
     */
    public void deleteComment(DelCommentRequestBean requestBean, BaseNetCallBack<BaseBean> callback) {
        app.network.ApiClient.getInstance().apiService.deleteComment(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new DisposableObserver<BaseBean>() {
                    @Override
                    public void onError(@NotNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    // The whole BaseBean goes to onSuccess. Nothing here inspects it, so the
                    // caller judges whether the server accepted the deletion.
                    @Override
                    public void onNext(@NotNull BaseBean baseBean) {
                        callback.onSuccess(baseBean);
                    }
                });
    }

    /**
     * Calls listOrdersV2 with the OrderListRequestBean and returns the newer OrderListResponseBean
     * rows. The list comes straight from the body.
     */
    public void getOrderList(OrderListRequestBean requestBean, final BaseNetCallBack<List<OrderListResponseBean>> callback) {
        app.network.ApiClient.getInstance().apiService.listOrdersV2(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<OrderListResponseBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<OrderListResponseBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Sends params to relieveBlacker, and on success shows the server's message before notifying
     * the caller.
     */
    public void sendAndToast(Map<String, String> params, BaseNetCallBack<Void> callback) {
        app.network.ApiClient.getInstance().apiService.relieveBlacker(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        // The toast uses the msg field of the response, so the user sees the
                        // server's wording. It runs before the callback, so the toast appears even
                        // if the caller's code then throws.
                        ToastUtil.showToast(response.getMsg());
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a BasketIdsRequestBean to deleteCartItems. removeFromBasket sends the same bean type
     * to deleteExpiredCartProducts and clearBasket sends it to checkCartGoods.
     */
    public void updateBasket(BasketIdsRequestBean requestBean, BaseNetCallBack<Void> callback) {
        app.network.ApiClient.getInstance().apiService.deleteCartItems(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Calls listPersonalDynamics with a PersonalDynamicRequestBean. The data is already a List of
     * DynamicListBean, so no records field is extracted.
     */
    public void getPersonalDynamics(PersonalDynamicRequestBean requestBean, BaseNetCallBack<List<DynamicListBean>> callback) {
        app.network.ApiClient.getInstance().apiService.listPersonalDynamics(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<DynamicListBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<DynamicListBean>> dynamicListBeans) {
                        callback.onSuccess(dynamicListBeans.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Sends a ReportRequestBean to reportUser and reports only completion through the Void
     * callback, or an HttpError.
     */
    public void reportContent(ReportRequestBean requestBean, BaseNetCallBack<Void> callback) {
        app.network.ApiClient.getInstance().apiService.reportUser(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Passes the string map to deleteOrder. The Void callback only says whether the request
     * completed.
     */
    public void updateProfile(Map<String, String> stringMap, final BaseNetCallBack<Void> callback) {
        app.network.ApiClient.getInstance().apiService.deleteOrder(stringMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a RealPriceRequestBean to calculateRealPrice and hands the server-computed
     * RealPriceResponseBean to the caller. No price arithmetic happens on the client side.
     */
    public void getRealPrice(RealPriceRequestBean realPriceRequestBean, final BaseNetCallBack<RealPriceResponseBean> callback) {
        app.network.ApiClient.getInstance().apiService.calculateRealPrice(realPriceRequestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<RealPriceResponseBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<RealPriceResponseBean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Calls listUserAddresses with an AddressListRequestBean1 and returns AddressListResponseBean
     * items. getAddressesByParams and getAddressBook reach other address endpoints.
     */
    public void getAddressList(AddressListRequestBean1 requestBean, BaseNetCallBack<List<AddressListResponseBean>> callback) {
        app.network.ApiClient.getInstance().apiService.listUserAddresses(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<AddressListResponseBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<AddressListResponseBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Works like deleteComment: deleteReply yields a bare BaseBean, which a plain
     * DisposableObserver hands to onSuccess unchanged.
     */
    public void deleteReply(DelReplyRequestBean requestBean, BaseNetCallBack<BaseBean> callback) {
        app.network.ApiClient.getInstance().apiService.deleteReply(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new DisposableObserver<BaseBean>() {
                    @Override
                    public void onError(@NotNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(@NotNull BaseBean baseBean) {
                        callback.onSuccess(baseBean);
                    }
                });
    }

    /**
     * Loads the list of DrawBackReasonBean items from getRefundReasons with no parameters. The
     * list is returned as the server ordered it.
     */
    public void getRefundReasons(BaseNetCallBack<List<DrawBackReasonBean>> callback) {
        app.network.ApiClient.getInstance().apiService.getRefundReasons().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<DrawBackReasonBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<DrawBackReasonBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Sends params to saveFriendsCode and returns nothing but completion through the Void
     * callback.
     */
    public void saveSettings(Map<String, String> params, BaseNetCallBack<Void> callback) {
        app.network.ApiClient.getInstance().apiService.saveFriendsCode(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> bean) {
                        callback.onSuccess(bean.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Sends params to setDynamicSelfTop. The Void result only reports whether the request went
     * through.
     */
    public void verifyCode(Map<String, String> params, BaseNetCallBack<Void> callback) {
        app.network.ApiClient.getInstance().apiService.setDynamicSelfTop(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Loads one page of replies with getReplyPage and converts each record into a CommentBean of
     * type 2, the same reply row type that getComments builds, so one adapter can show both.
     * dynamicListBean supplies the post owner's memberId, which is used to flag the owner's
     * replies.
     */
    public void getReplyComments(DynamicListBean dynamicListBean, ReplyRequestBean requestBean, BaseNetCallBack<List<CommentBean>> callback) {
        app.network.ApiClient.getInstance().apiService.getReplyPage(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<ReplyResponseBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ReplyResponseBean> reply) {

                        // A fresh list is built for each response, and records are added in the
                        // order the server sent them.
                        List<CommentBean> comments = new ArrayList<>();
                        // Iterates reply.getData().getPage().getRecords() directly, so the data,
                        // the page and the records list all need to be present for the conversion
                        // to run.
                        for (ReplyResponseBean.PageBean.RecordsBean replys : reply.getData().getPage().getRecords()) {
                            CommentBean comment = new CommentBean();
                            // Ids are turned into strings by concatenating an empty string, so the
                            // CommentBean fields hold text even when the source values are
                            // numeric.
                            comment.setUserId(replys.getMemberId() + "");
                            comment.setCommentId(replys.getCommentId() + "");
                            comment.setReplyId(replys.getId() + "");
                            // The reply's own id fills both replyId and parentId, so a later reply
                            // to this reply can point at it.
                            comment.setParentId(replys.getId() + "");
                            comment.setContent(replys.getContext());
                            comment.setType(2);
                            // The writer flag is set when the dynamic's memberId equals this
                            // reply's memberId. equals is called on the dynamic's value, so that
                            // value must not be null.
                            if (dynamicListBean.getMemberId().equals(replys.getMemberId())) {
                                comment.setWriter(true);
                            } else {
                                comment.setWriter(false);
                            }
                            comment.setName(replys.getUserName());
                            // The avatar value is appended to a fixed media-host prefix, so the
                            // server is expected to send only the path part of the image address.
                            comment.setHeadPortrait("https://img1.media-host.example/" + replys.getUserAvatar());
                            comment.setExpert(replys.getExpert());
                            comment.setHotshot(replys.getHotshot());
                            // createTime must be a decimal long in string form. Long.parseLong
                            // throws NumberFormatException on anything else, and that exception
                            // escapes from inside onSuccess partway through the page.
                            comment.setTime(TimeUtils.formatTime(Long.parseLong(replys.getCreateTime())));

                            // A blank replyUserId (empty or whitespace, as isTrimmedEmpty decides)
                            // means the reply answers the comment itself, so isComment is true.
                            // Otherwise the target user's name and id are kept so the row can name
                            // whom it answers.
                            if (StringUtils.isTrimmedEmpty(replys.getReplyUserId())) {
                                comment.setComment(true);
                            } else {
                                comment.setComment(false);
                                comment.setReplyName(replys.getReplyUserName());
                                comment.setReplyUserId(replys.getReplyUserId());
                            }

                            comment.setLike(replys.isIsPraise());
                            comment.setLikeNum(replys.getPraiseNum());
                            comments.add(comment);
                        }

                        // A page with no records goes to onEmptyData instead of onSuccess, so
                        // callers can tell "no replies" apart from a loaded page.
                        if (comments.size() == 0) {
                            callback.onEmptyData();
                        } else {
                            callback.onSuccess(comments);
                        }
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a SaveMyInterestRequestBean to updateMemberInterests. saveMemberInterests near the end
     * uses a different bean and endpoint and returns a BaseBean.
     */
    public void saveInterests(SaveMyInterestRequestBean requestBean, BaseNetCallBack<Void> callback) {
        app.network.ApiClient.getInstance().apiService.updateMemberInterests(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Calls listMyDraws with a MyDrawRequestBean and returns MallDetailBean items, the same type
     * that getPreviewGoods builds from preview slots.
     */
    public void getMyDraws(MyDrawRequestBean requestBean, BaseNetCallBack<List<MallDetailBean>> callback) {
        app.network.ApiClient.getInstance().apiService.listMyDraws(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<MallDetailBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<MallDetailBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Fetches getFeedbackEnums with no parameters and returns FeedBackResponseBean items.
     * getFeedbackRecords and getFeedbackItems return the same type from report-enum endpoints.
     */
    public void getFeedbackList(BaseNetCallBack<List<FeedBackResponseBean>> callback) {
        app.network.ApiClient.getInstance().apiService.getFeedbackEnums().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<FeedBackResponseBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<FeedBackResponseBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts an InfoRequestBean to searchArticles and returns the matching InfoResponseBean items
     * as one flat list.
     */
    public void getInfoFeed(InfoRequestBean infoRequest, BaseNetCallBack<List<InfoResponseBean>> callback) {
        app.network.ApiClient.getInstance().apiService.searchArticles(infoRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<InfoResponseBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<InfoResponseBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Returns the observer as a Disposable so the detail request can be cancelled.
     * getDynamicDetail receives the params map unchanged and yields a single DynamicListBean.
     */
    public Disposable getDynamicDetail(Map<String, String> params, BaseNetCallBack<DynamicListBean> callback) {
        return app.network.ApiClient.getInstance().apiService.getDynamicDetail(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeWith(new BaseNetObserver<BaseResponse<DynamicListBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<DynamicListBean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Calls listSameInterestMembers with a ListRequestBean and returns RecommendPeopleBean entries
     * without filtering them.
     */
    public void getRecommendPeople(ListRequestBean requestBean, BaseNetCallBack<List<RecommendPeopleBean>> callback) {
        app.network.ApiClient.getInstance().apiService.listSameInterestMembers(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<RecommendPeopleBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<RecommendPeopleBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Sends params to searchShopGoods and returns MallGoodsBean items. getMallGoodsDetail calls
     * searchMallGoods and returns a single MallGoods1Bean instead.
     */
    public void searchMallGoods(Map<String, String> params, BaseNetCallBack<List<MallGoodsBean>> callback) {
        app.network.ApiClient.getInstance().apiService.searchShopGoods(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<MallGoodsBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<MallGoodsBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a PublishSearchGoodsRequestBean to listDynamicGoods and returns
     * PublishSearchGoodsResponseBean items.
     */
    public void searchPublishGoods(PublishSearchGoodsRequestBean requestBean, BaseNetCallBack<List<PublishSearchGoodsResponseBean>> callback) {
        app.network.ApiClient.getInstance().apiService.listDynamicGoods(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<PublishSearchGoodsResponseBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<PublishSearchGoodsResponseBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Sends params to getSaleGoods and returns SellResponseBean items as delivered by the server.
     */
    public void getSellList(Map<String, String> params, BaseNetCallBack<List<SellResponseBean>> callback) {
        app.network.ApiClient.getInstance().apiService.getSaleGoods(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<SellResponseBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<SellResponseBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Calls searchDynamics and delivers only the records of the paged result. Unlike
     * getGoodsDynamics, it does not substitute an empty list when data is null.
     */
    public void getDynamicList(DynamicRequestBean requestBean, BaseNetCallBack<List<DynamicListBean>> callback) {
        app.network.ApiClient.getInstance().apiService.searchDynamics(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<SearchDynamicResponseBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<SearchDynamicResponseBean> response) {
                        callback.onSuccess(response.getData().getRecords());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    public void postAction(@QueryMap Map<String, String> params, BaseNetCallBack<Void> callback) {
        app.network.ApiClient.getInstance().apiService.receiveTask(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Calls getPaySign with no arguments and passes its String data to onSuccess, where it may be
     * null if the body has no data.
     */
    public void getConfigString(BaseNetCallBack<String> callback) {
        app.network.ApiClient.getInstance().apiService.getPaySign().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Sends params to searchMallGoods and returns a single MallGoods1Bean. getMallGoods calls
     * searchMallGoodsList for the same type.
     */
    public void getMallGoodsDetail(Map<String, String> params, BaseNetCallBack<MallGoods1Bean> callback) {
        app.network.ApiClient.getInstance().apiService.searchMallGoods(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<MallGoods1Bean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MallGoods1Bean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a FollowBrandRequestBean to listFollowedBrands and returns BrandResponseBean items.
     * getBrandDetail fetches one brand of the same type.
     */
    public void getFollowedBrands(FollowBrandRequestBean requestBean, BaseNetCallBack<List<BrandResponseBean>> callback) {
        app.network.ApiClient.getInstance().apiService.listFollowedBrands(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<BrandResponseBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<BrandResponseBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Returns a Disposable so the sign-in task request can be cancelled before getSignTaskList
     * answers. The SignTaskResponseBean is passed on unwrapped.
     */
    public Disposable getSignTasks(BaseNetCallBack<SignTaskResponseBean> callback) {
        return app.network.ApiClient.getInstance().apiService.getSignTaskList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeWith(new BaseNetObserver<BaseResponse<SignTaskResponseBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<SignTaskResponseBean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a UserRequestBean to searchMembers and returns one UseResponseBean, not a list.
     * getUserCommonList returns its nested UserCommonVOListBean items from another endpoint.
     */
    public void getUserDetail(UserRequestBean userRequestBean, BaseNetCallBack<UseResponseBean> callback) {
        app.network.ApiClient.getInstance().apiService.searchMembers(userRequestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<UseResponseBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UseResponseBean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Fetches getArticleTypes with no parameters and returns InfoTypeResponseBean items.
     */
    public void getInfoTypes(BaseNetCallBack<List<InfoTypeResponseBean>> callback) {
        app.network.ApiClient.getInstance().apiService.getArticleTypes().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<InfoTypeResponseBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<InfoTypeResponseBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Calls getGrawInfoLog with a ListRequestBean and returns a single CoinDetailResponseBean1
     * holding the detail data.
     */
    public void getCoinDetail(ListRequestBean listRequestBean, BaseNetCallBack<CoinDetailResponseBean1> callback) {
        app.network.ApiClient.getInstance().apiService.getGrawInfoLog(listRequestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<CoinDetailResponseBean1>>() {
                    @Override
                    public void onSuccess(BaseResponse<CoinDetailResponseBean1> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Sends params to shareArticle, then logs a debug line after the caller has been notified.
     */
    public void shareInfo(Map<String, String> params, BaseNetCallBack<Void> callback) {
        app.network.ApiClient.getInstance().apiService.shareArticle(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        callback.onSuccess(response.getData());
                        // Because it comes after the callback, this log line appears only if
                        // onSuccess returns normally. The text says that the share-article call
                        // succeeded.
                        LogUtils.logDebug(ApiClient.class.getSimpleName(), "调用分享资讯接口成功");
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Sends params to getBatchCoupons and returns CouponBean items, the same type as getCoupons
     * and getCouponHistory.
     */
    public void getAvailableCoupons(Map<String, String> params, BaseNetCallBack<List<CouponBean>> callback) {
        app.network.ApiClient.getInstance().apiService.getBatchCoupons(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<CouponBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<CouponBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Returns the observer as a Disposable for getUserTaskList, so a caller can cancel the
     * task-list request it started.
     */
    public Disposable getTasks(BaseNetCallBack<TaskResponseBean1> callback) {
        return app.network.ApiClient.getInstance().apiService.getUserTaskList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeWith(new BaseNetObserver<BaseResponse<TaskResponseBean1>>() {
                    @Override
                    public void onSuccess(BaseResponse<TaskResponseBean1> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Sends params to shareDynamic and writes a debug log after the callback, mirroring shareInfo,
     * shareGoods and shareTopic.
     */
    public void shareDynamic(Map<String, String> params, BaseNetCallBack<Void> callback) {
        app.network.ApiClient.getInstance().apiService.shareDynamic(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        callback.onSuccess(response.getData());
                        LogUtils.logDebug(ApiClient.class.getSimpleName(), "调用分享动态接口成功");
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Fetches getBusinessAd with no parameters and returns a single AdBean, or whatever null data
     * the body carries.
     */
    public void getAd(BaseNetCallBack<AdBean> callback) {
        app.network.ApiClient.getInstance().apiService.getBusinessAd().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<AdBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<AdBean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Sends params to getVersionUpdate and returns the VersionUpdateResponseBean. Any update
     * decision happens in the caller using that bean.
     */
    public void checkVersionUpdate(Map<String, String> params, BaseNetCallBack<VersionUpdateResponseBean> callback) {
        app.network.ApiClient.getInstance().apiService.getVersionUpdate(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<VersionUpdateResponseBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<VersionUpdateResponseBean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Sends params to shareGoods and logs the goods-share success at debug level after the
     * callback.
     */
    public void shareGoods(Map<String, String> params, BaseNetCallBack<Void> callback) {
        app.network.ApiClient.getInstance().apiService.shareGoods(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        callback.onSuccess(response.getData());
                        LogUtils.logDebug(ApiClient.class.getSimpleName(), "调用分享商品接口成功");
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Turns one page from getCommentPage into a flat list of rows for a single list view. Each
     * top-level comment gets a type 1 row, then a type 2 row per inline reply, then a type 3
     * expand row when more replies exist. An optional source comment is placed before the page's
     * own comments. The observer is returned as a Disposable so the screen can cancel the load.
     */
    public Disposable getComments(DynamicListBean dynamicListBean, CommentRequestBean requestBean, BaseNetCallBack<List<CommentBean>> callback) {
        return app.network.ApiClient.getInstance().apiService.getCommentPage(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeWith(new BaseNetObserver<BaseResponse<CommentResponseBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<CommentResponseBean> commentResponseBeanBaseResponse) {
                        List<CommentBean> commentBeans = new ArrayList<>();
                        // 来源评论
                        if (commentResponseBeanBaseResponse.getData().getSourceCommentVO() != null) {
                            // The source comment is built exactly like a page record but always
                            // lands at the head of the list, ahead of the page's comments.
                            CommentResponseBean.PageBean.RecordsBean topComment = commentResponseBeanBaseResponse.getData().getSourceCommentVO();
                            // Each thread is collected in its own list first, so its row count can
                            // be written on the leading row before the thread is merged into
                            // commentBeans.
                            List<CommentBean> topComments = new ArrayList<>();
                            CommentBean commentMain = new CommentBean();
                            commentMain.setUserId(topComment.getUserId());
                            commentMain.setCommentId(topComment.getId() + "");
                            commentMain.setContent(topComment.getContext());
                            commentMain.setType(1);
                            // Top-level rows take their writer flag from the server's author
                            // field: a value of 1 sets writer to true, and any other value sets it
                            // to false. Reply rows instead compare member ids against the dynamic.
                            if (topComment.getAuthor() == 1) {
                                commentMain.setWriter(true);
                            } else {
                                commentMain.setWriter(false);
                            }
                            commentMain.setName(topComment.getNickname());
                            commentMain.setHeadPortrait("https://img1.media-host.example/" + topComment.getHeadPortrait());
                            commentMain.setExpert(topComment.getExpert());
                            commentMain.setHotshot(topComment.getHotshot());
                            commentMain.setTime(TimeUtils.formatTime(Long.parseLong(topComment.getCreateTime())));
                            commentMain.setLike(topComment.isIsPraise());
                            commentMain.setLikeNum(topComment.getPraiseNum());
                            topComments.add(commentMain);

                            // getReplyList() must not be null here. An empty list skips both the
                            // reply rows and the expand row, even when replyTotal is larger than
                            // zero.
                            if (topComment.getReplyList().size() != 0) {
                                for (CommentResponseBean.PageBean.RecordsBean.ReplyListBean replys : topComment.getReplyList()) {
                                    CommentBean comment = new CommentBean();
                                    // Reply rows read the user id from getMemberId, whereas
                                    // top-level rows read it from getUserId.
                                    comment.setUserId(replys.getMemberId());
                                    comment.setReplyId(replys.getId() + "");
                                    comment.setCommentId(replys.getCommentId() + "");
                                    comment.setParentId(replys.getId() + "");
                                    comment.setContent(replys.getContext());
                                    comment.setType(2);
                                    // The post owner's replies are flagged by comparing memberIds.
                                    // equals is called on the dynamic's value, so the
                                    // dynamicListBean passed in must carry a non-null memberId.
                                    if (dynamicListBean.getMemberId().equals(replys.getMemberId())) {
                                        comment.setWriter(true);
                                    } else {
                                        comment.setWriter(false);
                                    }
                                    comment.setName(replys.getUserName());
                                    comment.setHeadPortrait("https://img1.media-host.example/" + replys.getUserAvatar());
                                    comment.setExpert(replys.getExpert());
                                    comment.setHotshot(replys.getHotshot());
                                    // As in getReplyComments, createTime must parse as a long, or
                                    // Long.parseLong throws inside onSuccess.
                                    comment.setTime(TimeUtils.formatTime(Long.parseLong(replys.getCreateTime())));
                                    comment.setLike(replys.isIsPraise());
                                    comment.setLikeNum(replys.getPraiseNum());
                                    // A blank replyUserId marks a reply to the comment itself. A
                                    // non-blank one keeps the target user's name and id on the
                                    // row.
                                    if (StringUtils.isTrimmedEmpty(replys.getReplyUserId())) {
                                        comment.setComment(true);
                                    } else {
                                        comment.setComment(false);
                                        comment.setReplyName(replys.getReplyUserName());
                                        comment.setReplyUserId(replys.getReplyUserId());
                                    }
                                    topComments.add(comment);
                                }

                                // The expand row advertises replies beyond the first two. With
                                // replyTotal 5, restNum is 3 and the row text reads 展开3条回复 (expand
                                // 3 replies). At a replyTotal of 2 or less, no expand row is
                                // added.
                                if (topComment.getReplyTotal() > 2) {
                                    int restNum = topComment.getReplyTotal() - 2;
                                    CommentBean comment = new CommentBean();
                                    comment.setLoadMoreId(topComment.getId() + "");
                                    comment.setCommentId(topComment.getId() + "");
                                    // loadMoreReplyId holds the id of the last inline reply, which
                                    // gives the expand action the point after which further
                                    // replies belong.
                                    comment.setLoadMoreReplyId(topComment.getReplyList().get(topComment.getReplyList().size() - 1).getId() + "");
                                    comment.setContent("展开" + restNum + "条回复");
                                    comment.setReplyNum(restNum);
                                    // Type 3 marks the expand row. loadMoreId and commentId both
                                    // carry the parent comment's id, so a handler knows which
                                    // thread to extend.
                                    comment.setType(3);
                                    comment.setShowLoadMore(true);
                                    topComments.add(comment);
                                }
                            }
                            // commentNum on the thread's first row counts every row in the thread,
                            // including the expand row. A comment with 2 inline replies plus an
                            // expand row gets 4.
                            topComments.get(0).setCommentNum(topComments.size());
                            commentBeans.addAll(topComments);
                        }

                        // getPage().getRecords() is iterated directly, so the page and its records
                        // must be present. The loop body mirrors the source-comment block above,
                        // row for row.
                        for (CommentResponseBean.PageBean.RecordsBean dataBean : commentResponseBeanBaseResponse.getData().getPage().getRecords()) {
                            List<CommentBean> commentList = new ArrayList<>();
                            // 主评论
                            CommentBean commentMain = new CommentBean();
                            // Each record starts a new thread list, so row counts never leak from
                            // one comment into the next.
                            commentMain.setUserId(dataBean.getUserId());
                            commentMain.setCommentId(dataBean.getId() + "");
                            commentMain.setContent(dataBean.getContext());
                            commentMain.setType(1);
                            if (dataBean.getAuthor() == 1) {
                                commentMain.setWriter(true);
                            } else {
                                commentMain.setWriter(false);
                            }
                            commentMain.setName(dataBean.getNickname());
                            commentMain.setHeadPortrait("https://img1.media-host.example/" + dataBean.getHeadPortrait());
                            commentMain.setExpert(dataBean.getExpert());
                            commentMain.setHotshot(dataBean.getHotshot());
                            commentMain.setTime(TimeUtils.formatTime(Long.parseLong(dataBean.getCreateTime())));
                            commentMain.setLike(dataBean.isIsPraise());
                            commentMain.setLikeNum(dataBean.getPraiseNum());

                            // 子评论
                            commentList.add(commentMain);
                            if (dataBean.getReplyList().size() != 0) {
                                for (CommentResponseBean.PageBean.RecordsBean.ReplyListBean replys : dataBean.getReplyList()) {
                                    CommentBean comment = new CommentBean();
                                    comment.setUserId(replys.getMemberId());
                                    comment.setReplyId(replys.getId() + "");
                                    comment.setCommentId(replys.getCommentId() + "");
                                    comment.setParentId(replys.getId() + "");
                                    comment.setContent(replys.getContext());
                                    comment.setType(2);
                                    // The same owner check as for source-comment replies: the
                                    // dynamic's memberId must not be null, or equals cannot be
                                    // called on it.
                                    if (dynamicListBean.getMemberId().equals(replys.getMemberId())) {
                                        comment.setWriter(true);
                                    } else {
                                        comment.setWriter(false);
                                    }
                                    comment.setName(replys.getUserName());
                                    comment.setHeadPortrait("https://img1.media-host.example/" + replys.getUserAvatar());
                                    comment.setExpert(replys.getExpert());
                                    comment.setHotshot(replys.getHotshot());
                                    comment.setTime(TimeUtils.formatTime(Long.parseLong(replys.getCreateTime())));
                                    comment.setLike(replys.isIsPraise());
                                    comment.setLikeNum(replys.getPraiseNum());
                                    if (StringUtils.isTrimmedEmpty(replys.getReplyUserId())) {
                                        comment.setComment(true);
                                    } else {
                                        comment.setComment(false);
                                        comment.setReplyName(replys.getReplyUserName());
                                        comment.setReplyUserId(replys.getReplyUserId());
                                    }
                                    commentList.add(comment);
                                }
                                //设置展开更多
                                if (dataBean.getReplyTotal() > 2) {
                                    int restNum = dataBean.getReplyTotal() - 2;
                                    CommentBean comment = new CommentBean();
                                    comment.setLoadMoreId(dataBean.getId() + "");
                                    comment.setCommentId(dataBean.getId() + "");
                                    // get(size - 1) cannot go out of range, because this block
                                    // runs only when the reply list is non-empty.
                                    comment.setLoadMoreReplyId(dataBean.getReplyList().get(dataBean.getReplyList().size() - 1).getId() + "");
                                    comment.setContent("展开" + restNum + "条回复");
                                    comment.setReplyNum(restNum);
                                    comment.setType(3);
                                    comment.setShowLoadMore(true);
                                    commentList.add(comment);
                                }
                            }
                            // 设置总评论数
                            commentList.get(0).setCommentNum(commentList.size());
                            commentBeans.addAll(commentList);
                        }
                        // Logs the assembled rows at debug level under this class's simple name.
                        // Every CommentBean's toString ends up in a single log line.
                        LogUtils.logDebug(ApiClient.class.getSimpleName(), commentBeans.toString());
                        // The list stays empty only when there is no source comment and the page
                        // has no records. Only in that case does onEmptyData run instead of
                        // onSuccess.
                        if (commentBeans.size() == 0) {
                            callback.onEmptyData();
                        } else {
                            callback.onSuccess(commentBeans);
                        }
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a VideoRequestBean to listVideoDynamics and returns DynamicListBean items unwrapped,
     * using the same row type as the other dynamic feeds.
     */
    public void getVideoList(VideoRequestBean requestBean, BaseNetCallBack<List<DynamicListBean>> callback) {
        app.network.ApiClient.getInstance().apiService.listVideoDynamics(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<DynamicListBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<DynamicListBean>> listBaseResponse) {
                        callback.onSuccess(listBaseResponse.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {

                    }
                });
    }

    /**
     * Sends params to shareTopic and logs the topic-share success at debug level after the
     * callback runs.
     */
    public void shareTopic(Map<String, String> params, BaseNetCallBack<Void> callback) {
        app.network.ApiClient.getInstance().apiService.shareTopic(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        callback.onSuccess(response.getData());
                        LogUtils.logDebug(ApiClient.class.getSimpleName(), "调用分享话题接口成功");
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Fetches getCommonCouponsBag with no parameters and returns a CouponDialogBean.
     * getNewUserCoupon returns the same type from getNewMemberCouponsBag.
     */
    public void getCouponDialog(BaseNetCallBack<CouponDialogBean> callback) {
        app.network.ApiClient.getInstance().apiService.getCommonCouponsBag().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<CouponDialogBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<CouponDialogBean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Sends params to getOrderRelatedGoods and returns OrderRelatedGoodsBean items without any
     * client-side reshaping.
     */
    public void getOrderRelatedGoods(Map<String, String> params, BaseNetCallBack<List<OrderRelatedGoodsBean>> callback) {
        app.network.ApiClient.getInstance().apiService.getOrderRelatedGoods(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<OrderRelatedGoodsBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<OrderRelatedGoodsBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Sends params to getShipDetail and returns one LogisticListResponseBean. getLogistics and
     * getLogisticsBasicInfo reach other shipping endpoints.
     */
    public void getLogisticsList(Map<String, String> params, BaseNetCallBack<LogisticListResponseBean> callback) {
        app.network.ApiClient.getInstance().apiService.getShipDetail(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<LogisticListResponseBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<LogisticListResponseBean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Sends params to getCouponByCode, and the Void callback reports only whether the request
     * completed.
     */
    public void updateItem(Map<String, String> params, BaseNetCallBack<Void> callback) {
        app.network.ApiClient.getInstance().apiService.getCouponByCode(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Sends params to listShopGoods and returns MallGoodsBean items as delivered by the server.
     */
    public void getGoodsList(Map<String, String> params, BaseNetCallBack<List<MallGoodsBean>> callback) {
        app.network.ApiClient.getInstance().apiService.listShopGoods(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<MallGoodsBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<MallGoodsBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a CartInfoRequestBean to getCartInfo and returns CartResponseBean items. addToCart
     * returns a single CartResponseBean after a change.
     */
    public void getCartList(CartInfoRequestBean requestBean, BaseNetCallBack<List<CartResponseBean>> callback) {
        app.network.ApiClient.getInstance().apiService.getCartInfo(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<CartResponseBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<CartResponseBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Sends params to getCouponsByGoodsId and returns the CouponBean list found for those params.
     */
    public void getCouponHistory(Map<String, String> params, BaseNetCallBack<List<CouponBean>> callback) {
        app.network.ApiClient.getInstance().apiService.getCouponsByGoodsId(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<CouponBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<CouponBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a GroupRequestBean to getGroupDetail and returns one GroupDetailBean. getGroupGoods
     * sends the same bean type to list the goods.
     */
    public void getGroupDetail(GroupRequestBean requestBean, BaseNetCallBack<GroupDetailBean> callback) {
        app.network.ApiClient.getInstance().apiService.getGroupDetail(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<GroupDetailBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<GroupDetailBean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Returns a Disposable so the store-detail request to getStoreDetail can be cancelled by the
     * screen that started it.
     */
    public Disposable getStoreDetail(Map<String, String> params, BaseNetCallBack<StoreDetailBean> callback) {
        return app.network.ApiClient.getInstance().apiService.getStoreDetail(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeWith(new BaseNetObserver<BaseResponse<StoreDetailBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<StoreDetailBean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Sends params to getCouponById. The Void callback carries no payload and only signals
     * completion or an HttpError.
     */
    public void removeEntry(Map<String, String> params, BaseNetCallBack<Void> callback) {
        app.network.ApiClient.getInstance().apiService.getCouponById(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Calls getOrderGroupCounts with no parameters and returns the OrderNumResponseBean counts as
     * the server computed them.
     */
    public void getOrderCount(BaseNetCallBack<OrderNumResponseBean> callback) {
        app.network.ApiClient.getInstance().apiService.getOrderGroupCounts().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<OrderNumResponseBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<OrderNumResponseBean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a SkuRequestBean to getHandPriceBySku and returns the HandPriceResponseBean from the
     * body.
     */
    public void getHandPrice(SkuRequestBean requestBean, BaseNetCallBack<HandPriceResponseBean> callback) {
        app.network.ApiClient.getInstance().apiService.getHandPriceBySku(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<HandPriceResponseBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<HandPriceResponseBean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a RequestAddAddressBean to createOrUpdateAddress and passes the String data to
     * onSuccess. saveAddress sends the same bean type to saveAddress.
     */
    public void addAddress(RequestAddAddressBean requestAddAddressBean, final BaseNetCallBack<String> callback) {
        app.network.ApiClient.getInstance().apiService.createOrUpdateAddress(requestAddAddressBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {

                    }
                });
    }

    /**
     * Calls getNewMemberCouponsBag with no parameters and returns a CouponDialogBean, the same
     * type used by getCouponDialog.
     */
    public void getNewUserCoupon(BaseNetCallBack<CouponDialogBean> callback) {
        app.network.ApiClient.getInstance().apiService.getNewMemberCouponsBag().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<CouponDialogBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<CouponDialogBean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a HelpDrawRequestBean to helpDraw. The endpoint's data is Void, so the String result
     * is taken from elsewhere in the response.
     */
    public void helpDraw(HelpDrawRequestBean requestBean, BaseNetCallBack<String> callback) {
        app.network.ApiClient.getInstance().apiService.helpDraw(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        // The callback receives the server's msg text rather than data, because a
                        // Void data field could carry nothing useful.
                        callback.onSuccess(response.getMsg());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Sends params to finishTask and reports completion through the Void callback.
     */
    public void updateStatus(Map<String, String> params, BaseNetCallBack<Void> callback) {
        app.network.ApiClient.getInstance().apiService.finishTask(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {

                    }
                });
    }

    /**
     * Posts a BlackRequestBean to addBlacker. sendAndToast passes params to relieveBlacker, and
     * getFollowings reads queryBlackerList.
     */
    public void blockUser(BlackRequestBean requestBean, BaseNetCallBack<Void> callback) {
        app.network.ApiClient.getInstance().apiService.addBlacker(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Calls getDefaultAddress with no parameters and returns a single AddressListBean, not a list.
     */
    public void getAddressBook(BaseNetCallBack<AddressListBean> callback) {
        app.network.ApiClient.getInstance().apiService.getDefaultAddress().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<AddressListBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<AddressListBean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {

                    }
                });
    }

    /**
     * Posts a TopicRequestBean to listHotTopics and returns TopicResponseBean items. searchTopics
     * sends the same bean type to searchTopics.
     */
    public void getTopics(TopicRequestBean topicRequestBean, BaseNetCallBack<List<TopicResponseBean>> callback) {
        app.network.ApiClient.getInstance().apiService.listHotTopics(topicRequestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<TopicResponseBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<TopicResponseBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {

                    }
                });
    }

    /**
     * Posts an ApplyRefundRequestBean to submitRefundWithReason and reports completion through the
     * Void callback.
     */
    public void applyRefund(ApplyRefundRequestBean requestBean, BaseNetCallBack<Void> callback) {
        app.network.ApiClient.getInstance().apiService.submitRefundWithReason(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts an AddCommentRequestBean to addComment and hands back the created record as a
     * CommentResponseBean.PageBean.RecordsBean, the same shape getComments reads.
     */
    public void addComment(AddCommentRequestBean addCommentRequestBean, BaseNetCallBack<CommentResponseBean.PageBean.RecordsBean> callback) {
        app.network.ApiClient.getInstance().apiService.addComment(addCommentRequestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<CommentResponseBean.PageBean.RecordsBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<CommentResponseBean.PageBean.RecordsBean> recordsBeanBaseResponse) {
                        callback.onSuccess(recordsBeanBaseResponse.getData());
                        // The 发布成功 (published) toast is shown after the callback, so the caller's
                        // own UI updates happen first.
                        ToastUtil.showToast("发布成功");
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Calls getDynamicCategories with no parameters and returns ClassifyBean items.
     * getClassifyTabs returns the same type from getHistoryCategories.
     */
    public void getClassifies(final BaseNetCallBack<List<ClassifyBean>> callback) {
        app.network.ApiClient.getInstance().apiService.getDynamicCategories().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<ClassifyBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<ClassifyBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Calls listMessageIndex with no parameters and returns MessageIndexResponseBean items in
     * server order.
     */
    public void getMessageIndex(final BaseNetCallBack<List<MessageIndexResponseBean>> callback) {
        app.network.ApiClient.getInstance().apiService.listMessageIndex().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<MessageIndexResponseBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<MessageIndexResponseBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a MySubscribeRequestBean to listIpSubscriptions and returns SubScribeResponseBean
     * items.
     */
    public void getSubscriptions(MySubscribeRequestBean requestBean, final BaseNetCallBack<List<SubScribeResponseBean>> callback) {
        app.network.ApiClient.getInstance().apiService.listIpSubscriptions(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<SubScribeResponseBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<SubScribeResponseBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Sends params to markDynamicAsRead, and the Void callback only marks completion.
     */
    public void removeFavorite(Map<String, String> params, BaseNetCallBack<Void> callback) {
        app.network.ApiClient.getInstance().apiService.markDynamicAsRead(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Calls getHistoryCategories with no parameters and returns ClassifyBean items.
     */
    public void getClassifyTabs(final BaseNetCallBack<List<ClassifyBean>> callback) {
        app.network.ApiClient.getInstance().apiService.getHistoryCategories().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<ClassifyBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<ClassifyBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts an IpInfoRequestBean to getIpInfo and returns one IpInfoResponseBean.
     */
    public void getIpInfo(IpInfoRequestBean requestBean, BaseNetCallBack<IpInfoResponseBean> callback) {
        app.network.ApiClient.getInstance().apiService.getIpInfo(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<IpInfoResponseBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<IpInfoResponseBean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Sends params to testSensitiveContext. Success or an HttpError is the only result, since the
     * data type is Void.
     */
    public void confirmOrder(Map<String, String> params, BaseNetCallBack<Void> callback) {
        app.network.ApiClient.getInstance().apiService.testSensitiveContext(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts an AddReplyRequestBean to addReply and returns the created reply as a
     * ReplyResponseBean.PageBean.RecordsBean, the record shape that getReplyComments converts into
     * rows.
     */
    public void addReply(AddReplyRequestBean cRequestBean, BaseNetCallBack<ReplyResponseBean.PageBean.RecordsBean> callback) {
        app.network.ApiClient.getInstance().apiService.addReply(cRequestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<ReplyResponseBean.PageBean.RecordsBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ReplyResponseBean.PageBean.RecordsBean> recordsBeanBaseResponse) {
                        callback.onSuccess(recordsBeanBaseResponse.getData());
                        // As in addComment, the success toast follows the callback.
                        ToastUtil.showToast("发布成功");
                    }

                    @Override
                    public void onFailure(HttpError httpError) {

                    }
                });
    }

    /**
     * Posts a RecommendRequestBean to listDynamics and returns DynamicListBean items unwrapped.
     */
    public void getRecommendDynamics(RecommendRequestBean requestBean, BaseNetCallBack<List<DynamicListBean>> callback) {
        app.network.ApiClient.getInstance().apiService.listDynamics(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<DynamicListBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<DynamicListBean>> dynamicListBeans) {
                        callback.onSuccess(dynamicListBeans.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a DrawListRequestBean to listDrawParticipants and returns DrawListResponseBean items.
     */
    public void getDrawList(DrawListRequestBean requestBean, BaseNetCallBack<List<DrawListResponseBean>> callback) {
        app.network.ApiClient.getInstance().apiService.listDrawParticipants(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<DrawListResponseBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<DrawListResponseBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a GoodsRequestBean to signUpForDraw and returns a DrawResponseBean describing the
     * result of the sign-up.
     */
    public void getGoodsDraw(GoodsRequestBean requestBean, final BaseNetCallBack<DrawResponseBean> callback) {
        app.network.ApiClient.getInstance().apiService.signUpForDraw(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<DrawResponseBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<DrawResponseBean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    public void getInfoDetail(@QueryMap Map<String, String> params, BaseNetCallBack<InfoResponseBean> callback) {
        app.network.ApiClient.getInstance().apiService.getArticleDetail(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<InfoResponseBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<InfoResponseBean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a FanRequestBean to listFans and returns FansAndFollowResponseBean items.
     * getFollowings returns the same type from queryBlackerList.
     */
    public void getFans(FanRequestBean requestBean, final BaseNetCallBack<List<FansAndFollowResponseBean>> callback) {
        app.network.ApiClient.getInstance().apiService.listFans(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<FansAndFollowResponseBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<FansAndFollowResponseBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Calls getLimited with no parameters and returns one LimitedBean as sent by the server.
     */
    public void getLimitedOffer(BaseNetCallBack<LimitedBean> callback) {
        app.network.ApiClient.getInstance().apiService.getLimited().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<LimitedBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<LimitedBean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    public void getTopicDetail(@QueryMap Map<String, String> params, BaseNetCallBack<TopicDetailResponseBean> callback) {
        app.network.ApiClient.getInstance().apiService.getTopicDetail(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<TopicDetailResponseBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<TopicDetailResponseBean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts an AuthRequestBean to saveRealNameVerification. Only completion or an HttpError is
     * reported.
     */
    public void authenticate(AuthRequestBean requestBean, BaseNetCallBack<Void> callback) {
        app.network.ApiClient.getInstance().apiService.saveRealNameVerification(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Calls getReportEnums with no parameters and returns FeedBackResponseBean items, the same
     * type as getFeedbackList.
     */
    public void getFeedbackRecords(BaseNetCallBack<List<FeedBackResponseBean>> callback) {
        app.network.ApiClient.getInstance().apiService.getReportEnums().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<FeedBackResponseBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<FeedBackResponseBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Sends an Object-valued params map to listAddresses and returns AddressListBean items. The
     * Object values let non-string parameters through.
     */
    public void getAddressesByParams(Map<String, Object> params, final BaseNetCallBack<List<AddressListBean>> callback) {
        app.network.ApiClient.getInstance().apiService.listAddresses(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<AddressListBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<AddressListBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a TopicListRequestBean to listTopicDynamics and returns DynamicListBean items.
     */
    public void getTopicDynamics(TopicListRequestBean requestBean, BaseNetCallBack<List<DynamicListBean>> callback) {
        app.network.ApiClient.getInstance().apiService.listTopicDynamics(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<DynamicListBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<DynamicListBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a BindRequestBean to bindWechat. unbindAccount sends the same bean type to
     * unbindWechat.
     */
    public void bindAccount(BindRequestBean requestBean, BaseNetCallBack<Void> callback) {
        app.network.ApiClient.getInstance().apiService.bindWechat(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a ListRequestBean to listAttentionDynamics and returns DynamicListBean items.
     */
    public void getFollowDynamics(ListRequestBean requestBean, BaseNetCallBack<List<DynamicListBean>> callback) {
        app.network.ApiClient.getInstance().apiService.listAttentionDynamics(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<DynamicListBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<DynamicListBean>> dynamicListBeans) {
                        callback.onSuccess(dynamicListBeans.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {

                    }
                });
    }

    /**
     * Posts a DeleteAddressRequestBean to deleteAddress. The data field is Void, so the String
     * result comes from the message instead.
     */
    public void deleteAddress(DeleteAddressRequestBean requestBean, final BaseNetCallBack<String> callback) {
        app.network.ApiClient.getInstance().apiService.deleteAddress(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        // Delivers the msg text of the response as the result, the same approach
                        // helpDraw uses for its Void endpoint.
                        callback.onSuccess(response.getMsg());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {

                    }
                });
    }

    /**
     * Sends params to followOrCancelUser and reports completion through a Void callback.
     */
    public void syncProfile(Map<String, String> params, BaseNetCallBack<Void> callback) {
        app.network.ApiClient.getInstance().apiService.followOrCancelUser(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {

                    }
                });
    }

    /**
     * Sends params to bindPayAccount. The Void result carries nothing beyond success or an
     * HttpError.
     */
    public void logEvent(Map<String, String> params, BaseNetCallBack<Void> callback) {
        app.network.ApiClient.getInstance().apiService.bindPayAccount(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a FollowShopRequestBean to listFollowedShops and returns FollowStoreBean items.
     */
    public void getFollowedShops(FollowShopRequestBean requestBean, BaseNetCallBack<List<FollowStoreBean>> callback) {
        app.network.ApiClient.getInstance().apiService.listFollowedShops(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<FollowStoreBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<FollowStoreBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a RequestAddAddressBean to saveAddress and passes the String data to onSuccess.
     */
    public void saveAddress(RequestAddAddressBean requestAddAddressBean, final BaseNetCallBack<String> callback) {
        app.network.ApiClient.getInstance().apiService.saveAddress(requestAddAddressBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {

                    }
                });
    }

    /**
     * Posts a TopicRequestBean to searchTopics and returns the matched TopicResponseBean items.
     */
    public void searchTopics(TopicRequestBean requestBean, BaseNetCallBack<List<TopicResponseBean>> callback) {
        app.network.ApiClient.getInstance().apiService.searchTopics(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<TopicResponseBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<TopicResponseBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {

                    }
                });
    }

    /**
     * Sends params to getBrandDetail and returns a single BrandResponseBean.
     */
    public void getBrandDetail(Map<String, String> params, BaseNetCallBack<BrandResponseBean> callback) {
        app.network.ApiClient.getInstance().apiService.getBrandDetail(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<BrandResponseBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<BrandResponseBean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a FollowTopicRequestBean to listFollowedTopics and returns FollowTopicResponseBean
     * items.
     */
    public void getFollowedTopics(FollowTopicRequestBean requestBean, BaseNetCallBack<List<FollowTopicResponseBean>> callback) {
        app.network.ApiClient.getInstance().apiService.listFollowedTopics(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<FollowTopicResponseBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<FollowTopicResponseBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {

                    }
                });
    }

    /**
     * Posts an UpdateUserInfoRequestBean to updateUserInfo. This chain has no unsubscribeOn step,
     * unlike most of the others.
     */
    public void updateUserInfo(UpdateUserInfoRequestBean updateUserInfoRequestBean, final BaseNetCallBack<Void> callback) {
        app.network.ApiClient.getInstance().apiService.updateUserInfo(updateUserInfoRequestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {

                    }
                });
    }


    /**
     * Posts a CartCouponRequestBean to getCartCouponPay and returns one CartCouponBean.
     */
    public void getCartCoupon(CartCouponRequestBean requestBean, BaseNetCallBack<CartCouponBean> callback) {
        app.network.ApiClient.getInstance().apiService.getCartCouponPay(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<CartCouponBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<CartCouponBean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Sends params to followOrCancelShop and signals completion through the Void callback.
     */
    public void removeDraft(Map<String, String> params, BaseNetCallBack<Void> callback) {
        app.network.ApiClient.getInstance().apiService.followOrCancelShop(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {

                    }
                });
    }

    /**
     * Fetches preview slots from getAdvanceForeshowGoods and flattens every slot's goods into one
     * MallDetailBean list, ready for a list with a date header per slot.
     */
    public void getPreviewGoods(Map<String, String> params, BaseNetCallBack<List<MallDetailBean>> callback) {
        app.network.ApiClient.getInstance().apiService.getAdvanceForeshowGoods(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<ForeShowResponseBean1>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<ForeShowResponseBean1>> response) {
                        // A new output list is built per response. The item objects inside it are
                        // the ones from the response, modified in place.
                        List<MallDetailBean> list = new ArrayList<>();
                        // Slots are walked in server order, and each slot's goods are appended in
                        // their own order, so the final list keeps both orderings.
                        for (ForeShowResponseBean1 timeSet : response.getData()) {
                            for (int i = 0; i < timeSet.getGoodsInfoList().size(); i++) {
                                MallDetailBean mallDetailBean = timeSet.getGoodsInfoList().get(i);
                                // Only the first item of each slot gets showDate set to true.
                                // Slots of 2 and 3 items give a 5-item list flagged at positions 0
                                // and 2, and a slot with no goods adds nothing.
                                if (i == 0) {
                                    mallDetailBean.setShowDate(true);
                                }
                                // Every item, not only the first, copies the slot's timeL, so any
                                // row can read its slot's time.
                                mallDetailBean.setTimeL(timeSet.getTimeL());
                                list.add(mallDetailBean);
                            }
                        }
                        callback.onSuccess(list);
                    }

                    @Override
                    public void onFailure(HttpError httpError) {

                    }
                });
    }

    /**
     * Posts a ListRequestBean to getRecommendedMembers and returns
     * UseResponseBean.UserCommonVOListBean items, the nested type used inside getUserDetail's
     * result.
     */
    public void getUserCommonList(ListRequestBean requestBean, BaseNetCallBack<List<UseResponseBean.UserCommonVOListBean>> callback) {
        app.network.ApiClient.getInstance().apiService.getRecommendedMembers(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<UseResponseBean.UserCommonVOListBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<UseResponseBean.UserCommonVOListBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a BasketIdsRequestBean to getCartTotalPay and returns the TotalPayResponseBean that
     * the server computed for those ids.
     */
    public void getTotalPay(BasketIdsRequestBean basketIdsRequestBean, BaseNetCallBack<TotalPayResponseBean> callback) {
        app.network.ApiClient.getInstance().apiService.getCartTotalPay(basketIdsRequestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<TotalPayResponseBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<TotalPayResponseBean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a ListRequestBean to listBrandDynamics and returns DynamicListBean items.
     */
    public void getHotDynamics(ListRequestBean requestBean, BaseNetCallBack<List<DynamicListBean>> callback) {
        app.network.ApiClient.getInstance().apiService.listBrandDynamics(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<DynamicListBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<DynamicListBean>> dynamicListBeans) {
                        callback.onSuccess(dynamicListBeans.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Sends params to searchMallGoodsList and returns one MallGoods1Bean, the same type as
     * getMallGoodsDetail.
     */
    public void getMallGoods(Map<String, String> params, BaseNetCallBack<MallGoods1Bean> callback) {
        app.network.ApiClient.getInstance().apiService.searchMallGoodsList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<MallGoods1Bean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MallGoods1Bean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a MessageFansRequestBean to listNewFollowMessages and returns MessageFansBean items.
     */
    public void getFansMessages(MessageFansRequestBean requestBean, BaseNetCallBack<List<MessageFansBean>> callback) {
        app.network.ApiClient.getInstance().apiService.listNewFollowMessages(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<MessageFansBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<MessageFansBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Calls unbindFriends with no parameters and returns an InviteCodeBean from the body.
     */
    public void getInviteCode(final BaseNetCallBack<InviteCodeBean> callback) {
        app.network.ApiClient.getInstance().apiService.unbindFriends().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<InviteCodeBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<InviteCodeBean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a CalculatePriceRequestBean to calculateProductPrice. The computed
     * CalculatePriceResponseBean comes entirely from the server.
     */
    public void calculatePrice(CalculatePriceRequestBean requestBean, BaseNetCallBack<CalculatePriceResponseBean> callback) {
        app.network.ApiClient.getInstance().apiService.calculateProductPrice(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<CalculatePriceResponseBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<CalculatePriceResponseBean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a GroupRequestBean to listGroupGoods and returns MallGoodsBean items.
     */
    public void getGroupGoods(GroupRequestBean requestBean, BaseNetCallBack<List<MallGoodsBean>> callback) {
        app.network.ApiClient.getInstance().apiService.listGroupGoods(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<MallGoodsBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<MallGoodsBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a MessageLikeRequestBean to listNewPraiseMessages and returns MessageLikeResponseBean
     * items.
     */
    public void getLikeMessages(MessageLikeRequestBean likeRequestBean, BaseNetCallBack<List<MessageLikeResponseBean>> callback) {
        app.network.ApiClient.getInstance().apiService.listNewPraiseMessages(likeRequestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<MessageLikeResponseBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<MessageLikeResponseBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a BindRequestBean to unbindWechat and reports completion only.
     */
    public void unbindAccount(BindRequestBean requestBean, BaseNetCallBack<Void> callback) {
        app.network.ApiClient.getInstance().apiService.unbindWechat(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a RequestCallPayBean to createPaymentSign and passes the String data on.
     * requestWeChatPay sends the same bean type to createWeChatPayment.
     */
    public void requestPayment(RequestCallPayBean requestCallPayBean, final BaseNetCallBack<String> callback) {
        app.network.ApiClient.getInstance().apiService.createPaymentSign(requestCallPayBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Returns a Disposable so the getGoodsInfo request can be cancelled. getPreSaleInfo sends the
     * same GoodsInfoRequestBean type to another endpoint.
     */
    public Disposable getGoodsInfo(GoodsInfoRequestBean requestBean, BaseNetCallBack<GoodsInfoBean> callback) {
        return app.network.ApiClient.getInstance().apiService.getGoodsInfo(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeWith(new BaseNetObserver<BaseResponse<GoodsInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<GoodsInfoBean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a MessageRequestBean to listDynamicCommentMessages and returns MessageResponseBean
     * items.
     */
    public void getMessages(MessageRequestBean requestBean, BaseNetCallBack<List<MessageResponseBean>> callback) {
        app.network.ApiClient.getInstance().apiService.listDynamicCommentMessages(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<MessageResponseBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<MessageResponseBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a ListRequestBean to listUnreadArticles and returns InfoResponseBean items.
     */
    public void getInfoRecommend(ListRequestBean listRequestBean, BaseNetCallBack<List<InfoResponseBean>> callback) {
        app.network.ApiClient.getInstance().apiService.listUnreadArticles(listRequestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<InfoResponseBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<InfoResponseBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a RequestCallPayBean to createWeChatPayment and returns one WeChatResponseBean rather
     * than a string.
     */
    public void requestWeChatPay(RequestCallPayBean requestCallPayBean, final BaseNetCallBack<WeChatResponseBean> callback) {
        app.network.ApiClient.getInstance().apiService.createWeChatPayment(requestCallPayBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<WeChatResponseBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<WeChatResponseBean> weChatResponseBeanBaseResponse) {
                        callback.onSuccess(weChatResponseBeanBaseResponse.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Sends params to searchBrandOrIpGoods and returns MallGoodsBean items.
     */
    public void getMallGoodsList(Map<String, String> params, BaseNetCallBack<List<MallGoodsBean>> callback) {
        app.network.ApiClient.getInstance().apiService.searchBrandOrIpGoods(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<MallGoodsBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<MallGoodsBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a NewCountRequestBean to getNewDynamicCount. The count arrives as a boxed Integer, so
     * a response without data yields null, and a caller that unboxes it directly would throw.
     */
    public void getNewCount(NewCountRequestBean requestBean, BaseNetCallBack<Integer> callback) {
        app.network.ApiClient.getInstance().apiService.getNewDynamicCount(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<Integer>>() {
                    @Override
                    public void onSuccess(BaseResponse<Integer> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts an UpdateAddressRequestBean to updateOrderAddress and passes the String data to
     * onSuccess.
     */
    public void updateAddress(UpdateAddressRequestBean updateAddress,
                              final BaseNetCallBack<String> callback) {
        app.network.ApiClient.getInstance().apiService.updateOrderAddress(updateAddress).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {

                    }
                });
    }

    /**
     * Sends params to cancelOrder and passes the String data to onSuccess. Failures are forwarded
     * as an HttpError.
     */
    public void getVerifyCode(Map<String, String> params, final BaseNetCallBack<String> callback) {
        app.network.ApiClient.getInstance().apiService.cancelOrder(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a MallHomeRequestBean to getShopGoodsPage and returns MallGoodsBean items.
     */
    public void getMallHomeGoods(MallHomeRequestBean requestBean, BaseNetCallBack<List<MallGoodsBean>> callback) {
        app.network.ApiClient.getInstance().apiService.getShopGoodsPage(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<MallGoodsBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<MallGoodsBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a ListRequestBean to listNewMessages and returns SystemNotificationResponseBean items.
     * getSystemMessages returns the same type from listPurchaseMessages.
     */
    public void getSystemNotifications(ListRequestBean listRequestBean, BaseNetCallBack<List<SystemNotificationResponseBean>> callback) {
        app.network.ApiClient.getInstance().apiService.listNewMessages(listRequestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<SystemNotificationResponseBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<SystemNotificationResponseBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Sends params to updateBusinessAdClickTimes and passes its String data to the callback.
     */
    public void getTextContent(Map<String, String> params, BaseNetCallBack<String> callback) {
        app.network.ApiClient.getInstance().apiService.updateBusinessAdClickTimes(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a GoodsCancelRefund bean to cancelRefund and reports completion through the Void
     * callback.
     */
    public void cancelRefund(GoodsCancelRefund requestBean, BaseNetCallBack<Void> callback) {
        app.network.ApiClient.getInstance().apiService.cancelRefund(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Calls getGoodsReportEnums with no parameters and returns FeedBackResponseBean items.
     */
    public void getFeedbackItems(BaseNetCallBack<List<FeedBackResponseBean>> callback) {
        app.network.ApiClient.getInstance().apiService.getGoodsReportEnums().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<FeedBackResponseBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<FeedBackResponseBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a ScreenRequestBean to getNewGoodsScreen and returns GoodsScreen1Bean items.
     * getScreenOptions reads getGoodsScreen with no arguments for the same type.
     */
    public void getGoodsScreens(ScreenRequestBean requestBean, BaseNetCallBack<List<GoodsScreen1Bean>> callback) {
        app.network.ApiClient.getInstance().apiService.getNewGoodsScreen(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<GoodsScreen1Bean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<GoodsScreen1Bean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a GoodsBalanceRequestBean to updateOrderBalance and returns a
     * GoodsBalanceResponseBean, the same type as getGoodsBalance.
     */
    public void getGoodsBalanceInfo(GoodsBalanceRequestBean requestBean, BaseNetCallBack<GoodsBalanceResponseBean> callback) {
        app.network.ApiClient.getInstance().apiService.updateOrderBalance(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<GoodsBalanceResponseBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<GoodsBalanceResponseBean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts an AddCartRequestBean to changeCartItem and returns the resulting CartResponseBean.
     */
    public void addToCart(AddCartRequestBean addCartRequestBean, BaseNetCallBack<CartResponseBean> callback) {
        app.network.ApiClient.getInstance().apiService.changeCartItem(addCartRequestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<CartResponseBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<CartResponseBean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Calls getGoodsScreen with no parameters and returns GoodsScreen1Bean items.
     */
    public void getScreenOptions(BaseNetCallBack<List<GoodsScreen1Bean>> callback) {
        app.network.ApiClient.getInstance().apiService.getGoodsScreen().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<GoodsScreen1Bean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<GoodsScreen1Bean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Sends params to onBannerClick, and the Void callback only reports completion.
     */
    public void clearHistory(Map<String, String> params, BaseNetCallBack<Void> callback) {
        app.network.ApiClient.getInstance().apiService.onBannerClick(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts an UpgradeRequestBean to upgradeGrawInfo and returns one UpgradeResponseBean.
     */
    public void checkUpgrade(UpgradeRequestBean requestBean, BaseNetCallBack<UpgradeResponseBean> callback) {
        app.network.ApiClient.getInstance().apiService.upgradeGrawInfo(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<UpgradeResponseBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UpgradeResponseBean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a BasketIdsRequestBean to checkCartGoods and reports completion through the Void
     * callback.
     */
    public void clearBasket(BasketIdsRequestBean requestBean, BaseNetCallBack<Void> callback) {
        app.network.ApiClient.getInstance().apiService.checkCartGoods(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a CartSkuRequestBean to getCartGoodsSku and returns one CartSkuBean.
     */
    public void getCartSku(CartSkuRequestBean requestBean, BaseNetCallBack<CartSkuBean> callback) {
        app.network.ApiClient.getInstance().apiService.getCartGoodsSku(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<CartSkuBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<CartSkuBean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a PraiseRequestBean to praiseOrCancel and passes the String data to onSuccess.
     */
    public void praise(PraiseRequestBean requestBean, BaseNetCallBack<String> callback) {
        app.network.ApiClient.getInstance().apiService.praiseOrCancel(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {

                    }
                });
    }

    /**
     * Posts a FeedbackRequestBean to submitUserFeedback and reports completion only.
     */
    public void submitFeedback(FeedbackRequestBean requestBean, BaseNetCallBack<Void> callback) {
        app.network.ApiClient.getInstance().apiService.submitUserFeedback(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a RequestCheckingPayResultBean to verifyPayResult and passes the String data on.
     * Interpreting that string is left to the caller.
     */
    public void checkPayResult(RequestCheckingPayResultBean requestCheckingPayResultBean, final BaseNetCallBack<String> callback) {
        app.network.ApiClient.getInstance().apiService.verifyPayResult(requestCheckingPayResultBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Returns a Disposable for the getIndexBanners request, so a screen can cancel it. The params
     * map is passed through unchanged.
     */
    public Disposable getBanners(Map<String, String> params, BaseNetCallBack<List<BannerResponseBean>> callback) {
        return app.network.ApiClient.getInstance().apiService.getIndexBanners(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeWith(new BaseNetObserver<BaseResponse<List<BannerResponseBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<BannerResponseBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a GoodsInfoRequestBean to getPreSaleInfo and returns a PreSaleResponseBean.
     */
    public void getPreSaleInfo(GoodsInfoRequestBean requestBean, BaseNetCallBack<PreSaleResponseBean> callback) {
        app.network.ApiClient.getInstance().apiService.getPreSaleInfo(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<PreSaleResponseBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<PreSaleResponseBean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * voteOnDynamic yields a bare BaseBean, so a plain DisposableObserver hands it to onSuccess
     * without unwrapping.
     */
    public void vote(VoteRequestBean requestBean, BaseNetCallBack<BaseBean> callback) {
        app.network.ApiClient.getInstance().apiService.voteOnDynamic(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new DisposableObserver<BaseBean>() {
                    @Override
                    public void onError(@NotNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(@NotNull BaseBean baseBean) {
                        callback.onSuccess(baseBean);
                    }
                });
    }

    /**
     * Calls cleanAllCartProducts with no parameters and reports completion through the Void
     * callback.
     */
    public void keepAlive(BaseNetCallBack<Void> callback) {
        app.network.ApiClient.getInstance().apiService.cleanAllCartProducts().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Calls getInterestCategoryForUpdate with no parameters and returns InterestBean items.
     * getMemberInterests returns the same type from getMemberInterestCategory.
     */
    public void getInterests(BaseNetCallBack<List<InterestBean>> callback) {
        app.network.ApiClient.getInstance().apiService.getInterestCategoryForUpdate().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<InterestBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<InterestBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(@NotNull HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Calls getProdCount with no parameters and returns one ProdCountResponseBean.
     */
    public void getProductCount(BaseNetCallBack<ProdCountResponseBean> callback) {
        app.network.ApiClient.getInstance().apiService.getProdCount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<ProdCountResponseBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ProdCountResponseBean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a ListRequestBean to listCollections and returns CollectionResponseBean items.
     */
    public void getCollections(ListRequestBean requestBean, BaseNetCallBack<List<CollectionResponseBean>> callback) {
        app.network.ApiClient.getInstance().apiService.listCollections(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<CollectionResponseBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<CollectionResponseBean>> listBaseResponse) {
                        callback.onSuccess(listBaseResponse.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Calls getMyInviteCodes with no parameters and returns MyInviteCodeBean items.
     */
    public void getMyInviteCodes(final BaseNetCallBack<List<MyInviteCodeBean>> callback) {
        app.network.ApiClient.getInstance().apiService.getMyInviteCodes().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<MyInviteCodeBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<MyInviteCodeBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a ListRequestBean to listPurchaseMessages and returns SystemNotificationResponseBean
     * items.
     */
    public void getSystemMessages(ListRequestBean listRequestBean, BaseNetCallBack<List<SystemNotificationResponseBean>> callback) {
        app.network.ApiClient.getInstance().apiService.listPurchaseMessages(listRequestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<SystemNotificationResponseBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<SystemNotificationResponseBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a CollectRequestBean to collectOrCancel and reports completion through the Void
     * callback.
     */
    public void collect(CollectRequestBean requestBean, BaseNetCallBack<Void> callback) {
        app.network.ApiClient.getInstance().apiService.collectOrCancel(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Calls listShopClassifies with no parameters and returns MallClassify2Bean items.
     */
    public void getMallClassifies(final BaseNetCallBack<List<MallClassify2Bean>> callback) {
        app.network.ApiClient.getInstance().apiService.listShopClassifies().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<MallClassify2Bean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<MallClassify2Bean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Fetches grouped articles from listArticles and flattens the groups into one InfoResponseBean
     * list, where the first article of each group also carries that group's header data.
     */
    public void getGroupedInfo(InfoRequestBean1 requestBean1, BaseNetCallBack<List<InfoResponseBean>> callback) {
        app.network.ApiClient.getInstance().apiService.listArticles(requestBean1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<InfoResponseBean1>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<InfoResponseBean1>> response) {
                        List<InfoResponseBean> infoResponseBeans = new ArrayList<>();
                        // Groups are walked in server order and their members appended in order,
                        // so the list reads group by group.
                        for (int i = 0; i < response.getData().size(); i++) {
                            InfoResponseBean1 group = response.getData().get(i);
                            // isShowMore is read once per group and copied onto that group's
                            // header row.
                            boolean isShowMore = group.isShowMore();
                            for (int j = 0; j < group.getMember4Group().size(); j++) {
                                InfoResponseBean bean = group.getMember4Group().get(j);
                                // Only the first member of a group carries the header. Groups of 3
                                // and 2 members give 5 rows with headers at positions 0 and 3, and
                                // a group with no members adds no header at all.
                                if (j == 0) {
                                    bean.setShowHeader(true);
                                    // The group's child category id is stored as a string on the
                                    // header row, so a "more" action can open that category.
                                    bean.setHeaderChildCategoryId(group.getChildCategoryId() + "");
                                    bean.setHeaderText(group.getChildCategoryName());
                                    bean.setShowHeaderMore(isShowMore);
                                }
                                infoResponseBeans.add(bean);
                            }

                        }
                        callback.onSuccess(infoResponseBeans);
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Calls getConfigInfo with no parameters and returns one ConfigInfoBean.
     */
    public void getConfigInfo(BaseNetCallBack<ConfigInfoBean> callback) {
        app.network.ApiClient.getInstance().apiService.getConfigInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<ConfigInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ConfigInfoBean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Makes no request. It builds 20 MallClassify1Bean entries with ids 1 to 20 that share one
     * image and one title, and hands the list to the callback synchronously on the calling thread.
     */
    public void getDefaultMallClassifies(final BaseNetCallBack<List<MallClassify1Bean>> callBack) {
        String imageUrl = "https://img.zcool.cn/community/013de756fb63036ac7257948747896.jpg";
        List<MallClassify1Bean> list = new ArrayList<>();
        list.add(new MallClassify1Bean(imageUrl, "1", "海贼王"));
        list.add(new MallClassify1Bean(imageUrl, "2", "海贼王"));
        list.add(new MallClassify1Bean(imageUrl, "3", "海贼王"));
        list.add(new MallClassify1Bean(imageUrl, "4", "海贼王"));
        list.add(new MallClassify1Bean(imageUrl, "5", "海贼王"));
        list.add(new MallClassify1Bean(imageUrl, "6", "海贼王"));
        list.add(new MallClassify1Bean(imageUrl, "7", "海贼王"));
        list.add(new MallClassify1Bean(imageUrl, "8", "海贼王"));
        list.add(new MallClassify1Bean(imageUrl, "9", "海贼王"));
        list.add(new MallClassify1Bean(imageUrl, "10", "海贼王"));
        list.add(new MallClassify1Bean(imageUrl, "11", "海贼王"));
        list.add(new MallClassify1Bean(imageUrl, "12", "海贼王"));
        list.add(new MallClassify1Bean(imageUrl, "13", "海贼王"));
        list.add(new MallClassify1Bean(imageUrl, "14", "海贼王"));
        list.add(new MallClassify1Bean(imageUrl, "15", "海贼王"));
        list.add(new MallClassify1Bean(imageUrl, "16", "海贼王"));
        list.add(new MallClassify1Bean(imageUrl, "17", "海贼王"));
        list.add(new MallClassify1Bean(imageUrl, "18", "海贼王"));
        list.add(new MallClassify1Bean(imageUrl, "19", "海贼王"));
        list.add(new MallClassify1Bean(imageUrl, "20", "海贼王"));
        callBack.onSuccess(list);
    }

    /**
     * Calls queryBlackerList with no parameters and returns FansAndFollowResponseBean items, the
     * same row type used by getFans.
     */
    public void getFollowings(final BaseNetCallBack<List<FansAndFollowResponseBean>> callback) {
        app.network.ApiClient.getInstance().apiService.queryBlackerList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<FansAndFollowResponseBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<FansAndFollowResponseBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a NoticeRequestBean to confirmNotice and reports completion only.
     */
    public void updateNotice(NoticeRequestBean requestBean, BaseNetCallBack<Void> callback) {
        app.network.ApiClient.getInstance().apiService.confirmNotice(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Calls getMallIndexData with no parameters and returns one MallDataBean.
     */
    public void getMallData(final BaseNetCallBack<MallDataBean> callback) {
        app.network.ApiClient.getInstance().apiService.getMallIndexData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<MallDataBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MallDataBean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Posts a QueryByDayRequestBean to queryReleaseByDay and returns QueryByDayResponseBean items.
     */
    public void queryByDay(QueryByDayRequestBean requestBean, BaseNetCallBack<List<QueryByDayResponseBean>> callback) {
        app.network.ApiClient.getInstance().apiService.queryReleaseByDay(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<List<QueryByDayResponseBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<QueryByDayResponseBean>> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }


    /**
     * Sends an Object-valued map to confirmEquipmentOrder and passes the String data to onSuccess.
     */
    public void getShareLink(Map<String, Object> data, final BaseNetCallBack<String> callback) {
        app.network.ApiClient.getInstance().apiService.confirmEquipmentOrder(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {

                    }
                });
    }

    /**
     * Sends params to getMallGoodsDetail and returns a single MallDetailBean.
     */
    public void getMallDetail(Map<String, String> params, BaseNetCallBack<MallDetailBean> callback) {
        app.network.ApiClient.getInstance().apiService.getMallGoodsDetail(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<MallDetailBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MallDetailBean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * Sends params to getLogisticsBasicInfo and returns one LogisticsBasicInfoBean.
     */
    public void getLogisticsBasicInfo(Map<String, String> params, BaseNetCallBack<LogisticsBasicInfoBean> callback) {
        app.network.ApiClient.getInstance().apiService.getLogisticsBasicInfo(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<LogisticsBasicInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<LogisticsBasicInfoBean> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * The login and user-info calls (LoginRepository / UserApi in the callers). Same chain as the
     * methods above.
     */
    public void sendCode(Map<String, String> params, BaseNetCallBack<BaseBean> callback) {
        // Goes through requestBean because sendSmsCode yields a bare BaseBean. Unlike
        // deleteComment or vote, a failed request here still reaches onFailure.
        requestBean(app.network.ApiClient.getInstance().apiService.sendSmsCode(params), callback);
    }

    public void checkInviteCode(Map<String, String> params, BaseNetCallBack<BaseBean> callback) {
        // saveInviteCode also yields a bare BaseBean, so the code is checked through requestBean,
        // and the caller reads the bean to learn the outcome.
        requestBean(app.network.ApiClient.getInstance().apiService.saveInviteCode(params), callback);
    }

    /**
     * Posts a LoginRequestBean to loginWithCredentials through the generic request helper and
     * returns a LoginInfo.
     */
    public void login(LoginRequestBean requestBean, BaseNetCallBack<LoginInfo> callback) {
        request(app.network.ApiClient.getInstance().apiService.loginWithCredentials(requestBean), callback);
    }

    /**
     * Posts a LoginRequestBean1 to loginByOAuth through request. It shares the LoginInfo result
     * type with the other login methods.
     */
    public void loginBySms(LoginRequestBean1 requestBean, BaseNetCallBack<LoginInfo> callback) {
        request(app.network.ApiClient.getInstance().apiService.loginByOAuth(requestBean), callback);
    }

    /**
     * Posts a LoginRequestBean2 to requestOAuthToken through request and returns a LoginInfo.
     */
    public void loginByToken(LoginRequestBean2 requestBean, BaseNetCallBack<LoginInfo> callback) {
        request(app.network.ApiClient.getInstance().apiService.requestOAuthToken(requestBean), callback);
    }

    /** The signed-in user's info, also kept for BusinessUtils.getUserInfo(). */
    public void getUserInfo(BaseNetCallBack<UserInfoBean> callback) {
        // doOnNext is attached before request adds its schedulers, so the save runs on the IO
        // thread and finishes before the main-thread callback is scheduled.
        request(app.network.ApiClient.getInstance().apiService.getMemberInfo().doOnNext(response -> {
            // Null data skips the save, so BusinessUtils keeps whatever user info it held before.
            if (response.getData() != null) {
                BusinessUtils.saveUserInfo(response.getData());
            }
        }), callback);
    }

    /**
     * Sends params to getMemberInterestCategory through request and returns InterestBean items.
     */
    public void getMemberInterests(Map<String, String> params, BaseNetCallBack<List<InterestBean>> callback) {
        request(app.network.ApiClient.getInstance().apiService.getMemberInterestCategory(params), callback);
    }

    /**
     * Posts a SaveUserInterestRequestBean to saveMemberInterests through requestBean, so the
     * caller receives the raw BaseBean.
     */
    public void saveMemberInterests(SaveUserInterestRequestBean requestBean, BaseNetCallBack<BaseBean> callback) {
        requestBean(app.network.ApiClient.getInstance().apiService.saveMemberInterests(requestBean), callback);
    }

    /**
     * The scheduler chain and unwrapping shared by the login-section methods. Typing it by T lets
     * one observer class serve every BaseResponse endpoint. It returns nothing, so callers cannot
     * cancel these requests.
     */
    private <T> void request(Observable<BaseResponse<T>> call, BaseNetCallBack<T> callback) {
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseResponse<T>>() {
                    @Override
                    public void onSuccess(BaseResponse<T> response) {
                        callback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        callback.onFailure(httpError);
                    }
                });
    }

    /**
     * The counterpart of request for endpoints that yield a bare BaseBean. It uses the same
     * threads, but unlike deleteComment and vote, errors are reported to the caller.
     */
    private void requestBean(Observable<BaseBean> call, BaseNetCallBack<BaseBean> callback) {
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new DisposableObserver<BaseBean>() {
                    @Override
                    public void onError(@NotNull Throwable e) {
                        // Every Throwable is collapsed into a new HttpError whose description is
                        // NET_ERROR_TYPE_TWO, whatever the cause, so callers cannot tell causes
                        // apart.
                        HttpError httpError = new HttpError();
                        httpError.description = HttpError.NET_ERROR_TYPE_TWO;
                        callback.onFailure(httpError);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(@NotNull BaseBean baseBean) {
                        // The bean is not inspected, so a server-side rejection that still arrives
                        // as a BaseBean reaches onSuccess, and the caller must check it.
                        callback.onSuccess(baseBean);
                    }
                });
    }
}
