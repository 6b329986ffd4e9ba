/*
 * Declares the app's HTTP endpoints as a Retrofit interface; Retrofit builds the implementation at
 * runtime from the annotations, and each method returns an RxJava Observable that performs its
 * request when subscribed and emits the decoded body once. GET methods take their parameters as a
 * query map, and POST methods send one request object as the body through the converter registered
 * on the Retrofit instance. Most payloads arrive inside a BaseResponse envelope with a typed data
 * part, a few as a bare BaseBean, and a few with no envelope at all. Several paths are bound by
 * more than one method with different request or response types. The interface holds no state;
 * callers own threading, subscription and disposal.
 */
package app.network;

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
import com.cynevik.cell.entity.GetSameInterestRequestBean;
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
import com.cynevik.cell.entity.InterestPeopleBean;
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
import com.cynevik.cell.entity.MainBean;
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
import com.cynevik.cell.entity.PublishRequestBean;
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
import com.cynevik.cell.entity.TopicBean;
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
import com.cynevik.cell.network.base.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Retrofit checks a method's annotations when that method is first used, not at compile time, so a
 * malformed path or parameter annotation surfaces as an exception on that first call. With an
 * RxJava call adapter, a non-2xx HTTP status reaches the subscriber as onError carrying an
 * HttpException, so a server-side failure only shows up inside a BaseResponse when the status code
 * is still a success.
 */
public interface AppApiService {

    /**
     * This path has no leading slash, so Retrofit resolves it under the base URL's own path
     * segment. The absolute paths below instead replace the whole base path. The body is decoded
     * straight into MainBean with no BaseResponse envelope around it.
     */
    @GET("api.php")
    Observable<MainBean> getMainPage(
            @QueryMap Map<String, String> map);

    /**
     * 发送短信接口
     */
    @GET("/icellid-uaa/auth/sms-code")
    Observable<BaseBean> sendSmsCode(@QueryMap Map<String, String> map);

    /**
     * This path is also bound by loginByOAuth and requestOAuthToken. Each of the three posts a
     * different request bean, so the server can tell them apart only by the fields present in the
     * serialized body. All three decode the same LoginInfo payload.
     */
    @POST("/icellid-uaa/oauth/token")
    Observable<BaseResponse<LoginInfo>> loginWithCredentials(@Body LoginRequestBean body);

    /**
     * ListRequestBean is the shared paging body used by many list endpoints in this interface.
     * listNewMessages posts the same body type and decodes the same element type, so one adapter
     * can render the results of either call.
     */
    @POST("/business-user-center-ms/app/msg/purchaseMessageList")
    Observable<BaseResponse<List<SystemNotificationResponseBean>>> listPurchaseMessages(@Body ListRequestBean body);

    /**
     * Each map entry becomes one query parameter. Retrofit rejects a null map, a null key or a
     * null value with an IllegalArgumentException while building the request, so callers must
     * leave absent parameters out of the map rather than map them to null.
     */
    @GET("/business-user-center-ms/app/member/getMemberInterestCategory")
    Observable<BaseResponse<List<InterestBean>>> getMemberInterestCategory(@QueryMap Map<String, String> map);

    /**
     * Takes no arguments, so the request carries no query string. The result uses the same
     * InterestBean element type as getMemberInterestCategory, so both lists can feed the same
     * selection view.
     */
    @GET("/business-user-center-ms/app/member/getInterestCategory4Update")
    Observable<BaseResponse<List<InterestBean>>> getInterestCategoryForUpdate();

    /**
     * This path is also bound by listSameInterestMembers. This method posts
     * GetSameInterestRequestBean and decodes each element as InterestPeopleBean. The other posts
     * ListRequestBean and decodes RecommendPeopleBean, so the server's JSON has to fit whichever
     * bean the chosen method names.
     */
    @POST("/business-user-center-ms/app/member/getSameInterestCategoryMember")
    Observable<BaseResponse<List<InterestPeopleBean>>> listSameInterestPeople(@Body GetSameInterestRequestBean body);

    /**
     * This path is also bound by listSameInterestPeople. Here the body is the generic paging
     * ListRequestBean, and the elements are decoded as RecommendPeopleBean instead.
     */
    @POST("/business-user-center-ms/app/member/getSameInterestCategoryMember")
    Observable<BaseResponse<List<RecommendPeopleBean>>> listSameInterestMembers(@Body ListRequestBean body);

    /**
     * The outcome comes back as a bare BaseBean, not a BaseResponse. Callers check success on
     * BaseBean's own fields, unlike updateMemberInterests, which wraps a Void payload in
     * BaseResponse.
     */
    @POST("/business-user-center-ms/app/member/saveMemberInterestCategory")
    Observable<BaseBean> saveMemberInterests(@Body SaveUserInterestRequestBean body);

    @POST("/business-user-center-ms/app/member/updateMemberInterestCategory")
    Observable<BaseResponse<Void>> updateMemberInterests(@Body SaveMyInterestRequestBean body);

    @GET("/business-user-center-ms/app/index/getVN")
    Observable<BaseResponse<VersionUpdateResponseBean>> getVersionUpdate(@QueryMap Map<String, String> map);

    /**
     * 绑定微信
     */
    @POST("/business-user-center-ms/app/member/bindWechat")
    Observable<BaseResponse<Void>> bindWechat(@Body BindRequestBean body);

    /**
     * 解绑微信
     */
    @POST("/business-user-center-ms/app/member/unBindWechat")
    Observable<BaseResponse<Void>> unbindWechat(@Body BindRequestBean body);

    /**
     * 注销用户
     */
    @GET("/business-user-center-ms/app/member/delMember")
    Observable<BaseResponse<Void>> deleteMember();

    /**
     * 获取用户信息
     */
    @GET("/business-user-center-ms/app/member/getMemberInfo")
    Observable<BaseResponse<UserInfoBean>> getMemberInfo();

    /**
     * The payload type is Void, so the reply holds only the envelope's outcome and no updated
     * profile. A caller that wants to see the saved values has to fetch them again, for example
     * through getMemberInfo.
     */
    @POST("/business-user-center-ms/app/member/updateInfo")
    Observable<BaseResponse<Void>> updateUserInfo(@Body UpdateUserInfoRequestBean body);

    /**
     * 提交反馈原因
     */
    @POST("/business-user-center-ms/icellidUserReport/userFeedback")
    Observable<BaseResponse<Void>> submitUserFeedback(@Body FeedbackRequestBean body);

