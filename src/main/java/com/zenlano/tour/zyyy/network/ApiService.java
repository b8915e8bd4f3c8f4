/*
 * Retrofit interface for the app's backend. Every method is a POST and returns an unexecuted Call
 * that is parsed into a BaseResponseBean, usually wrapping a typed data bean. Methods with
 * parameters send them as form-encoded fields named by their @Field annotations. Paths with a
 * leading slash resolve from the host root, and paths without one resolve against the base URL's
 * path. Calls are run by passing them to RetrofitClient.enqueue.
 */
package com.zenlano.tour.zyyy.network;

import com.zenlano.tour.zyyy.bean.AIChatBean;
import com.zenlano.tour.zyyy.bean.AIChatRecordBean;
import com.zenlano.tour.zyyy.bean.AbTestBean;
import com.zenlano.tour.zyyy.bean.AliSTSBean;
import com.zenlano.tour.zyyy.bean.BaiduKeyBean;
import com.zenlano.tour.zyyy.bean.BannerBean;
import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.bean.FeedBackBean;
import com.zenlano.tour.zyyy.bean.HWActivateBean;
import com.zenlano.tour.zyyy.bean.HeadsetBean;
import com.zenlano.tour.zyyy.bean.HomeBean;
import com.zenlano.tour.zyyy.bean.HotSearchBean;
import com.zenlano.tour.zyyy.bean.NoticesBean;
import com.zenlano.tour.zyyy.bean.PayConfigBean;
import com.zenlano.tour.zyyy.bean.PayStateBean;
import com.zenlano.tour.zyyy.bean.PriceBean;
import com.zenlano.tour.zyyy.bean.RecommendedBean;
import com.zenlano.tour.zyyy.bean.ScenicAreaInfoCountsBean;
import com.zenlano.tour.zyyy.bean.ScenicProvincesBean;
import com.zenlano.tour.zyyy.bean.ScenicRelatedQuestionBean;
import com.zenlano.tour.zyyy.bean.SecretBean;
import com.zenlano.tour.zyyy.bean.UserBean;
import com.zenlano.tour.zyyy.bean.VersionControlBean;
import com.zenlano.tour.zyyy.bean.WeChatPayBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {
    @POST("/api/v1/activate")
    Call<BaseResponseBean> activate();

    //上传经纬度
    @FormUrlEncoded
    @POST("/api/v1/scenic_spot/update_latitude_and_longitude")
    Call<BaseResponseBean> updateLatitudeLongitude(
            @Field("scenic_spot_id") int scenic_spot_id,
            @Field("latitude") double latitude,
            @Field("longitude") double longitude
    );

    //获取支付数据
    @POST("api/v1/settings/pay_config_hash")
    Call<BaseResponseBean<PayConfigBean>> getPayConfigHash();

    /**
     * Takes no fields. The reply is read only as a raw BaseResponseBean.
     */
    @POST("/api/v1/wechat/delete")
    Call<BaseResponseBean> deleteWechat();

    /**
     * A v2 path, unlike most of its neighbours. The reply's data is parsed as VersionControlBean.
     */
    @POST("/api/v2/new_check_vip")
    Call<BaseResponseBean<VersionControlBean>> checkVip();

    /**
     * The Java parameter is called voucher, but the form field the server receives is prepay_id.
     */
    @FormUrlEncoded
    @POST("/api/v1/wechat/check_order_state")
    Call<BaseResponseBean<PayStateBean>> checkWechatOrderState(@Field("prepay_id") String voucher);

    //查询支付宝订单状态
    @FormUrlEncoded
    @POST("/api/v1/alipay/check_order_state")
    Call<BaseResponseBean<PayStateBean>> checkAlipayOrderState(@Field("out_trade_no") String out_trade_no);

    /**
     * The city is sent by name as city_name, not by the city_id used in listScenicAreas.
     */
    @FormUrlEncoded
    @POST("api/v1/get_recommended_areas")
    Call<BaseResponseBean<RecommendedBean>> getRecommendedAreas(@Field("city_name") String city_name);

    /**
     * A relative path, so it resolves under the base URL's path rather than from the host root
     * like /api/v1/activate.
     */
    @POST("api/v1/huawei_activate")
    Call<BaseResponseBean<HWActivateBean>> activateHuawei();

    /**
     * Takes no fields; the reply's data is parsed as NoticesBean.
     */
    @POST("/api/v1/nicknames")
    Call<BaseResponseBean<NoticesBean>> getNicknames();

    //AB测试选组
    @FormUrlEncoded
    @POST("api/v1/ab_test/which_group")
    Call<BaseResponseBean<AbTestBean>> getAbTestGroup(@Field("plan_id") String planId);

    //关联问题
    @FormUrlEncoded
    @POST("api/v1/ali/scenic_related_question")
    Call<BaseResponseBean<List<ScenicRelatedQuestionBean>>> getScenicRelatedQuestions(
            @Field("scenic_area_id") String scenic_area_id,
            @Field("pre_messages") String history);

    /**
     * Takes no fields; the product list comes back as a PriceBean.
     */
    @POST("/api/v1/word/products")
    Call<BaseResponseBean<PriceBean>> getProducts();

    //获取所有省份
    @POST("/api/v1/scenic_provinces/list")
    Call<BaseResponseBean<ScenicProvincesBean>> getScenicProvinces();

    /**
     * data here is a bare JSON list of strings rather than a bean.
     */
    @POST("/api/v1/settings/travel_app_index_demo_questions_array")
    Call<BaseResponseBean<List<String>>> getDemoQuestions();

    /**
     * Takes no fields; the counts are parsed into ScenicAreaInfoCountsBean.
     */
    @POST("/api/v1/scenic_area/counts")
    Call<BaseResponseBean<ScenicAreaInfoCountsBean>> getScenicAreaCounts();

    /**
     * Relative path with no fields; the data is parsed as HeadsetBean.
     */
    @POST("api/v1/scenic_area/get_earphone_info")
    Call<BaseResponseBean<HeadsetBean>> getEarphoneInfo();

    //登录
    @FormUrlEncoded
    @POST("/api/v1/wechat/login")
    Call<BaseResponseBean<UserBean>> loginWechat(@Field("code") String code);

    /**
     * data is a list of AIChatRecordBean directly, while the area and spot record endpoints wrap
     * their records inside an AIChatBean.
     */
    @POST("/api/v1/travel_app_index_ai_word_records")
    Call<BaseResponseBean<List<AIChatRecordBean>>> getTravelAppAiWordRecords();

    /**
     * Spot-level counterpart of getScenicAreaAiWordRecords, keyed by scenic_spot_id. The
     * related-question method just below posts to the same path as getScenicRelatedQuestions and
     * differs only in sending scenic_spot_id instead of scenic_area_id.
     */
    @FormUrlEncoded
    @POST("/api/v1/scenic_spot/ai_word_record_lists")
    Call<BaseResponseBean<AIChatBean>> getScenicSpotAiWordRecords(@Field("scenic_spot_id") int scenic_spot_id);

    //关联问题
    @FormUrlEncoded
    @POST("api/v1/ali/scenic_related_question")
    Call<BaseResponseBean<List<ScenicRelatedQuestionBean>>> getScenicSpotRelatedQuestions(
            @Field("scenic_spot_id") String scenic_spot_id,
            @Field("pre_messages") String history);

    //查询热词
    @POST("/api/v1/scenic_area/hot_search_words")
    Call<BaseResponseBean<HotSearchBean>> getHotSearchWords();

    /**
     * Reached through ApiManager.fetchAliSts; the token data is parsed into AliSTSBean.
     */
    @POST("api/v1/ali/get_nls_token")
    Call<BaseResponseBean<AliSTSBean>> getNlsToken();

    //反馈接口
    @FormUrlEncoded
    @POST("/api/v1/feedback")
    Call<BaseResponseBean<FeedBackBean>> submitFeedback(@Field("content") String content,
            @Field("contact") String contact);

    //查询景点信息
    @FormUrlEncoded
    @POST("/api/v2/scenic_area/area_details")
    Call<BaseResponseBean<SecretBean>> getAreaDetails(@Field("id") long id);

    /**
     * ApiManager.fetchAiChatRecords passes its int default_id here as scenic_area_id.
     */
    @FormUrlEncoded
    @POST("/api/v1/scenic_area/ai_word_record_lists")
    Call<BaseResponseBean<AIChatBean>> getScenicAreaAiWordRecords(@Field("scenic_area_id") int scenic_area_id);

    /**
     * Takes no fields; the user comes back as UserBean, the same bean loginWechat returns.
     */
    @POST("/api/v1/android/get_user_info")
    Call<BaseResponseBean<UserBean>> getUserInfo();

    //创建反馈
    @FormUrlEncoded
    @POST("/api/v1/scenic_area/create_feedback")
    Call<BaseResponseBean> createFeedback(
            @Field("scenic_spot_id") int scenicSpotsId,
            @Field("categorization") String categorization,
            @Field("description") String description,
            @Field("contact_information") String contactInformation
    );

    //创建微信订单
    @FormUrlEncoded
    @POST("/api/v1/wechat/unifiedorder")
    Call<BaseResponseBean<WeChatPayBean>> createWechatOrder(@Field("product_unique_id") String productUniqueId);

    //创建支付宝订单
    @FormUrlEncoded
    @POST("/api/v1/alipay/unifiedorder")
    Call<BaseResponseBean> createAlipayOrder(@Field("product_unique_id") String productUniqueId);

    /**
     * Takes no fields; the key data is parsed into BaiduKeyBean.
     */
    @POST("/api/v1/scenic_area/key")
    Call<BaseResponseBean<BaiduKeyBean>> getBaiduKey();

    @POST("api/v1/top_image/list")
    @FormUrlEncoded
    Call<BaseResponseBean<BannerBean>> getBannerList(@Field("position_code") String key);


    /**
     * Same path as listScenicAreasByLocation. This variant adds city_id and sends the coordinates
     * as doubles, while that one omits city_id and sends them as strings.
     */
    @POST("/api/v3/scenic_area/list")
    @FormUrlEncoded
    Call<BaseResponseBean<HomeBean>> listScenicAreas(
            @Field("city_id") String city_id,
            @Field("latitude") double latitude,
            @Field("longitude") double longitude,
            @Field("page") int page,
            @Field("order") String order);

    /**
     * Takes only coordinates, as doubles, with no paging fields. Results share the HomeBean shape
     * with the list and search endpoints.
     */
    @FormUrlEncoded
    @POST("/api/v1/scenic_area/nearby")
    Call<BaseResponseBean<HomeBean>> getNearbyScenicAreas(
            @Field("latitude") double latitude,
            @Field("longitude") double longitude);

    //获取所有景点信息V3
    @POST("/api/v3/scenic_area/list")
    @FormUrlEncoded
    Call<BaseResponseBean<HomeBean>> listScenicAreasByLocation(
            @Field("latitude") String lat,
            @Field("longitude") String lon,
            @Field("page") int page,
            @Field("order") String order);

    /**
     * Coordinates are strings but page and per_page are ints. ApiManager.searchScenicAreas passes
     * its arguments through in this order.
     */
    @FormUrlEncoded
    @POST("/api/v1/scenic_area/search")
    Call<BaseResponseBean<HomeBean>> searchScenicAreas(
            @Field("word") String word,
            @Field("latitude") String latitude,
            @Field("longitude") String longitude,
            @Field("page") int page,
            @Field("per_page") int per_page);
}
