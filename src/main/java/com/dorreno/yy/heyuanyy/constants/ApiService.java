/*
 * Retrofit interface of the app's server. Every call is a form POST to app/<callName>, one field per
 * argument, all Strings; calls without arguments are plain POSTs. The upload is the only multipart call.
 */
package com.dorreno.yy.heyuanyy.constants;

import com.dorreno.yy.heyuanyy.bean.AdvertExtendBean;
import com.dorreno.yy.heyuanyy.bean.AppVersionBean;
import com.dorreno.yy.heyuanyy.bean.AttentionShopBean;
import com.dorreno.yy.heyuanyy.bean.BannerBean;
import com.dorreno.yy.heyuanyy.bean.BaseResponse;
import com.dorreno.yy.heyuanyy.bean.CashOutListBean;
import com.dorreno.yy.heyuanyy.bean.ChangeMoneyBean;
import com.dorreno.yy.heyuanyy.bean.CustomerOrderBean;
import com.dorreno.yy.heyuanyy.bean.EnterTainmentBean;
import com.dorreno.yy.heyuanyy.bean.EnterTainmentDetailBean;
import com.dorreno.yy.heyuanyy.bean.ExplosionPromotionBean;
import com.dorreno.yy.heyuanyy.bean.ExplosiveMoneyBean;
import com.dorreno.yy.heyuanyy.bean.ExtensionBean;
import com.dorreno.yy.heyuanyy.bean.FollowListBean;
import com.dorreno.yy.heyuanyy.bean.HomeVideoBean;
import com.dorreno.yy.heyuanyy.bean.IncomeDetailBean;
import com.dorreno.yy.heyuanyy.bean.JuliBean;
import com.dorreno.yy.heyuanyy.bean.LoginBean;
import com.dorreno.yy.heyuanyy.bean.MyAddressBean;
import com.dorreno.yy.heyuanyy.bean.MyAdvertListBean;
import com.dorreno.yy.heyuanyy.bean.MyCommentBean;
import com.dorreno.yy.heyuanyy.bean.MyConsumptionBean;
import com.dorreno.yy.heyuanyy.bean.MyInfoBean;
import com.dorreno.yy.heyuanyy.bean.MyNewAdvertBean;
import com.dorreno.yy.heyuanyy.bean.MyPublishBean;
import com.dorreno.yy.heyuanyy.bean.MyShopCartBean;
import com.dorreno.yy.heyuanyy.bean.OrderDetailBean;
import com.dorreno.yy.heyuanyy.bean.PayTimeBean;
import com.dorreno.yy.heyuanyy.bean.RedPointBean;
import com.dorreno.yy.heyuanyy.bean.ShopCommentBean;
import com.dorreno.yy.heyuanyy.bean.ShopListBean2;
import com.dorreno.yy.heyuanyy.bean.ShowApplyBean;
import com.dorreno.yy.heyuanyy.bean.SpecificationBean;
import com.dorreno.yy.heyuanyy.bean.SpecificationListBean;
import com.dorreno.yy.heyuanyy.bean.TemporaryOrderBean;
import com.dorreno.yy.heyuanyy.bean.UploadBean;
import com.dorreno.yy.heyuanyy.bean.VideoCommentBean;
import com.dorreno.yy.heyuanyy.bean.VideoInfoBean;
import com.dorreno.yy.heyuanyy.bean.VideoListBean;
import com.dorreno.yy.heyuanyy.bean.WxPayBean;
import com.dorreno.yy.heyuanyy.bean.ZfbPayBean;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Declares the server calls that Api turns into Retrofit implementations. Each call returns a cold
 * RxJava Observable: nothing is sent until it is subscribed, and each new subscription sends the
 * request again. Responses are parsed by Gson into the bean in the return type, and an HTTP error
 * status reaches the subscriber as an error, not as a bean. The login token is never an argument,
 * because Api's interceptor adds it to every request. Many calls depend on earlier ones: SMS codes
 * come from getcode, file paths from uploadImgVideo, and price options from getAdvertPrice. The
 * payType prefix differs by purpose (SC for orders, GG for listings and adverts, XF for tips),
 * while the endpoint picks the channel.
 */