    /**
     * 获取收到的点赞消息
     */
    @POST("/business-user-center-ms/app/msg/newDynaPraiseList")
    Observable<BaseResponse<List<MessageLikeResponseBean>>> listNewPraiseMessages(@Body MessageLikeRequestBean body);

    /**
     * Takes a dedicated MessageFansRequestBean rather than the shared ListRequestBean. Its paging
     * or filter fields are therefore set on that bean.
     */
    @POST("/business-user-center-ms/app/msg/newFollowList")
    Observable<BaseResponse<List<MessageFansBean>>> listNewFollowMessages(@Body MessageFansRequestBean body);

    /**
     * getReportEnums and getGoodsReportEnums decode the same FeedBackResponseBean element type.
     * One picker can therefore show the option lists from any of the three endpoints.
     */
    @GET("/business-user-center-ms/icellidUserReport/getFeedbackEnum")
    Observable<BaseResponse<List<FeedBackResponseBean>>> getFeedbackEnums();

    /**
     * Takes no arguments and returns one MessageHomeBean, not a list. A single call therefore
     * carries the whole message-centre header.
     */
    @GET("/business-user-center-ms/app/msg/center")
    Observable<BaseResponse<MessageHomeBean>> getMsgCenter();

    /**
     * Unlike most message lists here, this one takes its own MessageRequestBean body. Paging or
     * filter fields belong on that bean.
     */
    @POST("/business-user-center-ms/app/msg/dynamicCommentMessageList")
    Observable<BaseResponse<List<MessageResponseBean>>> listDynamicCommentMessages(@Body MessageRequestBean body);

    /**
     * Shares both its body type and its element type with listPurchaseMessages. Only the path
     * decides which message set the server returns.
     */
    @POST("/business-user-center-ms/app/msg/newMessageList")
    Observable<BaseResponse<List<SystemNotificationResponseBean>>> listNewMessages(@Body ListRequestBean body);

    @GET("/business-user-center-ms/app/msg/indexList")
    Observable<BaseResponse<List<MessageIndexResponseBean>>> listMessageIndex();

    /**
     * Posts InfoRequestBean1 and decodes InfoResponseBean1 elements. The article search and unread
     * endpoints below use InfoRequestBean and InfoResponseBean instead, so rows from this list are
     * a different type from theirs.
     */
    @POST("/business-user-center-ms/app/article/queryArticleList")
    Observable<BaseResponse<List<InfoResponseBean1>>> listArticles(@Body InfoRequestBean1 body);

    @GET("/business-user-center-ms/app/article/getArticleType")
    Observable<BaseResponse<List<InfoTypeResponseBean>>> getArticleTypes();

    /**
     * The article is chosen through the query map. One InfoResponseBean comes back, the same type
     * the search and unread lists hold per element.
     */
    @GET("/business-user-center-ms/app/article/articleDetail")
    Observable<BaseResponse<InfoResponseBean>> getArticleDetail(@QueryMap Map<String, String> map);

    /**
     * Returns a Void payload. The call only reports that the share was recorded, and the caller
     * must not expect share details back.
     */
    @GET("/business-user-center-ms/app/article/shareArticle")
    Observable<BaseResponse<Void>> shareArticle(@QueryMap Map<String, String> map);

    /**
     * 获取未读文章列表
     */
    @POST("/business-user-center-ms/app/article/unreadArticleList")
    Observable<BaseResponse<List<InfoResponseBean>>> listUnreadArticles(@Body ListRequestBean body);

    /**
     * 搜索资讯列表
     */
    @POST("/business-user-center-ms/app/article/searchArticle")
    Observable<BaseResponse<List<InfoResponseBean>>> searchArticles(@Body InfoRequestBean body);

    /**
     * 获取二级文章列表
     */
    @POST("/business-user-center-ms/app/article/queryLevel2ArticleList")
    Observable<BaseResponse<List<InfoResponseBean>>> listLevel2Articles(@Body InfoRequestBean2 body);

    /**
     * Returns a single record of the nested type that getCommentPage holds per page entry. A
     * caller can therefore insert the new comment into a loaded page without fetching the page
     * again.
     */
    @POST("/business-user-center-ms/app/comment/addComment")
    Observable<BaseResponse<CommentResponseBean.PageBean.RecordsBean>> addComment(@Body AddCommentRequestBean body);

    /**
     * 删除动态评论
     */
    @POST("/business-user-center-ms/app/comment/commemt/del")
    Observable<BaseBean> deleteComment(@Body DelCommentRequestBean body);

    /**
     * 删除动态回复
     */
    @POST("/business-user-center-ms/app/comment/reply/del")
    Observable<BaseBean> deleteReply(@Body DelReplyRequestBean body);

    /**
     * 获取指定内容评论列表
     */
    @POST("/business-user-center-ms/app/comment/comment/page")
    Observable<BaseResponse<CommentResponseBean>> getCommentPage(@Body CommentRequestBean body);

    /**
     * 获取回复列表
     */
    @POST("/business-user-center-ms/app/comment/reply/page")
    Observable<BaseResponse<ReplyResponseBean>> getReplyPage(@Body ReplyRequestBean body);

    /**
     * 增加回复
     */
    @POST("/business-user-center-ms/app/comment/addReply")
    Observable<BaseResponse<ReplyResponseBean.PageBean.RecordsBean>> addReply(@Body AddReplyRequestBean body);

    /**
     * 品牌关注或取消关注
     */
    @GET("/business-goods-center-ms/app/goods/brand/followOrCancel")
    Observable<BaseResponse<Void>> followOrCancelBrand(@QueryMap Map<String, String> map);

    /**
     * 获取关注品牌列表
     */
    @POST("/business-goods-center-ms/app/goods/brand/followBrandList")
    Observable<BaseResponse<List<BrandResponseBean>>> listFollowedBrands(@Body FollowBrandRequestBean body);

    /**
     * 获取品牌信息
     */
    @GET("/business-goods-center-ms/app/goods/brand/brandDetail")
    Observable<BaseResponse<BrandResponseBean>> getBrandDetail(@QueryMap Map<String, String> map);

    /**
     * 用户点赞
     */
    @POST("/business-user-center-ms/app/praise/praiseOrCancel")
    Observable<BaseResponse<String>> praiseOrCancel(@Body PraiseRequestBean body);

    /**
     * Collections are paged through the shared ListRequestBean. collectOrCancel below is the
     * matching write endpoint and returns no payload.
     */
    @POST("/business-user-center-ms/app/collect/collectList")
    Observable<BaseResponse<List<CollectionResponseBean>>> listCollections(@Body ListRequestBean body);

    /**
     * One endpoint toggles the collected state. The body alone has to tell the server which item
     * it is and, where it matters, which way to switch it.
     */
    @POST("/business-user-center-ms/app/collect/collectOrCancel")
    Observable<BaseResponse<Void>> collectOrCancel(@Body CollectRequestBean body);

    /**
     * The elements are decoded as the nested UserCommonVOListBean of UseResponseBean.
     * searchMembers returns the enclosing UseResponseBean, so both results share the inner member
     * type.
     */
    @POST("/business-user-center-ms/app/follow/recommend/memberList")
    Observable<BaseResponse<List<UseResponseBean.UserCommonVOListBean>>> getRecommendedMembers(@Body ListRequestBean body);

    /**
     * 获取话题详细
     */
    @GET("/business-user-center-ms/app/topic/topicDetail")
    Observable<BaseResponse<TopicDetailResponseBean>> getTopicDetail(@QueryMap Map<String, String> map);

    /**
     * Relative path with no leading slash, so it resolves under the base URL's path. The list is
     * decoded directly, with no BaseResponse envelope, so there is no success flag to check.
     */
    @GET("topic/selectAlltopic")
    Observable<List<TopicBean>> selectAllTopics(@QueryMap Map<String, String> map);

    /**
     * Same pattern as the article and dynamic share calls: query-map GET with a Void payload, used
     * only to record the share.
     */
    @GET("/business-user-center-ms/app/topic/shareTopic")
    Observable<BaseResponse<Void>> shareTopic(@QueryMap Map<String, String> map);

    /**
     * 获取话题列表
     */
    @POST("/business-user-center-ms/app/topic/hotTopics")
    Observable<BaseResponse<List<TopicResponseBean>>> listHotTopics(@Body TopicRequestBean body);

    /**
     * 获取话题列表
     */
    @POST("/business-user-center-ms/app/topic/followTopicList")
    Observable<BaseResponse<List<FollowTopicResponseBean>>> listFollowedTopics(@Body FollowTopicRequestBean body);

    /**
     * 获取话题列表
     */
    @POST("/business-user-center-ms/app/topic/topicSearch")
    Observable<BaseResponse<List<TopicResponseBean>>> searchTopics(@Body TopicRequestBean body);

    /**
     * Takes TopicListRequestBean and yields DynamicListBean elements. These are the same type as
     * listDynamics and the other dynamic feeds, so topic feeds can reuse their rendering.
     */
    @POST("/business-user-center-ms/app/topic/topicDynamicList")
    Observable<BaseResponse<List<DynamicListBean>>> listTopicDynamics(@Body TopicListRequestBean body);

    /**
     * 用户关注或取消关注
     */
    @GET("/business-user-center-ms/app/follow/followOrCancel")
    Observable<BaseResponse<Void>> followOrCancelUser(@QueryMap Map<String, String> map);

    /**
     * 拉黑列表
     */
    @GET("/business-user-center-ms/app/icellidUserBlack/queryBlackerList")
    Observable<BaseResponse<List<FansAndFollowResponseBean>>> queryBlackerList();

    /**
     * 拉黑用户
     */
    @POST("/business-user-center-ms/app/icellidUserBlack/addBlacker")
    Observable<BaseResponse<Void>> addBlacker(@Body BlackRequestBean body);

    /**
     * 解除拉黑
     */
    @GET("/business-user-center-ms/app/icellidUserBlack/relieveBlacker")
    Observable<BaseResponse<Void>> relieveBlacker(@QueryMap Map<String, String> map);

    /**
     * 获取用户信息
     */
    @GET("/business-user-center-ms/app/member/getMemberIndexById")
    Observable<BaseResponse<UserInfoBean1>> getMemberIndexById(@QueryMap Map<String, Object> map);

    /**
     * Returns one UseResponseBean wrapper rather than a list. The individual members sit in its
     * nested UserCommonVOListBean entries.
     */
    @POST("/business-user-center-ms/app/member/searchMember")
    Observable<BaseResponse<UseResponseBean>> searchMembers(@Body UserRequestBean body);

    /**
     * 获取动态分类
     */
    @GET("/business-user-center-ms/app/dynamic/getDyCategory")
    Observable<BaseResponse<List<ClassifyBean>>> getDynamicCategories();

    /**
     * Shares the ClassifyBean element type with getDynamicCategories but is served under a
     * different path prefix. The two lists may come from separate backends even though they decode
     * alike.
     */
    @GET("/icellid-system/app/category/getDyHistoryCategory")
    Observable<BaseResponse<List<ClassifyBean>>> getHistoryCategories();

    /**
     * 加载动态列表
     */
    @POST("/business-user-center-ms/app/dynamic/list")
    Observable<BaseResponse<List<DynamicListBean>>> listDynamics(@Body RecommendRequestBean body);

    /**
     * 发布动态
     */
    @POST("/business-user-center-ms/app/dynamic/pushDynamic")
    Observable<BaseResponse<Void>> pushDynamic(@Body PublishRequestBean body);

    /**
     * 查询动态新数量
     */
    @POST("/business-user-center-ms/app/dynamic/newCount")
    Observable<BaseResponse<Integer>> getNewDynamicCount(@Body NewCountRequestBean body);

    /**
     * 获取动态详情
     */
    @GET("/business-user-center-ms/app/dynamic/dynamicDetail")
    Observable<BaseResponse<DynamicListBean>> getDynamicDetail(@QueryMap Map<String, String> map);

    /**
     * 关注动态
     */
    @POST("/business-user-center-ms/app/dynamic/attention/list")
    Observable<BaseResponse<List<DynamicListBean>>> listAttentionDynamics(@Body ListRequestBean body);

    /**
     * Uses the shared paging body and the common DynamicListBean element. Only the path separates
     * it from listAttentionDynamics.
     */
    @POST("/business-user-center-ms/app/dynamic/brandList")
    Observable<BaseResponse<List<DynamicListBean>>> listBrandDynamics(@Body ListRequestBean body);

    /**
     * Hot search words are paged with the shared ListRequestBean. The response is decoded as a
     * HotSearchResponseBean list.
     */
    @POST("/business-user-center-ms/app/searchHistory/queryHotSearchWords")
    Observable<BaseResponse<List<HotSearchResponseBean>>> listHotSearchWords(@Body ListRequestBean body);

    /**
     * Differs from followOrCancelUser in both path and result. This one returns a bare BaseBean
     * instead of BaseResponse<Void>, so callers read success from BaseBean's own fields.
     */
    @GET("/business-user-center-ms/app/member/followOrCancel")
    Observable<BaseBean> followOrCancelMember(@QueryMap Map<String, String> map);