public interface ApiService {

    /* ---------- 账号 ---------- */

    /** Sends an SMS code to phone. */
    @FormUrlEncoded
    @POST("app/getcode")
    Observable<BaseResponse> getcode(@Field("phone") String phone);

    /**
     * Usually sent before login, so the token header Api adds carries whatever the TOKEN pref
     * holds, "" when logged out. The password goes as a plain form field, URL-encoded by Retrofit
     * but not otherwise transformed here.
     */
    @FormUrlEncoded
    @POST("app/loginbypassword")
    Observable<LoginBean> loginbypassword(@Field("phone") String phone, @Field("password") String password);

    /**
     * smsCode is the code that getcode sent, so getcode must run first with the identical phone
     * string, or the server cannot pair code and number.
     */
    @FormUrlEncoded
    @POST("app/loginbycode")
    Observable<LoginBean> loginbycode(@Field("phone") String phone, @Field("smsCode") String smsCode);

    /**
     * Needs a prior getcode for the same phone. It returns BaseResponse rather than LoginBean, so
     * no login data comes back from this call.
     */
    @FormUrlEncoded
    @POST("app/userRegister")
    Observable<BaseResponse> userRegister(@Field("phone") String phone, @Field("smsCode") String smsCode,
                                          @Field("password") String password);

    /** password is the new password. */
    @FormUrlEncoded
    @POST("app/forgetPassword")
    Observable<BaseResponse> forgetPassword(@Field("phone") String phone, @Field("smsCode") String smsCode,
                                            @Field("password") String password);

    /**
     * The argument order is new password first, then old. Swapping the two at a call site would
     * send the old password as newPassword without any compile error, since both are Strings. No
     * phone or smsCode is sent; the user is known from the token header.
     */
    @FormUrlEncoded
    @POST("app/updatePassword")
    Observable<BaseResponse> updatePassword(@Field("newPassword") String newPassword,
                                            @Field("oldPassword") String oldPassword);

    /** phone is the new phone; smsCode was sent to it. */
    @FormUrlEncoded
    @POST("app/updatePhone")
    Observable<BaseResponse> updatePhone(@Field("smsCode") String smsCode, @Field("phone") String phone);

    @POST("app/getMyInfo")
    Observable<MyInfoBean> getMyInfo();

    /** headUrl and frontCover are upload paths. */
    @FormUrlEncoded
    @POST("app/saveMyInfo")
    Observable<BaseResponse> saveMyInfo(@Field("education") String education, @Field("signature") String signature,
                                        @Field("wechat") String wechat, @Field("addrDetail") String addrDetail,
                                        @Field("sex") String sex, @Field("nickName") String nickName,
                                        @Field("headpUrl") String headpUrl, @Field("frontCover") String frontCover);

    /** Photos (hand-held, card front, card back) are upload paths. */
    @FormUrlEncoded
    @POST("app/realName")
    Observable<BaseResponse> realName(@Field("handUrl") String handUrl, @Field("frontUrl") String frontUrl,
                                      @Field("backUrl") String backUrl, @Field("realName") String realName,
                                      @Field("idCard") String idCard);

    /** type "TXWX" with the WeChat auth code, or "TXZFB" with the Alipay account and real name. */
    @FormUrlEncoded
    @POST("app/wxZfbBind")
    Observable<BaseResponse> wxZfbBind(@Field("type") String type, @Field("code") String code,
                                       @Field("zfbNumber") String zfbNumber, @Field("zfbRealName") String zfbRealName);

    /** type "WX" or "ZFB". */
    @FormUrlEncoded
    @POST("app/delBind")
    Observable<BaseResponse> delBind(@Field("type") String type);

    /** type "1" (Android). */
    @FormUrlEncoded
    @POST("app/appVersion")
    Observable<AppVersionBean> appVersion(@Field("type") String type);

    /** udid is the push device id. */
    @FormUrlEncoded
    @POST("app/pushAddress")
    Observable<BaseResponse> pushAddress(@Field("userId") String userId, @Field("city") String city,
                                         @Field("udid") String udid);