    /**
     * 查询粉丝列表,关注列表
     */
    @POST("/business-user-center-ms/app/follow/fansList")
    Observable<BaseResponse<List<FansAndFollowResponseBean>>> listFans(@Body FanRequestBean body);

    /**
     * 查询个人动态列表
     */
    @POST("/business-user-center-ms/app/dynamic/queryList")
    Observable<BaseResponse<List<DynamicListBean>>> listPersonalDynamics(@Body PersonalDynamicRequestBean body);

    /**
     * 用户投票
     */
    @POST("/business-user-center-ms/app/dynamic/accedingVote")
    Observable<BaseBean> voteOnDynamic(@Body VoteRequestBean body);

    /**
     * 商品关联动态搜索
     */
    @POST("/business-user-center-ms/app/dynamic/queryGoodsList")
    Observable<BaseResponse<SearchDynamicResponseBean>> searchGoodsDynamics(@Body GoodsDynamicRequestBean body);

    /**
     * Returns the same SearchDynamicResponseBean as searchGoodsDynamics but posts
     * DynamicRequestBean. The two searches share result handling and differ only in the filter
     * bean.
     */
    @POST("/business-user-center-ms/app/dynamic/searchDynamic")
    Observable<BaseResponse<SearchDynamicResponseBean>> searchDynamics(@Body DynamicRequestBean body);

    /**
     * 置顶动态
     */
    @GET("/business-user-center-ms/app/dynamic/doSelfTop")
    Observable<BaseResponse<Void>> setDynamicSelfTop(@QueryMap Map<String, String> map);

    /**
     * 删除动态
     */
    @GET("/business-user-center-ms/app/dynamic/del")
    Observable<BaseResponse<String>> deleteDynamic(@QueryMap Map<String, String> map);

    /**
     * Records a share of a dynamic and returns no payload, like shareArticle and shareTopic.
     */
    @GET("/business-user-center-ms/app/dynamic/shareDynamic")
    Observable<BaseResponse<Void>> shareDynamic(@QueryMap Map<String, String> map);

    /**
     * 查询视频动态
     */
    @POST("/business-user-center-ms/app/dynamic/queryVideoList")
    Observable<BaseResponse<List<DynamicListBean>>> listVideoDynamics(@Body VideoRequestBean body);

    /**
     * The query map identifies the dynamic to mark. A Void payload means only the envelope's
     * outcome comes back.
     */
    @GET("/business-user-center-ms/app/dynamic/addReadedDynamic")
    Observable<BaseResponse<Void>> markDynamicAsRead(@QueryMap Map<String, String> map);

    /**
     * 获取token
     */
    @POST("/icellid-uaa/oauth/token")
    Observable<BaseResponse<LoginInfo>> loginByOAuth(@Body LoginRequestBean1 body);

    /**
     * Third binding of the token path, after loginWithCredentials and loginByOAuth. It posts
     * LoginRequestBean2, and the server must tell the three apart by the body's fields.
     */
    @POST("/icellid-uaa/oauth/token")
    Observable<BaseResponse<LoginInfo>> requestOAuthToken(@Body LoginRequestBean2 body);

    /**
     * 获取商城首页数据
     */
    @GET("/icellid-system/app/shop/index/list")
    Observable<BaseResponse<MallDataBean>> getMallIndexData();

    /**
     * 商品分页查询
     */
    @POST("/business-goods-center-ms/app/shop/goods/page")
    Observable<BaseResponse<List<MallGoodsBean>>> getShopGoodsPage(@Body MallHomeRequestBean body);

    /**
     * GET with the text to test supplied as query parameters. A Void payload means the verdict can
     * only be carried by the envelope's own fields.
     */
    @GET("/business-user-center-ms/app/sensitive/testContext")
    Observable<BaseResponse<Void>> testSensitiveContext(@QueryMap Map<String, String> map);

    /**
     * 获取商城商品分类
     */
    @POST("/business-goods-center-ms/app/shop/goods/classList")
    Observable<BaseResponse<List<MallClassify2Bean>>> listShopClassifies();

    /**
     * Shares GroupRequestBean with getGroupDetail. The same request object can be reused to open
     * the list and then the detail for one group.
     */
    @POST("/business-goods-center-ms/app/shop/goods/groupList")
    Observable<BaseResponse<List<MallGoodsBean>>> listGroupGoods(@Body GroupRequestBean body);

    @POST("/business-goods-center-ms/app/shop/goods/groupInfo")
    Observable<BaseResponse<GroupDetailBean>> getGroupDetail(@Body GroupRequestBean body);

    /**
     * 查询广告
     */
    @GET("/business-market-center-ms/app/market/businessAd/getBusinessAd4App")
    Observable<BaseResponse<AdBean>> getBusinessAd();

    /**
     * Posts PublishSearchGoodsRequestBean and decodes PublishSearchGoodsResponseBean elements.
     * This pair is separate from the mall goods types used by the shop endpoints.
     */
    @POST("/business-goods-center-ms/app/shop/goods/dynamicList")
    Observable<BaseResponse<List<PublishSearchGoodsResponseBean>>> listDynamicGoods(@Body PublishSearchGoodsRequestBean body);

    @GET("/business-goods-center-ms/app/goods/find/sale")
    Observable<BaseResponse<List<SellResponseBean>>> getSaleGoods(@QueryMap Map<String, String> map);

    /**
     * Returns ForeShowResponseBean1 elements, while getSaleGoods returns SellResponseBean. The two
     * listings need different adapters even though both take only a query map.
     */
    @GET("/business-goods-center-ms/app/goods/find/advance")
    Observable<BaseResponse<List<ForeShowResponseBean1>>> getAdvanceForeshowGoods(@QueryMap Map<String, String> map);

    /**
     * Unlike most lookups in this interface, this info call is a POST with a request body rather
     * than a GET with a query map.
     */
    @POST("/business-goods-center-ms/app/goods/ip/info")
    Observable<BaseResponse<IpInfoResponseBean>> getIpInfo(
            @Body IpInfoRequestBean ipInfoRequestBean);

    @POST("/business-goods-center-ms/app/shopCart/deleteAll")
    Observable<BaseResponse<Void>> deleteAllCartItems();

    /**
     * 商城商品页面搜索商品列表
     */
    @GET("/business-goods-center-ms/app/shop/goods/searchList")
    Observable<BaseResponse<MallGoods1Bean>> searchMallGoods(@QueryMap Map<String, String> map);