    /**
     * Like every argument-free call, it relies only on the token header to pick the user whose
     * data comes back.
     */
    @POST("app/getRedPoint")
    Observable<RedPointBean> getRedPoint();

    @FormUrlEncoded
    @POST("app/feedBackInfo")
    Observable<BaseResponse> feedBackInfo(@Field("content") String content, @Field("imgUrl") String imgUrl,
                                          @Field("contact") String contact);

    /** qrCode is the scanned admission QR text. */
    @FormUrlEncoded
    @POST("app/qrCode")
    Observable<BaseResponse> qrCode(@Field("qrCode") String qrCode);

    /* ---------- 上传 ---------- */

    /** type "picture" or "video"; the part is the form field "file". */
    @Multipart
    @POST("app/uploadImgVideo")
    Observable<UploadBean> uploadImgVideo(@Query("type") String type, @Part MultipartBody.Part file);

    /* ---------- 钱包 / 推广 ---------- */

    /** type "TXWX"/"TXZFB"; note is the ledger, "income" or "mIncome"; smsCode was sent to phone. */
    @FormUrlEncoded
    @POST("app/castOutMoney")
    Observable<BaseResponse> castOutMoney(@Field("type") String type, @Field("money") String money,
                                          @Field("note") String note, @Field("phone") String phone,
                                          @Field("smsCode") String smsCode);

    /** tradeType "SY" or "SC" (ledger). */
    @FormUrlEncoded
    @POST("app/cashoutList")
    Observable<CashOutListBean> cashoutList(@Field("page") String page, @Field("tradeType") String tradeType);

    /**
     * Paged only by page and, unlike cashoutList, takes no tradeType. The page number is converted
     * to text by the caller, e.g. String.valueOf(2) gives "2".
     */
    @FormUrlEncoded
    @POST("app/incomeList")
    Observable<IncomeDetailBean> incomeList(@Field("page") String page);

    /**
     * Takes no arguments; the server selects the user from the token header alone.
     */
    @POST("app/getMyExtension")
    Observable<ExtensionBean> getMyExtension();

    /**
     * Returns only the BaseResponse envelope, so any changed extension data must be read again
     * with getMyExtension.
     */
    @POST("app/asdExtension")
    Observable<BaseResponse> asdExtension();

    /* ---------- 收货地址 ---------- */

    @POST("app/getMyAddress")
    Observable<MyAddressBean> getMyAddress();

    /** addressId "" creates; specificAddr is "province-city-district-detail"; defaultAddr "1" makes it the default. */
    @FormUrlEncoded
    @POST("app/editMyAddress")
    Observable<BaseResponse> editMyAddress(@Field("addressId") String addressId, @Field("specificAddr") String specificAddr,
                                           @Field("receiver") String receiver, @Field("phone") String phone,
                                           @Field("defaultAddr") String defaultAddr);

    /**
     * Returns only the envelope, so a shown address list must be fetched again with getMyAddress
     * to reflect the deletion.
     */
    @FormUrlEncoded
    @POST("app/delMyAddress")
    Observable<BaseResponse> delMyAddress(@Field("addressId") String addressId);

    /* ---------- 商城 ---------- */

    /** Distance filter options. */
    @POST("app/getJuliList")
    Observable<JuliBean> getJuliList();

    /** content is search text or category; sortType "", "score" or "distance". */
    @FormUrlEncoded
    @POST("app/getAllMallShop")
    Observable<ShopListBean2> getAllMallShop(@Field("distanceId") String distanceId, @Field("page") String page,
                                             @Field("longitude") String longitude, @Field("latitude") String latitude,
                                             @Field("content") String content, @Field("sortType") String sortType);

    @FormUrlEncoded
    @POST("app/getExplpsionPromotion")
    Observable<ExplosionPromotionBean> getExplpsionPromotion(@Field("shopId") String shopId);

    /**
     * Takes no page, unlike commentList, so paging of shop comments cannot be requested from the
     * client side.
     */
    @FormUrlEncoded
    @POST("app/getShopComment")
    Observable<ShopCommentBean> getShopComment(@Field("shopId") String shopId);

    /**
     * Follows a shop and returns only the envelope. The client must track the new followed state
     * itself, or reload it with shopAttentionList.
     */
    @FormUrlEncoded
    @POST("app/addShopAttention")
    Observable<BaseResponse> addShopAttention(@Field("shopId") String shopId);

    /**
     * Inverse of addShopAttention on the same shopId; a follow toggle in the UI must pick one of
     * the two calls from its current state.
     */
    @FormUrlEncoded
    @POST("app/cancelShopAttention")
    Observable<BaseResponse> cancelShopAttention(@Field("shopId") String shopId);

    /**
     * Unpaged list of followed shops for the user behind the token.
     */
    @POST("app/shopAttentionList")
    Observable<AttentionShopBean> shopAttentionList();

    /* ---------- 购物车 / 订单 ---------- */

    /** cartId is always "" (add). */
    @FormUrlEncoded
    @POST("app/addShopCart")
    Observable<BaseResponse> addShopCart(@Field("cartId") String cartId, @Field("commodityId") String commodityId,
                                         @Field("commodityNum") String commodityNum, @Field("shopId") String shopId);

    /**
     * editCart and delCart both return only BaseResponse, so the cart shown after either change
     * comes from calling this again.
     */
    @POST("app/getShopCart")
    Observable<MyShopCartBean> getShopCart();

    /**
     * The field order differs from addShopCart: shopId comes before commodityNum here. Positional
     * arguments copied from an addShopCart call would send the quantity as shopId and the shop as
     * the count. commodityNum is the new count as text, e.g. "3".
     */
    @FormUrlEncoded
    @POST("app/editCart")
    Observable<BaseResponse> editCart(@Field("cartId") String cartId, @Field("commodityId") String commodityId,
                                      @Field("shopId") String shopId, @Field("commodityNum") String commodityNum);

    /** Either cartId (one line) or shopId (all lines of that shop) is filled, the other is "". */
    @FormUrlEncoded
    @POST("app/delCart")
    Observable<BaseResponse> delCart(@Field("cartId") String cartId, @Field("shopId") String shopId);

    /** cartStr "shopId[commodityId:num;...]-shopId[...]"; addressId "" = default address. */
    @FormUrlEncoded
    @POST("app/getTemporaryOrder")
    Observable<TemporaryOrderBean> getTemporaryOrder(@Field("cartStr") String cartStr, @Field("addressId") String addressId);

    /** payType "SCWX". */
    @FormUrlEncoded
    @POST("app/orderPayWx")
    Observable<WxPayBean> orderPayWx(@Field("cartStr") String cartStr, @Field("addressId") String addressId,
                                     @Field("payType") String payType);

    /** payType "SCZFB". */
    @FormUrlEncoded
    @POST("app/orderPayZfb")
    Observable<ZfbPayBean> orderPayZfb(@Field("cartStr") String cartStr, @Field("addressId") String addressId,
                                       @Field("payType") String payType);

    /**
     * Paged list parsed into MyConsumptionBean. The orderId taken by againPayWx, againPayZfb and
     * addShopComment is a different key from the orderItemId used by getOrderDetail,
     * updateOrderStatus and refundMoney.
     */
    @FormUrlEncoded
    @POST("app/getOrderConsumer")
    Observable<MyConsumptionBean> getOrderConsumer(@Field("page") String page);

    /**
     * Pays an existing order by orderId alone, without resending cartStr and addressId, so the
     * amount and address come from what the server stored. It returns the same WxPayBean as
     * orderPayWx.
     */
    @FormUrlEncoded
    @POST("app/againPayWx")
    Observable<WxPayBean> againPayWx(@Field("orderId") String orderId);

    /**
     * Alipay twin of againPayWx. No payType is sent, unlike orderPayZfb, so the endpoint itself
     * fixes the channel.
     */
    @FormUrlEncoded
    @POST("app/againPayZfb")
    Observable<ZfbPayBean> againPayZfb(@Field("orderId") String orderId);

    /** score is the star rating, e.g. "4.0". */
    @FormUrlEncoded
    @POST("app/addShopComment")
    Observable<BaseResponse> addShopComment(@Field("shopId") String shopId, @Field("commoditySize") String commoditySize,
                                            @Field("content") String content, @Field("score") String score,
                                            @Field("orderId") String orderId);