    /**
     * Same GET path and same result type as searchMallGoods. The two methods differ only in name,
     * so their requests are identical for identical maps.
     */
    @GET("/business-goods-center-ms/app/shop/goods/searchList")
    Observable<BaseResponse<MallGoods1Bean>> searchMallGoodsList(@QueryMap Map<String, String> map);

    @GET("/business-point-center-ms/app/task/receiveTask")
    Observable<BaseResponse<Void>> receiveTask(@QueryMap Map<String, String> map);

    /**
     * Takes no arguments and returns a CouponDialogBean, the same type as getNewMemberCouponsBag.
     * One dialog can show either bag.
     */
    @GET("/business-market-center-ms/app/market/couponRecord/getCommonCouponsBag")
    Observable<BaseResponse<CouponDialogBean>> getCommonCouponsBag();

    /**
     * 拉新领取优惠券
     */
    @GET("/business-market-center-ms/app/market/couponRecord/getCouponsBag4NewMember")
    Observable<BaseResponse<CouponDialogBean>> getNewMemberCouponsBag();

    /**
     * 领取指定的优惠券
     */
    @GET("/business-market-center-ms/app/market/couponRecord/getCouponById")
    Observable<BaseResponse<Void>> getCouponById(@QueryMap Map<String, String> map);

    /**
     * 批量领取指定的优惠券
     */
    @GET("/business-market-center-ms/app/market/couponRecord/getBatchCoupons")
    Observable<BaseResponse<List<CouponBean>>> getBatchCoupons(@QueryMap Map<String, String> map);

    /**
     * 兑换优惠券
     */
    @GET("/business-market-center-ms/app/market/couponRecord/getCouponByCode")
    Observable<BaseResponse<Void>> getCouponByCode(@QueryMap Map<String, String> map);

    /**
     * 商品购买优惠券
     */
    @GET("/business-market-center-ms/app/market/couponRecord/getCouponByGoodsId")
    Observable<BaseResponse<List<CouponBean>>> getCouponsByGoodsId(@QueryMap Map<String, String> map);

    /**
     * 查询优惠券分页查询
     */
    @POST("/business-market-center-ms/app/market/couponRecord/getMemberCouponList")
    Observable<BaseResponse<List<CouponBean>>> listMemberCoupons(@Body CouponRequestBean body);

    /**
     * 获取当前积分明细
     */
    @POST("/business-point-center-ms/app/task/getUserGrawInfoLog")
    Observable<BaseResponse<CoinDetailResponseBean1>> getGrawInfoLog(@Body ListRequestBean body);

    /**
     * Posts UpgradeRequestBean and decodes UpgradeResponseBean. This is the only call here under
     * the grawInfo path, while getGrawInfoLog lives under the task path.
     */
    @POST("/business-point-center-ms/app/grawInfo/upgrade")
    Observable<BaseResponse<UpgradeResponseBean>> upgradeGrawInfo(@Body UpgradeRequestBean body);

    /**
     * 获取签到任务列表
     */
    @GET("/business-point-center-ms/app/task/getSignTaskList")
    Observable<BaseResponse<SignTaskResponseBean>> getSignTaskList();

    /**
     * 获取用户任务点数统计
     */
    @GET("/business-point-center-ms/app/task/countUserTask")
    Observable<BaseResponse<CrazyValueBean>> countUserTask();

    /**
     * Takes no arguments and returns one TaskResponseBean1. countUserTask and getSignTaskList are
     * separate calls, so a screen needing all three issues three requests.
     */
    @GET("/business-point-center-ms/app/task/getUserTaskList")
    Observable<BaseResponse<TaskResponseBean1>> getUserTaskList();

    /**
     * 完成任务
     */
    @GET("/business-point-center-ms/app/task/finishTask")
    Observable<BaseResponse<Void>> finishTask(@QueryMap Map<String, String> map);

    /**
     * A GET with no parameters that returns a DaySignResponseBean. Any repeat-sign handling is
     * left entirely to the server's reply.
     */
    @GET("/business-point-center-ms/app/memberSign/daySign")
    Observable<BaseResponse<DaySignResponseBean>> getDaySign();

    /**
     * Decoded as StoreDetailBean. The follow toggle for the same store is followOrCancelShop
     * below.
     */
    @GET("/business-merchant-center-ms/app/shop/follow/shopDetail")
    Observable<BaseResponse<StoreDetailBean>> getStoreDetail(@QueryMap Map<String, String> map);

    /**
     * The map's values are Object, and Retrofit turns each one into a string with its toString
     * method. A number or boolean value is therefore sent as its text form, and null keys or
     * values are still rejected.
     */
    @GET("/business-user-center-ms/app/address/list")
    Observable<BaseResponse<List<AddressListBean>>> listAddresses(@QueryMap Map<String, Object> map);

    /**
     * 获取默认地址
     */
    @GET("/business-user-center-ms/app/address/getDefault")
    Observable<BaseResponse<AddressListBean>> getDefaultAddress();

    /**
     * Posts CartInfoRequestBean and returns a list of CartResponseBean. changeCartItem returns a
     * single CartResponseBean, so a caller can swap in the updated entry without reloading the
     * cart.
     */
    @POST("/business-goods-center-ms/app/shopCart/info")
    Observable<BaseResponse<List<CartResponseBean>>> getCartInfo(@Body CartInfoRequestBean body);

    /**
     * 批量删除购物车中的商品
     */
    @POST("/business-goods-center-ms/app/shopCart/deleteItem")
    Observable<BaseResponse<Void>> deleteCartItems(@Body BasketIdsRequestBean body);

    /**
     * 更新购物车商品数量
     */
    @POST("/business-goods-center-ms/app/shopCart/changeItem")
    Observable<BaseResponse<CartResponseBean>> changeCartItem(@Body AddCartRequestBean body);

    /**
     * Followed shops are decoded as FollowStoreBean, not StoreDetailBean. Each row therefore
     * carries only what that type holds.
     */
    @POST("/business-merchant-center-ms/app/shop/follow/followShopList")
    Observable<BaseResponse<List<FollowStoreBean>>> listFollowedShops(@Body FollowShopRequestBean body);

    /**
     * A single GET toggles the follow state. The query map alone has to identify the shop and,
     * where it matters, the direction.
     */
    @GET("/business-merchant-center-ms/app/shop/follow/followOrCancel")
    Observable<BaseResponse<Void>> followOrCancelShop(@QueryMap Map<String, String> map);

    /**
     * 添加或修改地址
     */
    @POST("/business-user-center-ms/app/address/createOrUpdate")
    Observable<BaseResponse<String>> saveAddress(@Body RequestAddAddressBean body);