    /** Order lines received by the current merchant. */
    @FormUrlEncoded
    @POST("app/getCustomOrder")
    Observable<CustomerOrderBean> getCustomOrder(@Field("page") String page);

    /**
     * Keyed by orderItemId, the same id that updateOrderStatus and refundMoney take.
     */
    @FormUrlEncoded
    @POST("app/getOrderDetail")
    Observable<OrderDetailBean> getOrderDetail(@Field("orderItemId") String orderItemId);

    /** status "10B", "10C" or "10D". */
    @FormUrlEncoded
    @POST("app/updateOrderStatus")
    Observable<BaseResponse> updateOrderStatus(@Field("orderItemId") String orderItemId, @Field("status") String status);

    /**
     * Only orderItemId is sent, so the amount is decided by the server. The reply is the envelope
     * only, so order state must be read again, e.g. through getOrderDetail.
     */
    @FormUrlEncoded
    @POST("app/refundMoney")
    Observable<BaseResponse> refundMoney(@Field("orderItemId") String orderItemId);

    /* ---------- 商家 / 爆款 / 规格 / 广告 ---------- */

    @POST("app/getAdvertisStatus")
    Observable<AdvertExtendBean> getAdvertisStatus();

    /** businessLicense, idCardZM, idCardFM are upload paths. */
    @FormUrlEncoded
    @POST("app/advertisInfo")
    Observable<BaseResponse> advertisInfo(@Field("merchantAddr") String merchantAddr,
                                          @Field("businessLicense") String businessLicense,
                                          @Field("idCardZM") String idCardZM, @Field("idCardFM") String idCardFM,
                                          @Field("agencyCode") String agencyCode, @Field("merchantName") String merchantName,
                                          @Field("phone") String phone, @Field("produceAddr") String produceAddr,
                                          @Field("fixedPhone") String fixedPhone, @Field("email") String email,
                                          @Field("wx") String wx, @Field("qqNum") String qqNum,
                                          @Field("merchandiseUrl") String merchandiseUrl);

    /**
     * Creates the listing shopId (client-generated) and starts its payment. images and originalImages are
     * ";"-joined upload paths; serviceType ";"-joined labels; feeArea "label:value;..."; payType "GGZFB";
     * priceId is the chosen price option.
     */
    @FormUrlEncoded
    @POST("app/explosionPromotionZFB")
    Observable<ZfbPayBean> explosionPromotionZFB(@Field("shopId") String shopId, @Field("category") String category,
                                                 @Field("commodityName") String commodityName, @Field("images") String images,
                                                 @Field("commodityPrice") String commodityPrice, @Field("detail") String detail,
                                                 @Field("serviceType") String serviceType, @Field("fare") String fare,
                                                 @Field("businessTime") String businessTime,
                                                 @Field("businessStatus") String businessStatus,
                                                 @Field("merchantAddr") String merchantAddr,
                                                 @Field("merchantPhone") String merchantPhone,
                                                 @Field("distanceId") String distanceId, @Field("feeArea") String feeArea,
                                                 @Field("videoPath") String videoPath, @Field("remark") String remark,
                                                 @Field("payType") String payType, @Field("priceId") String priceId,
                                                 @Field("originalImages") String originalImages);

    /** Pays an existing listing (unpaid or expired) for price option priceId; payType "GGZFB". */
    @FormUrlEncoded
    @POST("app/explosionPromotionZFB")
    Observable<ZfbPayBean> explosionPromotionZFB(@Field("shopId") String shopId, @Field("payType") String payType,
                                                 @Field("priceId") String priceId);

    /** As the 19-argument explosionPromotionZFB, payType "GGWX". */
    @FormUrlEncoded
    @POST("app/explosionPromotionWX")
    Observable<WxPayBean> explosionPromotionWX(@Field("shopId") String shopId, @Field("category") String category,
                                               @Field("commodityName") String commodityName, @Field("images") String images,
                                               @Field("commodityPrice") String commodityPrice, @Field("detail") String detail,
                                               @Field("serviceType") String serviceType, @Field("fare") String fare,
                                               @Field("businessTime") String businessTime,
                                               @Field("businessStatus") String businessStatus,
                                               @Field("merchantAddr") String merchantAddr,
                                               @Field("merchantPhone") String merchantPhone,
                                               @Field("distanceId") String distanceId, @Field("feeArea") String feeArea,
                                               @Field("videoPath") String videoPath, @Field("remark") String remark,
                                               @Field("payType") String payType, @Field("priceId") String priceId,
                                               @Field("originalImages") String originalImages);

    /** Pays an existing listing (unpaid or expired) for price option priceId; payType "GGWX". */
    @FormUrlEncoded
    @POST("app/explosionPromotionWX")
    Observable<WxPayBean> explosionPromotionWX(@Field("shopId") String shopId, @Field("payType") String payType,
                                               @Field("priceId") String priceId);

    /** Same fields as the 19-argument explosionPromotion call without payType and priceId; no payment. */
    @FormUrlEncoded
    @POST("app/updateExplpsion")
    Observable<BaseResponse> updateExplpsion(@Field("shopId") String shopId, @Field("category") String category,
                                             @Field("commodityName") String commodityName, @Field("images") String images,
                                             @Field("commodityPrice") String commodityPrice, @Field("detail") String detail,
                                             @Field("serviceType") String serviceType, @Field("fare") String fare,
                                             @Field("businessTime") String businessTime,
                                             @Field("businessStatus") String businessStatus,
                                             @Field("merchantAddr") String merchantAddr,
                                             @Field("merchantPhone") String merchantPhone,
                                             @Field("distanceId") String distanceId, @Field("feeArea") String feeArea,
                                             @Field("videoPath") String videoPath, @Field("remark") String remark,
                                             @Field("originalImages") String originalImages);

    /** The current user's listings. */
    @FormUrlEncoded
    @POST("app/getMyNewAdvert")
    Observable<MyNewAdvertBean> getMyNewAdvert(@Field("page") String page);

    /** businessStatus "open" or "rest". */
    @FormUrlEncoded
    @POST("app/updateShopStatus")
    Observable<BaseResponse> updateShopStatus(@Field("businessStatus") String businessStatus, @Field("shopId") String shopId);

    /**
     * Specs are listed by shopId here but addressed by commodityId in getSpecification,
     * addSpecification and delSpecification, so a spec is identified by its commodityId once
     * listed.
     */
    @FormUrlEncoded
    @POST("app/getSpecificationList")
    Observable<SpecificationListBean> getSpecificationList(@Field("shopId") String shopId);

    /**
     * Reads the spec that addSpecification can then update. The create case there uses the
     * four-letter text "null", which is sent as a field value; a Java null would instead drop the
     * commodityId field from the form entirely.
     */
    @FormUrlEncoded
    @POST("app/getSpecification")
    Observable<SpecificationBean> getSpecification(@Field("commodityId") String commodityId);

    /** commodityId "null" creates a spec, otherwise updates it; status "10B" on sale, "10A" off. */
    @FormUrlEncoded
    @POST("app/addSpecification")
    Observable<BaseResponse> addSpecification(@Field("shopId") String shopId, @Field("commodityDetail") String commodityDetail,
                                              @Field("commodityPrice") String commodityPrice,
                                              @Field("commodityReserve") String commodityReserve,
                                              @Field("imagePath") String imagePath, @Field("status") String status,
                                              @Field("commoditySize") String commoditySize,
                                              @Field("commodityId") String commodityId);

    /**
     * Deletes by commodityId alone, without shopId. Only the envelope comes back, so the spec list
     * must be fetched again with getSpecificationList.
     */
    @FormUrlEncoded
    @POST("app/delSpecification")
    Observable<BaseResponse> delSpecification(@Field("commodityId") String commodityId);

    /** page and type are always "" in the app. */
    @FormUrlEncoded
    @POST("app/getMyAdvertisList")
    Observable<MyAdvertListBean> getMyAdvertisList(@Field("page") String page, @Field("commodityId") String commodityId,
                                                   @Field("type") String type);