    /**
     * Same path, body type and result type as saveAddress. For the same bean both methods send an
     * identical request.
     */
    @POST("/business-user-center-ms/app/address/createOrUpdate")
    Observable<BaseResponse<String>> createOrUpdateAddress(@Body RequestAddAddressBean body);

    @GET("/business-goods-center-ms/app/shop/goods/search")
    Observable<BaseResponse<List<MallGoodsBean>>> searchShopGoods(@QueryMap Map<String, String> map);

    /**
     * 获取商品商品列表
     */
    @GET("/business-goods-center-ms/app/shop/goods/list")
    Observable<BaseResponse<List<MallGoodsBean>>> listShopGoods(@QueryMap Map<String, String> map);

    /**
     * Returns MallGoodsBean elements like searchShopGoods and listShopGoods. All three goods
     * queries can share one list adapter.
     */
    @GET("/business-goods-center-ms/app/shop/goods/searchBrandOrIpList")
    Observable<BaseResponse<List<MallGoodsBean>>> searchBrandOrIpGoods(@QueryMap Map<String, String> map);

    /**
     * 删除地址
     */
    @POST("/business-user-center-ms/app/address/delete")
    Observable<BaseResponse<Void>> deleteAddress(@Body DeleteAddressRequestBean body);

    /**
     * Returns a MallDetailBean. listMyDraws decodes its elements as the same type, so draw entries
     * carry full goods detail fields.
     */
    @GET("/business-goods-center-ms/app/goods/get")
    Observable<BaseResponse<MallDetailBean>> getMallGoodsDetail(@QueryMap Map<String, String> map);

    /**
     * GoodsInfoRequestBean is also the body of getPreSaleInfo. One request object can fetch both
     * the goods info and its pre-sale data.
     */
    @POST("/business-goods-center-ms/app/shop/goods/info")
    Observable<BaseResponse<GoodsInfoBean>> getGoodsInfo(@Body GoodsInfoRequestBean body);

    /**
     * Posts RecommendRelatedRequestBean and returns MallGoodsBean elements, the same type as the
     * shop goods lists.
     */
    @POST("/business-goods-center-ms/app/shop/recommendRelatedGoods")
    Observable<BaseResponse<List<MallGoodsBean>>> listRecommendedRelatedGoods(@Body RecommendRelatedRequestBean body);

    /**
     * 生成订单
     */
    @POST("/business-order-center-ms/app/order/creatOrder")
    Observable<BaseResponse<CreateOrderResponseBean>> createOrder(@Body CreateOrderRequestBean body);

    /**
     * 重选地址-更改订单地址
     */
    @POST("/business-order-center-ms/app/order/updateAddress")
    Observable<BaseResponse<String>> updateOrderAddress(@Body UpdateAddressRequestBean body);

    /**
     * The draw list is posted under the goods draw path. Each element is a MallDetailBean rather
     * than a draw-specific type.
     */
    @POST("/business-goods-center-ms/app/goods/draw/list")
    Observable<BaseResponse<List<MallDetailBean>>> listMyDraws(@Body MyDrawRequestBean body);

    /**
     * 删除订单
     */
    @GET("/business-order-center-ms/app/order/delete")
    Observable<BaseResponse<Void>> deleteOrder(@QueryMap Map<String, String> map);

    /**
     * The query values are Objects and are stringified by toString, as with listAddresses. The
     * result is a String payload.
     */
    @GET("/business-order-center-ms/app/order/equipment/confirm")
    Observable<BaseResponse<String>> confirmEquipmentOrder(@QueryMap Map<String, Object> map);

    /**
     * This is the v2 detail path, returning OrderDetailNewResponseBean, while getOrderDetail
     * returns OrderDetailResponseBean. Callers must use the bean that matches the path they
     * called.
     */
    @GET("/business-order-center-ms/app/order/v2/detail")
    Observable<BaseResponse<OrderDetailNewResponseBean>> getOrderDetailV2(@QueryMap Map<String, String> map);

    /**
     * 取消订单
     */
    @GET("/business-order-center-ms/app/order/cancel")
    Observable<BaseResponse<String>> cancelOrder(@QueryMap Map<String, String> map);

    /**
     * A POST with no body, so Retrofit sends an empty request. The reply lists the
     * DrawBackReasonBean choices.
     */
    @POST("/business-order-center-ms/app/order/getRefundCode")
    Observable<BaseResponse<List<DrawBackReasonBean>>> getRefundReasons();

    /**
     * This is the non-v2 detail path. Its result type is separate from getOrderDetailV2's, so the
     * two are not interchangeable.
     */
    @GET("/business-order-center-ms/app/order/detail")
    Observable<BaseResponse<OrderDetailResponseBean>> getOrderDetail(@QueryMap Map<String, String> map);

    /**
     * 获取物流详情
     */
    @GET("/business-order-center-ms/order/express/queryExpressInfo")
    Observable<BaseResponse<LogisticsBean>> getExpressInfo(@QueryMap Map<String, String> map);

    /**
     * 获取物流详情
     */
    @GET("/business-order-center-ms/app/order/v2/shipDetail")
    Observable<BaseResponse<LogisticListResponseBean>> getShipDetail(@QueryMap Map<String, String> map);

    /**
     * 获取关联商品
     */
    @GET("/business-order-center-ms/app/order/v2/goodsDetail")
    Observable<BaseResponse<List<OrderRelatedGoodsBean>>> getOrderRelatedGoods(@QueryMap Map<String, String> map);

    /**
     * 获取订单数量
     */
    @GET("/business-order-center-ms/app/order/v2/groupList")
    Observable<BaseResponse<OrderNumResponseBean>> getOrderGroupCounts();

    /**
     * Takes the same GoodsInfoRequestBean as getGoodsInfo, yet is served by the order centre. The
     * result is a PreSaleResponseBean.
     */
    @POST("/business-order-center-ms/app/order/v2/preSaleInfo")
    Observable<BaseResponse<PreSaleResponseBean>> getPreSaleInfo(@Body GoodsInfoRequestBean body);

    /**
     * This is the non-v2 order list, returning OrderResponseBean elements. listOrdersV2 posts the
     * same OrderListRequestBean but decodes OrderListResponseBean, so rows from the two are
     * different types.
     */
    @POST("/business-order-center-ms/app/order/list")
    Observable<BaseResponse<List<OrderResponseBean>>> listOrders(@Body OrderListRequestBean body);