    /** addr "全国" or "省-市"; payType "GGZFB"; commodityId null for a new advert. */
    @FormUrlEncoded
    @POST("app/advertisExtendZFB")
    Observable<ZfbPayBean> advertisExtendZFB(@Field("category") String category, @Field("commodityName") String commodityName,
                                             @Field("adWord") String adWord, @Field("adImageUrl") String adImageUrl,
                                             @Field("commodityPrice") String commodityPrice, @Field("payUrl") String payUrl,
                                             @Field("addr") String addr, @Field("payType") String payType,
                                             @Field("priceId") String priceId, @Field("commodityId") String commodityId);

    /** As advertisExtendZFB, payType "GGWX". */
    @FormUrlEncoded
    @POST("app/advertisExtendWX")
    Observable<WxPayBean> advertisExtendWX(@Field("category") String category, @Field("commodityName") String commodityName,
                                           @Field("adWord") String adWord, @Field("adImageUrl") String adImageUrl,
                                           @Field("commodityPrice") String commodityPrice, @Field("payUrl") String payUrl,
                                           @Field("addr") String addr, @Field("payType") String payType,
                                           @Field("priceId") String priceId, @Field("commodityId") String commodityId);

    /** Price options of a listing/advert (the priceId choices). */
    @POST("app/getAdvertPrice")
    Observable<PayTimeBean> getAdvertPrice();

    /* ---------- 视频 / 社交 / 艺人 ---------- */

    /** Home tab banners and video categories. */
    @POST("app/getBanner")
    Observable<BannerBean> getBanner();

    /**
     * Shares HomeVideoBean with getVideoList and getTypeVideo, so the three feeds parse into one
     * type and differ only by endpoint and the fields sent.
     */
    @FormUrlEncoded
    @POST("app/getHomeVideo")
    Observable<HomeVideoBean> getHomeVideo(@Field("page") String page);

    /** Video tab feed. */
    @FormUrlEncoded
    @POST("app/getVideoList")
    Observable<HomeVideoBean> getVideoList(@Field("page") String page);

    /**
     * The argument order is page then categoryId, the reverse of getFollowVideo, which takes
     * authorId then page; both are Strings, so a swap still compiles.
     */
    @FormUrlEncoded
    @POST("app/getTypeVideo")
    Observable<HomeVideoBean> getTypeVideo(@Field("page") String page, @Field("categoryId") String categoryId);

    /**
     * Returns VideoListBean, not HomeVideoBean, so its items use VideoListBean.ResultBean fields
     * and cannot go to code that expects the home feed type.
     */
    @FormUrlEncoded
    @POST("app/getFollowVideo")
    Observable<VideoListBean> getFollowVideo(@Field("authorId") String authorId, @Field("page") String page);

    /**
     * Paged, and names no author; the user comes from the token header, unlike getFollowVideo,
     * which sends authorId.
     */
    @FormUrlEncoded
    @POST("app/myPublishVideo")
    Observable<MyPublishBean> myPublishVideo(@Field("page") String page);

    /** filesType "video"; videoAddress is the thumbnail path; filesName/filesPath come from the video upload. */
    @FormUrlEncoded
    @POST("app/publishVideo")
    Observable<BaseResponse> publishVideo(@Field("filesType") String filesType, @Field("videoAddress") String videoAddress,
                                          @Field("categoryId") String categoryId, @Field("title") String title,
                                          @Field("filesName") String filesName, @Field("filesPath") String filesPath);

    /**
     * Sends both authorId and videoId. The attentionStatus and likeStatus in the reply are
     * relative to the user behind the token header.
     */
    @FormUrlEncoded
    @POST("app/videoDetail")
    Observable<VideoInfoBean> videoDetail(@Field("authorId") String authorId, @Field("videoId") String videoId);

    /** Products of a video. */
    @FormUrlEncoded
    @POST("app/getExplosiveList")
    Observable<ExplosiveMoneyBean> getExplosiveList(@Field("videoId") String videoId);

    /** Follow a user. */
    @FormUrlEncoded
    @POST("app/addAttention")
    Observable<BaseResponse> addAttention(@Field("userId") String userId);

    /**
     * Undoes addAttention for userId. Both calls return only the envelope, so the follow state
     * shown afterwards must be tracked locally or read again through videoDetail.
     */
    @FormUrlEncoded
    @POST("app/cancelAttention")
    Observable<BaseResponse> cancelAttention(@Field("userId") String userId);

    /** Users the current user follows. */
    @POST("app/getFollowList")
    Observable<FollowListBean> getFollowList();

    /** Like a video. */
    @FormUrlEncoded
    @POST("app/videoZan")
    Observable<BaseResponse> videoZan(@Field("videoId") String videoId, @Field("authorId") String authorId);

    /**
     * Parsed into the same VideoCommentBean as commentList, so a reply whose result is set can
     * refresh the list without a second request. Gson leaves result null when the reply has none.
     */
    @FormUrlEncoded
    @POST("app/addcomment")
    Observable<VideoCommentBean> addcomment(@Field("videoId") String videoId, @Field("authorId") String authorId,
                                            @Field("text") String text);

    /**
     * Paged per videoId. Each CommentBean holds only userName, headUrl, text and createTime, with
     * no comment, user or video id.
     */
    @FormUrlEncoded
    @POST("app/commentList")
    Observable<VideoCommentBean> commentList(@Field("videoId") String videoId, @Field("page") String page);

    /** Comments written by the current user. */
    @FormUrlEncoded
    @POST("app/getMyComment")
    Observable<MyCommentBean> getMyComment(@Field("page") String page);

    /**
     * Needs commentId, videoId and userId together. Because commentList's CommentBean carries none
     * of these ids, they must come from another source than that list.
     */
    @FormUrlEncoded
    @POST("app/deleteComment")
    Observable<BaseResponse> deleteComment(@Field("commentId") String commentId, @Field("videoId") String videoId,
                                           @Field("userId") String userId);

    /** Tips received by a video; tradeType "XF". */
    @FormUrlEncoded
    @POST("app/changeMoneyList")
    Observable<ChangeMoneyBean> changeMoneyList(@Field("videoId") String videoId, @Field("tradeType") String tradeType);

    /** Tip money to authorId for videoId; payType "XFZFB". */
    @FormUrlEncoded
    @POST("app/getRewardZFB")
    Observable<ZfbPayBean> getRewardZFB(@Field("money") String money, @Field("authorId") String authorId,
                                        @Field("payType") String payType, @Field("videoId") String videoId);

    /** Tip money to authorId for videoId; payType "XFWX". */
    @FormUrlEncoded
    @POST("app/getRewardWX")
    Observable<WxPayBean> getRewardWX(@Field("money") String money, @Field("authorId") String authorId,
                                      @Field("payType") String payType, @Field("videoId") String videoId);

    /** Report a video; imgUrl is an upload path. */
    @FormUrlEncoded
    @POST("app/jubaoVideo")
    Observable<BaseResponse> jubaoVideo(@Field("videoId") String videoId, @Field("content") String content,
                                        @Field("imgUrl") String imgUrl, @Field("contact") String contact,
                                        @Field("authorId") String authorId);

    /** The current user's artist application. */
    @POST("app/getShowApplyStatus")
    Observable<ShowApplyBean> getShowApplyStatus();

    /** Artist application: size is the number of people, description the programme, videoAddress/imageAddress upload paths. */
    @FormUrlEncoded
    @POST("app/showApply")
    Observable<BaseResponse> showApply(@Field("teamName") String teamName, @Field("size") String size,
                                       @Field("address") String address, @Field("categoryId") String categoryId,
                                       @Field("description") String description, @Field("phone") String phone,
                                       @Field("videoAddress") String videoAddress, @Field("mail") String mail,
                                       @Field("weChat") String weChat, @Field("imageAddress") String imageAddress);

    /** Live-show sites. */
    @FormUrlEncoded
    @POST("app/getEntertainmentList")
    Observable<EnterTainmentBean> getEntertainmentList(@Field("page") String page);

    /** One live-show site and its programme. */
    @FormUrlEncoded
    @POST("app/getEntertainDetail")
    Observable<EnterTainmentDetailBean> getEntertainDetail(@Field("sceneId") String sceneId);
}