    /**
     * This is the v2 order creation path with its own CreateOrderV2RequestBean body. It decodes
     * the same CreateOrderResponseBean as createOrder.
     */
    @POST("/business-order-center-ms/app/order/v2/creatOrder")
    Observable<BaseResponse<CreateOrderResponseBean>> createOrderV2(@Body CreateOrderV2RequestBean body);

    /**
     * A GET whose query map carries the account data. A Void payload means only the envelope's
     * outcome comes back.
     */
    @GET("/business-order-center-ms/app/pay/account/bind")
    Observable<BaseResponse<Void>> bindPayAccount(@QueryMap Map<String, String> map);

    /**
     * 生成支付签名
     */
    @GET("/business-order-center-ms/app/pay/account/getSign")
    Observable<BaseResponse<String>> getPaySign();

    /**
     * This path has no app segment, unlike most order endpoints. It posts
     * RequestCheckingPayResultBean and returns a String payload.
     */
    @POST("/business-order-center-ms/order/verifyPayResult")
    Observable<BaseResponse<String>> verifyPayResult(@Body RequestCheckingPayResultBean body);

    /**
     * 退款申请
     */
    @POST("/business-order-center-ms/app/order/submitRefund")
    Observable<BaseResponse<Void>> submitRefund(@Body RefundRequestBean body);

    /**
     * 获取订单结算余额
     */
    @POST("/business-order-center-ms/app/order/v2/getOrderBalance")
    Observable<BaseResponse<GoodsBalanceResponseBean>> getOrderBalanceV2(@Body GoodsBalanceRequestBean body);

    /**
     * Same path as submitRefund but with an ApplyRefundRequestBean body. The server can tell the
     * two requests apart only by the serialized fields.
     */
    @POST("/business-order-center-ms/app/order/submitRefund")
    Observable<BaseResponse<Void>> submitRefundWithReason(@Body ApplyRefundRequestBean body);

    /**
     * Posts a GoodsCancelRefund body and returns a Void payload, so success is read only from the
     * envelope.
     */
    @POST("/business-order-center-ms/app/order/cancelRefund")
    Observable<BaseResponse<Void>> cancelRefund(@Body GoodsCancelRefund body);

    /**
     * Posts the same GoodsBalanceRequestBean as getOrderBalanceV2 and decodes the same
     * GoodsBalanceResponseBean. Only the path separates the read from the update.
     */
    @POST("/business-order-center-ms/app/order/v2/updateOrderBalance")
    Observable<BaseResponse<GoodsBalanceResponseBean>> updateOrderBalance(@Body GoodsBalanceRequestBean body);

    /**
     * This is the v2 price path with CalculatePriceRequestBean and CalculatePriceResponseBean.
     * calculateRealPrice uses the non-v2 path with its own bean pair.
     */
    @POST("/business-order-center-ms/app/order/v2/comPrice/product")
    Observable<BaseResponse<CalculatePriceResponseBean>> calculateProductPrice(@Body CalculatePriceRequestBean body);

    @GET("/business-goods-center-ms/app/goods/shareGoods")
    Observable<BaseResponse<Void>> shareGoods(@QueryMap Map<String, String> map);

    /**
     * A GET with the ad supplied as query parameters and a String payload. It pairs by name with
     * getBusinessAd, which takes no arguments.
     */
    @GET("/business-market-center-ms/app/market/businessAd/updateBusinessAdClickTimes")
    Observable<BaseResponse<String>> updateBusinessAdClickTimes(@QueryMap Map<String, String> map);

    @GET("/icellid-system/app/banner/onclick")
    Observable<BaseResponse<Void>> onBannerClick(@QueryMap Map<String, String> map);

    /**
     * Banners are selected through the query map. onBannerClick sits under the same banner prefix
     * with a Void payload.
     */
    @GET("/icellid-system/app/banner/getIndexBanners")
    Observable<BaseResponse<List<BannerResponseBean>>> getIndexBanners(@QueryMap Map<String, String> map);

    /**
     * Navigation categories are paged with the shared ListRequestBean. The elements are decoded as
     * ClassifyChildrenBean.
     */
    @POST("/business-goods-center-ms/app/navigation/queryList")
    Observable<BaseResponse<List<ClassifyChildrenBean>>> listNavigationCategories(@Body ListRequestBean body);

    /**
     * Posts a ScreenRequestBean, while getGoodsScreen posts an empty body. Both decode
     * GoodsScreen1Bean elements, so one filter view can show either.
     */
    @POST("/business-goods-center-ms/app/shop/goods/newScreen")
    Observable<BaseResponse<List<GoodsScreen1Bean>>> getNewGoodsScreen(@Body ScreenRequestBean body);

    @POST("/business-goods-center-ms/app/shop/goods/screen")
    Observable<BaseResponse<List<GoodsScreen1Bean>>> getGoodsScreen();

    /**
     * Posts a GoodsRequestBean and returns a DrawResponseBean. listDrawParticipants lists the
     * sign-ups as DrawListResponseBean elements.
     */
    @POST("/business-goods-center-ms/app/goods/draw/signup")
    Observable<BaseResponse<DrawResponseBean>> signUpForDraw(@Body GoodsRequestBean body);

    @POST("/business-goods-center-ms/app/goods/draw/joinMember")
    Observable<BaseResponse<List<DrawListResponseBean>>> listDrawParticipants(@Body DrawListRequestBean body);

    /**
     * Served under the follow path, yet it returns AddressListResponseBean elements. These are
     * separate from the AddressListBean type that listAddresses returns.
     */
    @POST("/business-user-center-ms/app/follow/addressList/user")
    Observable<BaseResponse<List<AddressListResponseBean>>> listUserAddresses(@Body AddressListRequestBean1 body);

    @GET("/business-user-center-ms/icellidUserReport/getReportEnum")
    Observable<BaseResponse<List<FeedBackResponseBean>>> getReportEnums();

    @GET("/business-user-center-ms/icellidUserReport/getGoodsReportEnum")
    Observable<BaseResponse<List<FeedBackResponseBean>>> getGoodsReportEnums();

    /**
     * Posts a HelpDrawRequestBean and returns a Void payload, so only the envelope's outcome comes
     * back.
     */
    @POST("/business-goods-center-ms/app/goods/draw/helpDraw")
    Observable<BaseResponse<Void>> helpDraw(@Body HelpDrawRequestBean body);

    /**
     * 通过SKU查询对应的价格
     */
    @POST("/business-goods-center-ms/app/shop/goods/skuInfo")
    Observable<BaseResponse<HandPriceResponseBean>> getHandPriceBySku(@Body SkuRequestBean body);

    /**
     * Posts MySubscribeRequestBean and returns SubScribeResponseBean elements.
     */
    @POST("/business-goods-center-ms/app/goods/ip/subscriptionList")
    Observable<BaseResponse<List<SubScribeResponseBean>>> listIpSubscriptions(@Body MySubscribeRequestBean body);

    /**
     * Sends the same BasketIdsRequestBean as deleteCartItems, checkCartGoods and getCartTotalPay.
     * One id list built from the cart can be reused across these calls.
     */
    @POST("/business-goods-center-ms/app/shopCart/delExpiryProdList")
    Observable<BaseResponse<Void>> deleteExpiredCartProducts(@Body BasketIdsRequestBean body);

    @POST("/business-goods-center-ms/app/shopCart/cleanAllProdList")
    Observable<BaseResponse<Void>> cleanAllCartProducts();

    /**
     * Posts the cart ids as a BasketIdsRequestBean and returns a Void payload, so only the
     * envelope reports the result.
     */
    @POST("/business-goods-center-ms/app/shopCart/checkGoods")
    Observable<BaseResponse<Void>> checkCartGoods(@Body BasketIdsRequestBean body);

    /**
     * Posts a NoticeRequestBean and returns a Void payload.
     */
    @POST("/business-user-center-ms/app/notice/confirm")
    Observable<BaseResponse<Void>> confirmNotice(@Body NoticeRequestBean body);

    /**
     * A GET with no arguments that returns one ProdCountResponseBean.
     */
    @GET("/business-goods-center-ms/app/shopCart/prodCount")
    Observable<BaseResponse<ProdCountResponseBean>> getProdCount();

    /**
     * Posts QueryByDayRequestBean and returns a list of QueryByDayResponseBean.
     */
    @POST("/business-goods-center-ms/app/release/queryByDay")
    Observable<BaseResponse<List<QueryByDayResponseBean>>> queryReleaseByDay(@Body QueryByDayRequestBean body);

    /**
     * Submits a ReportRequestBean. The reason choices come from getReportEnums or
     * getGoodsReportEnums.
     */
    @POST("/business-user-center-ms/icellidUserReport/userReport")
    Observable<BaseResponse<Void>> reportUser(@Body ReportRequestBean body);

    /**
     * Posts CartSkuRequestBean and returns a single CartSkuBean.
     */
    @POST("/business-goods-center-ms/app/shopCart/getGoodsSku")
    Observable<BaseResponse<CartSkuBean>> getCartGoodsSku(@Body CartSkuRequestBean body);

    /**
     * This is the non-v2 price path. It has its own request and response beans, separate from
     * calculateProductPrice.
     */
    @POST("/business-order-center-ms/app/order/comPrice/product")
    Observable<BaseResponse<RealPriceResponseBean>> calculateRealPrice(@Body RealPriceRequestBean body);

    /**
     * Takes the shared BasketIdsRequestBean, so the total is computed for whatever cart entries
     * the ids name.
     */
    @POST("/business-goods-center-ms/app/shopCart/totalPay")
    Observable<BaseResponse<TotalPayResponseBean>> getCartTotalPay(@Body BasketIdsRequestBean body);

    /**
     * This is the v2 list path. It shares OrderListRequestBean with listOrders but decodes
     * OrderListResponseBean elements.
     */
    @POST("/business-order-center-ms/app/order/v2/list")
    Observable<BaseResponse<List<OrderListResponseBean>>> listOrdersV2(@Body OrderListRequestBean body);

    /**
     * Takes its own CartCouponRequestBean rather than the bare id list, and returns a
     * CartCouponBean.
     */
    @POST("/business-goods-center-ms/app/shopCart/totalCouponPay")
    Observable<BaseResponse<CartCouponBean>> getCartCouponPay(@Body CartCouponRequestBean body);

    /**
     * This path and RequestCallPayBean body are also used by createWeChatPayment. Here the payload
     * is decoded as a String, there as a WeChatResponseBean, so the caller must pick the method
     * whose type fits what the server returns for that request.
     */
    @POST("/business-order-center-ms/order/pay")
    Observable<BaseResponse<String>> createPaymentSign(@Body RequestCallPayBean body);

    /**
     * Same path and body as createPaymentSign, but the payload is decoded as a WeChatResponseBean
     * object instead of a String.
     */
    @POST("/business-order-center-ms/order/pay")
    Observable<BaseResponse<WeChatResponseBean>> createWeChatPayment(@Body RequestCallPayBean body);

    /**
     * The order is chosen through the query map. The result is a LogisticsBasicInfoBean, lighter
     * than the LogisticsBean from getExpressInfo.
     */
    @GET("/business-order-center-ms/order/express/queryExpressBasicByOrderId")
    Observable<BaseResponse<LogisticsBasicInfoBean>> getLogisticsBasicInfo(@QueryMap Map<String, String> map);

    /**
     * A GET with no arguments that returns one ConfigInfoBean.
     */
    @GET("/business-user-center-ms/app/config/info")
    Observable<BaseResponse<ConfigInfoBean>> getConfigInfo();

    /**
     * A GET with no arguments that returns one LimitedBean.
     */
    @GET("/business-user-center-ms/app/config/limited")
    Observable<BaseResponse<LimitedBean>> getLimited();

    /**
     * Returns a list of MyInviteCodeBean. The save and unbind calls below share the invitationcode
     * path prefix.
     */
    @GET("/business-user-center-ms/app/invitationcode/getInviteCode")
    Observable<BaseResponse<List<MyInviteCodeBean>>> getMyInviteCodes();

    /**
     * Posts an AuthRequestBean and returns a Void payload, so only the envelope's outcome comes
     * back.
     */
    @POST("/business-user-center-ms/app/realNameVerification/saveRealNameVerification")
    Observable<BaseResponse<Void>> saveRealNameVerification(@Body AuthRequestBean body);

    /**
     * Returns a bare BaseBean, while saveFriendsCode returns BaseResponse<Void>. Callers read
     * success differently for the two calls.
     */
    @GET("/business-user-center-ms/app/invitationcode/saveInviteCode")
    Observable<BaseBean> saveInviteCode(@QueryMap Map<String, String> map);

    @GET("/business-user-center-ms/app/invitationcode/saveFriendsCode")
    Observable<BaseResponse<Void>> saveFriendsCode(@QueryMap Map<String, String> map);

    @POST("/business-user-center-ms/app/invitationcode/unBindFriends")
    Observable<BaseResponse<InviteCodeBean>> unbindFriends();


}
